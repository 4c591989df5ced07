/*
 * Lists tasks page by page from TaskModel.getTaskFatherList, lets the user mark at most one of
 * them, and on submit posts the choice over EventBus and closes the host activity. getTaskList
 * sends each request. The reply comes back as a GetTaskFatherListEvent carrying this class's TAG.
 * The page field is shared by the request and the reply handler, so it must still hold the
 * requested page when the reply arrives. The current choice lives in taskFatherResp: it is seeded
 * from the "taskFatherResp" argument and marked again in the list after each successful load. Each
 * change of selection posts EbusfatherTaskChoiceItem with this fragment's status, and a receiver
 * whose status differs drops its own choice and list.
 */
package com.module.operate.task.view.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.BaseFragment;
import com.base.view.IXListViewListener;
import com.evlenor.framework.commonutils.ToastUtils;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.FragmentOperateTaskEliminateViewBinding;
import com.module.operate.task.bean.TaskHomeResp;
import com.module.operate.task.bean.TaskPagesResp;
import com.module.operate.task.event.EbusfatherTaskChoice;
import com.module.operate.task.event.EbusfatherTaskChoiceItem;
import com.module.operate.task.event.GetTaskFatherListEvent;
import com.module.operate.task.model.TaskModel;
import com.module.operate.task.view.adapter.FatherTaskAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @描述 选择父任务：未完成的任务列表
 */
@Route(path = "/operate/task/FatherTaskNotFinishedFragment")
public class FatherTaskNotFinishedFragment extends BaseFragment implements View.OnClickListener {

    private View mView;
    FragmentOperateTaskEliminateViewBinding mBind;
    private TextView mTxtNoData;
    private ImageView mImageNoData;
    private TaskModel taskModel;
    private RelativeLayout mRlNodataView;
    private FatherTaskAdapter mTaskAdapter;

    private static final String TAG = "FatherTaskNotFinishedFragment";

    private List<TaskHomeResp> taskHomeResps = new ArrayList<>();
    private int page = 1;
    private int pagesize = 10;

    private int status = 0;

