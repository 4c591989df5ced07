/*
 * Builds, once at class load, every backend and H5 page address the app uses as static strings.
 * The static block first picks a REST base and an H5 base from the build's HTTP_ENV value and then
 * lets JVM system properties replace either one. Only after that do the field initializers below
 * join each base to a relative path. Java runs static initializers in textual order, so the block
 * must stay above the first field that reads SERVER_ADDRESS or H5_SERVER_ADDRESS. The public
 * non-final fields at the top can be read and reassigned by any caller.
 */
package com.base.model;

import com.evlenor.propertybi.BuildConfig;

public class Constants {
    /**
     * Public and non-final, but every H5 address below copies its value during class
     * initialization. Assigning a new value later changes only code that reads this field
     * directly, not the derived *_url fields.
     */
    public static String H5_SERVER_ADDRESS;
    /**
     * Has no initializer, so it holds null until the static block runs. A field placed above the
     * block that read it would get the text "null" prepended, for example
     * "nulluser/login/verificationCode".
     */
    private static String SERVER_ADDRESS;

    /**
     * These four hold test values and are set before the static block runs, because they come
     * earlier in the file. Only the default branch replaces them, so builds with HTTP_ENV 0, 1 or
     * 3 keep exactly these values.
     */
    public static String DATA_COLLECTION_SERVER_HOST = "https://collect-test.app.example";
    public static String DATA_SOURCE_ID = "YOUR_TEST_DATA_SOURCE_ID";
    public static String PROJECT_ID = "YOUR_TEST_PROJECT_ID";
    public static  String URL_SCHEME = "growing.YOUR_TEST_URL_SCHEME";//URI Scheme，用于唤醒 app

    // 根据构建环境选择服务器地址，必须在下面的接口地址初始化之前执行
    static {
        // Only 0, 1 and 3 have their own branch. Any other value, including 2 or a negative
        // number, falls through to the default branch.
        switch (BuildConfig.HTTP_ENV) {
            case 0:
                SERVER_ADDRESS = "http://api-dev.app.example:50080/";
                H5_SERVER_ADDRESS = "http://h5-dev.app.example:50081/#/";
                break;
            case 1:
                SERVER_ADDRESS = "https://api-test.app.example:21084/";
                H5_SERVER_ADDRESS = "https://h5-test.app.example:21086/#/";
                break;
            case 3:
                SERVER_ADDRESS = "https://gray.app.example/backend/api/1.0/";
                H5_SERVER_ADDRESS = "https://gray.app.example/frontend/h5/1.0/#/";
                break;
            default:
                SERVER_ADDRESS = "https://prod.app.example/backend/api/1.0/";
                H5_SERVER_ADDRESS = "https://prod.app.example/frontend/h5/1.0/#/";
                // Unlike the other branches, this one also switches the data collection host, data
                // source, project and URL scheme away from the test values set above.
                DATA_COLLECTION_SERVER_HOST = "https://collector.app.example";
                DATA_SOURCE_ID = "YOUR_DATA_SOURCE_ID";
                PROJECT_ID = "YOUR_PROJECT_ID";
                URL_SCHEME = "growing.YOUR_URL_SCHEME";
                break;
        }
        // The same setting as HttpApiParams': points the app at another server, such as the
        // backend stand-in on this machine.
        SERVER_ADDRESS = System.getProperty("propertybi.server", SERVER_ADDRESS);
        H5_SERVER_ADDRESS = System.getProperty("propertybi.h5", H5_SERVER_ADDRESS);
    }

