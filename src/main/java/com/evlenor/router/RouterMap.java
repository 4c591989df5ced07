/*
 * Holds the path strings that name the app's screens as public static final String constants, so
 * callers use a constant rather than retyping a path. Almost every value ends in an Activity or
 * Fragment class name. Every value starts with a slash and has slash-separated segments, and the
 * name prefix (MAIN_, OPERATE_, MINE_, HOME_) mostly matches the first segment. Each value is a
 * compile-time constant, so Java copies it into every class that reads it, and an edited value
 * reaches a caller only once that caller is recompiled. There is no state and there are no
 * methods; the class is a read-only table.
 */
package com.evlenor.router;

/**
 * @Description 路由地址
 */
public class RouterMap {

    /**
     * Unlike every other value, its first segment is "base" and its last segment is lower case
     * with an underscore rather than a class-style name. It must stay exactly as written, because
     * string paths match character for character.
     */
    public static final String JSON_SERVICE = "/base/json_service";

    /**
     * The splash and intro paths share the "/main/" first segment with MAIN_MAIN and
     * MAIN_RECOMANDATION_DETAIL.
     */
    public static final String MAIN_SPLASH = "/main/SplashActivity";
    public static final String MAIN_SPLASH_INTRO = "/main/IntroActivity";

    public static final String MAIN_MAIN = "/main/MainActivity";

    /**
     * The spelling "Recomandation" appears in both the constant name and the value, so anything
     * matching the raw string must use that exact spelling.
     */
    public static final String MAIN_RECOMANDATION_DETAIL = "/main/RecomandationDetailActivity";

    /**
     * The value ends in a Fragment name with only two segments, while the task, schedule and
     * operation paths below add a third segment, "task", "schedule" or "operation", under
     * "/operate/".
     */
    public static final String OPERATE_MAIN = "/operate/OperateFragment";

    /**
     * These five task screens all sit under "/operate/task/" and differ only in their last
     * segment.
     */
    public static final String OPERATE_TASK_MAIN = "/operate/task/TaskActivity";
    public static final String OPERATE_TASK_FATHER_TASK = "/operate/task/TaskFatherActivity";
    public static final String OPERATE_TASK_LABEL_UPDATE = "/operate/task/TaskUpdateLabelActivity";
    public static final String OPERATE_TASK_LABEL = "/operate/task/TaskLabelActivity";
    public static final String OPERATE_TASK_CORRELATION = "/operate/task/TaskCorrelationActivity";


    /**
     * There are six list-fragment paths, one for each variant named in the last segment:
     * my-create, follow, implement, not finished, finished and cancel. Each value is distinct, so
     * each addresses its own fragment.
     */
    public static final String OPERATE_TASK_CREATE_FRAGMENT = "/operate/task/TaskMyCreateFragment";
    public static final String OPERATE_TASK_FOLLOW_FRAGMENT = "/operate/task/TaskFollowFragment";
    public static final String OPERATE_TASK_IMPLEMENT_FRAGMENT = "/operate/task/TaskImplementFragment";
    public static final String OPERATE_TASK_NOT_FINISHED_FRAGMENT = "/operate/task/TaskNotFinishedFragment";
    public static final String OPERATE_TASK_FINISHED_FRAGMENT = "/operate/task/TaskFinishedFragment";
    public static final String OPERATE_TASK_CANCEL_FRAGMENT = "/operate/task/TaskCancelFragment";


    /**
     * The detail, suggest, reply and report-edit paths share the "/operate/task/" prefix with the
     * lists above. The constant names group them under DETAIL, but their values carry no such
     * grouping.
     */
    public static final String OPERATE_TASK_DETAIL = "/operate/task/TaskDetailActivity";
    public static final String OPERATE_TASK_DETAIL_SUGGEST = "/operate/task/TaskSuggestActivity";
    public static final String OPERATE_TASK_DETAIL_REPLY = "/operate/task/TaskDetailReplyActivity";
    public static final String OPERATE_TASK_DETAIL_REPORT_EDIT = "/operate/task/TaskDetailReportEditActivity";

    /**
     * Four father-task fragment paths cover the my-create, follow, implement and not-finished
     * variants. The extra space before the equals sign has no effect on the value.
     */
    public static final String OPERATE_TASK_FATHER_TASK_MY_CREATE  = "/operate/task/FatherTaskMyCreateFragment";
    public static final String OPERATE_TASK_FATHER_TASK_FOLLOW  = "/operate/task/FatherTaskFollowFragment";
    public static final String OPERATE_TASK_FATHER_TASK_IMPLEMENT  = "/operate/task/FatherTaskImplementFragment";
    public static final String OPERATE_TASK_FATHER_TASK_NOT_FINISHED  = "/operate/task/FatherTaskNotFinishedFragment";

