package com.evlenor.propertybi;

import android.Manifest;
import android.app.Application;
import android.app.Service;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Parcel;
import android.provider.MediaStore;
import android.support.v4.content.LocalBroadcastManager;

import com.base.ScreenManager;
import com.base.util.SharePreferenceHelper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.module.main.event.ReportFactoryFlagEvent;
import com.module.main.event.UploadScreenShotEvent;
import com.module.main.view.activity.MainActivity;
import com.module.mine.area.bean.OrganizingsResp;
import com.module.mine.login.bean.Account;
import com.module.mine.login.bean.UserResp;
import com.module.mine.login.event.GetUserEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the backend stand-in, started once on a free loopback port (the app reads
 * its address once), and waiting for work that the app does on other threads.
 */
public final class AppHost {
    private static BackendServer server;
    private static Application testApp;

    private AppHost() {
    }

    /**
     * Starts the backend stand-in if needed and points the app at it. Each test runs as in a new
     * process against a backend as seeded: its first call puts the stand-in's state back, the
     * process-wide singletons that the app's screens register with (the default EventBus, the
     * LocalBroadcastManager, the ScreenManager's stack) start empty, so screens of an earlier test
     * neither receive nor hold up this test's events, and ARouter (set up once per process)
     * starts screens from this test's Application.
     */
    public static synchronized BackendServer backend() {
        if (server == null) {
            try {
                server = BackendServer.withSeedData(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            server.start();
            System.setProperty("propertybi.server", server.address());
            System.setProperty("propertybi.h5", server.h5Address());
        } else if (testApp != RuntimeEnvironment.getApplication()) {
            server.reset();
        }
        // A test has an Application of its own: the first call of each test starts it afresh.
        if (testApp != RuntimeEnvironment.getApplication()) {
            testApp = RuntimeEnvironment.getApplication();
            setStatic(EventBus.class.getName(), "defaultInstance", null);
            setStatic(LocalBroadcastManager.class.getName(), "mInstance", null);
            setStatic(ScreenManager.class.getName(), "instance", null);
            setStatic("com.alibaba.android.arouter.launcher._ARouter", "mContext", testApp);
            setStatic("com.alibaba.android.arouter.core.LogisticsCenter", "mContext", testApp);
        }
        return server;
    }

    /** The stand-in's user of that id (stubs/server/data.json). */
    public static JsonObject user(String id) {
        synchronized (backend().state()) {
            return BackendServer.find(backend().state().getAsJsonArray("users"), "id", id);
        }
    }

    /**
     * Stores the user as sign-in leaves it: the account, that is the user (with its token) and
     * its organizations.
     */
    public static void signIn(JsonObject user) {
        Gson gson = new Gson();
        Account account = new Account();
        account.setUserResp(gson.fromJson(user, UserResp.class));
        account.setOrganizings(gson.fromJson(user.get("organizings"), new TypeToken<List<OrganizingsResp>>() {
        }.getType()));
        SharePreferenceHelper.setBooleanValue(RuntimeEnvironment.getApplication(), SharePreferenceHelper.INTRO, true);
        SharePreferenceHelper.saveAccount(RuntimeEnvironment.getApplication(), account);
    }

    /**
     * Opens the main screen and waits until it has handled its start-up answers (the user's
     * organizations and the report factory flag), which may switch its tab.
     */
    public static ActivityController<MainActivity> openMainScreen() {
        StartUp startUp = new StartUp();
        EventBus.getDefault().register(startUp);
        try {
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
            idleUntil("the main screen's start-up", () -> startUp.answered.size() == 2);
            return main;
        } finally {
            EventBus.getDefault().unregister(startUp);
        }
    }

    /** Told after MainActivity (a lower priority), on the main thread, so its handling is done. */
    public static class StartUp {
        final Set<String> answered = ConcurrentHashMap.newKeySet();

        @Subscribe(threadMode = ThreadMode.MAIN, priority = -1)
        public void on(ReportFactoryFlagEvent event) {
            if (event.getWhat() > 1) {
                answered.add("flag");
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN, priority = -1)
        public void on(GetUserEvent event) {
            if (event.getWhat() > 1) {
                answered.add("user");
            }
        }
    }

    private static void setStatic(String type, String field, Object value) {
        try {
            Field instance = Class.forName(type).getDeclaredField(field);
            instance.setAccessible(true);
            instance.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Grants the storage permissions that MainActivity asks for, as a user who allowed them. */
    public static void allowStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Adds an image of that name in that folder to the media store, as the camera or a screenshot
     * does, and returns the stand-in's screenshot records once the screen in front has reported
     * it; null when it sent nothing.
     */
    public static String newImage(String folder, String name) {
        Uploads uploads = new Uploads();
        EventBus.getDefault().register(uploads);
        try {
            ContentValues image = new ContentValues();
            image.put(MediaStore.Images.Media.RELATIVE_PATH, folder);
            image.put(MediaStore.Images.Media.DISPLAY_NAME, name);
            ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
            // A device's media store tells its observers of the new row; Robolectric's does not.
            resolver.notifyChange(resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image), null);
            shadowOf(getMainLooper()).idle();
            if (uploads.what == 0) {
                return null;
            }
            idleUntil("the screenshot's record", () -> uploads.what > 1);
        } finally {
            EventBus.getDefault().unregister(uploads);
        }
        synchronized (backend().state()) {
            return backend().state().get("screenshots").toString();
        }
    }

    /** The screenshot upload's progress: 1 sent (at once, on the main thread), 2 or 3 answered. */
    public static class Uploads {
        volatile int what;

        @Subscribe
        public void on(UploadScreenShotEvent event) {
            what = event.getWhat();
        }
    }

    /**
     * Runs the main looper (and the time it waits for) until the condition holds, 30 s at most,
     * and the services that the app starts, as the system would (Robolectric only records them).
     */
    public static void idleUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            runStartedServices();
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** The intent as a started screen gets it on a device: a copy through a Parcel, not the sender's extras. */
    public static Intent delivered(Intent intent) {
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    @SuppressWarnings("unchecked")
    private static void runStartedServices() {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            try {
                Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
                Robolectric.buildService(type, intent).create().startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The next activity that the app starts, waiting for it. */
    public static Intent nextStartedActivity() {
        Intent[] next = new Intent[1];
        idleUntil("an activity to start", () ->
                (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }
}
