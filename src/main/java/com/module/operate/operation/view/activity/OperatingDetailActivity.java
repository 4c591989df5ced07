/*
 * Shows one H5 operations page in a DWebView and connects that page to native features. onCreate
 * runs initData first, which reads the title, url, rankingType and zhuGeIOKey extras and may
 * rewrite the url to the ranking page; initUI then sets up the tabs, the error view and the web
 * clients and loads the url. The page calls back through JsApi to set helpHint, log events, open a
 * new instance of this activity for a drill-down, start a download, dial a number or read the
 * stored account. helpHint decides the toolbar icon and what initHelperHint does. Lifecycle
 * callbacks send click and residence-time events, chosen by matching url against Constants.
 */
package com.module.operate.operation.view.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.wechat.Wechat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.ToolbarBaseActivity;
import com.base.app.BeeFrameworkApp;
import com.base.entity.PublicJsNativeResp;
import com.base.model.Constants;
import com.base.util.AndroidBug5497Workaround;
import com.base.util.PhoneCallHelper;
import com.base.util.SharePreferenceHelper;
import com.base.util.StringUtils;
import com.base.util.ToastUtil;
import com.base.view.EditDialog;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityOperateOperationResourceInfoDetailsBinding;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.module.home.app.bean.RepositoryFileInfo;
import com.module.home.app.view.activity.RepDownloadActivity;
import com.module.mine.login.bean.Account;
import com.module.mine.login.bean.AccountH5Resp;
import com.module.operate.operation.bean.OperatingHelperResp;
import com.module.operate.operation.bean.ShareImageResp;
import com.calsario.ZhuGeiIoEventParams;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

/**
 * 运营
 * 经营数据模块
 * 核心指标排名
 * 实收趋势排名
 * 车位收入排名
 * 生成满意度
 * 投诉
 * 工单
 * 整个运营h5相关的界面接口
 */
@Route(path = "/operate/operation/OperatingDetailActivity")
public class OperatingDetailActivity extends ToolbarBaseActivity implements View.OnClickListener {
    /**
     * Binding for the inflated layout; it holds the webview, the progress bar, the ranking tab bar
     * and its back and right images.
     */
    ActivityOperateOperationResourceInfoDetailsBinding mBind;

    /**
     * Message code that handler1 checks; setNoticeContent sends it after H5 replaces helpHint.
     */
    private static final int MSG_HELPHINT = 1;
    private ImageView mImageNoData;
    private RelativeLayout mRlNodataView;
    private TextView mTxtNoData;
    private Button mBtnBackPage;
    private Button mBtnRefresh;

    /**
     * Created the first time a hint dialog is needed, then reused for every later hint.
     */
    private EditDialog mEditDialog;

