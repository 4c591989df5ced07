/*
 * Maps layout resource ids and root-view tags to the binding classes of 121 layouts, so the data
 * binding library can turn an inflated view into the matching ViewDataBinding. A static
 * SparseIntArray first turns an R.layout id into a dense local id from 1 to 121. getDataBinder
 * then switches on that local id, checks that the root view's tag names the same layout, and
 * either constructs the binding or throws. getLayoutId works in the other direction, from tag
 * string to R.layout id, through a HashMap held in a nested holder class. convertBrIdToString
 * reads a one-entry id-to-name table, and collectDependencies returns one further mapper from the
 * library's base adapters package. An unknown layout id or tag yields null or 0 rather than an
 * exception.
 */
package com.evlenor.propertybi;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.evlenor.propertybi.databinding.ActivityBaseToolbarBindingImpl;
import com.evlenor.propertybi.databinding.ActivityHomeAiRobotBindingImpl;
import com.evlenor.propertybi.databinding.ActivityHomeAppBasecaseBindingImpl;
import com.evlenor.propertybi.databinding.ActivityHomeAppBipBindingBindingImpl;
import com.evlenor.propertybi.databinding.ActivityHomeAppBipMainBindingImpl;
import com.evlenor.propertybi.databinding.ActivityHomeAppBipSearchBindingImpl;
import com.evlenor.propertybi.databinding.ActivityHomeAppBxtLoginBindingImpl;
import com.evlenor.propertybi.databinding.ActivityHomeAppBxtWebviewBindingImpl;
import com.evlenor.propertybi.databinding.ActivityHomeAppRepositoryBindingImpl;
import com.evlenor.propertybi.databinding.ActivityHomeAppRepositoryDetailsBindingImpl;
import com.evlenor.propertybi.databinding.ActivityHomeAppRepositoryDownloadBindingImpl;
import com.evlenor.propertybi.databinding.ActivityHomeAppRepositorySearchBindingImpl;
import com.evlenor.propertybi.databinding.ActivityHomeAppWebviewBindingImpl;
import com.evlenor.propertybi.databinding.ActivityHomeHonorHelperBindingImpl;
import com.evlenor.propertybi.databinding.ActivityHomeHonorMainBindingImpl;
import com.evlenor.propertybi.databinding.ActivityHomeMessageMainBindingImpl;
import com.evlenor.propertybi.databinding.ActivityHomeRankingHomemakingHelperBindingImpl;
import com.evlenor.propertybi.databinding.ActivityHomeRankingServiceOnlineChoiceCommBindingImpl;
import com.evlenor.propertybi.databinding.ActivityHomeRankingServiceOnlineChoiceConditionBindingImpl;
import com.evlenor.propertybi.databinding.ActivityHomeRankingServiceOnlineChoiceDateBindingImpl;
import com.evlenor.propertybi.databinding.ActivityHomeRankingServiceOnlineChoiceKeyBindingImpl;
import com.evlenor.propertybi.databinding.ActivityHomeRankingServiceOnlineH5BindingImpl;
import com.evlenor.propertybi.databinding.ActivityMainBindingImpl;
import com.evlenor.propertybi.databinding.ActivityMainRecomandationDetailBindingImpl;
import com.evlenor.propertybi.databinding.ActivityMainSplashBindingImpl;
import com.evlenor.propertybi.databinding.ActivityMainSplashIntroBindingImpl;
import com.evlenor.propertybi.databinding.ActivityMineAreaAuthApplyBindingImpl;
import com.evlenor.propertybi.databinding.ActivityMineAreaAuthApplyDepartmentBindingImpl;
import com.evlenor.propertybi.databinding.ActivityMineAreaAuthApplyOrganBindingImpl;
import com.evlenor.propertybi.databinding.ActivityMineAreaAuthApplyProjectBindingImpl;
import com.evlenor.propertybi.databinding.ActivityMineAreaAuthChoiceAddressBindingImpl;
import com.evlenor.propertybi.databinding.ActivityMineAreaAuthChoiceJobSearchBindingImpl;
import com.evlenor.propertybi.databinding.ActivityMineAreaAuthCompanyBindingImpl;
import com.evlenor.propertybi.databinding.ActivityMineAreaAuthJobBindingImpl;
import com.evlenor.propertybi.databinding.ActivityMineAreaSwitchMainBindingImpl;
import com.evlenor.propertybi.databinding.ActivityMineAreaSwitchSearchBindingImpl;
import com.evlenor.propertybi.databinding.ActivityMineCollectionBindingImpl;
import com.evlenor.propertybi.databinding.ActivityMineFeedbackBindingImpl;
import com.evlenor.propertybi.databinding.ActivityMineInvitationApplyDetailsBindingImpl;
import com.evlenor.propertybi.databinding.ActivityMineInvitationApplyRecordBindingImpl;
import com.evlenor.propertybi.databinding.ActivityMineInvitationApplyRefuseBindingImpl;
import com.evlenor.propertybi.databinding.ActivityMineInvitationColleagueBindingImpl;
import com.evlenor.propertybi.databinding.ActivityMineInvitationHelperBindingImpl;
import com.evlenor.propertybi.databinding.ActivityMineInvitationQrBindingImpl;
import com.evlenor.propertybi.databinding.ActivityMineInvitationSmsBindingImpl;
import com.evlenor.propertybi.databinding.ActivityMineInvititaionApplyMembersBindingImpl;
import com.evlenor.propertybi.databinding.ActivityMineLoginBgyBindingImpl;
import com.evlenor.propertybi.databinding.ActivityMineLoginBindingImpl;
import com.evlenor.propertybi.databinding.ActivityMineLoginOnekeyRemindBindingImpl;
import com.evlenor.propertybi.databinding.ActivityMineLoginRankingBindingImpl;
import com.evlenor.propertybi.databinding.ActivityMineLoginRemindBindingImpl;
import com.evlenor.propertybi.databinding.ActivityMineLoginWechatBindingImpl;
import com.evlenor.propertybi.databinding.ActivityMineMedalDetailsBindingImpl;
import com.evlenor.propertybi.databinding.ActivityMineMedalMainBindingImpl;
import com.evlenor.propertybi.databinding.ActivityMineMedalRankingBindingImpl;
import com.evlenor.propertybi.databinding.ActivityMineMedalRankingDetailsBindingImpl;
import com.evlenor.propertybi.databinding.ActivityMinePersonalBindingImpl;
import com.evlenor.propertybi.databinding.ActivityMineSettingAboutBindingImpl;
import com.evlenor.propertybi.databinding.ActivityMineSettingBindingBindingImpl;
import com.evlenor.propertybi.databinding.ActivityMineSettingBindingImpl;
import com.evlenor.propertybi.databinding.ActivityMineSettingCapyureBindingImpl;
import com.evlenor.propertybi.databinding.ActivityMineSettingUnBindingBindingImpl;
import com.evlenor.propertybi.databinding.ActivityMineSettingUpdateProjectImageBindingImpl;
import com.evlenor.propertybi.databinding.ActivityMineSettingUpdateRecourceBindingImpl;
import com.evlenor.propertybi.databinding.ActivityMineTeamCorrectBindingImpl;
import com.evlenor.propertybi.databinding.ActivityMineTeamDetailsActivityBindingImpl;
import com.evlenor.propertybi.databinding.ActivityMineTeamManagementBindingImpl;
import com.evlenor.propertybi.databinding.ActivityMineTeamMemberBindingImpl;
import com.evlenor.propertybi.databinding.ActivityMineTeamSearchBindingImpl;
import com.evlenor.propertybi.databinding.ActivityOperateOperationResourceInfoDetailsBindingImpl;
import com.evlenor.propertybi.databinding.ActivityOperateOperationResourceMapBindingImpl;
import com.evlenor.propertybi.databinding.ActivityOperateScheduleAddBindingImpl;
import com.evlenor.propertybi.databinding.ActivityOperateScheduleDetailsBindingImpl;
import com.evlenor.propertybi.databinding.ActivityOperateScheduleMainBindingImpl;
import com.evlenor.propertybi.databinding.ActivityOperateScheduleRemindBindingImpl;
import com.evlenor.propertybi.databinding.ActivityOperateTaskAddBindingImpl;
import com.evlenor.propertybi.databinding.ActivityOperateTaskBindingImpl;
import com.evlenor.propertybi.databinding.ActivityOperateTaskChoiceTeamBindingImpl;
import com.evlenor.propertybi.databinding.ActivityOperateTaskChoiceTeamMemberBindingImpl;
import com.evlenor.propertybi.databinding.ActivityOperateTaskCorrelationBindingImpl;
import com.evlenor.propertybi.databinding.ActivityOperateTaskDetailBindingImpl;
import com.evlenor.propertybi.databinding.ActivityOperateTaskDetailReplyBindingImpl;
import com.evlenor.propertybi.databinding.ActivityOperateTaskDetailReportAddBindingImpl;
import com.evlenor.propertybi.databinding.ActivityOperateTaskEnddateBindingImpl;
import com.evlenor.propertybi.databinding.ActivityOperateTaskExecutorBindingImpl;
import com.evlenor.propertybi.databinding.ActivityOperateTaskFatherTaskBindingImpl;
import com.evlenor.propertybi.databinding.ActivityOperateTaskLabelBindingImpl;
import com.evlenor.propertybi.databinding.ActivityOperateTaskRemindBindingImpl;
import com.evlenor.propertybi.databinding.ActivityOperateTaskRemindChoiceBindingImpl;
import com.evlenor.propertybi.databinding.ActivityOperateTaskReminderBindingImpl;
import com.evlenor.propertybi.databinding.ActivityOperateTaskReoprtDetailBindingImpl;
import com.evlenor.propertybi.databinding.ActivityOperateTaskSuggestBindingImpl;
import com.evlenor.propertybi.databinding.ActivityOperateTaskUpdateLabelBindingImpl;
import com.evlenor.propertybi.databinding.ActivityReportIndexDetailBindingImpl;
import com.evlenor.propertybi.databinding.ActivityReportIndexDetailHelperBindingImpl;
import com.evlenor.propertybi.databinding.ActivityReportOperationalGuidelineBindingImpl;
import com.evlenor.propertybi.databinding.ActivitySearchIndexBindingImpl;
import com.evlenor.propertybi.databinding.FragmentAppBindingImpl;
import com.evlenor.propertybi.databinding.FragmentHomeMainBindingImpl;
import com.evlenor.propertybi.databinding.FragmentHomeRankingChargeRateBindingImpl;
import com.evlenor.propertybi.databinding.FragmentHomeRankingCollectionRecoveryRateBindingImpl;
import com.evlenor.propertybi.databinding.FragmentHomeRankingHomemakingBindingImpl;
import com.evlenor.propertybi.databinding.FragmentHomeRankingOwerSatisfactionBindingImpl;
import com.evlenor.propertybi.databinding.FragmentHomeRankingServiceOnlineViewBindingImpl;
import com.evlenor.propertybi.databinding.FragmentHomeRankingTheoryReceivableViewBindingImpl;
import com.evlenor.propertybi.databinding.FragmentIndexPageBindingImpl;
import com.evlenor.propertybi.databinding.FragmentMineBindingImpl;
import com.evlenor.propertybi.databinding.FragmentOperateMainBindingImpl;
import com.evlenor.propertybi.databinding.FragmentOperateTaskEliminateViewBindingImpl;
import com.evlenor.propertybi.databinding.FragmentRankingBindingImpl;
import com.evlenor.propertybi.databinding.FragmentRecommendBindingImpl;
import com.evlenor.propertybi.databinding.FragmentReportFactoryBindingImpl;
import com.evlenor.propertybi.databinding.FragmentReportIndexBindingImpl;
import com.evlenor.propertybi.databinding.FragmentReportReportBindingImpl;
import com.evlenor.propertybi.databinding.FragmentSubsribeIndexPageBindingImpl;
import com.evlenor.propertybi.databinding.LayoutErrorViewBindingImpl;
import com.evlenor.propertybi.databinding.LayoutMineTeamManagementHeaderBindingImpl;
import com.evlenor.propertybi.databinding.LayoutRecordAuditViewBindingImpl;
import com.evlenor.propertybi.databinding.LayoutRecordViewBindingImpl;
import com.evlenor.propertybi.databinding.LayoutSelectedUpdateViewBindingImpl;
import com.evlenor.propertybi.databinding.TopViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The annotation covers the whole class. It only silences unchecked-conversion warnings at compile
 * time and has no effect on how any lookup below behaves.
 */
