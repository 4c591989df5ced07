/*
 * Registers every "/home/" route with ARouter: each map key is a path a caller navigates to, and
 * its RouteMeta says whether the target is an activity to start or a fragment to instantiate. The
 * root table points the "home" group at this class. ARouter calls loadInto once, the first time
 * any path of the group is requested, so all thirty-one entries arrive together. Sub-folders after
 * "/home/" such as AI, app, honor, message and ranking only organise the paths; every entry still
 * belongs to the one "home" group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.module.home.HomeNewFragment;
import com.module.home.ai.view.activity.AiRobotActivity;
import com.module.home.app.view.activity.BaseCaseActivity;
import com.module.home.app.view.activity.BaseCaseDetailsActivity;
import com.module.home.app.view.activity.BaseCaseSearchActivity;
import com.module.home.app.view.activity.BipActivity;
import com.module.home.app.view.activity.BipBindingActivity;
import com.module.home.app.view.activity.BipSearchActivity;
import com.module.home.app.view.activity.BxtLoginActivity;
import com.module.home.app.view.activity.BxtWebViewActivity;
import com.module.home.app.view.activity.RepDownloadActivity;
import com.module.home.app.view.activity.RepositoryActivity;
import com.module.home.app.view.activity.RepositoryDetailsActivity;
import com.module.home.app.view.activity.RepositorySearchActivity;
import com.module.home.app.view.activity.WebViewActivity;
import com.module.home.honor.view.activity.HonorActivity;
import com.module.home.honor.view.activity.HonorHelperActivity;
import com.module.home.message.view.activity.MessageActivity;
import com.module.home.ranking.view.activity.HomeMakingHelperActivity;
import com.module.home.ranking.view.activity.ServiceOnlineChoiceCommActivity;
import com.module.home.ranking.view.activity.ServiceOnlineChoiceDataActivity;
import com.module.home.ranking.view.activity.ServiceOnlineChoiceKeyActivity;
import com.module.home.ranking.view.activity.ServiceOnlineConditionActivity;
import com.module.home.ranking.view.activity.ServiceOnlineH5Activity;
import com.module.home.ranking.view.fragment.ChargeRateFragment;
import com.module.home.ranking.view.fragment.CollectionRateFragment;
import com.module.home.ranking.view.fragment.HomemakingFragment;
import com.module.home.ranking.view.fragment.OwnerSatisfactionFragment;
import com.module.home.ranking.view.fragment.RecoveryRateFragment;
import com.module.home.ranking.view.fragment.ServiceOnlineFragment;
import com.module.home.ranking.view.fragment.TheoryReceivableFragment;

import java.util.Map;

/**
 * Route table for the "home" group, in the form of ARouter$$Group$$mine: one entry per @Route path
 * that begins with "/home/".
 */
