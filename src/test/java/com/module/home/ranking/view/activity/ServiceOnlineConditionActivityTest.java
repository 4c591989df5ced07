/*
 * Builds the condition screen with extras naming the region, project and category, then walks its
 * two choosers. Each row click opens a chooser through AppHost.openNext, and picking an entry
 * finishes the chooser and shows the pick on the condition screen. Confirming from the toolbar
 * menu posts an EbusServiceOnlineType on the default EventBus. A registered Chosen subscriber
 * keeps its five fields, which must hold the region from the intent together with the newly picked
 * project and category. Rows are read only among attached children, so every entry must fit on
 * screen.
 */
package com.module.home.ranking.view.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evlenor.propertybi.AppHost;
import com.evlenor.propertybi.R;
import com.module.home.ranking.event.EbusServiceOnlineType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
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

/**
 * The service online detail's choice of project and business category (服务线上化切换项目和分类), as
 * its H5 page opens it for the manager of 滨江花园项目.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceOnlineConditionActivityTest {

    @Test
    public void choosingAnotherProjectAndCategoryGivesThemToTheDetail() {
        AppHost.signIn(AppHost.user("u1"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServiceOnlineConditionActivity.class)
                .putExtra("organCode", "r1").putExtra("commId", "p1").putExtra("commName", "滨江花园项目")
                .putExtra("key", "repair").putExtra("keyName", "报事报修");
        // The extras set the starting choice, which tvComm shows at once.
        ActivityController<ServiceOnlineConditionActivity> controller = Robolectric.buildActivity(ServiceOnlineConditionActivity.class, intent).setup();
        ServiceOnlineConditionActivity condition = controller.get();
        assertEquals("滨江花园项目", text(condition.findViewById(R.id.tvComm)));

        // The projects of the region, after the region itself.
        condition.findViewById(R.id.rlCommDate).performClick();
        ActivityController<ServiceOnlineChoiceCommActivity> comm = AppHost.openNext(ServiceOnlineChoiceCommActivity.class);
        ListView projects = comm.get().findViewById(R.id.listview);
        // Four rows: the region itself first, then its three projects.
        AppHost.idleUntil("the projects", () -> projects.getChildCount() == 4);
        assertEquals(Arrays.asList("华东区域", "滨江花园项目", "锦绣华庭项目", "西湖壹号项目"), rows(projects));
        choose(projects, "锦绣华庭项目");
        // By the time choose returns, the chooser is finishing and the condition screen already
        // shows the pick.
        assertTrue(comm.get().isFinishing());
        assertEquals("锦绣华庭项目", text(condition.findViewById(R.id.tvComm)));

        // The business categories.
        condition.findViewById(R.id.rlConditionDate).performClick();
        ActivityController<ServiceOnlineChoiceKeyActivity> key = AppHost.openNext(ServiceOnlineChoiceKeyActivity.class);
        ListView keys = key.get().findViewById(R.id.listview);
        AppHost.idleUntil("the categories", () -> keys.getChildCount() == 3);
        assertEquals(Arrays.asList("报事报修", "投诉建议", "线上缴费"), rows(keys));
        choose(keys, "投诉建议");
        assertEquals("投诉建议", text(condition.findViewById(R.id.tvCondition)));

        // 确定 hands the choice to the H5 detail.
        Chosen chosen = new Chosen();
        // The subscriber is registered only around the menu action and unregistered right after,
        // so posts from other tests never reach it.
        EventBus.getDefault().register(chosen);
        ((Toolbar) condition.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menuText, 0);
        // With EventBus's default posting mode, the subscriber runs on the posting thread, so
        // values is set by the time performIdentifierAction returns. The region r1 comes from the
        // intent; p2 and complaint are the ids behind the picked names.
        assertEquals(Arrays.asList("r1", "p2", "锦绣华庭项目", "complaint", "投诉建议"), chosen.values);
        EventBus.getDefault().unregister(chosen);
        controller.pause().stop().destroy();
    }

    /**
     * The class and method are public because EventBus finds and calls subscriber methods
     * reflectively and requires them to be public.
     */
    public static class Chosen {
        /**
         * Stays null until an event arrives, so the comparison fails if no event is posted.
         */
        List<String> values;

        @Subscribe
        public void on(EbusServiceOnlineType type) {
            values = Arrays.asList(type.getOrganCode(), type.getCommId(), type.getCommName(), type.getKey(), type.getKeyName());
        }
    }

    /**
     * Both chooser lists show their entries in txt_organ, so one helper reads either.
     */
    private static List<String> rows(ListView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(text(list.getChildAt(i).findViewById(R.id.txt_organ)));
        }
        return texts;
    }

    private static void choose(ListView list, String entry) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (entry.equals(text(row.findViewById(R.id.txt_organ)))) {
                // The adapter position is the first visible position plus the child index.
                int position = list.getFirstVisiblePosition() + i;
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        // Fails the test, naming the entry, when no attached row shows it.
        throw new AssertionError("no entry " + entry);
    }

    private static String text(View view) {
        // The cast assumes the view is a TextView.
        return ((TextView) view).getText().toString();
    }
}
