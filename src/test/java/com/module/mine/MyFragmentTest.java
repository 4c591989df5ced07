package com.module.mine;

import android.app.Application;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.base.util.SharePreferenceHelper;
import com.evlenor.propertybi.AppHost;
import com.evlenor.propertybi.R;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.module.main.event.ReportFactoryFlagEvent;
import com.module.main.view.activity.MainActivity;
import com.module.mine.area.bean.OrganizingsResp;
import com.module.mine.collection.view.activity.CollectionActivity;
import com.module.mine.feedback.view.activity.FeedbackActivity;
import com.module.mine.login.bean.Account;
import com.module.mine.login.bean.UserResp;
import com.module.mine.login.event.GetUserEvent;
import com.module.mine.person.view.activity.PersonalActivity;
import com.module.mine.setting.view.activity.SettingActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;

/** The mine tab of the main screen: the user, its medals and login ranking, and its entries. */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {
    private MainActivity main;

    @Before
    public void openTheMineTab() {
        main = openMineTab();
    }

    /**
     * Signs data.json's first user in as LoginActivity leaves it (the user with its token, its
     * organizations), opens the main screen and taps the last tab, 我的, once the start-up has
     * settled the tab.
     */
    public static MainActivity openMineTab() {
        signIn();
        StartUp startUp = new StartUp();
        EventBus.getDefault().register(startUp);
        try {
            // Its answers may come while setup() runs the looper.
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
            startUp.main = controller.get();
            controller.setup();
            AppHost.idleUntil("the main screen's start-up", () -> startUp.tapped);
        } finally {
            EventBus.getDefault().unregister(startUp);
        }
        return startUp.main;
    }

    /**
     * Stores data.json's first user (张敏) as LoginActivity leaves it: the user with its token
     * where HttpInterceptor reads it, and its organizations. The app starts on a new EventBus.
     */
    public static void signIn() {
        freshEventBus();
        Application app = RuntimeEnvironment.getApplication();
        JsonObject user = BackendServer.find(AppHost.backend().state().getAsJsonArray("users"), "id", "u1");
        Gson gson = new Gson();
        Account account = new Account();
        account.setUserResp(gson.fromJson(user, UserResp.class));
        account.setOrganizings(gson.fromJson(user.get("organizings"), new TypeToken<List<OrganizingsResp>>() {
        }.getType()));
        SharePreferenceHelper.setBooleanValue(app, SharePreferenceHelper.INTRO, true);
        SharePreferenceHelper.saveAccount(app, account);
        SharePreferenceHelper.updateToken(user.get("token").getAsString(), app);
    }

    /**
     * A new default EventBus for the test: the JVM's bus outlives each test, and a main-thread
     * delivery still queued when a test ends (its looper is reset) leaves the bus's main-thread
     * poster waiting for it, so that later tests would get no main-thread events.
     */
    public static void freshEventBus() {
        try {
            Field instance = EventBus.class.getDeclaredField("defaultInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Taps 我的 as soon as MainActivity's start-up requests, whose answers switch its tab, have
     * both answered and MainActivity has handled them (a lower priority: after its handlers).
     */
    public static class StartUp {
        private final Set<String> answered = ConcurrentHashMap.newKeySet();
        MainActivity main;
        boolean tapped;

        @Subscribe(threadMode = ThreadMode.MAIN, priority = -1)
        public void on(ReportFactoryFlagEvent event) {
            answered(event.getWhat(), "flag");
        }

        @Subscribe(threadMode = ThreadMode.MAIN, priority = -1)
        public void on(GetUserEvent event) {
            answered(event.getWhat(), "user");
        }

        private void answered(int what, String request) {
            if (what > 1) {
                answered.add(request);
            }
            if (!tapped && answered.contains("flag") && answered.contains("user")) {
                tapped = true;
                main.findViewById(R.id.line_tab_03).performClick();
            }
        }
    }

    @Test
    public void tappingTheTabShowsTheUserItsMedalsAndItsRanking() {
        AppHost.idleUntil("the user's name", () -> "张敏".equals(text(R.id.tvName)));
        // The first organization with a job: the project and the job.
        assertEquals("滨江花园项目", text(R.id.tvJob));
        assertEquals("项目经理", text(R.id.tvOrganName));
        assertEquals("滨江花园项目", text(R.id.tvOrgan));

        // Second by logins among the five accounts of 华东区域 (72, 46, 38, 27, 15).
        AppHost.idleUntil("the login ranking", () -> "区域排名：2".equals(text(R.id.tvLoginRanking)));
        AppHost.idleUntil("the medal count", () -> (medalsHeld("a1") + "个徽章").equals(text(R.id.tvMedal)));
    }

    @Test
    public void theEntriesOpenTheirScreens() {
        AppHost.idleUntil("the user's name", () -> "张敏".equals(text(R.id.tvName)));
        assertOpens(R.id.rlPerson, PersonalActivity.class);
        assertOpens(R.id.llFav, CollectionActivity.class);
        assertOpens(R.id.llFeedbook, FeedbackActivity.class);
        assertOpens(R.id.llSetting, SettingActivity.class);
    }

    private void assertOpens(int entry, Class<?> screen) {
        mineView(main).findViewById(entry).performClick();
        assertEquals(screen.getName(), AppHost.nextStartedActivity().getComponent().getClassName());
    }

    /** The medals the stand-in has awarded the account so far (other tests may award some). */
    private static int medalsHeld(String accountId) {
        int held = 0;
        for (JsonElement award : AppHost.backend().state().getAsJsonArray("mineMedalAwards")) {
            if (accountId.equals(award.getAsJsonObject().get("accountId").getAsString())) {
                held++;
            }
        }
        return held;
    }

    /** The text of a view of the mine tab (the other tabs have views of the same ids). */
    private String text(int id) {
        View view = mineView(main).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    /** The mine tab's view, once MainActivity has added it. */
    public static View mineView(MainActivity main) {
        View[] view = new View[1];
        AppHost.idleUntil("the mine tab", () -> {
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof MyFragment && fragment.getView() != null) {
                    view[0] = fragment.getView();
                }
            }
            return view[0] != null;
        });
        return view[0];
    }
}
