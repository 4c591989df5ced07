/*
 * Runs the app in Robolectric from the launcher intent through the splash, intro, main, login and
 * each visible tab of the main screen. It prints each screen's visible texts and saves a PNG of it
 * under target/start/. Every screen is built by hand, with open(), from the intent the previous
 * one started. The SMS code is read from the backend's state while holding that object's monitor.
 * The main looper is advanced in fixed steps between tabs, and show() numbers the files with a
 * shared counter in the order they are visited.
 */
package start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evlenor.propertybi.AppHost;
import com.evlenor.propertybi.R;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;

import backend.BackendServer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): runs the app in Robolectric from the manifest's launcher against
 * the backend stand-in, as a user would on a first run: the splash, the intro (taps its start
 * button), the main screen, which asks for login (types the seeded user's mobile, asks for the
 * code, reads it from the stand-in's SMS log, signs in), then each tab of the main screen. It
 * prints the visible texts of each screen and saves a PNG of each in target/start/.
 * Not a test (its name keeps it out of the test run): mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /**
     * Typed at login and also used by code() as the key into the backend's smsCodes object.
     */
    private static final String MOBILE = "13800000001";
    /**
     * Tab buttons in the order visited, with line_tab_04 before line_tab_03; hidden ones are
     * skipped at run time.
     */
    private static final int[] TABS = {R.id.line_tab_01, R.id.line_tab_02, R.id.line_tab_04, R.id.line_tab_03};

    /**
     * Incremented before use, so the first file is named 1-<screen>.png.
     */
    private int screens;

    @Test
    public void start() {
        BackendServer backend = AppHost.backend();
        System.out.println("Backend stand-in at " + backend.address());
        Application app = RuntimeEnvironment.getApplication();

        Activity splash = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Waits for the ad picture so the saved PNG of the splash includes it.
        AppHost.idleUntil("the ad's picture", () -> splash.<SimpleDraweeView>findViewById(R.id.iv_ad).getHierarchy().hasImage());
        show(splash);
        Activity intro = open(AppHost.nextStartedActivity());
        RecyclerView items = intro.findViewById(R.id.recycler_view);
        // The start button is on the fifth and last item, so the adapter needs five items and a
        // bound holder at position 4 before it can be clicked.
        AppHost.idleUntil("the intro's start button", () -> items.getAdapter().getItemCount() == 5
                && items.findViewHolderForAdapterPosition(4) != null);
        show(intro);
        items.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.layout_right).performClick();

        // The intro starts the main screen, and the main screen then starts login, so the two
        // intents are taken in that order.
        Activity main = open(AppHost.nextStartedActivity());
        Activity login = open(AppHost.nextStartedActivity());
        ((TextView) login.findViewById(R.id.etMobile)).setText(MOBILE);
        login.findViewById(R.id.btnSms).performClick();
        // The code is only written to the backend's state after the SMS request, so it is polled
        // until it appears.
        AppHost.idleUntil("the SMS code", () -> code(backend) != null);
        ((TextView) login.findViewById(R.id.etPassword)).setText(code(backend));
        show(login);
        login.findViewById(R.id.btnLogin).performClick();
        // The login screen finishing marks the sign-in as done, leaving the main screen current.
        AppHost.idleUntil("the sign-in", login::isFinishing);

        for (int tab : TABS) {
            View button = main.findViewById(tab);
            // Tabs the account does not show are skipped without a click.
            if (button.getVisibility() == View.VISIBLE) {
                button.performClick();
                settle();
                show(main);
            }
        }
    }

    private static String code(BackendServer backend) {
        // Returns null while smsCodes or the mobile's entry is missing, which keeps the caller's
        // idleUntil waiting.
        synchronized (backend.state()) {
            return backend.state().has("smsCodes") && backend.state().getAsJsonObject("smsCodes").has(MOBILE)
                    ? backend.state().getAsJsonObject("smsCodes").get(MOBILE).getAsString() : null;
        }
    }

    private static Activity open(Intent intent) {
        try {
            // Resolves the screen class by name from the intent's component, so any started screen
            // can be opened; an unknown class becomes an IllegalStateException.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the screen's requests come back and its views settle (about 3 s of its time). */
    private static void settle() {
        // Thirty steps of 100 ms of looper time make about 3 s. The 20 ms real sleep in each step
        // gives work on other threads time to post back in between.
        for (int i = 0; i < 30; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private void show(Activity activity) {
        View root = activity.getWindow().getDecorView();
        String name = activity.getClass().getSimpleName();
        System.out.println("== " + name + ": " + String.join(" | ", AppHost.texts(root)).replace('\n', ' '));
        File png = new File("target/start/" + (++screens) + "-" + name + ".png");
        png.getParentFile().mkdirs();
        // Width and height are at least 1 because createBitmap rejects zero, which a root not yet
        // laid out would report.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        // Two frames a fade apart: the first starts the pictures' fade-in (Fresco's takes 300 ms).
        root.draw(new Canvas(bitmap));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        // Clears the first frame so the second draw is not painted over it.
        bitmap.eraseColor(0);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.out.println("   saved " + png);
    }
}
