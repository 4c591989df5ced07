/*
 * Drives the login screens in Robolectric against the in-process backend from AppHost, and reads
 * the SMS code from the backend's JSON state rather than from a phone. Every screen a test opens
 * goes through open(), which keeps its controller so closeScreens() can pause, stop and destroy it
 * afterwards. requestCode() types a mobile into the current screen, taps the SMS button and waits
 * for both a new outbox entry and a new toast, then returns the stored code. Results are checked
 * through the Account that SharePreferenceHelper stores, the toasts and the activity result, and
 * every read of backend.state() holds that object's lock.
 */
package com.module.mine.login.view.activity;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.base.util.SharePreferenceHelper;
import com.evlenor.propertybi.AppHost;
import com.evlenor.propertybi.R;
import com.google.gson.JsonObject;
import com.module.main.view.activity.MainActivity;
import com.module.mine.MyFragmentTest;
import com.module.mine.login.bean.Account;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.model.AccessTokenInfo;
import cn.jiguang.share.wechat.Wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign-in by SMS code: the code the backend "sent" to the mobile, then the user's organizations. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /** data.json's second user (李强, 滨江花园项目); the first keeps its seeded token for other tests. */
    private static final String MOBILE = "13800000002";

    /**
     * The backend shared through AppHost; the tests read its state for codes, tokens and the
     * outbox size.
     */
    private BackendServer backend;
    private Application app;
    /**
     * Every controller opened in the current test, in opening order, so closeScreens() can tear
     * all of them down.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    /**
     * The screen that type() and requestCode() act on; a test must set it before calling them, or
     * findViewById runs on null.
     */
    private Activity activity;

    @Before
    public void setUp() {
        backend = AppHost.backend();
        app = RuntimeEnvironment.getApplication();
    }

    /** Screens left open would go on hearing the app's EventBus events and broadcasts. */
    @After
    public void closeScreens() {
        // Runs both after each test and partway through some tests, so the list is cleared to keep
        // a screen from being destroyed twice.
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        screens.clear();
    }

    /**
     * MainActivity, with no account stored, opens the login screen for a result; the signed-in
     * user comes back to it, which asks for the storage permission not yet granted.
     */
    @Test
    public void signInWithTheCodeFromTheSms() {
        // With no stored account, setup() (create, start, resume) makes the main screen start the
        // login intent, which nextStartedActivity() then hands over.
        ActivityController<MainActivity> mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        screens.add(mainScreen);
        MainActivity main = mainScreen.get();
        Intent login = AppHost.nextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Built from the very intent the main screen started, so any extras it set reach the login
        // screen.
        activity = open(LoginActivity.class, login);
        // The login screen covers the main screen, which a device stops after saving its state.
        mainScreen.pause().saveInstanceState(new Bundle()).stop();

        // requestCode() needs activity set to the login screen, because it types and taps there.
        type(R.id.etPassword, requestCode(MOBILE));
        activity.findViewById(R.id.btnLogin).performClick();

        // idleUntil keeps running the app's pending work until the condition holds; finishing
        // means the login screen called finish().
        AppHost.idleUntil("the sign-in to finish", activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(ShadowToast.showedToast("登录成功"));
        Account account = SharePreferenceHelper.GetAccount(app);
        assertEquals("李强", account.getUserResp().getName());
        // The stored token must equal the one the backend's user record holds, so the account came
        // from this sign-in and not from seeded data.
        assertEquals(stateUser(MOBILE).get("token").getAsString(), account.getUserResp().getToken());
        assertEquals("滨江花园项目", account.getOrganizings().get(0).getOrganName());
        // The first organization's audit status here is 1; the user with no organization below
        // gets -1 instead.
        assertEquals(1, account.getOrganizings().get(0).getAduitStatus());
        assertFalse(main.isFinishing());
        // Only after restart() and resume() does the main screen react to the sign-in, so the tab
        // and the permission dialog are checked after this call.
        mainScreen.restart().resume();
        assertTrue(main.findViewById(R.id.line_tab_01).isSelected());
        // The newest dialog is the permission prompt shown on resume; its btn_open button
        // identifies it.
        Dialog permission = ShadowDialog.getLatestDialog();
        assertTrue(permission.isShowing());
        assertNotNull(permission.findViewById(R.id.btn_open));
    }

    /**
     * data.json's u4 has joined no organization: signed in, the main screen stays, 推荐 is empty,
     * and 切换区域/项目 on the mine tab offers to apply now.
     */
    @Test
    public void aUserWithoutOrganizationSignsInAndIsOfferedToApply() {
        // A null intent lets Robolectric build the default intent for the class.
        MainActivity main = open(MainActivity.class, null);
        activity = open(LoginActivity.class, AppHost.nextStartedActivity());
        // A second mobile, the one whose account has joined no organization.
        type(R.id.etPassword, requestCode("13800000016"));
        activity.findViewById(R.id.btnLogin).performClick();

        AppHost.idleUntil("the sign-in to finish", activity::isFinishing);
        Account account = SharePreferenceHelper.GetAccount(app);
        assertEquals(-1, account.getOrganizings().get(0).getAduitStatus());
        assertEquals("城市物业服务集团", account.getOrganizings().get(0).getCorpName());
        assertFalse(main.isFinishing());
        // 推荐 shows its empty page, not the network error.
        View recommend = (View) main.findViewById(R.id.recommend_list).getParent();
        AppHost.idleUntil("the empty 推荐 page", () -> recommend.findViewById(R.id.rl_no_data).isShown());
        assertEquals(View.GONE, recommend.findViewById(R.id.lltErrorView).getVisibility());

        main.findViewById(R.id.line_tab_03).performClick();
        MyFragmentTest.mineView(main).findViewById(R.id.llSwitch).performClick();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("现在申请", ((TextView) offer.findViewById(R.id.btn_reapply)).getText().toString());
    }

    @Test
    public void aWrongCodeKeepsTheUserOnTheLoginScreen() {
        activity = open(LoginActivity.class, null);
        String code = requestCode(MOBILE);
        // Picks a six-digit code that always differs from the real one: 000000 unless the real
        // code is 000000, in which case it picks 111111.
        type(R.id.etPassword, code.equals("000000") ? "111111" : "000000");
        activity.findViewById(R.id.btnLogin).performClick();

        AppHost.idleUntil("the backend's message", () -> ShadowToast.showedToast("验证码错误"));
        assertFalse(activity.isFinishing());
        // Nothing was stored, so the app still counts as signed out.
        assertFalse(SharePreferenceHelper.IsLogin(app));
    }

    /** What the backend refuses shows as its message: a malformed mobile, an unregistered one. */
    @Test
    public void theBackendsRefusalsAreShown() {
        activity = open(LoginActivity.class, null);
        // A mobile starting with 2, which the backend answers with its format message.
        type(R.id.etMobile, "23800000002");
        activity.findViewById(R.id.btnSms).performClick();
        AppHost.idleUntil("the malformed-mobile message", () -> ShadowToast.showedToast("手机号码格式不正确"));

        // 获取验证码 now counts down for a minute: the user comes back to the screen later.
        closeScreens();
        activity = open(LoginActivity.class, null);
        // This mobile still gets a code, so the refusal comes at sign-in and not when the code is
        // asked for.
        type(R.id.etPassword, requestCode("13900000009"));
        activity.findViewById(R.id.btnLogin).performClick();
        AppHost.idleUntil("the unregistered-mobile message", () -> ShadowToast.showedToast("该手机号未注册"));
        assertFalse(activity.isFinishing());
        assertFalse(SharePreferenceHelper.IsLogin(app));
    }

    /** A space typed after the first digits is dropped; the rest of the number still enables 获取验证码. */
    @Test
    public void aSpaceTypedIntoTheMobileIsDropped() {
        activity = open(LoginActivity.class, null);
        // Typed through setText, so the screen's text watchers run just as they do for typing.
        type(R.id.etMobile, "13812");
        EditText mobile = activity.findViewById(R.id.etMobile);
        mobile.getText().append(" ");
        // The space typed after five digits is moved, leaving the digits grouped as three and then
        // the rest.
        assertEquals("138 12", mobile.getText().toString());

        mobile.getText().append("345678");
        // After eleven digits the grouping is 3-4-4: 138, 1234, 5678.
        assertEquals("138 1234 5678", mobile.getText().toString());
        assertTrue(activity.findViewById(R.id.btnSms).isEnabled());
    }

    /**
     * 其他方式登录 opens 统一认证 asking for a password; switched to a code, a wrong one is refused and
     * the right one signs in.
     */
    @Test
    public void signInThroughTongyiWithTheCode() {
        // This login screen is not kept in activity; the field is set to the 统一认证 screen next, so
        // type() and requestCode() act there.
        open(LoginActivity.class, null).findViewById(R.id.tvOtherLogin).performClick();
        Intent tongyi = AppHost.nextStartedActivity();
        assertEquals(BgyLoginActivity.class.getName(), tongyi.getComponent().getClassName());
        activity = open(BgyLoginActivity.class, tongyi);
        // In password mode there is no SMS button; tvLoginModel switches to codes, which brings it
        // back for requestCode().
        assertEquals(View.GONE, activity.findViewById(R.id.btnSms).getVisibility());
        activity.findViewById(R.id.tvLoginModel).performClick();

        // Codes are checked on the same mobile, with the same choice of wrong code as the plain
        // login test.
        String code = requestCode(MOBILE);
        type(R.id.etPassword, code.equals("000000") ? "111111" : "000000");
        activity.findViewById(R.id.btnLogin).performClick();
        AppHost.idleUntil("the backend's message", () -> ShadowToast.showedToast("验证码错误"));
        assertFalse(activity.isFinishing());

        // The mobile typed by requestCode() stays, so only the code is typed again.
        type(R.id.etPassword, code);
        activity.findViewById(R.id.btnLogin).performClick();
        AppHost.idleUntil("the sign-in to finish", activity::isFinishing);
        assertEquals(stateUser(MOBILE).get("token").getAsString(),
                SharePreferenceHelper.GetAccount(app).getUserResp().getToken());
    }

    /** A WeChat id bound to nobody goes to 绑定手机号; bound there to the mobile, it signs in. */
    @Test
    public void aWechatIdBoundToTheMobileSignsIn() {
        // The helper's login screen starts the binding screen, because no account has this WeChat
        // id yet.
        wechatAuthorized("wx-open-2");
        Intent bind = AppHost.nextStartedActivity();
        assertEquals(LoginWechatActivity.class.getName(), bind.getComponent().getClassName());
        activity = open(LoginWechatActivity.class, bind);
        type(R.id.etPassword, requestCode(MOBILE));
        activity.findViewById(R.id.btnLogin).performClick();
        AppHost.idleUntil("the binding to finish", activity::isFinishing);

        // Closes the first login screen and the binding screen, so the second authorization runs
        // on a fresh login screen.
        closeScreens();
        // The id is now bound to the mobile, so the fresh login screen signs in with no binding
        // screen.
        LoginActivity login = wechatAuthorized("wx-open-2");
        AppHost.idleUntil("the sign-in to finish", login::isFinishing);
        assertEquals(stateUser(MOBILE).get("token").getAsString(),
                SharePreferenceHelper.GetAccount(app).getUserResp().getToken());
    }

    /** A login screen told by WeChat that it authorized the id (the JShare stand-in authorizes nobody). */
    private LoginActivity wechatAuthorized(String openId) {
        LoginActivity login = open(LoginActivity.class, null);
        // Calls the screen's auth listener directly, as JShare would after authorization; only the
        // openId argument differs between calls.
        login.mAuthListener.onComplete(new Platform(Wechat.Name), Platform.ACTION_AUTHORIZING,
                new AccessTokenInfo("wx-token", 7200, openId, "{}"));
        return login;
    }

    /**
     * Types the mobile, taps 获取验证码, sees the screen confirm it and reads the SMS: the code
     * the backend sent to that mobile.
     */
    private String requestCode(String mobile) {
        // The counts are taken before the tap, so the wait needs a new SMS and a new toast and not
        // ones shown earlier.
        type(R.id.etMobile, mobile);
        int sent = outboxSize();
        int toasts = ShadowToast.shownToastCount();
        activity.findViewById(R.id.btnSms).performClick();
        AppHost.idleUntil("the SMS", () -> outboxSize() > sent && ShadowToast.shownToastCount() > toasts);
        // smsCodes keeps one code per mobile, and this returns the one now stored for it.
        synchronized (backend.state()) {
            return backend.state().getAsJsonObject("smsCodes").get(mobile).getAsString();
        }
    }

    private int outboxSize() {
        synchronized (backend.state()) {
            // Counts every SMS the backend has sent so far, whatever the mobile.
            return backend.state().getAsJsonArray("smsOutbox").size();
        }
    }

    private JsonObject stateUser(String mobile) {
        synchronized (backend.state()) {
            // The backend's user record with this mobile, found through BackendServer.find on the
            // users array.
            return BackendServer.find(backend.state().getAsJsonArray("users"), "mobile", mobile);
        }
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() takes the screen to resumed; the controller is recorded for closeScreens().
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    /**
     * Cast to TextView, so it serves EditText fields and any other text field.
     */
    private void type(int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
