package com.module.mine.collection.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.mine.collection.bean.CommonResultResp;

/**
 * Describe：取消收藏
 */

public class CancelCollectionEvent extends BaseEvent<CommonResultResp,String> {
}