    public static final String OPERATE_TASK_EXECUTOR = "/operate/task/TaskExecutorActivity";
    public static final String OPERATE_TASK_REMIND = "/operate/task/TaskRemindActivity";
    public static final String OPERATE_TASK_REMINDER = "/operate/task/TaskReminderActivity";
    /**
     * The constant says END_DATE, but the value's last segment reads "TaskEndDataActivity". Go by
     * the value when matching paths.
     */
    public static final String OPERATE_TASK_END_DATE = "/operate/task/TaskEndDataActivity";
    public static final String OPERATE_TASK_ADD = "/operate/task/TaskAddActivity";
    public static final String OPERATE_TASK_REMIND_CHOICE = "/operate/task/TaskRemindChoiceActivity";
    public static final String OPERATE_TASK_REPORT_DETAIL = "/operate/task/TaskReportDetailActivity";
    /**
     * The team-choice paths belong to the task group under "/operate/task/", separate from the
     * "/mine/team/" paths further down.
     */
    public static final String OPERATE_TASK_CHOICE_TEAM = "/operate/task/ChoiceTeamActivity";
    public static final String OPERATE_TASK_CHOICE_TEAM_SEARCH = "/operate/task/ChoiceTeamSearchActivity";
    public static final String OPERATE_TASK_CHOICE_TEAM_MEMBER = "/operate/task/ChoiceTeamMemberActivity";

    /**
     * The schedule paths take the middle segment "schedule", and the detail value ends in
     * "ScheduleDetailsActivity", with an s.
     */
    public static final String OPERATE_SCHEDULE_MAIN = "/operate/schedule/ScheduleMainActivity";
    public static final String OPERATE_SCHEDULE_DETAIL = "/operate/schedule/ScheduleDetailsActivity";
    public static final String OPERATE_SCHEDULE_REMIND = "/operate/schedule/ScheduleRemindActivity";
    public static final String OPERATE_SCHEDULE_ADD = "/operate/schedule/ScheduleAddActivity";

    public static final String OPERATE_OPERATION_RESOURCE_MAP = "/operate/operation/ResourceMapActivity";
    /**
     * The constant says RESOURCE_DETAIL, but its value ends in "RegionalDetailActivity". Searches
     * by class name should use the value.
     */
    public static final String OPERATE_OPERATION_RESOURCE_DETAIL = "/operate/operation/RegionalDetailActivity";
    public static final String OPERATE_OPERATION_OPERATION_DETAIL = "/operate/operation/OperatingDetailActivity";

    /**
     * The settings paths sit under "/mine/setting/", with "setting" in the singular.
     */
    public static final String MINE_SETTING_MAIN = "/mine/setting/SettingActivity";
    public static final String MINE_SETTING_BIND_QR = "/mine/setting/BindingQrActivity";
    public static final String MINE_SETTING_UNBIND_QR = "/mine/setting/UnBindingQRActivity";
    /**
     * The value reads "ChoicePrejectImageActivity" under "/mine/setting/". It is a separate path
     * from MINE_TEAM_CORRECT_PROJECT_IMAGE_SEARCH, which sits under "/mine/team/".
     */
    public static final String MINE_SETTING_CORRECT_PROJECT_IMAGE = "/mine/setting/ChoicePrejectImageActivity";
    public static final String MINE_SETTING_CAPTURE = "/mine/setting/CaptureActivity";
    public static final String MINE_SETTING_ABOUT = "/mine/setting/AboutActivity";
    public static final String MINE_SETTING_UPDATER_RESOURCE = "/mine/setting/UpdateResourceActivity";

    /**
     * The value ends in "SwitchActivity", so the word "area" appears only in the middle segment
     * and in the constant name.
     */
    public static final String MINE_AREA_MAIN = "/mine/area/SwitchActivity";
    public static final String MINE_AREA_SEARCH = "/mine/area/SwitchSearchActivity";

