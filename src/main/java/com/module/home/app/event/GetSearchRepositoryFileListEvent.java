package com.module.home.app.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.home.app.bean.RepositoryFileListResp;

/**
 * desc   : 获取资料库的搜索列表
 */
public class GetSearchRepositoryFileListEvent extends BaseEvent<RepositoryFileListResp, String> {

}
