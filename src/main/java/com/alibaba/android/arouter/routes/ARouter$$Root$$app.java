/*
 * The group name is a path's first segment; a path whose first segment has no entry here cannot be
 * navigated to.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Root table of the app: each route group and the class of its table. ARouter loads a group's
 * table the first time a path of that group is asked for.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Each value is a class, not an instance: ARouter creates it when its group is first needed
    // and calls its loadInto. A second put for the same name would replace the first.
    routes.put("base", ARouter$$Group$$base.class);
    routes.put("home", ARouter$$Group$$home.class);
    routes.put("main", ARouter$$Group$$main.class);
    routes.put("mine", ARouter$$Group$$mine.class);
    routes.put("operate", ARouter$$Group$$operate.class);
    routes.put("report", ARouter$$Group$$report.class);
  }
}
