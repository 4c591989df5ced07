/*
 * Checks the collection list reached from the mine tab, and the swipe-to-cancel gesture on its
 * rows. cancel finds a row by its txt_content title and replays a left drag as raw touch events on
 * the ListView. It then searches the row for the 取消收藏 text and clicks it. titles reads the row
 * titles and returns nothing while the list is hidden. The first test cancels an item and reopens
 * the screen to see that it stays gone. The second opens two screens on the same data, so the
 * later cancel of the same item is refused with the backend's message.
 */
package com.module.mine.collection.view.activity;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.evlenor.propertybi.AppHost;
import com.evlenor.propertybi.R;
import com.module.main.view.activity.MainActivity;
import com.module.mine.MyFragmentTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** 我的收藏: what the user collected, the latest first; swiping a row left offers 取消收藏. */
@RunWith(RobolectricTestRunner.class)
public class CollectionActivityTest {
    private ActivityController<MainActivity> main;

    @After
    public void close() {
        // Only the first test opens the main screen, so main stays null in the other and is
        // skipped here.
        if (main != null) {
            main.pause().stop().destroy();
        }
    }

    @Test
    public void cancellingACollectionRemovesItFromTheList() {
        // openMineTab also signs u1 in, which the collection screen relies on.
        main = MyFragmentTest.openMineTab();
        MyFragmentTest.mineView(main.get()).findViewById(R.id.llFav).performClick();
        // The collection screen is built from the intent that llFav started, so any extras it
        // carries reach the screen.
        ActivityController<CollectionActivity> controller = Robolectric.buildActivity(CollectionActivity.class,
                AppHost.nextStartedActivity()).setup();
        CollectionActivity collections = controller.get();
        AppHost.idleUntil("the collections", () -> titles(collections).contains("整改3号楼电梯厅照明故障"));
        // The latest first: the task (06-05) before the schedule (06-03).
        List<String> titles = titles(collections);
        // titles.toString() serves as the failure message, showing the actual order if the
        // latest-first check fails.
        assertTrue(titles.toString(), titles.indexOf("整改3号楼电梯厅照明故障") < titles.indexOf("滨江花园消防设施月度巡检"));

        cancel(collections, "整改3号楼电梯厅照明故障");
        // The toast confirms the backend accepted the cancel, and the next wait confirms that the
        // row left the list.
        AppHost.idleUntil("the cancel", () -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        AppHost.idleUntil("the row to go", () -> !titles(collections).contains("整改3号楼电梯厅照明故障"));
        controller.pause().stop().destroy();

        // Opened again, the list no longer has it.
        ActivityController<CollectionActivity> again = open();
        // The reopened screen loads from the backend, so the missing row shows that the cancel was
        // stored and not only removed locally.
        AppHost.idleUntil("the collections", () -> titles(again.get()).contains("滨江花园消防设施月度巡检"));
        assertFalse(titles(again.get()).contains("整改3号楼电梯厅照明故障"));
        again.pause().stop().destroy();
    }

    @Test
    public void aCollectionCancelledMeanwhileCannotBeCancelledAgain() {
        AppHost.signIn(AppHost.user("u1"));
        ActivityController<CollectionActivity> first = open();
        AppHost.idleUntil("the collections", () -> titles(first.get()).contains("2024年度消防演练方案.docx"));

        // Another screen cancels it first.
        ActivityController<CollectionActivity> other = open();
        // Both screens are loaded before either cancels, so the first screen still holds the row
        // after the backend has dropped it.
        AppHost.idleUntil("the collections", () -> titles(other.get()).contains("2024年度消防演练方案.docx"));
        cancel(other.get(), "2024年度消防演练方案.docx");
        AppHost.idleUntil("the row to go", () -> !titles(other.get()).contains("2024年度消防演练方案.docx"));
        other.pause().stop().destroy();

        // The first screen still shows it: cancelling it there is refused with the backend's message.
        cancel(first.get(), "2024年度消防演练方案.docx");
        // The refusal message comes from the backend, which means the stale screen sent the
        // request rather than blocking it itself.
        AppHost.idleUntil("the refusal", () -> "该内容已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        first.pause().stop().destroy();
    }

    private static ActivityController<CollectionActivity> open() {
        return Robolectric.buildActivity(CollectionActivity.class).setup();
    }

    /** Swipes the row of that title left and taps the 取消收藏 it uncovers. */
    private static void cancel(CollectionActivity collections, String title) {
        ListView list = collections.findViewById(R.id.listView);
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView content = list.getChildAt(i).findViewById(R.id.txt_content);
            // The loop does not break, so if several rows match, the last one is used.
            if (content != null && title.contentEquals(content.getText())) {
                row = list.getChildAt(i);
            }
        }
        assertTrue("no row " + title, row != null);
        // The gesture runs along the row's vertical middle, in list coordinates, starting 20 px in
        // from the list's right edge.
        float y = row.getTop() + row.getHeight() / 2f;
        float x = list.getWidth() - 20;
        long now = SystemClock.uptimeMillis();
        // All events share the down time; five moves of 80 px are sent 20 ms apart, and the up
        // event lands at x - 400 after 120 ms. For a 480 px list, this drags from 460 to 60.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 5; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 20, MotionEvent.ACTION_MOVE, x - step * 80, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 120, MotionEvent.ACTION_UP, x - 400, y, 0));
        View button = textView((ViewGroup) row, "取消收藏");
        // A visible parent of the button shows that the swipe uncovered the menu before the click.
        assertEquals(View.VISIBLE, ((View) button.getParent()).getVisibility());
        button.performClick();
    }

    private static View textView(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Searches depth-first and returns the first TextView with exactly that text, or null
            // if the row has none.
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) {
                return child;
            }
            if (child instanceof ViewGroup) {
                View found = textView((ViewGroup) child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The titles of the rows the list shows. */
    private static List<String> titles(CollectionActivity collections) {
        List<String> titles = new ArrayList<>();
        ListView list = collections.findViewById(R.id.listView);
        // Checking visibility in the loop condition means a hidden list yields an empty list, not
        // stale rows.
        for (int i = 0; list.getVisibility() == View.VISIBLE && i < list.getChildCount(); i++) {
            TextView content = list.getChildAt(i).findViewById(R.id.txt_content);
            if (content != null) {
                titles.add(content.getText().toString());
            }
        }
        return titles;
    }
}
