/*
 * Opens 登录排行榜 from the mine tab and checks the three period tabs and the remind flow, on a tall
 * screen so every row of the list is laid out. Helpers find the current tab's list inside
 * rlContainer, keep only its children that have a name field and turn each into "rank name
 * logins". Each test destroys its ranking screen, and the teardown destroys the main screen kept
 * in a field.
 */
package com.module.mine.ranking.view.activity;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * 登录排行榜: the region's accounts by the logins of the tab's period, and reminding one. On a tall
 * phone, where the list shows all its rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class LoginRankingActivityTest {
    /**
     * Set by openRanking() and destroyed after each test; null if the test failed earlier.
     */
    private ActivityController<MainActivity> main;

    @After
    public void close() {
        if (main != null) {
            main.pause().stop().destroy();
        }
    }

    @Test
    public void theTabsOrderTheRegionsAccountsByTheirPeriod() {
        ActivityController<LoginRankingActivity> controller = openRanking();
        LoginRankingActivity ranking = controller.get();

        // 周榜 first: this week's logins of the five accounts of 华东区域.
        AppHost.idleUntil("the weekly ranking", () -> rows(ranking).size() == 5);
        assertEquals(Arrays.asList("1 李强 7", "2 张敏 6", "3 王芳 5", "4 周婷 4", "5 陈伟 3"), rows(ranking));
        // The project user's own place in its region, in all (second of five, passing three of the
        // four others).
        TextView brief = ranking.findViewById(R.id.tvRankingPro);
        AppHost.idleUntil("the user's ranking", () -> brief.getText().length() > 0);
        // Second of five passes three of the four others: 3 / 4 = 75%.
        assertEquals("区域排名第2，超越了75%的伙伴", brief.getText().toString());
        // This week's place, before another tab is asked for (its answer would take the bar back).
        AppHost.idleUntil("the user's weekly place", () -> "2".equals(AppHost.text(ranking, R.id.tvRankingSum)));

        // tab() finds the tab by its text and fails the test if there is none.
        tab(ranking, "月榜").performClick();
        AppHost.idleUntil("the monthly ranking", () -> rows(ranking).size() == 5);
        assertEquals(Arrays.asList("1 王芳 24", "2 周婷 22", "3 张敏 21", "4 李强 18", "5 陈伟 9"), rows(ranking));
        // The user's monthly place is 3, matching the third row above.
        AppHost.idleUntil("the user's monthly place", () -> "3".equals(AppHost.text(ranking, R.id.tvRankingSum)));

        tab(ranking, "累计").performClick();
        AppHost.idleUntil("the ranking in all", () -> rows(ranking).size() == 5);
        assertEquals(Arrays.asList("1 王芳 72", "2 张敏 46", "3 李强 38", "4 周婷 27", "5 陈伟 15"), rows(ranking));
        controller.pause().stop().destroy();
    }

    @Test
    public void aColleagueIsRemindedOnceADay() {
        ActivityController<LoginRankingActivity> controller = openRanking();
        LoginRankingActivity ranking = controller.get();
        AppHost.idleUntil("the weekly ranking", () -> rows(ranking).size() == 5);

        // Remind 李强: the dialog asks, 确定 sends it.
        row(ranking, "李强").findViewById(R.id.img_remind_click).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确定要提醒李强吗？", ((TextView) ask.findViewById(R.id.tv)).getText().toString());
        // right_button is 确定, which sends the remind.
        ask.findViewById(R.id.right_button).performClick();
        AppHost.idleUntil("the remind", () -> "已提醒李强".equals(ShadowToast.getTextOfLatestToast()));
        controller.pause().stop().destroy();

        // Opened again the same day, 李强 takes no second remind.
        ActivityController<LoginRankingActivity> again = Robolectric.buildActivity(LoginRankingActivity.class,
                LoginRankingActivity.makeIntent(ranking)).setup();
        AppHost.idleUntil("the weekly ranking", () -> rows(again.get()).size() == 5);
        row(again.get(), "李强").findViewById(R.id.img_remind_click).performClick();
        // No showing dialog asks the same question, so the second tap sent no remind and asked
        // nothing.
        assertFalse(asking("确定要提醒李强吗？"));
        again.pause().stop().destroy();
    }

    /** Signs 张敏 in and taps the login ranking of the mine tab. */
    private ActivityController<LoginRankingActivity> openRanking() {
        main = MyFragmentTest.openMineTab();
        MyFragmentTest.mineView(main.get()).findViewById(R.id.rlLoginRankingPro).performClick();
        return Robolectric.buildActivity(LoginRankingActivity.class, AppHost.nextStartedActivity()).setup();
    }

    /** Whether a dialog that asks this shows. */
    private static boolean asking(String question) {
        // Every shown dialog is checked, and isShowing drops dismissed ones, such as the first
        // screen's confirmation.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView text = dialog.findViewById(R.id.tv);
            if (dialog.isShowing() && text != null && question.contentEquals(text.getText())) {
                return true;
            }
        }
        return false;
    }

    private static View tab(LoginRankingActivity ranking, String title) {
        ViewGroup tabs = ranking.findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (((TextView) tabs.getChildAt(i)).getText().toString().equals(title)) {
                return tabs.getChildAt(i);
            }
        }
        // A missing tab fails the test at once instead of returning null.
        throw new AssertionError("no tab " + title);
    }

    /** The rows of the list the current tab shows. */
    private static List<View> shownRows(LoginRankingActivity ranking) {
        List<View> rows = new ArrayList<>();
        ViewGroup container = ranking.findViewById(R.id.rlContainer);
        // rlContainer is empty until a tab's list is added, so the result is empty and the waits
        // go on.
        if (container.getChildCount() > 0) {
            ViewGroup list = container.getChildAt(0).findViewById(R.id.xlistview);
            for (int i = 0; i < list.getChildCount(); i++) {
                // Children with no name field are skipped, so only ranking rows count.
                if (list.getChildAt(i).findViewById(R.id.txt_name) != null) {
                    rows.add(list.getChildAt(i));
                }
            }
        }
        return rows;
    }

    /** The current tab's rows: "rank name logins". */
    private static List<String> rows(LoginRankingActivity ranking) {
        List<String> rows = new ArrayList<>();
        for (View row : shownRows(ranking)) {
            // Joins rank, name and login count with single spaces, the form the tests compare.
            rows.add(text(row, R.id.txt_ranking_sum) + " " + text(row, R.id.txt_name) + " " + text(row, R.id.txt_rankingSubtract));
        }
        return rows;
    }

    private static View row(LoginRankingActivity ranking, String name) {
        for (View row : shownRows(ranking)) {
            if (text(row, R.id.txt_name).equals(name)) {
                return row;
            }
        }
        // Throws when the name is not among the shown rows, so the caller never gets null.
        throw new AssertionError("no row of " + name);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
