/*
 * Drives the colleague-invitation and SMS-invitation screens under Robolectric against the backend
 * that AppHost exposes, with u1 signed in. The first test waits for the invitees list. It then
 * checks the new-application banner against pending proposals counted straight from the backend
 * state, and switches to the ranking tab to check its order and organization labels. The second
 * test fills two SMS rows and submits once with a malformed number to see the refusal. It then
 * corrects that number and reads the newest stored invitation. Lists fill asynchronously, so every
 * check waits through AppHost.idleUntil, and each controller is destroyed at the end.
 */
package com.module.mine.Invitation.view.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evlenor.propertybi.AppHost;
import com.evlenor.propertybi.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 邀请同事: the user's invitees who joined, the new applications, and the national ranking; 短信邀请
 * to the numbers given.
 */
@RunWith(RobolectricTestRunner.class)
public class InvitationColleagueActivityTest {

    /** data.json's u1 (张敏) invited 林晓, who joined 滨江花园项目 on 2024-05-20. */
    @Test
    public void theScreenShowsTheInviteesTheNewApplicationsAndTheRanking() {
        AppHost.signIn(AppHost.user("u1"));
        ActivityController<InvitationColleagueActivity> controller = Robolectric.buildActivity(InvitationColleagueActivity.class).setup();
        InvitationColleagueActivity screen = controller.get();

        // The date is checked only after the invitee rows have appeared; shown reads the list
        // inside rlContainer, which holds whichever tab is displayed.
        AppHost.idleUntil("the invitees", () -> shown(screen, R.id.txt_name).contains("林晓"));
        assertTrue(shown(screen, R.id.txt_data).contains("2024-05-20加入"));
        // The pending applications to the user's project (other tests may have audited some).
        String count = pendingIn("p1") + "条新申请";
        // The expected text is built once from the current state, so three pending proposals give
        // "3条新申请"; the wait then polls until tvApply shows exactly that string.
        AppHost.idleUntil("the new applications", () -> count.equals(((TextView) screen.findViewById(R.id.tvApply)).getText().toString()));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llApply).getVisibility());

        // 全国排名: the inviters by invitees who joined, 张敏 first.
        ((ViewGroup) screen.findViewById(R.id.tabs)).getChildAt(1).performClick();
        // Tapping the second child of tabs swaps the list, and two rank labels mean the ranking
        // rows have replaced the invitee rows.
        AppHost.idleUntil("the ranking", () -> shown(screen, R.id.txt_ranking).size() == 2);
        assertEquals(Arrays.asList("张敏", "刘洋"), shown(screen, R.id.txt_name));
        assertEquals(Arrays.asList("华东区域·滨江花园项目", "华南区域·海悦湾项目"), shown(screen, R.id.txt_organ));

        controller.pause().stop().destroy();
    }

    @Test
    public void anSmsInvitationGoesToEachNumberGiven() {
        AppHost.signIn(AppHost.user("u1"));
        ActivityController<InvitationSmsActivity> controller = Robolectric.buildActivity(InvitationSmsActivity.class).setup();
        InvitationSmsActivity sms = controller.get();
        // Row 0 gets a number containing a letter; tapping rl_addphone then adds the second row,
        // which fill waits for before typing.
        fill(sms, 0, "王磊", "1380000001a");
        sms.findViewById(R.id.rl_addphone).performClick();
        fill(sms, 1, "赵婷", "13900000022");
        // Eleven characters but no mobile number: the backend refuses it, and the screen stays.
        sms.findViewById(R.id.tvSubmit).performClick();
        AppHost.idleUntil("the refusal", () -> "手机号码有误：1380000001a".equals(ShadowToast.getTextOfLatestToast()));

        // Only row 0 is rewritten, and row 1 keeps its values, so this submit carries both
        // invitees.
        fill(sms, 0, "王磊", "13800000011");
        sms.findViewById(R.id.tvSubmit).performClick();
        AppHost.idleUntil("the invitation", sms::isFinishing);
        // The last entry of areaInvitations is the one just created, so invitations stored by
        // earlier tests do not affect the counts.
        JsonArray invitations = AppHost.backend().state().getAsJsonArray("areaInvitations");
        JsonArray invitees = invitations.get(invitations.size() - 1).getAsJsonObject().getAsJsonArray("invitees");
        assertEquals(2, invitees.size());
        // Row order is kept: index 0 is the corrected first row and index 1 is the added one.
        assertEquals("13800000011", invitees.get(0).getAsJsonObject().get("phone").getAsString());
        assertEquals("赵婷", invitees.get(1).getAsJsonObject().get("name").getAsString());
        assertEquals("13900000022", invitees.get(1).getAsJsonObject().get("phone").getAsString());
        controller.pause().stop().destroy();
    }

    /** Types the name and number into the row, each field focused first, as a user does. */
    private static void fill(InvitationSmsActivity sms, int row, String name, String phone) {
        ListView list = sms.findViewById(R.id.listview);
        // The wait asks for more than row + 1 children, so filling row 0 needs two children and
        // filling row 1 needs three.
        AppHost.idleUntil("the row", () -> list.getChildCount() > row + 1);
        for (int id : new int[]{R.id.txt_book_name, R.id.txt_phone}) {
            EditText field = list.getChildAt(row).findViewById(id);
            field.requestFocus();
            // The id picks the value: the phone field gets the phone, and the other field gets the
            // name.
            field.setText(id == R.id.txt_phone ? phone : name);
        }
    }

    private static int pendingIn(String organId) {
        int pending = 0;
        // Iterates while holding the lock on the backend's state object, so a writer that
        // synchronizes on the same object cannot change the array mid-count.
        synchronized (AppHost.backend().state()) {
            for (JsonElement element : AppHost.backend().state().getAsJsonArray("areaProposals")) {
                JsonObject proposal = element.getAsJsonObject();
                // Only proposals for this organization whose auditStatus is "0" are counted; with
                // two pending and one audited for p1, the result is 2.
                if (organId.equals(proposal.get("organId").getAsString()) && "0".equals(proposal.get("auditStatus").getAsString())) {
                    pending++;
                }
            }
        }
        return pending;
    }

    /** The texts of the shown tab's list rows' views of that id. */
    private static List<String> shown(InvitationColleagueActivity screen, int id) {
        // Searching inside rlContainer keeps the lookup to the displayed tab's list.
        return AppHost.rowTexts(((ViewGroup) screen.findViewById(R.id.rlContainer)).findViewById(R.id.listview), id);
    }
}
