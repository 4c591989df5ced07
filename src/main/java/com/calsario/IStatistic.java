/*
 * Declares the app's analytics reporting contract: an error-log call, a click event, a login event
 * that takes the user response bean, and a page-stay event that pairs event parameters with a
 * residence time passed as a String. The nested interface holds only String constants, which Java
 * makes public static final, and each one is a readable event name. Most names are dash-separated
 * paths that run from section to page to action. The interface itself imposes no order of calls.
 */
package com.calsario;

import com.module.mine.login.bean.UserResp;

/**
* @Description:   統計分析接口
*/
public interface IStatistic {

    /**
     * 輸出錯誤日誌
     *
     * @param errorMsg
     */
    void logError(String errorMsg);

    /**
     * 上傳點擊事件
     *
     * @param eventParams
     */
    void clickEvent(ZhuGeiIoEventParams eventParams);


    /**
     * 用戶登入事件
     *
     * @param userBean
     */
    void userLoginEvent(UserResp userBean);


    /**
     * 統計頁面停留時間
     *
     * @param params
     * @param residenceTime
     */
    void residenceTimeEvent(ZhuGeiIoEventParams params, String residenceTime);

    /**
     * 事件名稱定義接口
     */
    interface zhuGeiIoEventName {
        /**
         * Entering the login page. The login results that follow are separate events, so success
         * and failure of each method are reported as distinct names.
         */
        String LOGIN_ACTIVITY = "进入登录页面";

        /**
         * Successful login by SMS verification code. LOGIN_FAILUE is its failure counterpart.
         */
        String LOGIN_SMS_TYPE = "验证码登录成功";

        /**
         * Failed verification-code login. The WeChat login path has its own failure name,
         * LOGIN_WECHAT_FAILUE.
         */
        String LOGIN_FAILUE = "验证码登录失败";

        /**
         * Failed WeChat login. Unlike most values, this one has no page-path prefix.
         */
        String LOGIN_WECHAT_FAILUE ="微信登陆失败";

        /**
         * Successful WeChat login. It is recorded separately from the phone-binding step that can
         * follow it.
         */
        String LOGIN_WECHAT_TYPE = "微信登录成功";

        /**
         * After a WeChat login, confirming the bound phone number. LOGIN_WECHAT_BANGDING_FAILUE
         * records the failed binding.
         */
        String LOGIN_WECHAT_BANGDING = "微信登陆成功-绑定手机号-确定";

        /**
         * Phone binding failed after an otherwise successful WeChat login.
         */
        String LOGIN_WECHAT_BANGDING_FAILUE = "微信登陆成功-绑定手机号失败";

        /**
         * Entering the recommendation page on the home screen.
         */
        String LOGIN_HOME = "首页-进入推荐页面";

        //进入事件
        String OPERATING_DETAILS_ACTIVITY = "运营-运营数据-进入经营详情页";

        // 进入接管规模详情页
        String RESOURXEMAP_MAP_DETAILS_ACTIVITY = "运营-运营数据-进入接管规模详情页";

        //进入质量详情页
        String QUALITY_DETAILS_ACTIVITY = "运营-运营数据-进入报修工单更多详情";

        //进入接管规模区域详情页面
        String RESOURXEMAP_REGION_ACTIVITY = "接管规模详情页-区域-区域详情页";

        //进入接管规模详情项目页
        String RESOURXEMAP_PROJECT_ACTIVITY = "接管规模详情页-项目-项目详情页";

        //点击接管规模区域
        String RESOURXEMAP_CLICK_REGION = "接管规模详情页-点击区域";

        //点击接管规模项目
        String RESOURXEMAP_CLICK_PROJECT = "接管规模详情页-点击项目";

        //进入经营详情车位收入排名
        String OPERATING_DETAILS_INCOMERANKING_ACTIVITY = "运营-运营数据-经营详情页-车位收入排名详情";

        //点击经营详情车位收入排名
        String OPERATING_DETAILS_CLICK_INCOMERANKING = "运营-运营数据-经营详情页-点击车位收入排名";

        //进入经营详情核心指标排名
        String OPERATING_DETAILS_OPQUOTA_ACTIVITY = "运营-运营数据-经营详情页-核心指标排名详情";

        //点击经营详情核心指标排名
        String OPERATING_DETAILS_CLICK_OPQUOTA = "运营-运营数据-经营详情页-点击核心指标排名";

