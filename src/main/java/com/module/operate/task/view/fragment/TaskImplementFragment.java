/*
 * Shows a pull-to-refresh, paged list of tasks requested with status 4, and opens a task's detail
 * screen when a row is tapped. onCreateView builds the binding and widgets once and keeps the root
 * view, then getTaskList asks TaskModel for the current page, tagged with TAG. Replies are handled
 * in onGetTaskListEvent on the main thread, which fills the shared taskHomeResps list that the
 * adapter reads. The page field is shared state: the list callbacks set it before each request,
 * and the handler reads it when a reply arrives and steps it back after a case 3 reply.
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

@Route(path = "/operate/task/TaskImplementFragment")
public class TaskImplementFragment extends BaseFragment {
    /**
     * Sent as the request tag. onGetTaskListEvent drops any GetTaskListEvent with a different tag,
     * so requests made by sibling fragments with their own tags don't change this list.
     */
    private static final String TAG = TaskImplementFragment.class.getSimpleName();
    FragmentOperateTaskEliminateViewBinding mBind;
    private View mView;
    private TaskModel taskModel;
    private TaskAdapter mTaskAdapter;
    /**
     * The adapter holds this same instance and the event handler changes it in place, so updates
     * appear after notifyDataSetChanged.
     */
    private List<TaskHomeResp> taskHomeResps = new ArrayList<>();

    private RelativeLayout mRlNodataView;
    private ImageView mImageNoData;
    private TextView mTxtNoData;

    /**
     * One-based page to request next. onRefresh resets it and onLoadMore raises it before the
     * call.
     */
    private int page = 1;
    private int pagesize = 10;
    private int status = 4;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is cached, so inflation, the model and the listeners are set up only once
        // even if the fragment's view is created again.
        if (mView == null) {
            mBind = DataBindingUtil.inflate(inflater, R.layout.fragment_operate_task_eliminate_view, container, false);
            mView = mBind.getRoot();
            taskModel = new TaskModel(getActivity());
            // Setting a click listener, even a null one, makes the root clickable, so taps on
            // empty areas stop here instead of reaching views behind it.
            mView.setOnClickListener(null);
            initUI();
        }
        // This runs outside the guard, so the list is requested again from the first page each
        // time the view is created, not only the first time.
        page = 1;
        getTaskList(false);
        return mView;
    }

    private void initUI() {
        mRlNodataView = mView.findViewById(R.id.rl_no_data);
        mTxtNoData = mView.findViewById(R.id.txt_no_data);
        mTxtNoData.setText("暂无信息");
        mImageNoData = mView.findViewById(R.id.img_no_data);
        mImageNoData.setImageResource(R.mipmap.common_error_no_data);
        // The list is created before the adapter, so the adapter and onGetTaskListEvent work on
        // this one instance.
        taskHomeResps=new ArrayList<>();
        mTaskAdapter = new TaskAdapter(getActivity(),taskHomeResps);
        mBind.xlistview.setPullLoadEnable(true);
        mBind.xlistview.setPullRefreshEnable(true);
        mBind.xlistview.loadMoreHide();
        mBind.xlistview.setAdapter(mTaskAdapter);
        mBind.xlistview.setXListViewListener(new IXListViewListener() {
            @Override
            public void onRefresh(int id) {
                page = 1;
                getTaskList(false);
            }

            @Override
            public void onLoadMore(int id) {
                // The page is raised before the request. A case 3 reply lowers it again, so 2
                // becomes 3 and then returns to 2.
                page++;
                getTaskList(false);
            }
        }, 0);
        mTaskAdapter.getItemClickListener(resp -> {
            Intent intent = new Intent(getActivity(), TaskDetailActivity.class);
            intent.putExtra("taskId", resp.getTaskId());
            startActivity(intent);
        });
    }

    private void getTaskList(final boolean showProgress) {
        if (showProgress) {
            showLoading(getActivity());
        }
        // No result comes back from this call; the list is updated only in onGetTaskListEvent.
        taskModel.getTaskList(status, page, pagesize, TAG);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetTaskListEvent(GetTaskListEvent event) {
        if (event.getRequestTag().equals(TAG)) {
            switch (event.getWhat()) {
                case 2:
                    hideLoading();
                    mBind.xlistview.stopRefresh();
                    mBind.xlistview.stopLoadMore();
                    if (page == 1) {
                        taskHomeResps.clear();//只要是第一页就得把类表清理掉
                    }
                    if (event.getArg3() != null) {
                        TaskPagesResp taskPagesResp = event.getArg3();
                        taskHomeResps.addAll(taskPagesResp.getData());
                        // With getPages() of 3, pages 1 and 2 keep load-more on and page 3 turns
                        // it off. A null body leaves the setting as it was.
                        if (page >= taskPagesResp.getPages()) {
                            mBind.xlistview.setPullLoadEnable(false);
                        } else {
                            mBind.xlistview.setPullLoadEnable(true);
                        }
                    }
                    mTaskAdapter.notifyDataSetChanged();
                    // This is checked after the update, so an empty first page, or a null body on
                    // page 1, shows the no-data view.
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
                    // Page 1 is never lowered, so a failed refresh retries page 1. For later pages
                    // this undoes the step made in onLoadMore.
                    if (page > 1) {
                        page--;
                    }
                    ToastUtils.showLong(getActivity(), event.getArg4());
                    break;
                default:
                    break;
            }
        }
    }

}