    /**
     * The MINE_AREA_AUTH_ constants also live under "/mine/area/", so the AUTH part exists only in
     * the Java names. Their values begin with Apply, Choice or Company.
     */
    public static final String MINE_AREA_AUTH_MAIN = "/mine/area/ApplyActivity";
    public static final String MINE_AREA_AUTH_PROJECT = "/mine/area/ApplyProjectActivity";
    public static final String MINE_AREA_AUTH_ADDRESS = "/mine/area/ChoiceAddressActivity";
    public static final String MINE_AREA_AUTH_RECORD = "/mine/area/ApplyRecordActivity";
    public static final String MINE_AREA_AUTH_COMPANY = "/mine/area/CompanyActivity";
    public static final String MINE_AREA_AUTH_DEPARTMENT_JOBS = "/mine/area/ChoiceDepartmentJobActivity";
    public static final String MINE_AREA_AUTH_JOBS = "/mine/area/ChoiceJobActivity";
    public static final String MINE_AREA_AUTH_DEPARTMENT = "/mine/area/ApplyDepartmentActivity";
    public static final String MINE_AREA_AUTH_ORGAN = "/mine/area/ApplyOrganActivity";
    public static final String MINE_AREA_AUTH_SEARCH_ORGAN = "/mine/area/ChoiceOrganSearchActivity";
    public static final String MINE_AREA_AUTH_SEARCH_PROJECT = "/mine/area/ChoiceProjectSearchActivity";
    public static final String MINE_AREA_AUTH_SEARCH_DEPARTMENT_JOBS = "/mine/area/ChoiceDepartmentJobSearchActivity";
    public static final String MINE_AREA_AUTH_SEARCH_JOBS = "/mine/area/ChoiceJobSearchActivity";
    public static final String MINE_AREA_AUTH_SEARCH_DEPARTMENT = "/mine/area/ChoiceDepartmentSearchActivity";

    /**
     * The three login paths share "/mine/login/" and differ only in their last segment.
     */
    public static final String MINE_LOGIN_BGY = "/mine/login/BgyLoginActivity";
    public static final String MINE_LOGIN_WECHAT = "/mine/login/LoginWechatActivity";
    public static final String MINE_LOGIN_MAIN = "/mine/login/LoginActivity";

    /**
     * MINE_FEEDBACK_MAIN uses the "/mine/collection/" middle segment, the same one as
     * MINE_COLLECTION_MAIN, not a segment of its own.
     */
    public static final String MINE_FEEDBACK_MAIN = "/mine/collection/FeedbackActivity";
    public static final String MINE_COLLECTION_MAIN = "/mine/collection/CollectionActivity";

    /**
     * The invitation paths all sit under "/mine/invitation/". The extra spaces before some equals
     * signs do not change the values.
     */
    public static final String MINE_INVITATION_APPLY_DETAIL = "/mine/invitation/ApplyMemberDetailsActivity";
    public static final String MINE_INVITATION_APPLY_REFUSE = "/mine/invitation/ApplyRefuseActivity";
    public static final String MINE_INVITATION_MESSAGE_APPLY  = "/mine/invitation/MessageApplyActivity";
    public static final String MINE_INVITATION_APPLY  = "/mine/invitation/ApplyMembersActivity";
    public static final String MINE_INVITATION_HELP = "/mine/invitation/InvitationHelperActivity";
    public static final String MINE_INVITATION_MAIN  = "/mine/invitation/InvitationColleagueActivity";
    public static final String MINE_INVITATION_QR  = "/mine/invitation/InvitationQrActivity";
    public static final String MINE_INVITATION_SMS = "/mine/invitation/InvitationSmsActivity";

    /**
     * The team paths sit under "/mine/team/", and the correct-address value begins with
     * "ChoiceCorrectAddr".
     */
    public static final String MINE_TEAM_SEARCH = "/mine/team/TeamSearchActivity";
    public static final String MINE_TEAM_DETAILS = "/mine/team/TeamDetailsActivity";
    public static final String MINE_TEAM_CORRECT = "/mine/team/CorrectActivity";
    public static final String MINE_TEAM_CORRECT_ADDRESS = "/mine/team/ChoiceCorrectAddrActivity";
    public static final String MINE_TEAM_MEMBER = "/mine/team/TeamMemberActivity";
    public static final String MINE_TEAM_ORGANIZATION = "/mine/team/TeamOrganizationActivity";
    public static final String MINE_TEAM_CORRECT_PROJECT_IMAGE_SEARCH = "/mine/team/ChoiceProjectImageSearchActivity";

    /**
     * The medal paths share "/mine/medal/", and the two detail values end in "DetailsActivity",
     * with an s.
     */
    public static final String MINE_MEDAL_DETAIL = "/mine/medal/MedalDetailsActivity";
    public static final String MINE_MEDAL_MAIN = "/mine/medal/MedalActivity";
    public static final String MINE_MEDAL_RANKING = "/mine/medal/MedalRankingActivity";
    public static final String MINE_MEDAL_RANKING_DETAIL = "/mine/medal/MedalRankingDetailsActivity";


    /**
     * These two paths have only two segments, sitting directly under "/mine/" with no middle
     * segment, unlike the three-segment mine paths around them.
     */
    public static final String MINE_FRAGMENT = "/mine/MyFragment";
    public static final String MINE_PERSON = "/mine/PersonalActivity";

    /**
     * The login-ranking paths use "/mine/ranking/". They are distinct strings from the
     * "/home/ranking/" paths further down.
     */
    public static final String MINE_LOGIN_RANKING_MAIN = "/mine/ranking/LoginRankingActivity";
    public static final String MINE_LOGIN_RANKING_REMIND = "/mine/ranking/LoginRemindActivity";
    public static final String MINE_LOGIN_RANKING_ONEKEY_REMIND = "/mine/ranking/LoginOneKeyRemindActivity";



