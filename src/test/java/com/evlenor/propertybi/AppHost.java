package com.evlenor.propertybi;

import android.app.Application;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.base.ScreenManager;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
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
     * process: the process-wide singletons that the app's screens register with (the default
     * EventBus, the LocalBroadcastManager, the ScreenManager's stack) start empty, so screens of
     * an earlier test neither receive nor hold up this test's events.
     */
    public static synchronized BackendServer backend() {
        // A test has an Application of its own: the first call of each test starts it afresh.
        if (testApp != RuntimeEnvironment.getApplication()) {
            testApp = RuntimeEnvironment.getApplication();
            clearSingleton(EventBus.class, "defaultInstance");
            clearSingleton(LocalBroadcastManager.class, "mInstance");
            clearSingleton(ScreenManager.class, "instance");
        }
        if (server == null) {
            try {
                server = BackendServer.withSeedData(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            server.start();
            System.setProperty("propertybi.server", server.address());
            System.setProperty("propertybi.h5", server.address() + "h5/#/");
        }
        return server;
    }

    private static void clearSingleton(Class<?> type, String field) {
        try {
            Field instance = type.getDeclaredField(field);
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper (and the time it waits for) until the condition holds, 10 s at most. */
    public static void idleUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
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