    public final static String login = SERVER_ADDRESS + "user/login/verificationCode";
    public final static String wechatLogin = SERVER_ADDRESS + "user/login/wechat";
    public final static String bangdingWechat = SERVER_ADDRESS + "user/binding/wechat";
    /**
     * Several later fields extend this same "user/organizings" path. Each one is a full literal,
     * so changing this path does not change those fields.
     */
    public final static String user = SERVER_ADDRESS + "user/organizings";
    public final static String SEND_SMS = SERVER_ADDRESS + "verification/code";
    public final static String authorization = SERVER_ADDRESS + "propose";
    /**
     * Resolves to the same string as MY_TEAM_ORGANS further down, since both append "organs" to
     * the same base.
     */
    public static final String ORGANS = SERVER_ADDRESS + "organs";
    public final static String JOBS = SERVER_ADDRESS + "jobs";
    public final static String MY_COORPERATION = SERVER_ADDRESS + "user/cooperations";
    public final static String RECOMMEND_URL = SERVER_ADDRESS + "scenes";
    public final static String SATISFACTIONRNKING_URL = SERVER_ADDRESS + "ranking/satisfaction";
    public final static String AVALIBLEMONTH_URL = SERVER_ADDRESS + "ranking/satisfaction/default/privilege";
    public final static String RECOVERYRATE_URL = SERVER_ADDRESS + "ranking/organ";
    public final static String HOME_MAKING_UNIT_URL = SERVER_ADDRESS + "ranking/community/n/housekeepingRanking";
    public final static String theoryReceivable_ranking_URL = SERVER_ADDRESS + "theoryReceivable/ranking";
    public final static String theoryReceivable_details_URL = SERVER_ADDRESS + "theoryReceivable/details";
    public final static String HOME_RANKING_TABS_URL = SERVER_ADDRESS + "ranking/tabs";
    public final static String service_online_list_URL = SERVER_ADDRESS + "online/service/ranking";
    public final static String service_online_types_URL = SERVER_ADDRESS + "online/service/rate/types";

