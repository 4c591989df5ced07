/*
 * Shared Robolectric helpers for the app's tests. backend() starts BackendServer once per JVM from
 * seed data and publishes its addresses as system properties. On the first call of each test it
 * resets the server and the process-wide singletons. The other helpers read the server's JSON
 * state under its lock, store a signed-in account, open screens and read their texts, and wait for
 * asynchronous work. All waiting goes through idleUntil, which advances the main looper, runs
 * services the app has started, and fails the test after 30 seconds.
 */
package com.evlenor.propertybi;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Parcel;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.base.ScreenManager;
import com.base.util.SharePreferenceHelper;
import com.base.view.BadgeView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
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
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import backend.BackendServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the backend stand-in, started once on a free loopback port (the app reads
 * its address once), and waiting for work that the app does on other threads.
 */
public final class AppHost {
    /**
     * Created on the first backend() call and kept for the whole JVM; later tests reset it instead
     * of starting another.
     */
    private static BackendServer server;
    /**
     * The Application of the test that last called backend(); a different one marks the first call
     * of a new test.
     */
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
        // The method is synchronized, so two threads cannot start two servers.
        if (server == null) {
            try {
                server = BackendServer.withSeedData(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            server.start();
            // The properties are set once, and the app reads them once, so a second server on
            // another address would go unseen; that is why later tests reset the server instead of
            // replacing it.
            System.setProperty("propertybi.server", server.address());
            System.setProperty("propertybi.h5", server.h5Address());
        } else if (testApp != RuntimeEnvironment.getApplication()) {
            // Reset only when a new test begins, so repeated calls within one test keep the
            // changes that test has made.
            server.reset();
        }
        // A test has an Application of its own: the first call of each test starts it afresh.
        if (testApp != RuntimeEnvironment.getApplication()) {
            testApp = RuntimeEnvironment.getApplication();
            // Each static field is nulled by reflection, so the class's lazy getter builds a new
            // instance on next use.
            setStatic(EventBus.class.getName(), "defaultInstance", null);
            setStatic(LocalBroadcastManager.class.getName(), "mInstance", null);
            setStatic(ScreenManager.class.getName(), "instance", null);
            // Pointing ARouter's stored context at testApp makes the activities it starts show up
            // in shadowOf(this Application).getNextStartedActivity, which nextStartedActivity
            // reads.
            setStatic("com.alibaba.android.arouter.launcher._ARouter", "mContext", testApp);
            setStatic("com.alibaba.android.arouter.core.LogisticsCenter", "mContext", testApp);
        }
        return server;
    }

    /** The stand-in's user of that id (stubs/server/data.json). */
    public static JsonObject user(String id) {
        // Takes the same lock on the state as medalsHeld and newImage before reading it.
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
        // Gson maps the user JSON onto UserResp by field name; fields absent from the JSON keep
        // their defaults.
        account.setUserResp(gson.fromJson(user, UserResp.class));
        // The TypeToken subclass carries the generic list type, which a plain class literal would
        // lose to erasure.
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
        // Registered before the activity is built, since its start-up requests may be answered
        // during setup().
        StartUp startUp = new StartUp();
        EventBus.getDefault().register(startUp);
        try {
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
            // The set holds at most two keys, one per kind of answer, so a repeated answer is not
            // counted twice.
            idleUntil("the main screen's start-up", () -> startUp.answered.size() == 2);
            return main;
        } finally {
            // Unregistered even when the wait times out, so a failed test leaves no subscriber on
            // the bus.
            EventBus.getDefault().unregister(startUp);
        }
    }

    /** Told after MainActivity (a lower priority), on the main thread, so its handling is done. */
    public static class StartUp {
        final Set<String> answered = ConcurrentHashMap.newKeySet();

        @Subscribe(threadMode = ThreadMode.MAIN, priority = -1)
        public void on(ReportFactoryFlagEvent event) {
            // Anything above 1 counts, so a failure answer (3) ends the wait as a success (2)
            // does.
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

    private static void setStatic(String className, String field, Object value) {
        try {
            // getDeclaredField finds only fields declared on that class itself; a missing class or
            // field fails the test through IllegalStateException.
            Field staticField = Class.forName(className).getDeclaredField(field);
            staticField.setAccessible(true);
            staticField.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Grants the storage permissions that MainActivity asks for, as a user who allowed them. */
    public static void allowStorage() {
        // Granted on the shadow Application, so permission checks made afterwards return granted.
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
            // One idle runs the observer and whatever it posts at once; if uploads.what is still
            // 0, no upload started and none will.
            shadowOf(getMainLooper()).idle();
            if (uploads.what == 0) {
                return null;
            }
            // Waiting for a value above 1 ends on either answer, success or failure.
            idleUntil("the screenshot's record", () -> uploads.what > 1);
        } finally {
            EventBus.getDefault().unregister(uploads);
        }
        // Read after the subscriber is gone, under the state lock, and returned as JSON text for
        // comparison.
        synchronized (backend().state()) {
            return backend().state().get("screenshots").toString();
        }
    }

    /** The screenshot upload's progress: 1 sent (at once, on the main thread), 2 or 3 answered. */
    public static class Uploads {
        /**
         * Volatile because EventBus's default posting mode may deliver the answer on a request
         * thread while the test thread polls.
         */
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
        // A wall-clock deadline, so the looper time advanced below does not count toward the 30 s.
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            // Services are run first, so the commands they handle are processed by the idle that
            // follows.
            runStartedServices();
            // Moves the looper clock 100 ms ahead and runs the tasks due by then, so postDelayed
            // work progresses without real waiting.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                // A short real sleep lets background threads such as network calls make progress
                // between checks.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // The interrupt flag is set again and the wait goes on; the deadline still ends
                // the loop.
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
            // Reading back from position 0 gives a new Intent whose extras are copies, so changing
            // them cannot change the sender's.
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            // Recycled in finally, so the parcel returns to the pool even when reading fails.
            parcel.recycle();
        }
    }

    @SuppressWarnings("unchecked")
    private static void runStartedServices() {
        Intent intent;
        // Drains every start queued so far, including services started by the ones run in this
        // loop.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            try {
                Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
                // Create, then one startCommand with flags 0 and startId 1, as a first start by
                // the system would.
                Robolectric.buildService(type, intent).create().startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The next activity that the app starts, waiting for it. */
    public static Intent nextStartedActivity() {
        // The one-element array keeps the polled intent, since getNextStartedActivity removes it
        // from the queue and a second call would not return it.
        Intent[] next = new Intent[1];
        idleUntil("an activity to start", () ->
                (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Builds the screen that the app starts next, waiting for it; it must be of that class. */
    public static <T extends Activity> ActivityController<T> openNext(Class<T> screen) {
        Intent next = nextStartedActivity();
        // Class names are compared, so a start of any other screen fails the test before a wrong
        // screen is built.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup();
    }

    /** The medals the stand-in has awarded the account so far (other tests may award some). */
    public static int medalsHeld(String accountId) {
        int held = 0;
        synchronized (backend().state()) {
            // Award objects are matched by their accountId text; compare counts taken before and
            // after an action to get the number it awarded.
            for (JsonElement award : backend().state().getAsJsonArray("mineMedalAwards")) {
                if (accountId.equals(award.getAsJsonObject().get("accountId").getAsString())) {
                    held++;
                }
            }
        }
        return held;
    }

    /** The fragment of that type once its view is made, waiting for it. */
    public static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        return fragment(manager, type, fragment -> true);
    }

    /** The fragment of that type (and kind) once its view is made, waiting for it. */
    public static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type, Predicate<T> kind) {
        // The list carries the match out of the lambda, which cannot assign a local variable.
        List<T> found = new ArrayList<>();
        idleUntil(type.getSimpleName(), () -> {
            for (Fragment fragment : manager.getFragments()) {
                // Fragments that are added but have no view yet are skipped; the first match in
                // the manager's order wins.
                if (type.isInstance(fragment) && fragment.getView() != null && kind.test(type.cast(fragment))) {
                    found.add(type.cast(fragment));
                    return true;
                }
            }
            return false;
        });
        return found.get(0);
    }

    /** The text of the screen's text view of that id. */
    public static String text(Activity screen, int id) {
        // The id must belong to a TextView on that screen; another view type throws
        // ClassCastException, a missing id NullPointerException.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The texts of the list rows' text views of that id (none while there is no list). */
    public static List<String> rowTexts(ViewGroup list, int id) {
        List<String> texts = new ArrayList<>();
        // Only rows attached as children are read, which in a ListView means the visible rows;
        // scrolledRowTexts also reaches the others.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            View text = list.getChildAt(i).findViewById(id);
            if (text instanceof TextView) {
                texts.add(((TextView) text).getText().toString());
            }
        }
        return texts;
    }

    /** The list's row whose text view of that id shows the text, if any. */
    public static View row(ViewGroup list, int id, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView shown = list.getChildAt(i).findViewById(id);
            // The first row in child order wins; null when no row matches.
            if (shown != null && text.equals(shown.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The texts that the view and its shown children show, top to bottom; empty ones are left out. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A hidden or gone view drops its whole subtree; INVISIBLE counts as hidden too.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // Depth first, a view's own text comes before its children's, so the order follows the
        // view tree.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** The shown texts of the views with this id in the list's rows, scrolling through them. */
    public static List<String> scrolledRowTexts(ListView list, int id) {
        // Keyed by adapter position in a TreeMap, so a row seen in several scroll steps is stored
        // once, and the texts come out in list order.
        Map<Integer, String> byPosition = new TreeMap<>();
        forEachRow(list, (position, row) -> {
            TextView text = row.findViewById(id);
            // isShown also requires every ancestor to be visible.
            if (text != null && text.isShown()) {
                byPosition.put(position, text.getText().toString());
            }
        });
        return new ArrayList<>(byPosition.values());
    }

    public interface RowVisitor {
        void visit(int position, View row);
    }

    /** Visits the rows (not the list's header and footer) as the list is scrolled through. */
    public static void forEachRow(ListView list, RowVisitor visitor) {
        // Example: with 2 headers, 10 items and 1 footer, getCount is 13 and end is 12, so
        // positions 2 to 11 are visited.
        int end = list.getCount() - list.getFooterViewsCount();
        for (int position = list.getHeaderViewsCount(); position < end; position++) {
            list.setSelection(position);
            // Selecting scrolls the position into view, and the idle lays out the new rows before
            // they are read.
            shadowOf(getMainLooper()).idle();
            for (int i = 0; i < list.getChildCount(); i++) {
                // Child index plus first visible position gives the adapter position; a row is
                // visited at every scroll step in which it is visible, so a visitor can see one
                // position many times.
                int at = list.getFirstVisiblePosition() + i;
                if (at >= list.getHeaderViewsCount() && at < end) {
                    visitor.visit(at, list.getChildAt(i));
                }
            }
        }
    }

    /** The home tab's message badge. */
    public static String badge(View home) {
        // The badge is searched for among the siblings of iv_msg, so it must sit in that same
        // parent.
        ViewGroup frame = (ViewGroup) home.findViewById(R.id.iv_msg).getParent();
        for (int i = 0; i < frame.getChildCount(); i++) {
            if (frame.getChildAt(i) instanceof BadgeView) {
                return ((TextView) frame.getChildAt(i)).getText().toString();
            }
        }
        // Null when that parent holds no BadgeView.
        return null;
    }
}