        //进入经营详情实收趋势排名详情页
        String OPERATING_DETAILS_TRENDRANKING_ACTIVITY = "运营-运营数据-经营详情页-实收趋势排名详情";

        //点击经营详情实收趋势排名
        String OPERATING_DETAILS_CLICK_TRENDRANKING = "运营-运营数据-经营详情页-点击实收趋势排名";

        //运营-运营数据-点击经营更多
        String OPERATING_MEMO = "运营-运营数据-点击经营更多";

        //运营-运营数据-点击报修工单更多
        String QUALITY_CLICK_MEMO = "运营-运营数据-点击报修工单更多";

        //运营-运营数据-点击满意度更多 SATISFACTION_CLICK_MEMO
        String SATISFACTION_CLICK_MEMO = "运营-运营数据-点击满意度更多";

        //运营-运营数据-进入满意度更多详情页 SATISFACTION_DETAILS_ACTIVITY
        String SATISFACTION_DETAILS_ACTIVITY = "运营-运营数据-进入满意度更多详情页";

        //进入运营数据
        String HOME_FRAGMENT_BUSINESSDATA = "运营-进入运营数据页面";

        //运营-运营数据-点击接管规模更多
        String HOME_FRAGMENT_BUSINESSDATA_MAP_MEMO = "运营-运营数据-点击接管规模更多";

        //点击应用
        String HOME_RESPOSTORY = "首页-进入应用页面";

        //进入工作清单页面
        String HOME_RSPOSTORY_ACTIVITY = "进入工作清单页面";

        //进入工作清单页面 => 文件点击
        String RESPOSITORY_FILE = "进入工作清单页面-查看文件";

        /**
         * The value names the global screenshot confirm button, not the login ranking page that
         * the prefix suggests. Go by the value when reading the recorded data.
         */
        String MY_LOGINRANKING_SREENSHOT_CLICK = "全局截屏的确认按钮";

        /**
         * Tapping a chart on the home recommendation page. Entering the chart's detail page is a
         * separate event, HOME_RECOMMANDATIOIN_DETAILS.
         */
        String HOME_CLICK_RECOMMANDATIOIN = "首页-推荐-点击图表";

        /**
         * Entering the message list from the home screen.
         */
        String HOME_CLICK_MSG = "首页-进入消息列表页面";

        /**
         * The one-tap "mark all read" action inside the message list.
         */
        String HOME_CLICK_MSG_ISREAD = "首页-消息列表页面-一键标记已读";

        /**
         * Entering the "My" page. The MYFRAGMEMT_ and MY_ names below are actions taken from
         * there.
         */
        String MAIN_MYFRAGMEMT = "进入我的页面";

        //跳转碧学堂（网页）
        String HOME_BXT_WEBVIEW_ACTIVITY = " 进入应用-碧学堂页面";

        //跳转我的登录排行榜
        String MY_LOGINRANKING_CLICK = "我的-累计登录排行";

        //累计登录排行详情页
        String MY_LOGINRANKING_ACTIVITY = "我的-累计登录排行详情页";

        //我的-累计登录排行详情页-点击提醒按钮
        String MY_LOGINRANKING_REMIND_CLICK = "我的-累计登录排行详情页-点击提醒按钮";

        //我的-累计登录排行详情页-点击提醒按钮-确认提醒
        String MY_LOGINRANKING_REMIND_SUBMIT_CLICK = "我的-累计登录排行详情页-点击提醒按钮-确认提醒";

        //我的-累计登录排行详情页-一键提醒按钮
        String MY_LOGINRANKING_ONEKEY_REMIND_CLICK = "我的-累计登录排行详情页-一键提醒按钮";

        //我的-累计登录排行详情页-一键提醒-确认提醒
        String MY_LOGINRANKING_ONEKEY_REMIND_SUBMIT_CLICK = "我的-累计登录排行详情页-一键提醒-确认提醒";

        //我的-累计登录排行详情页-点击月榜
        String MY_LOGINRANKING_MONTH = "我的-累计登录排行详情页-点击月榜";

        //我的-累计登录排行详情页-点击累计榜
        String MY_LOGINRANKING_ACCUMULITIVE = "我的-累计登录排行详情页-点击累计榜";

