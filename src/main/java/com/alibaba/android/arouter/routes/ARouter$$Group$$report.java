/*
 * Registers the "/report/" group's single route, a FRAGMENT: navigating to
 * "/report/app/ReportFactoryFragment" (exact case) returns a new ReportFactoryFragment instance
 * instead of starting a screen. It is loaded the first time a "/report/" path is requested.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.module.report.ui.ReportFactoryFragment;

import java.util.Map;

/**
 * Route table for the "report" group, in the form of ARouter$$Group$$mine: one entry per @Route path
 * that begins with "/report/".
 */
public class ARouter$$Group$$report implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/report/app/ReportFactoryFragment", RouteMeta.build(RouteType.FRAGMENT, ReportFactoryFragment.class, "/report/app/reportfactoryfragment", "report", null, -1, -2147483648));
  }
}
