/*
 * Registers the destinations of the router group named "mine" by filling a caller-supplied map
 * from path string to RouteMeta. The router hands the map to loadInto, which adds one entry per
 * destination and returns, so the map's lookups are the only product. The class keeps no state, so
 * the table is the same on every call. Paths fall into a top level and eight subfolders (area,
 * collection, invitation, login, medal, ranking, setting and team), and every key begins with
 * "/mine/".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.module.mine.Invitation.view.activity.ApplyMemberDetailsActivity;
import com.module.mine.Invitation.view.activity.ApplyMembersActivity;
import com.module.mine.Invitation.view.activity.ApplyRefuseActivity;
import com.module.mine.Invitation.view.activity.InvitationColleagueActivity;
import com.module.mine.Invitation.view.activity.InvitationHelperActivity;
import com.module.mine.Invitation.view.activity.InvitationQrActivity;
import com.module.mine.Invitation.view.activity.InvitationSmsActivity;
import com.module.mine.Invitation.view.activity.MessageApplyActivity;
import com.module.mine.MyFragment;
import com.module.mine.area.view.activity.ApplyActivity;
import com.module.mine.area.view.activity.ApplyDepartmentActivity;
import com.module.mine.area.view.activity.ApplyOrganActivity;
import com.module.mine.area.view.activity.ApplyProjectActivity;
import com.module.mine.area.view.activity.ApplyRecordActivity;
import com.module.mine.area.view.activity.ChoiceAddressActivity;
import com.module.mine.area.view.activity.ChoiceDepartmentJobActivity;
import com.module.mine.area.view.activity.ChoiceDepartmentJobSearchActivity;
import com.module.mine.area.view.activity.ChoiceDepartmentSearchActivity;
import com.module.mine.area.view.activity.ChoiceJobActivity;
import com.module.mine.area.view.activity.ChoiceJobSearchActivity;
import com.module.mine.area.view.activity.ChoiceOrganSearchActivity;
import com.module.mine.area.view.activity.ChoiceProjectSearchActivity;
import com.module.mine.area.view.activity.CompanyActivity;
import com.module.mine.area.view.activity.SwitchActivity;
import com.module.mine.area.view.activity.SwitchSearchActivity;
import com.module.mine.collection.view.activity.CollectionActivity;
import com.module.mine.feedback.view.activity.FeedbackActivity;
import com.module.mine.login.view.activity.BgyLoginActivity;
import com.module.mine.login.view.activity.LoginActivity;
import com.module.mine.login.view.activity.LoginWechatActivity;
import com.module.mine.medal.view.activity.MedalActivity;
import com.module.mine.medal.view.activity.MedalDetailsActivity;
import com.module.mine.medal.view.activity.MedalRankingActivity;
import com.module.mine.medal.view.activity.MedalRankingDetailsActivity;
import com.module.mine.person.view.activity.PersonalActivity;
import com.module.mine.ranking.view.activity.LoginOneKeyRemindActivity;
import com.module.mine.ranking.view.activity.LoginRankingActivity;
import com.module.mine.ranking.view.activity.LoginRemindActivity;
import com.module.mine.setting.view.activity.AboutActivity;
import com.module.mine.setting.view.activity.BindingQrActivity;
import com.module.mine.setting.view.activity.CaptureActivity;
import com.module.mine.setting.view.activity.ChoicePrejectImageActivity;
import com.module.mine.setting.view.activity.ChoiceProjectImageSearchActivity;
import com.module.mine.setting.view.activity.SettingActivity;
import com.module.mine.setting.view.activity.UnBindingQRActivity;
import com.module.mine.setting.view.activity.UpdateResourceActivity;
import com.module.mine.team.view.activity.ChoiceCorrectAddrActivity;
import com.module.mine.team.view.activity.CorrectActivity;
import com.module.mine.team.view.activity.TeamDetailsActivity;
import com.module.mine.team.view.activity.TeamMemberActivity;
import com.module.mine.team.view.activity.TeamOrganizationActivity;
import com.module.mine.team.view.activity.TeamSearchActivity;

import java.util.Map;

/**
 * Implements IRouteGroup, so it is reached through that interface. The class declares no fields
 * and no constructor, so any instance behaves the same. Calling loadInto twice on one map leaves
 * the same contents, because Map.put replaces the value stored under an equal key rather than
 * adding a second entry.
 */
