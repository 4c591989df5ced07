package com.module.mine.collection.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.mine.collection.bean.CollectionResp;

import java.util.List;

/**
 * Describe：获取收藏列表
 */

public class GetCollectionListEvent extends BaseEvent<List<CollectionResp>,String> {
}
