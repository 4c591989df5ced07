package com.module.home.app.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.home.app.bean.CategoryResp;

import java.util.List;

/**
 * desc   : 获取资料库中的分类列表
 */
public class GetCategoryListEvent extends BaseEvent<List<CategoryResp>, String> {

}