    public final static String BANNER_URL = SERVER_ADDRESS + "banner";
    public final static String REPOSTITORY_OUTPAGE_TYPE = SERVER_ADDRESS + "knowledge/get/outpage/type";
    public final static String KNOWLEDGE_MENU_LIST = SERVER_ADDRESS + "knowledge/menu/list";
    public final static String BXT_TOKEN_URL = SERVER_ADDRESS + "bxt/get/token";
    public final static String BXT_LOGIN_URL = SERVER_ADDRESS + "bxt/login";
    public final static String BXT_SMS_URL = SERVER_ADDRESS + "bxt/get/smsCode";
    public final static String REPOSTITORY_GET_FILE_LIST = SERVER_ADDRESS + "knowledge/getOfficeList";
    public final static String REPOSTITORY_SEARCH_URL = SERVER_ADDRESS + "knowledge/search";
    public final static String SCREENSHOT_URL = SERVER_ADDRESS + "knowledge/screenshot";
    public final static String REPOSTITORY_DETAILS_URL = SERVER_ADDRESS + "knowledge/get/officeFile";
    public final static String KNOWLEDGE_MENU_CLICK = SERVER_ADDRESS + "knowledge/menu/click";
    //营销报备接口
    public final static String SHEDUL_LIST = SERVER_ADDRESS + "events/getEventsByDay";
    /**
     * The schedule endpoints all sit under "events/" and differ only in the final segment.
     */
    public final static String SHEDUL_EVENTDATEBY = SERVER_ADDRESS + "events/getEventsDateByUserId";
    public final static String ADD_SHEDUL = SERVER_ADDRESS + "events/addEvent";
    public final static String UPDATE_SHEDUL = SERVER_ADDRESS + "events/editEvent";
    public final static String DELETE_SHEDUL = SERVER_ADDRESS + "events/cancelEvents";
    public final static String SHEDUL_DETAILS = SERVER_ADDRESS + "events/getEventsDetail";
    //任务中心接口
    public final static String TASK_LIST = SERVER_ADDRESS + "task/getTasks";
    /**
     * These older task endpoints use the "task/" prefix, as does the newer task block further
     * down. The paths are distinct strings, for example "task/getTasks" here versus "task/list"
     * there.
     */
    public final static String ADD_TASK = SERVER_ADDRESS + "task/createTask";
    public final static String MODIFY_TASK = SERVER_ADDRESS + "task/modifyTask";
    public final static String TASK_DETAILS = SERVER_ADDRESS + "task/getOneTasks";
    public final static String TASK_REPLY = SERVER_ADDRESS + "task/getReply";
    public final static String ADD_REPLY = SERVER_ADDRESS + "task/addReply";
    public final static String TASK_CANCEL = SERVER_ADDRESS + "task/cancelTask";
    public final static String TASK_CORRELATION = SERVER_ADDRESS + "task/getCCList";
    public final static String TASK_PROCHECK = SERVER_ADDRESS + "task/markTaskToDone";
    //邀请注册
    public final static String MY_INVITER = SERVER_ADDRESS + "invite/getMyInviter";
    public final static String INVITER_Wechat = SERVER_ADDRESS + "invite/wechat";
    public final static String PROPOSER_COUNT = SERVER_ADDRESS + "invite/proposerCount";
    public final static String COUNTRY_RANKDING = SERVER_ADDRESS + "invite/getCountryRanking";
    public final static String SEND_INVITATIONSMS = SERVER_ADDRESS + "invite/massage";
    public final static String APPLY_MEMBER_LIST = SERVER_ADDRESS + "invite/proposers";
    public final static String INVITE_AUDIT = SERVER_ADDRESS + "invite/audit";
    public final static String INVITE_AUDIT_EDIT = SERVER_ADDRESS + "invite/audit/edit";
    //收藏接口
    public final static String ADD_COLLECT = SERVER_ADDRESS + "collection/addCollect";
    public final static String CANCEL_COLLECT = SERVER_ADDRESS + "collection/cancelCollect";
    public final static String COLLECT_LIST = SERVER_ADDRESS + "collection/getCollectionListByUserId";
    //我的团队接口
    public final static String MY_TEAM_ORGANS = SERVER_ADDRESS + "organs";
    /**
     * "accounts/organ" is a prefix of ORGAN_MEMBER's path, but the two fields are separate
     * addresses, not one built from the other.
     */
    public final static String MY_TEAM_ORGAN_MEMBER = SERVER_ADDRESS + "accounts/organ";
    public final static String MY_TEAM_ACCOINTS = SERVER_ADDRESS + "accounts";
    public final static String ORGAN_MEMBER = SERVER_ADDRESS + "accounts/organ/member";
    public final static String MY_TEAM = SERVER_ADDRESS + "organs/team";
    public final static String CHOICE_SHORTCUT = SERVER_ADDRESS + "accounts/shortcut";
    /**
     * Resolves to the same URL as DELETE_MEMBER on the next line. The address alone does not tell
     * the two uses apart.
     */
    public final static String TEAM_MEMBER_DETAILS = SERVER_ADDRESS + "account";
    public final static String DELETE_MEMBER = SERVER_ADDRESS + "account";
    //AI语音
    public final static String SPEECH_List = SERVER_ADDRESS + "ai/speech";
    public final static String SPEECH_V2 = SERVER_ADDRESS + "ai/ask";
    public final static String SPEECH_navigator = SERVER_ADDRESS + "ai/ask/navigator";
    public final static String SPEECH_EXAMPLE = SERVER_ADDRESS + "ai/ask/example";
    //消息中心接口
    public final static String MESSAGE_LIST = SERVER_ADDRESS + "messagelist/getMessages";
    public final static String MESSAGE_ALL_READ = SERVER_ADDRESS + "messagelist/updateAllStatus";
    public final static String MESSAGE_UNREAD_COUNT = SERVER_ADDRESS + "messagelist/unReadMessage";
    public final static String MESSAGE_ISREAD = SERVER_ADDRESS + "messagelist/update";
    //信息中心接口
    public final static String HEADQUART_LIST = SERVER_ADDRESS + "bip/list/docs";
    public final static String CATEGORY_LIST = SERVER_ADDRESS + "bip/category";
    public final static String HEADQUART_DETAILS = SERVER_ADDRESS + "bip/search";
    public final static String BIP_BINDING = SERVER_ADDRESS + "bip/account";
    public final static String BIP_LOGIN = SERVER_ADDRESS + "bip/login";
    public final static String KNOWLEDGE_BIP_LOGIN = SERVER_ADDRESS + "knowledge/bip/bind";
    //意见反馈接口
    public final static String UPLOAD_IMG = SERVER_ADDRESS + "task/uploadImages";
    /**
     * Sits under the feedback heading together with UPLOAD_IMG above. UPLOAD_IMG's path is under
     * "task/", not "feedback/".
     */
    public final static String ADD_FEEDBACK = SERVER_ADDRESS + "feedback/add";
    //版本更新
    public static final String version = SERVER_ADDRESS + "version/latest";
    //头像更新
    public static final String UPDATEPHOTE = SERVER_ADDRESS + "user/upload/customerPhoto";
    //更新项目图片
    public static final String UPDATE_PROJECTPHOTO = SERVER_ADDRESS + "projectphoto/update";
    //获取该项目图片
    public static final String GET_PROJECT_PHOTE = SERVER_ADDRESS + "projectphoto/view";
    //勋章接口
    public final static String GET_MEDALBRIEF_URL = SERVER_ADDRESS+"medal/brief";
    /**
     * The medal endpoints share the "medal/" prefix. GET_MEDALDERAILS_URL extends the list path
     * with "/item".
     */
    public final static String GET_MEDALLIST_URL = SERVER_ADDRESS+"medal/list";
    public final static String GET_MEDALDERAILS_URL = SERVER_ADDRESS+"medal/list/item";
    public final static String GET_MEDALRANKING_URL = SERVER_ADDRESS+"medal/ranking";
    public final static String GET_MEDALRANKIN_DETAILS_URL = SERVER_ADDRESS+"medal/ranking/personal/details";
    public final static String GET_MEDALCHECK_URL = SERVER_ADDRESS+"medal/receive/check";