        //我的-累计登录排行详情页-点击周榜
        String MY_LOGINRANKING_WEEK = "我的-累计登录排行详情页-点击周榜";

        //运营-日程管理-点击创建日程
        String BUSINESS_ADDSCHEDULE_CLICK = "运营-日程管理-点击创建日程";

        //运营-销项管理-点击创建任务
        String BUSINESS_ADDTASK_CLICK = "运营-销项管理-点击创建任务";

        //运营-日程管理
        String BUSINESS_SCHEDULE_FRAGMENT = "运营-进入日程管理页面";
        //运营-销项管理
        String BUSINESS_TASK_CLICK = "运营-进入销项管理页面";

        //运营-销项管理 - 创建任务-点击确定
        String TASK_ADD_CLICK = "运营-销项管理-创建任务-点击确定";


        //运营-销项管理 - 进入任务详情页
        String TASK__DETAILS_ACTIVITY = "运营-销项管理-进入任务详情页";

        //运营-销项管理 - 任务详情-点击已创建任务
        String TASK__DETAILS_CLICK = "运营-销项管理-点击已创建任务";

        //运营-销项管理 - 点击已创建任务-完成任务
        String TASK__DETAILS_CLICK_SUCCESS = "运营-销项管理-任务详情-完成任务";

        //运营-销项管理 - 创建成功
        String TASK_ADD_SUCCESS = "运营-销项管理-创建日程-任务创建成功";


        //运营-日程管理 - 创建成功
        String SCHEDULE_ADD_SUCCESS = "运营-日程管理-创建日程-日程创建成功";


        //运营-日程管理 - 创建日程-点击确定
        String SCHEDULE_ADD_CLICK = "运营-日程管理-创建日程-点击确定";


        //运营-日程管理 - 点击已创建日程
        String SCHEDULE_DETAILS_CLICK = "运营-日程管理-点击已创建日程";


        //全局申请授权-点击提交
        String APPLY_CLICK = "申请授权-点击提交";

        /**
         * Clicking the About entry on the "My" page.
         */
        String MYFRAGMEMT_ABOUT = "我的-点击关于凤凰芯";
        /**
         * The value is "my favorites", even though the constant name says COLLEAGUE.
         */
        String MYFRAGMEMT_COLLEAGUE = "我的-点击我的收藏";
        /**
         * Clicking the feedback (complaint) entry on the "My" page.
         */
        String MYFRAGMEMT_FEEDBOOK = "我的-点击我要吐槽";
        /**
         * Clicking "my team" on the "My" page.
         */
        String MYFRAGMEMT_TEAM = "我的-点击我的团队";
        /**
         * Tapping "invite colleagues" on the "My" page. Entering the invitation page itself is
         * MYFRAGMEMT_INVITAION_ACTIVITY.
         */
        String MYFRAGMEMT_INVITAION = "我的-点击邀请同事";

        //退出登录
        String MYFRAGMEMT_LOPGIN_OUT = "我的-点击退出登录";
        /**
         * The medal display page. The three names after it cover the personal medal view reached
         * from the ranking, a medal's detail page, and the ranking detail page.
         */
        String MY_MEADL_ACTIVITY = "我的-勋章展示页";
        String MY_MEADL_RANKING_ACTIVITY = "我的-勋章-排名-个人勋章展示页";
        String MY_MEADL_DETAILS_ACTIVITY = "我的-勋章-勋章详情页";
        String MY_MEADL_RANKING_DETAILS_ACTIVITY = "我的-勋章-排名详情页";
        /**
         * Tapping the region/project switch entry. MY_SWITCH_CLICK differs by one letter but is a
         * different event: it records the switch operation itself.
         */
        String MY_SWITCH_CLLICK = "我的-切换区域/项目";

        /**
         * The detail page reached from the region/project switch entry.
         */
        String MY_SWITCH_ACTIVITY = "我的-切换区域/项目-详情页";

        /**
         * Actually performing the region/project switch, as opposed to opening it
         * (MY_SWITCH_CLLICK).
         */
        String MY_SWITCH_CLICK = "我的-切换区域/项目-切换操作";

        /**
         * The application records view on the switch detail page.
         */
        String MY_RECORD_ACTIVITY = "我的-切换区域/项目-详情页-申请记录";

