/*
 * Event posted by HonorModel.getHonorTop, carrying a list of HonorTopResp period tabs.
 */
package com.module.home.honor.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.home.honor.bean.HonorTopResp;

import java.util.List;

public class GetHonorTopEvent extends BaseEvent<List<HonorTopResp>, String> {
}
