/*
 * Shows, page by page, the tasks that TaskModel.getTaskList returns for status 5, and opens
 * TaskDetailActivity for a tapped task. Replies arrive as GetTaskListEvent and are matched by this
 * class's TAG. The page field, shared by the request and the handler, decides whether a reply
 * replaces the list or extends it. No outside event triggers a reload here, so the list is
 * reloaded only by onCreateView and pull-to-refresh.
 */
package com.module.operate.task.view.fragment;

import android.content.Intent;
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
import com.module.operate.task.event.GetTaskListEvent;
import com.module.operate.task.model.TaskModel;
import com.module.operate.task.view.activity.TaskDetailActivity;
import com.module.operate.task.view.adapter.TaskAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description :跟进界面
 */
@Route(path = "/operate/task/TaskFollowFragment")
public class TaskFollowFragment extends BaseFragment {

    private View mView;
    FragmentOperateTaskEliminateViewBinding mBind;
    private TextView mTxtNoData;
    private ImageView mImageNoData;
    private TaskModel taskModel;
    private RelativeLayout mRlNodataView;
    private TaskAdapter mTaskAdapter;

    private static final String TAG = "TaskFollowFragment";

    private List<TaskHomeResp> taskHomeResps = new ArrayList<>();
    private int page = 1;
    private int pagesize = 10;

    private int status = 5;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding and view are created once and reused, so UI setup happens only on the first
        // onCreateView.
        if (mView == null) {
            mBind = (FragmentOperateTaskEliminateViewBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_operate_task_eliminate_view, container, false);
            mView = mBind.getRoot();

            taskModel = new TaskModel(getActivity());
            // Setting a click listener, even null, makes the root clickable in Android, so taps on
            // empty space do not pass through it.
            mView.setOnClickListener(null);
            initUI();
        }
        // Requests again on each onCreateView, including reuse of the cached view, starting
        // from page 1.
        page = 1;
        getTaskList(false);
        return mView;
    }

    private void initUI() {

        //加载无数据view
        mRlNodataView = (RelativeLayout) mView.findViewById(R.id.rl_no_data);
        mTxtNoData = mView.findViewById(R.id.txt_no_data);
        mTxtNoData.setText("暂无信息");
        mImageNoData = mView.findViewById(R.id.img_no_data);
        mImageNoData.setImageResource(R.mipmap.common_error_no_data);

        mTaskAdapter = new TaskAdapter(getActivity(), taskHomeResps);
        mBind.xlistview.setPullLoadEnable(true);
        mBind.xlistview.setPullRefreshEnable(true);
        mBind.xlistview.loadMoreHide();
        mBind.xlistview.setAdapter(mTaskAdapter);
        // Refresh resets to page 1 and load-more asks for the next page; the dialog is not shown
        // for either.
        mBind.xlistview.setXListViewListener(new IXListViewListener() {
            @Override
            public void onRefresh(int id) {
                page = 1;
                getTaskList(false);
            }

            @Override
            public void onLoadMore(int id) {
                // The page is raised before the request so the reply appends; a failure steps it
                // back.
                page++;
                getTaskList(false);
            }
        }, 0);

        // A tap opens the detail screen with the task's id under the key "taskId".
        mTaskAdapter.getItemClickListener(itemTaskHomeResp -> {
            Intent intent = new Intent(getActivity(), TaskDetailActivity.class);
            intent.putExtra("taskId", itemTaskHomeResp.getTaskId());
            startActivity(intent);
        });
    }

    /**
     * Each call in this class passes false, so this method opens no dialog; the reply is handled
     * in onGetTaskListEvent.
     */
    private void getTaskList(boolean isLoading) {
        if (isLoading) {
            showLoading(getActivity());
        }

        // status selects the tasks, page and pagesize select the slice, and TAG lets the reply be
        // recognised.
        taskModel.getTaskList(status, page, pagesize, TAG);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetTaskListEvent(GetTaskListEvent event) {
        // Replies carrying another tag belong to other requests and are ignored.
        if (!event.getRequestTag().equals(TAG)) {
            return;
        }

        // 1：加载中，2：成功，3：失败
        switch (event.getWhat()) {
            // The model's loading state is not shown in this class.
            case 1:
                break;

            case 2:
                hideLoading();
                mBind.xlistview.stopRefresh();
                mBind.xlistview.stopLoadMore();

                // Page 1 clears the list so that a refresh replaces it; later pages append to it.
                if (page == 1) {
                    taskHomeResps.clear();
                }
                if (event.getArg3() != null) {
                    TaskPagesResp taskPagesResp = event.getArg3();
                    taskHomeResps.addAll(taskPagesResp.getData());

                    // Load-more turns off when the requested page reaches the page count, for
                    // example page 3 of 3, and stays on for page 2 of 3.
                    if (page >= taskPagesResp.getPages()) {
                        mBind.xlistview.setPullLoadEnable(false);
                    } else {
                        mBind.xlistview.setPullLoadEnable(true);
                    }
                }
                mTaskAdapter.notifyDataSetChanged();

                // The no-data view is shown only while the list is empty.
                if (taskHomeResps.size() > 0) {
                    mRlNodataView.setVisibility(View.GONE);
                } else {
                    mRlNodataView.setVisibility(View.VISIBLE);
                }
                break;

            case 3:
                hideLoading();
                mBind.xlistview.stopRefresh();
                mBind.xlistview.stopLoadMore();
                // A failed later page is stepped back so that the next load-more retries it; the
                // rows already shown are kept.
                if (page > 1) {
                    page--;
                }
                ToastUtils.showLong(getActivity(), event.getArg4());
                break;
        }
    }
}
