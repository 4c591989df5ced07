package com.module.home;

import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.base.adapter.MyPagerAdapter;
import com.base.view.XListView;
import com.evlenor.propertybi.AppHost;
import com.evlenor.propertybi.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonObject;
import com.module.home.honor.view.activity.HonorActivity;
import com.module.home.ranking.event.GetRankingTabsEvent;
import com.module.main.view.activity.MainActivity;
import com.sunfusheng.marqueeview.MarqueeView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab of the main screen: the recommend list, its header and the message count of a
 * project's manager, and the rankings of a region's manager (data.json's u5).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeNewFragmentTest {
    private MainActivity main;

    @Test
    public void theHomeTabShowsTheRecommendListAndTheMessageCount() {
        View home = openHomeTab(AppHost.user("u1"));

        // The list's header: the first banner's text, and the honor marquee, which opens the
        // honor roll of the notice's kind.
        TextView banner = home.findViewById(R.id.text_advertising);
        AppHost.idleUntil("the banner text", () -> banner.isShown() && banner.getText().length() > 0);
        assertEquals("聚焦服务品质 共建美好社区", banner.getText().toString());
        MarqueeView marquee = home.findViewById(R.id.marqueeView);
        AppHost.idleUntil("the honor marquee", () -> marquee.isShown() && marquee.getCurrentView() != null);
        assertEquals("锦绣华庭项目荣获「五星服务项目」称号", ((TextView) marquee.getCurrentView()).getText().toString());
        marquee.getCurrentView().performClick();
        assertEquals(HonorActivity.class.getName(), AppHost.nextStartedActivity().getComponent().getClassName());

        // The newest scenes that the project's manager sees (the group's, its region's and its
        // project's, not another region's), a page of three.
        ListView list = home.findViewById(R.id.recommend_list);
        AppHost.idleUntil("the recommend list", () -> !shown(list, R.id.txt_title).isEmpty());
        assertEquals(Arrays.asList("6月收缴率周报", "华东区域业主满意度月报", "滨江花园项目工单处理简报"),
                scrolledThrough(list, R.id.txt_title));
        // Two of the user's messages are unread.
        AppHost.idleUntil("the message count", () -> "2".equals(AppHost.badge(home)));
    }

    @Test
    public void theRankingTabShowsTheRankingsAndTheFirstRanking() {
        View home = openHomeTab(AppHost.user("u5"));
        assertEquals(Arrays.asList("推荐", "应用", "排名"), homeTabs(home));
        tapHomeTab(home, 2);

        SlidingTabLayout rankings = home.findViewById(R.id.ranking_tabs);
        AppHost.idleUntil("the ranking tabs", () -> rankings.getTabCount() == 7);
        assertEquals(Arrays.asList("收缴率", "追缴率", "业主满意度", "家政服务", "物业费应收偏差", "服务线上化", "综合收费率"),
                rankingTabs(rankings));
        // A region's manager starts on the regions, by their overall collection rate.
        View ranking = currentRanking(home);
        AppHost.idleUntil("the collection ranking", () -> shown(ranking, R.id.txt_name).size() == 3);
        assertEquals(Arrays.asList("华南区域", "华东区域", "华北区域"), shown(ranking, R.id.txt_name));
        assertEquals(Arrays.asList("91.85%", "91.77%", "87.2%"), shown(ranking, R.id.txt_ranking));
        assertEquals(Arrays.asList("全国共3个区域参加排名"), shown(ranking, R.id.txt_ranking_sum));
    }

    @Test
    public void switchingToAnotherRankingShowsThatRanking() {
        View satisfaction = openRanking(AppHost.user("u5"), 2);
        // This month's owner satisfaction of the region's projects, after the region's mean.
        AppHost.idleUntil("the satisfaction ranking", () -> shown(satisfaction, R.id.txt_name).size() == 3);
        assertEquals(Arrays.asList("西湖壹号项目", "滨江花园项目", "锦绣华庭项目"), shown(satisfaction, R.id.txt_name));
        assertEquals(Arrays.asList("92.1%", "94.1%", "92.4%", "89.7%"), shown(satisfaction, R.id.txt_satisfaction));
        assertEquals(Arrays.asList("区域内项目排名"), shown(satisfaction, R.id.tvAuthority));
    }

    @Test
    public void choosingTheRankingAndTheRateRanksByThem() {
        View home = openHomeTab(AppHost.user("u5"));
        tapHomeTab(home, 2);
        View ranking = currentRanking(home);
        AppHost.idleUntil("the collection ranking", () -> shown(ranking, R.id.txt_name).size() == 3);

        // A finger's tap on the ranking filter, which lies below the tab's floating top bar: the
        // region's projects.
        tapOnScreen(ranking.findViewById(R.id.tvMonth));
        choose("区域内项目排名");
        AppHost.idleUntil("the region's projects", () -> shown(ranking, R.id.txt_name).contains("锦绣华庭项目"));
        assertEquals(Arrays.asList("锦绣华庭项目", "滨江花园项目", "西湖壹号项目"), shown(ranking, R.id.txt_name));
        assertEquals(Arrays.asList("95.7%", "91.2%", "88.4%"), shown(ranking, R.id.txt_ranking));

        ranking.findViewById(R.id.rlAuthority).performClick();
        choose("已收楼收缴率");
        AppHost.idleUntil("the ranking by that rate", () -> shown(ranking, R.id.txt_name).indexOf("西湖壹号项目") == 0);
        assertEquals(Arrays.asList("西湖壹号项目", "滨江花园项目", "锦绣华庭项目"), shown(ranking, R.id.txt_name));
        assertEquals(Arrays.asList("96.9%", "94.8%", "93.1%"), shown(ranking, R.id.txt_ranking));
    }

    @Test
    public void aFailedRefreshOfTheServiceRankingEndsTheRefresh() {
        View online = openRanking(AppHost.user("u5"), 5);
        AppHost.idleUntil("the service ranking", () -> shown(online, R.id.txt_ranking_sum).contains("全国共3个区域参加排名"));

        // The category shown (报事报修) is no longer offered, so the backend refuses the refresh.
        synchronized (AppHost.backend().state()) {
            AppHost.backend().state().getAsJsonArray("homeServiceRateTypes").remove(0);
        }
        XListView list = online.findViewById(R.id.rankView);
        View refreshHeader = ((HeaderViewListAdapter) list.getAdapter()).getView(0, null, list);
        list.startHeaderRefresh();
        assertEquals(Arrays.asList("正在刷新..."), texts(refreshHeader));
        AppHost.idleUntil("the refresh to end", () -> texts(refreshHeader).contains("下拉刷新"));
        // The regions shown before stay.
        assertEquals(Arrays.asList("全国共3个区域参加排名"), shown(online, R.id.txt_ranking_sum));
    }

    @Test
    public void aProjectsManagerIsOfferedOnlyTheProjectsOfItsRegionForTheServiceRanking() {
        View online = openRanking(AppHost.user("u1"), 5);
        AppHost.idleUntil("the service ranking", () -> shown(online, R.id.txt_ranking_sum).contains("全国共3个项目参加排名"));

        online.findViewById(R.id.rlOrgan).performClick();
        RecyclerView options = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerView);
        AppHost.idleUntil("the options", () -> options.getChildCount() > 0);
        // One option, with its mark (✓): the region's projects.
        assertEquals(Arrays.asList("区域内项目排名", "✓"), texts(options));
        choose("区域内项目排名");
        assertEquals(Arrays.asList("区域内项目排名"), shown(online, R.id.tvOrgan));
        AppHost.idleUntil("the region's projects again", () -> shown(online, R.id.txt_ranking_sum).contains("全国共3个项目参加排名"));
    }

    // ---- helpers ----

    /**
     * Stores the account as login does (the user with its token, and its organizations), opens
     * the main screen, waits for its start-up answers, taps the home tab and returns its view.
     */
    private View openHomeTab(JsonObject user) {
        AppHost.signIn(user);
        RankingTabsAnswers rankingTabs = new RankingTabsAnswers();
        EventBus.getDefault().register(rankingTabs);
        main = AppHost.openMainScreen().get();
        // Each answer rebuilds the ranking pages on their first tab, so none may be pending.
        AppHost.idleUntil("the ranking tabs", () -> rankingTabs.asked > 0 && rankingTabs.answered == rankingTabs.asked);
        EventBus.getDefault().unregister(rankingTabs);
        main.findViewById(R.id.line_tab_01).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeNewFragment && fragment.isVisible()) {
                return fragment.getView();
            }
        }
        throw new AssertionError("the home tab is not shown");
    }

    /**
     * Opens the user's home tab on its rankings, waits for their seven tabs, taps the one at that
     * position and returns its page.
     */
    private View openRanking(JsonObject user, int position) {
        View home = openHomeTab(user);
        tapHomeTab(home, 2);
        SlidingTabLayout rankings = home.findViewById(R.id.ranking_tabs);
        AppHost.idleUntil("the ranking tabs", () -> rankings.getTabCount() == 7);
        rankings.getTitleView(position).performClick();
        return currentRanking(home);
    }

    /** Counts the home tab's ranking-tab requests and the answers it has handled. */
    public static class RankingTabsAnswers {
        int asked;
        int answered;

        @Subscribe(threadMode = ThreadMode.MAIN, priority = -1)
        public void on(GetRankingTabsEvent event) {
            if (HomeNewFragment.class.getSimpleName().equals(event.getRequestTag())) {
                if (event.getWhat() == 1) {
                    asked++;
                } else {
                    answered++;
                }
            }
        }
    }

    /** Touches the screen at the view's middle: the view on top there gets the tap. */
    private void tapOnScreen(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        main.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        main.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static List<String> homeTabs(View home) {
        TabLayout tabs = home.findViewById(R.id.tabs);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            names.add(((TextView) tabs.getTabAt(i).getCustomView()).getText().toString());
        }
        return names;
    }

    private static void tapHomeTab(View home, int position) {
        TabLayout tabs = home.findViewById(R.id.tabs);
        ((View) tabs.getTabAt(position).getCustomView().getParent()).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static List<String> rankingTabs(SlidingTabLayout tabs) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            names.add(tabs.getTitleView(i).getText().toString());
        }
        return names;
    }

    /** The page of the ranking tab that is shown. */
    private static View currentRanking(View home) {
        ViewPager pager = home.findViewById(R.id.viewpager_ranking);
        View[] page = new View[1];
        AppHost.idleUntil("the ranking page", () -> {
            MyPagerAdapter adapter = (MyPagerAdapter) pager.getAdapter();
            page[0] = adapter.getCount() > pager.getCurrentItem() ? adapter.getItem(pager.getCurrentItem()).getView() : null;
            return page[0] != null;
        });
        return page[0];
    }

    /** Taps the entry of the drop-down list that is open. */
    private static void choose(String entry) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no drop-down list is open", popup);
        RecyclerView list = popup.getContentView().findViewById(R.id.recyclerView);
        AppHost.idleUntil("the drop-down list", () -> list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(entry)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no entry " + entry + " in the drop-down list");
    }

    /** The texts of the views with this id that the list shows as it is scrolled to its end. */
    private static List<String> scrolledThrough(ListView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int position = 0; position < list.getCount(); position++) {
            list.setSelection(position);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            for (String text : shown(list, id)) {
                if (!texts.contains(text)) {
                    texts.add(text);
                }
            }
        }
        return texts;
    }

    /** The texts of the views with this id that are on screen, in layout order. */
    private static List<String> shown(View root, int id) {
        List<String> texts = new ArrayList<>();
        collect(root, id, texts);
        return texts;
    }

    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collectAll(root, texts);
        return texts;
    }

    private static void collect(View view, int id, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view.getId() == id && view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), id, texts);
            }
        }
    }

    private static void collectAll(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectAll(group.getChildAt(i), texts);
            }
        }
    }
}
