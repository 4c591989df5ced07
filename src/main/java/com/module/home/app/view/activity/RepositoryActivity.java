/*
 * Browses a folder tree of repository files fetched page by page, with a horizontal breadcrumb row
 * above a file list. The folder on screen is held in mCurrentPath. handlerPath rebuilds the
 * breadcrumb and title from ROOT plus that path, and can clear the list and request page 1. The
 * list callback ignores events not tagged with TAG, then appends or replaces rows and re-syncs the
 * breadcrumb from the response's additional path. Tapping a file previews it, and its menu
 * forwards it to WeChat, opens it in a browser, or toggles its collection flag, each asking for
 * confirmation first on mobile data at 2 MB or more. A search opened for result that returns
 * RESULT_OK is passed back to this screen's caller, and this screen closes.
 */
package com.module.home.app.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.ToolbarBaseActivity;
import com.base.app.BeeFrameworkApp;
import com.base.util.NetworkUtil;
import com.base.util.ToastUtil;
import com.base.util.Utils;
import com.base.view.EditDialog;
import com.base.view.divider.VerticalDividerItemDecoration;
import com.base.view.recyclerview.BaseViewHolder;
import com.evlenor.framework.commonutils.ToastUtils;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityHomeAppRepositoryBinding;
import com.module.home.app.bean.RepositoryFileInfo;
import com.module.home.app.bean.RepositoryFileListResp;
import com.module.home.app.event.GetRepositoryFileListEvent;
import com.module.home.app.model.RepositoryModel;
import com.module.home.app.view.adapter.RepositoryAdapter;
import com.module.home.app.view.adapter.RepositoryPathAdapter;
import com.module.home.app.view.widget.RepositoryMenuDialog;
import com.module.mine.collection.event.AddCollectionEvent;
import com.module.mine.collection.event.CancelCollectionEvent;
import com.module.mine.collection.model.CollectionModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.calsario.ZhuGeiIoEventParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** 工作清单、SOP指导卡、质量风险案例库; (资源管理) */
@Route(path = "/home/app/RepositoryActivity")
public class RepositoryActivity extends ToolbarBaseActivity implements View.OnClickListener, BaseViewHolder.IViewHolderListener<BaseViewHolder> {
    /**
     * Intent extra key for the starting folder path, written like "/A/B" below the root label; a
     * missing extra leaves mCurrentPath null, which the code treats as the root.
     */
    public static final String BUNDLE_PARAM_PATH = "path";
    /**
     * Reset value for page, and the threshold that separates a refresh (page 1) from a load-more
     * (any higher page).
     */
    private static final int START_PAGE = 1;
    /**
     * Request tag sent with every model call; each event handler below drops events whose tag
     * differs from this value.
     */
    private static final String TAG = RepositoryActivity.class.getSimpleName();
    private static final String QUALITY_RISKROOT = "风险案例库";
    private static final String SOP_ROOT = "SOP指导卡";
    /**
     * Read from the "functionType" extra. Values 0 to 3 choose the analytics event names, and
     * other values record nothing. It is also sent with list requests and passed on to search and
     * preview.
     */
    private int functionType;
    ActivityHomeAppRepositoryBinding mBind;
    private RepositoryAdapter mAdapter;
    private RepositoryPathAdapter mPathAdapter;
    private RecyclerView path_recyclerView;
    private EditDialog mEditDialog;
    /**
     * First breadcrumb label. handlerIntent replaces it with the "rootFileName" extra, and
     * handlerPath prefixes it to the path before splitting on "/".
     */
    private String ROOT = "工作清单";
    private String mCurrentDir = ROOT;
    /**
     * Folder currently shown. Back navigation and refresh read it. It is "" or "/" at the root, or
     * null when the start extra is missing.
     */
    private String mCurrentPath = "";
    private static final String ROOT_TAG = "/";
    /**
     * Last page that was loaded successfully. Load-more asks for page + 1, and the response
     * handler advances it only after data arrives.
     */
    private int page = 1;
    private int pagesize = 10;
    private RepositoryModel repositoryModel;
    private CollectionModel collectionModel;
    /**
     * File whose add or cancel collection request is in flight; the collection event handlers
     * update its flag when the request succeeds.
     */
    RepositoryFileInfo collFileInfo;
    /**
     * Page number of the most recent request. The response handler compares it with START_PAGE to
     * decide between appending and replacing rows.
     */
    private int tempRequestPage;
    /**
     * From the "type" extra. With 0, back walks up one folder level; any other value closes the
     * screen instead.
     */
    private int type;

