package com.module.mine.feedback.view.activity;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.evlenor.propertybi.AppHost;
import com.evlenor.propertybi.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** 我要吐槽: a feedback is submitted and the screen closes; an empty one is refused; a screenshot of it is reported. */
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
        submit().performClick();

        AppHost.idleUntil("the screen to close", feedback::isFinishing);
        assertEquals("感谢您的反馈，请期待小芯的进步", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(feedback).getResultCode());
    }

    @Test
    public void anEmptyFeedbackIsRefused() {
        // Nothing typed: 提交 does not take a tap.
        assertFalse(submit().isClickable());

        // Only blanks: the backend's message, and the screen stays.
        type("   ");
        submit().performClick();
        AppHost.idleUntil("the refusal", () -> "吐槽内容不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void aScreenshotReportsTheScreenAndItsTitleWhileInFront() {
        assertNull(AppHost.newImage("DCIM/Camera/", "IMG_20240501_101500.jpg"));
        assertEquals("[{\"page\":\"FeedbackActivity\",\"title\":\"我要吐槽\"}]",
                AppHost.newImage("Pictures/Screenshots/", "Screenshot_20240501-101510.png"));

        screen.pause();
        assertNull(AppHost.newImage("Pictures/Screenshots/", "Screenshot_20240501-101520.png"));
    }

    private void type(String text) {
        ((EditText) feedback.findViewById(R.id.etContent)).setText(text);
    }

    private View submit() {
        return feedback.findViewById(R.id.tvSubmit);
    }
}
