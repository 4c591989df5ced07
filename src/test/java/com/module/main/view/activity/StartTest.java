/*
 * Follows the launch path from the splash. With nothing stored, the splash leads to the intro,
 * whose last card's start button records that the intro was seen and opens the main screen, which
 * then starts login. With a signed-in user, the splash goes straight to the main screen, which
 * fetches the user's organizations and starts nothing more. The third test puts a newer version
 * into the backend's state, waits for the update dialog and collects the download's progress
 * events from the EventBus. The two subscriber classes receive posts that may come from other
 * threads, so they use volatile fields and a copy-on-write list.
 */
package com.module.main.view.activity;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.base.util.SharePreferenceHelper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.evlenor.propertybi.AppHost;
import com.evlenor.propertybi.R;
import com.module.mine.login.view.activity.LoginActivity;
import com.solvefen.MCAUpdateEvent;

import com.module.mine.login.event.GetUserEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start: splash, the intro on the first run, then login or the main screen, which
 * offers a newer version and downloads its package.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private Application app;

    @Before
    public void setUp() {
        // Called only for its side effect, before any activity is built; the result is dropped.
        AppHost.backend();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void firstRunShowsTheIntroThenTheMainScreenAsksForLogin() {
        // This test never signs in, so no account is stored.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = AppHost.nextStartedActivity();
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());

        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, next).setup().get();
        RecyclerView list = intro.findViewById(R.id.recycler_view);
        // The items come in one after another; the last is the start button.
        AppHost.idleUntil("the start button", () -> list.getAdapter().getItemCount() == 5
                && list.findViewHolderForAdapterPosition(4) != null);
        View start = list.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.layout_right);
        assertEquals(intro.getString(R.string.intro_text_start),
                ((TextView) start.findViewById(R.id.tv_text)).getText().toString());
        start.performClick();

        // The start button must set the INTRO preference before opening the main screen.
        assertTrue(SharePreferenceHelper.getBooleanValue(app, SharePreferenceHelper.INTRO));
        next = AppHost.nextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // No account is stored: the main screen asks for login, whose result comes back to it.
        Robolectric.buildActivity(MainActivity.class, next).setup();
        // Login is started by the main screen itself, not by the splash or the intro.
        assertEquals(LoginActivity.class.getName(), AppHost.nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void afterTheIntroASignedInUserStaysOnTheMainScreen() {
        AppHost.signIn(AppHost.user("u1"));

        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = AppHost.nextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        UserAnswers answers = new UserAnswers();
        EventBus.getDefault().register(answers);
        Robolectric.buildActivity(MainActivity.class, next).setup();
        // The main screen refreshes the user's organizations; the stand-in knows the token.
        AppHost.idleUntil("the user's organizations", () -> answers.what == 2);
        EventBus.getDefault().unregister(answers);
        // No further activity was started, so no login was asked for.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(SharePreferenceHelper.IsLogin(app));
    }

    @Test
    public void aNewerVersionIsDownloadedWhenTheUserTakesIt() {
        // The stand-in's latest version is newer than the app's (versionCode 302).
        AppHost.backend().state().add("version", new Gson().fromJson("{versionName: '3.1.0', version: 310, mustUpgrade: 0,"
                + " vtopic: '发现新版本 3.1.0', vmemoColor: '#666666', vtopicColor2: '#999999', vbuttonColor: '#2E7CF6',"
                + " vbwordColor: '#FFFFFF'}", JsonObject.class));
        AppHost.signIn(AppHost.user("u1"));
        Progress progress = new Progress();
        EventBus.getDefault().register(progress);
        AppHost.openMainScreen();
        Dialog[] update = new Dialog[1];
        // The dialog appears after the version answer arrives, so it is polled and kept in an
        // array for use outside the lambda.
        AppHost.idleUntil("the update dialog", () -> (update[0] = updateDialog()) != null);
        assertEquals("发现新版本 3.1.0", ((TextView) update[0].findViewById(R.id.tv_title)).getText().toString());

        // 立即更新: the package's progress, then its completion (Integer.MAX_VALUE) with its path.
        update[0].findViewById(R.id.btn_update).performClick();
        AppHost.idleUntil("the package", () -> progress.values.contains(Integer.MAX_VALUE));
        EventBus.getDefault().unregister(progress);
        // The second-to-last value is 100, so full progress is reported before the completion
        // marker.
        assertEquals(100, (int) progress.values.get(progress.values.size() - 2));
        // path holds the path from the last event received, the completion one.
        assertEquals(2048, new File(progress.path).length());
    }

    private static Dialog updateDialog() {
        // The shadow's list also keeps dialogs that have been dismissed, so only one still showing
        // counts, and its btn_update marks it as the update dialog.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.btn_update) != null) {
                return dialog;
            }
        }
        return null;
    }

    public static class Progress {
        /**
         * Events may be added from the download's thread while the test thread reads, so a
         * copy-on-write list is used.
         */
        final List<Integer> values = new CopyOnWriteArrayList<>();
        volatile String path;

        @Subscribe
        public void on(MCAUpdateEvent event) {
            path = event.getPath();
            values.add(event.getProgress());
        }
    }

    public static class UserAnswers {
        /**
         * Written on the posting thread and polled on the test thread, so it is volatile.
         */
        volatile int what;

        @Subscribe
        public void on(GetUserEvent event) {
            what = event.getWhat();
        }
    }
}