    private String subTaskId = "";//子任务ID
    private String searchKey = "";//搜索关键字
    private TaskHomeResp taskFatherResp;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept in mView, so a later onCreateView returns it as it is, and the
        // setup and first load below run only once per instance.
        if (mView == null) {
            mBind = (FragmentOperateTaskEliminateViewBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_operate_task_eliminate_view, container, false);
            mView = mBind.getRoot();

            taskModel = new TaskModel(getActivity());
            initUI();
            initData();
        }
        return mView;
    }

    private void initData() {
        Bundle bundle = getArguments();
        if (bundle !=null){
            // When there are no arguments or the key is absent, taskFatherResp stays null and no
            // row starts out marked.
            taskFatherResp = (TaskHomeResp) bundle.getSerializable("taskFatherResp");
        }

        // The first load shows the dialog and uses the empty search key and sub-task id that the
        // fields start with.
        getTaskList(true,searchKey, subTaskId);
    }

    private void initUI() {

        //加载无数据view
        mRlNodataView = (RelativeLayout) mView.findViewById(R.id.rl_no_data);
        mTxtNoData = mView.findViewById(R.id.txt_no_data);
        mTxtNoData.setText("暂无信息");
        mImageNoData = mView.findViewById(R.id.img_no_data);
        mImageNoData.setImageResource(R.mipmap.common_error_no_data);

        mBind.tvSubmit.setOnClickListener(this);
        mTaskAdapter = new FatherTaskAdapter(getActivity(), taskHomeResps);
        mBind.xlistview.setPullLoadEnable(true);
        mBind.xlistview.setPullRefreshEnable(true);
        mBind.xlistview.loadMoreHide();
        mBind.xlistview.setAdapter(mTaskAdapter);
        // Refresh and load-more reuse the search key and sub-task id stored by the last
        // getTaskList call, and neither of them shows the dialog.
        mBind.xlistview.setXListViewListener(new IXListViewListener() {
            @Override
            public void onRefresh(int id) {
                page = 1;
                getTaskList(false, searchKey, subTaskId);
            }

            @Override
            public void onLoadMore(int id) {
                // The page is raised before the request because the reply handler reads page to
                // decide whether to replace the list or append to it.
                page++;
                getTaskList(false, searchKey, subTaskId);
            }
        }, 0);

        // Tapping a row toggles it and sets every other row, matched by taskId, to unmarked, so at
        // most one row is marked. Example: with A marked, tapping B marks B and unmarks A; tapping
        // B again unmarks it, and taskFatherResp becomes null.
        mTaskAdapter.getItemClickListener(taskFatherResp1 -> {
            taskFatherResp = taskFatherResp1;
            taskFatherResp.setChoice(!taskFatherResp.isChoice());

            for (TaskHomeResp taskHomeResp: taskHomeResps){

                if (taskHomeResp.getTaskId().equals(taskFatherResp.getTaskId())){

                    taskHomeResp.setChoice(taskFatherResp.isChoice());
                }else {
                    taskHomeResp.setChoice(false);
                }
            }
            // When the tap turned the row off there is no choice left, so a submit would post
            // null.
            if (!taskFatherResp.isChoice()) {
                taskFatherResp = null;
            }
            // The event carries this fragment's own status, which fails the status check in
            // getEbusfatherTaskChoiceItem here; only a receiver with another status resets.
            EventBus.getDefault().post(new EbusfatherTaskChoiceItem(status));
            mTaskAdapter.notifyDataSetChanged();

        });
    }

    /**
     * This method is public so callers can run a new search or sub-task filter. Both values are
     * stored so that later refresh and load-more repeat the same query.
     */
    public void getTaskList(boolean isLoading, String searchKey, String subTaskId) {
        if (isLoading) {
            // A call with the dialog is a new query (first load, search or tab change), so it
            // starts again from page 1.
            page = 1;
            showLoading(getActivity());
        }

        this.searchKey = searchKey;
        this.subTaskId = subTaskId;

        // TAG is passed along so that onGetTaskFatherListEvent can tell this request's reply apart
        // from others.
        taskModel.getTaskFatherList(subTaskId,searchKey,status, page, pagesize, TAG);

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tvSubmit) {

            // Posts the current choice, which is null when nothing is marked, then closes the host
            // activity.
            EventBus.getDefault().post(new EbusfatherTaskChoice(taskFatherResp,0));
            getActivity().finish();
        }
    }

    /**
     * No thread mode is given, so EventBus runs this on the posting thread. A differing status
     * drops the choice and empties the list but sends no request; page is set to 1 so that the
     * next reply replaces the list instead of appending.
     */
    @Subscribe
    public void getEbusfatherTaskChoiceItem(EbusfatherTaskChoiceItem item) {
        if (item.getStatus() != status) {
            taskFatherResp = null;
            page = 1;
            if (taskHomeResps.size() > 0) {
                taskHomeResps.clear();
                mTaskAdapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetTaskFatherListEvent(GetTaskFatherListEvent event) {
        // Replies tagged for other requests are skipped.
        if (!event.getRequestTag().equals(TAG)) {
            return;
        }

        // 1：加载中，2：成功，3：失败
        switch (event.getWhat()) {
            case 1:
                // When the model reports the loading state, the same dialog as a first load is
                // shown.
                showLoading(getActivity());
                break;

            case 2:
                hideLoading();
                mBind.xlistview.stopRefresh();
                mBind.xlistview.stopLoadMore();

                // Page 1 clears the list before adding, so a refresh replaces it; later pages
                // append. A null payload leaves the list unchanged, which means empty when page is
                // 1.
                if (page == 1) {
                    taskHomeResps.clear();
                }
                if (event.getArg3() != null) {
                    TaskPagesResp taskPagesResp = event.getArg3();
                    taskHomeResps.addAll(taskPagesResp.getData());

                    // Load-more is switched off once the requested page reaches the reported page
                    // count. Example: with 3 pages, the replies for pages 1 and 2 keep it on, and
                    // the reply for page 3 turns it off.
                    if (page >= event.getArg3().getPages()) {
                        mBind.xlistview.setPullLoadEnable(false);
                    } else {
                        mBind.xlistview.setPullLoadEnable(true);
                    }
                }
                // Marks the row whose taskId matches the stored choice, so the choice stays
                // visible after the list is replaced or extended; only the first match is marked.
                if (taskFatherResp != null) {

                    for (TaskHomeResp resp : taskHomeResps) {
                        if (resp.getTaskId().equals(taskFatherResp.getTaskId())) {
                            resp.setChoice(true);
                            break;
                        }
                    }
                }
                mTaskAdapter.notifyDataSetChanged();

                // Submit is offered only when there are rows; otherwise the no-data view takes its
                // place.
                if (taskHomeResps.size() > 0) {
                    mBind.tvSubmit.setVisibility(View.VISIBLE);
                    mRlNodataView.setVisibility(View.GONE);
                } else {
                    mBind.tvSubmit.setVisibility(View.GONE);
                    mRlNodataView.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                hideLoading();
                mBind.xlistview.stopRefresh();
                mBind.xlistview.stopLoadMore();
                // The message comes from the event; the list is left as it was and a failed
                // later page is stepped back so it is requested again.
                if (page > 1) {
                    page--;
                }
                ToastUtils.showLong(getActivity(), event.getArg4());
                break;
        }
    }
}
