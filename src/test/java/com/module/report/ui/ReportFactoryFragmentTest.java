/*
 * Exercises the report factory tab of MainActivity: the index page with its classification tabs
 * and subscriptions, the report chat with its suggested questions, and the chat's filter popup.
 * Before each test, a signed-in main screen opens with the report tab already selected, and the
 * tab is checked for that. The tests reach nested fragments through their child fragment managers
 * and wait with AppHost.idleUntil for backend answers before clicking or asserting. ListView rows
 * are read by asking the adapter for every position, so rows off screen count too. The main screen
 * is destroyed after each test.
 */
package com.module.report.ui;

import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.base.util.SharePreferenceHelper;
import com.evlenor.propertybi.AppHost;
import com.evlenor.propertybi.R;
import com.module.main.view.activity.MainActivity;
import com.module.report.ui.index.IndexFragment;
import com.module.report.ui.index.SubsribeIndexFragment;
import com.module.report.ui.index.TypeIndexFragment;
import com.module.report.ui.report.ReportFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The report factory tab of the main screen: its indexes, subscribing, and the report chat. */
@RunWith(RobolectricTestRunner.class)
public class ReportFactoryFragmentTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void signInAndOpenTheReportTab() {
        AppHost.allowStorage();
        AppHost.signIn(AppHost.user("u1"));
        controller = AppHost.openMainScreen();
        main = controller.get();
        // The account's flag shows the tab and brings it to the front by itself.
        View reportTab = main.findViewById(R.id.line_tab_04);
        // Both visibility and selection are checked without any click, so every test starts on the
        // report tab.
        assertEquals(View.VISIBLE, reportTab.getVisibility());
        assertTrue(reportTab.isSelected());
    }

    @After
    public void tearDown() {
        // Takes the main screen through pause, stop and destroy, so nothing from one test carries
        // into the next.
        controller.pause().stop().destroy();
    }

    @Test
    public void aScreenshotReportsTheTabThatOpenedByItself() {
        // The expected JSON names ReportFactoryFragment and its title, so the tab that was
        // selected without a click has to be the page reported for a new screenshot.
        assertEquals("[{\"page\":\"ReportFactoryFragment\",\"title\":\"报告工厂\"}]",
                AppHost.newImage("Pictures/Screenshots/", "Screenshot_20240501-101530.png"));
    }

    @Test
    public void theIndexPageShowsTheClassificationsAndTheSubscribedIndexes() {
        IndexFragment indexes = openIndexPage();
        TabLayout tabs = indexes.getView().findViewById(R.id.tabs);
        // The first tab holds the user's subscriptions; the other three are the classifications
        // the backend returns.
        assertEquals(Arrays.asList("我的订阅", "收费类", "服务类", "经营类"), tabTitles(tabs));

        SubsribeIndexFragment subscribed = child(indexes, SubsribeIndexFragment.class);
        // Waits for one late row, then reads all rows once, so the assertions below see a settled
        // list.
        AppHost.idleUntil("the subscribed indexes", () -> rows(subscribed).contains("停车费收入"));
        List<String> shown = rows(subscribed);
        // Classification headers and a status text are mixed in with the index names, because
        // rows() collects every text of every row; the list's own text is the failure message.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("收费类", "物业费收缴率", "服务类", "业主满意度", "已下架", "经营类", "停车费收入")));
        // The index that the next test subscribes to must start out unsubscribed.
        assertFalse(shown.contains("往年欠费清收率"));
    }

    @Test
    public void subscribingAnIndexShowsItAmongTheSubscribedOnes() {
        IndexFragment indexes = openIndexPage();
        TabLayout tabs = indexes.getView().findViewById(R.id.tabs);
        // Tab 1 is the first classification. Several TypeIndexFragment pages exist at once, so the
        // page is picked by its INDEX_TYPE argument.
        clickTab(tabs, 1);
        TypeIndexFragment charges = AppHost.fragment(indexes.getChildFragmentManager(), TypeIndexFragment.class,
                page -> "charge".equals(page.getArguments().getString("INDEX_TYPE")));
        AppHost.idleUntil("the charge indexes", () -> row(charges.getView(), "往年欠费清收率") != null);
        TextView subscribe = row(charges.getView(), "往年欠费清收率").findViewById(R.id.btn_subscribe);
        assertEquals("订阅", subscribe.getText().toString());

        subscribe.performClick();
        // Looks the row up again on every check instead of keeping the view from before the click,
        // so a rebuilt row is still read.
        AppHost.idleUntil("the subscription", () -> "已订阅".equals(
                ((TextView) row(charges.getView(), "往年欠费清收率").findViewById(R.id.btn_subscribe)).getText().toString()));

        // Back on the subscriptions tab; the new subscription shows only after that page reloads,
        // hence the wait below.
        clickTab(tabs, 0);
        SubsribeIndexFragment subscribed = child(indexes, SubsribeIndexFragment.class);
        AppHost.idleUntil("the new subscription in my subscriptions",
                () -> rows(subscribed).contains("往年欠费清收率"));

        // Unsubscribing takes it off again.
        row(subscribed.getView(), "往年欠费清收率").findViewById(R.id.btn_subscribe).performClick();
        // Unsubscribing first asks for confirmation in a dialog, taken here as the latest dialog
        // shown, and its text names the index.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定不再订阅【往年欠费清收率】指标报告吗？", ((TextView) confirm.findViewById(R.id.tvCancelText)).getText().toString());
        confirm.findViewById(R.id.tvConfirm).performClick();
        // Confirming removes the index from the subscribed list.
        AppHost.idleUntil("the subscription to go", () -> !rows(subscribed).contains("往年欠费清收率"));
    }

    @Test
    public void aQuestionIsAnsweredWithTheReportOfTheIndexItNames() {
        // The chat is a child of the report fragment, so it is reached through two fragment
        // managers in turn.
        ReportFragment chat = child(AppHost.fragment(main.getSupportFragmentManager(), ReportFactoryFragment.class), ReportFragment.class);
        RecyclerView messages = chat.getView().findViewById(R.id.chatRecyclerView);
        // The chat opens with an existing card before the suggested questions are checked.
        AppHost.idleUntil("the chat", () -> AppHost.texts(messages).contains("物业费收缴率"));
        RecyclerView questions = chat.getView().findViewById(R.id.recyclerViewQuestion);
        AppHost.idleUntil("the questions", () -> AppHost.texts(questions).contains("报修完成情况"));

        // Finds the question row by its name text and clicks that name view inside it.
        AppHost.row(questions, R.id.tvQuestionName, "报修完成情况").findViewById(R.id.tvQuestionName).performClick();
        AppHost.idleUntil("the answer", () -> card(messages, "报事报修及时完成率") != null);
        // The answer card must carry the project, the count label and the values of the named
        // index.
        assertTrue(AppHost.texts(card(messages, "报事报修及时完成率")).containsAll(Arrays.asList("滨江花园项目", "工单数", "86", "94.19%")));
    }

    @Test
    public void aBlankQuestionIsRefusedWithTheServersMessage() {
        ReportFragment chat = child(AppHost.fragment(main.getSupportFragmentManager(), ReportFactoryFragment.class), ReportFragment.class);
        EditText question = chat.getView().findViewById(R.id.etMsgContent);
        // A text of only spaces is sent, and the test waits for the server's message to come back
        // as the latest toast.
        question.setText("   ");
        chat.getView().findViewById(R.id.btnSendMsg).performClick();
        AppHost.idleUntil("the failure message", () -> "消息内容不能为空".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theFilterLeavesTheCardOfTheChosenIndexFromTheStartDate() {
        ReportFactoryFragment report = AppHost.fragment(main.getSupportFragmentManager(), ReportFactoryFragment.class);
        ReportFragment chat = child(report, ReportFragment.class);
        RecyclerView messages = chat.getView().findViewById(R.id.chatRecyclerView);
        AppHost.idleUntil("the chat", () -> AppHost.texts(messages).contains("物业费收缴率"));
        // The filter copies the index list when it opens, and that list can come after the messages.
        AppHost.idleUntil("the index list", () -> SharePreferenceHelper.getStringValue(
                RuntimeEnvironment.getApplication(), SharePreferenceHelper.INDEXBEANLIST_CACHE_KEY).contains("停车费收入"));
        // Tab 0 of the report's own tab layout opens the filter as a popup window, so its content
        // is reached through the application's latest popup.
        clickTab(report.getView().findViewById(R.id.tabLayout), 0);
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView indexes = filter.findViewById(R.id.recyclerView);
        // The filter's list fills asynchronously from the copied index list.
        AppHost.idleUntil("the indexes to filter by", () -> AppHost.texts(indexes).contains("停车费收入"));
        // Clicks every attached row whose texts include the index, which chooses it in the filter.
        for (int i = 0; i < indexes.getChildCount(); i++) {
            if (AppHost.texts(indexes.getChildAt(i)).contains("停车费收入")) {
                indexes.getChildAt(i).performClick();
            }
        }
        ((TextView) filter.findViewById(R.id.tv_startTime)).setText("2024年06月02日");
        filter.findViewById(R.id.btnConfirm).performClick();

        // Waits for the other index's card to go, then expects a single message: the card of the
        // chosen index.
        AppHost.idleUntil("the filtered chat", () -> card(messages, "物业费收缴率") == null);
        assertEquals(1, messages.getChildCount());
        assertTrue(card(messages, "停车费收入") != null);
    }

    /**
     * Opens the report tab's index page and returns it only once its four classification tabs have
     * loaded and it is the visible page.
     */
    private IndexFragment openIndexPage() {
        ReportFactoryFragment report = AppHost.fragment(main.getSupportFragmentManager(), ReportFactoryFragment.class);
        AppHost.idleUntil("the report tab", report::isVisible);
        // The offscreen index page asks for its classifications at once; a tap before they come asks
        // again, and the second answer rebuilds the pages that a test may already hold.
        IndexFragment indexes = child(report, IndexFragment.class);
        TabLayout tabs = indexes.getView().findViewById(R.id.tabs);
        // Four tabs: the subscriptions plus the three classifications.
        AppHost.idleUntil("the classification tabs", () -> tabs.getTabCount() == 4);
        clickTab(report.getView().findViewById(R.id.tabLayout), 1);
        // Both checks must hold, so the wait ends only after the tap has made this page the
        // pager's current, visible page.
        AppHost.idleUntil("the index page", () -> indexes.getUserVisibleHint() && indexes.isVisible());
        return indexes;
    }

    /**
     * TabLayout's first child is the strip that holds one view per tab, so this clicks a tab the
     * way a user would instead of selecting it in code.
     */
    private static void clickTab(TabLayout tabs, int position) {
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(position).performClick();
    }

    private static List<String> tabTitles(TabLayout tabs) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Reads tv_tab from each tab's custom view; a tab without a custom view would throw a
            // NullPointerException here.
            titles.add(((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_tab)).getText().toString());
        }
        return titles;
    }

    /** The child fragment of that type once its view is made. */
    private static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        return AppHost.fragment(parent.getChildFragmentManager(), type);
    }

    /** The list row that shows the index name. */
    private static View row(View page, String indexName) {
        return AppHost.row(page.findViewById(R.id.listview), R.id.tv_index_name, indexName);
    }

    /** The report card of the index in the chat. */
    private static View card(RecyclerView messages, String indexName) {
        return AppHost.row(messages, R.id.tv_itemName, indexName);
    }

    /** The texts of a page's list rows, all of them, as its adapter shows them when scrolled to. */
    private static List<String> rows(Fragment page) {
        ListView list = page.getView().findViewById(R.id.listview);
        List<String> texts = new ArrayList<>();
        // Asks the adapter for each position with no view to reuse, so rows below the visible part
        // are included, unlike reading the ListView's children.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            texts.addAll(AppHost.texts(list.getAdapter().getView(i, null, list)));
        }
        return texts;
    }
}
