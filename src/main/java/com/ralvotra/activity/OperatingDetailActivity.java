/*
 * Hosts one H5 page in a DWebView and links it to native code through the JsApi bridge object. The
 * launching Intent supplies the title, the url and an optional tracking key, and the url alone
 * picks the help text and which statistics events are sent. JavaScript calls on JsApi can set the
 * help text, log events, place calls, read the stored account or open more pages. Most of those
 * pages are new instances of this same activity with a different url. Load failures set isError
 * and swap the WebView for the no-data panel, and onPageFinished clears the flag.
 */
package com.ralvotra.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.BeeFrameworkApp;
import com.base.activity.BaseActivity;
import com.base.model.Constants;
import com.base.util.PhoneCallHelper;
import com.base.util.SharePreferenceHelper;
import com.base.util.StringUtils;
import com.base.util.statusbar.StatusBarAdapter;
import com.base.view.EditDialog;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.entry.TabEntity;
import com.ralvotra.entity.CommDetailResp;
import com.ralvotra.entity.PublicJsNativeResp;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.home.entry.RepositoryFileInfo;
import com.home.repository.RepDownloadActivity;
import com.mob.tools.utils.UIHandler;
import com.calsario.ZhuGeiIoEventParams;
import com.user.entity.Account;
import com.user.entity.AccountH5Resp;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

/**
 * 经营数据详情
 */

public class OperatingDetailActivity extends BaseActivity implements View.OnClickListener,Handler.Callback{

    private ImageView mBack,mImgRight,mImageNoData;
    private ProgressBar mProgessBar;
    private CommonTabLayout mTabLayout;
    private TextView mTitle,mTxtNoData;
    private DWebView mDwebview;
    /**
     * Shared by the tab listener and popToCoreIndicatorRankingViewController, so the last tab
     * picked decides the rankingType query of a ranking page opened from JavaScript.
     */
    private int rankingType = 0;//排名类型 0代表收缴率  1代表追缴率
    private ArrayList<CustomTabEntity> mTitleList = new ArrayList<>();
    private RelativeLayout mRlNodataView;
    private Button mBtnBackPage,mBtnRefresh;


