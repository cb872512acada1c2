/*
 * Checks the alert settings page. openWithSubscription stubs the settings list with a subscription
 * flag and opens the route, and each test then presses save. With a subscription, the chosen items
 * are posted to dxwapp/warning/dabanSave and the page closes; without one, a toast appears and no
 * save request is recorded. setUp signs in and clears the activity stack before each test.
 */
package com.dalberix.dxw.startmarket.daban;

import android.app.Activity;
import android.widget.GridView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.manage.ActivityStackManager;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * 打板预警（作业 43）：路由 /ztkp/yujing_shezhi 列出预警项；订阅用户选中一项后保存，选中的项发给服务器；
 * 服务器说未订阅时，保存只提示订阅，什么也不发。
 */
@RunWith(RobolectricTestRunner.class)
public class DabanWarnSettingTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer().start();
        AppHost.agreedBefore();
        AppHost.signIn();
        ActivityStackManager.getInstance().clearActivities();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * Stubs the settings endpoint with the given is_subscribe flag and one group of two items, 首板
     * (first, not chosen) and 连板 (multi, current), then opens the route and waits for the items to
     * show.
     */
    private Activity openWithSubscription(int subscribed) {
        server.answer("dxwapp/warning/daban", "{\"code\":10000,\"msg\":\"\",\"data\":{\"is_subscribe\":" + subscribed + ","
                + "\"list\":[{\"title\":\"涨停预警\",\"list\":[{\"t\":\"首板\",\"v\":\"first\"},{\"t\":\"连板\",\"v\":\"multi\",\"current\":1}]}]}}");
        Activity setting = AppHost.openRoute("/ztkp/yujing_shezhi", new HashMap<>());
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(setting.getWindow().getDecorView()).contains("首板"), 5000));
        return setting;
    }

    @Test
    public void aSubscriberSavesTheChosenAlerts() {
        server.answer("dxwapp/warning/dabanSave", "{\"code\":10000,\"msg\":\"\",\"data\":null}");
        Activity setting = openWithSubscription(1);
        GridView grid = setting.findViewById(R.id.gv_daban_group_items);
        // Clicking grid position 0 chooses 首板; with 连板 already current, both values are expected
        // in the saved list, in item order.
        grid.performItemClick(grid.getChildAt(0), 0, 0);

        AppHost.click(AppHost.findText(setting.getWindow().getDecorView(), "保存"));
        // A successful save is expected to close the page.
        assertTrue(AppHost.waitUntil(setting::isFinishing, 5000));
        // The form body is URL-encoded, so it is decoded before the JSON array is searched.
        String body = URLDecoder.decode(server.requestTo("dxwapp/warning/dabanSave").getBody().readUtf8());
        assertTrue(body, body.contains("setting_list=[\"first\",\"multi\"]"));
    }

    @Test
    public void withoutASubscriptionSavingOnlyAsksToSubscribe() {
        Activity setting = openWithSubscription(0);
        AppHost.click(AppHost.findText(setting.getWindow().getDecorView(), "保存"));
        // The toast is read right after the click with no wait, and no save request may be
        // recorded.
        assertEquals("仅订阅用户才能使用打板预警，请订阅后使用", ShadowToast.getTextOfLatestToast());
        assertNull(server.requestTo("dxwapp/warning/dabanSave"));
    }
}
