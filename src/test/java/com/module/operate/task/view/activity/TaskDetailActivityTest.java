/*
 * Robolectric tests of the task detail screen and its reply and sub-task screens, all as
 * data.json's u1. They cover the details and replies of task 1, commenting on the task or on a
 * reply, an empty comment being refused, and a report list that stays at one entry for task 7.
 * Screens started from the detail are built by hand from the recorded intent. Their results are
 * fed back with receiveResult so the detail can react to them. Assertions read shown texts and the
 * backend's stored taskReplies.
 */
package com.module.operate.task.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.evlenor.propertybi.AppHost;
import com.evlenor.propertybi.R;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A task's details (任务详情) and commenting on it (评论). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class TaskDetailActivityTest {

    @Test
    public void theDetailShowsTheTaskAndACommentAddedToIt() {
        TaskDetailActivity detail = openTask("1").get();
        // Loading is asynchronous; the content text is the sign that the detail has arrived before
        // the other fields are read.
        AppHost.idleUntil("the task's details", () -> "整改3号楼电梯厅照明故障".equals(AppHost.text(detail, R.id.tvContent)));
        assertEquals("张敏", AppHost.text(detail, R.id.tvCreatorName));
        assertEquals("设备维修", AppHost.text(detail, R.id.tvCreatorLabel));
        assertEquals("0/2完成", AppHost.text(detail, R.id.tvOperatorSum));
        AppHost.idleUntil("the replies", () -> replies(detail).contains("灯具型号已确认，预计明天到货"));

        detail.findViewById(R.id.rlReply).performClick();
        Intent comment = AppHost.nextStartedActivity();
        assertEquals(TaskDetailReplyActivity.class.getName(), comment.getComponent().getClassName());
        // The controller is kept so the reply screen can be torn down after it finishes.
        ActivityController<TaskDetailReplyActivity> controller = Robolectric.buildActivity(TaskDetailReplyActivity.class, comment).setup();
        TaskDetailReplyActivity reply = controller.get();
        String said = "新灯具已到货，周六上午更换";
        ((EditText) reply.findViewById(R.id.etContent)).setText(said);
        reply.findViewById(R.id.tvSubmit).performClick();
        AppHost.idleUntil("the comment screen to close", reply::isFinishing);
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
        // RESULT_OK is what the detail's result handling receives below through receiveResult.
        assertEquals(Activity.RESULT_OK, shadowOf(reply).getResultCode());
        controller.pause().stop().destroy();

        shadowOf(detail).receiveResult(comment, Activity.RESULT_OK, null);
        // Newest first.
        AppHost.idleUntil("the comment in the replies", () -> !replies(detail).isEmpty() && said.equals(replies(detail).get(0)));
        // The earlier reply stays listed below the new one.
        assertTrue(replies(detail).contains("灯具型号已确认，预计明天到货"));
    }

    @Test
    public void aReplyToAReplyIsStoredWithItsText() {
        TaskDetailActivity detail = openTask("1").get();
        AppHost.idleUntil("the replies", () -> replies(detail).contains("灯具型号已确认，预计明天到货"));
        RecyclerView list = detail.findViewById(R.id.operate_recycler);
        // The reply's index in replies is taken as its child index in the RecyclerView. This holds
        // while each laid-out row carries one tv_content and rows are read in child order.
        list.getChildAt(replies(detail).indexOf("灯具型号已确认，预计明天到货")).findViewById(R.id.img_reply_icon).performClick();
        TaskDetailReplyActivity reply = Robolectric.buildActivity(TaskDetailReplyActivity.class, AppHost.nextStartedActivity()).setup().get();
        ((EditText) reply.findViewById(R.id.etContent)).setText("收到，周六上午安排更换");
        reply.findViewById(R.id.tvSubmit).performClick();
        AppHost.idleUntil("the reply screen to close", reply::isFinishing);
        JsonArray stored = AppHost.backend().state().getAsJsonArray("taskReplies");
        // The backend stores a reply to a reply with 回复@ and the replied-to author's name before
        // the typed text, here 李强.
        assertEquals("回复@李强收到，周六上午安排更换", stored.get(stored.size() - 1).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void anEmptyCommentIsRefusedWithTheBackendsMessage() {
        AppHost.signIn(AppHost.user("u1"));
        int replies = AppHost.backend().state().getAsJsonArray("taskReplies").size();
        // The reply screen is opened directly for task 4, with no detail screen under it.
        Intent comment = new Intent(RuntimeEnvironment.getApplication(), TaskDetailReplyActivity.class)
                .putExtra(TaskDetailReplyActivity.TASK_ID, "4");
        TaskDetailReplyActivity reply = Robolectric.buildActivity(TaskDetailReplyActivity.class, comment).setup().get();

        // Submitted with nothing typed; the refusal's text is the backend's message.
        reply.findViewById(R.id.tvSubmit).performClick();
        AppHost.idleUntil("the backend's refusal", () -> ShadowToast.showedToast("回复内容不能为空"));
        assertFalse(reply.isFinishing());
        // Nothing was added to the stored replies.
        assertEquals(replies, AppHost.backend().state().getAsJsonArray("taskReplies").size());
    }

    @Test
    public void aReportShowsOnceAfterASubTaskIsAdded() {
        TaskDetailActivity detail = openTask("7").get();
        LinearLayout reports = detail.findViewById(R.id.llReportList);
        // Task 7 starts with one report row.
        AppHost.idleUntil("the task's report", () -> reports.getChildCount() == 1);

        detail.findViewById(R.id.rlAddSubTask).performClick();
        Intent addSubTask = AppHost.nextStartedActivity();
        TaskAddActivity add = Robolectric.buildActivity(TaskAddActivity.class, addSubTask).setup().get();
        // Submitting waits for the default label 日常工作 to be filled in.
        AppHost.idleUntil("the default label", () -> "日常工作".equals(AppHost.text(add, R.id.tvLabel)));
        ((EditText) add.findViewById(R.id.etContent)).setText("复测2号消防栓静压");
        add.findViewById(R.id.tvSubmit).performClick();
        AppHost.idleUntil("the add screen to close", add::isFinishing);
        shadowOf(detail).receiveResult(addSubTask, Activity.RESULT_OK, null);

        // Both the new sub-task's row and the report count must show before the report list is
        // checked.
        AppHost.idleUntil("the sub-task and the report count", () -> AppHost.rowTexts(detail.findViewById(R.id.task_recycler),
                R.id.tv_task_title).contains("复测2号消防栓静压") && "工作汇报（1）".equals(AppHost.text(detail, R.id.tvReportCount)));
        // After the sub-task shows, the report list still has one row, not a second copy of the
        // same report.
        assertEquals(1, reports.getChildCount());
    }

    @Test
    public void anotherDetailScreenLoadingItsReportsLeavesThisOnesAlone() {
        LinearLayout reports = openTask("7").get().findViewById(R.id.llReportList);
        AppHost.idleUntil("the task's report", () -> reports.getChildCount() == 1);

        // The same task opened again on top, as from its message, loads its own report.
        LinearLayout above = openTask("7").get().findViewById(R.id.llReportList);
        AppHost.idleUntil("the report on top", () -> above.getChildCount() == 1);
        // The lower screen's list still has its one row after the upper screen has loaded the same
        // report.
        assertEquals(1, reports.getChildCount());
    }

    /**
     * Package-visible and static, it signs in as u1 before building, since setup() runs the
     * activity up to resume. It returns the controller for the caller to get or tear down.
     */
    static ActivityController<TaskDetailActivity> openTask(String taskId) {
        AppHost.signIn(AppHost.user("u1"));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TaskDetailActivity.class)
                .putExtra(TaskDetailActivity.EXTRA_TASKID, taskId);
        return Robolectric.buildActivity(TaskDetailActivity.class, open).setup();
    }

    /** The texts of the reply rows that the detail shows. */
    private static List<String> replies(TaskDetailActivity detail) {
        return AppHost.rowTexts(detail.findViewById(R.id.operate_recycler), R.id.tv_content);
    }
}
