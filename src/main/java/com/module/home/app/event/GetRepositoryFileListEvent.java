package com.module.home.app.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.home.app.bean.RepositoryFileListResp;

/**
 * desc   : 获取资料库列表
 */
public class GetRepositoryFileListEvent extends BaseEvent<RepositoryFileListResp, String> {

}