    /**
     * A different path from LOGOUT_STATUS__URL further down, which uses "logout/status" rather
     * than "user/logout".
     */
    public static final String login_out= SERVER_ADDRESS+"user/logout";

    //kpi
    public final static String KPI_SCORE_URL = SERVER_ADDRESS+"kpi/score";
    public final static String KPI_QuarterList_URL =SERVER_ADDRESS+"kpi/quarterList";
    /**
     * Just the bare "kpi" segment, which is also the first segment of the two paths above it.
     */
    public final static String KPI_DETAILS_URL =SERVER_ADDRESS+"kpi";
    //登录排行
    public final static String LOGIN_RABKING_URL =SERVER_ADDRESS+"user/login/ranking";
    public final static String LOGIN_RABKING_BRIEF_URL =SERVER_ADDRESS+"user/login/ranking/brief";
    /**
     * The login ranking paths share the "user/login/" prefix with the login endpoint at the top of
     * the list.
     */
    public final static String LOGIN_RABKING_SELF_URL =SERVER_ADDRESS+"user/login/selfRanking";
    public final static String LOGIN_RABKING_REMIND_URL =SERVER_ADDRESS+"user/login/remind";
    public final static String LOGIN_RABKING_REMIND__NUMBERS_URL =SERVER_ADDRESS+"user/login/remind/numbers";
    public final static String LOGIN_RABKING_REMIND__ALL_URL =SERVER_ADDRESS+"user/login/remind/all";
    //启动屏相关
    public final static String BASE_SCREENSHOT_URL = SERVER_ADDRESS+"screenshot/record";
    /**
     * BASE_AD_URL and BASE_AD_CLICK_URL use different path prefixes, "home/ad" and
     * "home/record/ad".
     */
    public final static String BASE_AD_URL = SERVER_ADDRESS+"home/ad";
    public final static String BASE_AD_CLICK_URL = SERVER_ADDRESS+"home/record/ad";

    public final static String LOGOUT_STATUS__URL = SERVER_ADDRESS+"logout/status";
    public final static String ORGANIZINGS_LIST__URL = SERVER_ADDRESS+"user/organizings/list";
    public final static String ORGANIZINGS_LIST__SEARCH = SERVER_ADDRESS+"user/organizings/list/search";
    public final static String ORGANIZINGS_CHANGE__URL = SERVER_ADDRESS+"user/organizings/change";

