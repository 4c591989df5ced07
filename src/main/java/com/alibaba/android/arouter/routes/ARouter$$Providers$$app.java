/*
 * Lets ARouter find a service by its interface name rather than by path; the one entry maps
 * SerializationService to JsonServiceImpl.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.evlenor.router.JsonServiceImpl;

import java.util.Map;

/**
 * Provider table of the app: a service found by its interface name. ARouter asks for its
 * SerializationService here when an object is passed through withObject.
 */
public class ARouter$$Providers$$app implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The path and group repeat the "/base/json_service" route, so the same implementation is
    // reachable both by interface type and by path.
    providers.put("com.alibaba.android.arouter.facade.service.SerializationService", RouteMeta.build(RouteType.PROVIDER, JsonServiceImpl.class, "/base/json_service", "base", null, -1, -2147483648));
  }
}