    /**
     * Starts as the "url" extra and may be replaced in initData. zhuGeiIoEventParams matches on
     * it. Tab clicks load other urls into the webview but leave this field unchanged, so later
     * events still use the first url.
     */
    private String url;
    /**
     * helpHint holds either plain text or JSON with a "type" key. zhuGeiIoEventParams gives it a
     * default only while it is empty, and setNoticeContent overwrites it. phoneCall keeps the last
     * number H5 asked for, so the call can be placed after permission is granted.
     */
    private String helpHint, organName, phoneCall, zhuGeIOKey;
    /**
     * Also sent in the ranking url's query and passed on to every drill-down intent, so a child
     * page opens on the same tab.
     */
    private int rankingType = 0; //0是按照目标完成率排名 1按照营收环比排名
    /**
     * isError is set by showErrorPage and read and cleared by onPageFinished, so a failed load
     * stays hidden while the next load can show again.
     */
    private boolean isSuccess = false, isError = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidBug5497Workaround.assistActivity(this);
        // Inflated with no parent; the base class's center container hosts the root view.
        mBind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_operate_operation_resource_info_details, null, false);
        setCenterView(mBind.getRoot());

        // initData must run first, because initUI branches on url and rankingType and then loads
        // url.
        initData();
        initUI();
    }

    private void initData() {
        // navTitle is used both as the base class's screenHotTitle and as the header.
        organName = getIntent().getStringExtra("navTitle");
        screenHotTitle = organName;
        setHeaderTitle(screenHotTitle);

        url = getIntent().getStringExtra("url");
        Log.e("-------------", "url = " + url);

        // The extra arrives as a decimal string, because drill-downs write it with String.valueOf.
        // When it is absent or empty, the default 0 stays.
        if (StringUtils.isNotEmpty(getIntent().getStringExtra("rankingType"))) {
            rankingType = Integer.parseInt(getIntent().getStringExtra("rankingType"));
        }

        Log.i("-------->>>", rankingType + "");

        // 16 is the length of "extraParameters=", so everything after it is taken. For example,
        // "...opQuota?extraParameters=p1" gives "p1". A url without the key gives "".
        String extraParameters = url.contains("extraParameters=") ? url.substring(url.indexOf("extraParameters=") + 16) : "";
        // A bare opQuota url, or one whose extraParameters is the literal "null", is replaced by
        // the ranking url with the current rankingType; for example, rankingType 1 gives
        // operatingOpQuota_url + "?rankingType=1". A url that carries real extraParameters is kept
        // as it is.
        if (url.contains("opQuota") && (StringUtils.isEmpty(extraParameters) || extraParameters.equals("null"))) {//运营，模块，入口
            url = Constants.operatingOpQuota_url + "?rankingType=" + rankingType;
        }
        zhuGeIOKey = getIntent().getStringExtra("zhuGeIOKey");
        // Sends the entry click event. It also fills the default helpHint for known urls before
        // onResume reads it to choose the toolbar icon.
        zhuGeiIoEventParams(true, "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Residence-time "start" event, paired with "stop" in onStop.
        zhuGeiIoEventParams(false, "start");

        // A hint containing "share" anywhere, such as JSON of type share, gets the share icon; any
        // other hint gets the help icon. Both icons open initHelperHint. With an empty hint no
        // icon is set here.
        if (StringUtils.isNotEmpty(helpHint)) {
            if (helpHint.contains("share")) {
                setHeaderRightIcon(R.mipmap.operate_operation_detail_share, item -> {
                    initHelperHint();
                    return false;
                });
            } else {
                setHeaderRightIcon(R.mipmap.common_ic_helper, item -> {
                    initHelperHint();
                    return false;
                });
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        zhuGeiIoEventParams(false, "stop");
    }

    /**
     * 诸葛io参数
     *
     * @param isClick
     * @param state
     */
    private void zhuGeiIoEventParams(boolean isClick, String state) {
        // The first matching branch wins, and exact equals checks are mixed with contains checks.
        // So a url exactly equal to qualityIndex_url takes the earlier branch with its own event
        // names, and the later contains branch only gets urls that extend it. Every branch fills
        // helpHint only when it is empty, so text set by H5 is kept. Urls that match nothing fall
        // through to the zhuGeIOKey branch.
        if (url.equals(Constants.operatingIndex_url)) {
            if (StringUtils.isEmpty(helpHint)) {
                helpHint = "本页面数据实时取自ERP系统，如有疑问，请反馈给本区域信息对接人";
            }

            // isClick is true only for the call from initData; onResume and onStop pass false with
            // state "start" or "stop".
            if (isClick) {
                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("运营-运营数据-进入经营详情页", null));
            } else {
                BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("运营-运营数据-进入经营详情页", null), state);
            }
        } else if (url.equals(Constants.unpaid_url)) {//未出账单
            if (StringUtils.isEmpty(helpHint)) {
                helpHint = "本页面数据实时取自ERP系统，如有疑问，请反馈给本区域信息对接人";
            }
        } else if (url.equals(Constants.qualityIndex_url)) { //报修工单
            if (StringUtils.isEmpty(helpHint)) {
                helpHint = "本页面数据实时取自碧有单系统，如有疑问，请反馈给本区域信息对接人";
            }
            if (isClick) {
                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("运营-运营数据-进入经营详情页", null));
            } else {
                BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("进入工作清单页面", null), state);
            }
        } else if (url.contains(Constants.operatingOpQuota_url)) {//经营详情
            if (StringUtils.isEmpty(helpHint)) {
                helpHint = "本页面数据实时取自ERP系统，如有疑问，请排查ERP基础数据";
            }
            if (isClick) {
                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("运营-运营数据-经营详情页-核心指标排名详情", null));
            } else {
                BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("运营-运营数据-经营详情页-核心指标排名详情", null), state);
            }
        } else if (url.equals(Constants.operatingOpRevenue_url)) {
            if (StringUtils.isEmpty(helpHint)) {
                helpHint = "本页面数据实时取自ERP系统，如有疑问，请排查ERP基础数据";
            }
            if (isClick) {
                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("运营-运营数据-经营详情页-实收趋势排名详情", null));
            } else {
                BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("运营-运营数据-经营详情页-实收趋势排名详情", null), state);
            }
        } else if (url.equals(Constants.operatingOpParkSpaces_url)) {
            if (StringUtils.isEmpty(helpHint)) {
                helpHint = "本页面数据实时取自ERP系统，如有疑问，请排查ERP基础数据";
            }
            if (isClick) {
                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("运营-运营数据-经营详情页-车位收入排名详情", null));
            } else {
                BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("运营-运营数据-经营详情页-车位收入排名详情", null), state);
            }
        } else if (url.equals(Constants.satisfactionIndex_url)) {//客户满意度
            if (StringUtils.isEmpty(helpHint)) {
                helpHint = "本页面数据取自战略部门发布的数据，如有疑问，请反馈给本区域信息对接人";
            }
            if (isClick) {
                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("运营-运营数据-进入满意度更多详情页", null));
            } else {
                BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("运营-运营数据-进入满意度更多详情页", null), state);
            }
        } else if (url.contains(Constants.satisfactionDetail_url)) {
            if (StringUtils.isEmpty(helpHint)) {
                helpHint = "本页面数据取自战略部门发布的数据，如有疑问，请反馈给本区域信息对接人";
            }
        } else if (url.contains(Constants.qualityIndex_url)) {//碧有单系统
            if (StringUtils.isEmpty(helpHint)) {
                helpHint = "本页面数据取自碧有单系统，如有疑问，请反馈给本区域信息对接人";
            }
            if (isClick) {
                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("运营-运营数据-进入报修工单更多详情", null));
            } else {
                BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("运营-运营数据-进入报修工单更多详情", null), state);
            }
        } else if (url.contains(Constants.qualityDetailDetail_url)) {//报修工单详情
            if (StringUtils.isEmpty(helpHint)) {
                helpHint = "本页面数据取自碧有单系统，如有疑问，请反馈给本区域信息对接人";
            }
        } else if (url.contains(Constants.orderIndex_url)) {
            if (StringUtils.isEmpty(helpHint)) {
                helpHint = "本页面数据取自CRM系统，如有疑问，请反馈给本区域信息对接人";
            }
            if (isClick) {
                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("运营-运营数据-投诉工单-进入投诉工单更多详情页", null));
            } else {
                BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("运营-运营数据-投诉工单-进入投诉工单更多详情页", null), state);
            }
        } else if (url.contains(Constants.commDetail_url)) {
            if (StringUtils.isEmpty(helpHint)) {
                helpHint = "本页面数据取自CRM系统，如有疑问，请反馈给本区域信息对接人";
            }
            if (isClick) {
                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("运营-运营数据-投诉工单-投诉工单详情页-项目数据详情页", null));
            } else {
                BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("运营-运营数据-投诉工单-投诉工单详情页-项目数据详情页", null), state);
            }
        } else if (url.contains(Constants.orderDetail_url)) {
            if (StringUtils.isEmpty(helpHint)) {
                helpHint = "本页面数据取自CRM系统，如有疑问，请反馈给本区域信息对接人";
            }

        } else {
            // Fallback for drill-down pages: the key is the trackContent that the parent page
            // sent. Without it, no event is sent.
            if (StringUtils.isNotEmpty(zhuGeIOKey)) { //请求接口返回来的
                if (isClick) {
                    BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams(zhuGeIOKey, null));
                } else {
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams(zhuGeIOKey, null), state);
                }
            }
        }
    }

    private void initUI() {

        // Default tab state for rankingType 0; for the ranking page it is set again below from the
        // real rankingType.
        mBind.btnTitleCollection.setSelected(true);
        mBind.btnTitleCollection.setTextColor(ContextCompat.getColor(this, com.evlenor.router.R.color.white));
        mBind.btnTitleCollection.setOnClickListener(this);
        mBind.btnTitleZuiCollection.setOnClickListener(this);

        // These views belong to the shared no-data layout and are found by id, not through the
        // binding. The back and refresh buttons on it are always shown.
        mRlNodataView = findViewById(R.id.rl_no_data);
        mTxtNoData = findViewById(R.id.txt_no_data);
        mTxtNoData.setText("您找的页面不存在");

        mImageNoData = findViewById(R.id.img_no_data);
        mImageNoData.setImageResource(R.mipmap.common_error_no_data);

        mBtnBackPage = findViewById(R.id.btn_back_page);
        mBtnBackPage.setOnClickListener(this);
        mBtnBackPage.setVisibility(View.VISIBLE);

        mBtnRefresh = findViewById(R.id.btn_refresh);
        mBtnRefresh.setOnClickListener(this);
        mBtnRefresh.setVisibility(View.VISIBLE);

        //设置这个条目隐藏，为了样式
        if (url.contains(Constants.operatingOpQuota_url)){
            // On the ranking page, the layout's own tab bar and its back and help images replace
            // the toolbar, and the header title is cleared.
            setHeaderTitle("");
            mBind.rlTabs.setVisibility(View.VISIBLE);
            hideToolbar();//隐藏头部
            mBind.imgBack.setOnClickListener(this);
            mBind.imgRight.setOnClickListener(this);
            // Selects the tab that matches rankingType, both by selected state and by text color:
            // white for the chosen tab, text_login for the other.
            if (rankingType == 0){
                mBind.btnTitleCollection.setSelected(true);
                mBind.btnTitleZuiCollection.setSelected(false);
                mBind.btnTitleCollection.setTextColor(ContextCompat.getColor(this, com.evlenor.router.R.color.white));
                mBind.btnTitleZuiCollection.setTextColor(ContextCompat.getColor(this, com.zhihu.matisse.R.color.text_login));
            }else {
                mBind.btnTitleCollection.setSelected(false);
                mBind.btnTitleZuiCollection.setSelected(true);
                mBind.btnTitleCollection.setTextColor(ContextCompat.getColor(this, com.zhihu.matisse.R.color.text_login));
                mBind.btnTitleZuiCollection.setTextColor(ContextCompat.getColor(this, com.evlenor.router.R.color.white));
            }
        }else{
            setHeaderTitle(screenHotTitle);
            mBind.rlTabs.setVisibility(View.GONE);
        }

        DWebView.setWebContentsDebuggingEnabled(false);//正常为false
        // Turns off DSBridge's default JavaScript dialog handling, so the page's dialogs do not
        // block.
        mBind.webview.disableJavascriptDialogBlock(true); // 禁止adnroid默认弹窗

        // Registered under the empty namespace, so H5 calls the JsApi methods by their bare names,
        // such as "setNoticeContent".
        mBind.webview.addJavascriptObject(new JsApi(), "");//传递的是方法所在的类的对象
        // Network images stay blocked until onPageFinished reports a load without error, so the
        // text shows first.
        mBind.webview.getSettings().setBlockNetworkImage(true);

        mBind.webview.setOnLongClickListener(view -> true);//屏蔽长按事件

        mBind.webview.loadUrl(url);

        mBind.webview.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Any progress below 100 also hides the no-data view, so a refresh after an error
                // clears the error screen as soon as loading starts.
                if (newProgress == 100) {
                    mBind.progressBar.setVisibility(View.GONE);
                } else {
                    mBind.progressBar.setVisibility(View.VISIBLE);
                    mBind.progressBar.setProgress(newProgress);
                    mRlNodataView.setVisibility(View.GONE);
                }
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                Log.d("------", consoleMessage.message() + " -- From line " + consoleMessage.lineNumber() + " of " + consoleMessage.sourceId());
                // Returning true marks the console message as handled after it is logged.
                return true;
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A page title containing "404" counts as a failed load even when no network error
                // was reported.
                if (title.contains("404")) {
                    showErrorPage();
                }
            }
        });

        mBind.webview.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                showErrorPage();
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // 在6.0以上执行
                if (request.isForMainFrame()) {
                    showErrorPage();
                }
            }

            @Override
            public void onPageFinished(WebView view, String s) {
                super.onPageFinished(view, s);
                if (!isError) {
                    isSuccess = true;
                    mBind.webview.getSettings().setBlockNetworkImage(false);
                    mBind.webview.setVisibility(View.VISIBLE);
                }
                isError = false;
            }
        });
    }

    /**
     * 加载错误显示
     */
    private void showErrorPage() {
        // Flags that onPageFinished reads; the webview stays gone until a load finishes without
        // error.
        isError = true;
        isSuccess = false;
        mRlNodataView.setVisibility(View.VISIBLE);
        mBind.webview.setVisibility(View.GONE);
    }

    /**
     * 初始化帮助提示
     */
    private void initHelperHint() {
        // Handles the three forms of helpHint. Any hint containing "type" is read as
        // OperatingHelperResp JSON: {"type":"alert"} shows noticeContent in the dialog,
        // {"type":"share"} asks H5 for a snapshot, and any other type opens a new instance of this
        // activity at H5_SERVER_ADDRESS + routeName. A hint without "type" is shown as plain text.
        if (StringUtils.isEmpty(helpHint)) {
            return;
        }

        if (helpHint.contains("type")) {
            Type type = new TypeToken<OperatingHelperResp>() {
            }.getType();
            OperatingHelperResp helperResp = new Gson().fromJson(helpHint, type);

            // Gson returns null for an empty JSON document, and in that case nothing is shown.
            if (helperResp == null) {
                return;
            }

            if (helperResp.getType().equals("alert")) {
                if (mEditDialog == null) {
                    mEditDialog = new EditDialog(this);
                }
                mEditDialog.show();
                // The left button and divider are hidden, so only the right button is left, and it
                // dismisses the dialog.
                mEditDialog.left_button.setVisibility(View.GONE);
                mEditDialog.view_line.setVisibility(View.GONE);
                mEditDialog.left_button.setOnClickListener(view -> mEditDialog.dismiss());

                //内容
                mEditDialog.tv.setText(helperResp.getNoticeContent());
                mEditDialog.right_button.setOnClickListener(view -> mEditDialog.dismiss());

            } else if (helperResp.getType().equals("share")) {
                // Calls the page's "snapshot" handler. Its JSON reply, which carries a dataURL, is
                // decoded by base64ToBitmap and passed to showShare.
                mBind.webview.callHandler("snapshot", object -> showShare(base64ToBitmap(object.toString())));
            } else {
                // This local url is only for the child activity and does not touch the url field.
                String url = Constants.H5_SERVER_ADDRESS + helperResp.getRouteName();
                Intent intent = new Intent(this, OperatingDetailActivity.class);
                intent.putExtra("navTitle", helperResp.getTitle());
                intent.putExtra("url", url);
                startActivity(intent);
            }
        } else {
            if (mEditDialog == null) {
                mEditDialog = new EditDialog(this);
            }
            mEditDialog.show();
            mEditDialog.left_button.setVisibility(View.GONE);
            mEditDialog.view_line.setVisibility(View.GONE);
            mEditDialog.left_button.setOnClickListener(view -> mEditDialog.dismiss());

            //内容
            mEditDialog.tv.setText(helpHint);

            mEditDialog.right_button.setOnClickListener(view -> mEditDialog.dismiss());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Dials the number saved in phoneCall only when request code 123 returns at least one
        // result and the first one is granted. A denial or an empty result does nothing.
        if (requestCode == 123
                && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            PhoneCallHelper.makePhoneCall(phoneCall, this, null);
        }
    }

    @Override
    public void onClick(View view) {
        // The tab buttons change rankingType before reloading, so later drill-downs carry the
        // newly chosen ranking. Both img_back and btn_back_page close this page.
        switch (view.getId()) {
            case R.id.btnTitleCollection:
                mBind.btnTitleCollection.setSelected(true);
                mBind.btnTitleZuiCollection.setSelected(false);
                mBind.btnTitleCollection.setTextColor(ContextCompat.getColor(this, com.evlenor.router.R.color.white));
                mBind.btnTitleZuiCollection.setTextColor(ContextCompat.getColor(this, com.zhihu.matisse.R.color.text_login));
                rankingType = 0;
                mBind.webview.loadUrl(Constants.operatingOpQuota_url + "?rankingType=" + rankingType);
                break;
            case R.id.btnTitleZuiCollection:
                mBind.btnTitleCollection.setSelected(false);
                mBind.btnTitleZuiCollection.setSelected(true);
                mBind.btnTitleCollection.setTextColor(ContextCompat.getColor(this, com.zhihu.matisse.R.color.text_login));
                mBind.btnTitleZuiCollection.setTextColor(ContextCompat.getColor(this, com.evlenor.router.R.color.white));
                rankingType = 1;
                mBind.webview.loadUrl(Constants.operatingOpQuota_url + "?rankingType=" + rankingType);
                break;
            case R.id.btn_back_page:
                finish();
                break;
            case R.id.btn_refresh:
                // Reloads the webview's current page, which may be a tab's url rather than the url
                // field.
                mBind.webview.reload();
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.img_right:
                initHelperHint();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Child views are removed before the webview is destroyed.
        if (mBind.webview != null) {
            mBind.webview.removeAllViews();
            mBind.webview.destroy();
        }
    }

    private void showShare(Bitmap bitmap) {
        final ShareParams sp = new ShareParams();
        sp.setShareType(3);
        // The launcher icon is a default image that the snapshot replaces. When the bitmap is
        // null, only the failure toast is shown and nothing is shared.
        sp.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));

        if (bitmap == null) {
            ToastUtil.toastShow(this, "生成图片失败，请稍后再试");
        } else {
            sp.setImageData(bitmap);
            // Shares the image to WeChat through JShare; the result reaches mPlatActionListener.
            JShareInterface.share(Wechat.Name, sp, mPlatActionListener);
        }
    }

    /**
     * Each share result is posted to the UI thread before its toast is shown.
     */
    private PlatActionListener mPlatActionListener = new PlatActionListener() {

        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
            runOnUiThread(() -> ToastUtil.toastShow(OperatingDetailActivity.this, "分享成功"));
        }

        @Override
        public void onError(Platform platform, int action, int errorCode, Throwable error) {
            runOnUiThread(() -> ToastUtil.toastShow(OperatingDetailActivity.this, "分享失败"));
        }

        @Override
        public void onCancel(Platform platform, int action) {
            runOnUiThread(() -> ToastUtil.toastShow(OperatingDetailActivity.this, "取消分享"));
        }
    };

    /**
     * Reads the JSON reply as ShareImageResp and keeps everything after the first comma of its
     * dataURL; for example, "data:image/png;base64,XYZ" gives "XYZ". With no comma, indexOf
     * returns -1 and the whole string is kept. If the bytes are not an image, decodeByteArray
     * returns null and showShare shows the failure toast.
     */
    public static Bitmap base64ToBitmap(String base64String) {
        //这个字符串为空的时候，就不用base64解码了，直接返回空的bitmap
        Log.i("--------->>>", base64String);

        if (StringUtils.isEmpty(base64String)) {
            return null;
        }

        Type type = new TypeToken<ShareImageResp>() {
        }.getType();
        ShareImageResp imageResp = new Gson().fromJson(base64String, type);

        int commaIndex = imageResp.getDataURL().indexOf(",");
        int length = imageResp.getDataURL().length();
        String mDataURL = imageResp.getDataURL().substring(commaIndex + 1, length);
        byte[] bitmapArray;
        //解码返回字节数组
        bitmapArray = Base64.decode(mDataURL, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
    }

    /**
     * Methods that H5 calls through the bridge. The async ones call handler.complete with the
     * message plus " [ asyn call]" at once, before the work they start has finished.
     */
    class JsApi {

        @JavascriptInterface
        public void showLoadings(Object msg, CompletionHandler<String> handler) {
            // openLoading and closeLoading are not defined in this class.
            new Thread(() -> openLoading()).start();
            handler.complete(msg + " [ asyn call]");
        }

        @JavascriptInterface
        public void hideLoading(Object msg, CompletionHandler<String> handler) {
            new Thread(() -> {
                closeLoading();
            }).start();

            handler.complete(msg + " [ asyn call]");
        }

        @JavascriptInterface
        public void addTrackEvent(Object msg, CompletionHandler<String> handler) {
            // The message text itself becomes the event name.
            new Thread(() -> BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams(msg.toString(), null))).start();

            handler.complete(msg + " [ asyn call]");
        }

        //组织机构，连接h5的接口
        @JavascriptInterface
        public void popToOperatingDataDetailViewController(Object msg, CompletionHandler<String> handler) {
            // Drill-down: the JSON message is read both as PublicJsNativeResp, for module and
            // title, and as a JSONObject, for trackContent and extraParameters. The url is
            // H5_SERVER_ADDRESS + module; the module "opQuota" gives the ranking url instead; a
            // non-empty extraParameters overrides both. For example, module "opQuota" with
            // extraParameters "p1" gives H5_SERVER_ADDRESS + "opQuota?extraParameters=p1", which
            // initData then keeps. An empty message opens nothing.
            new Thread(() -> {
                PublicJsNativeResp jsNativeResp = null;
                String routerUrl = null, zhuGeiIoKey = null;

                if (StringUtils.isNotEmpty(msg.toString())) {
                    Type type = new TypeToken<PublicJsNativeResp>() {
                    }.getType();
                    jsNativeResp = new Gson().fromJson(msg.toString(), type);
                    try {
                        JSONObject jsonObject = new JSONObject(msg.toString());
                        if (msg.toString().contains("trackContent")) {
                            zhuGeiIoKey = jsonObject.optString("trackContent");
                        }
                        if (msg.toString().contains("extraParameters")) {
                            routerUrl = jsonObject.optString("extraParameters");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (jsNativeResp == null) {
                    return;
                }
                String url = Constants.H5_SERVER_ADDRESS + jsNativeResp.getModule();
                if (jsNativeResp.getModule().equals("opQuota")) {//运营详情界面是经营详情的H5
                    url = Constants.operatingOpQuota_url + "?rankingType=" + rankingType;
                }

                if (StringUtils.isNotEmpty(routerUrl)) {
                    url = Constants.H5_SERVER_ADDRESS + jsNativeResp.getModule() + "?extraParameters=" + routerUrl;
                }

                Intent intent = new Intent(OperatingDetailActivity.this, OperatingDetailActivity.class);
                if (jsNativeResp != null) {
                    intent.putExtra("navTitle", jsNativeResp.getTitle());
                    intent.putExtra("url", url);
                    // The child's fallback event key, used when its url matches no known page.
                    intent.putExtra("zhuGeIOKey", zhuGeiIoKey);//诸葛io结合需要
                    // The current rankingType is passed as a string, which initData parses.
                    intent.putExtra("rankingType", String.valueOf(rankingType));
                }

                startActivity(intent);
            }).start();

            handler.complete(msg + " [ asyn call]");
        }

        //提示h5
        @JavascriptInterface
        public void setNoticeContent(Object msg, CompletionHandler<String> handler) {
            // Moves to the UI thread, stores the new hint and sends MSG_HELPHINT so handler1
            // updates the toolbar icon. An empty message is ignored and the old hint stays.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.i("------msg--", msg.toString() + "");
                    if (StringUtils.isNotEmpty(msg.toString())) {
                        helpHint = msg.toString();
                        Message message = new Message();
                        message.what = MSG_HELPHINT;
                        handler1.sendMessage(message);
                    }
                }
            });
            handler.complete(msg + " [ asyn call]");

        }

        @JavascriptInterface
        public void sendUnpaidlistMessageToWechat(Object msg, CompletionHandler<String> handler) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Type type = new TypeToken<RepositoryFileInfo>() {
                    }.getType();
                    // The JSON message is read as RepositoryFileInfo and passed to
                    // RepDownloadActivity under this exact extra key.
                    RepositoryFileInfo info = new Gson().fromJson(msg.toString(), type);

                    Intent intent = new Intent(OperatingDetailActivity.this, RepDownloadActivity.class);
                    intent.putExtra("RepDownloadActivity.BUNDLE_PARAM_FILE_INFO", info);
                    startActivity(intent);

                }
            }).start();

            handler.complete(msg + " [ asyn call]");

        }

        @JavascriptInterface
        public void phoneCall(Object msg, CompletionHandler<String> handler) {
            // The number is saved so onRequestPermissionsResult can dial it once permission is
            // granted.
            phoneCall = msg.toString();
            PhoneCallHelper.makePermissionsPhoneCall(msg.toString(), OperatingDetailActivity.this, null);
        }

        @JavascriptInterface
        public String getUserInfo(Object msg) {
            Account account = SharePreferenceHelper.GetAccount(OperatingDetailActivity.this);

            AccountH5Resp accountResp = new AccountH5Resp();
            accountResp.setAccount(account.getUserResp().getAccount());
            accountResp.setAccountId(account.getUserResp().getAccountId());
            accountResp.setCooperation(account.getUserResp().getCooperation());
            accountResp.setCreatedAt(account.getUserResp().getCreatedAt());
            accountResp.setDeleted(account.getUserResp().isDeleted());
            accountResp.setEmail(account.getUserResp().getEmail());
            accountResp.setEnabled(account.getUserResp().isEnabled());
            accountResp.setGender(account.getUserResp().isGender());
            accountResp.setId(account.getUserResp().getId());
            accountResp.setMobile(account.getUserResp().getMobile());

            accountResp.setName(account.getUserResp().getName());
            accountResp.setWechatOpenId(account.getUserResp().getWechatOpenId());
            accountResp.setWechatUnionId(account.getUserResp().getWechatUnionId());
            accountResp.setOrganizings(account.getOrganizings());
            accountResp.setToken(account.getUserResp().getToken());

            return new Gson().toJson(accountResp);
        }
    }

    /**
     * Created by a field initializer, so it is bound to the looper of the thread that builds the
     * activity. It repeats onResume's icon choice for a hint set after the page has already
     * resumed, and returning false leaves the message unconsumed.
     */
    public Handler handler1 = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == MSG_HELPHINT) {

                if (StringUtils.isNotEmpty(helpHint)) {

                    if (helpHint.contains("share")) {
                        setHeaderRightIcon(R.mipmap.operate_operation_detail_share, item -> {
                            initHelperHint();
                            return false;
                        });
                    } else {
                        setHeaderRightIcon(R.mipmap.common_ic_helper, item -> {
                            initHelperHint();
                            return false;
                        });
                    }

                }
            }
            return false;
        }
    });
}
