/*
 * Event posted by HonorModel.getHonorOrganThree, carrying a list of HonorTopRankingResp
 * organization rankings.
 */
package com.module.home.honor.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.home.honor.bean.HonorTopRankingResp;

import java.util.List;

public class GetHonorOrganThreeEvent extends BaseEvent<List<HonorTopRankingResp>, String> {
}
