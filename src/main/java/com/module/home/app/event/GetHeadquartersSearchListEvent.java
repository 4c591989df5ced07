package com.module.home.app.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.home.app.bean.HeadquartListResp;

/**
 * desc   : 公司总部搜索页面搜索下拉列表
 */
public class GetHeadquartersSearchListEvent extends BaseEvent<HeadquartListResp, String> {

}
