package com.module.operate.operation.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.operate.operation.bean.ResourceInfoDetailsResp;

import java.util.List;

/**
 *
 * Description  资源列表
 */

public class GetResourceInfoListEvent extends BaseEvent<List<ResourceInfoDetailsResp>, String> {

}
