/*
 * Exercises the notices screen under Robolectric: open signs a user in and builds the activity,
 * and each test waits for the backend-fed list before acting. One test fills the account binding
 * form with a wrong password and then a right one, expecting a toast and then the list. The others
 * open the category popup, pick an entry by position, and check that the list narrows, empties or
 * fills again. titles builds every row from the adapter instead of reading on-screen children, so
 * rows beyond the visible area are counted too.
 */
package com.module.home.app.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evlenor.propertybi.AppHost;
import com.evlenor.propertybi.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The headquarters notices (通知公告): readable once the user has bound a BIP account, which the
 * screen offers to do; newest first, filtered by category.
 */
@RunWith(RobolectricTestRunner.class)
public class BipActivityTest {
    /**
     * Assigned by each test through open; close assumes a test has set it.
     */
    private ActivityController<BipActivity> bip;

    @After
    public void close() {
        bip.pause().stop().destroy();
    }

    @Test
    public void aUserWithoutBipBindsAnAccountAndAWrongPasswordIsRefused() {
        bip = open("u1");
        View form = bip.get().findViewById(R.id.li_bip_binding);
        // u1 has no bound account, so the screen opens on the binding form instead of the list.
        AppHost.idleUntil("the BIP login", form::isShown);

        logIn("zhangmin", "123456");
        AppHost.idleUntil("the refusal", () -> "BIP账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the form stays up and no notices are loaded.
        assertTrue(form.isShown());

        logIn("zhangmin", "Bip@2024");
        ListView list = bip.get().findViewById(R.id.xlistview);
        AppHost.idleUntil("the notices", () -> titles(list).size() == 5);
        // A successful binding hides the form and fills the list with all five notices.
        assertTrue(!form.isShown());
        assertEquals(Arrays.asList("关于2024年端午节放假安排的通知", "2024年物业服务品质提升方案", "关于开展夏季消防安全大检查的通知",
                "2024年度项目经理竞聘公告", "关于规范办公用品申领的通知"), titles(list));
    }

    @Test
    public void aCategoryPickedShowsItsNoticesOnly() {
        bip = open("u3");
        ListView list = bip.get().findViewById(R.id.xlistview);
        View filter = bip.get().findViewById(R.id.rlPop);
        AppHost.idleUntil("the notices and their categories", () -> titles(list).size() == 5 && filter.isShown());

        filter.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView categories = popup.getContentView().findViewById(R.id.listview);
        // Four categories; position 0 brings back every notice, as the empty-category test shows.
        assertEquals(4, categories.getCount());
        // Clicks through the adapter with the child view at position 2, which exists only because
        // the popup's list has been laid out.
        categories.performItemClick(categories.getChildAt(2), 2, categories.getItemIdAtPosition(2));

        AppHost.idleUntil("the category's notices", () -> titles(list).size() == 2);
        assertEquals(Arrays.asList("2024年物业服务品质提升方案", "关于开展夏季消防安全大检查的通知"), titles(list));
        // The chosen category's label replaces the filter's text.
        assertEquals("品质管理", ((TextView) bip.get().findViewById(R.id.tvTaskContent)).getText().toString());
    }

    @Test
    public void aCategoryWithoutNoticesStillLetsTheUserPickAnother() {
        // A fifth category is added to the backend state before the screen opens, so the popup
        // lists it at position 4; the backend has no notices for it.
        AppHost.backend().state().getAsJsonArray("appBipCategories")
                .add(new Gson().fromJson("{text: '工程管理', value: 'c9'}", JsonObject.class));
        bip = open("u3");
        ListView list = bip.get().findViewById(R.id.xlistview);
        View filter = bip.get().findViewById(R.id.rlPop);
        AppHost.idleUntil("the notices and their categories", () -> titles(list).size() == 5 && filter.isShown());

        filter.performClick();
        ListView categories = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listview);
        // The same popup list view is used again for the second pick, which assumes the filter
        // shows the same popup window again.
        categories.performItemClick(categories.getChildAt(4), 4, categories.getItemIdAtPosition(4));
        // An empty category shows the no-data view, and the filter must stay visible so another
        // category can still be picked.
        AppHost.idleUntil("the empty category", () -> bip.get().findViewById(R.id.rl_no_data).isShown());
        assertTrue(filter.isShown());

        filter.performClick();
        categories.performItemClick(categories.getChildAt(0), 0, categories.getItemIdAtPosition(0));
        AppHost.idleUntil("all the notices again", () -> titles(list).size() == 5);
    }

    private static ActivityController<BipActivity> open(String user) {
        AppHost.signIn(AppHost.user(user));
        return Robolectric.buildActivity(BipActivity.class).setup();
    }

    private void logIn(String account, String password) {
        ((EditText) bip.get().findViewById(R.id.etMobile)).setText(account);
        ((EditText) bip.get().findViewById(R.id.etPassword)).setText(password);
        bip.get().findViewById(R.id.txt_login).performClick();
    }

    /** The titles of the notices listed, each row as the list's adapter makes it (none while the list is hidden). */
    private static List<String> titles(ListView list) {
        // Idles first so pending main-thread work has run before the list is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        List<String> titles = new ArrayList<>();
        // A hidden list yields an empty result, so waiting for a size of 5 also waits for the list
        // to be shown.
        if (!list.isShown()) {
            return titles;
        }
        for (int position = list.getHeaderViewsCount(); position < list.getCount() - list.getFooterViewsCount(); position++) {
            // A null convertView makes the adapter build a new row for each position instead of
            // recycling one.
            View row = list.getAdapter().getView(position, null, list);
            titles.add(((TextView) row.findViewById(R.id.txt_title)).getText().toString());
        }
        return titles;
    }
}
