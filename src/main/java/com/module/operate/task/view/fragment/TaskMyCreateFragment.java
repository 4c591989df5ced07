/*
 * Lists tasks requested with status 3 in pages of 10, with pull-to-refresh, load-more, and a tap
 * that opens TaskDetailActivity for the chosen task. The view and its binding are built once in
 * onCreateView and then reused, and each creation reloads from page 1 through getTaskList.
 * TaskModel is called with this class's TAG, and onGetTaskListEvent handles only events carrying
 * that tag. Both the load callbacks and that handler read and write page, and the handler updates
 * the list that the adapter displays.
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

@Route(path = "/operate/task/TaskMyCreateFragment")
public class TaskMyCreateFragment extends BaseFragment {
    /**
     * Request tag that keeps this fragment from handling list events meant for the other task
     * fragments.
     */
    private static final String TAG = TaskMyCreateFragment.class.getSimpleName();
    FragmentOperateTaskEliminateViewBinding mBind;
    private View mView;
    private TaskModel taskModel;
    private TaskAdapter mTaskAdapter;
    /**
     * Created by the field initializer and given to the adapter in initUI. The handler clears and
     * extends this same object.
     */
    private List<TaskHomeResp> taskHomeResps = new ArrayList<>();

    private RelativeLayout mRlNodataView;
    private ImageView mImageNoData;
    private TextView mTxtNoData;

    /**
     * Page number for the next request. It is reset to 1 on refresh and on view creation.
     */
    private int page = 1;
    private int pagesize = 10;
    /**
     * Status filter sent with every request. This field is never changed.
     */
    private int status = 3;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A non-null mView means setup has already run, so the old binding and listeners are kept
        // rather than rebuilt.
        if (mView == null) {
            mBind = DataBindingUtil.inflate(inflater, R.layout.fragment_operate_task_eliminate_view, container, false);
            mView = mBind.getRoot();
            taskModel = new TaskModel(getActivity());
            // The root becomes clickable even with a null listener, so touches on blank space are
            // absorbed here.
            mView.setOnClickListener(null);
            initUI();
        }
        // This is outside the guard, so the list is fetched again from the first page every time
        // the view is created.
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
        // No new list is made here, so the adapter shares the instance created at construction.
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
                // The increment happens before the request is sent. A case 3 reply rolls it back
                // so the same page can be asked for again.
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
        // The reply is handled asynchronously in onGetTaskListEvent, which matches it to this call
        // by TAG.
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
                    // With a null body nothing is added and the load-more state stays unchanged. A
                    // first-page reply still leaves the list empty because of the clear above.
                    if (event.getArg3() != null) {
                        TaskPagesResp taskPagesResp = event.getArg3();
                        taskHomeResps.addAll(taskPagesResp.getData());
                        // The total page count sets the footer: at page 2 of 2, load-more is
                        // disabled, and at page 1 of 2 it stays enabled.
                        if (page >= taskPagesResp.getPages()) {
                            mBind.xlistview.setPullLoadEnable(false);
                        } else {
                            mBind.xlistview.setPullLoadEnable(true);
                        }
                    }
                    mTaskAdapter.notifyDataSetChanged();
                    // The no-data view reflects the whole accumulated list, not just the page just
                    // received.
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
                    // This undoes a load-more step. Page 1 stays at 1, so a refresh that fails is
                    // retried from the first page.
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
