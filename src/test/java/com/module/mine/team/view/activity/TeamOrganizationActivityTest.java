/*
 * Checks the team screen for the signed-in user's project, and the member search it opens. The
 * test signs u1 in, builds the team activity, waits for the member rows, and checks names, a
 * position and the organisation heading. It then taps the search field, takes the search activity
 * started next, and runs two searches through the keyboard's search action. shown reads texts only
 * from rows that are laid out, so every list check either waits or runs after the list has filled.
 */
package com.module.mine.team.view.activity;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.evlenor.propertybi.AppHost;
import com.evlenor.propertybi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** 我的团队: the members of the user's project, and the search for one by name. */
@RunWith(RobolectricTestRunner.class)
public class TeamOrganizationActivityTest {

    /** data.json's u1 (张敏) manages 滨江花园项目. */
    @Test
    public void theTeamListsItsMembersAndTheSearchFindsOneByName() {
        AppHost.signIn(AppHost.user("u1"));
        ActivityController<TeamOrganizationActivity> controller = Robolectric.buildActivity(TeamOrganizationActivity.class).setup();
        TeamOrganizationActivity team = controller.get();

        // The rows arrive asynchronously, so this polls. containsAll passes whatever the order and
        // however many other members are shown.
        AppHost.idleUntil("the project's members", () -> shown(team.findViewById(R.id.recyclerView), R.id.tv_name)
                .containsAll(Arrays.asList("张敏", "李强", "王芳", "陈伟", "林晓")));
        assertTrue(shown(team.findViewById(R.id.recyclerView), R.id.tv_position).contains("项目经理"));
        assertEquals("城市物业服务集团", ((TextView) team.findViewById(R.id.tvOrganCount)).getText().toString());
        // A member of another project of the region is not in this team.
        assertFalse(shown(team.findViewById(R.id.recyclerView), R.id.tv_name).contains("周婷"));

        team.findViewById(R.id.search_view).performClick();
        // The tap only starts the search activity; openNext builds and sets up the activity just
        // started, so it must come after the click.
        TeamSearchActivity search = AppHost.openNext(TeamSearchActivity.class).get();

        search(search, "王芳");
        AppHost.idleUntil("the member found", () -> shown(search.findViewById(R.id.xlistview), R.id.txt_name)
                .equals(Arrays.asList("王芳")));
        assertEquals(Arrays.asList("客服主管"), shown(search.findViewById(R.id.xlistview), R.id.txt_job));

        // 赵刚 works for the region, outside the user's team.
        search(search, "赵刚");
        // Both must hold: the no-data view is shown, and no name is left over from the earlier 王芳
        // result.
        AppHost.idleUntil("no result", () -> search.findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE
                && shown(search.findViewById(R.id.xlistview), R.id.txt_name).isEmpty());

        // Runs the team activity through its remaining lifecycle, so it does not outlive the test.
        controller.pause().stop().destroy();
    }

    private static void search(TeamSearchActivity screen, String words) {
        EditText box = screen.findViewById(R.id.etSearch);
        box.setText(words);
        // Sends the action the keyboard's search key would send. The test does not rely on typing
        // alone to start a search.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The texts of the rows' views of that id, in the order shown. */
    private static List<String> shown(ViewGroup list, int id) {
        List<String> texts = new ArrayList<>();
        // Only the children laid out now are read, so rows scrolled off screen are missed. A row
        // that is hidden, lacks the id, or whose view is not a TextView adds nothing. For example,
        // three children with the second one GONE give two texts.
        for (int i = 0; i < list.getChildCount(); i++) {
            View text = list.getChildAt(i).findViewById(id);
            if (text instanceof TextView && list.getChildAt(i).getVisibility() == View.VISIBLE) {
                texts.add(((TextView) text).getText().toString());
            }
        }
        return texts;
    }
}