@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run densely from 1 to 121 in the alphabetical order of the layout names. They start
   * at 1 rather than 0 because SparseIntArray.get returns 0 for a missing key, which getDataBinder
   * reads as an unknown layout. Each constant must agree with its put in the static block and with
   * its case label. No two constants may share a value, or the switch in getDataBinder would not
   * compile because of duplicate case labels.
   */
  private static final int LAYOUT_ACTIVITYBASETOOLBAR = 1;

  private static final int LAYOUT_ACTIVITYHOMEAIROBOT = 2;

  private static final int LAYOUT_ACTIVITYHOMEAPPBASECASE = 3;

  /**
   * The layout name activity_home_app_bip_binding itself ends in binding. Its class is therefore
   * ActivityHomeAppBipBindingBindingImpl, with the word doubled: the layout name plus the usual
   * BindingImpl suffix. The constant simply drops the underscores and upper-cases the name.
   */
  private static final int LAYOUT_ACTIVITYHOMEAPPBIPBINDING = 4;

  private static final int LAYOUT_ACTIVITYHOMEAPPBIPMAIN = 5;

  private static final int LAYOUT_ACTIVITYHOMEAPPBIPSEARCH = 6;

  private static final int LAYOUT_ACTIVITYHOMEAPPBXTLOGIN = 7;

  private static final int LAYOUT_ACTIVITYHOMEAPPBXTWEBVIEW = 8;

  private static final int LAYOUT_ACTIVITYHOMEAPPREPOSITORY = 9;

  private static final int LAYOUT_ACTIVITYHOMEAPPREPOSITORYDETAILS = 10;

  private static final int LAYOUT_ACTIVITYHOMEAPPREPOSITORYDOWNLOAD = 11;

  private static final int LAYOUT_ACTIVITYHOMEAPPREPOSITORYSEARCH = 12;

  private static final int LAYOUT_ACTIVITYHOMEAPPWEBVIEW = 13;

  private static final int LAYOUT_ACTIVITYHOMEHONORHELPER = 14;

  private static final int LAYOUT_ACTIVITYHOMEHONORMAIN = 15;

  private static final int LAYOUT_ACTIVITYHOMEMESSAGEMAIN = 16;

  private static final int LAYOUT_ACTIVITYHOMERANKINGHOMEMAKINGHELPER = 17;

  private static final int LAYOUT_ACTIVITYHOMERANKINGSERVICEONLINECHOICECOMM = 18;

  private static final int LAYOUT_ACTIVITYHOMERANKINGSERVICEONLINECHOICECONDITION = 19;

  private static final int LAYOUT_ACTIVITYHOMERANKINGSERVICEONLINECHOICEDATE = 20;

  private static final int LAYOUT_ACTIVITYHOMERANKINGSERVICEONLINECHOICEKEY = 21;

  private static final int LAYOUT_ACTIVITYHOMERANKINGSERVICEONLINEH5 = 22;

  /**
   * activity_main is 23, and activity_main_recomandation_detail, activity_main_splash and
   * activity_main_splash_intro take 24 to 26. Sharing a prefix has no effect on dispatch, because
   * each id maps to its own local value and each case compares the whole tag string.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 23;

  private static final int LAYOUT_ACTIVITYMAINRECOMANDATIONDETAIL = 24;

  private static final int LAYOUT_ACTIVITYMAINSPLASH = 25;

  private static final int LAYOUT_ACTIVITYMAINSPLASHINTRO = 26;

  private static final int LAYOUT_ACTIVITYMINEAREAAUTHAPPLY = 27;

  private static final int LAYOUT_ACTIVITYMINEAREAAUTHAPPLYDEPARTMENT = 28;

  private static final int LAYOUT_ACTIVITYMINEAREAAUTHAPPLYORGAN = 29;

  private static final int LAYOUT_ACTIVITYMINEAREAAUTHAPPLYPROJECT = 30;

  private static final int LAYOUT_ACTIVITYMINEAREAAUTHCHOICEADDRESS = 31;

  private static final int LAYOUT_ACTIVITYMINEAREAAUTHCHOICEJOBSEARCH = 32;

  private static final int LAYOUT_ACTIVITYMINEAREAAUTHCOMPANY = 33;

  private static final int LAYOUT_ACTIVITYMINEAREAAUTHJOB = 34;

  private static final int LAYOUT_ACTIVITYMINEAREASWITCHMAIN = 35;

  private static final int LAYOUT_ACTIVITYMINEAREASWITCHSEARCH = 36;

  private static final int LAYOUT_ACTIVITYMINECOLLECTION = 37;

  private static final int LAYOUT_ACTIVITYMINEFEEDBACK = 38;

  private static final int LAYOUT_ACTIVITYMINEINVITATIONAPPLYDETAILS = 39;

  private static final int LAYOUT_ACTIVITYMINEINVITATIONAPPLYRECORD = 40;

  private static final int LAYOUT_ACTIVITYMINEINVITATIONAPPLYREFUSE = 41;

  private static final int LAYOUT_ACTIVITYMINEINVITATIONCOLLEAGUE = 42;

  private static final int LAYOUT_ACTIVITYMINEINVITATIONHELPER = 43;

  private static final int LAYOUT_ACTIVITYMINEINVITATIONQR = 44;

  private static final int LAYOUT_ACTIVITYMINEINVITATIONSMS = 45;

  private static final int LAYOUT_ACTIVITYMINEINVITITAIONAPPLYMEMBERS = 46;

  /**
   * activity_mine_login gets 47, and the five longer login layouts take 48 to 52. In this run one
   * misplaced put would send a login id to a sibling's case. Example: if
   * R.layout.activity_mine_login were put with 48, the bgy case would compare
   * layout/activity_mine_login_0 with layout/activity_mine_login_bgy_0 and throw.
   */
  private static final int LAYOUT_ACTIVITYMINELOGIN = 47;

  private static final int LAYOUT_ACTIVITYMINELOGINBGY = 48;

  private static final int LAYOUT_ACTIVITYMINELOGINONEKEYREMIND = 49;

  private static final int LAYOUT_ACTIVITYMINELOGINRANKING = 50;

  private static final int LAYOUT_ACTIVITYMINELOGINREMIND = 51;

  private static final int LAYOUT_ACTIVITYMINELOGINWECHAT = 52;

  private static final int LAYOUT_ACTIVITYMINEMEDALDETAILS = 53;

  private static final int LAYOUT_ACTIVITYMINEMEDALMAIN = 54;

  private static final int LAYOUT_ACTIVITYMINEMEDALRANKING = 55;

  private static final int LAYOUT_ACTIVITYMINEMEDALRANKINGDETAILS = 56;

  private static final int LAYOUT_ACTIVITYMINEPERSONAL = 57;

  private static final int LAYOUT_ACTIVITYMINESETTING = 58;

  private static final int LAYOUT_ACTIVITYMINESETTINGABOUT = 59;

  /**
   * The setting layouts occupy 58 to 64. This one, activity_mine_setting_binding, pairs with the
   * class ActivityMineSettingBindingBindingImpl. 62, activity_mine_setting_un_binding, pairs with
   * ActivityMineSettingUnBindingBindingImpl, because the underscore before binding turns into a
   * capital B.
   */
  private static final int LAYOUT_ACTIVITYMINESETTINGBINDING = 60;

  private static final int LAYOUT_ACTIVITYMINESETTINGCAPYURE = 61;

  private static final int LAYOUT_ACTIVITYMINESETTINGUNBINDING = 62;

  private static final int LAYOUT_ACTIVITYMINESETTINGUPDATEPROJECTIMAGE = 63;

  private static final int LAYOUT_ACTIVITYMINESETTINGUPDATERECOURCE = 64;

  private static final int LAYOUT_ACTIVITYMINETEAMCORRECT = 65;

  /**
   * The layout name itself ends in activity, so its class is
   * ActivityMineTeamDetailsActivityBindingImpl, with Activity at both ends of the name.
   */
  private static final int LAYOUT_ACTIVITYMINETEAMDETAILSACTIVITY = 66;

  private static final int LAYOUT_ACTIVITYMINETEAMMANAGEMENT = 67;

  private static final int LAYOUT_ACTIVITYMINETEAMMEMBER = 68;

  private static final int LAYOUT_ACTIVITYMINETEAMSEARCH = 69;

  private static final int LAYOUT_ACTIVITYOPERATEOPERATIONRESOURCEINFODETAILS = 70;

  private static final int LAYOUT_ACTIVITYOPERATEOPERATIONRESOURCEMAP = 71;

  private static final int LAYOUT_ACTIVITYOPERATESCHEDULEADD = 72;

  private static final int LAYOUT_ACTIVITYOPERATESCHEDULEDETAILS = 73;

  private static final int LAYOUT_ACTIVITYOPERATESCHEDULEMAIN = 74;

  private static final int LAYOUT_ACTIVITYOPERATESCHEDULEREMIND = 75;

  /**
   * activity_operate_task holds 76, and the 17 task layouts whose names extend it take 77 to 93. A
   * view from any of them arrives with its own resource id, so the shared prefix never routes it
   * into case 76.
   */
  private static final int LAYOUT_ACTIVITYOPERATETASK = 76;

  private static final int LAYOUT_ACTIVITYOPERATETASKADD = 77;

  private static final int LAYOUT_ACTIVITYOPERATETASKCHOICETEAM = 78;

  private static final int LAYOUT_ACTIVITYOPERATETASKCHOICETEAMMEMBER = 79;

  private static final int LAYOUT_ACTIVITYOPERATETASKCORRELATION = 80;

  private static final int LAYOUT_ACTIVITYOPERATETASKDETAIL = 81;

  private static final int LAYOUT_ACTIVITYOPERATETASKDETAILREPLY = 82;

  private static final int LAYOUT_ACTIVITYOPERATETASKDETAILREPORTADD = 83;

  private static final int LAYOUT_ACTIVITYOPERATETASKENDDATE = 84;

  private static final int LAYOUT_ACTIVITYOPERATETASKEXECUTOR = 85;

  private static final int LAYOUT_ACTIVITYOPERATETASKFATHERTASK = 86;

  private static final int LAYOUT_ACTIVITYOPERATETASKLABEL = 87;

  /**
   * 88, 89 and 90 belong to activity_operate_task_remind, activity_operate_task_remind_choice and
   * activity_operate_task_reminder. Their tags differ only in their endings, so each case below
   * must test its own exact string and not a prefix.
   */
  private static final int LAYOUT_ACTIVITYOPERATETASKREMIND = 88;

  private static final int LAYOUT_ACTIVITYOPERATETASKREMINDCHOICE = 89;

  private static final int LAYOUT_ACTIVITYOPERATETASKREMINDER = 90;

  private static final int LAYOUT_ACTIVITYOPERATETASKREOPRTDETAIL = 91;

  private static final int LAYOUT_ACTIVITYOPERATETASKSUGGEST = 92;

  private static final int LAYOUT_ACTIVITYOPERATETASKUPDATELABEL = 93;

  private static final int LAYOUT_ACTIVITYREPORTINDEXDETAIL = 94;

  private static final int LAYOUT_ACTIVITYREPORTINDEXDETAILHELPER = 95;

  private static final int LAYOUT_ACTIVITYREPORTOPERATIONALGUIDELINE = 96;

  private static final int LAYOUT_ACTIVITYSEARCHINDEX = 97;

  /**
   * Fragment layouts begin here at 98 and run to 115. They go through the same switch as activity
   * layouts, because the mapper keys only on layout id and tag, never on what kind of component
   * hosts the view.
   */
  private static final int LAYOUT_FRAGMENTAPP = 98;

  private static final int LAYOUT_FRAGMENTHOMEMAIN = 99;

  private static final int LAYOUT_FRAGMENTHOMERANKINGCHARGERATE = 100;

  private static final int LAYOUT_FRAGMENTHOMERANKINGCOLLECTIONRECOVERYRATE = 101;

  private static final int LAYOUT_FRAGMENTHOMERANKINGHOMEMAKING = 102;

  private static final int LAYOUT_FRAGMENTHOMERANKINGOWERSATISFACTION = 103;

  private static final int LAYOUT_FRAGMENTHOMERANKINGSERVICEONLINEVIEW = 104;

  private static final int LAYOUT_FRAGMENTHOMERANKINGTHEORYRECEIVABLEVIEW = 105;

  private static final int LAYOUT_FRAGMENTINDEXPAGE = 106;

  private static final int LAYOUT_FRAGMENTMINE = 107;

  private static final int LAYOUT_FRAGMENTOPERATEMAIN = 108;

  private static final int LAYOUT_FRAGMENTOPERATETASKELIMINATEVIEW = 109;

  private static final int LAYOUT_FRAGMENTRANKING = 110;

  private static final int LAYOUT_FRAGMENTRECOMMEND = 111;

  private static final int LAYOUT_FRAGMENTREPORTFACTORY = 112;

  private static final int LAYOUT_FRAGMENTREPORTINDEX = 113;

  private static final int LAYOUT_FRAGMENTREPORTREPORT = 114;

  private static final int LAYOUT_FRAGMENTSUBSRIBEINDEXPAGE = 115;

  /**
   * The last six ids, 116 to 121, cover the layout_* layouts plus top_view. The doubled
   * LAYOUT_LAYOUT prefix is the constant prefix joined to a layout name that itself begins with
   * layout.
   */
  private static final int LAYOUT_LAYOUTERRORVIEW = 116;

  private static final int LAYOUT_LAYOUTMINETEAMMANAGEMENTHEADER = 117;

  private static final int LAYOUT_LAYOUTRECORDAUDITVIEW = 118;

  private static final int LAYOUT_LAYOUTRECORDVIEW = 119;

  private static final int LAYOUT_LAYOUTSELECTEDUPDATEVIEW = 120;

  /**
   * 121 is the highest local id and equals the number of layouts. The same number sizes both
   * lookup tables below.
   */
  private static final int LAYOUT_TOPVIEW = 121;

  /**
   * Keyed by R.layout resource id, valued by the local ids above. It is filled once by the static
   * initializer when the class is initialised and is only read afterwards. SparseIntArray keeps
   * its keys sorted and finds them by binary search, so the order of the puts does not matter. The
   * 121 passed in is only an initial capacity.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(121);

  static {
    // Runs once during class initialisation, before any method can read the table; Java's class
    // initialisation lock means a thread calling getDataBinder sees the finished table. Each line
    // pairs one layout's resource id with its local id. For example,
    // R.layout.activity_base_toolbar becomes a key with value 1, so getDataBinder called with that
    // id enters the first case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base_toolbar, LAYOUT_ACTIVITYBASETOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_ai_robot, LAYOUT_ACTIVITYHOMEAIROBOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_app_basecase, LAYOUT_ACTIVITYHOMEAPPBASECASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_app_bip_binding, LAYOUT_ACTIVITYHOMEAPPBIPBINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_app_bip_main, LAYOUT_ACTIVITYHOMEAPPBIPMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_app_bip_search, LAYOUT_ACTIVITYHOMEAPPBIPSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_app_bxt_login, LAYOUT_ACTIVITYHOMEAPPBXTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_app_bxt_webview, LAYOUT_ACTIVITYHOMEAPPBXTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_app_repository, LAYOUT_ACTIVITYHOMEAPPREPOSITORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_app_repository_details, LAYOUT_ACTIVITYHOMEAPPREPOSITORYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_app_repository_download, LAYOUT_ACTIVITYHOMEAPPREPOSITORYDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_app_repository_search, LAYOUT_ACTIVITYHOMEAPPREPOSITORYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_app_webview, LAYOUT_ACTIVITYHOMEAPPWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_honor_helper, LAYOUT_ACTIVITYHOMEHONORHELPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_honor_main, LAYOUT_ACTIVITYHOMEHONORMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_message_main, LAYOUT_ACTIVITYHOMEMESSAGEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_ranking_homemaking_helper, LAYOUT_ACTIVITYHOMERANKINGHOMEMAKINGHELPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_ranking_service_online_choice_comm, LAYOUT_ACTIVITYHOMERANKINGSERVICEONLINECHOICECOMM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_ranking_service_online_choice_condition, LAYOUT_ACTIVITYHOMERANKINGSERVICEONLINECHOICECONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_ranking_service_online_choice_date, LAYOUT_ACTIVITYHOMERANKINGSERVICEONLINECHOICEDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_ranking_service_online_choice_key, LAYOUT_ACTIVITYHOMERANKINGSERVICEONLINECHOICEKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_ranking_service_online_h5, LAYOUT_ACTIVITYHOMERANKINGSERVICEONLINEH5);
    // Trace: getDataBinder(component, view, R.layout.activity_main) reads 23 here, passes the
    // positive check, and reaches the case that expects the tag layout/activity_main_0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_recomandation_detail, LAYOUT_ACTIVITYMAINRECOMANDATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_splash, LAYOUT_ACTIVITYMAINSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_splash_intro, LAYOUT_ACTIVITYMAINSPLASHINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_area_auth_apply, LAYOUT_ACTIVITYMINEAREAAUTHAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_area_auth_apply_department, LAYOUT_ACTIVITYMINEAREAAUTHAPPLYDEPARTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_area_auth_apply_organ, LAYOUT_ACTIVITYMINEAREAAUTHAPPLYORGAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_area_auth_apply_project, LAYOUT_ACTIVITYMINEAREAAUTHAPPLYPROJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_area_auth_choice_address, LAYOUT_ACTIVITYMINEAREAAUTHCHOICEADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_area_auth_choice_job_search, LAYOUT_ACTIVITYMINEAREAAUTHCHOICEJOBSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_area_auth_company, LAYOUT_ACTIVITYMINEAREAAUTHCOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_area_auth_job, LAYOUT_ACTIVITYMINEAREAAUTHJOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_area_switch_main, LAYOUT_ACTIVITYMINEAREASWITCHMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_area_switch_search, LAYOUT_ACTIVITYMINEAREASWITCHSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_collection, LAYOUT_ACTIVITYMINECOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_feedback, LAYOUT_ACTIVITYMINEFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_invitation_apply_details, LAYOUT_ACTIVITYMINEINVITATIONAPPLYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_invitation_apply_record, LAYOUT_ACTIVITYMINEINVITATIONAPPLYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_invitation_apply_refuse, LAYOUT_ACTIVITYMINEINVITATIONAPPLYREFUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_invitation_colleague, LAYOUT_ACTIVITYMINEINVITATIONCOLLEAGUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_invitation_helper, LAYOUT_ACTIVITYMINEINVITATIONHELPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_invitation_qr, LAYOUT_ACTIVITYMINEINVITATIONQR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_invitation_sms, LAYOUT_ACTIVITYMINEINVITATIONSMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_invititaion_apply_members, LAYOUT_ACTIVITYMINEINVITITAIONAPPLYMEMBERS);
    // R.layout ids for different layout names are distinct resource ids, so no put here overwrites
    // another. If two keys did collide, SparseIntArray.put would replace the earlier value, and
    // the first layout would silently lose its dispatch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_login, LAYOUT_ACTIVITYMINELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_login_bgy, LAYOUT_ACTIVITYMINELOGINBGY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_login_onekey_remind, LAYOUT_ACTIVITYMINELOGINONEKEYREMIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_login_ranking, LAYOUT_ACTIVITYMINELOGINRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_login_remind, LAYOUT_ACTIVITYMINELOGINREMIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_login_wechat, LAYOUT_ACTIVITYMINELOGINWECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_medal_details, LAYOUT_ACTIVITYMINEMEDALDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_medal_main, LAYOUT_ACTIVITYMINEMEDALMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_medal_ranking, LAYOUT_ACTIVITYMINEMEDALRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_medal_ranking_details, LAYOUT_ACTIVITYMINEMEDALRANKINGDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_personal, LAYOUT_ACTIVITYMINEPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_setting, LAYOUT_ACTIVITYMINESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_setting_about, LAYOUT_ACTIVITYMINESETTINGABOUT);
    // Maps activity_mine_setting_binding to 60. The other layouts named with binding,
    // activity_home_app_bip_binding at 4 and activity_mine_setting_un_binding at 62, are separate
    // keys with separate cases.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_setting_binding, LAYOUT_ACTIVITYMINESETTINGBINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_setting_capyure, LAYOUT_ACTIVITYMINESETTINGCAPYURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_setting_un_binding, LAYOUT_ACTIVITYMINESETTINGUNBINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_setting_update_project_image, LAYOUT_ACTIVITYMINESETTINGUPDATEPROJECTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_setting_update_recource, LAYOUT_ACTIVITYMINESETTINGUPDATERECOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_team_correct, LAYOUT_ACTIVITYMINETEAMCORRECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_team_details_activity, LAYOUT_ACTIVITYMINETEAMDETAILSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_team_management, LAYOUT_ACTIVITYMINETEAMMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_team_member, LAYOUT_ACTIVITYMINETEAMMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_team_search, LAYOUT_ACTIVITYMINETEAMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_operate_operation_resource_info_details, LAYOUT_ACTIVITYOPERATEOPERATIONRESOURCEINFODETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_operate_operation_resource_map, LAYOUT_ACTIVITYOPERATEOPERATIONRESOURCEMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_operate_schedule_add, LAYOUT_ACTIVITYOPERATESCHEDULEADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_operate_schedule_details, LAYOUT_ACTIVITYOPERATESCHEDULEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_operate_schedule_main, LAYOUT_ACTIVITYOPERATESCHEDULEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_operate_schedule_remind, LAYOUT_ACTIVITYOPERATESCHEDULEREMIND);
    // Adding a layout takes four matching edits: a new constant, a put here, a case in
    // getDataBinder and an entry in InnerLayoutIdLookup. Without the put, get returns 0 for that
    // id, and getDataBinder returns null instead of a binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_operate_task, LAYOUT_ACTIVITYOPERATETASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_operate_task_add, LAYOUT_ACTIVITYOPERATETASKADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_operate_task_choice_team, LAYOUT_ACTIVITYOPERATETASKCHOICETEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_operate_task_choice_team_member, LAYOUT_ACTIVITYOPERATETASKCHOICETEAMMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_operate_task_correlation, LAYOUT_ACTIVITYOPERATETASKCORRELATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_operate_task_detail, LAYOUT_ACTIVITYOPERATETASKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_operate_task_detail_reply, LAYOUT_ACTIVITYOPERATETASKDETAILREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_operate_task_detail_report_add, LAYOUT_ACTIVITYOPERATETASKDETAILREPORTADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_operate_task_enddate, LAYOUT_ACTIVITYOPERATETASKENDDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_operate_task_executor, LAYOUT_ACTIVITYOPERATETASKEXECUTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_operate_task_father_task, LAYOUT_ACTIVITYOPERATETASKFATHERTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_operate_task_label, LAYOUT_ACTIVITYOPERATETASKLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_operate_task_remind, LAYOUT_ACTIVITYOPERATETASKREMIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_operate_task_remind_choice, LAYOUT_ACTIVITYOPERATETASKREMINDCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_operate_task_reminder, LAYOUT_ACTIVITYOPERATETASKREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_operate_task_reoprt_detail, LAYOUT_ACTIVITYOPERATETASKREOPRTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_operate_task_suggest, LAYOUT_ACTIVITYOPERATETASKSUGGEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_operate_task_update_label, LAYOUT_ACTIVITYOPERATETASKUPDATELABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_index_detail, LAYOUT_ACTIVITYREPORTINDEXDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_index_detail_helper, LAYOUT_ACTIVITYREPORTINDEXDETAILHELPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_operational_guideline, LAYOUT_ACTIVITYREPORTOPERATIONALGUIDELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_index, LAYOUT_ACTIVITYSEARCHINDEX);
    // Fragment ids go into the same table; R.layout.fragment_app maps to 98, the first
    // non-activity value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app, LAYOUT_FRAGMENTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_main, LAYOUT_FRAGMENTHOMEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_ranking_charge_rate, LAYOUT_FRAGMENTHOMERANKINGCHARGERATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_ranking_collection_recovery_rate, LAYOUT_FRAGMENTHOMERANKINGCOLLECTIONRECOVERYRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_ranking_homemaking, LAYOUT_FRAGMENTHOMERANKINGHOMEMAKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_ranking_ower_satisfaction, LAYOUT_FRAGMENTHOMERANKINGOWERSATISFACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_ranking_service_online_view, LAYOUT_FRAGMENTHOMERANKINGSERVICEONLINEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_ranking_theory_receivable_view, LAYOUT_FRAGMENTHOMERANKINGTHEORYRECEIVABLEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_index_page, LAYOUT_FRAGMENTINDEXPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_operate_main, LAYOUT_FRAGMENTOPERATEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_operate_task_eliminate_view, LAYOUT_FRAGMENTOPERATETASKELIMINATEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ranking, LAYOUT_FRAGMENTRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recommend, LAYOUT_FRAGMENTRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_report_factory, LAYOUT_FRAGMENTREPORTFACTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_report_index, LAYOUT_FRAGMENTREPORTINDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_report_report, LAYOUT_FRAGMENTREPORTREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subsribe_index_page, LAYOUT_FRAGMENTSUBSRIBEINDEXPAGE);
    // layout_error_view maps to 116. Its binding class is LayoutErrorViewBindingImpl, so the word
    // Layout starts both the resource name and the class name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_error_view, LAYOUT_LAYOUTERRORVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mine_team_management_header, LAYOUT_LAYOUTMINETEAMMANAGEMENTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_record_audit_view, LAYOUT_LAYOUTRECORDAUDITVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_record_view, LAYOUT_LAYOUTRECORDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_selected_update_view, LAYOUT_LAYOUTSELECTEDUPDATEVIEW);
    // Last entry: R.layout.top_view to 121. After this block the table holds 121 keys, one for
    // each constant above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.top_view, LAYOUT_TOPVIEW);
  }

  /**
   * Turns a view inflated from one of these layouts into its binding object. It translates the
   * resource id to a local id and refuses a view that has no tag. The matching case then compares
   * the tag with the exact string expected for that layout. A match constructs the binding from
   * the component and view, a mismatch throws IllegalArgumentException, and an id missing from the
   * table returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an id that was never put, for example a layout belonging to
    // another module or a non-layout resource id. Every real local id is 1 or more, so 0
    // unambiguously means unknown.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts read the tag. An unknown id therefore returns null at the end even when
    // the view has no tag at all.
    if(localizedLayoutId > 0) {
      // The root view's tag is read once and reused by the comparison and the error message in
      // whichever case runs. Each case expects a string of the form layout/<layout name>_0.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout id paired with an untagged view always fails with a RuntimeException
        // rather than a null result. This keeps such a view from being mistaken for an unknown
        // layout.
        throw new RuntimeException("view must have a tag");
      }
      // Every case block either returns a new binding or throws, so no case needs a break and
      // control never falls into the next case. A local id with no case would leave the switch and
      // reach return null, but all 121 ids from the table have a case.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBASETOOLBAR: {
          // The string literal is the receiver of equals, so a tag of any type can be compared
          // without a cast: a non-string tag compares unequal and leads to the throw below. The
          // comparison is exact, so a tag such as layout/activity_base_toolbar_1 does not match.
          if ("layout/activity_base_toolbar_0".equals(tag)) {
            // Builds a fresh binding object on each call. Nothing in this method caches or reuses
            // an earlier instance for the same view.
            return new ActivityBaseToolbarBindingImpl(component, view);
          }
          // The message embeds the received tag through string concatenation, which calls its
          // toString. Example: a view tagged layout/activity_main_0 passed with
          // R.layout.activity_base_toolbar gets a message that ends with Received:
          // layout/activity_main_0.
          throw new IllegalArgumentException("The tag for activity_base_toolbar is invalid. Received: " + tag);
        }
        // Every later case follows the same shape as the first: an exact tag test, construction
        // with the same two arguments, or a throw naming this layout and the tag that was
        // received.
        case  LAYOUT_ACTIVITYHOMEAIROBOT: {
          if ("layout/activity_home_ai_robot_0".equals(tag)) {
            return new ActivityHomeAiRobotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_ai_robot is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMEAPPBASECASE: {
          if ("layout/activity_home_app_basecase_0".equals(tag)) {
            return new ActivityHomeAppBasecaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_app_basecase is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMEAPPBIPBINDING: {
          // The accepted tag keeps the underscores of activity_home_app_bip_binding, while the
          // class constructed below carries Binding twice. Tags and class names follow separate
          // naming rules, so neither can be derived by simply appending text to the other.
          if ("layout/activity_home_app_bip_binding_0".equals(tag)) {
            return new ActivityHomeAppBipBindingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_app_bip_binding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMEAPPBIPMAIN: {
          if ("layout/activity_home_app_bip_main_0".equals(tag)) {
            return new ActivityHomeAppBipMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_app_bip_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMEAPPBIPSEARCH: {
          if ("layout/activity_home_app_bip_search_0".equals(tag)) {
            return new ActivityHomeAppBipSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_app_bip_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMEAPPBXTLOGIN: {
          if ("layout/activity_home_app_bxt_login_0".equals(tag)) {
            return new ActivityHomeAppBxtLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_app_bxt_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMEAPPBXTWEBVIEW: {
          if ("layout/activity_home_app_bxt_webview_0".equals(tag)) {
            return new ActivityHomeAppBxtWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_app_bxt_webview is invalid. Received: " + tag);
        }
        // activity_home_app_repository is 9, and its details, download and search variants are 10
        // to 12. Each variant has its own case, so this one only ever compares against the bare
        // repository tag.
        case  LAYOUT_ACTIVITYHOMEAPPREPOSITORY: {
          if ("layout/activity_home_app_repository_0".equals(tag)) {
            return new ActivityHomeAppRepositoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_app_repository is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMEAPPREPOSITORYDETAILS: {
          if ("layout/activity_home_app_repository_details_0".equals(tag)) {
            return new ActivityHomeAppRepositoryDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_app_repository_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMEAPPREPOSITORYDOWNLOAD: {
          if ("layout/activity_home_app_repository_download_0".equals(tag)) {
            return new ActivityHomeAppRepositoryDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_app_repository_download is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMEAPPREPOSITORYSEARCH: {
          if ("layout/activity_home_app_repository_search_0".equals(tag)) {
            return new ActivityHomeAppRepositorySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_app_repository_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMEAPPWEBVIEW: {
          if ("layout/activity_home_app_webview_0".equals(tag)) {
            return new ActivityHomeAppWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_app_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMEHONORHELPER: {
          if ("layout/activity_home_honor_helper_0".equals(tag)) {
            return new ActivityHomeHonorHelperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_honor_helper is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMEHONORMAIN: {
          if ("layout/activity_home_honor_main_0".equals(tag)) {
            return new ActivityHomeHonorMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_honor_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMEMESSAGEMAIN: {
          if ("layout/activity_home_message_main_0".equals(tag)) {
            return new ActivityHomeMessageMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_message_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMERANKINGHOMEMAKINGHELPER: {
          if ("layout/activity_home_ranking_homemaking_helper_0".equals(tag)) {
            return new ActivityHomeRankingHomemakingHelperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_ranking_homemaking_helper is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMERANKINGSERVICEONLINECHOICECOMM: {
          if ("layout/activity_home_ranking_service_online_choice_comm_0".equals(tag)) {
            return new ActivityHomeRankingServiceOnlineChoiceCommBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_ranking_service_online_choice_comm is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMERANKINGSERVICEONLINECHOICECONDITION: {
          if ("layout/activity_home_ranking_service_online_choice_condition_0".equals(tag)) {
            return new ActivityHomeRankingServiceOnlineChoiceConditionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_ranking_service_online_choice_condition is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMERANKINGSERVICEONLINECHOICEDATE: {
          if ("layout/activity_home_ranking_service_online_choice_date_0".equals(tag)) {
            return new ActivityHomeRankingServiceOnlineChoiceDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_ranking_service_online_choice_date is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMERANKINGSERVICEONLINECHOICEKEY: {
          if ("layout/activity_home_ranking_service_online_choice_key_0".equals(tag)) {
            return new ActivityHomeRankingServiceOnlineChoiceKeyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_ranking_service_online_choice_key is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMERANKINGSERVICEONLINEH5: {
          if ("layout/activity_home_ranking_service_online_h5_0".equals(tag)) {
            return new ActivityHomeRankingServiceOnlineH5BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_ranking_service_online_h5 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          // Exact matching keeps activity_main apart from its longer siblings. A view tagged
          // layout/activity_main_splash_0 but passed with R.layout.activity_main reaches this
          // case, fails equals and throws, instead of building ActivityMainBindingImpl.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINRECOMANDATIONDETAIL: {
          if ("layout/activity_main_recomandation_detail_0".equals(tag)) {
            return new ActivityMainRecomandationDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_recomandation_detail is invalid. Received: " + tag);
        }
        // Reached for local id 25. A view from activity_main_splash_intro looks up 26 and is
        // handled by the next case, so the splash and splash_intro tags are never compared with
        // each other.
        case  LAYOUT_ACTIVITYMAINSPLASH: {
          if ("layout/activity_main_splash_0".equals(tag)) {
            return new ActivityMainSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINSPLASHINTRO: {
          if ("layout/activity_main_splash_intro_0".equals(tag)) {
            return new ActivityMainSplashIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_splash_intro is invalid. Received: " + tag);
        }
        // The area-auth layouts take 27 to 34. This case, the bare apply layout, never sees
        // department, organ or project views, because those ids look up 28 to 30.
        case  LAYOUT_ACTIVITYMINEAREAAUTHAPPLY: {
          if ("layout/activity_mine_area_auth_apply_0".equals(tag)) {
            return new ActivityMineAreaAuthApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_area_auth_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINEAREAAUTHAPPLYDEPARTMENT: {
          if ("layout/activity_mine_area_auth_apply_department_0".equals(tag)) {
            return new ActivityMineAreaAuthApplyDepartmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_area_auth_apply_department is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINEAREAAUTHAPPLYORGAN: {
          if ("layout/activity_mine_area_auth_apply_organ_0".equals(tag)) {
            return new ActivityMineAreaAuthApplyOrganBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_area_auth_apply_organ is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINEAREAAUTHAPPLYPROJECT: {
          if ("layout/activity_mine_area_auth_apply_project_0".equals(tag)) {
            return new ActivityMineAreaAuthApplyProjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_area_auth_apply_project is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINEAREAAUTHCHOICEADDRESS: {
          if ("layout/activity_mine_area_auth_choice_address_0".equals(tag)) {
            return new ActivityMineAreaAuthChoiceAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_area_auth_choice_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINEAREAAUTHCHOICEJOBSEARCH: {
          if ("layout/activity_mine_area_auth_choice_job_search_0".equals(tag)) {
            return new ActivityMineAreaAuthChoiceJobSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_area_auth_choice_job_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINEAREAAUTHCOMPANY: {
          if ("layout/activity_mine_area_auth_company_0".equals(tag)) {
            return new ActivityMineAreaAuthCompanyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_area_auth_company is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINEAREAAUTHJOB: {
          if ("layout/activity_mine_area_auth_job_0".equals(tag)) {
            return new ActivityMineAreaAuthJobBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_area_auth_job is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINEAREASWITCHMAIN: {
          if ("layout/activity_mine_area_switch_main_0".equals(tag)) {
            return new ActivityMineAreaSwitchMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_area_switch_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINEAREASWITCHSEARCH: {
          if ("layout/activity_mine_area_switch_search_0".equals(tag)) {
            return new ActivityMineAreaSwitchSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_area_switch_search is invalid. Received: " + tag);
        }
        // activity_mine_collection is 37. A tag layout/activity_mine_collection_0 combined with
        // any other known id fails in that other id's case, not here.
        case  LAYOUT_ACTIVITYMINECOLLECTION: {
          if ("layout/activity_mine_collection_0".equals(tag)) {
            return new ActivityMineCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINEFEEDBACK: {
          if ("layout/activity_mine_feedback_0".equals(tag)) {
            return new ActivityMineFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINEINVITATIONAPPLYDETAILS: {
          if ("layout/activity_mine_invitation_apply_details_0".equals(tag)) {
            return new ActivityMineInvitationApplyDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_invitation_apply_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINEINVITATIONAPPLYRECORD: {
          if ("layout/activity_mine_invitation_apply_record_0".equals(tag)) {
            return new ActivityMineInvitationApplyRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_invitation_apply_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINEINVITATIONAPPLYREFUSE: {
          if ("layout/activity_mine_invitation_apply_refuse_0".equals(tag)) {
            return new ActivityMineInvitationApplyRefuseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_invitation_apply_refuse is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINEINVITATIONCOLLEAGUE: {
          if ("layout/activity_mine_invitation_colleague_0".equals(tag)) {
            return new ActivityMineInvitationColleagueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_invitation_colleague is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINEINVITATIONHELPER: {
          if ("layout/activity_mine_invitation_helper_0".equals(tag)) {
            return new ActivityMineInvitationHelperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_invitation_helper is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINEINVITATIONQR: {
          if ("layout/activity_mine_invitation_qr_0".equals(tag)) {
            return new ActivityMineInvitationQrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_invitation_qr is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINEINVITATIONSMS: {
          if ("layout/activity_mine_invitation_sms_0".equals(tag)) {
            return new ActivityMineInvitationSmsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_invitation_sms is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINEINVITITAIONAPPLYMEMBERS: {
          if ("layout/activity_mine_invititaion_apply_members_0".equals(tag)) {
            return new ActivityMineInvititaionApplyMembersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_invititaion_apply_members is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINELOGIN: {
          // This case is reached only through local id 47. The bgy, onekey_remind, ranking, remind
          // and other login layouts look up 48 to 52, so the longer tags that begin with this
          // layout's name are never tested here.
          if ("layout/activity_mine_login_0".equals(tag)) {
            return new ActivityMineLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINELOGINBGY: {
          if ("layout/activity_mine_login_bgy_0".equals(tag)) {
            return new ActivityMineLoginBgyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_login_bgy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINELOGINONEKEYREMIND: {
          if ("layout/activity_mine_login_onekey_remind_0".equals(tag)) {
            return new ActivityMineLoginOnekeyRemindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_login_onekey_remind is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINELOGINRANKING: {
          if ("layout/activity_mine_login_ranking_0".equals(tag)) {
            return new ActivityMineLoginRankingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_login_ranking is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINELOGINREMIND: {
          if ("layout/activity_mine_login_remind_0".equals(tag)) {
            return new ActivityMineLoginRemindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_login_remind is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINELOGINWECHAT: {
          if ("layout/activity_mine_login_wechat_0".equals(tag)) {
            return new ActivityMineLoginWechatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_login_wechat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINEMEDALDETAILS: {
          if ("layout/activity_mine_medal_details_0".equals(tag)) {
            return new ActivityMineMedalDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_medal_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINEMEDALMAIN: {
          if ("layout/activity_mine_medal_main_0".equals(tag)) {
            return new ActivityMineMedalMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_medal_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINEMEDALRANKING: {
          if ("layout/activity_mine_medal_ranking_0".equals(tag)) {
            return new ActivityMineMedalRankingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_medal_ranking is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINEMEDALRANKINGDETAILS: {
          if ("layout/activity_mine_medal_ranking_details_0".equals(tag)) {
            return new ActivityMineMedalRankingDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_medal_ranking_details is invalid. Received: " + tag);
        }
        // activity_mine_personal at 57 sits between the medal run, which ends at 56, and the
        // setting run, which starts at 58. Its tag test is independent of both.
        case  LAYOUT_ACTIVITYMINEPERSONAL: {
          if ("layout/activity_mine_personal_0".equals(tag)) {
            return new ActivityMinePersonalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_personal is invalid. Received: " + tag);
        }
        // Local id 58, the bare setting layout. It must match layout/activity_mine_setting_0
        // exactly, so a view from activity_mine_setting_about with this id throws.
        case  LAYOUT_ACTIVITYMINESETTING: {
          if ("layout/activity_mine_setting_0".equals(tag)) {
            return new ActivityMineSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINESETTINGABOUT: {
          if ("layout/activity_mine_setting_about_0".equals(tag)) {
            return new ActivityMineSettingAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_setting_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINESETTINGBINDING: {
          // Tag and class diverge in the same way as for the bip binding layout: the tag ends
          // setting_binding_0, while the class is ActivityMineSettingBindingBindingImpl.
          if ("layout/activity_mine_setting_binding_0".equals(tag)) {
            return new ActivityMineSettingBindingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_setting_binding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINESETTINGCAPYURE: {
          if ("layout/activity_mine_setting_capyure_0".equals(tag)) {
            return new ActivityMineSettingCapyureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_setting_capyure is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINESETTINGUNBINDING: {
          // The underscore in un_binding becomes a capital B in the class name
          // ActivityMineSettingUnBindingBindingImpl. The tag, however, keeps the resource name
          // unchanged.
          if ("layout/activity_mine_setting_un_binding_0".equals(tag)) {
            return new ActivityMineSettingUnBindingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_setting_un_binding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINESETTINGUPDATEPROJECTIMAGE: {
          if ("layout/activity_mine_setting_update_project_image_0".equals(tag)) {
            return new ActivityMineSettingUpdateProjectImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_setting_update_project_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINESETTINGUPDATERECOURCE: {
          if ("layout/activity_mine_setting_update_recource_0".equals(tag)) {
            return new ActivityMineSettingUpdateRecourceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_setting_update_recource is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINETEAMCORRECT: {
          if ("layout/activity_mine_team_correct_0".equals(tag)) {
            return new ActivityMineTeamCorrectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_team_correct is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINETEAMDETAILSACTIVITY: {
          // The tag keeps the trailing _activity of the resource name before the _0 ending, giving
          // layout/activity_mine_team_details_activity_0.
          if ("layout/activity_mine_team_details_activity_0".equals(tag)) {
            return new ActivityMineTeamDetailsActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_team_details_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINETEAMMANAGEMENT: {
          if ("layout/activity_mine_team_management_0".equals(tag)) {
            return new ActivityMineTeamManagementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_team_management is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINETEAMMEMBER: {
          if ("layout/activity_mine_team_member_0".equals(tag)) {
            return new ActivityMineTeamMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_team_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINETEAMSEARCH: {
          if ("layout/activity_mine_team_search_0".equals(tag)) {
            return new ActivityMineTeamSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_team_search is invalid. Received: " + tag);
        }
        // The longest operate-resource name, activity_operate_operation_resource_info_details, is
        // handled like every other layout: its local id 70 selects this case, and the tag test
        // decides between construction and an exception.
        case  LAYOUT_ACTIVITYOPERATEOPERATIONRESOURCEINFODETAILS: {
          if ("layout/activity_operate_operation_resource_info_details_0".equals(tag)) {
            return new ActivityOperateOperationResourceInfoDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_operate_operation_resource_info_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPERATEOPERATIONRESOURCEMAP: {
          if ("layout/activity_operate_operation_resource_map_0".equals(tag)) {
            return new ActivityOperateOperationResourceMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_operate_operation_resource_map is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPERATESCHEDULEADD: {
          if ("layout/activity_operate_schedule_add_0".equals(tag)) {
            return new ActivityOperateScheduleAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_operate_schedule_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPERATESCHEDULEDETAILS: {
          if ("layout/activity_operate_schedule_details_0".equals(tag)) {
            return new ActivityOperateScheduleDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_operate_schedule_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPERATESCHEDULEMAIN: {
          if ("layout/activity_operate_schedule_main_0".equals(tag)) {
            return new ActivityOperateScheduleMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_operate_schedule_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPERATESCHEDULEREMIND: {
          if ("layout/activity_operate_schedule_remind_0".equals(tag)) {
            return new ActivityOperateScheduleRemindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_operate_schedule_remind is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPERATETASK: {
          // Reached only for local id 76. A view from activity_operate_task_add arrives with its
          // own resource id, looks up 77 and is handled by the following case, so the shared
          // prefix never routes it here.
          if ("layout/activity_operate_task_0".equals(tag)) {
            return new ActivityOperateTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_operate_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPERATETASKADD: {
          if ("layout/activity_operate_task_add_0".equals(tag)) {
            return new ActivityOperateTaskAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_operate_task_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPERATETASKCHOICETEAM: {
          if ("layout/activity_operate_task_choice_team_0".equals(tag)) {
            return new ActivityOperateTaskChoiceTeamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_operate_task_choice_team is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPERATETASKCHOICETEAMMEMBER: {
          if ("layout/activity_operate_task_choice_team_member_0".equals(tag)) {
            return new ActivityOperateTaskChoiceTeamMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_operate_task_choice_team_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPERATETASKCORRELATION: {
          if ("layout/activity_operate_task_correlation_0".equals(tag)) {
            return new ActivityOperateTaskCorrelationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_operate_task_correlation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPERATETASKDETAIL: {
          if ("layout/activity_operate_task_detail_0".equals(tag)) {
            return new ActivityOperateTaskDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_operate_task_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPERATETASKDETAILREPLY: {
          if ("layout/activity_operate_task_detail_reply_0".equals(tag)) {
            return new ActivityOperateTaskDetailReplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_operate_task_detail_reply is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPERATETASKDETAILREPORTADD: {
          if ("layout/activity_operate_task_detail_report_add_0".equals(tag)) {
            return new ActivityOperateTaskDetailReportAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_operate_task_detail_report_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPERATETASKENDDATE: {
          if ("layout/activity_operate_task_enddate_0".equals(tag)) {
            return new ActivityOperateTaskEnddateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_operate_task_enddate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPERATETASKEXECUTOR: {
          if ("layout/activity_operate_task_executor_0".equals(tag)) {
            return new ActivityOperateTaskExecutorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_operate_task_executor is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPERATETASKFATHERTASK: {
          if ("layout/activity_operate_task_father_task_0".equals(tag)) {
            return new ActivityOperateTaskFatherTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_operate_task_father_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPERATETASKLABEL: {
          if ("layout/activity_operate_task_label_0".equals(tag)) {
            return new ActivityOperateTaskLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_operate_task_label is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPERATETASKREMIND: {
          // The remind, remind_choice and reminder layouts sit in three adjacent cases. A reminder
          // view passed with the remind id would reach this case and throw, because its tag ends
          // reminder_0 and not remind_0.
          if ("layout/activity_operate_task_remind_0".equals(tag)) {
            return new ActivityOperateTaskRemindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_operate_task_remind is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPERATETASKREMINDCHOICE: {
          if ("layout/activity_operate_task_remind_choice_0".equals(tag)) {
            return new ActivityOperateTaskRemindChoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_operate_task_remind_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPERATETASKREMINDER: {
          if ("layout/activity_operate_task_reminder_0".equals(tag)) {
            return new ActivityOperateTaskReminderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_operate_task_reminder is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPERATETASKREOPRTDETAIL: {
          if ("layout/activity_operate_task_reoprt_detail_0".equals(tag)) {
            return new ActivityOperateTaskReoprtDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_operate_task_reoprt_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPERATETASKSUGGEST: {
          if ("layout/activity_operate_task_suggest_0".equals(tag)) {
            return new ActivityOperateTaskSuggestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_operate_task_suggest is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPERATETASKUPDATELABEL: {
          if ("layout/activity_operate_task_update_label_0".equals(tag)) {
            return new ActivityOperateTaskUpdateLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_operate_task_update_label is invalid. Received: " + tag);
        }
        // The report layouts start here at 94. activity_report_index_detail and
        // activity_report_index_detail_helper are separate cases with separate tags, even though
        // one name contains the other.
        case  LAYOUT_ACTIVITYREPORTINDEXDETAIL: {
          if ("layout/activity_report_index_detail_0".equals(tag)) {
            return new ActivityReportIndexDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_index_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTINDEXDETAILHELPER: {
          if ("layout/activity_report_index_detail_helper_0".equals(tag)) {
            return new ActivityReportIndexDetailHelperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_index_detail_helper is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTOPERATIONALGUIDELINE: {
          if ("layout/activity_report_operational_guideline_0".equals(tag)) {
            return new ActivityReportOperationalGuidelineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_operational_guideline is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHINDEX: {
          if ("layout/activity_search_index_0".equals(tag)) {
            return new ActivitySearchIndexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_index is invalid. Received: " + tag);
        }
        // From this case onward the switch serves fragment layouts. Handling is identical to the
        // activity cases: a tag check, then construction with the same component and view.
        case  LAYOUT_FRAGMENTAPP: {
          if ("layout/fragment_app_0".equals(tag)) {
            return new FragmentAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEMAIN: {
          if ("layout/fragment_home_main_0".equals(tag)) {
            return new FragmentHomeMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_main is invalid. Received: " + tag);
        }
        // The ranking fragments take 100 to 105, each with its own binding class. A view from one
        // of them passed with another's id throws here instead of building the wrong binding.
        case  LAYOUT_FRAGMENTHOMERANKINGCHARGERATE: {
          if ("layout/fragment_home_ranking_charge_rate_0".equals(tag)) {
            return new FragmentHomeRankingChargeRateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_ranking_charge_rate is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMERANKINGCOLLECTIONRECOVERYRATE: {
          if ("layout/fragment_home_ranking_collection_recovery_rate_0".equals(tag)) {
            return new FragmentHomeRankingCollectionRecoveryRateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_ranking_collection_recovery_rate is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMERANKINGHOMEMAKING: {
          if ("layout/fragment_home_ranking_homemaking_0".equals(tag)) {
            return new FragmentHomeRankingHomemakingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_ranking_homemaking is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMERANKINGOWERSATISFACTION: {
          if ("layout/fragment_home_ranking_ower_satisfaction_0".equals(tag)) {
            return new FragmentHomeRankingOwerSatisfactionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_ranking_ower_satisfaction is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMERANKINGSERVICEONLINEVIEW: {
          if ("layout/fragment_home_ranking_service_online_view_0".equals(tag)) {
            return new FragmentHomeRankingServiceOnlineViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_ranking_service_online_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMERANKINGTHEORYRECEIVABLEVIEW: {
          if ("layout/fragment_home_ranking_theory_receivable_view_0".equals(tag)) {
            return new FragmentHomeRankingTheoryReceivableViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_ranking_theory_receivable_view is invalid. Received: " + tag);
        }
        // fragment_index_page is 106, while fragment_subsribe_index_page, further down at 115,
        // ends with the same text. Exact equality keeps the two tags apart.
        case  LAYOUT_FRAGMENTINDEXPAGE: {
          if ("layout/fragment_index_page_0".equals(tag)) {
            return new FragmentIndexPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_index_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOPERATEMAIN: {
          if ("layout/fragment_operate_main_0".equals(tag)) {
            return new FragmentOperateMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_operate_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOPERATETASKELIMINATEVIEW: {
          if ("layout/fragment_operate_task_eliminate_view_0".equals(tag)) {
            return new FragmentOperateTaskEliminateViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_operate_task_eliminate_view is invalid. Received: " + tag);
        }
        // fragment_ranking, at 110, is separate from the fragment_home_ranking_* layouts at 100 to
        // 105. Only a view whose tag is exactly layout/fragment_ranking_0 is accepted here.
        case  LAYOUT_FRAGMENTRANKING: {
          if ("layout/fragment_ranking_0".equals(tag)) {
            return new FragmentRankingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ranking is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOMMEND: {
          if ("layout/fragment_recommend_0".equals(tag)) {
            return new FragmentRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORTFACTORY: {
          if ("layout/fragment_report_factory_0".equals(tag)) {
            return new FragmentReportFactoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_report_factory is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORTINDEX: {
          if ("layout/fragment_report_index_0".equals(tag)) {
            return new FragmentReportIndexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_report_index is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORTREPORT: {
          if ("layout/fragment_report_report_0".equals(tag)) {
            return new FragmentReportReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_report_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBSRIBEINDEXPAGE: {
          if ("layout/fragment_subsribe_index_page_0".equals(tag)) {
            return new FragmentSubsribeIndexPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subsribe_index_page is invalid. Received: " + tag);
        }
        // Case 116 starts the layout_* group. The tag repeats the word: the folder prefix layout/
        // followed by the resource name layout_error_view.
        case  LAYOUT_LAYOUTERRORVIEW: {
          if ("layout/layout_error_view_0".equals(tag)) {
            return new LayoutErrorViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_error_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMINETEAMMANAGEMENTHEADER: {
          if ("layout/layout_mine_team_management_header_0".equals(tag)) {
            return new LayoutMineTeamManagementHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mine_team_management_header is invalid. Received: " + tag);
        }
        // layout_record_audit_view and layout_record_view at 118 and 119 share most of their
        // names. Each still needs its own exact tag, so neither view can be bound through the
        // other's id.
        case  LAYOUT_LAYOUTRECORDAUDITVIEW: {
          if ("layout/layout_record_audit_view_0".equals(tag)) {
            return new LayoutRecordAuditViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_record_audit_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRECORDVIEW: {
          if ("layout/layout_record_view_0".equals(tag)) {
            return new LayoutRecordViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_record_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSELECTEDUPDATEVIEW: {
          if ("layout/layout_selected_update_view_0".equals(tag)) {
            return new LayoutSelectedUpdateViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_selected_update_view is invalid. Received: " + tag);
        }
        // The last case. Trace: R.layout.top_view looks up 121, the tag layout/top_view_0 passes
        // equals, and a TopViewBindingImpl is returned.
        case  LAYOUT_TOPVIEW: {
          if ("layout/top_view_0".equals(tag)) {
            return new TopViewBindingImpl(component, view);
          }
          // Reached when id and tag disagree. Example: a view tagged layout/layout_record_view_0
          // passed together with R.layout.top_view.
          throw new IllegalArgumentException("The tag for top_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the id has no entry in INTERNAL_LAYOUT_ID_LOOKUP, because every known
    // local id either returns or throws inside the switch.
    return null;
  }

  /**
   * Variant for layouts whose inflation yields several root views instead of one. It returns null
   * for a null or empty array, translates the id in the same way as the single-view method, and
   * checks only the tag of the first view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] access below: without this test, an empty array would throw
    // ArrayIndexOutOfBoundsException and a null array a NullPointerException.
    if (views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method. An unknown id yields 0 and skips straight to
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is read. Tags on any further views in the array are not
      // inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view method, a known layout id with an untagged first view throws
        // instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    // No case in the switch above returns, so a known id whose first view has a tag also ends
    // here, with null.
    return null;
  }

  /**
   * Converts a root-view tag string to the R.layout id it names. Returns 0 for a null tag or for
   * any string that is not one of the 121 known tags; 0 is not a valid resource id, so a caller
   * can test for it directly.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked before the map is touched, so a null tag returns at once and does not trigger
    // initialisation of InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys initialises that nested class and fills its
    // map, so the 121 string entries are built only when a tag is first resolved. Example:
    // layout/top_view_0 yields R.layout.top_view, while layout/top_view or layout/top_view_1
    // yields null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes a hit to int and turns a miss into 0. Without the null test, unboxing a missing
    // entry would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up a name for an integer id in InnerBrLookup. Only id 0 has an entry, named _all.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key that was never put, so every id other than 0 comes
    // back as null. As with the layout table, the first call here initialises the nested holder
    // class.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // The result is returned as it is, null included; no fallback string is substituted.
    return tmpVal;
  }

  /**
   * Lists the other mappers this one depends on: here a single mapper from the data binding
   * library's base adapters package. A new list is built on every call, so a caller can change it
   * without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single entry added next.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written fully qualified because that class has the same simple name, DataBinderMapperImpl,
    // as this one. A single-type import of it would clash with the class declared in this file.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the id-to-name table. As a nested static class, it is initialised only when
   * convertBrIdToString first reads sKeys, and Java runs its static block once even if several
   * threads use it first at the same time.
   */
  private static class InnerBrLookup {
    /**
     * Sized for 2 but given one entry. The capacity is only a hint to SparseArray and does not
     * limit how many keys it can hold.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 names _all. This is the only id that convertBrIdToString can turn into a non-null
      // string.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-resource table read by getLayoutId, loaded lazily on first use like
   * InnerBrLookup. Its keys are exactly the 121 tag strings that the cases of getDataBinder
   * accept, each mapped to the R.layout id whose case tests that tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With HashMap's default 0.75 load factor, a requested capacity of 121 gives 128 buckets and a
     * resize threshold of 96. The map therefore grows once, to 256 buckets, while the static block
     * adds its 121 entries.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(121);

    static {
      // The fully qualified R is the same class as the unqualified R used in the outer static
      // block, since this file belongs to that package. Round trip: getLayoutId of
      // layout/activity_base_toolbar_0 returns R.layout.activity_base_toolbar, and getDataBinder
      // with that id and a view carrying the same tag builds ActivityBaseToolbarBindingImpl.
      sKeys.put("layout/activity_base_toolbar_0", com.evlenor.propertybi.R.layout.activity_base_toolbar);
      sKeys.put("layout/activity_home_ai_robot_0", com.evlenor.propertybi.R.layout.activity_home_ai_robot);
      sKeys.put("layout/activity_home_app_basecase_0", com.evlenor.propertybi.R.layout.activity_home_app_basecase);
      // The key keeps the underscore form of the resource name,
      // layout/activity_home_app_bip_binding_0. It must stay identical to the string tested in
      // case 4, or getLayoutId and getDataBinder would disagree about this layout.
      sKeys.put("layout/activity_home_app_bip_binding_0", com.evlenor.propertybi.R.layout.activity_home_app_bip_binding);
      sKeys.put("layout/activity_home_app_bip_main_0", com.evlenor.propertybi.R.layout.activity_home_app_bip_main);
      sKeys.put("layout/activity_home_app_bip_search_0", com.evlenor.propertybi.R.layout.activity_home_app_bip_search);
      sKeys.put("layout/activity_home_app_bxt_login_0", com.evlenor.propertybi.R.layout.activity_home_app_bxt_login);
      sKeys.put("layout/activity_home_app_bxt_webview_0", com.evlenor.propertybi.R.layout.activity_home_app_bxt_webview);
      sKeys.put("layout/activity_home_app_repository_0", com.evlenor.propertybi.R.layout.activity_home_app_repository);
      sKeys.put("layout/activity_home_app_repository_details_0", com.evlenor.propertybi.R.layout.activity_home_app_repository_details);
      sKeys.put("layout/activity_home_app_repository_download_0", com.evlenor.propertybi.R.layout.activity_home_app_repository_download);
      sKeys.put("layout/activity_home_app_repository_search_0", com.evlenor.propertybi.R.layout.activity_home_app_repository_search);
      sKeys.put("layout/activity_home_app_webview_0", com.evlenor.propertybi.R.layout.activity_home_app_webview);
      sKeys.put("layout/activity_home_honor_helper_0", com.evlenor.propertybi.R.layout.activity_home_honor_helper);
      sKeys.put("layout/activity_home_honor_main_0", com.evlenor.propertybi.R.layout.activity_home_honor_main);
      sKeys.put("layout/activity_home_message_main_0", com.evlenor.propertybi.R.layout.activity_home_message_main);
      sKeys.put("layout/activity_home_ranking_homemaking_helper_0", com.evlenor.propertybi.R.layout.activity_home_ranking_homemaking_helper);
      sKeys.put("layout/activity_home_ranking_service_online_choice_comm_0", com.evlenor.propertybi.R.layout.activity_home_ranking_service_online_choice_comm);
      sKeys.put("layout/activity_home_ranking_service_online_choice_condition_0", com.evlenor.propertybi.R.layout.activity_home_ranking_service_online_choice_condition);
      sKeys.put("layout/activity_home_ranking_service_online_choice_date_0", com.evlenor.propertybi.R.layout.activity_home_ranking_service_online_choice_date);
      sKeys.put("layout/activity_home_ranking_service_online_choice_key_0", com.evlenor.propertybi.R.layout.activity_home_ranking_service_online_choice_key);
      sKeys.put("layout/activity_home_ranking_service_online_h5_0", com.evlenor.propertybi.R.layout.activity_home_ranking_service_online_h5);
      // getLayoutId of layout/activity_main_0 returns R.layout.activity_main. That id looks up 23
      // in the outer table, whose case expects the same tag, so the two directions agree for this
      // layout.
      sKeys.put("layout/activity_main_0", com.evlenor.propertybi.R.layout.activity_main);
      sKeys.put("layout/activity_main_recomandation_detail_0", com.evlenor.propertybi.R.layout.activity_main_recomandation_detail);
      sKeys.put("layout/activity_main_splash_0", com.evlenor.propertybi.R.layout.activity_main_splash);
      sKeys.put("layout/activity_main_splash_intro_0", com.evlenor.propertybi.R.layout.activity_main_splash_intro);
      sKeys.put("layout/activity_mine_area_auth_apply_0", com.evlenor.propertybi.R.layout.activity_mine_area_auth_apply);
      sKeys.put("layout/activity_mine_area_auth_apply_department_0", com.evlenor.propertybi.R.layout.activity_mine_area_auth_apply_department);
      sKeys.put("layout/activity_mine_area_auth_apply_organ_0", com.evlenor.propertybi.R.layout.activity_mine_area_auth_apply_organ);
      sKeys.put("layout/activity_mine_area_auth_apply_project_0", com.evlenor.propertybi.R.layout.activity_mine_area_auth_apply_project);
      sKeys.put("layout/activity_mine_area_auth_choice_address_0", com.evlenor.propertybi.R.layout.activity_mine_area_auth_choice_address);
      sKeys.put("layout/activity_mine_area_auth_choice_job_search_0", com.evlenor.propertybi.R.layout.activity_mine_area_auth_choice_job_search);
      sKeys.put("layout/activity_mine_area_auth_company_0", com.evlenor.propertybi.R.layout.activity_mine_area_auth_company);
      sKeys.put("layout/activity_mine_area_auth_job_0", com.evlenor.propertybi.R.layout.activity_mine_area_auth_job);
      sKeys.put("layout/activity_mine_area_switch_main_0", com.evlenor.propertybi.R.layout.activity_mine_area_switch_main);
      sKeys.put("layout/activity_mine_area_switch_search_0", com.evlenor.propertybi.R.layout.activity_mine_area_switch_search);
      sKeys.put("layout/activity_mine_collection_0", com.evlenor.propertybi.R.layout.activity_mine_collection);
      sKeys.put("layout/activity_mine_feedback_0", com.evlenor.propertybi.R.layout.activity_mine_feedback);
      sKeys.put("layout/activity_mine_invitation_apply_details_0", com.evlenor.propertybi.R.layout.activity_mine_invitation_apply_details);
      sKeys.put("layout/activity_mine_invitation_apply_record_0", com.evlenor.propertybi.R.layout.activity_mine_invitation_apply_record);
      sKeys.put("layout/activity_mine_invitation_apply_refuse_0", com.evlenor.propertybi.R.layout.activity_mine_invitation_apply_refuse);
      sKeys.put("layout/activity_mine_invitation_colleague_0", com.evlenor.propertybi.R.layout.activity_mine_invitation_colleague);
      sKeys.put("layout/activity_mine_invitation_helper_0", com.evlenor.propertybi.R.layout.activity_mine_invitation_helper);
      sKeys.put("layout/activity_mine_invitation_qr_0", com.evlenor.propertybi.R.layout.activity_mine_invitation_qr);
      sKeys.put("layout/activity_mine_invitation_sms_0", com.evlenor.propertybi.R.layout.activity_mine_invitation_sms);
      sKeys.put("layout/activity_mine_invititaion_apply_members_0", com.evlenor.propertybi.R.layout.activity_mine_invititaion_apply_members);
      // HashMap matches whole keys, so layout/activity_mine_login_0 and the five longer login tags
      // below it are independent entries. A lookup for one never returns the id of another.
      sKeys.put("layout/activity_mine_login_0", com.evlenor.propertybi.R.layout.activity_mine_login);
      sKeys.put("layout/activity_mine_login_bgy_0", com.evlenor.propertybi.R.layout.activity_mine_login_bgy);
      sKeys.put("layout/activity_mine_login_onekey_remind_0", com.evlenor.propertybi.R.layout.activity_mine_login_onekey_remind);
      sKeys.put("layout/activity_mine_login_ranking_0", com.evlenor.propertybi.R.layout.activity_mine_login_ranking);
      sKeys.put("layout/activity_mine_login_remind_0", com.evlenor.propertybi.R.layout.activity_mine_login_remind);
      sKeys.put("layout/activity_mine_login_wechat_0", com.evlenor.propertybi.R.layout.activity_mine_login_wechat);
      sKeys.put("layout/activity_mine_medal_details_0", com.evlenor.propertybi.R.layout.activity_mine_medal_details);
      sKeys.put("layout/activity_mine_medal_main_0", com.evlenor.propertybi.R.layout.activity_mine_medal_main);
      sKeys.put("layout/activity_mine_medal_ranking_0", com.evlenor.propertybi.R.layout.activity_mine_medal_ranking);
      sKeys.put("layout/activity_mine_medal_ranking_details_0", com.evlenor.propertybi.R.layout.activity_mine_medal_ranking_details);
      sKeys.put("layout/activity_mine_personal_0", com.evlenor.propertybi.R.layout.activity_mine_personal);
      sKeys.put("layout/activity_mine_setting_0", com.evlenor.propertybi.R.layout.activity_mine_setting);
      sKeys.put("layout/activity_mine_setting_about_0", com.evlenor.propertybi.R.layout.activity_mine_setting_about);
      sKeys.put("layout/activity_mine_setting_binding_0", com.evlenor.propertybi.R.layout.activity_mine_setting_binding);
      sKeys.put("layout/activity_mine_setting_capyure_0", com.evlenor.propertybi.R.layout.activity_mine_setting_capyure);
      sKeys.put("layout/activity_mine_setting_un_binding_0", com.evlenor.propertybi.R.layout.activity_mine_setting_un_binding);
      sKeys.put("layout/activity_mine_setting_update_project_image_0", com.evlenor.propertybi.R.layout.activity_mine_setting_update_project_image);
      sKeys.put("layout/activity_mine_setting_update_recource_0", com.evlenor.propertybi.R.layout.activity_mine_setting_update_recource);
      sKeys.put("layout/activity_mine_team_correct_0", com.evlenor.propertybi.R.layout.activity_mine_team_correct);
      // The key is layout/activity_mine_team_details_activity_0. A lookup of
      // layout/activity_mine_team_details_0 finds nothing and makes getLayoutId return 0.
      sKeys.put("layout/activity_mine_team_details_activity_0", com.evlenor.propertybi.R.layout.activity_mine_team_details_activity);
      sKeys.put("layout/activity_mine_team_management_0", com.evlenor.propertybi.R.layout.activity_mine_team_management);
      sKeys.put("layout/activity_mine_team_member_0", com.evlenor.propertybi.R.layout.activity_mine_team_member);
      sKeys.put("layout/activity_mine_team_search_0", com.evlenor.propertybi.R.layout.activity_mine_team_search);
      sKeys.put("layout/activity_operate_operation_resource_info_details_0", com.evlenor.propertybi.R.layout.activity_operate_operation_resource_info_details);
      sKeys.put("layout/activity_operate_operation_resource_map_0", com.evlenor.propertybi.R.layout.activity_operate_operation_resource_map);
      sKeys.put("layout/activity_operate_schedule_add_0", com.evlenor.propertybi.R.layout.activity_operate_schedule_add);
      sKeys.put("layout/activity_operate_schedule_details_0", com.evlenor.propertybi.R.layout.activity_operate_schedule_details);
      sKeys.put("layout/activity_operate_schedule_main_0", com.evlenor.propertybi.R.layout.activity_operate_schedule_main);
      sKeys.put("layout/activity_operate_schedule_remind_0", com.evlenor.propertybi.R.layout.activity_operate_schedule_remind);
      // The bare task tag maps to R.layout.activity_operate_task. The 17 longer task tags that
      // follow are separate keys, each leading back to its own resource id.
      sKeys.put("layout/activity_operate_task_0", com.evlenor.propertybi.R.layout.activity_operate_task);
      sKeys.put("layout/activity_operate_task_add_0", com.evlenor.propertybi.R.layout.activity_operate_task_add);
      sKeys.put("layout/activity_operate_task_choice_team_0", com.evlenor.propertybi.R.layout.activity_operate_task_choice_team);
      sKeys.put("layout/activity_operate_task_choice_team_member_0", com.evlenor.propertybi.R.layout.activity_operate_task_choice_team_member);
      sKeys.put("layout/activity_operate_task_correlation_0", com.evlenor.propertybi.R.layout.activity_operate_task_correlation);
      sKeys.put("layout/activity_operate_task_detail_0", com.evlenor.propertybi.R.layout.activity_operate_task_detail);
      sKeys.put("layout/activity_operate_task_detail_reply_0", com.evlenor.propertybi.R.layout.activity_operate_task_detail_reply);
      sKeys.put("layout/activity_operate_task_detail_report_add_0", com.evlenor.propertybi.R.layout.activity_operate_task_detail_report_add);
      sKeys.put("layout/activity_operate_task_enddate_0", com.evlenor.propertybi.R.layout.activity_operate_task_enddate);
      sKeys.put("layout/activity_operate_task_executor_0", com.evlenor.propertybi.R.layout.activity_operate_task_executor);
      sKeys.put("layout/activity_operate_task_father_task_0", com.evlenor.propertybi.R.layout.activity_operate_task_father_task);
      sKeys.put("layout/activity_operate_task_label_0", com.evlenor.propertybi.R.layout.activity_operate_task_label);
      sKeys.put("layout/activity_operate_task_remind_0", com.evlenor.propertybi.R.layout.activity_operate_task_remind);
      sKeys.put("layout/activity_operate_task_remind_choice_0", com.evlenor.propertybi.R.layout.activity_operate_task_remind_choice);
      sKeys.put("layout/activity_operate_task_reminder_0", com.evlenor.propertybi.R.layout.activity_operate_task_reminder);
      sKeys.put("layout/activity_operate_task_reoprt_detail_0", com.evlenor.propertybi.R.layout.activity_operate_task_reoprt_detail);
      sKeys.put("layout/activity_operate_task_suggest_0", com.evlenor.propertybi.R.layout.activity_operate_task_suggest);
      sKeys.put("layout/activity_operate_task_update_label_0", com.evlenor.propertybi.R.layout.activity_operate_task_update_label);
      sKeys.put("layout/activity_report_index_detail_0", com.evlenor.propertybi.R.layout.activity_report_index_detail);
      sKeys.put("layout/activity_report_index_detail_helper_0", com.evlenor.propertybi.R.layout.activity_report_index_detail_helper);
      sKeys.put("layout/activity_report_operational_guideline_0", com.evlenor.propertybi.R.layout.activity_report_operational_guideline);
      sKeys.put("layout/activity_search_index_0", com.evlenor.propertybi.R.layout.activity_search_index);
      // Fragment tags use the same layout/ prefix and _0 ending as activity tags, so getLayoutId
      // needs no special handling for them.
      sKeys.put("layout/fragment_app_0", com.evlenor.propertybi.R.layout.fragment_app);
      sKeys.put("layout/fragment_home_main_0", com.evlenor.propertybi.R.layout.fragment_home_main);
      sKeys.put("layout/fragment_home_ranking_charge_rate_0", com.evlenor.propertybi.R.layout.fragment_home_ranking_charge_rate);
      sKeys.put("layout/fragment_home_ranking_collection_recovery_rate_0", com.evlenor.propertybi.R.layout.fragment_home_ranking_collection_recovery_rate);
      sKeys.put("layout/fragment_home_ranking_homemaking_0", com.evlenor.propertybi.R.layout.fragment_home_ranking_homemaking);
      sKeys.put("layout/fragment_home_ranking_ower_satisfaction_0", com.evlenor.propertybi.R.layout.fragment_home_ranking_ower_satisfaction);
      sKeys.put("layout/fragment_home_ranking_service_online_view_0", com.evlenor.propertybi.R.layout.fragment_home_ranking_service_online_view);
      sKeys.put("layout/fragment_home_ranking_theory_receivable_view_0", com.evlenor.propertybi.R.layout.fragment_home_ranking_theory_receivable_view);
      sKeys.put("layout/fragment_index_page_0", com.evlenor.propertybi.R.layout.fragment_index_page);
      sKeys.put("layout/fragment_mine_0", com.evlenor.propertybi.R.layout.fragment_mine);
      sKeys.put("layout/fragment_operate_main_0", com.evlenor.propertybi.R.layout.fragment_operate_main);
      sKeys.put("layout/fragment_operate_task_eliminate_view_0", com.evlenor.propertybi.R.layout.fragment_operate_task_eliminate_view);
      sKeys.put("layout/fragment_ranking_0", com.evlenor.propertybi.R.layout.fragment_ranking);
      sKeys.put("layout/fragment_recommend_0", com.evlenor.propertybi.R.layout.fragment_recommend);
      sKeys.put("layout/fragment_report_factory_0", com.evlenor.propertybi.R.layout.fragment_report_factory);
      sKeys.put("layout/fragment_report_index_0", com.evlenor.propertybi.R.layout.fragment_report_index);
      sKeys.put("layout/fragment_report_report_0", com.evlenor.propertybi.R.layout.fragment_report_report);
      sKeys.put("layout/fragment_subsribe_index_page_0", com.evlenor.propertybi.R.layout.fragment_subsribe_index_page);
      // The key starts with the folder prefix layout/ followed by the resource name
      // layout_error_view, so the word layout appears twice in the string.
      sKeys.put("layout/layout_error_view_0", com.evlenor.propertybi.R.layout.layout_error_view);
      sKeys.put("layout/layout_mine_team_management_header_0", com.evlenor.propertybi.R.layout.layout_mine_team_management_header);
      sKeys.put("layout/layout_record_audit_view_0", com.evlenor.propertybi.R.layout.layout_record_audit_view);
      sKeys.put("layout/layout_record_view_0", com.evlenor.propertybi.R.layout.layout_record_view);
      sKeys.put("layout/layout_selected_update_view_0", com.evlenor.propertybi.R.layout.layout_selected_update_view);
      // Last of the 121 entries, so each tag accepted in getDataBinder has exactly one key here.
      // An unknown tag, such as layout/top_view_1, still yields 0 from getLayoutId.
      sKeys.put("layout/top_view_0", com.evlenor.propertybi.R.layout.top_view);
    }
  }
}
