/*
 * Shows a paged, pull-to-refresh list of tasks filtered by one of three status labels, with a
 * pop-up for switching the filter and a button for creating a task. onCreate builds the views,
 * then getTaskList asks TaskModel for the page set by the shared page and status fields. Its
 * callback replaces or extends taskList, which backs TaskListAdapter, and switches load-more and
 * the empty-state views. Refresh, load-more, a filter pick and an OK result from the add or
 * details screen each set page and status before calling getTaskList again.
 */
package com.ralvotra.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.BeeFrameworkApp;
import com.base.activity.BaseActivity;
import com.base.listener.OnSuccessDataListener;
import com.base.util.statusbar.StatusBarAdapter;
import com.base.view.IXListViewListener;
import com.base.view.XListView;
import com.evlenor.propertybi.R;
import com.ralvotra.adapter.TaskListAdapter;
import com.ralvotra.adapter.TaskSelectPopAdapter;
import com.ralvotra.entity.TaskPageResp;
import com.ralvotra.entity.TaskResp;
import com.ralvotra.model.TaskModel;
import com.calsario.ZhuGeiIoEventParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**销项管理列表
 * */
public class TaskActivity extends BaseActivity implements View.OnClickListener {
    private TextView mTitle;
    /***返回键**/
    private ImageView mBack,mImgType;
    /**
     * Request codes that onActivityResult uses to tell which child screen returned.
     */
    private static final int INTENT_ADDTASK = 2;
    private static final int INTENT_TASK_DETAILS = 3;
    private XListView xListView;
    private TaskListAdapter taskListAdapter;
    private RelativeLayout mRlNoData,mRlGuideAddTask,mRlTaskPop;
    private View view_backdrop,fake_status_bar;
    private TextView mTxtTaskContent,mTxtGuideContentTask;
    private TaskModel taskModel;
    private List<TaskResp> taskList;
    private Button mBtnGuideAddTask;
    private ImageView mImgGuideAddTask;
    /**
     * Index of the chosen label in typePopResps, which is also the row the pop-up highlights.
     */
    private int currentType=0;
    /**
     * Status value sent with the request; it is set from currentType, so label order gives codes
     * 0, 1 and 2. It is also read by the callback, where 0 shows the create-task guide instead of
     * the no-data view.
     */
    private int status=0;
    /**
     * One-based page number; page 1 makes the callback clear the list before adding results.
     */
    private int page=1;
    private int pageSize=10;
    private List<String> typePopResps;
    /**
     * Built on the first open and then reused.
     */
    private PopupWindow popuTypeWindow;
    private TaskSelectPopAdapter taskSelectPopAdapter;
    /**
     * Last task tapped in the list.
     */
    private TaskResp taskResp;

    /**
     * 销项管理列表
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_activity);
        // prepareView must run first, because it looks up fake_status_bar and the list that the
        // next calls use.
        prepareView();
        StatusBarAdapter.updateStatusHeight(this, fake_status_bar,
                null);
        changeBar();
        // Only the first load shows the loading dialog; later reloads rely on the list's own
        // refresh indicators.
        getTaskList(true);
    }
    /**
     * 初始化标题和返回键
     */
    private void prepareView() {
        mBack = (ImageView) findViewById(R.id.img_back);
        mBack.setOnClickListener(this);
        mTitle = (TextView) findViewById(R.id.txt_title);
        mTitle.setText("销项管理");
        prepareTaskData();
    }

