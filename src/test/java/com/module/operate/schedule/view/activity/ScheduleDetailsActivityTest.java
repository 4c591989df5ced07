/*
 * Checks ScheduleDetailsActivity, reached by tapping a row of the operate tab's day list and built
 * from the intent that the tap started. The first test checks the loaded fields and participants,
 * opens the toolbar's more menu, and confirms the delete. It then hands the result back to the
 * main screen and checks that the row is gone, and that reopening the same intent shows a notice
 * and closes. The second test opens an id missing from the data. rowOf, participants and
 * moreButton throw an AssertionError naming what is missing, rather than failing with a
 * NullPointerException.
 */
package com.module.operate.schedule.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.view.menu.ActionMenuItemView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.base.view.BottomDialog;
import com.base.view.calendar.model.CalendarDate;
import com.evlenor.propertybi.AppHost;
import com.evlenor.propertybi.R;
import com.module.main.view.activity.MainActivity;
import com.module.operate.OperateFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A schedule's details, opened from the operate tab's day list, and cancelling it there. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class ScheduleDetailsActivityTest {
    @Test
    public void aScheduleOfTheDayShowsItsDetailsAndCancellingItTakesItOffTheDay() {
        MainActivity main = OperateFragmentTest.openOperateTab();
        String title = "滨江花园消防设施月度巡检";
        AppHost.idleUntil("today's schedules", () -> OperateFragmentTest.shownEntries(main).contains(title));

        // Tapping the row only starts the details activity; the intent it started is checked and
        // then built into a live screen.
        rowOf(main, title).performClick();
        Intent open = AppHost.nextStartedActivity();
        assertEquals(ScheduleDetailsActivity.class.getName(), open.getComponent().getClassName());
        ActivityController<ScheduleDetailsActivity> controller = Robolectric.buildActivity(ScheduleDetailsActivity.class, open).setup();
        ScheduleDetailsActivity screen = controller.get();
        // The details load asynchronously, so the title shown is the signal that they are in.
        AppHost.idleUntil("the schedule's details", () -> title.equals(AppHost.text(screen, R.id.tvScheduleContent)));
        CalendarDate today = new CalendarDate();
        // The details show zero-padded dates, e.g. month 3 as 03, unlike the unpadded day extras
        // used elsewhere.
        String day = String.format("%d-%02d-%02d", today.getYear(), today.getMonth(), today.getDay());
        assertEquals(day + " 09:00:00", AppHost.text(screen, R.id.tvStartDate));
        assertEquals(day + " 10:30:00", AppHost.text(screen, R.id.tvEndDate));
        assertEquals("提前30分钟", AppHost.text(screen, R.id.tvRemind));
        assertEquals("重点检查地下车库喷淋系统", AppHost.text(screen, R.id.tvMemo));
        // The creator, 张敏, is listed first, ahead of 李强.
        assertEquals(Arrays.asList("张敏", "李强"), participants(screen));

        // More (top right) -> delete, confirmed: the creator cancels the schedule.
        moreButton(screen).performClick();
        // The more menu is the latest dialog, and its fields are read directly.
        BottomDialog more = (BottomDialog) ShadowDialog.getLatestDialog();
        // u1 collected it: the menu offers to take it off the collection.
        assertEquals("已收藏", more.tv_collect.getText().toString());
        assertEquals(View.VISIBLE, more.li_delete.getVisibility());
        more.tv_delete.performClick();
        // The delete tap opens a confirm dialog, which is now the latest dialog.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        // right_button confirms the delete; the screen then waits on the backend before closing.
        confirm.findViewById(R.id.right_button).performClick();
        AppHost.idleUntil("the screen to close", screen::isFinishing);
        assertEquals("删除日程成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The details screen is torn down before its result reaches the main screen.
        controller.pause().stop().destroy();

        // Only after this result does the main screen's day list drop the cancelled schedule.
        shadowOf(main).receiveResult(open, Activity.RESULT_OK, null);
        AppHost.idleUntil("the day's list without it", () -> !OperateFragmentTest.shownEntries(main).contains(title));
        // Only the cancelled schedule has left; the day's other schedule stays.
        assertTrue(OperateFragmentTest.shownEntries(main).contains("业主委员会季度沟通会"));

        // Opened again (as the app does, by its id), the cancelled schedule says so and closes.
        ActivityController<ScheduleDetailsActivity> again = Robolectric.buildActivity(ScheduleDetailsActivity.class, open).setup();
        // again.get() is evaluated once, and its isFinishing is polled.
        AppHost.idleUntil("the deleted schedule's notice", again.get()::isFinishing);
        assertEquals("该日程已删除", ShadowToast.getTextOfLatestToast());
        again.pause().stop().destroy();
    }

    @Test
    public void aScheduleThatDoesNotExistShowsTheBackendsMessage() {
        AppHost.signIn(AppHost.user("u1"));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ScheduleDetailsActivity.class)
                .putExtra("eventid", "s404");
        ScheduleDetailsActivity screen = Robolectric.buildActivity(ScheduleDetailsActivity.class, open).setup().get();
        AppHost.idleUntil("the backend's message", () -> ShadowToast.showedToast("日程不存在"));
        // Nothing is filled in, and unlike a deleted schedule, the screen stays open.
        assertEquals("", AppHost.text(screen, R.id.tvScheduleContent));
        assertFalse(screen.isFinishing());
    }

    private static View rowOf(MainActivity main, String title) {
        // Searches the day list for the row whose text_view shows the title.
        View row = AppHost.row(main.findViewById(R.id.list), R.id.text_view, title);
        if (row == null) {
            throw new AssertionError("no row " + title);
        }
        return row;
    }

    private static List<String> participants(ScheduleDetailsActivity screen) {
        GridView grid = screen.findViewById(R.id.gridview);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter build each cell afresh, so cells the grid has
            // not laid out are read as well.
            View cell = grid.getAdapter().getView(i, null, grid);
            names.add(((TextView) cell.findViewById(R.id.txt_name)).getText().toString());
        }
        return names;
    }

    /** The toolbar's icon button at the top right. */
    private static View moreButton(ScheduleDetailsActivity screen) {
        View button = find(screen.findViewById(R.id.toolbar));
        if (button == null) {
            throw new AssertionError("no toolbar icon");
        }
        return button;
    }

    private static View find(View view) {
        // The first visible action item whose menu item is menuIcon, searched depth first.
        if (view instanceof ActionMenuItemView && view.getVisibility() == View.VISIBLE
                && ((ActionMenuItemView) view).getItemData().getItemId() == R.id.menuIcon) {
            return view;
        }
        // Descends into every group, depth first, and returns the first match, or null when no
        // branch holds one.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
