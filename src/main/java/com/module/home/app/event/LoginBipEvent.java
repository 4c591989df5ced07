package com.module.home.app.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.home.app.bean.KnowledgeBindResp;

/**
 * desc   : 知识库绑定
 */
public class LoginBipEvent extends BaseEvent<KnowledgeBindResp, String> {

}
