package com.module.home.app.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.home.app.bean.JpushHeadquartDetailsResp;

/**
 * desc   : 极光推送的详情
 */
public class GetHeadquartersDetailEvent extends BaseEvent<JpushHeadquartDetailsResp, String> {

}
