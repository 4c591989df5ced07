/*
 * Walks an application by u4, a user with no organization, through ApplyActivity and its chain of
 * pickers. It then checks the application from the applicant's side and from the project manager's
 * side. Each picker is built from the intent its opener just started, and a row is tapped by its
 * txt_organ text. returnResult then feeds the picker's result back to its opener, innermost first,
 * because an opener only updates when its result is delivered. After submission,
 * ApplyRecordActivity shows the record under audit, and with u1 signed in, ApplyMembersActivity
 * lists the applicant and the memo.
 */
package com.module.mine.area.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.evlenor.propertybi.AppHost;
import com.evlenor.propertybi.R;
import com.module.mine.Invitation.view.activity.ApplyMembersActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 申请授权: a newcomer picks the project and the job and applies; the application shows in their
 * records and among the project manager's applicants.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplyActivityTest {

    /** data.json's u4 (钱进) has joined no organization yet. */
    @Test
    public void anApplicationShowsInTheRecordsAndAmongTheApplicants() {
        AppHost.signIn(AppHost.user("u4"));
        // makeIntent takes the applicant's phone number, which travels to the screen in the
        // intent.
        ApplyActivity apply = Robolectric.buildActivity(ApplyActivity.class,
                ApplyActivity.makeIntent(RuntimeEnvironment.getApplication(), "13800000016")).setup().get();
        // Waiting for the company label means the screen's first load has finished before any
        // picker is opened.
        AppHost.idleUntil("the user's company", () -> "城市物业服务集团".equals(AppHost.text(apply, R.id.tvJobCompany)));

        // 所在地 -> 在项目工作 -> 华东区域 -> 滨江花园项目.
        apply.findViewById(R.id.rlAdd).performClick();
        Intent toAddress = AppHost.nextStartedActivity();
        ChoiceAddressActivity address = open(ChoiceAddressActivity.class, toAddress);
        // The company's head office offers its departments too.
        assertTrue(address.findViewById(R.id.rlDepart).isShown());
        address.findViewById(R.id.rlProject).performClick();
        Intent toRegion = AppHost.nextStartedActivity();
        ApplyOrganActivity region = open(ApplyOrganActivity.class, toRegion);
        tapRow(region, "华东区域");
        Intent toProject = AppHost.nextStartedActivity();
        ApplyProjectActivity project = open(ApplyProjectActivity.class, toProject);
        tapRow(project, "滨江花园项目");
        // Results return from the innermost picker outward: project to region, region to address,
        // then address to apply; the address label then joins project and region with "·".
        returnResult(project, region, toProject);
        returnResult(region, address, toRegion);
        returnResult(address, apply, toAddress);
        assertEquals("滨江花园项目·华东区域", AppHost.text(apply, R.id.tvJobAdd));

        // 岗位: the jobs of a project.
        apply.findViewById(R.id.rlJob).performClick();
        Intent toJob = AppHost.nextStartedActivity();
        ChoiceJobActivity job = open(ChoiceJobActivity.class, toJob);
        tapRow(job, "客服专员");
        returnResult(job, apply, toJob);
        assertEquals("客服专员", AppHost.text(apply, R.id.tvJob));

        ((TextView) apply.findViewById(R.id.etName)).setText("钱进");
        ((TextView) apply.findViewById(R.id.etMemo)).setText("新入职滨江花园项目客服");
        apply.findViewById(R.id.btnSubmit).performClick();
        // A successful submission finishes the screen, which marks the point where the backend has
        // stored the application.
        AppHost.idleUntil("the notice to close the screen", apply::isFinishing);

        // The applicant's records: under audit.
        ActivityController<ApplyRecordActivity> records = Robolectric.buildActivity(ApplyRecordActivity.class).setup();
        AppHost.idleUntil("the application in the records",
                () -> shown(records.get(), R.id.txt_name).contains("钱进"));
        // Index 0 is read, so the newest application is expected to be the first row.
        assertEquals("审核中", shown(records.get(), R.id.txt_audit).get(0));
        assertEquals("客服专员·滨江花园项目", shown(records.get(), R.id.txt_job).get(0));
        records.pause().stop().destroy();

        // The project manager's pending applicants.
        AppHost.signIn(AppHost.user("u1"));
        ActivityController<ApplyMembersActivity> members = Robolectric.buildActivity(ApplyMembersActivity.class).setup();
        AppHost.idleUntil("the applicant", () -> shown(members.get(), R.id.txt_name).contains("钱进"));
        assertTrue(shown(members.get(), R.id.txt_memo).contains("新入职滨江花园项目客服"));
        members.pause().stop().destroy();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Hands the picker's answer to the screen that opened it. */
    private static void returnResult(Activity picker, Activity opener, Intent opened) {
        // The picker must already be finishing, which means it has set its result; receiveResult
        // then hands the opener the original request intent, the result code and the data.
        assertTrue(picker.isFinishing());
        shadowOf(opener).receiveResult(opened, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Waits for the picker's row with that text and taps it. */
    private static void tapRow(Activity picker, String text) {
        ListView list = picker.findViewById(R.id.listview);
        // A one-element array lets the lambda record the index of the matching child.
        int[] at = {-1};
        AppHost.idleUntil("the row " + text, () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView organ = list.getChildAt(i).findViewById(R.id.txt_organ);
                // Children without txt_organ are skipped; contentEquals compares the CharSequence
                // directly, so no toString is needed.
                if (organ != null && text.contentEquals(organ.getText())) {
                    at[0] = i;
                    return true;
                }
            }
            return false;
        });
        // Child indices count from the first visible row, so the adapter position adds
        // getFirstVisiblePosition: child 2 with first visible 3 is position 5.
        int position = list.getFirstVisiblePosition() + at[0];
        list.performItemClick(list.getChildAt(at[0]), position, list.getItemIdAtPosition(position));
    }

    /** The texts of the list rows' views of that id. */
    private static List<String> shown(Activity screen, int id) {
        // These screens use xlistview rather than listview for their rows.
        return AppHost.rowTexts(screen.findViewById(R.id.xlistview), id);
    }
}
