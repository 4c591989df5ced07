package com.module.mine.area.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.mine.area.bean.ApplyJobsResp;

//查询岗位(授权)
public class GetJobsEvent extends BaseEvent<ApplyJobsResp, String> {
}
