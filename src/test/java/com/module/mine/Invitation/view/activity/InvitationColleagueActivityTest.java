package com.module.mine.Invitation.view.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlenor.propertybi.AppHost;
import com.evlenor.propertybi.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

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

/** 邀请同事: the user's invitees who joined, the new applications, and the national ranking. */
@RunWith(RobolectricTestRunner.class)
public class InvitationColleagueActivityTest {

    /** data.json's u1 (张敏) invited 林晓, who joined 滨江花园项目 on 2024-05-20. */
    @Test
    public void theScreenShowsTheInviteesTheNewApplicationsAndTheRanking() {
        AppHost.signIn(AppHost.user("u1"));
        ActivityController<InvitationColleagueActivity> controller = Robolectric.buildActivity(InvitationColleagueActivity.class).setup();
        InvitationColleagueActivity screen = controller.get();

        AppHost.idleUntil("the invitees", () -> shown(screen, R.id.txt_name).contains("林晓"));
        assertTrue(shown(screen, R.id.txt_data).contains("2024-05-20加入"));
        // The pending applications to the user's project (other tests may have audited some).
        String count = pendingIn("p1") + "条新申请";
        AppHost.idleUntil("the new applications", () -> count.equals(((TextView) screen.findViewById(R.id.tvApply)).getText().toString()));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llApply).getVisibility());

        // 全国排名: the inviters by invitees who joined, 张敏 first.
        ((ViewGroup) screen.findViewById(R.id.tabs)).getChildAt(1).performClick();
        AppHost.idleUntil("the ranking", () -> shown(screen, R.id.txt_ranking).size() == 2);
        assertEquals(Arrays.asList("张敏", "刘洋"), shown(screen, R.id.txt_name));
        assertEquals(Arrays.asList("华东区域·滨江花园项目", "华南区域·海悦湾项目"), shown(screen, R.id.txt_organ));

        controller.pause().stop().destroy();
    }

    private static int pendingIn(String organId) {
        int pending = 0;
        synchronized (AppHost.backend().state()) {
            for (JsonElement element : AppHost.backend().state().getAsJsonArray("areaProposals")) {
                JsonObject proposal = element.getAsJsonObject();
                if (organId.equals(proposal.get("organId").getAsString()) && "0".equals(proposal.get("auditStatus").getAsString())) {
                    pending++;
                }
            }
        }
        return pending;
    }

    /** The texts of the shown tab's list rows' views of that id. */
    private static List<String> shown(InvitationColleagueActivity screen, int id) {
        List<String> texts = new ArrayList<>();
        ViewGroup list = ((ViewGroup) screen.findViewById(R.id.rlContainer)).findViewById(R.id.listview);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            View text = list.getChildAt(i).findViewById(id);
            if (text instanceof TextView) {
                texts.add(((TextView) text).getText().toString());
            }
        }
        return texts;
    }
}
