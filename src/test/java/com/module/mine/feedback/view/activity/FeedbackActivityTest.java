/*
 * Exercises the feedback screen with u1 signed in and storage allowed. The @Before fixture builds
 * the activity and keeps both the controller and the activity, so a test can pause the screen. The
 * tests submit text and check the thank-you toast and RESULT_OK. They check that an empty field
 * leaves 提交 unclickable and that blank text is refused by the backend. They check that only
 * screenshot-folder images are reported, and only while the screen is resumed. They also check
 * that two album pictures reach the stored feedback.
 */
package com.module.mine.feedback.view.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.base.util.CheckPermissionsParamsUtils;
import com.evlenor.propertybi.AppHost;
import com.evlenor.propertybi.R;
import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * 我要吐槽: a feedback is submitted, with the pictures picked, and the screen closes; an empty one
 * is refused; a screenshot of it is reported.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    private ActivityController<FeedbackActivity> screen;
    private FeedbackActivity feedback;

    @Before
    public void openTheScreen() {
        AppHost.signIn(AppHost.user("u1"));
        AppHost.allowStorage();
        screen = Robolectric.buildActivity(FeedbackActivity.class).setup();
        feedback = screen.get();
    }

    @Test
    public void aFeedbackIsThankedForAndTheScreenCloses() {
        type("报修进度能不能在首页直接看到？每次都要点进工单详情");
        // The submit button is clickable once the field has text.
        submit().performClick();

        AppHost.idleUntil("the screen to close", feedback::isFinishing);
        assertEquals("感谢您的反馈，请期待小芯的进步", ShadowToast.getTextOfLatestToast());
        // The screen hands RESULT_OK to whatever opened it, alongside closing.
        assertEquals(Activity.RESULT_OK, shadowOf(feedback).getResultCode());
    }

    @Test
    public void anEmptyFeedbackIsRefused() {
        // Nothing typed: 提交 does not take a tap.
        assertFalse(submit().isClickable());

        // Only blanks: the backend's message, and the screen stays.
        type("   ");
        // Blanks make the button clickable, so the refusal can only come from the backend's
        // answer.
        submit().performClick();
        AppHost.idleUntil("the refusal", () -> "吐槽内容不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void aScreenshotReportsTheScreenAndItsTitleWhileInFront() {
        // An image outside the screenshot folder is not reported, so the result is null.
        assertNull(AppHost.newImage("DCIM/Camera/", "IMG_20240501_101500.jpg"));
        assertEquals("[{\"page\":\"FeedbackActivity\",\"title\":\"我要吐槽\"}]",
                AppHost.newImage("Pictures/Screenshots/", "Screenshot_20240501-101510.png"));

        // Once paused, the screen no longer counts as in front, so a new screenshot gets no
        // report.
        screen.pause();
        assertNull(AppHost.newImage("Pictures/Screenshots/", "Screenshot_20240501-101520.png"));
    }

    @Test
    public void aFeedbackKeepsEachOfItsPictures() throws IOException {
        type("小区门禁经常失灵，附两张现场照片");
        // 相册: two pictures picked.
        shadowOf(feedback.getApplication()).grantPermissions(CheckPermissionsParamsUtils.asrPermissions);
        feedback.findViewById(R.id.task_add_img).performClick();
        // The first picture becomes the ClipData's first item, with an empty label, and the second
        // is added after it.
        ClipData picked = ClipData.newRawUri("", picture("door.jpg"));
        picked.addItem(new ClipData.Item(picture("panel.jpg")));
        Intent result = new Intent();
        result.setClipData(picked);
        // The request that the tap started is answered with RESULT_OK and both URIs, as the album
        // would answer it.
        shadowOf(feedback).receiveResult(shadowOf(feedback).getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
        submit().performClick();

        AppHost.idleUntil("the screen to close", feedback::isFinishing);
        JsonArray feedbacks = AppHost.backend().state().getAsJsonArray("mineFeedbacks");
        // The last stored feedback is the one just sent, and its feedbackImage array must hold
        // both pictures.
        assertEquals(2, feedbacks.get(feedbacks.size() - 1).getAsJsonObject().getAsJsonArray("feedbackImage").size());
    }

    /** A picture in the app's cache, as the album picker hands it over. */
    private Uri picture(String name) throws IOException {
        // The file is written into the app's cache directory and handed over as a file URI.
        File file = new File(feedback.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        return Uri.fromFile(file);
    }

    private void type(String text) {
        ((EditText) feedback.findViewById(R.id.etContent)).setText(text);
    }

    private View submit() {
        return feedback.findViewById(R.id.tvSubmit);
    }
}