public class ARouter$$Group$$mine implements IRouteGroup {
  /**
   * The caller creates and owns atlas. This method only adds entries: it never reads, clears or
   * removes them. A null atlas throws NullPointerException at the first put, before any entry is
   * added. Keys already in the map under other paths stay as they were, and the 52 keys here
   * overwrite any earlier values they already had.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Arguments to RouteMeta.build, in order: route type, destination class, path, group,
    // parameter-type map, priority and extra. The third argument is always the key in lower case.
    // For example, "/mine/MyFragment" becomes "/mine/myfragment". A null parameter map means no
    // typed parameters are declared for the route. Every entry uses -1 for priority and
    // Integer.MIN_VALUE (-2147483648) for extra. This is the only FRAGMENT entry in the table;
    // all the others are ACTIVITY. The route type must match the kind of class given, because it
    // decides how the destination is created when the route is resolved.
    atlas.put("/mine/MyFragment", RouteMeta.build(RouteType.FRAGMENT, MyFragment.class, "/mine/myfragment", "mine", null, -1, -2147483648));
    // Like MyFragment, this route sits directly under /mine/ with no subfolder. Entries run in
    // ASCII order of their keys. Upper-case letters sort before lower-case ones, so both top-level
    // names come before the lower-case subfolders that follow.
    atlas.put("/mine/PersonalActivity", RouteMeta.build(RouteType.ACTIVITY, PersonalActivity.class, "/mine/personalactivity", "mine", null, -1, -2147483648));
    // The area section starts here with 16 entries. The group argument stays "mine" even though
    // the path has a second segment, because the group matches the first segment only. For
    // example, "/mine/area/ApplyActivity" is stored with group "mine", not "area", and its third
    // argument is "/mine/area/applyactivity".
    atlas.put("/mine/area/ApplyActivity", RouteMeta.build(RouteType.ACTIVITY, ApplyActivity.class, "/mine/area/applyactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/area/ApplyDepartmentActivity", RouteMeta.build(RouteType.ACTIVITY, ApplyDepartmentActivity.class, "/mine/area/applydepartmentactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/area/ApplyOrganActivity", RouteMeta.build(RouteType.ACTIVITY, ApplyOrganActivity.class, "/mine/area/applyorganactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/area/ApplyProjectActivity", RouteMeta.build(RouteType.ACTIVITY, ApplyProjectActivity.class, "/mine/area/applyprojectactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/area/ApplyRecordActivity", RouteMeta.build(RouteType.ACTIVITY, ApplyRecordActivity.class, "/mine/area/applyrecordactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/area/ChoiceAddressActivity", RouteMeta.build(RouteType.ACTIVITY, ChoiceAddressActivity.class, "/mine/area/choiceaddressactivity", "mine", null, -1, -2147483648));
    // This entry and the next differ only by "Search" in the name. Each key is a separate string,
    // so each search screen needs its own entry.
    atlas.put("/mine/area/ChoiceDepartmentJobActivity", RouteMeta.build(RouteType.ACTIVITY, ChoiceDepartmentJobActivity.class, "/mine/area/choicedepartmentjobactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/area/ChoiceDepartmentJobSearchActivity", RouteMeta.build(RouteType.ACTIVITY, ChoiceDepartmentJobSearchActivity.class, "/mine/area/choicedepartmentjobsearchactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/area/ChoiceDepartmentSearchActivity", RouteMeta.build(RouteType.ACTIVITY, ChoiceDepartmentSearchActivity.class, "/mine/area/choicedepartmentsearchactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/area/ChoiceJobActivity", RouteMeta.build(RouteType.ACTIVITY, ChoiceJobActivity.class, "/mine/area/choicejobactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/area/ChoiceJobSearchActivity", RouteMeta.build(RouteType.ACTIVITY, ChoiceJobSearchActivity.class, "/mine/area/choicejobsearchactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/area/ChoiceOrganSearchActivity", RouteMeta.build(RouteType.ACTIVITY, ChoiceOrganSearchActivity.class, "/mine/area/choiceorgansearchactivity", "mine", null, -1, -2147483648));
    // Keys within a section run in ASCII order. For example, "ChoiceOrganSearchActivity" comes
    // before "ChoiceProjectSearchActivity" because 'O' sorts before 'P', and "CompanyActivity"
    // follows both because "Co" sorts after "Ch".
    atlas.put("/mine/area/ChoiceProjectSearchActivity", RouteMeta.build(RouteType.ACTIVITY, ChoiceProjectSearchActivity.class, "/mine/area/choiceprojectsearchactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/area/CompanyActivity", RouteMeta.build(RouteType.ACTIVITY, CompanyActivity.class, "/mine/area/companyactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/area/SwitchActivity", RouteMeta.build(RouteType.ACTIVITY, SwitchActivity.class, "/mine/area/switchactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/area/SwitchSearchActivity", RouteMeta.build(RouteType.ACTIVITY, SwitchSearchActivity.class, "/mine/area/switchsearchactivity", "mine", null, -1, -2147483648));
    // The collection section has two entries. Under the /mine/collection/ path prefix, the key
    // string is what a navigation request must match, whichever package the class comes from.
    atlas.put("/mine/collection/CollectionActivity", RouteMeta.build(RouteType.ACTIVITY, CollectionActivity.class, "/mine/collection/collectionactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/collection/FeedbackActivity", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/mine/collection/feedbackactivity", "mine", null, -1, -2147483648));
    // The invitation section has eight entries. The path segment is lower case ("invitation"), but
    // the imported package segment is "Invitation". Only the path string is used as the key.
    atlas.put("/mine/invitation/ApplyMemberDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, ApplyMemberDetailsActivity.class, "/mine/invitation/applymemberdetailsactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/invitation/ApplyMembersActivity", RouteMeta.build(RouteType.ACTIVITY, ApplyMembersActivity.class, "/mine/invitation/applymembersactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/invitation/ApplyRefuseActivity", RouteMeta.build(RouteType.ACTIVITY, ApplyRefuseActivity.class, "/mine/invitation/applyrefuseactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/invitation/InvitationColleagueActivity", RouteMeta.build(RouteType.ACTIVITY, InvitationColleagueActivity.class, "/mine/invitation/invitationcolleagueactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/invitation/InvitationHelperActivity", RouteMeta.build(RouteType.ACTIVITY, InvitationHelperActivity.class, "/mine/invitation/invitationhelperactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/invitation/InvitationQrActivity", RouteMeta.build(RouteType.ACTIVITY, InvitationQrActivity.class, "/mine/invitation/invitationqractivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/invitation/InvitationSmsActivity", RouteMeta.build(RouteType.ACTIVITY, InvitationSmsActivity.class, "/mine/invitation/invitationsmsactivity", "mine", null, -1, -2147483648));
    // Last invitation entry. Its lower-cased third argument is
    // "/mine/invitation/messageapplyactivity", following the same rule as every other entry.
    atlas.put("/mine/invitation/MessageApplyActivity", RouteMeta.build(RouteType.ACTIVITY, MessageApplyActivity.class, "/mine/invitation/messageapplyactivity", "mine", null, -1, -2147483648));
    // The login section has three entries, each registered as ACTIVITY. If one of these
    // destinations became a fragment, its route type would have to change as well.
    atlas.put("/mine/login/BgyLoginActivity", RouteMeta.build(RouteType.ACTIVITY, BgyLoginActivity.class, "/mine/login/bgyloginactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/login/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/mine/login/loginactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/login/LoginWechatActivity", RouteMeta.build(RouteType.ACTIVITY, LoginWechatActivity.class, "/mine/login/loginwechatactivity", "mine", null, -1, -2147483648));
    // The medal section has four entries. "MedalRankingActivity" sorts before
    // "MedalRankingDetailsActivity" because 'A' is lower than 'D' in ASCII.
    atlas.put("/mine/medal/MedalActivity", RouteMeta.build(RouteType.ACTIVITY, MedalActivity.class, "/mine/medal/medalactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/medal/MedalDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, MedalDetailsActivity.class, "/mine/medal/medaldetailsactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/medal/MedalRankingActivity", RouteMeta.build(RouteType.ACTIVITY, MedalRankingActivity.class, "/mine/medal/medalrankingactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/medal/MedalRankingDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, MedalRankingDetailsActivity.class, "/mine/medal/medalrankingdetailsactivity", "mine", null, -1, -2147483648));
    // The ranking section has three entries, even though all three class names start with "Login".
    // The key comes from the path given here, not from the class name.
    atlas.put("/mine/ranking/LoginOneKeyRemindActivity", RouteMeta.build(RouteType.ACTIVITY, LoginOneKeyRemindActivity.class, "/mine/ranking/loginonekeyremindactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/ranking/LoginRankingActivity", RouteMeta.build(RouteType.ACTIVITY, LoginRankingActivity.class, "/mine/ranking/loginrankingactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/ranking/LoginRemindActivity", RouteMeta.build(RouteType.ACTIVITY, LoginRemindActivity.class, "/mine/ranking/loginremindactivity", "mine", null, -1, -2147483648));
    // The setting section has seven entries. As elsewhere, priority -1 and extra Integer.MIN_VALUE
    // are passed unchanged, so nothing here sets one of these routes apart from another.
    atlas.put("/mine/setting/AboutActivity", RouteMeta.build(RouteType.ACTIVITY, AboutActivity.class, "/mine/setting/aboutactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/setting/BindingQrActivity", RouteMeta.build(RouteType.ACTIVITY, BindingQrActivity.class, "/mine/setting/bindingqractivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/setting/CaptureActivity", RouteMeta.build(RouteType.ACTIVITY, CaptureActivity.class, "/mine/setting/captureactivity", "mine", null, -1, -2147483648));
    // Both the key and the class name are used exactly as written. The lower-cased third argument
    // copies the key's spelling, giving "/mine/setting/choiceprejectimageactivity".
    atlas.put("/mine/setting/ChoicePrejectImageActivity", RouteMeta.build(RouteType.ACTIVITY, ChoicePrejectImageActivity.class, "/mine/setting/choiceprejectimageactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/setting/SettingActivity", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/mine/setting/settingactivity", "mine", null, -1, -2147483648));
    // Case matters only in the key. "UnBindingQRActivity" becomes
    // "/mine/setting/unbindingqractivity", with the upper-case "B", "Q" and "R" folded down.
    atlas.put("/mine/setting/UnBindingQRActivity", RouteMeta.build(RouteType.ACTIVITY, UnBindingQRActivity.class, "/mine/setting/unbindingqractivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/setting/UpdateResourceActivity", RouteMeta.build(RouteType.ACTIVITY, UpdateResourceActivity.class, "/mine/setting/updateresourceactivity", "mine", null, -1, -2147483648));
    // The team section has seven entries and ends the table. It follows the same ASCII order:
    // "ChoiceCorrectAddrActivity" comes before "ChoiceProjectImageSearchActivity" and
    // "CorrectActivity".
    atlas.put("/mine/team/ChoiceCorrectAddrActivity", RouteMeta.build(RouteType.ACTIVITY, ChoiceCorrectAddrActivity.class, "/mine/team/choicecorrectaddractivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/team/ChoiceProjectImageSearchActivity", RouteMeta.build(RouteType.ACTIVITY, ChoiceProjectImageSearchActivity.class, "/mine/team/choiceprojectimagesearchactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/team/CorrectActivity", RouteMeta.build(RouteType.ACTIVITY, CorrectActivity.class, "/mine/team/correctactivity", "mine", null, -1, -2147483648));
    // The four Team* entries that close the table are ordered by the letter after "Team": Details,
    // Member, Organization, Search.
    atlas.put("/mine/team/TeamDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, TeamDetailsActivity.class, "/mine/team/teamdetailsactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/team/TeamMemberActivity", RouteMeta.build(RouteType.ACTIVITY, TeamMemberActivity.class, "/mine/team/teammemberactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/team/TeamOrganizationActivity", RouteMeta.build(RouteType.ACTIVITY, TeamOrganizationActivity.class, "/mine/team/teamorganizationactivity", "mine", null, -1, -2147483648));
    // Final entry. After this put, atlas holds 52 entries under "/mine/" keys, with one FRAGMENT
    // and 51 ACTIVITY routes, along with whatever the caller had put in it before.
    atlas.put("/mine/team/TeamSearchActivity", RouteMeta.build(RouteType.ACTIVITY, TeamSearchActivity.class, "/mine/team/teamsearchactivity", "mine", null, -1, -2147483648));
  }
}
