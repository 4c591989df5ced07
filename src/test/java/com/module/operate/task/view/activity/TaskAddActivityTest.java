/*
 * Checks adding a task through TaskAddActivity, built directly while the task list from
 * TaskActivityTest is still open. The first test types a title and picks the end date through
 * TaskEndDataActivity, turning its first wheel with a synthesized tap. It then submits and checks
 * the toast and result, and waits for the new row's due text and label in the list. The other
 * tests cover an empty and a blank title refused, and choosing an executor through
 * ChoiceTeamMemberActivity. wheels and tapBelowCentre are the helpers for the date picker.
 */
package com.module.operate.task.view.activity;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.view.calendar.model.CalendarDate;
import com.evlenor.propertybi.AppHost;
import com.evlenor.propertybi.R;
import com.module.operate.task.bean.TaskRelevantResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.qqtheme.framework.widget.WheelView;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Adding a task (添加任务) while the task list is open. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class TaskAddActivityTest {

    @Test
    public void anAddedTaskShowsInTheUnfinishedList() {
        // The list stays open for the whole test, so the new task can be looked for in it
        // afterwards.
        TaskActivity list = TaskActivityTest.openTaskList().get();
        AppHost.idleUntil("the unfinished tasks", () -> TaskActivityTest.shownTasks(list).contains("整改3号楼电梯厅照明故障"));

        ActivityController<TaskAddActivity> controller = Robolectric.buildActivity(TaskAddActivity.class).setup();
        TaskAddActivity add = controller.get();
        // The default label loads asynchronously; submitting before it is shown is avoided.
        AppHost.idleUntil("the default label", () -> "日常工作".equals(AppHost.text(add, R.id.tvLabel)));
        String title = "检查5号楼屋面防水层";
        ((EditText) add.findViewById(R.id.etContent)).setText(title);

        // 截止日期: today (the calendar's choice), 下午 on the first wheel, 00:00 on the others: 12:00.
        add.findViewById(R.id.rlEndDate).performClick();
        // The end-date row only starts the picker; openNext builds the started activity.
        TaskEndDataActivity picker = AppHost.openNext(TaskEndDataActivity.class).get();
        picker.findViewById(R.id.rlChoiceDate).performClick();
        // Runs the main looper's pending work before the wheels are looked for.
        shadowOf(getMainLooper()).idle();
        // The first wheel in depth-first order is the half-day wheel.
        WheelView halfDay = wheels(picker.findViewById(R.id.wheelview_container)).get(0);
        // One step down moves the half-day wheel from 上午 to 下午. With the other wheels left at
        // 00:00, the time reads 12:00.
        tapBelowCentre(halfDay);
        CalendarDate today = new CalendarDate();
        assertTrue(AppHost.text(picker, R.id.tvChoiceDate).endsWith(" 12:00"));
        picker.findViewById(R.id.tvSubmit).performClick();
        assertTrue(picker.isFinishing());
        // The add screen shows the end date as unpadded month.day before the first space, e.g.
        // 3.5.
        assertEquals(today.getMonth() + "." + today.getDay(), AppHost.text(add, R.id.tvEndDate).split(" ")[0]);

        // The executor left as it is: the user.
        add.findViewById(R.id.tvSubmit).performClick();
        // Submitting goes through the backend, so the close is waited for.
        AppHost.idleUntil("the add screen to close", add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        controller.pause().stop().destroy();

        // No result is handed to the list here; the test waits for the list itself to show the new
        // task.
        AppHost.idleUntil("the new task in the list", () -> TaskActivityTest.shownTasks(list).contains(title));
        View row = TaskActivityTest.rowOf(list, title);
        String day = String.format("%d-%02d-%02d", today.getYear(), today.getMonth(), today.getDay());
        String due = ((TextView) row.findViewById(R.id.txt_targetFinish_date)).getText().toString();
        // The due text holds the padded date, then the weekday (周…), and ends with the time
        // chosen.
        assertTrue(due, due.startsWith(day + " 周") && due.endsWith(" 12:00"));
        assertEquals("日常工作", ((TextView) row.findViewById(R.id.txt_lable)).getText().toString());
    }

    @Test
    public void aTaskWithoutContentIsNotAdded() {
        AppHost.signIn(AppHost.user("u1"));
        TaskAddActivity add = Robolectric.buildActivity(TaskAddActivity.class).setup().get();
        AppHost.idleUntil("the default label", () -> "日常工作".equals(AppHost.text(add, R.id.tvLabel)));
        // The count before any submit; the end of the test compares against it.
        int tasks = AppHost.backend().state().getAsJsonArray("operateTasks").size();

        // Nothing typed: the screen says so itself.
        add.findViewById(R.id.tvSubmit).performClick();
        // The empty title is caught on the screen, and the toast is there at once.
        assertEquals("请输入任务内容", ShadowToast.getTextOfLatestToast());

        // Only spaces: the backend refuses it with its message.
        ((EditText) add.findViewById(R.id.etContent)).setText("   ");
        add.findViewById(R.id.tvSubmit).performClick();
        // Spaces get past the screen's check, and the backend's refusal arrives asynchronously.
        AppHost.idleUntil("the backend's refusal", () -> ShadowToast.showedToast("任务内容不能为空"));

        assertFalse(add.isFinishing());
        assertEquals(tasks, AppHost.backend().state().getAsJsonArray("operateTasks").size());
    }

    @Test
    public void aMemberChosenFromTheOrganisationsMembersIsTheExecutor() {
        AppHost.signIn(AppHost.user("u1"));
        TaskAddActivity add = Robolectric.buildActivity(TaskAddActivity.class).setup().get();
        // Starts the member chooser for organisation p1 with no one chosen yet; the started intent
        // is then read and built into a live screen.
        ARouter.getInstance().build("/operate/task/ChoiceTeamMemberActivity").withString("organId", "p1")
                .withSerializable("participant", new ArrayList<TaskRelevantResp>()).navigation(add);
        ChoiceTeamMemberActivity choice = Robolectric.buildActivity(ChoiceTeamMemberActivity.class,
                AppHost.delivered(AppHost.nextStartedActivity())).setup().get();
        ListView members = choice.findViewById(R.id.xlistview);
        // A one-element array lets the lambda hand back the row it found.
        View[] row = new View[1];
        AppHost.idleUntil("李强 among the members", () -> (row[0] = AppHost.row(members, R.id.txt_name, "李强")) != null);
        assertTrue(AppHost.row(members, R.id.txt_name, "王芳") != null);
        // An item click through the list, at the row's own position, as a tap on the row would
        // give.
        members.performItemClick(row[0], members.getPositionForView(row[0]), 0);
        // The tick shows as img_choice's selected state.
        AppHost.idleUntil("李强 marked", () -> AppHost.row(members, R.id.txt_name, "李强").findViewById(R.id.img_choice).isSelected());

        choice.findViewById(R.id.btnChoice).performClick();
        // Confirming hands the one chosen member back to the add screen, which counts 1人.
        assertEquals("1人", AppHost.text(add, R.id.tvOperatorSum));
    }

    /**
     * Gathers every WheelView under the view, depth first, in layout order; the view itself counts
     * when it is a wheel.
     */
    private static List<WheelView> wheels(View view) {
        List<WheelView> wheels = new ArrayList<>();
        if (view instanceof WheelView) {
            wheels.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                wheels.addAll(wheels(((ViewGroup) view).getChildAt(i)));
            }
        }
        return wheels;
    }

    /** A tap on the wheel's lowest row, which turns it on to the next item(s). */
    private static void tapBelowCentre(WheelView wheel) {
        float x = wheel.getWidth() / 2f;
        // The last pixel row inside the wheel, below its centre item.
        float y = wheel.getHeight() - 1;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, make a tap rather than a fling.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