    /**
     * url is read without a null check in zhuGeiIoEventParams and prepareView, so every launch
     * must carry a "url" extra. phoneCall holds the number between JsApi.phoneCall and the
     * permission result.
     */
    private String organName,url,zhuGeIOKey,helpHint,phoneCall;
    private EditDialog mEditDialog;
    /**
     * isError is raised by showErrorPage during a load and cleared at the end of every
     * onPageFinished, so each new load starts unflagged.
     */
    private boolean isSuccess = false,isError = false;
    /**
     * The what-code that setNoticeContent posts and handleMessage acts on.
     */
    private static final int MSG_HELPHINT = 1; //帮助提示消息
    private View fake_status_bar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.operating_details_activity);
        // initData must run before prepareView, because prepareView reads organName and url and
        // sizes the help icon from the helpHint that initData sets.
        initData();
        prepareView();
        StatusBarAdapter.updateStatusHeight(this,fake_status_bar,null);
        changeBar();
        // screenHotTitle is inherited from BaseActivity. It is read only after prepareView has put
        // organName into mTitle, so it receives that title.
        screenHotTitle = mTitle.getText().toString();
    }

    private void initData(){
        organName = getIntent().getStringExtra("organName");
        url = getIntent().getStringExtra("url");
        zhuGeIOKey = getIntent().getStringExtra("zhuGeIOKey");
        // The first call passes isFirst=true, which sends a click event instead of a residence
        // event and sets helpHint before any view exists.
        zhuGeiIoEventParams(true,"");
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Together with onStop this brackets the visible time with "start" and "stop" residence
        // events. Each call also reassigns helpHint from the url again.
        zhuGeiIoEventParams(false,"start");
    }

    @Override
    protected void onStop() {
        super.onStop();
        zhuGeiIoEventParams(false,"stop");
    }

    /**
     * 按页面地址设置帮助提示并统计埋点
     */
    private void zhuGeiIoEventParams(boolean isFirst, String state) {
        // The branches are tried in order and the first match wins, so order matters. A url equal
        // to qualityIndex_url takes this early equals branch and never reaches the later contains
        // branch, which only catches urls that contain it plus more, such as a query string.
        // Branches with no isFirst test only set help text and send no event.
        if(url.equals(Constants.operatingIndex_url)) { //运营首页
            helpHint = "本页面数据实时取自ERP系统，如有疑问，请反馈给本区域信息对接人";
            if(isFirst){
                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("运营-运营数据-进入经营详情页", null));
            }else{
                BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("运营-运营数据-进入经营详情页", null), state);
            }
        }else if(url.equals(Constants.unpaid_url)){ //欠费金额详情
            helpHint = "本页面数据实时取自ERP系统，如有疑问，请反馈给本区域信息对接人";
        }else if(url.equals(Constants.qualityIndex_url)){ //物业服务
            helpHint = "本页面数据实时取自凤凰慧系统，如有疑问，请反馈给本区域信息对接人";
            if(isFirst){
                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("运营-运营数据-进入经营详情页", null));
            }else{
                BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("进入工作清单页面", null), state);
            }
        }else if(url.contains(Constants.operatingOpQuota_url)){ //经营指标排名
            helpHint = "本页面数据实时取自ERP系统，如有疑问，请排查ERP基础数据";
            if(isFirst){
                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("运营-运营数据-经营详情页-核心指标排名详情", null));
            }else{
                BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("运营-运营数据-经营详情页-核心指标排名详情", null), state);
            }
        }else if(url.equals(Constants.operatingOpRevenue_url)){//经营收入排名
            helpHint = "本页面数据实时取自ERP系统，如有疑问，请排查ERP基础数据";
            if(isFirst){
                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("运营-运营数据-经营详情页-实收趋势排名详情", null));
            }else{
                BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("运营-运营数据-经营详情页-实收趋势排名详情", null), state);
            }
        }else if(url.equals(Constants.operatingOpParkSpaces_url)){ //车位收入排名
            helpHint = "本页面数据实时取自ERP系统，如有疑问，请排查ERP基础数据";
            if(isFirst){
                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("运营-运营数据-经营详情页-车位收入排名详情", null));
            }else{
                BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("运营-运营数据-经营详情页-车位收入排名详情", null), state);
            }
        }else if(url.equals(Constants.satisfactionIndex_url)) { //客户满意度更多详情
            helpHint = "本页面数据取自战略部门发布的数据，如有疑问，请反馈给本区域信息对接人";
            if(isFirst){
                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("运营-运营数据-进入满意度更多详情页", null));
            }else{
                BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("运营-运营数据-进入满意度更多详情页", null), state);
            }
        }else if(url.contains(Constants.satisfactionDetail_url)) { //客户满意度详情
            helpHint = "本页面数据取自战略部门发布的数据，如有疑问，请反馈给本区域信息对接人";
        }else if(url.contains(Constants.qualityIndex_url)) { //品质物业服务更多详情
            helpHint = "本页面数据取自凤凰慧系统，如有疑问，请反馈给本区域信息对接人";
            if(isFirst){
                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("运营-运营数据-进入报修工单更多详情", null));
            }else{
                BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("运营-运营数据-进入报修工单更多详情", null), state);
            }
        }else if(url.contains(Constants.qualityDetailDetail_url)) { //品质物业服务详情
            helpHint = "本页面数据取自凤凰慧系统，如有疑问，请反馈给本区域信息对接人";
        }else if(url.contains(Constants.orderIndex_url)){ //投诉更多
            helpHint = "本页面数据取自CRM系统，如有疑问，请反馈给本区域信息对接人";
            if(isFirst){
                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("运营-运营数据-投诉工单-进入投诉工单更多详情页",null));
            }else{
                BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("运营-运营数据-投诉工单-进入投诉工单更多详情页", null), state);
            }
        }else if(url.contains(Constants.commDetail_url)){ //投诉详情
            helpHint = "本页面数据取自CRM系统，如有疑问，请反馈给本区域信息对接人";
            if(isFirst){
                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("运营-运营数据-投诉工单-投诉工单详情页-项目数据详情页",null));
            }else{
                BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("运营-运营数据-投诉工单-投诉工单详情页-项目数据详情页",null), state);
            }
        }else if(url.contains(Constants.orderDetail_url)) { //投诉详情
            helpHint = "本页面数据取自CRM系统，如有疑问，请反馈给本区域信息对接人";
        }else{
            //H5埋点通过传递
            if(StringUtils.isNotEmpty(zhuGeIOKey)){
                if(isFirst){
                    BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams(zhuGeIOKey, null));
                }else{
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams(zhuGeIOKey, null), state);
                }
            }
        }
    }

  //页面初始化
    private void prepareView(){
        mBack = (ImageView)findViewById(R.id.img_back);
        mBack.setOnClickListener(this);
        mTitle = (TextView)findViewById(R.id.txt_title);
        mTitle.setText(organName);
        fake_status_bar = findViewById(R.id.fake_status_bar);
        mImgRight = (ImageView)findViewById(R.id.img_right);
        mImgRight.setImageResource(R.mipmap.img_helper);
        mImgRight.setOnClickListener(this);
        // Decided from the url-based helpHint known at this point. If the page later supplies text
        // through setNoticeContent, handleMessage re-runs this test.
        if(StringUtils.isNotEmpty(helpHint))
            mImgRight.setVisibility(View.VISIBLE);
        else
            mImgRight.setVisibility(View.GONE);
        mProgessBar = (ProgressBar)findViewById(R.id.progress_bar);
        mTabLayout = (CommonTabLayout)findViewById(R.id.tabs);
        mRlNodataView = (RelativeLayout)findViewById(R.id.rl_no_data);
        mTxtNoData = (TextView)findViewById(R.id.txt_no_data);
        // The no-data panel doubles as the error page. Both its buttons are forced visible so the
        // user can either retry or leave.
        mTxtNoData.setText("您找的页面不存在");
        mImageNoData = (ImageView)findViewById(R.id.img_no_data);
        mImageNoData.setImageResource(R.mipmap.img_error_no_data);
        mBtnBackPage = (Button)findViewById(R.id.btn_back_page);
        mBtnBackPage.setOnClickListener(this);
        mBtnBackPage.setVisibility(View.VISIBLE);
        mBtnRefresh = (Button)findViewById(R.id.btn_refresh);
        mBtnRefresh.setOnClickListener(this);
        mBtnRefresh.setVisibility(View.VISIBLE);
        // Cleared first so the layout always gets exactly the two tabs, where position 0 maps to
        // rankingType 0 and position 1 maps to rankingType 1.
        mTitleList.clear();
        mTitleList.add(new TabEntity("收缴率"));
        mTitleList.add(new TabEntity("追缴率"));
        mTabLayout.setTabData(mTitleList);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switch (position){
                    case 0:
                        rankingType = 0;
                        // mDwebview is assigned further down in prepareView, but this runs only on
                        // a user tap after prepareView has returned. Example: tapping the second
                        // tab loads operatingOpQuota_url + "?rankingType=1".
                        mDwebview.loadUrl(Constants.operatingOpQuota_url + "?rankingType=" + rankingType);
                        break;
                    case 1:
                        rankingType = 1;
                        mDwebview.loadUrl(Constants.operatingOpQuota_url + "?rankingType=" + rankingType);
                        break;
                }
            }
            @Override
            public void onTabReselect(int position) {
            }
        });
        // Only ranking pages swap the title text for the two-tab switcher. Every other page shows
        // the plain title.
        if(url.contains(Constants.operatingOpQuota_url)){ //经营指标排名
            mTitle.setVisibility(View.GONE);
            mTabLayout.setVisibility(View.VISIBLE);
        }else{
            mTitle.setVisibility(View.VISIBLE);
            mTabLayout.setVisibility(View.GONE);
        }
        mDwebview = (DWebView)findViewById(R.id.webview);
        DWebView.setWebContentsDebuggingEnabled(false);//开启h5(web)调试功能 true为开启调试功能
        mDwebview.disableJavascriptDialogBlock(true);
        // Registered under an empty namespace, so the page calls the JsApi methods by their bare
        // names.
        mDwebview.addJavascriptObject(new JsApi(), "");
        // Images stay blocked until onPageFinished sees a load with no error, so the text loads
        // first.
        mDwebview.getSettings().setBlockNetworkImage(true);
        // Returning true consumes every long press, so the WebView never gets its default
        // long-press handling.
        mDwebview.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View paramAnonymousView) {
                return true;
            }
        });
        mDwebview.loadUrl(url);
        mDwebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Any progress below 100 hides the no-data panel, so a refresh after an error
                // clears the error page as soon as loading begins.
                if (newProgress == 100) {
                    mProgessBar.setVisibility(View.GONE);
                } else {
                    mProgessBar.setVisibility(View.VISIBLE);
                    mProgessBar.setProgress(newProgress);
                    mRlNodataView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Pages that report an error only through a title containing "404" still get the
                // error page, even when the HTTP callbacks stay silent.
                if(title.contains("404")){
                    showErrorPage();
                }
            }
        });
        mDwebview.setWebViewClient(new WebViewClient() {
            //6.0以下的请求处理
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                showErrorPage();
            }

            //6.0以上的请求处理
            @TargetApi(23)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // The newer callback also fires for images and scripts. Only a failed main-frame
                // request switches to the error page.
                if(request.isForMainFrame()) {
                    showErrorPage();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Example: a "404" title calls showErrorPage and sets isError=true, so the WebView
                // stays hidden and images stay blocked. isError then resets to false, and a later
                // successful reload shows the page.
                if(!isError){
                    isSuccess = true;
                    mDwebview.getSettings().setBlockNetworkImage(false);
                    mDwebview.setVisibility(View.VISIBLE);
                }
                isError = false;
            }
        });
    }

    /**
     * Hides the WebView and shows the panel whose refresh button calls reload. The page is shown
     * again only once a load finishes with no error flagged.
     */
    private void showErrorPage(){
        isError= true;
        isSuccess = false;
        mRlNodataView.setVisibility(View.VISIBLE);
        mDwebview.setVisibility(View.GONE);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch(msg.what){
            case MSG_HELPHINT:
                if(mImgRight != null){
                    if(StringUtils.isNotEmpty(helpHint))
                        mImgRight.setVisibility(View.VISIBLE);
                    else
                        mImgRight.setVisibility(View.GONE);
                }
                break;
        }
        return false;
    }

    /**
     * @brief 显示H5提示信息
     */
    private void initHelperHint() {
        // Created lazily and then reused, so later taps show the same dialog with its text and
        // listeners set again.
        if(mEditDialog == null)
            mEditDialog = new EditDialog(this);
        mEditDialog.show();
        // Only the right button is meant to show, so the left button and the divider are hidden.
        // Both buttons just dismiss the dialog.
        mEditDialog.left_button.setVisibility(View.GONE);
        mEditDialog.view_line.setVisibility(View.GONE);
        mEditDialog.left_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditDialog.dismiss();
            }
        });
        // Set on every opening, so the dialog always shows the latest helpHint, including text the
        // page supplied at run time.
        mEditDialog.tv.setText(helpHint);
        mEditDialog.right_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mEditDialog.dismiss();
            }
        });
    }

    //Android 6.0 动态权限适配
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 123 is handled. When the first permission is granted, the number that
        // JsApi.phoneCall saved in phoneCall is dialled. A denial or an empty result does nothing.
        switch (requestCode) {
            case 123: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PhoneCallHelper.makePhoneCall(phoneCall,this,null);
                }
                return;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The top-bar back button and the error panel's back button both just finish this
        // instance, which returns to the previous page in the chain. Refresh reloads whatever url
        // the WebView holds.
        switch (v.getId()){
            case R.id.img_back:
                finish();
                break;
            case R.id.img_right:
                initHelperHint();
                break;
            case R.id.btn_refresh:
                mDwebview.reload();
                break;
            case R.id.btn_back_page:
                finish();
                break;

        }
    }

    //js接口
    class JsApi {
        //H5埋点事件回调
        @JavascriptInterface
        public void addTrackEvent(final Object msg, CompletionHandler<String> handler) {
            // The event is sent on a new thread, while the bridge callback is completed at once
            // with the message echoed back plus a suffix, without waiting for that thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams(msg.toString(), null));
                }
            }).start();
            handler.complete(msg + " [ asyn call]"); //在此执行回调
        }

        //跳转页面，页面字段回调
        @JavascriptInterface
        public void popToOperatingDataDetailViewController(final Object msg, CompletionHandler<String> handler) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Both stay null unless the message is a non-empty JSON object that names
                    // them, and then they fall back to the url with no query and no tracking key.
                    String detailsZhugeIoKey = null,extraParameters = null;
                    PublicJsNativeResp resultEntity = null;
                    if(StringUtils.isNotEmpty(msg.toString())){
                        Type type = new TypeToken<PublicJsNativeResp>() {}.getType();
                        // The JSON is parsed twice: Gson reads title and module, and JSONObject
                        // reads the optional fields. If the JSONObject parse throws, the exception
                        // is printed and the Gson result is still used.
                        resultEntity = new Gson().fromJson(msg.toString(), type);
                        try{
                            JSONObject jsonObject = new JSONObject(msg.toString());
                            // The raw-text contains check gates optString, so a missing key leaves
                            // the value null and skips the query.
                            if(msg.toString().contains("trackContent"))
                                detailsZhugeIoKey = jsonObject.optString("trackContent");
                            if(msg.toString().contains("extraParameters"))
                                extraParameters = jsonObject.optString("extraParameters");
                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                    }
                    // With an empty message nothing was parsed, so no page is opened.
                    if(resultEntity == null)
                        return;
                    // Example: module "x" with extraParameters "y" gives H5_SERVER_ADDRESS +
                    // "x?extraParameters=y". With no extraParameters the url is just
                    // H5_SERVER_ADDRESS + "x".
                    String url = Constants.H5_SERVER_ADDRESS + resultEntity.getModule();
                    if(StringUtils.isNotEmpty(extraParameters))
                        url = Constants.H5_SERVER_ADDRESS + resultEntity.getModule() + "?extraParameters=" + extraParameters;
                    Intent intent = new Intent(OperatingDetailActivity.this, OperatingDetailActivity.class);
                    if(resultEntity != null){
                        intent.putExtra("organName", resultEntity.getTitle());
                        intent.putExtra("url",url);
                        // The new instance gets this key and falls into the last branch of
                        // zhuGeiIoEventParams, unless its url matches an earlier branch first.
                        intent.putExtra("zhuGeIOKey",detailsZhugeIoKey);
                    }
                    startActivity(intent);
                }
            }).start();
            handler.complete(msg + " [ asyn call]"); //在此执行回调
        }

        //设置提示文字
        @JavascriptInterface
        public void setNoticeContent(Object msg,CompletionHandler<String> handler) {
            // An empty message leaves the help text as it was. Otherwise the text is stored, and
            // the icon update is posted to the main thread through MSG_HELPHINT.
            if(StringUtils.isNotEmpty(msg.toString())){
                helpHint = msg.toString();
                UIHandler.sendEmptyMessage(MSG_HELPHINT, OperatingDetailActivity.this);
            }
            handler.complete(msg + " [ asyn call]"); //在此执行回调
        }

        //点击核心指标排名
        @JavascriptInterface
        public void popToCoreIndicatorRankingViewController(Object msg,CompletionHandler<String> handler) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Opens a new instance whose url contains operatingOpQuota_url, so that page
                    // shows the tab switcher. Example: rankingType 1 gives operatingOpQuota_url +
                    // "?rankingType=1".
                    BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("运营-运营数据-经营详情页-点击核心指标排名", null));
                    Intent intent = new Intent(OperatingDetailActivity.this, OperatingDetailActivity.class);
                    intent.putExtra("organName","核心指标排名");
                    intent.putExtra("url",Constants.operatingOpQuota_url + "?rankingType=" + rankingType);
                    startActivity(intent);
                }
            }).start();
            handler.complete(msg + " [ asyn call]"); //在此执行回调
        }

        //点击实收趋势排名
        @JavascriptInterface
        public void popToRealTimeTrendRankingViewController(Object msg,CompletionHandler<String> handler) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("运营-运营数据-经营详情页-点击实收趋势排名", null));
                    Intent intent = new Intent(OperatingDetailActivity.this, OperatingDetailActivity.class);
                    intent.putExtra("organName","实收排名");
                    // This url equals operatingOpRevenue_url, so the new instance takes the
                    // revenue-ranking branch for its help text and events. The parking page at 497
                    // works the same way with its own constant.
                    intent.putExtra("url",Constants.operatingOpRevenue_url);
                    startActivity(intent);
                }
            }).start();
            handler.complete(msg + " [ asyn call]"); //在此执行回调
        }

        //点击车位收入排名
        @JavascriptInterface
        public void popToParkingIncomeRankingViewController(Object msg,CompletionHandler<String> handler) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("运营-运营数据-经营详情页-点击车位收入排名", null));
                    Intent intent = new Intent(OperatingDetailActivity.this, OperatingDetailActivity.class);
                    intent.putExtra("organName","收入排名");
                    intent.putExtra("url",Constants.operatingOpParkSpaces_url);
                    startActivity(intent);
                }
            }).start();
            handler.complete(msg + " [ asyn call]"); //在此执行回调
        }

        //点击进入项目详情页面
        @JavascriptInterface
        public void popToCommDetailViewController(final Object msg,CompletionHandler<String> handler) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Type type = new TypeToken<CommDetailResp>() {}.getType();
                    // The message must be JSON that Gson can map onto CommDetailResp. The target
                    // url is H5_SERVER_ADDRESS + routeName + "?dataId=" + dataId, and the title
                    // becomes the new page's heading.
                    CommDetailResp resultEntity = new Gson().fromJson(msg.toString(), type);
                    BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("运营-运营数据-投诉工单-投诉工单详情页-点击项目", null));
                    Intent intent = new Intent(OperatingDetailActivity.this, OperatingDetailActivity.class);
                    intent.putExtra("organName",resultEntity.getTitle());
                    intent.putExtra("url",Constants.H5_SERVER_ADDRESS + resultEntity.getRouteName() + "?dataId=" + resultEntity.getDataId());
                    startActivity(intent);
                }
            }).start();
            handler.complete(msg + " [ asyn call]"); //在此执行回调
        }

        //点击投诉详情页面
        @JavascriptInterface
        public void popToOrderDetailViewController(final Object msg,CompletionHandler<String> handler) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Type type = new TypeToken<CommDetailResp>() {}.getType();
                    // Same url scheme as the project-detail call, but no statistics event is sent
                    // here.
                    CommDetailResp resultEntity = new Gson().fromJson(msg.toString(), type);
                    Intent intent = new Intent(OperatingDetailActivity.this, OperatingDetailActivity.class);
                    intent.putExtra("organName",resultEntity.getTitle());
                    intent.putExtra("url",Constants.H5_SERVER_ADDRESS + resultEntity.getRouteName() + "?dataId=" + resultEntity.getDataId());
                    startActivity(intent);
                }
            }).start();
            handler.complete(msg + " [ asyn call]"); //在此执行回调
        }

        //点击欠费详情
        @JavascriptInterface
        public void popToUnpaidRankingViewController(Object msg,CompletionHandler<String> handler) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(OperatingDetailActivity.this, OperatingDetailActivity.class);
                    intent.putExtra("organName","欠费金额详情");
                    // Opens the page whose url equals unpaid_url, which only sets help text and
                    // sends no events.
                    intent.putExtra("url",Constants.unpaid_url);
                    startActivity(intent);
                }
            }).start();
            handler.complete(msg + " [ asyn call]"); //在此执行回调
        }

        //点击满意度
        @JavascriptInterface
        public void popToSatisfactionDetailViewController(final Object msg,CompletionHandler<String> handler) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Type type = new TypeToken<CommDetailResp>() {}.getType();
                    CommDetailResp resultEntity = new Gson().fromJson(msg.toString(), type);
                    Intent intent = new Intent(OperatingDetailActivity.this, OperatingDetailActivity.class);
                    intent.putExtra("organName",resultEntity.getTitle());
                    // The new url contains satisfactionDetail_url, so it gets that branch's help
                    // text and no events.
                    intent.putExtra("url",Constants.satisfactionDetail_url + "?dataId=" + resultEntity.getDataId());
                    startActivity(intent);
                }
            }).start();
            handler.complete(msg + " [ asyn call]"); //在此执行回调
        }

        //点击品质物业服务详情
        @JavascriptInterface
        public void popToQualityDetailViewController(final Object msg,CompletionHandler<String> handler) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Type type = new TypeToken<CommDetailResp>() {}.getType();
                    CommDetailResp resultEntity = new Gson().fromJson(msg.toString(), type);
                    Intent intent = new Intent(OperatingDetailActivity.this, OperatingDetailActivity.class);
                    intent.putExtra("organName",resultEntity.getTitle());
                    // Same pattern as the satisfaction call, built on qualityDetailDetail_url plus
                    // the dataId from the message.
                    intent.putExtra("url",Constants.qualityDetailDetail_url + "?dataId=" + resultEntity.getDataId());
                    startActivity(intent);
                }
            }).start();
            handler.complete(msg + " [ asyn call]"); //在此执行回调
        }

        //点击客户画像
        @JavascriptInterface
        public void popToPersonasViewController(Object msg,CompletionHandler<String> handler) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(OperatingDetailActivity.this, OperatingDetailActivity.class);
                    intent.putExtra("organName","本年往期欠费客户画像");
                    // Fixed title and url, and no message fields are read.
                    intent.putExtra("url",Constants.personas_url);
                    startActivity(intent);
                }
            }).start();
            handler.complete(msg + " [ asyn call]"); //在此执行回调
        }

        //将欠费清单文件发送到微信
        @JavascriptInterface
        public void sendUnpaidlistMessageToWechat(final Object msg,CompletionHandler<String> handler) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Type type = new TypeToken<RepositoryFileInfo>() {}.getType();
                    // The JSON is mapped onto RepositoryFileInfo and passed as an extra under the
                    // literal key "RepDownloadActivity.BUNDLE_PARAM_FILE_INFO", so
                    // RepDownloadActivity must read that same key.
                    RepositoryFileInfo resultEntity = new Gson().fromJson(msg.toString(), type);
                    Intent intent = new Intent(OperatingDetailActivity.this, RepDownloadActivity.class);
                    intent.putExtra("RepDownloadActivity.BUNDLE_PARAM_FILE_INFO",resultEntity);
                    startActivity(intent);
                }
            }).start();
            handler.complete(msg + " [ asyn call]"); //在此执行回调
        }

        //拨打电话
        @JavascriptInterface
        public void phoneCall(final Object msg,CompletionHandler<String> handler) {
            // The number is kept so that onRequestPermissionsResult can dial it if permission is
            // granted later.
            phoneCall = msg.toString();
            PhoneCallHelper.makePermissionsPhoneCall(msg.toString(),OperatingDetailActivity.this,null);
        }

        //获取用户信息
        @JavascriptInterface
        public String getUserInfo(Object msg) {
            // Called synchronously: the return value goes straight back to JavaScript as a JSON
            // string. The fields are copied one by one from the stored Account's userResp, plus
            // its organizings, so a stored account is assumed.
            Account account = SharePreferenceHelper.GetAccount(OperatingDetailActivity.this);
            AccountH5Resp accountH5Resp = new AccountH5Resp();
            accountH5Resp.setAccount(account.getUserResp().getAccount());
            accountH5Resp.setAccountId(account.getUserResp().getAccountId());
            accountH5Resp.setCooperation(account.getUserResp().getCooperation());
            accountH5Resp.setCreatedAt(account.getUserResp().getCreatedAt());
            accountH5Resp.setDeleted(account.getUserResp().isDeleted());
            accountH5Resp.setEmail(account.getUserResp().getEmail());
            accountH5Resp.setEnabled(account.getUserResp().isEnabled());
            accountH5Resp.setGender(account.getUserResp().isGender());
            accountH5Resp.setId(account.getUserResp().getId());
            accountH5Resp.setMobile(account.getUserResp().getMobile());
            accountH5Resp.setName(account.getUserResp().getName());
            accountH5Resp.setWechatOpenId(account.getUserResp().getWechatOpenId());
            accountH5Resp.setWechatUnionId(account.getUserResp().getWechatUnionId());
            accountH5Resp.setOrganizings(account.getOrganizings());
            accountH5Resp.setToken(account.getUserResp().getToken());
            return new Gson().toJson(accountH5Resp);
        }
    }


}
