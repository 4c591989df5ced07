/*
 * Checks that u3 can make another project current from SwitchActivity and can find her projects
 * from SwitchSearchActivity. rows flattens the recycler's group children into one list of strings.
 * Region headers appear as their title, and projects appear as their name, with " ✓" where the
 * check image shows. names strips that mark, and tap walks the same structure to click a project
 * row. After the switch, the test polls the account stored in shared preferences until the chosen
 * project comes first.
 */
package com.module.mine.area.view.activity;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.base.util.SharePreferenceHelper;
import com.evlenor.propertybi.AppHost;
import com.evlenor.propertybi.R;
import com.module.main.view.activity.MainActivity;
import com.module.mine.MyFragmentTest;
import com.module.mine.area.bean.OrganizingsResp;
import com.module.mine.login.bean.Account;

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
import static org.junit.Assert.assertTrue;

/** 切换区域/项目: the user's projects by region, the current one checked; another one made current. */
@RunWith(RobolectricTestRunner.class)
public class SwitchActivityTest {

    /** data.json's u3 (王芳) works in three projects of two regions; 滨江花园项目 is her current one. */
    @Test
    public void tappingAnotherProjectMakesItCurrent() {
        AppHost.signIn(AppHost.user("u3"));
        ActivityController<MainActivity> main = AppHost.openMainScreen();
        main.get().findViewById(R.id.line_tab_03).performClick();
        // SwitchActivity is reached the way a user reaches it, through the mine tab's llSwitch
        // entry, and openNext builds it from the intent that the click started.
        MyFragmentTest.mineView(main.get()).findViewById(R.id.llSwitch).performClick();
        ActivityController<SwitchActivity> controller = AppHost.openNext(SwitchActivity.class);
        SwitchActivity screen = controller.get();

        // Five rows means two region titles plus three projects, so the wait ends only once every
        // group has been laid out.
        AppHost.idleUntil("the user's projects", () -> rows(screen).size() == 5);
        assertEquals(Arrays.asList("华东区域", "滨江花园项目 ✓", "锦绣华庭项目", "华南区域", "海悦湾项目"), rows(screen));

        tap(screen, "海悦湾项目");
        // Closing the screen signals that the switch was accepted.
        AppHost.idleUntil("the screen to close", screen::isFinishing);
        // The main screen reads the user's organizations again: the chosen project comes first.
        AppHost.idleUntil("the organizations read again", () -> {
            // The account is re-read from preferences on every poll; requiring three organizations
            // guards against reading a list that is only partly rewritten.
            List<OrganizingsResp> organizings = account().getOrganizings();
            return organizings.size() == 3 && "海悦湾项目".equals(organizings.get(0).getOrganName());
        });
        assertEquals("华南区域", account().getOrganizings().get(0).getParentName());

        controller.pause().stop().destroy();
        // Both controllers are destroyed, the switch screen first and then the main screen under
        // it.
        main.pause().stop().destroy();
    }

    /** The search on 搜索区域/项目 matches the project's, its region's or its company's name. */
    @Test
    public void theSearchFindsTheUsersProjectsByName() {
        AppHost.signIn(AppHost.user("u3"));
        SwitchSearchActivity search = Robolectric.buildActivity(SwitchSearchActivity.class).setup().get();

        search(search, "锦绣");
        AppHost.idleUntil("the project found", () -> names(search).equals(Arrays.asList("锦绣华庭项目")));

        // A region's name finds the user's projects in it.
        search(search, "华东");
        AppHost.idleUntil("the region's projects", () -> names(search).size() == 2);
        assertEquals(Arrays.asList("滨江花园项目", "锦绣华庭项目"), names(search));

        // Not one of the user's projects: nothing found.
        search(search, "京华名苑");
        // An empty search shows rl_no_data, and names then returns an empty list because no group
        // rows remain.
        AppHost.idleUntil("no result", () -> search.findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE);
        assertTrue(names(search).isEmpty());
    }

    private static void search(SwitchSearchActivity screen, String words) {
        EditText box = screen.findViewById(R.id.etSearch);
        box.setText(words);
        // Setting the text alone does not search; onEditorAction with IME_ACTION_SEARCH fires the
        // same listener that the keyboard's search key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static Account account() {
        // Reads the account that the app keeps in shared preferences, which is where the new
        // project order appears after the switch.
        return SharePreferenceHelper.GetAccount(RuntimeEnvironment.getApplication());
    }

    /** The rows shown: titles, and projects with a mark on the current one. */
    static List<String> rows(android.app.Activity screen) {
        List<String> rows = new ArrayList<>();
        for (ListView list : lists(screen.findViewById(R.id.recyclerView))) {
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                TextView title = row.findViewById(R.id.txt_title);
                // Each group child shows either its title or a project item; a visible title marks
                // a region header.
                if (title.getVisibility() == View.VISIBLE) {
                    rows.add(title.getText().toString());
                } else {
                    // A visible img_chooice marks the current project, so its entry reads like
                    // "name ✓".
                    boolean current = row.findViewById(R.id.img_chooice).getVisibility() == View.VISIBLE;
                    rows.add(((TextView) row.findViewById(R.id.txt_organ)).getText() + (current ? " ✓" : ""));
                }
            }
        }
        return rows;
    }

    private static List<String> names(android.app.Activity screen) {
        List<String> names = new ArrayList<>();
        for (String row : rows(screen)) {
            // Only the mark is removed, leaving project names and titles as they were.
            names.add(row.replace(" ✓", ""));
        }
        return names;
    }

    /** Taps the project's row as a user would. */
    private static void tap(android.app.Activity screen, String project) {
        for (ListView list : lists(screen.findViewById(R.id.recyclerView))) {
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                TextView organ = row.findViewById(R.id.txt_organ);
                // Only rows with a visible rl_item are projects, so a header is never clicked even
                // if its text matches.
                if (row.findViewById(R.id.rl_item).getVisibility() == View.VISIBLE
                        && project.contentEquals(organ.getText())) {
                    // The child index i is passed as the item position within that group's own
                    // list.
                    list.performItemClick(row, i, list.getItemIdAtPosition(i));
                    return;
                }
            }
        }
        // No matching project row in any group fails the test at once instead of waiting.
        throw new AssertionError("no row " + project);
    }

    /** The row lists of the groups in the recycler view. */
    private static List<ListView> lists(ViewGroup recycler) {
        List<ListView> lists = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            // One ListView is taken from each recycler child, so only groups that are currently
            // laid out are included.
            lists.add(recycler.getChildAt(i).findViewById(R.id.listview));
        }
        return lists;
    }
}
