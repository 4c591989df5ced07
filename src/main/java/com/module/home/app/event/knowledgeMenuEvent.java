package com.module.home.app.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.mine.collection.bean.CommonResultResp;

/**
 * desc   : 知识库点击事件统计
 */
public class knowledgeMenuEvent extends BaseEvent<CommonResultResp, String> {

}
