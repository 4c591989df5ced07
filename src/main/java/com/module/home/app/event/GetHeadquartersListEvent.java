package com.module.home.app.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.home.app.bean.HeadquartListResp;

/**
 * desc   : 获取资料库列表
 */
public class GetHeadquartersListEvent extends BaseEvent<HeadquartListResp, String> {

}
