/*
 * Covers the message list opened from the home tab's message icon. Setup signs in, selects the
 * home tab and keeps the visible home fragment's view to read its badge. Each test taps the icon
 * and builds MessageActivity from the recorded intent. A row counts as unread while its txt_read
 * view is shown. Opening a task message starts the task detail and marks the message read, which
 * the home badge reflects once the main screen resumes. The second test removes a message from the
 * backend's shared JSON state while the list still shows it, so the tap asks for a message the
 * server no longer has.
 */
package com.module.home.message.view.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evlenor.propertybi.AppHost;
import com.evlenor.propertybi.R;
import com.google.gson.JsonArray;
import com.module.home.HomeNewFragment;
import com.module.main.view.activity.MainActivity;
import com.module.operate.task.view.activity.TaskDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The message list that the home tab's message icon opens: the user's messages, newest first, each
 * with its kind; opening one marks it read, so the home tab's unread count drops.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {
    private ActivityController<MainActivity> main;
    private View home;

    @Before
    public void openTheHomeTab() {
        AppHost.signIn(AppHost.user("u1"));
        main = AppHost.openMainScreen();
        main.get().findViewById(R.id.line_tab_01).performClick();
        // The fragment is picked among the visible ones after the tab click, and its root view is
        // kept to read the badge.
        home = AppHost.fragment(main.get().getSupportFragmentManager(), HomeNewFragment.class, Fragment::isVisible).getView();
    }

    @Test
    public void theListShowsTheMessagesAndOpeningOneLowersTheUnreadCount() {
        // The badge counts the two unread messages before the list is opened.
        AppHost.idleUntil("the message count", () -> "2".equals(AppHost.badge(home)));
        ActivityController<MessageActivity> messages = openMessages();
        ListView list = messages.get().findViewById(R.id.xlistview);
        AppHost.idleUntil("the messages", () -> AppHost.scrolledRowTexts(list, R.id.txt_content).size() == 5);
        assertEquals(Arrays.asList("王芳邀请您关注任务：核对车位租赁合同台账", "王芳邀请您参加日程：业主委员会季度沟通会",
                "华东区域发文：华东区域满意度月报已发布", "总部发文：2024年物业服务品质提升方案", "陈伟给您分配了任务：清理消防通道堆放物"),
                AppHost.scrolledRowTexts(list, R.id.txt_content));
        // The kinds line up with the contents above, row for row.
        assertEquals(Arrays.asList("任务提醒", "日程提醒", "区域发文", "总部发文", "任务提醒"), AppHost.scrolledRowTexts(list, R.id.txt_type));
        // unread returns contents in list order, so the two unread rows are the first two.
        assertEquals(Arrays.asList("王芳邀请您关注任务：核对车位租赁合同台账", "王芳邀请您参加日程：业主委员会季度沟通会"), unread(list));

        // The task message opens its task and is read from then on.
        tap(list, "王芳邀请您关注任务：核对车位租赁合同台账");
        Intent task = AppHost.nextStartedActivity();
        assertEquals(TaskDetailActivity.class.getName(), task.getComponent().getClassName());
        // The task id travels as an extra of the started intent.
        assertEquals("t4", task.getStringExtra("taskId"));
        AppHost.idleUntil("the message read", () -> unread(list).size() == 1);
        assertEquals(Arrays.asList("王芳邀请您参加日程：业主委员会季度沟通会"), unread(list));

        // Back on the home tab, its badge counts one unread message.
        messages.pause().stop().destroy();
        main.resume();
        AppHost.idleUntil("the lower message count", () -> "1".equals(AppHost.badge(home)));
        main.pause().stop().destroy();
    }

    @Test
    public void openingAMessageThatIsGoneShowsWhy() {
        ActivityController<MessageActivity> messages = openMessages();
        ListView list = messages.get().findViewById(R.id.xlistview);
        AppHost.idleUntil("the messages", () -> AppHost.scrolledRowTexts(list, R.id.txt_content).size() == 5);
        // Meanwhile the schedule's invitation is withdrawn.
        synchronized (AppHost.backend().state()) {
            JsonArray all = AppHost.backend().state().getAsJsonArray("homeMessages");
            // The list was loaded before this removal, so it still shows m2.
            all.remove(BackendServer.find(all, "id", "m2"));
        }

        tap(list, "王芳邀请您参加日程：业主委员会季度沟通会");
        AppHost.idleUntil("the failure message", () -> "该消息已不存在".equals(ShadowToast.getTextOfLatestToast()));
        // A failed open marks nothing read; both messages stay unread.
        assertEquals(2, unread(list).size());
        messages.pause().stop().destroy();
        main.pause().stop().destroy();
    }

    // ---- helpers ----

    /** Taps the home tab's message icon and opens the screen it starts. */
    private ActivityController<MessageActivity> openMessages() {
        home.findViewById(R.id.iv_msg).performClick();
        Intent intent = AppHost.nextStartedActivity();
        assertEquals(MessageActivity.class.getName(), intent.getComponent().getClassName());
        // The main screen is paused here, so each test only stops and destroys it at the end.
        main.pause();
        return Robolectric.buildActivity(MessageActivity.class, intent).setup();
    }

    /** The contents of the rows that show the unread mark. */
    private static List<String> unread(ListView list) {
        // Keying by position keeps the result in list order whatever order rows are visited in,
        // and a position visited twice is counted once.
        Map<Integer, String> byPosition = new TreeMap<>();
        AppHost.forEachRow(list, (position, row) -> {
            if (row.findViewById(R.id.txt_read).isShown()) {
                byPosition.put(position, ((TextView) row.findViewById(R.id.txt_content)).getText().toString());
            }
        });
        return new ArrayList<>(byPosition.values());
    }

    private static void tap(ListView list, String content) {
        // The loop covers adapter positions between headers and footers. For example, one header,
        // five messages and one footer give getCount 7, end 6 and positions 1 to 5.
        int end = list.getCount() - list.getFooterViewsCount();
        for (int position = list.getHeaderViewsCount(); position < end; position++) {
            // Selecting scrolls the position into view, and idling lays it out before getChildAt
            // reads it.
            list.setSelection(position);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            // The ListView holds only attached rows, so the child index is the position minus the
            // first visible position; a row still off screen gives null.
            View row = list.getChildAt(position - list.getFirstVisiblePosition());
            TextView text = row == null ? null : row.findViewById(R.id.txt_content);
            if (text != null && content.equals(text.getText().toString())) {
                // This runs the list's item click listener with the adapter position, as a real
                // tap would.
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        throw new AssertionError("no message " + content);
    }
}
