/*
 * Tests the index search screen. Sending the IME search action from the search field starts a
 * backend search whose matching index names fill a ListView. A search with no match shows a
 * no-data view, and a blank search is refused with a toast. Earlier search words come back as
 * suggestions that can be tapped to search again. A fresh signed-in screen is built before each
 * test and destroyed after it.
 */
package com.module.report.ui.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evlenor.propertybi.R;
import com.evlenor.propertybi.AppHost;

import org.junit.After;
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

import static org.junit.Assert.assertEquals;

/** Searching the indexes by name. */
@RunWith(RobolectricTestRunner.class)
public class SearchIndexActivityTest {
    private ActivityController<SearchIndexActivity> controller;
    private SearchIndexActivity search;
    private EditText field;

    @Before
    public void setUp() {
        AppHost.signIn(AppHost.user("u1"));
        controller = Robolectric.buildActivity(SearchIndexActivity.class).setup();
        search = controller.get();
        field = search.findViewById(R.id.editSearch);
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    @Test
    public void searchingListsTheIndexesWhoseNamesMatch() {
        field.setText("率");
        // onEditorAction with IME_ACTION_SEARCH plays the keyboard's search key, which is what
        // starts the search.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        ListView results = search.findViewById(R.id.indexRecyclerView);
        AppHost.idleUntil("the results", () -> !names(results).isEmpty());
        // Waits for any result, then expects exactly these three names, in list order.
        assertEquals(Arrays.asList("物业费收缴率", "往年欠费清收率", "报事报修及时完成率"), names(results));
    }

    @Test
    public void aSearchWithoutMatchesSaysSoAndABlankOneIsRefused() {
        field.setText("绿化");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View noData = search.findViewById(R.id.view_no_data);
        AppHost.idleUntil("no results", () -> noData.getVisibility() == View.VISIBLE);
        // The no-data text quotes the word that was searched.
        assertEquals("暂无发现与“绿化”相关的内容", ((TextView) search.findViewById(R.id.txt_no_data)).getText().toString());

        field.setText("");
        // Searching again with the field cleared is refused with a prompt toast instead of showing
        // results.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.idleUntil("the failure message", () -> "请输入要搜索的指标名称".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** An earlier search word offered under the field is what is searched when tapped. */
    @Test
    public void aTappedSuggestionIsWhatIsSearched() {
        ListView results = search.findViewById(R.id.indexRecyclerView);
        field.setText("收缴");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Two searches leave two words behind, and the second result set confirms that the list
        // was replaced.
        AppHost.idleUntil("the first results", () -> names(results).equals(Arrays.asList("物业费收缴率")));
        field.setText("停车");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.idleUntil("the second results", () -> names(results).equals(Arrays.asList("停车费收入")));

        // The typed character appears in the first word but not in the second, so only the first
        // should be offered.
        field.setText("收");
        RecyclerView suggestions = search.findViewById(R.id.filterRecyclerView);
        // Suggestions are RecyclerView rows whose text sits in android.R.id.text1.
        AppHost.idleUntil("the suggestion", () -> AppHost.row(suggestions, android.R.id.text1, "收缴") != null);
        AppHost.row(suggestions, android.R.id.text1, "收缴").performClick();

        // Waits until the results differ from the second search's, then checks that the field took
        // the suggestion's word and the results match the first search again.
        AppHost.idleUntil("the suggestion's results", () -> !names(results).equals(Arrays.asList("停车费收入")));
        assertEquals("收缴", field.getText().toString());
        assertEquals(Arrays.asList("物业费收缴率"), names(results));
    }

    /** The index names that the result list shows. */
    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        // Reads only attached children, so only rows laid out on screen count; rows whose name
        // view is missing or hidden are left out.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_index_name);
            if (name != null && name.getVisibility() == View.VISIBLE) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }
}
