/*
 * Registers the four "/main/" activity routes, all loaded into ARouter's route map the first time
 * a "/main/" path is requested. Each is started as an activity, and none declares parameter types.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.module.main.view.activity.IntroActivity;
import com.module.main.view.activity.MainActivity;
import com.module.main.view.activity.RecomandationDetailActivity;
import com.module.main.view.activity.SplashActivity;

import java.util.Map;

/**
 * Route table for the "main" group, in the form of ARouter$$Group$$mine: one entry per @Route path
 * that begins with "/main/".
 */
public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/main/IntroActivity", RouteMeta.build(RouteType.ACTIVITY, IntroActivity.class, "/main/introactivity", "main", null, -1, -2147483648));
    atlas.put("/main/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main/mainactivity", "main", null, -1, -2147483648));
    atlas.put("/main/RecomandationDetailActivity", RouteMeta.build(RouteType.ACTIVITY, RecomandationDetailActivity.class, "/main/recomandationdetailactivity", "main", null, -1, -2147483648));
    // Keys keep their capitals while the stored paths are lowercased, so a caller must pass
    // "/main/SplashActivity" with exactly this case to reach SplashActivity.
    atlas.put("/main/SplashActivity", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/main/splashactivity", "main", null, -1, -2147483648));
  }
}
