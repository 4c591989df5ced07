/*
 * Shows a paged, folder-by-folder listing of repository files for one of three sections, chosen by
 * the functionType extra, with a breadcrumb bar above the list. handlerIntent reads the starting
 * path and section, then handlerPath rebuilds the breadcrumb and title and starts a request
 * through getRepositoryFileList. A single listener, registered in prepareView, receives every page
 * response and uses tempRequestPage to tell a refresh from a load-more. Folder taps, breadcrumb
 * taps and back presses all go through handlerPath, and mCurrentPath is the shared state that
 * refresh, load-more and back navigation read. File taps lead to preview, share, download or
 * collect actions, some of which pass through a confirmation dialog; a local broadcast keeps the
 * list's collection flags up to date.
 */
package com.home.repository;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.base.BeeFrameworkApp;
import com.base.activity.BaseActivity;
import com.base.listener.OnSuccessDataListener;
import com.base.listener.OnSuccessListener;
import com.base.model.CollectModel;
import com.base.util.NetworkUtil;
import com.base.util.ToastUtil;
import com.base.util.Utils;
import com.base.util.statusbar.StatusBarAdapter;
import com.base.view.EditDialog;
import com.base.view.dialog.RepositoryMenuDialog;
import com.base.view.divider.VerticalDividerItemDecoration;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.recyclerview.BaseViewHolder;
import com.home.entry.RepositoryFileInfo;
import com.home.entry.RepositoryFileListResp;
import com.home.model.RepostitoryModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.calsario.ZhuGeiIoEventParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Header buttons, the search bar and the no-data refresh text are handled by onClick, while list
 * rows and breadcrumb items report taps through holderOnClickListener.
 */
public class RepositoryActivity extends BaseActivity implements View.OnClickListener, BaseViewHolder.IViewHolderListener<BaseViewHolder> {

    /**
     * Extra key for the starting folder path read in handlerIntent; when it is absent the path is
     * null, which handlerPath treats like the root.
     */
    public static final String BUNDLE_PARAM_PATH = "path";
    /**
     * Request code for the search screen; a RESULT_OK reply from it closes this screen too, in
     * onActivityResult.
     */
    public static final int INTENT_SEARCH = 0x01;
    private static final int START_PAGE = 1;
    private static final String SOP_ROOT = "SOP指导卡";
    private static final String QUALITY_RISKROOT = "风险案例库";

    /**
     * Label of the first breadcrumb item, so it must stay the first segment of every path built in
     * handlerPath; handlerIntent replaces it for function types 1 and 2, which is why it is not
     * final.
     */
    private String ROOT = "工作清单";

    /**
     * Used both as the separator for splitting and joining paths and as the path value that stands
     * for the root.
     */
    private static final String ROOT_TAG = "/";

    /**
     * Page number of the request in flight, set just before each request so the shared response
     * listener can tell a load-more (above START_PAGE) from a first-page load.
     */
    private int tempRequestPage;

    private ImageView mBack, mCancel, mImgRight;

    private View fake_status_bar;

    private View layout_no_data;
    private ImageView iv_no_data;
    private TextView tv_no_data;
    private TextView tv_refresh;

    private TextView mTitle;

    private RefreshLayout refreshLayout;

    private RecyclerView recyclerView;
    private RepositoryAdapter mAdapter;

    private RecyclerView path_recyclerView;
    private RepositoryPathAdapter mPathAdapter;

    private ProgressBar progressBar;

    private RepostitoryModel model;

    /**
     * Last page that loaded successfully; load-more asks for page + 1, and the value is only
     * raised after that request succeeds.
     */
    private int page = START_PAGE;
    private int pagesize = 10;

    private RepositoryMenuDialog mRepositoryMenuDialog;

    private CollectModel collectModel;

    /**
     * Initialised from the work-list root, then set in handlerIntent to match functionType before
     * the first handlerPath call.
     */
    private String mCurrentDir = ROOT;

    /**
     * Navigation mode taken from the "type" extra: 0 lets back presses walk up the folder tree,
     * while any other value makes back and the back button close the screen.
     */
    private int type;
    /**
     * Server-side path of the folder on screen, with "" or "/" meaning the root; refresh,
     * load-more and onBackPressed all read it.
     */
    private String mCurrentPath = "";
    private int functionType;//0工作清单,1sop指导卡,2风险案例库

