package com.module.report.ui.report;

import android.webkit.WebViewClient;

import com.evlenor.propertybi.AppHost;
import com.evlenor.propertybi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Method;

import wendu.dsbridge.DWebView;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An index's detail (指标详情), the H5 page that the report tab opens for one index. */
@RunWith(RobolectricTestRunner.class)
public class ReportIndexDetailActivityTest {

    @Test
    public void onlyThePageOfTheIndexsOwnAddressGetsTheUsersData() throws Exception {
        AppHost.signIn(AppHost.user("u1"));
        String address = AppHost.backend().h5Address() + "indexDetail?indexCode=chargeRate";
        ActivityController<ReportIndexDetailActivity> controller = Robolectric.buildActivity(ReportIndexDetailActivity.class,
                ReportIndexDetailActivity.newIntent(RuntimeEnvironment.getApplication(), address, "收缴率", "滨江花园项目", "chargeRate")).setup();
        DWebView page = controller.get().findViewById(R.id.webView);
        // The web view reports each page it starts, as on a device.
        WebViewClient client = shadowOf(page).getWebViewClient();
        client.onPageStarted(page, address, null);
        assertTrue(bridge(page, "getUserInfo").contains("token-u1"));

        // A page of another site, reached from the index's page, gets nothing.
        client.onPageStarted(page, "https://elsewhere.example/", null);
        assertFalse(bridge(page, "getUserInfo").contains("token-u1"));
        controller.pause().stop().destroy();
    }

    /** What the page gets back when it calls that bridge method, as dsbridge.js calls it. */
    private static String bridge(DWebView page, String method) throws Exception {
        Object bridge = shadowOf(page).getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        return (String) call.invoke(bridge, method, "{}");
    }
}
