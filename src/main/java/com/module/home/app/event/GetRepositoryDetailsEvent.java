package com.module.home.app.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.home.app.bean.RepositoryFileInfo;

/**
 * desc   : 获取资料详情
 */
public class GetRepositoryDetailsEvent extends BaseEvent<RepositoryFileInfo, String> {

}
