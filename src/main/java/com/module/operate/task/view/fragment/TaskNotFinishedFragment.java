/*
 * Shows a paged task list requested with status 0, with pull-to-refresh, load-more and a
 * tap-through to TaskDetailActivity. onCreateView sets up the view once, caches it, and loads page
 * 1 each time it runs. Two other events also restart from page 1: EbusTaskDone always does, and
 * EbusRefreshTask does only when its types include TYPE_UNFINISH. Each request passes TAG to
 * TaskModel, and onGetTaskListEvent updates only for events with that tag. The page field links
 * the triggers to the handler, which clears the list whenever the reply is for page 1.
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
import com.module.operate.task.event.EbusRefreshTask;
import com.module.operate.task.event.EbusTaskDone;
import com.module.operate.task.event.GetTaskListEvent;
import com.module.operate.task.model.TaskModel;
import com.module.operate.task.view.activity.TaskDetailActivity;
import com.module.operate.task.view.adapter.TaskAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/operate/task/TaskNotFinishedFragment")
public class TaskNotFinishedFragment extends BaseFragment {
    /**
     * Tag passed with each request. GetTaskListEvents from other task fragments carry different
     * tags and are ignored here.
     */
    private static final String TAG = TaskNotFinishedFragment.class.getSimpleName();
    FragmentOperateTaskEliminateViewBinding mBind;
    private View mView;
    private TaskModel taskModel;
    private TaskAdapter mTaskAdapter;
    /**
     * This is replaced in initUI before the adapter is built. From then on, the adapter and the
     * handler share that instance.
     */
    private List<TaskHomeResp> taskHomeResps = new ArrayList<>();

    private RelativeLayout mRlNodataView;
    private ImageView mImageNoData;
    private TextView mTxtNoData;

    /**
     * Next page to request. The list callbacks and both refresh events write it, and the reply
     * handler reads it.
     */
    private int page = 1;
    private int pagesize = 10;
    /**
     * Fixed status value sent with every list request from this fragment.
     */
    private int status = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Setup runs only while no view is cached. A later creation reuses the old binding and
        // listeners.
        if (mView == null) {
            mBind = DataBindingUtil.inflate(inflater, R.layout.fragment_operate_task_eliminate_view, container, false);
            mView = mBind.getRoot();
            taskModel = new TaskModel(getActivity());
            // Any click listener, null included, makes the root clickable, so it takes taps on
            // blank areas.
            mView.setOnClickListener(null);
            initUI();
        }
        // The first page is fetched again whenever the view is created, even when the view is
        // being reused.
        page = 1;
        getTaskList(false);
        return mView;
    }

    private void initUI() {
        mRlNodataView = mView.findViewById(R.id.rl_no_data);
        mTxtNoData = mView.findViewById(R.id.txt_no_data);
        mTxtNoData.setText("暂无任务");
        mImageNoData = mView.findViewById(R.id.img_no_data);
        mImageNoData.setImageResource(R.mipmap.common_error_no_data);
        // A fresh list goes to the adapter, and the event handler changes this same list in place.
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
                // The page is raised before the request. A case 3 reply lowers it again: loading
                // page 3 that fails leaves page at 2.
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
        // The data arrives later through onGetTaskListEvent. This call only starts the request.
        taskModel.getTaskList(status, page, pagesize, TAG);
    }

    /**
     * 任务完成事件 收到事件 刷新数据
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EbusTaskDone event) {
        // Fetches the first page again, so the list shows the state after a task is
        // completed.
        page = 1;
        // If pages 1 to 3 were loaded, this sets page to 1, and the reply clears all 30 rows
        // before adding the first 10.
        getTaskList(false);
    }
    /**
     * 刷新任务
     *
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EbusRefreshTask event) {
        //判断是哪里的任务需要在线路哪里刷新哪里的任务
        if (event.getTypes().contains(EbusRefreshTask.TYPE_UNFINISH)) {
            // Events whose types don't include TYPE_UNFINISH leave the list untouched.
            page = 1;
            getTaskList(false);
        }

    }
    /**
     * Runs on the main thread, so list and view updates are made directly. Only case 2 and case 3
     * replies change anything.
     */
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
                        // With 3 pages in total, load-more stays on for pages 1 and 2 and turns
                        // off at page 3. A null body skips this check.
                        if (page >= taskPagesResp.getPages()) {
                            mBind.xlistview.setPullLoadEnable(false);
                        } else {
                            mBind.xlistview.setPullLoadEnable(true);
                        }
                    }
                    mTaskAdapter.notifyDataSetChanged();
                    // The no-data view is set from the full list after merging, so an empty first
                    // page shows it.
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
                    // Only later pages are stepped back, undoing onLoadMore's increment. A failure
                    // on page 1 leaves page at 1.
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
