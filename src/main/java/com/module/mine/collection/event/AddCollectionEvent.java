package com.module.mine.collection.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.mine.collection.bean.CommonResultResp;

/**
 * Describe：新增收藏
 */

public class AddCollectionEvent extends BaseEvent<CommonResultResp,String> {


}
