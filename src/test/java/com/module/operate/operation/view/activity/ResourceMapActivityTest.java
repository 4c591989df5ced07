/*
 * Checks the resource map for u1. Each test builds the map activity from its own intent, waits
 * until its list has rows, and destroys it afterwards. The figures test reads every row through
 * row(), which scrolls each position into view before its texts are taken. The details test taps a
 * project row and checks the detail activity started next: its title and the page its web view
 * loaded.
 */
package com.module.operate.operation.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.evlenor.propertybi.AppHost;
import com.evlenor.propertybi.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The resource map (接管规模): the region of the signed-in user's project, its figures summed from
 * its projects, then the projects; choosing one opens its details.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class ResourceMapActivityTest {
    private ActivityController<ResourceMapActivity> controller;
    private RecyclerView list;

    @Before
    public void openTheMap() {
        AppHost.signIn(AppHost.user("u1"));
        // The screen is built from the intent that makeIntent gives, not from an empty intent.
        controller = Robolectric.buildActivity(ResourceMapActivity.class,
                ResourceMapActivity.makeIntent(RuntimeEnvironment.getApplication())).setup();
        list = controller.get().findViewById(R.id.recyclerView);
        // Every test relies on this wait: the list has items before any row is asked for.
        AppHost.idleUntil("the map's list", () -> list.getAdapter().getItemCount() > 0);
    }

    @After
    public void close() {
        // Destroyed after each test, so the next test's map starts from a fresh activity.
        controller.pause().stop().destroy();
    }

    @Test
    public void theRegionShowsTheFiguresOfItsProjectsSummed() {
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Row positions beyond the screen are scrolled into view one at a time, so all four
            // rows can be read.
            rows.add(AppHost.texts(row(i)));
        }
        // One region row plus the region's three projects.
        assertEquals(4, rows.size());
        // u1 works in 滨江花园项目 of 华东区域: the region, 3 projects' owners and area added up.
        assertEquals(Arrays.asList("区域", "共1个区域", "华东区域", "在管项目3个，本月新增业主334户",
                "业主(户)", "3420", "面积(万㎡)", "52.75"), rows.get(0));
        // The first project row also carries the 项目 heading and the project count, ahead of its
        // own texts.
        assertEquals(Arrays.asList("项目", "共3个项目", "滨江花园项目", "杭州市滨江区江南大道1288号",
                "业主(户)", "1260", "面积(万㎡)", "18.6"), rows.get(1));
        assertEquals(Arrays.asList("锦绣华庭项目", "杭州市西湖区文三路569号", "业主(户)", "845", "面积(万㎡)", "12.35"), rows.get(2));
        assertEquals("西湖壹号项目", rows.get(3).get(0));
    }

    @Test
    public void choosingAProjectOpensItsDetails() {
        // Position 2 is the second project, 锦绣华庭项目, after the region row and the first project.
        row(2).performClick();
        ActivityController<RegionalDetailActivity> detail = AppHost.openNext(RegionalDetailActivity.class);
        RegionalDetailActivity screen = detail.get();
        assertEquals("锦绣华庭项目", ((TextView) screen.findViewById(R.id.tvTitle)).getText().toString());
        String page = shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadedUrl();
        // The URL is the failure message, and the query must name that project's id, p2.
        assertTrue(page, page.endsWith("/#/regionalDetail?id=p2"));
        detail.pause().stop().destroy();
    }

    /** The list's row at that position, scrolled into view. */
    private View row(int position) {
        // The holder exists only after the scroll has been laid out, hence the wait before it is
        // read.
        list.scrollToPosition(position);
        AppHost.idleUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