        /**
         * Entering the invite-colleagues page. The next two names record choosing an invitation
         * method and opening the list of applying members.
         */
        String MYFRAGMEMT_INVITAION_ACTIVITY = "进入邀请同事页面";
        /**
         * Choosing how to invite a colleague.
         */
        String MYFRAGMEMT_INVITAION_CHOICE_CLICK = "邀请同事-选择邀请方式";
        /**
         * Opening the list of members who have applied.
         */
        String MYFRAGMEMT_INVITAION_APPLY_CLICK = "邀请同事-点击申请成员列表";

        //首页光荣榜
        String HOME_HONOR_CLICK = " 首页-光荣榜";

        /**
         * The value starts with a space. That space is part of the name, so trimming it produces a
         * different string. HOME_HONOR_ORGAN_MONTH_ACTIVITY is the organisation counterpart, with
         * its own event name.
         */
        String HOME_HONOR_PER_MONTH_ACTIVITY = " 首页-光荣榜-个人排名-个人月度排名";

        /**
         * The value starts with a space. HOME_HONOR_ORGAN_Cumulative_ACTIVITY is the organisation
         * counterpart, with its own event name.
         */
        String HOME_HONOR_PER_Cumulative_ACTIVITY = " 首页-光荣榜-个人排名-个人累计排名";

        /**
         * The organisation's monthly ranking, leading space included.
         */
        String HOME_HONOR_ORGAN_MONTH_ACTIVITY = " 首页-光荣榜-区域排名-区域月度排名";

        /**
         * The organisation's cumulative ranking, leading space included.
         */
        String HOME_HONOR_ORGAN_Cumulative_ACTIVITY = " 首页-光荣榜-区域排名-区域累计排名";


        //进入品质风险案例库页面
        String HOME_QUALITY_ACTIVITY = "进入应用-品质风险案例库页面";

        //搜索应用-应用-品质风险案例库文件
        String QUALITY_SEARCH_ACTIVITY = "搜索应用-应用-品质风险案例库文件";

        //进入品质风险案例库页面  => 文件点击
        String QUALITY_FILE = "进入应用-品质风险案例库页面-查看文件";

        //搜索 工作清单
        String HOME_YY_SEARCH_CLICK = "搜索工作清单";

        //搜索总部公文
        String HOME_BIP_SEARCH_CLICK = "搜索总部公文";

        //搜索社区经营案例库文章
        String HOME_CASEBASE_SEARCH_ACTIVITY = "搜索应用-社区经营案例库文章";

        //搜索信息化资讯文章
        String HOME_INFORMATION_SEARCH_ACTIVITY = "首页-应用-信息化资讯";

        /**
         * Entering the SOP work-standardisation guide card page. Searching it and viewing a file
         * are the separate events SOP_SEARCH_ACTIVITY and SOP_FILE.
         */
        String HOME_SOP_ACTIVITY = "进入应用-SOP作业标准化指导卡页面";

        //搜索SOP文件
        String SOP_SEARCH_ACTIVITY = "搜索应用-SOP作业标准化指导卡文件";

        //首页-应用-SOP作业标准化指导卡页面-查看文件
        String SOP_FILE = "进入应用-SOP作业标准化指导卡页面-查看文件";

        /**
         * The home advertisement pop-up being shown. A tap on it is recorded as HOME_AD_CLICK.
         */
        String HOME_AD = "首页-广告弹出";

        //点击 首页浮窗广告
        String HOME_AD_CLICK = "首页-广告弹出-点击广告";


        //滚动通知栏
        //首页-点击滚动通知栏-登录排行榜点击
        String HOME_MARQUEE_LOGINRANKING = "首页-点击滚动通知栏-登录排行榜点击";

        //首页-点击点击滚动通知栏-勋章点击
        String HOME_MEDAL_LOGINRANKING = "首页-点击滚动通知栏-勋章点击";


        /**
         * Entering the complaint work-order detail page under operating data.
         * HOME_BUSINESSDATA_CRMORDER records the "more" tap that leads there.
         */
        String HOME_BUSINESSDATA_ACTIVITY = "运营-运营数据-投诉工单-进入投诉工单更多详情页";

        //首页-运营数据，点击投诉工单更多详情
        String HOME_BUSINESSDATA_CRMORDER = "运营-运营数据-投诉工单-点击投诉工单更多";

