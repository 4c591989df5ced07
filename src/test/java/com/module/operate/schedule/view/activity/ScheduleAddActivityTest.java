/*
 * Checks adding a schedule through ScheduleAddActivity. The first test starts from the operate tab
 * and builds the add screen from the intent the tab started. After submit, it checks the finish,
 * the result, the toast and the backend's stored schedule, then hands the result back to the main
 * screen and waits for the new row. The other tests build the add screen from their own intent
 * carrying the day. They check that participants chosen across two chooser rounds are counted and
 * stored once each, and that empty or blank titles are refused.
 */
package com.module.operate.schedule.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.base.view.calendar.model.CalendarDate;
import com.evlenor.propertybi.AppHost;
import com.evlenor.propertybi.R;
import com.google.gson.JsonArray;
import com.module.main.view.activity.MainActivity;
import com.module.operate.OperateFragmentTest;
import com.module.operate.task.view.activity.ChoiceTeamActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Adding a schedule from the operate tab's schedule panel. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class ScheduleAddActivityTest {

    @Test
    public void anAddedScheduleShowsInTheDaysList() {
        MainActivity main = OperateFragmentTest.openOperateTab();
        // The list must have loaded before the add button is used.
        AppHost.idleUntil("today's schedules", () -> OperateFragmentTest.shownEntries(main).contains("滨江花园消防设施月度巡检"));

        main.findViewById(R.id.btnAddProject).performClick();
        // The tab only starts the activity; its intent is read here and turned into a live screen,
        // so the screen gets exactly the extras the tab put in.
        Intent add = AppHost.nextStartedActivity();
        assertEquals(ScheduleAddActivity.class.getName(), add.getComponent().getClassName());
        ScheduleAddActivity screen = Robolectric.buildActivity(ScheduleAddActivity.class, add).setup().get();
        // The title typed; the times kept as the screen sets them for the day chosen.
        ((EditText) screen.findViewById(R.id.etSchedule)).setText("检查二期地下车库排水泵");
        screen.findViewById(R.id.tvSubmit).performClick();

        // Submitting goes through the backend, so the finish is waited for.
        AppHost.idleUntil("the screen to close", screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(ShadowToast.showedToast("添加日程成功"));
        JsonArray schedules = AppHost.backend().state().getAsJsonArray("operateSchedules");
        // The last entry of operateSchedules is the one just added.
        String begin = schedules.get(schedules.size() - 1).getAsJsonObject().get("beginDate").getAsString();
        // The add screen was opened for today, so the stored start lies on today, in ISO form such
        // as 2000-01-31.
        assertTrue(begin, begin.startsWith(LocalDate.now().toString()));
        // Delivers the add screen's result to the main screen as the request's answer; the new row
        // is only waited for after this.
        shadowOf(main).receiveResult(add, Activity.RESULT_OK, null);
        AppHost.idleUntil("the new schedule in today's list", () -> OperateFragmentTest.shownEntries(main).contains("检查二期地下车库排水泵"));
    }

    /** Someone chosen again counts once, and each one chosen is stored with the schedule. */
    @Test
    public void someoneChosenAgainCountsOnceAndEveryoneChosenIsStored() {
        AppHost.signIn(AppHost.user("u1"));
        CalendarDate today = new CalendarDate();
        Intent add = new Intent(RuntimeEnvironment.getApplication(), ScheduleAddActivity.class)
                .putExtra("benginDate", today.getYear() + "-" + today.getMonth() + "-" + today.getDay());
        ScheduleAddActivity screen = Robolectric.buildActivity(ScheduleAddActivity.class, add).setup().get();
        // 李强 first; then, with 李强 still ticked, 陈伟 (whose mobile the team hides) as well.
        for (String name : new String[]{"李强", "陈伟"}) {
            screen.findViewById(R.id.rlParticipant).performClick();
            // The chooser is built from the intent that the participant row started, after
            // AppHost.delivered has processed it.
            ChoiceTeamActivity choice = Robolectric.buildActivity(ChoiceTeamActivity.class, AppHost.delivered(AppHost.nextStartedActivity())).setup().get();
            RecyclerView people = choice.findViewById(R.id.recycler);
            // A one-element array lets the lambda hand back the row it found, since a lambda
            // cannot assign a local variable.
            View[] row = new View[1];
            AppHost.idleUntil(name, () -> (row[0] = AppHost.row(people, R.id.tv_name, name)) != null);
            row[0].performClick();
            choice.findViewById(R.id.tv_confirm).performClick();
        }
        // Three, not four: 李强, confirmed in both rounds, adds only once.
        assertEquals("3人参与", ((TextView) screen.findViewById(R.id.tvSum)).getText().toString());

        ((EditText) screen.findViewById(R.id.etSchedule)).setText("消防通道联合检查");
        screen.findViewById(R.id.tvSubmit).performClick();
        AppHost.idleUntil("the screen to close", screen::isFinishing);
        JsonArray schedules = AppHost.backend().state().getAsJsonArray("operateSchedules");
        // The stored schedule holds the same three participants the screen counted.
        assertEquals(3, schedules.get(schedules.size() - 1).getAsJsonObject().getAsJsonArray("participants").size());
    }

    @Test
    public void anEmptyOrBlankScheduleIsNotAdded() {
        AppHost.signIn(AppHost.user("u1"));
        CalendarDate today = new CalendarDate();
        Intent add = new Intent(RuntimeEnvironment.getApplication(), ScheduleAddActivity.class)
                .putExtra("benginDate", today.getYear() + "-" + today.getMonth() + "-" + today.getDay());
        ScheduleAddActivity screen = Robolectric.buildActivity(ScheduleAddActivity.class, add).setup().get();
        // The count before any submit; the end of the test compares against it.
        int schedules = AppHost.backend().state().getAsJsonArray("operateSchedules").size();

        // Nothing typed: the screen says so itself.
        screen.findViewById(R.id.tvSubmit).performClick();
        // The empty title is caught on the screen itself. The toast is there at once, with no
        // wait.
        assertEquals("请输入日程内容", ShadowToast.getTextOfLatestToast());

        // Only spaces: the backend refuses it with its message.
        ((EditText) screen.findViewById(R.id.etSchedule)).setText("   ");
        screen.findViewById(R.id.tvSubmit).performClick();
        // Spaces pass the screen's own check, and the refusal comes back from the backend
        // asynchronously, hence the wait.
        AppHost.idleUntil("the backend's refusal", () -> ShadowToast.showedToast("日程内容不能为空"));

        assertFalse(screen.isFinishing());
        // Neither attempt stored a schedule, and the screen stayed open.
        assertEquals(schedules, AppHost.backend().state().getAsJsonArray("operateSchedules").size());
    }
}
