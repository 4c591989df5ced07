/*
 * Exercises the mine tab of MainActivity with u1 signed in. openMineTab and mineView are public
 * and static, so other tests reuse them to reach the same tab. The @Before fixture allows storage
 * and keeps the main activity in a field that text and assertOpens read from. Because the tab
 * fills asynchronously, the tests wait for the user's name before checking the job labels,
 * ranking, medal count, the screens the entries start and the screenshot report.
 */
package com.module.mine;

import android.view.View;
import android.widget.TextView;

import com.evlenor.propertybi.AppHost;
import com.evlenor.propertybi.R;
import com.module.main.view.activity.MainActivity;
import com.module.mine.collection.view.activity.CollectionActivity;
import com.module.mine.feedback.view.activity.FeedbackActivity;
import com.module.mine.person.view.activity.PersonalActivity;
import com.module.mine.setting.view.activity.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;

/** The mine tab of the main screen: the user, its medals and login ranking, its entries, a screenshot of it. */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {
    private MainActivity main;

    @Before
    public void openTheMineTab() {
        AppHost.allowStorage();
        main = openMineTab().get();
    }

    /** Signs data.json's first user (张敏) in, opens the main screen and taps the last tab, 我的; returns the main screen's controller. */
    public static ActivityController<MainActivity> openMineTab() {
        AppHost.signIn(AppHost.user("u1"));
        // The controller is returned rather than only the activity, so callers can pause, stop and
        // destroy the main screen themselves.
        ActivityController<MainActivity> main = AppHost.openMainScreen();
        main.get().findViewById(R.id.line_tab_03).performClick();
        return main;
    }

    @Test
    public void tappingTheTabShowsTheUserItsMedalsAndItsRanking() {
        // The name is the first value to wait for; the job and organization labels are read right
        // after it without waiting.
        AppHost.idleUntil("the user's name", () -> "张敏".equals(text(R.id.tvName)));
        // The first organization with a job: the project and the job.
        assertEquals("滨江花园项目", text(R.id.tvJob));
        assertEquals("项目经理", text(R.id.tvOrganName));
        assertEquals("滨江花园项目", text(R.id.tvOrgan));

        // Second by logins among the five accounts of 华东区域 (72, 46, 38, 27, 15).
        AppHost.idleUntil("the login ranking", () -> "区域排名：2".equals(text(R.id.tvLoginRanking)));
        // The expected count is taken from the backend for account a1 on every poll, so it follows
        // medals that other tests may have granted.
        AppHost.idleUntil("the medal count", () -> (AppHost.medalsHeld("a1") + "个徽章").equals(text(R.id.tvMedal)));
    }

    @Test
    public void theEntriesOpenTheirScreens() {
        AppHost.idleUntil("the user's name", () -> "张敏".equals(text(R.id.tvName)));
        // Each assertOpens consumes one started intent, so the clicks and checks must stay paired
        // in this order.
        assertOpens(R.id.rlPerson, PersonalActivity.class);
        assertOpens(R.id.llFav, CollectionActivity.class);
        assertOpens(R.id.llFeedbook, FeedbackActivity.class);
        assertOpens(R.id.llSetting, SettingActivity.class);
    }

    @Test
    public void aScreenshotReportsTheTabInFront() {
        // Only the tab in front is reported, as a JSON array holding a single page/title object.
        assertEquals("[{\"page\":\"MyFragment\",\"title\":\"我的\"}]",
                AppHost.newImage("Pictures/Screenshots/", "Screenshot_20240501-101530.png"));
    }

    private void assertOpens(int entry, Class<?> screen) {
        mineView(main).findViewById(entry).performClick();
        // nextStartedActivity yields the intent just started, so each check sees only the screen
        // that its own click opened.
        assertEquals(screen.getName(), AppHost.nextStartedActivity().getComponent().getClassName());
    }

    /** The text of a view of the mine tab (the other tabs have views of the same ids). */
    private String text(int id) {
        TextView view = mineView(main).findViewById(id);
        // Returns the displayed text as a String, which makes equals comparisons in the idle waits
        // straightforward.
        return view.getText().toString();
    }

    /** The mine tab's view, once MainActivity has added it. */
    public static View mineView(MainActivity main) {
        // Finds MyFragment through the support fragment manager; its view is null until the
        // fragment has been created.
        return AppHost.fragment(main.getSupportFragmentManager(), MyFragment.class).getView();
    }
}