        /**
         * Clicking a project on the complaint work-order detail page.
         */
        String HOME_BUSINESSDATA_PROJECT = "运营-运营数据-投诉工单-投诉工单详情页-点击项目";

        /**
         * The project data page reached from a project click on the complaint detail page.
         */
        String HOME_BUSINESSDATA_PROJECT_DETAILS = "运营-运营数据-投诉工单-投诉工单详情页-项目数据详情页";

        /**
         * Entering the KPI assessment detail page. HOME_BUSINESSDATA_KPI is the "more" tap that
         * opens it.
         */
        String HOME_BUSINESSDATA_KPI_ACTIVITY = "运营-运营数据-KPI考核-进入KPI考核更多详情页";

        /**
         * Tapping "more" on the KPI assessment card.
         */
        String HOME_BUSINESSDATA_KPI = "运营-运营数据-KPI考核-点击KPI考核更多";

        /**
         * Clicking the efficiency indicators on the KPI page. The operating and service indicators
         * have their own names.
         */
        String HOME_BUSINESSDATA_KPI_EFFICIENCY = "运营-运营数据-KPI考核-点击效能指标";

        /**
         * Clicking the operating indicators on the KPI page.
         */
        String HOME_BUSINESSDATA_KPI_OPERATING = "运营-运营数据-KPI考核-点击经营指标";

        /**
         * Clicking the service indicators on the KPI page.
         */
        String HOME_BUSINESSDATA_KPI_SERVICE = "运营-运营数据-KPI考核-点击服务指标";

        /**
         * Clicking the question-mark help icon on the KPI page.
         */
        String HOME_BUSINESSDATA_KPI_HELPER = "运营-运营数据-KPI考核-点击问号(帮助)";

        /**
         * Clicking the bonus/penalty items on the KPI page.
         */
        String HOME_BUSINESSDATA_KPI_ADDORSUB = "运营-运营数据-KPI考核-点击加/减分项";


        //首页-服务线上化
        String HOME_SERVICE_ONLINE_DETAILS_ACTIVITY = " 首页-排名-服务线上化-详情";

        //首页-服务线上化-趋势切换
        String HOME_SERVICE_ONLINE_DETAILS_SWITH = " 首页-排名-服务线上化-详情-趋势切换";

        //首页-服务线上化/家政服务
        String HOME_SERVICE_ONLINE_FRAGMENT = " 首页-排名-服务线上化";

        /**
         * Entering housekeeping under community value-added services from the home ranking.
         */
        String HOME_MAKING = "首页-排名-进入社区增值服务（N）-家政服务";

        /**
         * Entering the headquarters announcement page.
         */
        String HOME_BIP_ACTIVITY = "进入总部公告页面";

        /**
         * Adding a notice announcement to favourites.
         */
        String HOME_BIP_COLLECTION = "首页-应用-通知公告-收藏";

        /**
         * Entering the community operation case library. Viewing an article there is
         * HOME_CASEBASE_ARTICLE.
         */
        String HOME_CASEBASE_ACTIVITY = "首页-应用-社区经营案例库";

        /**
         * Viewing an article in the community operation case library.
         */
        String HOME_CASEBASE_ARTICLE = "进入应用-社区经营案例库-查看文章";

        /**
         * The same string as HOME_INFORMATION_SEARCH_ACTIVITY, so those two constants report one
         * identical event name and cannot be told apart in the collected data.
         */
        String HOME_INFORMATION_ACTIVITY = "首页-应用-信息化资讯";

        // 信息化资讯  ： 点击
        String HOME_INFORMATION_ARTICLE = "进入应用-信息化资讯-查看文件";

        //首页  ： 语音
        String HOME_ASR_ACTIVITY = "首页-语音助手";

        /**
         * Unlike the other values, this one ends with the separator dash, so it reads as a prefix
         * awaiting a further path segment.
         */
        String HOME_APPLICATION = "首页-应用-";

        /**
         * Entering the voice assistant from the top-left icon. HOME_CLICK_ASR_RIGHT is the
         * bottom-right entry, so the two entry points can be counted apart.
         */
        String HOME_CLICK_ASR_LEFT = "首页-左上角图标进入语音助手";
        /**
         * Entering the voice assistant from the bottom-right icon.
         */
        String HOME_CLICK_ASR_RIGHT = "首页-右下角图标进入语音助手";

