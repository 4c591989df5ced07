/*
 * Opens the KPI screen as u1 and waits until the list adapter can build the service row. It checks
 * the period title, the total score, the ranking and that row's score. It then taps the row's
 * details and builds KpiDetailsActivity from the started intent, passed through AppHost.delivered,
 * to check its title and scores.
 */
package com.ralvotra.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evlenor.propertybi.AppHost;
import com.evlenor.propertybi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The KPI screen (the older KpiActivity): the latest period's score, a type's rows, a row's details. */
@RunWith(RobolectricTestRunner.class)
public class KpiActivityTest {

    @Test
    public void theScoreAndTheRowsShowAndARowOpensItsDetails() {
        AppHost.signIn(AppHost.user("u1"));
        KpiActivity kpi = Robolectric.buildActivity(KpiActivity.class).setup().get();
        // A one-element array lets the lambda given to idleUntil hand the found row out, since a
        // local assigned inside a lambda must be effectively final.
        View[] row = new View[1];
        AppHost.idleUntil("the service rows", () -> (row[0] = row(kpi, "服务指标-业主满意度")) != null);
        assertEquals("2024年第二季度", AppHost.text(kpi, R.id.txt_title));
        assertEquals("97", AppHost.text(kpi, R.id.txt_integral_sum));
        assertEquals("2", AppHost.text(kpi, R.id.txt_ranking));
        assertEquals("88分", ((TextView) row[0].findViewById(R.id.txt_complete_integral)).getText().toString());

        row[0].findViewById(R.id.rl_details).performClick();
        KpiDetailsActivity details = Robolectric.buildActivity(KpiDetailsActivity.class,
                AppHost.delivered(AppHost.nextStartedActivity())).setup().get();
        assertEquals("业主满意度", AppHost.text(details, R.id.txt_title));
        assertEquals("85分", AppHost.text(details, R.id.txt_scream));
        assertEquals("20", AppHost.text(details, R.id.txt_actualScore));
    }

    /** The list's row of that title, as the list's adapter shows it. */
    private static View row(KpiActivity kpi, String title) {
        ListView list = kpi.findViewById(R.id.listView);
        // Builds each row from the adapter instead of reading the list's children, so rows not
        // laid out are found too; returns null when no row has the title, which keeps idleUntil
        // waiting.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (title.equals(((TextView) row.findViewById(R.id.txt_type)).getText().toString())) {
                return row;
            }
        }
        return null;
    }
}