    /**
     * Request code for the search screen; it equals the literal 1 passed to startActivityForResult
     * in onClick.
     */
    public static final int INTENT_SEARCH = 1;
    /**
     * Root folder name from the intent; it is used as ROOT and passed on to search as
     * "rootFileName".
     */
    private String rootFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_home_app_repository, null, false);
        setCenterView(mBind.getRoot());
        // Both models are built before initUI and handlerIntent. handlerIntent calls handlerPath,
        // which at once fills both adapters and requests page 1 through repositoryModel.
        collectionModel = new CollectionModel(mContext.getApplicationContext());
        repositoryModel = new RepositoryModel(mContext.getApplicationContext());
        initUI();
        handlerIntent(getIntent());

        // functionType was set inside handlerIntent just above, so this analytics branch must stay
        // after that call.
        if (functionType == 0) {
            BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("进入工作清单页面", null));
        } else if (functionType == 1 ) {
            BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("进入应用-SOP作业标准化指导卡页面", null));
        } else if (functionType == 2) {
            BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("进入应用-品质风险案例库页面", null));
        }else if(functionType == 3){
            BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("首页-应用-信息化资讯", null));
        }
        // Registration happens last, so the receiver can only fire once mAdapter exists; onDestroy
        // unregisters it.
        registerNotice();
    }

    private void initUI() {
        mBind.tvSearch.setOnClickListener(this);
        // Both callbacks turn pull-to-refresh off while a request runs. Each path of the list
        // response handler turns it back on.
        mBind.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.setEnableRefresh(false);
                // Asks for the page after the last loaded one. If page is 2, this requests 3; page
                // itself stays at 2 until the response arrives.
                getRepositoryFileList(mCurrentPath, page + 1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.setEnableRefresh(false);
                getRepositoryFileList(mCurrentPath, START_PAGE);
            }
        });

        mBind.tvRefresh.setOnClickListener(this);
        path_recyclerView = (RecyclerView) findViewById(R.id.path_recyclerView);
        path_recyclerView.setHasFixedSize(false);
        path_recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Each gap between breadcrumb items is 28 dp wide and drawn with the path decoration
        // drawable.
        path_recyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(this).drawable(R.drawable.home_app_repository_path_decoration).size(Utils.dp2px(this, 28)).build());
        mPathAdapter = new RepositoryPathAdapter(this);
        path_recyclerView.setAdapter(mPathAdapter);

        mBind.recyclerView.setHasFixedSize(false);
        mBind.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RepositoryAdapter(this);
        mBind.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onBackPressed() {
        // At the root, back leaves the screen normally. Inside a folder, with type 0 it moves up
        // one level by cutting the path at its last "/". For example, "/A/B" becomes "/A", then
        // "/A" becomes "", and the next back press exits.
        if (TextUtils.isEmpty(mCurrentPath) || ROOT_TAG.equals(mCurrentPath)) {
            super.onBackPressed();
        } else {
            if (type == 0) {
                handlerPath("", mCurrentPath.substring(0, mCurrentPath.lastIndexOf("/")), true);
            } else {
                finish();
            }
        }
    }

    private static final String ACTION_COLLECT_SUCCESS = "ACTION_COLLECT_SUCCESS";
    private LocalBroadcastManager mLocalBroadcastManager;
    private BroadcastReceiver mReceiver;

    /**
     * Listens locally for ACTION_COLLECT_SUCCESS broadcasts that carry "fileId" and "collection",
     * so rows on this screen reflect collection changes made elsewhere.
     */
    private void registerNotice() {
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_COLLECT_SUCCESS);

        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // 收到通知后刷新页面
                String action = intent.getAction();
                // Finds the first row whose id matches without regard to case, sets its flag (0
                // when the extra is absent), and redraws only that row.
                if (action.equals(ACTION_COLLECT_SUCCESS)) {
                    String extra = intent.getStringExtra("fileId");
                    int collection = intent.getIntExtra("collection", 0);
                    List<RepositoryFileInfo> data = mAdapter.getData();
                    if (data != null) {
                        int index = 0;
                        for (RepositoryFileInfo fileInfo : data) {
                            if (fileInfo.getId().equalsIgnoreCase(extra)) {
                                fileInfo.setCollection(collection);
                                mAdapter.notifyItemChanged(index);
                                break;
                            }
                            index++;
                        }
                    }
                }
            }
        };
        mLocalBroadcastManager.registerReceiver(mReceiver, intentFilter);
    }


    @Override
    protected void onDestroy() {
        // The adapters, the menu dialog and the broadcast receiver are released before the
        // superclass tears the activity down.
        if (mAdapter != null) mAdapter.onDestroy();
        if (mPathAdapter != null) mPathAdapter.onDestroy();
        if (mRepositoryMenuDialog != null) mRepositoryMenuDialog.destroy();
        if (mLocalBroadcastManager != null && mReceiver != null)
            mLocalBroadcastManager.unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                if (type == 0) {
                    onBackPressed();
                } else {
                    finish();
                }
                break;
            case R.id.img_cancel:
                // RESULT_OK tells the caller to close as well, the same result a successful search
                // passes back through onActivityResult.
                setResult(RESULT_OK);
                RepositoryActivity.this.finish();
                break;
            case R.id.tvRefresh:
                //重新数据初始化
                v.setEnabled(false);
                // Reloads the current folder from page 1. The button is disabled and enabled again
                // around an asynchronous call, so it stays tappable while the request runs.
                getRepositoryFileList(mCurrentPath, START_PAGE);
                v.setEnabled(true);
                break;
            case R.id.tvSearch:
                if (functionType == 0) {
                    BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("搜索工作清单", null));
                } else if (functionType == 1 ) {
                    BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("搜索应用-SOP作业标准化指导卡文件", null));
                } else if (functionType == 2) {
                    BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("搜索应用-应用-品质风险案例库文件", null));
                }else if(functionType == 3){
                    BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("首页-应用-信息化资讯", null));
                }
                // When this check on the app's main activity returns true, the search screen is
                // not opened.
                if (BeeFrameworkApp.getInstance().mainActivity.getApplyStatus(this, false))
                    return;

                Intent intent = new Intent(this, RepositorySearchActivity.class);
                intent.putExtra("functionType", functionType);
                intent.putExtra("rootFileName",rootFile);
                // The search screen receives the same functionType and root name, so it searches
                // the same repository.
                startActivityForResult(intent, 1);
                break;
        }
    }

    private RepositoryMenuDialog mRepositoryMenuDialog;

    @Override
    public void holderOnLongClickListener(View v, BaseViewHolder baseViewHolder, int position) {

    }

    @Override
    public void holderOnClickListener(View v, BaseViewHolder baseViewHolder, int position) {
        // File rows and breadcrumb items report taps through this single callback; the holder type
        // tells the two apart.
        if (baseViewHolder instanceof RepositoryAdapter.FileViewHolder) {
            // 点击了文件
            RepositoryFileInfo fileInfo = mAdapter.getItem(position);
            // The right-hand icon is gated by getApplyStatus before anything else. On a folder it
            // opens the folder; on a file it shows the operation menu.
            if (v.getId() == R.id.iv_right) {
                // 点击了菜单
                if (BeeFrameworkApp.getInstance().mainActivity.getApplyStatus(this, false))
                    return;
                if (fileInfo.isDir()) {
                    clickDir(fileInfo);
                } else {
                    // 显示文件操作菜单
                    if (mRepositoryMenuDialog != null && mRepositoryMenuDialog.isShowing())
                        return;

                    // One menu dialog is created lazily and reused. A tap while it is already
                    // showing is ignored.
                    if (mRepositoryMenuDialog == null) {
                        mRepositoryMenuDialog = new RepositoryMenuDialog(this);
                    }
                    // The menu layout depends on the file's isUnlimited flag.
                    mRepositoryMenuDialog.changUi(fileInfo.isUnlimited());
                    // The listener is replaced on every show, so the callbacks always act on the
                    // fileInfo tapped most recently.
                    mRepositoryMenuDialog.setClickCallbackListener(new RepositoryMenuDialog.ItemClickCallbackListener() {
                        @Override
                        public void fromWeixin(RepositoryMenuDialog dialog) {
                            // 微信打开
                            if (NetworkUtil.isNetworkEnabled(RepositoryActivity.this) == -1) {
                                ToastUtil.toastShow(RepositoryActivity.this, "网络连接失败，请检查网络");
                                return;
                            }
                            // Size in bytes is divided by 1,048,576 to get megabytes. A
                            // 15,728,640-byte file is 15.0 MB and is refused; a 3,145,728-byte
                            // file is 3.0 MB and needs confirmation on mobile.
                            double fileSize = fileInfo.getSize() / 1048576.0;
                            if (fileSize >= 10) {
                                ToastUtil.toastShow(RepositoryActivity.this, "文件大于10MB,请下载后通过微信发送");
                                return;
                            }
                            // A status of 0 is handled as mobile data, and files of 2 MB or more
                            // go through the warning dialog as type 1.
                            if (NetworkUtil.isNetworkEnabled(RepositoryActivity.this) == 0) {
                                if (fileSize >= 2) {
                                    loadWarningDialog(1, fileInfo);
                                } else {
                                    Intent intent = new Intent(RepositoryActivity.this, RepDownloadActivity.class);
                                    intent.putExtra("RepDownloadActivity.BUNDLE_PARAM_FILE_INFO", fileInfo);
                                    startActivity(intent);
                                }
                            } else {
                                Intent intent = new Intent(RepositoryActivity.this, RepDownloadActivity.class);
                                intent.putExtra("RepDownloadActivity.BUNDLE_PARAM_FILE_INFO", fileInfo);
                                startActivity(intent);
                            }
                        }

                        @Override
                        public void fromDownload(RepositoryMenuDialog dialog) {
                            // 从浏览器打开
                            double fileSize = fileInfo.getSize();
                            if (NetworkUtil.isNetworkEnabled(RepositoryActivity.this) == -1) {
                                ToastUtil.toastShow(RepositoryActivity.this, "网络连接失败，请检查网络");
                                return;
                            }
                            if (NetworkUtil.isNetworkEnabled(RepositoryActivity.this) == 0) {
                                // 移动网络
                                if (fileSize / 1048576.0 >= 2) {
                                    loadWarningDialog(2, fileInfo);
                                } else {
                                    Intent intent = new Intent();
                                    // The file URL is opened with a VIEW intent in the BROWSABLE
                                    // category, so a browser handles the download.
                                    intent.setAction(Intent.ACTION_VIEW);
                                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                                    Uri uri = Uri.parse(fileInfo.getUrl());
                                    intent.setData(uri);
                                    startActivity(intent);
                                }
                            } else {
                                // 非移动网络
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                                Uri uri = Uri.parse(fileInfo.getUrl());
                                intent.setData(uri);
                                startActivity(intent);
                            }
                        }

                        @Override
                        public void fromCollect(RepositoryMenuDialog dialog) {
                            // 收藏或取消收藏
                            if (fileInfo.getCollection() == 0) {
                                addCollect(fileInfo);
                            } else {
                                CancelCollect(fileInfo);
                            }
                        }
                    });
                    mRepositoryMenuDialog.show();
                    // The label is set after show() and follows the flag, which the collection
                    // events update on success.
                    if (fileInfo.getCollection() == 0) {
                        mRepositoryMenuDialog.tv_collect.setText("收藏");
                    } else {
                        mRepositoryMenuDialog.tv_collect.setText("取消收藏");
                    }
                }
            } else {
                if (fileInfo.isDir()) {
                    clickDir(fileInfo);
                } else {
                    // For a row tap on a file, a status of -1 stops with the no-network toast. The
                    // supported-type check then runs before any size warning.
                    if (NetworkUtil.isNetworkEnabled(this) == -1) {
                        ToastUtil.toastShow(this, "网络连接失败，请检查网络");
                        return;
                    }

                    if (!fileInfo.getSupportType()) {
                        ToastUtil.toastShow(this, "暂不支持查看该文件类型");
                        return;
                    }

                    if (NetworkUtil.isNetworkEnabled(this) == 0) {
                        // 移动网络
                        if (fileInfo.getSize() / 1048576.0 >= 2) {
                            loadWarningDialog(3, fileInfo);
                        } else {
                            if (BeeFrameworkApp.getInstance().mainActivity.getApplyStatus(this, false))
                                return;
                            Intent intent = new Intent(this, RepositoryDetailsActivity.class);
                            intent.putExtra("title", "");
                            intent.putExtra("fileId", fileInfo.getId());
                            intent.putExtra("functionType", functionType);
                            startActivity(intent);
                        }
                    } else {
                        // 非移动网络
                        if (BeeFrameworkApp.getInstance().mainActivity.getApplyStatus(this, false))
                            return;
                        Intent intent = new Intent(this, RepositoryDetailsActivity.class);
                        intent.putExtra("title", "");
                        intent.putExtra("fileId", fileInfo.getId());
                        intent.putExtra("functionType", functionType);
                        startActivity(intent);
                    }
                }
            }
        } else if (baseViewHolder instanceof RepositoryPathAdapter.PathViewHolder) {
            // 点击了路径导航
            String dir = null;
            // Rebuilds the path from the breadcrumb items up to the tapped one, skipping the root
            // label at index 0. For ["工作清单","A","B"], tapping index 2 gives "/A/B" with dir "B".
            // Tapping index 0 gives "", which becomes "/".
            String path = "";
            for (int i = 0; i <= position; i++) {
                String item = mPathAdapter.getItem(i);
                if (i != 0 || !ROOT.equals(item)) {
                    path = path + "/" + item;
                }

                if (i == position) {
                    dir = item;
                }
            }
            handlerPath(dir, TextUtils.isEmpty(path) ? ROOT_TAG : path, true);
        }
    }

    /**
     * Shows a reused confirmation dialog with the file's formatted size. The parameter type
     * shadows the field: 1 opens the download screen, 2 the browser, 3 the in-app preview.
     */
    private void loadWarningDialog(int type, RepositoryFileInfo fileInfo) {
        if (mEditDialog == null) {
            mEditDialog = new EditDialog(this);
        }
        mEditDialog.show();
        // 取消
        mEditDialog.left_button.setOnClickListener(v -> mEditDialog.dismiss());
        mEditDialog.tv.setText("您当前处于移动网络，该操作会消耗" + fileInfo.getFormatSize() + "流量，是否继续？");
        // 确定后继续执行对应操作
        mEditDialog.right_button.setOnClickListener(v -> {
            mEditDialog.dismiss();
            switch (type) {
                case 1:
                    Intent intent = new Intent(this, RepDownloadActivity.class);
                    intent.putExtra("RepDownloadActivity.BUNDLE_PARAM_FILE_INFO", fileInfo);
                    startActivity(intent);
                    break;
                case 2:
                    Intent _intent = new Intent();
                    _intent.setAction(Intent.ACTION_VIEW);
                    _intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    Uri uri = Uri.parse(fileInfo.getUrl());
                    _intent.setData(uri);
                    startActivity(_intent);
                    break;
                case 3:
                    // Warning type 3 checks the file type again before opening the preview.
                    if (!fileInfo.getSupportType()) {
                        ToastUtil.toastShow(this, "暂不支持查看该文件类型");
                        return;
                    }
                    // 跳转到自建文件预览页面
                    Intent intent1 = new Intent(this, RepositoryDetailsActivity.class);
                    intent1.putExtra("title", "");
                    intent1.putExtra("fileId", fileInfo.getId());
                    intent1.putExtra("functionType", functionType);
                    startActivity(intent1);
                    break;
            }
        });
    }

    /**
     * Only first-page requests touch the status views. The empty view is hidden, and the spinner
     * appears only if the list has no rows yet, so a refresh over existing rows shows none.
     */
    private void getRepositoryFileList(String path, int page) {
        if (page == START_PAGE) {
            mBind.llNoData.setVisibility(View.GONE);
            mBind.progressBar.setVisibility(mAdapter.getRealDataSize() > 0 ? View.GONE : View.VISIBLE);
        }
        // Saved for the response handler, which receives no page number of its own.
        tempRequestPage = page;
        repositoryModel.getRepositoryFileList(page, pagesize, path, functionType, TAG);
    }

    /**
     * Opening a folder navigates to its full path and reloads from page 1.
     */
    private void clickDir(RepositoryFileInfo fileInfo) {
        String fullPath = fileInfo.getFullPath();
        String name = fileInfo.getName();
        handlerPath(name, fullPath, true);
    }

    /**
     * Sets mCurrentPath, rebuilds the breadcrumb and header title, and when reload is true clears
     * the list and requests page 1. The dir argument is not read.
     */
    private void handlerPath(String dir, String path, boolean reload) {
        // Stored before normalizing, so a null path stays null here while "" is used below.
        mCurrentPath = path;

        if (TextUtils.isEmpty(path)) {
            path = "";
        }

        // String.split drops trailing empty strings. With ROOT "工作清单", path "/A/B" gives
        // ["工作清单","A","B"], while "/" or "" gives ["工作清单"] alone.
        String[] split = (ROOT + path).split(ROOT_TAG);
        mPathAdapter.setData(new ArrayList<String>(Arrays.asList(split)));
        path_recyclerView.scrollToPosition(split.length - 1);

        // The last segment becomes the header title, which is the root label at the top level.
        screenHotTitle = split[split.length - 1];
        setHeaderTitle(screenHotTitle);
        // Response handling calls this with reload false, so only the breadcrumb and title update
        // and no new request starts.
        if (reload) {
            mAdapter.setData(null);
            page = START_PAGE;
            getRepositoryFileList(path, page);
        }
    }

    private void addCollect(RepositoryFileInfo fileInfo) {
        collFileInfo = fileInfo;
        // The id is sent as a string with the fixed code "3". The cancel call below sends the same
        // code with an empty name.
        collectionModel.addCollect("" + fileInfo.getId(), "3", fileInfo.getName(), TAG);
    }

    private void CancelCollect(RepositoryFileInfo fileInfo) {
        collFileInfo = fileInfo;
        collectionModel.cancelCollect("" + fileInfo.getId(), "3", "", TAG);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A search result with RESULT_OK is passed back unchanged to this screen's caller, and
        // this screen closes.
        if (requestCode == INTENT_SEARCH && resultCode == RESULT_OK) {
            setResult(resultCode, data);
            RepositoryActivity.this.finish();
        }
    }

    private void handlerIntent(Intent intent) {
        if (intent != null) {
            mCurrentPath = intent.getStringExtra(BUNDLE_PARAM_PATH);
            type = intent.getIntExtra("type", 0);
            // functionType is read from getIntent() rather than the intent parameter; both refer
            // to the same intent when called from onCreate.
            functionType = getIntent().getIntExtra("functionType", 0);
            rootFile = intent.getStringExtra("rootFileName");
            // The root label is replaced before handlerPath runs, so the first breadcrumb and
            // request already use the passed root name.
            mCurrentDir = ROOT =  rootFile;
            handlerPath(mCurrentDir, mCurrentPath, true);
        }
    }

    /**显示空数据或请求失败的提示*/
    private void handlerEmptyData(String tip, int resId) {
        // Hides the spinner and shows the no-data area with the given text and image; it is used
        // for both an empty result and a failed request.
        mBind.progressBar.setVisibility(View.GONE);
        mBind.llNoData.setVisibility(View.VISIBLE);
        mBind.ivNoData.setImageResource(resId);
        mBind.tvNoData.setText(tip);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts a residence-time measurement for the current functionType; onStop sends the
        // matching "stop" with the same event name.
        if (functionType == 0) {
            BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("进入工作清单页面", null), "start");
        } else if (functionType == 1 ) {
            BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("进入应用-SOP作业标准化指导卡页面", null), "start");
        } else if (functionType == 2) {
            BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("进入应用-品质风险案例库页面", null), "start");
        }else if(functionType == 3){
            BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-应用-信息化资讯", null), "start");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Ends the measurement begun in onResume, using the same name chosen by functionType.
        if (functionType == 0) {
            BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("进入工作清单页面", null), "stop");
        } else if (functionType == 1 ) {
            BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("进入应用-SOP作业标准化指导卡页面", null), "stop");
        } else if (functionType == 2) {
            BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("进入应用-品质风险案例库页面", null), "stop");
        }else if(functionType == 3){
            BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-应用-信息化资讯", null), "stop");
        }
    }

    /**
     * 收藏请求的回调
     *
     * @param event 收藏事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddCollectionEvent(AddCollectionEvent event) {
        // Handles only requests tagged with TAG. 1 shows loading, 2 is success, 3 is failure with
        // a message in arg4.
        if (event.getRequestTag().equals(TAG)) {
            switch (event.getWhat()) {
                case 1:
                    showLoading();
                    break;
                case 2:
                    //请求成功
                    hideLoading();
                    // Only the model object changes here; the row is not redrawn, and the menu
                    // label reads this flag the next time it opens.
                    collFileInfo.setCollection(1);
                    ToastUtil.toastShow(this, "已收藏");
                    break;

                case 3:
                    hideLoading();
                    ToastUtils.showLong(mContext, event.getArg4());
                    break;
            }
        }
    }

    /**
     * 取消收藏请求的回调
     *
     * @param event 取消收藏事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelCollectionEvent(CancelCollectionEvent event) {
        // Same 1, 2 and 3 steps as the add handler; a success clears the collection flag on
        // collFileInfo.
        if (event.getRequestTag().equals(TAG)) {
            switch (event.getWhat()) {
                case 1:
                    showLoading();
                    break;
                case 2:
                    //请求成功
                    hideLoading();
                    collFileInfo.setCollection(0);
                    ToastUtil.toastShow(this, "已取消收藏");
                    break;

                case 3:
                    hideLoading();
                    ToastUtils.showLong(mContext, event.getArg4());
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetRepositoryFileListEvent(GetRepositoryFileListEvent event) {
        // what values 1, 2 and 3 mean start, success and failure; every branch that ends a request
        // finishes the refresh or load-more animation.
        if (event.getRequestTag().equals(TAG)) {
            switch (event.getWhat()) {
                case 1:
                    //开启
                    showLoading();
                    break;
                case 2: //请求成功
                    hideLoading();

                    // Returns after hiding loading, so a closing screen is not updated.
                    if (isFinishing()) return;
                    // Derived from the saved request page. A request for page 3 is a load-more,
                    // while page 1 replaces the list.
                    boolean loadMore = tempRequestPage > START_PAGE;
                    System.out.println("zjt code == " + event.getCode() + " , message = " + event.getMessage());

                    if (event.getArg3() != null) {
                        RepositoryFileListResp resp = event.getArg3();
                        mBind.refreshLayout.setEnableRefresh(true);
                        // Load-more stays enabled while the returned page is below the page count.
                        // Page 3 of 3 turns it off.
                        mBind.refreshLayout.setEnableLoadMore(resp.getPage() < resp.getPages());

                        String additional = resp.getAdditional();
                        // The breadcrumb is re-synced from the path in the response without
                        // starting another request.
                        handlerPath(mCurrentDir, additional, false);

                        //数据添加
                        if (loadMore) {
                            // page moves forward only here, so it always names the last page that
                            // was appended.
                            page++;
                            mAdapter.addData(resp.getData());
                        } else {
                            // 刷新的情况下
                            page = START_PAGE;
                            mAdapter.setData(resp.getData());
                            // An empty first page shows the "no data" view instead of a blank
                            // list.
                            if (mAdapter.getRealDataSize() == 0) {
                                handlerEmptyData("暂无数据", R.mipmap.home_app_repository_no_data);
                            } else {
                                mBind.progressBar.setVisibility(View.GONE);
                                mBind.llNoData.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        //没有数据
                        mBind.refreshLayout.setEnableRefresh(true);
                        // A null body on the first page counts as a failed request and shows the
                        // failure tip.
                        if (loadMore) {
                            // Here the request returned no data on a load-more. Page was never
                            // incremented for this request, so it is kept at the last loaded
                            // page, one below the requested page.
                            page = tempRequestPage - 1;
                        } else {
                            handlerEmptyData("请求失败啦!", R.mipmap.home_app_repository_request_fail);
                        }
                    }

                    // Finishes whichever animation the request started, chosen by the same
                    // loadMore flag.
                    if (loadMore) {
                        mBind.refreshLayout.finishLoadMore();
                    } else {
                        mBind.refreshLayout.finishRefresh();
                    }
                    break;

                case 3:
                    //取消弹窗
                    hideLoading();

                    // This is the failure branch. It uses the same rule as the empty-result
                    // branch: keep the last loaded page on a load-more, and show the failure tip
                    // on the first page. The refresh layout is finished and refresh re-enabled.
                    mBind.refreshLayout.setEnableRefresh(true);
                    if (tempRequestPage > START_PAGE) {
                        // For example, a failed request for page 4 leaves page at 3, so the next
                        // load-more asks for page 4 again.
                        page = tempRequestPage - 1;
                        mBind.refreshLayout.finishLoadMore();
                    } else {
                        handlerEmptyData("请求失败啦!", R.mipmap.home_app_repository_request_fail);
                        mBind.refreshLayout.finishRefresh();
                    }
                    break;
            }
        }
    }

}
