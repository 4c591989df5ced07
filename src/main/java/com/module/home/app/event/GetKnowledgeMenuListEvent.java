package com.module.home.app.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.home.app.bean.KnowledgeMenuListResp;

import java.util.List;

/**
 * desc   : 知识库目录
 */
public class GetKnowledgeMenuListEvent extends BaseEvent<List<KnowledgeMenuListResp>, String> {

}