    public final static String MESSAGE_APPLY__URL = SERVER_ADDRESS+"propose/details";
    public final static String APPLY_RECORD_LIST = SERVER_ADDRESS+"invite/apply/records";
    /**
     * Another path under "user/organizings/list"; ORGANIZINGS_LIST__SEARCH and this field differ
     * only in their last segment.
     */
    public final static String MULTIORGANIZATION_LIST= SERVER_ADDRESS+"user/organizings/list/query";


    // 服务在线
    public final static String service_online_comm_list = SERVER_ADDRESS+"organs/organComms";
    /**
     * The service online endpoints are spread across "organs/", "online/service/" and the ranking
     * paths declared earlier.
     */
    public final static String service_online_key_list = SERVER_ADDRESS+"online/service/bus/types";
    //邀请注册小管家
    public final static String HOME_HONOR_URL = SERVER_ADDRESS+"honor/roll/brief";
    public final static String HONOR_TOP_URL = SERVER_ADDRESS+"honor/roll/tabs";
    /**
     * The two top-three paths differ from HONOR_ORGAN_RANKING_URL and HONOR_PERSON_RANKING_URL
     * only by the "/top/three" suffix.
     */
    public final static String HONOR_TOP_ORGAN_RANKING_URL = SERVER_ADDRESS+"honor/roll/organ/top/three";
    public final static String HONOR_TOP_PERSON_RANKING_URL = SERVER_ADDRESS+"honor/roll/person/top/three";
    public final static String HONOR_ORGAN_RANKING_URL = SERVER_ADDRESS+"honor/roll/organ";
    public final static String HONOR_PERSON_RANKING_URL = SERVER_ADDRESS+"honor/roll/person";
    // 扫码绑定小管家
    public final static String ZXING_BANDING_STATUS_URL = SERVER_ADDRESS+"user/bind/phoenixElves/check";
    /**
     * The bind path is the check path without its "/check" suffix. Unbinding uses the
     * "user/unbind/" prefix instead.
     */
    public final static String ZXING_UNBANDING_STATUS_URL = SERVER_ADDRESS+"user/unbind/phoenixElves";
    public final static String ZXING_BANDING_ELVES_URL = SERVER_ADDRESS+"user/bind/phoenixElves";



    //--------新的任务中心接口
    //任务列表
    public final static String task_list = SERVER_ADDRESS+"task/list";
    //上传图片/语音
    public final static String task_upload_media = SERVER_ADDRESS+"task/upload/media";
    //得到提醒规则
    public final static String task_rule = SERVER_ADDRESS+"task/remind/setting/rule";
    //默认标签列表
    public final static String task_label_default = SERVER_ADDRESS+"task/label/list/default";
    //标签列表
    public final static String task_label_list = SERVER_ADDRESS+"task/label/list";
    //任务详情
    public final static String task_detail = SERVER_ADDRESS+"task/details";
    //任务回复列表
    public final static String task_reply_list = SERVER_ADDRESS+"task/reply/list";
    //任务历史列表
    public final static String task_history_list = SERVER_ADDRESS+"task/history/list";
    // 添加回复
    public final static String task_reply_add = SERVER_ADDRESS+"task/reply/add";
    // 创建标签
    public final static String task_label_create = SERVER_ADDRESS+"task/label/create";
    // 修改标签
    public final static String task_label_update = SERVER_ADDRESS+"task/label/update";
    // 删除标签
    public final static String task_label_deleta = SERVER_ADDRESS+"task/label/delete";
    // 创建任务
    public final static String task_add = SERVER_ADDRESS+"task/create";
    // 完成任务提示
    public final static String task_done_tips = SERVER_ADDRESS+"task/mark/done/tips";
    // 完成任务
    public final static String task_done = SERVER_ADDRESS+"task/mark/done";
    // 执行任务提醒所有人
    public final static String task_send_remind_all = SERVER_ADDRESS+"task/executors/send/remind/all";
    // 执行任务提醒 个人
    public final static String task_send_remind = SERVER_ADDRESS+"task/executors/send/remind";
    // 取消任务提示
    public final static String task_cancel_tip= SERVER_ADDRESS+"task/cancel/tips";
    // 取消任务
    public final static String task_cancel= SERVER_ADDRESS+"task/cancel";
    // 修改任务
    public final static String task_update= SERVER_ADDRESS+"task/update";
    // 父任务列表
    public final static String task_father_list= SERVER_ADDRESS+"task/list/select";