    // 编辑框
    private EditDialog mEditDialog;

    /**
     * The order is needed: views must exist before handlerIntent calls handlerPath, and
     * functionType is only known after handlerIntent, so the statistics event comes after it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.repository_activity);
        prepareView();

        StatusBarAdapter.updateStatusHeight(this, fake_status_bar, null);

        changeBar();

        Intent extraData = getIntent();
        handlerIntent(extraData);

        if (functionType == 0) {
            BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("进入工作清单页面", null));
        } else if (functionType == 1) {
            BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("进入知识库-SOP作业标准化指导卡页面", null));
        } else if (functionType == 2) {
            BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("进入知识库-品质风险案例库页面", null));
        }
        // Read after handlerIntent, so it holds the title of the starting folder (the last path
        // segment), not the layout's default text.
        screenHotTitle = mTitle.getText().toString();

        registerNotice();
    }

    /**
     * Starts the residence-time event for the current section; onStop sends the matching "stop"
     * with the same event name.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (functionType == 0) {
            BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("进入工作清单页面", null), "start");
        } else if (functionType == 1) {
            BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("进入知识库-SOP作业标准化指导卡页面", null), "start");
        } else if (functionType == 2) {
            BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("进入知识库-品质风险案例库页面", null), "start");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (functionType == 0) {
            BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("进入工作清单页面", null), "stop");
        } else if (functionType == 1) {
            BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("进入知识库-SOP作业标准化指导卡页面", null), "stop");
        } else if (functionType == 2) {
            BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("进入知识库-品质风险案例库页面", null), "stop");
        }
    }

    /**
     * Binds the views, wires pull-to-refresh and load-more to the current path, and sets up the
     * horizontal breadcrumb list and the file list. It also registers the one response listener
     * that handles every file-list request made by this screen.
     */
    private void prepareView() {
        mBack = (ImageView) findViewById(R.id.img_back);
        mBack.setOnClickListener(this);
        mCancel = (ImageView) findViewById(R.id.img_cancel);
        mCancel.setVisibility(View.VISIBLE);
        mCancel.setImageResource(R.mipmap.bar_close);
        mCancel.setOnClickListener(this);
        mTitle = (TextView) findViewById(R.id.txt_title);
        fake_status_bar = findViewById(R.id.fake_status_bar);

        mImgRight = (ImageView) findViewById(R.id.img_right);
        mImgRight.setOnClickListener(this);
        mImgRight.setImageResource(R.drawable.message_read_seletor);

        findViewById(R.id.layout_search).setOnClickListener(this);

        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh is turned off while a request runs. The response callback turns
                // it back on, whether the request succeeds or fails.
                refreshLayout.setEnableRefresh(false);
                getRepositoryFileList(mCurrentPath, page + 1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.setEnableRefresh(false);
                // A refresh always asks for START_PAGE of the current folder; the response then
                // replaces the adapter's data instead of appending to it.
                getRepositoryFileList(mCurrentPath, START_PAGE);
            }
        });

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        layout_no_data = findViewById(R.id.layout_no_data);
        iv_no_data = (ImageView) layout_no_data.findViewById(R.id.iv_no_data);
        tv_no_data = (TextView) layout_no_data.findViewById(R.id.tv_no_data);
        tv_refresh = (TextView) layout_no_data.findViewById(R.id.tv_refresh);
        tv_refresh.setOnClickListener(this);

        path_recyclerView = (RecyclerView) findViewById(R.id.path_recyclerView);
        path_recyclerView.setHasFixedSize(false);
        LinearLayoutManager pathLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        path_recyclerView.setLayoutManager(pathLayoutManager);
        path_recyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(this)
                .drawable(R.drawable.repository_path_decoration)
                .size(Utils.dp2px(this, 28)).build());
        mPathAdapter = new RepositoryPathAdapter(this);
        path_recyclerView.setAdapter(mPathAdapter);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new RepositoryAdapter(this);
        recyclerView.setAdapter(mAdapter);

        model = new RepostitoryModel(this);
        // This one listener serves refreshes, load-mores and folder changes alike, so every branch
        // decides what to do from tempRequestPage rather than from the request itself.
        model.getRepositoryFileListLisListener(new OnSuccessDataListener<RepositoryFileListResp>() {
            @Override
            public void onSuccessData(int code, String message, RepositoryFileListResp data) {
                // A response that arrives after the activity has started finishing is dropped, so
                // it never touches views that are being torn down.
                if (isFinishing()) {
                    return;
                }
                // Example: after a load-more asked for page 3, tempRequestPage is 3 and the
                // response is appended; a request for page 1 replaces the list.
                boolean isLoadMore = tempRequestPage > START_PAGE;
                System.out.println("zjt code == " + code + " , message = " + message);
                if (code == 0 && data != null) {
                    refreshLayout.setEnableRefresh(true);
                    // Load-more stays enabled only while more pages remain: page 2 of 3 keeps it
                    // on, while page 3 of 3 turns it off.
                    refreshLayout.setEnableLoadMore(data.getPage() >= data.getPages() ? false : true);

                    String path = data.getAdditional();

                    // Redraws the breadcrumb and title from the path the server returned;
                    // needRequest is false so this does not start another request from inside the
                    // response.
                    handlerPath(mCurrentDir, path, false);

                    if (isLoadMore) {
                        // Raised only here, after a successful load-more, so a failed load-more
                        // leaves page where it was.
                        page++;

                        mAdapter.addData(data.getData());
                    } else {
                        // A first-page load resets paging and replaces the list; an empty result
                        // shows the no-data view instead of the list.
                        page = START_PAGE;
                        mAdapter.setData(data.getData());

                        if (mAdapter.getRealDataSize() == 0) {
                            handlerEmptyData("暂无数据", R.mipmap.repository_no_data);
                        } else {
                            progressBar.setVisibility(View.GONE);
                            layout_no_data.setVisibility(View.GONE);
                        }
                    }
                } else {
                    refreshLayout.setEnableRefresh(true);
                    if (isLoadMore) {
                        // page was never raised for a failed load-more, so it is kept at the last
                        // loaded page, one below the requested page.
                        page = tempRequestPage - 1;
                    } else {
                        // A failed first page shows the failure view, while a failed load-more
                        // keeps the rows already loaded.
                        handlerEmptyData("请求失败啦!", R.mipmap.repository_request_fail);
                    }

                }

                // Ends whichever spinner started the request, on success and on failure alike, so
                // the refresh layout never stays stuck.
                if (isLoadMore) {
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishRefresh();
                }

            }
        });
    }

    /**
     * At the root ("" or "/") the default back closes the screen. In type 0 it moves to the parent
     * path by cutting after the last "/", so "/a/b" becomes "/a" and "/a" becomes "", which is the
     * root. Any other type closes the screen.
     */
    @Override
    public void onBackPressed() {
        if (TextUtils.isEmpty(mCurrentPath) || ROOT_TAG.equals(mCurrentPath)) {
            super.onBackPressed();
        } else {
            if (type == 0) {
                handlerPath("", mCurrentPath.substring(0, mCurrentPath.lastIndexOf(ROOT_TAG)), true);
            } else {
                finish();
            }
        }
    }

    private LocalBroadcastManager mLocalBroadcastManager;
    private BroadcastReceiver mReceiver;

    /**
     * Listens for the local "ACTION_COLLECT_SUCCESS" broadcast so a collection change reported
     * elsewhere updates the matching row here; the receiver is unregistered in onDestroy.
     */
    private void registerNotice() {
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_COLLECT_SUCCESS");
        mReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (action.equals("ACTION_COLLECT_SUCCESS")) {
                    // A missing id extra defaults to 0, which only matches a row whose id is 0.
                    long id = intent.getLongExtra("id", 0);
                    int collection = intent.getIntExtra("collection", 0);
                    List<RepositoryFileInfo> data = mAdapter.getData();
                    if (data != null) {
                        int position = 0;
                        for (RepositoryFileInfo fileInfo : data) {
                            if (fileInfo.getId() == id) {
                                fileInfo.setCollection(collection);
                                // Only the first row with a matching id is changed and redrawn,
                                // and the loop stops there.
                                mAdapter.notifyItemChanged(position);
                                return;
                            }
                            position++;
                        }
                    }
                }
            }
        };
        // 注册广播
        mLocalBroadcastManager.registerReceiver(mReceiver, filter);
    }

    /**
     * Releases the adapters and the menu dialog and unregisters the broadcast receiver before the
     * base class finishes destroying the activity.
     */
    @Override
    protected void onDestroy() {
        if (mAdapter != null) {
            mAdapter.onDestroy();
        }
        if (mPathAdapter != null) {
            mPathAdapter.onDestroy();
        }
        if (mRepositoryMenuDialog != null) {
            mRepositoryMenuDialog.destroy();
        }
        if (mLocalBroadcastManager != null && mReceiver != null) {
            mLocalBroadcastManager.unregisterReceiver(mReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                // In type 0 the back button walks up one folder the same way as the system back
                // key; otherwise it closes the screen.
                if (type == 0) {
                    onBackPressed();
                } else {
                    finish();
                }
                break;
            case R.id.layout_search:
                if (functionType == 0) {
                    BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("搜索工作清单", null));
                } else if (functionType == 1) {
                    BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("搜索知识库-SOP作业标准化指导卡文件", null));
                } else if (functionType == 2) {
                    BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("搜索知识库-知识库-品质风险案例库文件", null));
                }
                //线上离职判断
                if (BeeFrameworkApp.getInstance().mainActivity.getApplyStatus(this, false)) {
                    break;
                }
                // Reached only when getApplyStatus returned false; functionType is passed on to
                // the search screen, and its result is handled in onActivityResult.
                Intent intent = new Intent(this, RepositorySearchActivity.class);
                intent.putExtra("functionType", functionType);
                startActivityForResult(intent, INTENT_SEARCH);
                break;
            case R.id.img_cancel:
                // Closing with RESULT_OK lets the calling screen know this closed the whole flow
                // rather than going back one step.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.tv_refresh:
                // The request only starts the load and returns at once, so the view is enabled
                // again straight away.
                v.setEnabled(false);
                getRepositoryFileList(mCurrentPath, START_PAGE);
                v.setEnabled(true);
                break;
            default:
                break;
        }
    }


    /**
     * Row taps go to the file or folder actions, and breadcrumb taps rebuild the path up to the
     * tapped item and move to that folder.
     */
    @Override
    public void holderOnClickListener(View v, BaseViewHolder holder, int position) {
        if (holder instanceof RepositoryAdapter.FileViewHolder) {
            // The row is fetched from the adapter by the adapter position, so position must index
            // the adapter's current data.
            final RepositoryFileInfo fileInfo = (RepositoryFileInfo) mAdapter.getItem(position);
            switch (v.getId()) {
                case R.id.iv_right:
                    //线上离职判断
                    if (BeeFrameworkApp.getInstance().mainActivity.getApplyStatus(this, false)) {
                        break;
                    }
                    if (fileInfo.isDir()) {
                        clickDir(fileInfo);
                        break;
                    }
                    // One menu dialog is created lazily and reused; a tap while it is showing is
                    // ignored so the callbacks are not swapped under the open menu.
                    if (mRepositoryMenuDialog != null) {
                        if (mRepositoryMenuDialog.isShowing()) {
                            return;
                        }
                    } else {
                        mRepositoryMenuDialog = new RepositoryMenuDialog(this);
                    }
                    mRepositoryMenuDialog.changUi(fileInfo.isUnlimited());

                    // A new callback is set on each open so the menu's actions act on the fileInfo
                    // of the row just tapped.
                    mRepositoryMenuDialog.setClickCallbackListener(new RepositoryMenuDialog.ItemClickCallbackListener() {
                        @Override
                        public void fromWeixin(RepositoryMenuDialog repositoryMenuDialog) {

                            if (NetworkUtil.isNetworkEnabled(RepositoryActivity.this) == -1) {
                                ToastUtil.toastShow(RepositoryActivity.this, "网络连接失败，请检查网络");
                                return;
                            }
                            // getSize is divided by 1048576 to get megabytes: a 12 MB file is
                            // refused with a toast on any network, a 5 MB file with network state
                            // 0 goes to the warning dialog (type 1), and a 1.5 MB file goes
                            // straight to RepDownloadActivity.
                            if (fileInfo.getSize() / 1048576.0 >= 10.0) {
                                ToastUtil.toastShow(RepositoryActivity.this, "文件大于10MB,请下载后通过微信发送");
                            } else {
                                if (NetworkUtil.isNetworkEnabled(RepositoryActivity.this) == 0) {
                                    if (fileInfo.getSize() / 1048576.0 >= 2.0) {
                                        loadwWarningDialog(1, fileInfo);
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
                        }

                        @Override
                        public void fromDownload(RepositoryMenuDialog repositoryMenuDialog) {
                            // Same size rules as sharing but with no upper limit: state -1 shows a
                            // toast, state 0 with 2 MB or more shows the warning dialog (type 2),
                            // and every other case opens the URL at once.
                            double flow = fileInfo.getSize() / 1048576.0;
                            if (NetworkUtil.isNetworkEnabled(RepositoryActivity.this) == -1) {
                                ToastUtil.toastShow(RepositoryActivity.this, "网络连接失败，请检查网络");
                                return;
                            }
                            if (NetworkUtil.isNetworkEnabled(RepositoryActivity.this) == 0) {
                                if (flow >= 2.0) {
                                    loadwWarningDialog(2,fileInfo);
                                } else {
                                    Intent intent = new Intent();
                                    // Opens the file URL with a VIEW intent in the BROWSABLE
                                    // category, so an app that handles web links takes the
                                    // download.
                                    intent.setAction("android.intent.action.VIEW");
                                    Uri content_url = Uri.parse(fileInfo.getUrl());
                                    intent.addCategory("android.intent.category.BROWSABLE");
                                    intent.setData(content_url);
                                    startActivity(intent);
                                }
                            } else {
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                Uri content_url = Uri.parse(fileInfo.getUrl());
                                intent.addCategory("android.intent.category.BROWSABLE");
                                intent.setData(content_url);
                                startActivity(intent);
                            }
                        }

                        @Override
                        public void fromCollect(RepositoryMenuDialog repositoryMenuDialog) {
                            // Collection flag 0 means not collected, so the menu adds the file;
                            // any other value removes it.
                            if (fileInfo.getCollection() == 0) {
                                addCollect(fileInfo);
                            } else {
                                CancelCollect(fileInfo);
                            }
                        }
                    });
                    // The collect label is set from the same flag, right after show(), so it names
                    // the action fromCollect will take.
                    mRepositoryMenuDialog.show();
                    if (fileInfo.getCollection() == 0) {
                        mRepositoryMenuDialog.tv_collect.setText("收藏");
                    } else {
                        mRepositoryMenuDialog.tv_collect.setText("取消收藏");
                    }
                    break;
                default:
                    //查看知识库
                    if (fileInfo.isDir()) {
                        clickDir(fileInfo);
                    } else {
                        // A folder opens in place; a file first needs a network, then a supported
                        // type, and on network state 0 a file of 2 MB or more goes through the
                        // warning dialog (type 3) before RepositoryDetailsActivity opens.
                        if (NetworkUtil.isNetworkEnabled(this) == -1) {
                            ToastUtil.toastShow(RepositoryActivity.this, "网络连接失败，请检查网络");
                        } else {
                            if (fileInfo.getSupportType()) {
                                if (NetworkUtil.isNetworkEnabled(this) == 0) {
                                    if (fileInfo.getSize() / 1048576.0 >= 2.0) {
                                        loadwWarningDialog(3, fileInfo);

                                    } else {
                                        //线上离职判断
                                        if (BeeFrameworkApp.getInstance().mainActivity.getApplyStatus(this, false)) {
                                            return;
                                        }
                                        Intent intent = new Intent(RepositoryActivity.this, RepositoryDetailsActivity.class);
                                        intent.putExtra("title", "");
                                        intent.putExtra("id", fileInfo.getId());
                                        intent.putExtra("functionType", functionType);
                                        startActivity(intent);
                                    }
                                } else {
                                    //线上离职判断
                                    if (BeeFrameworkApp.getInstance().mainActivity.getApplyStatus(this, false)) {
                                        return;
                                    }
                                    Intent intent = new Intent(RepositoryActivity.this, RepositoryDetailsActivity.class);
                                    intent.putExtra("title", "");
                                    intent.putExtra("id", fileInfo.getId());
                                    intent.putExtra("functionType", functionType);
                                    startActivity(intent);
                                }
                            } else {
                                ToastUtil.toastShow(RepositoryActivity.this, "暂不支持查看该文件类型");
                            }
                        }
                    }
                    break;
            }
        } else if (holder instanceof RepositoryPathAdapter.PathViewHolder) {
            // Rebuilds the server path from breadcrumb items 0 through the tapped position. With
            // items [ROOT, "a", "b"], tapping position 1 gives "/a" with file name "a".
            String path = "";
            String fileName = null;
            for (int i = 0; i <= position; i++) {
                String item = mPathAdapter.getItem(i);
                // The first item is skipped when it is the root label, because the root label is
                // not part of the server path.
                if (!(i == 0 && ROOT.equals(item))) {
                    path += ROOT_TAG + item;
                }
                if (i == position) {
                    fileName = item;
                }
            }
            // Tapping the root item leaves the path empty, so it becomes "/"; handlerPath then
            // splits it to just the root label, and onBackPressed treats it as the root.
            if (TextUtils.isEmpty(path)) {
                path = ROOT_TAG;
            }
            handlerPath(fileName, path, true);
        }
    }

    /**
     * Asks the user to confirm data use before acting on a file, using one lazily created
     * EditDialog. The dialog type says which action runs on confirm: 1 opens RepDownloadActivity,
     * 2 opens the file URL, and 3 opens the details screen.
     */
    private void loadwWarningDialog(final int type, final RepositoryFileInfo fileInfo) {
        if (mEditDialog == null) {
            mEditDialog = new EditDialog(this);
        }
        mEditDialog.show();

        // Both buttons get new listeners on every call, so a confirm always acts on the type and
        // file of the latest request.
        mEditDialog.left_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditDialog.dismiss();
            }
        });
        mEditDialog.tv.setText("您当前处于移动网络，该操作会消耗"+fileInfo.getFormatSize()+"流量，是否继续？");
        mEditDialog.right_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditDialog.dismiss();
                switch (type) {
                    case 1:
                        Intent intent = new Intent(RepositoryActivity.this, RepDownloadActivity.class);
                        intent.putExtra("RepDownloadActivity.BUNDLE_PARAM_FILE_INFO", fileInfo);
                        startActivity(intent);
                        break;
                    case 2:
                        Intent content_url = new Intent();
                        content_url.setAction("android.intent.action.VIEW");
                        Uri content_uri = Uri.parse(fileInfo.getUrl());
                        content_url.addCategory("android.intent.category.BROWSABLE");
                        content_url.setData(content_uri);
                        startActivity(content_url);
                        break;
                    case 3:
                        // The supported-type check is repeated here, so the details screen is only
                        // opened for a type it can show.
                        if (!fileInfo.getSupportType()) {
                            ToastUtil.toastShow(RepositoryActivity.this, "暂不支持查看该文件类型");
                        } else {
                            Intent intentPreview = new Intent(RepositoryActivity.this, RepositoryDetailsActivity.class);
                            intentPreview.putExtra("title", "");
                            intentPreview.putExtra("id", fileInfo.getId());
                            intentPreview.putExtra("functionType", functionType);
                            startActivity(intentPreview);
                        }
                        break;
                }

            }
        });
    }

    @Override
    public void holderOnLongClickListener(View v, BaseViewHolder holder, int position) {
    }

    /**
     * Starts a request for one page of a folder; the result arrives later in the listener set in
     * prepareView.
     */
    private void getRepositoryFileList(String path, int page) {
        if (page == START_PAGE) {
            layout_no_data.setVisibility(View.GONE);

            // On a first-page request the spinner shows only when the list is empty, so refreshing
            // a filled list keeps its rows on screen.
            progressBar.setVisibility(mAdapter.getRealDataSize() > 0 ? View.GONE : View.VISIBLE);
        }
        // Must be set before the request so that the response listener can tell whether this was a
        // load-more.
        tempRequestPage = page;

        model.getRepositoryFileList(page, pagesize, path, functionType);
    }

    /**
     * Moves into a folder using the full path the server gave for it, with its name passed as the
     * new current directory.
     */
    private void clickDir(RepositoryFileInfo fileInfo) {
        //当前文件夹的相对路径
        String path = fileInfo.getFullPath();
        handlerPath(fileInfo.getName(), path, true);
    }

    /**
     * Sets the current path, rebuilds the breadcrumb items and the title from it, and, if
     * needRequest is set, clears the list and loads page 1 of that folder.
     */
    private void handlerPath(String currentDir, String dirPath, boolean needRequest) {
        // Stores the path as given, which may be null or "/", before it is normalised for the
        // breadcrumb.
        mCurrentPath = dirPath;

        dirPath = TextUtils.isEmpty(dirPath) ? "" : dirPath;
        // Example: ROOT plus "/a/b" splits into [ROOT, "a", "b"] and the title becomes "b"; "" or
        // "/" split into just [ROOT], because split drops the trailing empty string.
        String temDir = ROOT + dirPath;
        String[] paths = temDir.split(ROOT_TAG);
        mPathAdapter.setData(new ArrayList<String>(Arrays.asList(paths)));

        // Scrolls the breadcrumb so its last segment, the current folder, is visible.
        path_recyclerView.scrollToPosition(paths.length - 1);

        mTitle.setText(paths[paths.length - 1]);

        if (needRequest) {
            // The old folder's rows are cleared first so they are not shown while the new folder
            // loads, and paging restarts at page 1.
            mAdapter.setData(null);
            page = START_PAGE;
            getRepositoryFileList(dirPath, page);
        }
    }

    /**
     * describe：添加收藏
     */
    private void addCollect(final RepositoryFileInfo fileInfo) {
        // Sends the add request for this file's id and, when the reply code is 0, sets its local
        // collection flag to 1 so the menu shows the cancel label next time; otherwise the server
        // message is shown.
        if (collectModel == null) {
            collectModel = new CollectModel(this);
        }
        collectModel.addCollect(fileInfo.getId() + "", "3", "");
        collectModel.onSuccessListener(new OnSuccessListener() {
            @Override
            public void onSuccess(int code, String message) {
                if (code == 0) {
                    fileInfo.setCollection(1);
                    ToastUtil.toastShow(RepositoryActivity.this, "已收藏");
                } else {
                    ToastUtil.toastShow(RepositoryActivity.this, message);
                }
            }
        });
    }

    /**
     * describe：取消收藏
     */
    private void CancelCollect(final RepositoryFileInfo fileInfo) {
        // Sends the cancel request and, when the reply code is 0, sets the file's local flag back
        // to 0; otherwise the server message is shown.
        if (collectModel == null) {
            collectModel = new CollectModel(this);
        }
        collectModel.cancelCollect(fileInfo.getId() + "", "3", "");
        collectModel.onCancelListener(new OnSuccessListener() {
            @Override
            public void onSuccess(int code, String message) {
                if (code == 0) {
                    fileInfo.setCollection(0);
                    ToastUtil.toastShow(RepositoryActivity.this, "已取消收藏");
                } else {
                    ToastUtil.toastShow(RepositoryActivity.this, message);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful search closes this screen as well and passes the search result on to the
        // screen that started it.
        if (requestCode == INTENT_SEARCH && resultCode == RESULT_OK) {
            setResult(resultCode, data);
            finish();
        }
    }

    /**
     * Reads the start path, navigation type and section, switches the root label to match the
     * section, then loads the starting folder; this must come before anything that reads ROOT or
     * functionType.
     */
    private void handlerIntent(Intent extraData) {
        if (extraData != null) {
            mCurrentPath = extraData.getStringExtra(BUNDLE_PARAM_PATH);
            type = extraData.getIntExtra("type", 0);
            functionType = extraData.getIntExtra("functionType", 0);
            // A functionType other than 0, 1 or 2 keeps the work-list root label.
            if (functionType == 0) {
                mCurrentDir = ROOT;
            } else if (functionType == 1) {
                mCurrentDir = SOP_ROOT;
                ROOT = SOP_ROOT;
            } else if (functionType == 2) {
                mCurrentDir = QUALITY_RISKROOT;
                ROOT = QUALITY_RISKROOT;
            }
            handlerPath(mCurrentDir, mCurrentPath, true);

        }
    }

    /**
     * Shared by the empty-first-page and failed-first-page cases: it hides the spinner and shows
     * the no-data layout with the given tip and image.
     */
    private void handlerEmptyData(String tip, int resId) {
        progressBar.setVisibility(View.GONE);
        layout_no_data.setVisibility(View.VISIBLE);
        iv_no_data.setImageResource(resId);
        tv_no_data.setText(tip);
    }

}