    /**初始化界面**/
    private void prepareTaskData() {
        view_backdrop=findViewById(R.id.view_backdrop);
        mTxtTaskContent=findViewById(R.id.txt_task_content);
        fake_status_bar=findViewById(R.id.fake_status_bar);
        mImgType=(ImageView)findViewById(R.id.img_type);
        mRlTaskPop=findViewById(R.id.rl_pop);
        mRlTaskPop.setOnClickListener(this);
        // The order of these labels sets the status codes, since a tapped row's position becomes
        // status.
        typePopResps=new ArrayList<>();
        typePopResps.add("未完成");
        typePopResps.add("已完成");
        typePopResps.add("已取消");
        mRlNoData = (RelativeLayout)findViewById(R.id.rl_no_data);
        mRlGuideAddTask = (RelativeLayout)findViewById(R.id.rl_guide_add);
        mBtnGuideAddTask = (Button)findViewById(R.id.btn_guide_add);
        mBtnGuideAddTask.setOnClickListener(this);
        mBtnGuideAddTask.setText("创建任务");
        mTxtGuideContentTask=(TextView)findViewById(R.id.txt_guide_content);
        mTxtGuideContentTask.setText("提升团队效率和执行力");
        mImgGuideAddTask = (ImageView)findViewById(R.id.img_guide_add);
        mImgGuideAddTask.setImageResource(R.mipmap.img_guido_add_task);
        //初始化数据
        taskModel =new TaskModel(this);
        taskList =new ArrayList<>();
        taskListAdapter=new TaskListAdapter(this,taskList);
        //初始化列表
        xListView=(XListView)findViewById(R.id.xlistview);
        xListView.setPullLoadEnable(true);
        xListView.setPullRefreshEnable(true);
        // Load-more stays enabled but hidden until the first response decides whether more pages
        // exist.
        xListView.loadMoreHide();
        xListView.setAdapter(taskListAdapter);
        xListView.setXListViewListener(new IXListViewListener() {
        @Override
        public void onRefresh(int id) {
            // Resetting to page 1 makes the callback clear the old rows instead of appending to
            // them.
            page=1;
            getTaskList(false);
        }
        @Override
        public void onLoadMore(int id) {
            // The page is advanced before the request and is rolled back on failure, so a failed
            // load-more fetches that page again on the next pull.
            page++;
            getTaskList(false);
        }
        }, 0);
        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int arg2, long arg3) {
                // Items are read through the list view; a null result skips both the statistics
                // event and the navigation.
                taskResp = (TaskResp) xListView.getItemAtPosition(arg2);
                if (taskResp != null) {
                    //开始：打点统计
                    JSONObject properties = new JSONObject();
                    try {
                        properties.put("任务名称", taskResp.getContent());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("运营-销项管理-点击已创建任务",properties));
                    //结束：打点统计
                    Intent intent =new Intent(TaskActivity.this, TaskDetailsActivity.class);
                    // The details screen gets only the task id; an OK result from it reloads the
                    // list in onActivityResult.
                    intent.putExtra("taskId",taskResp.getTaskId());
                    startActivityForResult(intent,INTENT_TASK_DETAILS);
                }
            }
        });
    }

    /**获取任务列表**/
    private void getTaskList(boolean isShowDialog){
        // Recreates the model if it is missing, so the method can run even if prepareTaskData did
        // not create it.
        if(taskModel==null){
            taskModel =new TaskModel(this);
        }
        if(isShowDialog){
            showLoading();
        }
        // The request uses the current status, page and pageSize fields, so callers set these
        // before calling.
        taskModel.getTaskList(status,page,pageSize);
        taskModel.getTaskListLisnener(new OnSuccessDataListener<TaskPageResp>() {
            @Override
            public void onSuccessData(int code, String message, TaskPageResp data) {
                // Loading and pull indicators are stopped for every response, success or failure.
                hideLoading();
                xListView.stopRefresh();
                xListView.stopLoadMore();
                // A code of 0 counts as success; any other code leaves the list unchanged.
                if (code == 0) {
                    if (page == 1) {
                        taskList.clear();
                    }
                    if (data != null) {
                        taskList.addAll(data.getData());
                        // For example, with 3 pages in total, loading page 3 turns load-more off,
                        // while page 2 keeps it on.
                        if(page>=data.getPages()){
                            xListView.setPullLoadEnable(false);
                        }else{
                            xListView.setPullLoadEnable(true);
                        }
                    }
                    taskListAdapter.notifyDataSetChanged();
                } else if (page > 1) {
                    page--;
                }
                // This runs even after a failed request, so the empty-state views always match
                // what the list currently holds.
                if(status!=0){
                    mRlGuideAddTask.setVisibility(View.GONE);
                    if(taskList.size()>0){
                        mRlNoData.setVisibility(View.GONE);
                    }else {
                        mRlNoData.setVisibility(View.VISIBLE);
                    }
                }else {
                    mRlNoData.setVisibility(View.GONE);
                    if(taskList.size()>0){
                        mRlGuideAddTask.setVisibility(View.GONE);
                    }else {
                        mRlGuideAddTask.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    //弹出pop选择状态
    private void popuTypeWindow(View view) {
        // The first call builds the pop-up; later calls only refresh the highlighted row.
        if(popuTypeWindow==null){
            WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
            LayoutInflater layoutInflater =(LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
            View popuViewType = layoutInflater.inflate(com.zhihu.matisse.R.layout.listview,
                    null);
            taskSelectPopAdapter = new TaskSelectPopAdapter(this,typePopResps);
            taskSelectPopAdapter.setCurrentSelect(currentType);
            ListView poptype_list = (ListView) popuViewType.findViewById(com.zhihu.matisse.R.id.listview);
            poptype_list.setAdapter(taskSelectPopAdapter);
            poptype_list
                    .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent,
                                                View view, int position, long id) {
                            // Picking a label closes the pop-up and restarts from page 1 with that
                            // label's status.
                            currentType = position;
                            mTxtTaskContent.setText(typePopResps.get(currentType));
                            view_backdrop.setVisibility(View.GONE);
                            popuTypeWindow.dismiss();
                            mImgType.setSelected(false);
                            mTxtTaskContent.setSelected(false);
                            page=1;
                            status=currentType;
                            getTaskList(false);
                        }
                    });
            // The height is worked out from one measured row: with three labels and 48 px rows,
            // (48 + 1) × 3 = 147 px.
            View listItem = taskSelectPopAdapter.getView(0, null, poptype_list);
            listItem.measure(0, 0);
            int totalHeight = (listItem.getMeasuredHeight() + 1 ) * typePopResps.size();
            popuTypeWindow = new PopupWindow(popuViewType, WindowManager.LayoutParams.MATCH_PARENT,totalHeight,true);
            popuTypeWindow.setFocusable(true);
            popuTypeWindow.setOutsideTouchable(true);
            popuTypeWindow.setAnimationStyle(com.zhihu.matisse.R.style.popmenu_animation);
            popuTypeWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mImgType.setSelected(false);
                    mTxtTaskContent.setSelected(false);
                    view_backdrop.setVisibility(View.GONE);
                }
            });
            // A background drawable is set together with outside-touchable so that a touch outside
            // the pop-up dismisses it and clears the selected look.
            popuTypeWindow.setBackgroundDrawable(new BitmapDrawable());
            popuTypeWindow.showAsDropDown(view,0, dip2px(this,0));
        }else{
            // Re-syncs the highlight, since currentType may have been reset by onActivityResult
            // while the pop-up was closed.
            taskSelectPopAdapter.setCurrentSelect(currentType);
            taskSelectPopAdapter.notifyDataSetChanged();
        }
        // The arrow, the label and the backdrop stay selected or visible until the dismiss
        // listener clears them.
        mImgType.setSelected(true);
        mTxtTaskContent.setSelected(true);
        view_backdrop.setVisibility(View.VISIBLE);
        popuTypeWindow.setFocusable(true);
        popuTypeWindow.setOutsideTouchable(true);
        popuTypeWindow.setBackgroundDrawable(new BitmapDrawable());
        popuTypeWindow.showAsDropDown(view,0, dip2px(this,0));
    }

    /**
     * Converts dp to pixels using the screen density, adding 0.5 so the cast rounds to the nearest
     * pixel. For example, 10 dp at density 2.0 gives 20.5, which becomes 20; 0 dp always gives 0.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            //返回键
            case R.id.img_back:
                finish();
                break;
            case R.id.rl_pop:
                // The pop-up is anchored below the filter bar itself.
                popuTypeWindow(mRlTaskPop);
                break;
            //创建任务键
            case R.id.btn_guide_add:
                    //开始：打点统计
                    BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("运营-销项管理-点击创建任务",null));
                    //结束：打点统计
                    Intent intent =new Intent(TaskActivity.this, AddTaskActivity.class);
                    // An OK result from the add screen resets the filter and reloads the list in
                    // onActivityResult.
                    startActivityForResult(intent,INTENT_ADDTASK);
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result from either child screen resets the filter to the first label and reloads
        // from page 1; any other result leaves the list as it was.
        if(requestCode==INTENT_TASK_DETAILS){
            if(resultCode==RESULT_OK){
                page=1;
                status=0;
                currentType=0;
                mTxtTaskContent.setText(typePopResps.get(currentType));
                getTaskList(false);
            }
        }else if(requestCode==INTENT_ADDTASK){
            if(resultCode==RESULT_OK){
                page=1;
                status=0;
                currentType=0;
                mTxtTaskContent.setText(typePopResps.get(currentType));
                getTaskList(false);
            }
        }
    }
}
