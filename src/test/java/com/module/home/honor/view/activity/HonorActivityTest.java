/*
 * Opens the honor roll from its makeIntent factory for a signed-in user and checks both ranking
 * tabs. For each tab it checks the tab titles, the ranked names, points and rank changes in the
 * list, and the three names on the banner above it. List rows come from AppHost.scrolledRowTexts.
 * The banner helper scrolls its RecyclerView card by card, idling until each card's view holder is
 * bound. Both tabs fill the same ListView, so after switching, the test waits for the expected
 * cumulative order rather than for a row count.
 */
package com.module.home.honor.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.base.view.banner.BannerLayout;
import com.evlenor.propertybi.AppHost;
import com.evlenor.propertybi.R;
import com.flyco.tablayout.CommonTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The honor roll (光荣榜) as the home tab's honor marquee opens it for organizations. */
@RunWith(RobolectricTestRunner.class)
public class HonorActivityTest {

    @Test
    public void theRollShowsItsFirstTabAndSwitchingTheTabShowsTheOther() {
        AppHost.signIn(AppHost.user("u1"));
        ActivityController<HonorActivity> controller = Robolectric.buildActivity(HonorActivity.class,
                HonorActivity.makeIntent(RuntimeEnvironment.getApplication(), 0)).setup();
        HonorActivity honor = controller.get();

        CommonTabLayout tabs = honor.findViewById(R.id.tabs);
        // The tabs are filled only after the roll's answer arrives, so their count is polled.
        AppHost.idleUntil("the roll's tabs", () -> tabs.getTabCount() == 2);
        assertEquals(Arrays.asList("机构月度排名", "机构累计排名"), texts(tabs));

        // This month's points: the projects by rank, the first three in the banner too.
        ListView list = honor.findViewById(R.id.xlistview);
        AppHost.idleUntil("this month's roll", () -> AppHost.scrolledRowTexts(list, R.id.txt_organ_name).size() == 6);
        assertEquals(Arrays.asList("锦绣华庭项目", "海悦湾项目", "京华名苑项目", "滨江花园项目", "西湖壹号项目", "南山雅苑项目"),
                AppHost.scrolledRowTexts(list, R.id.txt_organ_name));
        assertEquals(Arrays.asList("104", "97", "91", "86", "79", "68"), AppHost.scrolledRowTexts(list, R.id.txt_glory_sum));
        // The change of rank against last month's (the arrow gives the sign); 京华名苑 is new.
        assertEquals(Arrays.asList("2", "1", "2", "1", "1"), AppHost.scrolledRowTexts(list, R.id.txt_ratio_sum));
        // The banner fills separately from the list, so it is polled on its own.
        AppHost.idleUntil("this month's banner", () -> banner(list).equals(Arrays.asList("锦绣华庭项目", "海悦湾项目", "京华名苑项目")));

        // All months' points.
        tabs.getChildAt(1).performClick();
        List<String> cumulative = Arrays.asList("锦绣华庭项目", "海悦湾项目", "滨江花园项目", "西湖壹号项目", "南山雅苑项目", "京华名苑项目");
        // Both tabs have six rows, so a size check would already pass on the stale monthly list;
        // only the full order proves the switch.
        AppHost.idleUntil("the cumulative roll", () -> AppHost.scrolledRowTexts(list, R.id.txt_organ_name).equals(cumulative));
        // The new entry's cumulative 91 equals its monthly 91, which puts it last here.
        assertEquals(Arrays.asList("287", "280", "256", "250", "212", "91"), AppHost.scrolledRowTexts(list, R.id.txt_glory_sum));
        AppHost.idleUntil("the cumulative banner", () -> banner(list).equals(Arrays.asList("锦绣华庭项目", "海悦湾项目", "滨江花园项目")));

        controller.pause().stop().destroy();
    }

    private static List<String> texts(CommonTabLayout tabs) {
        List<String> texts = new ArrayList<>();
        // This relies on every direct child of the tab layout being a TextView; any other child
        // would fail the cast.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            texts.add(((TextView) tabs.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    /** The names on the banner's cards, brought into view one by one; none before its answer has come. */
    private static List<String> banner(ListView list) {
        // Scrolling back to the top keeps the part of the screen holding the banner attached
        // before it is looked up.
        list.setSelection(0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The banner is searched from the root view, so it is found wherever it sits in the
        // screen's hierarchy.
        BannerLayout banner = ((View) list.getParent()).getRootView().findViewById(R.id.recycler);
        // The cards are the BannerLayout's first child.
        RecyclerView cards = (RecyclerView) banner.getChildAt(0);
        List<String> names = new ArrayList<>();
        // The adapter is re-read on every step. While it is still null the result is empty, so the
        // caller's equality check fails and idleUntil retries.
        for (int position = 0; cards.getAdapter() != null && position < cards.getAdapter().getItemCount(); position++) {
            cards.scrollToPosition(position);
            int at = position;
            // A lambda can capture only effectively final locals, so the found holder is handed
            // out through a one-element array and the position through the copy in at.
            RecyclerView.ViewHolder[] card = new RecyclerView.ViewHolder[1];
            AppHost.idleUntil("banner card " + position, () -> (card[0] = cards.findViewHolderForAdapterPosition(at)) != null);
            names.add(((TextView) card[0].itemView.findViewById(R.id.txt_organ_name)).getText().toString());
        }
        return names;
    }
}
