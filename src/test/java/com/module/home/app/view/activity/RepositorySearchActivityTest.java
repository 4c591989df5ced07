/*
 * Drives the repository search screen under Robolectric as a signed-in user. Setup opens the main
 * screen, then the repository root, taps its search entry and builds the search activity from the
 * intent that tap recorded. Each test types a keyword, fires the keyboard's search action and
 * reads the visible rows once the main looper is idle. Each screen is paused before the next one
 * opens, and teardown stops and destroys them newest first, so the three controllers behave as a
 * stack.
 */
package com.module.home.app.view.activity;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evlenor.propertybi.AppHost;
import com.evlenor.propertybi.R;
import com.module.main.view.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The repository's search: the files and folders whose title holds the keyword, each with the
 * folder it is in; nothing found shows the empty state; the keywords searched stay in the history.
 */
@RunWith(RobolectricTestRunner.class)
public class RepositorySearchActivityTest {
    private ActivityController<MainActivity> main;
    private ActivityController<RepositoryActivity> repository;
    private ActivityController<RepositorySearchActivity> search;

    @Before
    public void openTheSearch() {
        AppHost.signIn(AppHost.user("u1"));
        main = AppHost.openMainScreen();
        // The main screen goes to the background before the repository opens, so close() only
        // needs to stop and destroy it.
        main.pause();
        repository = RepositoryActivityTest.openRoot();
        repository.get().findViewById(R.id.tvSearch).performClick();
        // The click only records the start request in the shadow application. The test builds the
        // activity itself from that intent, so the intent's extras reach it as a real launch would
        // deliver them.
        Intent next = AppHost.nextStartedActivity();
        assertEquals(RepositorySearchActivity.class.getName(), next.getComponent().getClassName());
        repository.pause();
        search = Robolectric.buildActivity(RepositorySearchActivity.class, next).setup();
    }

    @After
    public void close() {
        // Only the search screen is still resumed, so only it is paused here; the other two were
        // already paused in setup.
        search.pause().stop().destroy();
        repository.stop().destroy();
        main.stop().destroy();
    }

    @Test
    public void theSearchFindsTheFilesWhoseTitleHoldsTheKeyword() {
        search("消防");
        ListView results = search.get().findViewById(R.id.xlistview);
        // Results arrive asynchronously, so the row count is polled rather than read once.
        AppHost.idleUntil("the results", () -> rows(results, R.id.tv_name).size() == 3);
        // The first match is a folder named exactly the keyword, so folders match as well as
        // files.
        assertEquals(Arrays.asList("消防", "2024年度消防演练方案.docx", "消防设施月度巡检标准.pdf"), rows(results, R.id.tv_name));
        // Each shows where it is.
        assertEquals(Arrays.asList("/安全管理/消防", "/安全管理", "/安全管理/消防"), rows(results, R.id.tv_time));
    }

    @Test
    public void aKeywordThatMatchesNothingShowsTheEmptyStateAndStaysInTheHistory() {
        search("消防");
        ListView results = search.get().findViewById(R.id.xlistview);
        AppHost.idleUntil("the results", () -> rows(results, R.id.tv_name).size() == 3);

        // A second search on the same screen, which adds this keyword to the history recorded
        // after the first.
        search("停车场");
        View empty = search.get().findViewById(R.id.rl_no_data);
        AppHost.idleUntil("the empty state", empty::isShown);
        assertEquals("无搜索结果", ((TextView) search.get().findViewById(R.id.txt_no_data)).getText().toString());
        // The empty view and the result list replace each other, so the list is hidden while the
        // empty state shows.
        assertTrue(!results.isShown());

        // Tapping the search box shows the history, the latest keyword first.
        search.get().findViewById(R.id.etSearch).performClick();
        ListView history = search.get().findViewById(R.id.listviewKey);
        assertTrue(history.isShown());
        // The later keyword comes first: 停车场 was searched after 消防.
        assertEquals(Arrays.asList("停车场", "消防"), rows(history, R.id.txt_content));
    }

    private void search(String keyword) {
        EditText box = search.get().findViewById(R.id.etSearch);
        box.setText(keyword);
        // Setting the text alone starts no search; the editor action runs the box's listener just
        // as the keyboard's search key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The texts of the views with this id in the list's rows (not its header and footer). */
    private static List<String> rows(ListView list, int id) {
        // Idling first lets pending layout and adapter updates land, so the children reflect the
        // latest data.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        // Only attached children are read, so only rows on screen count. Headers and footers are
        // skipped because they lack the id and yield null.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(id);
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }
}
