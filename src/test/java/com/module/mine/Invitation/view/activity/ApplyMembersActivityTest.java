/*
 * Robolectric tests of the applicant list screen, signed in as data.json's u1. They cover
 * approving from the row's confirm dialog, refusing through the refusal screen with a required
 * reason, and approving under a corrected name from the details. Each test opens the screen in
 * @Before, waits for the rows to load and acts on a row found by its name text. It then checks
 * toasts, list contents or the backend's stored state, and @After ends the activity's lifecycle.
 */
package com.module.mine.Invitation.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.evlenor.propertybi.AppHost;
import com.evlenor.propertybi.R;
import com.module.mine.team.view.activity.CorrectActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 申请成员列表 as data.json's u1 (张敏), who manages 滨江花园项目: its pending applicants (孙悦, 何军)
 * are approved or refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplyMembersActivityTest {
    private ActivityController<ApplyMembersActivity> controller;
    private ApplyMembersActivity members;

    @Before
    public void openTheApplicants() {
        // Signed in before the activity is built, since setup() already runs create, start and
        // resume.
        AppHost.signIn(AppHost.user("u1"));
        controller = Robolectric.buildActivity(ApplyMembersActivity.class).setup();
        members = controller.get();
    }

    @After
    public void closeTheScreen() {
        controller.pause().stop().destroy();
    }

    @Test
    public void approvingAnApplicantMovesThemOutOfThePendingList() {
        // The rows come in asynchronously, so the test waits for the applicant instead of reading
        // the list right after setup.
        AppHost.idleUntil("the pending applicants", () -> names().contains("孙悦"));
        assertTrue(jobs().contains("客服专员·滨江花园项目"));

        row("孙悦").findViewById(R.id.btn_agree).performClick();
        // Agreeing first asks for confirmation in a dialog; its right button confirms.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("是否通过申请？", ((TextView) dialog.findViewById(R.id.tv)).getText().toString());
        dialog.findViewById(R.id.right_button).performClick();

        AppHost.idleUntil("孙悦 out of the pending list", () -> !names().contains("孙悦"));
        assertEquals("审批已通过", ShadowToast.getTextOfLatestToast());

        // The 已通过 tab now lists the approval, dated today.
        ((ViewGroup) members.findViewById(R.id.tabs)).getChildAt(1).performClick();
        // The approved rows appear only after the tab's load, hence the wait.
        AppHost.idleUntil("the approved applicants", () -> names().contains("孙悦"));
        assertEquals("审核通过", ((TextView) row("孙悦").findViewById(R.id.txt_audit)).getText().toString());
    }

    @Test
    public void refusingAnApplicantNeedsAReason() {
        AppHost.idleUntil("the pending applicants", () -> names().contains("何军"));
        row("何军").findViewById(R.id.btn_reject).performClick();
        Intent opened = AppHost.nextStartedActivity();
        // Robolectric records started activities instead of launching them, so the refusal screen
        // is built from the captured intent.
        assertEquals(ApplyRefuseActivity.class.getName(), opened.getComponent().getClassName());
        ApplyRefuseActivity refuse = Robolectric.buildActivity(ApplyRefuseActivity.class, opened).setup().get();

        // Only blanks: the backend's message, and the screen stays.
        EditText reason = refuse.findViewById(R.id.etContent);
        reason.setText("   ");
        refuse.findViewById(R.id.tvSubmit).performClick();
        AppHost.idleUntil("the refusal's message", () -> "请输入拒绝理由".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(refuse.isFinishing());

        reason.setText("该岗位暂无空缺");
        refuse.findViewById(R.id.tvSubmit).performClick();
        AppHost.idleUntil("the refusal", refuse::isFinishing);
        assertEquals("审批已拒绝", ShadowToast.getTextOfLatestToast());
        // The refusal screen reports success through its result code before finishing.
        assertEquals(Activity.RESULT_OK, shadowOf(refuse).getResultCode());

        // The result is handed back to the list screen by hand, as the system would on return; the
        // wait below expects the list to drop 何军 once it arrives.
        shadowOf(members).receiveResult(opened, Activity.RESULT_OK, null);
        AppHost.idleUntil("何军 out of the pending list", () -> !names().contains("何军"));
    }

    @Test
    public void correctingAnApplicantsNameApprovesThemUnderIt() {
        AppHost.idleUntil("the pending applicants", () -> names().contains("孙悦"));
        row("孙悦").findViewById(R.id.rl_item).performClick();
        ApplyMemberDetailsActivity details = AppHost.openNext(ApplyMemberDetailsActivity.class).get();
        details.findViewById(R.id.tvCorrect).performClick();
        CorrectActivity correct = AppHost.openNext(CorrectActivity.class).get();

        ((EditText) correct.findViewById(R.id.etName)).setText("孙悦然");
        correct.findViewById(R.id.tvSubmit).performClick();
        AppHost.idleUntil("the approval", correct::isFinishing);
        assertEquals("审批已通过", ShadowToast.getTextOfLatestToast());
        // The corrected name is checked in the backend's stored proposal pr1, whose proposer field
        // now holds it.
        assertEquals("孙悦然", BackendServer.find(AppHost.backend().state().getAsJsonArray("areaProposals"), "id", "pr1")
                .get("proposer").getAsString());
    }

    private List<String> names() {
        return AppHost.rowTexts(members.findViewById(R.id.xlistview), R.id.txt_name);
    }

    private List<String> jobs() {
        return AppHost.rowTexts(members.findViewById(R.id.xlistview), R.id.txt_job);
    }

    private View row(String name) {
        // Fails with the name when no row's txt_name matches, instead of a NullPointerException at
        // the first findViewById.
        View row = AppHost.row(members.findViewById(R.id.xlistview), R.id.txt_name, name);
        assertNotNull("no row " + name, row);
        return row;
    }
}
