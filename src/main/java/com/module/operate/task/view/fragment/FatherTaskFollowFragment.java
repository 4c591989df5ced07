/*
 * Shows a paged, pull-to-refresh list of candidate parent tasks, fetched with list status 5, and
 * lets the user pick at most one. The pick is posted on the event bus when submit is pressed, and
 * then the host activity is closed. Requests go through TaskModel.getTaskFatherList tagged with
 * TAG, and replies come back as GetTaskFatherListEvent, filtered by that tag. The fields page,
 * searchKey and subTaskId let refresh and load-more repeat the last query. Unlike the status 3 and
 * 4 fragments, this one requests its first page as soon as its view is first built.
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
 * 使用场景：选择父任务
 */
@Route(path = "/operate/task/FatherTaskFollowFragment")
public class FatherTaskFollowFragment extends BaseFragment implements View.OnClickListener {
    //请求标识
    private static final String TAG = FatherTaskFollowFragment.class.getSimpleName();

    /**
     * Kept across view re-creation; the view is built, wired and loaded only while this is null,
     * so list, page and choice survive a rebuilt view.
     */
    private View mView;
    FragmentOperateTaskEliminateViewBinding mBind;
    //业务类
    private TaskModel taskModel;
    //列表适配器
    private FatherTaskAdapter mTaskAdapter;
    //初始化task的列表
    private List<TaskHomeResp> taskHomeResps = new ArrayList<>();
    //父任务对象
    private TaskHomeResp taskFatherResp;
    //初始化页数
    private int page = 1;
    private int pagesize = 10;
    //初始化页面异常布局
    private RelativeLayout mRlNodataView;
    private TextView mTxtNoData;
    private ImageView mImageNoData;
    //列表状态，随请求传给接口
    private int status = 5;
    //查询新建子任务
    private String subTaskId = "";
    //查询任务
    private String searchKey = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mView == null) {
            mBind = DataBindingUtil.inflate(inflater, R.layout.fragment_operate_task_eliminate_view, container, false);
            mView = mBind.getRoot();
            taskModel = new TaskModel(getActivity());
            // initUI must run first, because initData sends a request whose result handler uses
            // the list view, adapter and no-data layout that initUI sets up.
            initUI();
            initData();
        }
        return mView;
    }

    private void initData() {
        //获取传递信息的Bundle
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Optional preselected parent; it is not marked here but after each successful load,
            // by taskId, in onGetTaskFatherListEvent.
            taskFatherResp = (TaskHomeResp) bundle.getSerializable("taskFatherResp");
        }
        // First load shows the dialog, resets page to 1 and sends both filters empty.
        getTaskList(true, searchKey, subTaskId);
    }

    private void initUI() {
        mRlNodataView = mView.findViewById(R.id.rl_no_data);
        mTxtNoData = mView.findViewById(R.id.txt_no_data);
        mTxtNoData.setText("暂无信息");
        mImageNoData = mView.findViewById(R.id.img_no_data);
        mImageNoData.setImageResource(R.mipmap.common_error_no_data);
        mBind.tvSubmit.setOnClickListener(this);
        //父任务列表
        taskHomeResps = new ArrayList<>();
        mTaskAdapter = new FatherTaskAdapter(getActivity(), taskHomeResps);
        mBind.xlistview.setPullLoadEnable(true);
        mBind.xlistview.setPullRefreshEnable(true);
        mBind.xlistview.loadMoreHide();
        mBind.xlistview.setAdapter(mTaskAdapter);
        mBind.xlistview.setXListViewListener(new IXListViewListener() {

            @Override
            public void onRefresh(int id) {
                // Refresh asks for page 1 without the dialog; the success branch then drops the
                // old rows because page is 1.
                page = 1;
                getTaskList(false, searchKey, subTaskId);
            }

            @Override
            public void onLoadMore(int id) {
                // page rises before the request; the failure branch lowers it again, so the next
                // pull asks for the same page.
                page++;
                getTaskList(false, searchKey, subTaskId);
            }
        }, 0);

        // Single choice by toggle: with A chosen, clicking B marks B and unmarks A; clicking B
        // again unmarks it and taskFatherResp becomes null. Rows are matched by taskId, not by
        // object.
        mTaskAdapter.getItemClickListener(taskResp -> {
            taskFatherResp = taskResp;
            taskFatherResp.setChoice(!taskFatherResp.isChoice());
            for (TaskHomeResp taskHomeResp : taskHomeResps) {
                //判断当前的选择的id跟前面父任务id的对比
                if (taskHomeResp.getTaskId().equals(taskFatherResp.getTaskId())) {
                    taskHomeResp.setChoice(taskFatherResp.isChoice());
                } else {
                    taskHomeResp.setChoice(false);
                }
            }
            if (!taskFatherResp.isChoice()) {
                taskFatherResp = null;
            }
            // Sent on every click, deselects included; subscribers with another status clear their
            // list and choice, while this fragment ignores its own status.
            EventBus.getDefault().post(new EbusfatherTaskChoiceItem(status));
            mTaskAdapter.notifyDataSetChanged();
        });
    }

    /**
     * 功能描述:调用任务父列表的接口
     */
    public void getTaskList(boolean showDialog, String searchKey, String subTaskId) {
        if (showDialog) {
            // A call with the dialog is a new query (first load, search or tab change), so it
            // starts again from page 1.
            page = 1;
            showLoading(getActivity());
        }
        this.searchKey = searchKey;
        this.subTaskId = subTaskId;
        // TAG lets onGetTaskFatherListEvent pick out only this fragment's replies.
        taskModel.getTaskFatherList(subTaskId, searchKey, status, page, pagesize, TAG);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        //提交选择的父任务并关闭页面
        if (i == R.id.tvSubmit) {
            // taskFatherResp is null when nothing is chosen and is posted as is, together with
            // this fragment's constant 3.
            EventBus.getDefault().post(new EbusfatherTaskChoice(taskFatherResp, 3));
            getActivity().finish();
        }
    }

    /**
     * 功能描述:获取另外一个界面传递回来的值，判断删除当前列表的值(只删除一个界面的列表)
     */
    @Subscribe
    public void getEbusfatherTaskChoiceItem(EbusfatherTaskChoiceItem item) {
        // Only another status triggers a reset: choice and page always, rows only if any exist.
        // Submit button, no-data view and pull-load setting keep their state until the next
        // successful load.
        if (item.getStatus() != status) {
            taskFatherResp = null;
            page = 1;
            if (taskHomeResps.size() > 0) {
                taskHomeResps.clear();
                mTaskAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 功能描述:父任务列表接口的回调
     * 参数:GetTaskFatherListEvent 回调的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetTaskFatherListEvent(GetTaskFatherListEvent event) {
        if (event.getRequestTag().equals(TAG)) {
            //1开始 2成功 3失败
            switch (event.getWhat()) {
                case 2:
                    hideLoading();
                    mBind.xlistview.stopRefresh();
                    mBind.xlistview.stopLoadMore();
                    // Page 1 means a new query or refresh, so old rows go; later pages are
                    // appended.
                    if (page == 1) {
                        taskHomeResps.clear();
                    }
                    if (event.getArg3() != null) {
                        TaskPagesResp taskPagesResp = event.getArg3();
                        taskHomeResps.addAll(taskPagesResp.getData());
                        // With 3 pages, load-more stays on after page 2 and turns off once page 3
                        // arrives. Without page data, rows are only cleared on page 1 and this
                        // setting is left alone.
                        if (page >= taskPagesResp.getPages()) {
                            mBind.xlistview.setPullLoadEnable(false);
                        } else {
                            mBind.xlistview.setPullLoadEnable(true);
                        }
                    }
                    // The current choice is marked again in the new rows by taskId, stopping at
                    // the first match.
                    if (taskFatherResp != null) {
                        for (TaskHomeResp partner : taskHomeResps) {
                            if (partner.getTaskId().equals(taskFatherResp.getTaskId())) {
                                partner.setChoice(true);
                                break;
                            }
                        }
                    }
                    mTaskAdapter.notifyDataSetChanged();
                    //====这里是空页面显示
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
                    // A failed load-more of page 3 leaves page at 2, so the next pull requests 3
                    // again; page never drops below 1.
                    if (page > 1) {
                        page--;
                    }
                    // On failure the rows stay as they were, a load-more page is stepped back,
                    // and arg4 is shown as the message.
                    ToastUtils.showLong(getActivity(), event.getArg4());
                    break;
                case 1:
                    // The start event shows the dialog even for refresh and load-more, which call
                    // getTaskList without it.
                    showLoading(getActivity());
                    break;
            }
        }
    }
}