    public static final String HOME_MESSAGE_MAIN = "/home/message/MessageActivity";


    /**
     * Of the two fragment paths here, the first has "home" as its first segment and "app" as its
     * middle segment.
     */
    public static final String HOME_MAIN_FRAGMENT = "/home/app/HomeNewFragment";
    /**
     * Although the name starts with HOME_, this value's first segment is "report", not "home".
     */
    public static final String HOME_REPORT_FRAGMENT = "/report/app/ReportFactoryFragment";

    /**
     * The three web-view and login paths share "/home/app/" with the repository, base-case and bip
     * groups that follow.
     */
    public static final String HOME_APP_WEB_VIEW = "/home/app/WebViewActivity";
    public static final String HOME_APP_BXT_LOGIN = "/home/app/BxtLoginActivity";
    public static final String HOME_APP_BXT_WEB_VIEW = "/home/app/BxtWebViewActivity";

    /**
     * The download value's last segment is shortened to "RepDownloadActivity", while its
     * neighbours spell out "Repository".
     */
    public static final String HOME_APP_REPOSITORY_MAIN = "/home/app/RepositoryActivity";
    public static final String HOME_APP_REPOSITORY_DETAIL = "/home/app/RepositoryDetailsActivity";
    public static final String HOME_APP_REPOSITORY_DOWNLOAD = "/home/app/RepDownloadActivity";
    public static final String HOME_APP_REPOSITORY_SEARCH = "/home/app/RepositorySearchActivity";

    public static final String HOME_APP_BASE_CASE_MAIN = "/home/app/BaseCaseActivity";
    public static final String HOME_APP_BASE_CASE_SEARCH = "/home/app/BaseCaseSearchActivity";
    public static final String HOME_APP_BASE_CASE_DETAILS = "/home/app/BaseCaseDetailsActivity";

    public static final String HOME_APP_BIP_MAIN = "/home/app/BipActivity";
    public static final String HOME_APP_BIP_SEARCH = "/home/app/BipSearchActivity";
    public static final String HOME_APP_BIP_BINDING = "/home/app/BipBindingActivity";

    /**
     * The honor paths take their own "honor" middle segment rather than "app".
     */
    public static final String HOME_HONOR_MAIN = "/home/honor/HonorActivity";
    public static final String HOME_HONOR_HELPER = "/home/honor/HonorHelperActivity";

    /**
     * There are seven ranking fragment paths. HOME_RANKING_MARKING points to "HomemakingFragment",
     * which the constant name does not spell out.
     */
    public static final String HOME_RANKING_MARKING = "/home/ranking/HomemakingFragment";
    public static final String HOME_RANKING_CHARGE_RATE = "/home/ranking/ChargeRateFragment";
    public static final String HOME_RANKING_THEORY_RECEIVABLE = "/home/ranking/TheoryReceivableFragment";
    public static final String HOME_RANKING_RECOVERY_RATE = "/home/ranking/RecoveryRateFragment";
    public static final String HOME_RANKING_COLLECTION_RATE = "/home/ranking/CollectionRateFragment";
    public static final String HOME_RANKING_OWNER_SATISFACTION = "/home/ranking/OwnerSatisfactionFragment";
    public static final String HOME_RANKING_SERVICE_ONLINE = "/home/ranking/ServiceOnlineFragment";

    /**
     * The four condition, community, key and data choice screens all begin with "ServiceOnline" in
     * their last segment.
     */
    public static final String HOME_RANKING_SERVICE_CHOICE_CONDITION = "/home/ranking/ServiceOnlineConditionActivity";
    public static final String HOME_RANKING_SERVICE_CHOICE_COMM = "/home/ranking/ServiceOnlineChoiceCommActivity";
    public static final String HOME_RANKING_SERVICE_CHOICE_KEY = "/home/ranking/ServiceOnlineChoiceKeyActivity";
    public static final String HOME_RANKING_SERVICE_CHOICE_DATA = "/home/ranking/ServiceOnlineChoiceDataActivity";

    public static final String HOME_RANKING_SERVICE_ONLINE_H5 = "/home/ranking/ServiceOnlineH5Activity";
    public static final String HOME_RANKING_HOME_MAKING_HELPER = "/home/ranking/HomeMakingHelperActivity";
    /**
     * The middle segment is "AI" in capitals, unlike the lower-case segments elsewhere. Java
     * string equality is case sensitive, so "/home/ai/AiRobotActivity" would be a different path.
     */
    public static final String HOME_RANKING_HOME_AI_ROBOT_MAIN = "/home/AI/AiRobotActivity";
}