    //营销
    public final static String  RESOURCEINFO_SUMMARY=SERVER_ADDRESS+"resource/resourceInfoSummary";
    /**
     * Like the rest of this block, built from SERVER_ADDRESS, not the H5 base.
     */
    public final static String  RESOURCEINFO_LIST=SERVER_ADDRESS+"resource/resourceInfoDetails";
    public final static String  RESOURCE_DETAILS_LIST=SERVER_ADDRESS+"resource/details";

    //投放列表
    public final static String  OPERATING_LIST=SERVER_ADDRESS+"operating/list";

     /**
     * H5
     */
     public final static String operating_url=H5_SERVER_ADDRESS+"operating";
     public final static String operatingIndex_url=H5_SERVER_ADDRESS+"operatingIndex";
     public final static String unpaid_url=H5_SERVER_ADDRESS+"opunpaid";
     public final static String operatingOpQuota_url=H5_SERVER_ADDRESS+"opQuota";
     public final static String operatingOpRevenue_url=H5_SERVER_ADDRESS+"opRevenue";
     public final static String operatingOpParkSpaces_url=H5_SERVER_ADDRESS+"opParkSpaces";

     public final static String satisfaction_url=H5_SERVER_ADDRESS+"satisfaction";
     /**
      * The route segment is "xyzmydIndex", not the field name. Search by the string when matching
      * it to an H5 route.
      */
     public final static String satisfactionIndex_url=H5_SERVER_ADDRESS+"xyzmydIndex";
     public final static String satisfactionDetail_url=H5_SERVER_ADDRESS+"satisfactionDetail";

     public final static String orderIndex_url=H5_SERVER_ADDRESS+"orderIndex";
     public final static String commDetail_url=H5_SERVER_ADDRESS+"commDetail";
     public final static String orderDetail_url=H5_SERVER_ADDRESS+"orderDetail";
     public final static String order_url=H5_SERVER_ADDRESS+"order";

     public final static String quality_url=H5_SERVER_ADDRESS+"quality";
     public final static String qualityIndex_url=H5_SERVER_ADDRESS+"qualityIndex";
     /**
      * Points to the "qualityDetail" route. The doubled word exists only in the field name.
      */
     public final static String qualityDetailDetail_url=H5_SERVER_ADDRESS+"qualityDetail";
     public final static String personas_url=H5_SERVER_ADDRESS+"personas";
     public final static String recommend_url=H5_SERVER_ADDRESS+"recommend";
     /**
      * The H5 invitation page, separate from the REST endpoint INVITER_Wechat, which is built from
      * SERVER_ADDRESS.
      */
     public final static String INVITER_URL=H5_SERVER_ADDRESS+"msgInvitation";
    public final static String regionalDetail_url=H5_SERVER_ADDRESS+"regionalDetail";
    public final static String USERAGREEMENT_url=H5_SERVER_ADDRESS+"userAgreement";
    /**
     * Like every field in this block, it captures H5_SERVER_ADDRESS as it stood when the static
     * block finished, including any propertybi.h5 override.
     */
    public final static String REPOSITORY_CPDF_url=H5_SERVER_ADDRESS+"cpdf";



    public final static String KPI_HELPER_url= H5_SERVER_ADDRESS+"kpiHelp";
    /**
     * The H5 page paired with the service online REST endpoints above.
     */
    public final static String SERVICE_ONLINE_URL=H5_SERVER_ADDRESS+"onlineServer";
    /**
     * A format template, not a usable address: pass it to String.format with two arguments. For
     * example, format(RECOMANDDETAIL_url, "personas", "42") fills %1$s and %2$s and yields the H5
     * base followed by "personas?dataId=42". Because the base ends in "#/", the query string also
     * ends up inside the fragment.
     */
    public final static String RECOMANDDETAIL_url= H5_SERVER_ADDRESS+"%1$s?dataId=%2$s";
}
