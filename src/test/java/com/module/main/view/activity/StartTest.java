package com.module.main.view.activity;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.base.util.SharePreferenceHelper;
import com.evlenor.propertybi.AppHost;
import com.evlenor.propertybi.R;
import com.module.mine.login.bean.Account;
import com.module.mine.login.bean.UserResp;
import com.module.mine.login.view.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The program's start: splash, the intro on the first run, then login or the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private Application app;

    @Before
    public void setUp() {
        AppHost.backend();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void firstRunShowsTheIntroThenHeadsForLogin() {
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

        assertTrue(SharePreferenceHelper.getBooleanValue(app, SharePreferenceHelper.INTRO));
        assertEquals(LoginActivity.class.getName(), AppHost.nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storedAccountHeadsForTheMainScreen() {
        SharePreferenceHelper.setBooleanValue(app, SharePreferenceHelper.INTRO, true);
        Account account = new Account();
        account.setUserResp(new UserResp());
        SharePreferenceHelper.saveAccount(app, account);

        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(MainActivity.class.getName(), AppHost.nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noAccountAfterTheIntroHeadsForLogin() {
        SharePreferenceHelper.setBooleanValue(app, SharePreferenceHelper.INTRO, true);

        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(LoginActivity.class.getName(), AppHost.nextStartedActivity().getComponent().getClassName());
    }
}
