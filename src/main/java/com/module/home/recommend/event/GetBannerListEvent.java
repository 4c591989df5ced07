/*
 * Binds the generic base event to a banner-list result and a String, with no members of its own.
 */
package com.module.home.recommend.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.home.recommend.bean.BannerListResp;

public class GetBannerListEvent extends BaseEvent<BannerListResp, String> {
}
