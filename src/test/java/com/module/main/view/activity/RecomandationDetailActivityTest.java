/*
 * Opens the main screen's home tab, finds a recommend list item by its title, taps it and builds
 * the detail activity from the started intent. The test checks the detail's title and the URL its
 * WebView last loaded, which is the H5 server address joined with the report path and the item's
 * data id. The tap helper scrolls the list by a quarter of its height on each poll until the title
 * is on screen, so the item need not start among the first visible rows.
 */
package com.module.main.view.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.base.model.Constants;
import com.evlenor.propertybi.AppHost;
import com.evlenor.propertybi.R;
import com.module.home.HomeNewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The detail of a recommendation, opened from the home tab's recommend list. */
@RunWith(RobolectricTestRunner.class)
public class RecomandationDetailActivityTest {

    @Test
    public void anItemOfTheRecommendListOpensItsDetail() {
        AppHost.signIn(AppHost.user("u1"));
        ActivityController<MainActivity> main = AppHost.openMainScreen();
        main.get().findViewById(R.id.line_tab_01).performClick();
        View home = AppHost.fragment(main.get().getSupportFragmentManager(), HomeNewFragment.class, Fragment::isVisible).getView();
        ListView list = home.findViewById(R.id.recommend_list);

        // The region's satisfaction report, a page of the H5 site.
        tap(list, "华东区域业主满意度月报");
        Intent intent = AppHost.nextStartedActivity();
        assertEquals(RecomandationDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The main screen is paused before the detail is built and only stopped and destroyed at
        // the end.
        main.pause();
        ActivityController<RecomandationDetailActivity> detail = Robolectric.buildActivity(RecomandationDetailActivity.class, intent).setup();

        assertEquals("华东区域业主满意度月报", ((TextView) detail.get().findViewById(R.id.txt_title)).getText().toString());
        WebView page = detail.get().findViewById(R.id.webview);
        // Robolectric renders no page; the shadow reports the last URL handed to the WebView to
        // load.
        assertEquals(Constants.H5_SERVER_ADDRESS + "report/satisfaction/monthly?dataId=s2", shadowOf(page).getLastLoadedUrl());

        detail.pause().stop().destroy();
        main.stop().destroy();
    }

    /** Waits for the list to show the item of that title, scrolling down to it, and taps it. */
    private static void tap(ListView list, String title) {
        // A one-element array carries the found row out of the lambda.
        View[] item = new View[1];
        AppHost.idleUntil("the item " + title, () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView text = list.getChildAt(i).findViewById(R.id.txt_title);
                // A row counts only if its title is shown, so rows whose title is hidden are
                // passed over.
                if (text != null && text.isShown() && title.equals(text.getText().toString())) {
                    item[0] = list.getChildAt(i);
                    return true;
                }
            }
            // Each failed poll scrolls down and returns false, so idleUntil idles and looks again.
            // With a height of 800, each try scrolls by 200 pixels.
            list.scrollListBy(list.getHeight() / 4);
            return false;
        });
        // The row view itself is clicked, so this reaches the detail only through a click listener
        // set on the row.
        item[0].performClick();
    }
}
