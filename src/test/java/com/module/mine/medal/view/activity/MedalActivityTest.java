/*
 * Opens 我的勋章 from the mine tab of a signed-in main screen and checks the medal wall and a medal's
 * details. The main screen's controller sits in a field so the teardown can destroy it, and each
 * test destroys the medal screen it opened. group() finds a wall row by its title text and
 * medalsOf() turns that row's grid into "name label" strings, which idleUntil polls until the
 * asynchronous lists have filled.
 */
package com.module.mine.medal.view.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 我的勋章: the user's medals by kind, and a medal's details. */
@RunWith(RobolectricTestRunner.class)
public class MedalActivityTest {
    /**
     * Set by openMedals(); it stays null if a test fails before then, which the teardown checks.
     */
    private ActivityController<MainActivity> main;

    @After
    public void closeTheMainScreen() {
        if (main != null) {
            main.pause().stop().destroy();
        }
    }

    @Test
    public void showsTheUsersMedalsByKind() {
        ActivityController<MedalActivity> controller = openMedals();
        MedalActivity medals = controller.get();

        // 张敏 holds the first two login medals; the third asks for 100 logins.
        AppHost.idleUntil("the login medals", () -> medalsOf(medals, "登录勋章").size() == 3);
        assertEquals(Arrays.asList("初来乍到 已获得", "勤勉之星 已获得", "百登王者 累计登录100次"), medalsOf(medals, "登录勋章"));

        // The count: the two seeded medals, and any that the stand-in has awarded since (the
        // layout shows 0 and 勋章排名 until the brief answers).
        TextView sum = medals.findViewById(R.id.txt_medal_sum);
        TextView ranking = medals.findViewById(R.id.btn_medal_ranking);
        AppHost.idleUntil("the medal brief", () -> ranking.getText().toString().contains("排名第"));
        // matches() needs the whole text to fit, and group 1 holds the count's digits.
        Matcher count = Pattern.compile("已获得勋章(\\d+)枚").matcher(sum.getText());
        assertTrue(sum.getText().toString(), count.matches());
        int shown = Integer.parseInt(count.group(1));
        // The count is at least the two seeded medals and at most what AppHost reports held for
        // a1; with two seeded and one awarded since, 2 or 3 passes.
        assertTrue(shown + " of " + AppHost.medalsHeld("a1"), shown >= 2 && shown <= AppHost.medalsHeld("a1"));
        // A project's user is ranked within its region.
        assertTrue(ranking.getText().toString(), ranking.getText().toString().startsWith("区域排名第"));
        controller.pause().stop().destroy();
    }

    @Test
    public void aMedalNotHeldShowsHowFarTheUserIs() {
        ActivityController<MedalActivity> controller = openMedals();
        MedalActivity medals = controller.get();
        AppHost.idleUntil("the login medals", () -> medalsOf(medals, "登录勋章").size() == 3);

        // Tap 百登王者: its details, with 张敏's 46 logins of the 100 it asks for.
        GridView grid = group(medals, "登录勋章").findViewById(R.id.gridview);
        // Clicks the third cell, index 2, as a tap on it would.
        grid.performItemClick(grid.getChildAt(2), 2, grid.getItemIdAtPosition(2));
        // The details screen is built from the intent the wall started.
        MedalDetailsActivity details = Robolectric.buildActivity(MedalDetailsActivity.class,
                AppHost.nextStartedActivity()).setup().get();
        TextView obtained = details.findViewById(R.id.tvObtain);
        AppHost.idleUntil("the medal's details", () -> obtained.getText().length() > 0);
        assertEquals("未获得百登王者", obtained.getText().toString());
        assertEquals("当前进度 46/100", ((TextView) details.findViewById(R.id.tvObtainedBrief)).getText().toString());
        controller.pause().stop().destroy();
    }

    /** Signs 张敏 in and taps the medal entry of the mine tab. */
    private ActivityController<MedalActivity> openMedals() {
        main = MyFragmentTest.openMineTab();
        // The mine tab's medal entry starts MedalActivity; its intent builds the screen.
        MyFragmentTest.mineView(main.get()).findViewById(R.id.rlMedalPro).performClick();
        return Robolectric.buildActivity(MedalActivity.class, AppHost.nextStartedActivity()).setup();
    }

    /** The row of the medal wall of that kind, if it shows. */
    private static View group(MedalActivity medals, String kind) {
        ListView list = medals.findViewById(R.id.madelListView);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.txt_title);
            // Titles read "-  kind  -" with two spaces on each side.
            if (title != null && title.getText().toString().equals("-  " + kind + "  -")) {
                return list.getChildAt(i);
            }
        }
        // null when the row is not laid out yet; medalsOf() then returns an empty list and the
        // wait goes on.
        return null;
    }

    /** The medals of that kind as the wall shows them: "name label". */
    private static List<String> medalsOf(MedalActivity medals, String kind) {
        List<String> shown = new ArrayList<>();
        View group = group(medals, kind);
        if (group != null) {
            ViewGroup grid = group.findViewById(R.id.gridview);
            // Only cells the grid has laid out are counted.
            for (int i = 0; i < grid.getChildCount(); i++) {
                View medal = grid.getChildAt(i);
                shown.add(((TextView) medal.findViewById(R.id.txt_madel_name)).getText() + " "
                        + ((TextView) medal.findViewById(R.id.txt_content)).getText());
            }
        }
        return shown;
    }
}
