/*
 * Fills ARouter's route map with the one "/base/" route: a PROVIDER entry for JsonServiceImpl,
 * loaded the first time that group is needed.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evlenor.router.JsonServiceImpl;

import java.util.Map;

/**
 * Route table for the "base" group, in the form of ARouter$$Group$$mine: one entry per @Route path
 * that begins with "/base/".
 */
public class ARouter$$Group$$base implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The same path and class appear again in the provider table, where ARouter finds them by
    // interface name instead of by path.
    atlas.put("/base/json_service", RouteMeta.build(RouteType.PROVIDER, JsonServiceImpl.class, "/base/json_service", "base", null, -1, -2147483648));
  }
}
