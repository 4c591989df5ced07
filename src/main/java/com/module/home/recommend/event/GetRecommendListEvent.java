/*
 * Binds the generic base event to a recommendation-list result and a String, with no members of
 * its own.
 */
package com.module.home.recommend.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.home.recommend.bean.RecommendListResp;

public class GetRecommendListEvent extends BaseEvent<RecommendListResp, String> {

}