public class ARouter$$Group$$home implements IRouteGroup {
  /**
   * ARouter passes its shared route map here. put replaces an entry already under the same key, so
   * a path declared twice would keep only the last class.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Arguments to build are route type, target class, path, group, parameter types (null, none
    // declared), priority -1 and extras Integer.MIN_VALUE, the @Route defaults. The stored path is
    // lowercased while the map key keeps its capitals. String keys match case-sensitively, so a
    // caller must write "/home/AI/AiRobotActivity" exactly.
    atlas.put("/home/AI/AiRobotActivity", RouteMeta.build(RouteType.ACTIVITY, AiRobotActivity.class, "/home/ai/airobotactivity", "home", null, -1, -2147483648));
    atlas.put("/home/app/BaseCaseActivity", RouteMeta.build(RouteType.ACTIVITY, BaseCaseActivity.class, "/home/app/basecaseactivity", "home", null, -1, -2147483648));
    atlas.put("/home/app/BaseCaseDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, BaseCaseDetailsActivity.class, "/home/app/basecasedetailsactivity", "home", null, -1, -2147483648));
    atlas.put("/home/app/BaseCaseSearchActivity", RouteMeta.build(RouteType.ACTIVITY, BaseCaseSearchActivity.class, "/home/app/basecasesearchactivity", "home", null, -1, -2147483648));
    // The Bip routes share a prefix but are three keys. ARouter looks up the whole path, never a
    // prefix, so each screen needs its own line.
    atlas.put("/home/app/BipActivity", RouteMeta.build(RouteType.ACTIVITY, BipActivity.class, "/home/app/bipactivity", "home", null, -1, -2147483648));
    atlas.put("/home/app/BipBindingActivity", RouteMeta.build(RouteType.ACTIVITY, BipBindingActivity.class, "/home/app/bipbindingactivity", "home", null, -1, -2147483648));
    atlas.put("/home/app/BipSearchActivity", RouteMeta.build(RouteType.ACTIVITY, BipSearchActivity.class, "/home/app/bipsearchactivity", "home", null, -1, -2147483648));
    atlas.put("/home/app/BxtLoginActivity", RouteMeta.build(RouteType.ACTIVITY, BxtLoginActivity.class, "/home/app/bxtloginactivity", "home", null, -1, -2147483648));
    atlas.put("/home/app/BxtWebViewActivity", RouteMeta.build(RouteType.ACTIVITY, BxtWebViewActivity.class, "/home/app/bxtwebviewactivity", "home", null, -1, -2147483648));
    // A FRAGMENT route is not started: navigating to it returns a new HomeNewFragment for the
    // caller to place. The class sits in com.module.home, not under app, so a path need not mirror
    // its class's package.
    atlas.put("/home/app/HomeNewFragment", RouteMeta.build(RouteType.FRAGMENT, HomeNewFragment.class, "/home/app/homenewfragment", "home", null, -1, -2147483648));
    atlas.put("/home/app/RepDownloadActivity", RouteMeta.build(RouteType.ACTIVITY, RepDownloadActivity.class, "/home/app/repdownloadactivity", "home", null, -1, -2147483648));
    atlas.put("/home/app/RepositoryActivity", RouteMeta.build(RouteType.ACTIVITY, RepositoryActivity.class, "/home/app/repositoryactivity", "home", null, -1, -2147483648));
    atlas.put("/home/app/RepositoryDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, RepositoryDetailsActivity.class, "/home/app/repositorydetailsactivity", "home", null, -1, -2147483648));
    atlas.put("/home/app/RepositorySearchActivity", RouteMeta.build(RouteType.ACTIVITY, RepositorySearchActivity.class, "/home/app/repositorysearchactivity", "home", null, -1, -2147483648));
    atlas.put("/home/app/WebViewActivity", RouteMeta.build(RouteType.ACTIVITY, WebViewActivity.class, "/home/app/webviewactivity", "home", null, -1, -2147483648));
    // The group argument stays "home" for every entry, matching the first path segment. ARouter
    // picks a group table from that segment, so an entry put here under another first segment
    // would never be reached by path.
    atlas.put("/home/honor/HonorActivity", RouteMeta.build(RouteType.ACTIVITY, HonorActivity.class, "/home/honor/honoractivity", "home", null, -1, -2147483648));
    atlas.put("/home/honor/HonorHelperActivity", RouteMeta.build(RouteType.ACTIVITY, HonorHelperActivity.class, "/home/honor/honorhelperactivity", "home", null, -1, -2147483648));
    // The message sub-folder holds this one activity route.
    atlas.put("/home/message/MessageActivity", RouteMeta.build(RouteType.ACTIVITY, MessageActivity.class, "/home/message/messageactivity", "home", null, -1, -2147483648));
    // The ranking routes mix both types: seven Fragment classes come back as instances, and six
    // Activity classes are started.
    atlas.put("/home/ranking/ChargeRateFragment", RouteMeta.build(RouteType.FRAGMENT, ChargeRateFragment.class, "/home/ranking/chargeratefragment", "home", null, -1, -2147483648));
    atlas.put("/home/ranking/CollectionRateFragment", RouteMeta.build(RouteType.FRAGMENT, CollectionRateFragment.class, "/home/ranking/collectionratefragment", "home", null, -1, -2147483648));
    // Entries run in ASCII order of their keys, which puts HomeMakingHelperActivity (capital M)
    // before HomemakingFragment; the order has no effect on lookup.
    atlas.put("/home/ranking/HomeMakingHelperActivity", RouteMeta.build(RouteType.ACTIVITY, HomeMakingHelperActivity.class, "/home/ranking/homemakinghelperactivity", "home", null, -1, -2147483648));
    atlas.put("/home/ranking/HomemakingFragment", RouteMeta.build(RouteType.FRAGMENT, HomemakingFragment.class, "/home/ranking/homemakingfragment", "home", null, -1, -2147483648));
    atlas.put("/home/ranking/OwnerSatisfactionFragment", RouteMeta.build(RouteType.FRAGMENT, OwnerSatisfactionFragment.class, "/home/ranking/ownersatisfactionfragment", "home", null, -1, -2147483648));
    atlas.put("/home/ranking/RecoveryRateFragment", RouteMeta.build(RouteType.FRAGMENT, RecoveryRateFragment.class, "/home/ranking/recoveryratefragment", "home", null, -1, -2147483648));
    // Four ServiceOnline activities and ServiceOnlineFragment share a prefix, yet each is a
    // separate whole-path key with its own class.
    atlas.put("/home/ranking/ServiceOnlineChoiceCommActivity", RouteMeta.build(RouteType.ACTIVITY, ServiceOnlineChoiceCommActivity.class, "/home/ranking/serviceonlinechoicecommactivity", "home", null, -1, -2147483648));
    atlas.put("/home/ranking/ServiceOnlineChoiceDataActivity", RouteMeta.build(RouteType.ACTIVITY, ServiceOnlineChoiceDataActivity.class, "/home/ranking/serviceonlinechoicedataactivity", "home", null, -1, -2147483648));
    atlas.put("/home/ranking/ServiceOnlineChoiceKeyActivity", RouteMeta.build(RouteType.ACTIVITY, ServiceOnlineChoiceKeyActivity.class, "/home/ranking/serviceonlinechoicekeyactivity", "home", null, -1, -2147483648));
    atlas.put("/home/ranking/ServiceOnlineConditionActivity", RouteMeta.build(RouteType.ACTIVITY, ServiceOnlineConditionActivity.class, "/home/ranking/serviceonlineconditionactivity", "home", null, -1, -2147483648));
    atlas.put("/home/ranking/ServiceOnlineFragment", RouteMeta.build(RouteType.FRAGMENT, ServiceOnlineFragment.class, "/home/ranking/serviceonlinefragment", "home", null, -1, -2147483648));
    atlas.put("/home/ranking/ServiceOnlineH5Activity", RouteMeta.build(RouteType.ACTIVITY, ServiceOnlineH5Activity.class, "/home/ranking/serviceonlineh5activity", "home", null, -1, -2147483648));
    // A new route for this group needs its own line here with group "home", or navigation to its
    // path finds nothing.
    atlas.put("/home/ranking/TheoryReceivableFragment", RouteMeta.build(RouteType.FRAGMENT, TheoryReceivableFragment.class, "/home/ranking/theoryreceivablefragment", "home", null, -1, -2147483648));
  }
}