        //语音助手详情页
        String HOME_ASR_CLICVK = "首页-语音助手详情页-点击语音按钮";
        /**
         * Clicking "arrange schedule" on the voice assistant detail page. This line and the next
         * four each name one button on that page: schedule, task supervision, help, reading
         * instructions and data query.
         */
        String HOME_ASR_CLICVK_SCHEDULE = "首页-语音助手详情页-点击排定日程";
        /**
         * Clicking task supervision on the voice assistant detail page.
         */
        String HOME_ASR_CLICVK_TASK = "首页-语音助手详情页-点击销项监督";
        /**
         * Clicking the question-mark help on the voice assistant detail page.
         */
        String HOME_ASR_CLICVK_HELPER = "首页-语音助手详情页-点击问号(帮助)";
        /**
         * Clicking "read instructions" on the voice assistant detail page.
         */
        String HOME_ASR_CLICVK_INDACATE = "首页-语音助手详情页-点击阅读指示";
        /**
         * Clicking "query data" on the voice assistant detail page.
         */
        String HOME_ASR_CLICVK_DATA = "首页-语音助手详情页-点击查询数据";

        //语音助手语音输入
        String HOME_ASR_INPUT = "语音助手-语音助手-语音输入";
        //语音助手日程详情
        String HOME_ASR_SHECD = "语音助手-点击日程详情";
        //语音助手销项详情
        String HOME_ASR_TASK = "语音助手-点击销项详情";
        //语音助手文本转语音点击发文详情
        String HOME_ASR_BIP = "语音助手-点击发文详情";


        /**
         * Calling the responsible person directly from the chart detail page. The next two names
         * are the meeting and task actions on the same page.
         */
        String HOME_RECOMMANDATIOIN_CLICK_TEAM = "图表详情页-点击直接打电话给负责人";

        //首页-点击推荐的图表-点击安排会议
        String HOME_RECOMMANDATIOIN_CLICK_SCHDULE = "图表详情页-点击组织专题会议";

        //首页-点击推荐的图表-点击发布任务
        String HOME_RECOMMANDATIOIN_CLICK_TASK = "图表详情页-点击下发任务给负责人";

        //首页-点击推荐的图表-图表详情
        String HOME_RECOMMANDATIOIN_DETAILS = "进入图表详情页面";

        //应用-点击应用分类
        String HOME_REPOSITORY_CLICK_REALPATH = "首页-应用-点击应用分类";

        //首页- 按收缴率详情
        String HOME_COLLECTIONRATE = "首页-排名-进入按收缴率排名页面";
        /**
         * HOME_RECOVERYRATE_CHOICE_LEFT is the recovery-rate counterpart, so choosing the ranking
         * mode on the collection-rate and recovery-rate pages gives separate event names.
         */
        String HOME_COLLECTIONRATE_CHOICE_LEFT = "首页-排名-收缴率-选择排名方式";
        /**
         * HOME_RECOVERYRATE_CHOICE_RIGHT is the recovery-rate counterpart, so each page has its own event name.
         */
        String HOME_COLLECTIONRATE_CHOICE_RIGHT = "首页-排名-收缴率-选择收缴率";


        //物业应收偏差
        String HOME_THEORYRECEIVABLE = "首页-排名-物业费应收偏差";
        /**
         * Switching data on the property-fee receivable deviation page entered through
         * HOME_THEORYRECEIVABLE.
         */
        String HOME_THEORYRECEIVABLE_DATA_STWCH = "首页-排名-进入物业费应收偏差-切换";
        /**
         * Switching the month on the property-fee receivable deviation page.
         */
        String HOME_THEORYRECEIVABLE_TIME = "首页-排名-进入物业费应收偏差-月份切换";


        //首页- 按追缴率详情
        String HOME_RECOVERYRATE = "首页-排名-进入按追缴率排名页面";


        //首页- 按追缴率选择排名方式
        String HOME_RECOVERYRATE_CHOICE_LEFT = "首页-排名-追缴率-选择排名方式";

        //首页- 按追缴率选择追缴率
        String HOME_RECOVERYRATE_CHOICE_RIGHT = "首页-排名-追缴率-选择追缴率";

        //首页- 按小业主满意度排名页面
        String HOME_OWERSATISFACTION = "首页-排名-进入按小业主满意度排名页面";
    }
}
