/*
 * Checks the task list's first tab, 未完成. openTaskList signs u1 in and builds TaskActivity.
 * shownTasks and rowOf find the list inside the TaskNotFinishedFragment that has a view. The task
 * add test also uses these helpers. The second test opens a task's details from its row, confirms
 * completion in the question dialog, and waits for the list to drop the task.
 */
package com.module.operate.task.view.activity;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evlenor.propertybi.AppHost;
import com.evlenor.propertybi.R;
import com.module.operate.task.view.fragment.TaskNotFinishedFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The task list screen (销项管理): its first tab, 未完成, and a task leaving it once done. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class TaskActivityTest {

    @Test
    public void theFirstTabShowsTheUsersUnfinishedTasks() {
        TaskActivity screen = openTaskList().get();
        // Created by, executed by or followed by the user, still open.
        AppHost.idleUntil("the unfinished tasks", () -> shownTasks(screen).containsAll(Arrays.asList(
                "整改3号楼电梯厅照明故障", "更换电梯厅灯具并验收", "核对车位租赁合同台账", "地下车库2号消防栓压力不足整改")));
        // Finished, cancelled, and someone else's.
        assertFalse(shownTasks(screen).contains("清理消防通道堆放物"));
        assertFalse(shownTasks(screen).contains("更换小区南门道闸"));
        assertFalse(shownTasks(screen).contains("梳理二期外墙渗水投诉"));

        View row = rowOf(screen, "整改3号楼电梯厅照明故障");
        // The row's label and its subtask summary, e.g. 2 subtasks with 1 done.
        assertEquals("设备维修", ((TextView) row.findViewById(R.id.txt_lable)).getText().toString());
        assertEquals("子任务2个/已完成1个", ((TextView) row.findViewById(R.id.txt_executors)).getText().toString());
    }

    @Test
    public void aTaskMarkedDoneLeavesTheUnfinishedList() {
        TaskActivity screen = openTaskList().get();
        String title = "复核电梯年检报告";
        AppHost.idleUntil("the task in the list", () -> shownTasks(screen).contains(title));

        // The click goes to the row's cv_item, not to the row itself.
        rowOf(screen, title).findViewById(R.id.cv_item).performClick();
        // openNext builds the details activity that the tap started.
        ActivityController<TaskDetailActivity> controller = AppHost.openNext(TaskDetailActivity.class);
        TaskDetailActivity detail = controller.get();
        AppHost.idleUntil("the task's details", () -> title.equals(AppHost.text(detail, R.id.tvContent)));
        // The task has one executor, and no one has finished yet.
        assertEquals("0/1完成", AppHost.text(detail, R.id.tvOperatorSum));

        // 完成, then 是 in the dialog that asks.
        detail.findViewById(R.id.btnComplete).performClick();
        // The dialog shows after the 完成 tap; it is polled for, so the test does not rely on it
        // showing at once.
        AppHost.idleUntil("the dialog that asks", () -> confirmDialog() != null);
        confirmDialog().findViewById(R.id.right_button).performClick();
        AppHost.idleUntil("the detail to close", detail::isFinishing);
        assertEquals("标记任务完成", ShadowToast.getTextOfLatestToast());
        controller.pause().stop().destroy();

        // No result is delivered to the list here; the test only waits for it to drop the task
        // once the details have closed.
        AppHost.idleUntil("the list without it", () -> !shownTasks(screen).contains(title));
        assertTrue(shownTasks(screen).contains("整改3号楼电梯厅照明故障"));
    }

    /** Signs data.json's user u1 in and opens the task list. */
    static ActivityController<TaskActivity> openTaskList() {
        AppHost.signIn(AppHost.user("u1"));
        // setup takes the screen through create, start and resume. The caller owns the controller
        // and its teardown.
        return Robolectric.buildActivity(TaskActivity.class).setup();
    }

    /** The titles of the rows that the first tab's list shows. */
    static List<String> shownTasks(TaskActivity screen) {
        // Reads the content text of the rows the list shows now.
        return AppHost.rowTexts(unfinishedList(screen), R.id.txt_content);
    }

    static View rowOf(TaskActivity screen, String title) {
        View row = AppHost.row(unfinishedList(screen), R.id.txt_content, title);
        // Fails with the missing title, rather than returning null.
        assertNotNull("no row " + title, row);
        return row;
    }

    private static ListView unfinishedList(TaskActivity screen) {
        // The first tab's fragment is found by type, and only once it has a view. Until then this
        // returns null.
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TaskNotFinishedFragment && fragment.getView() != null) {
                return fragment.getView().findViewById(R.id.xlistview);
            }
        }
        return null;
    }

    /** The question dialog (是/否) on screen. */
    private static Dialog confirmDialog() {
        // The first showing dialog that has a right_button (是). Dialogs without one are passed
        // over.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.right_button) != null) {
                return dialog;
            }
        }
        return null;
    }
}
