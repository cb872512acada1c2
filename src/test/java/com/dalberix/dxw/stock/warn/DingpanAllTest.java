/*
 * Robolectric tests for the all-alerts route. After signing in and clearing the stack, one test
 * loads a stock with two alerts, enters batch mode, selects all and deletes. It then checks the id
 * list that was sent and that the list was fetched again. The other test registers no answer and
 * expects a toast reporting the failed request.
 */
package com.dalberix.dxw.stock.warn;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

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
import static org.junit.Assert.assertTrue;

/**
 * 全部预警（作业 41）：路由 /gegu/yujing_all 列出各股的预警；批量删除把选中的预警 id 发给服务器并重新拉取列表；
 * 列表请求失败时提示请求失败。
 */
@RunWith(RobolectricTestRunner.class)
public class DingpanAllTest {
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

    @Test
    public void deletingTheSelectedAlertsSendsTheirIdsAndReloads() {
        // One stock with alert ids 11 and 12 means that select-all must send exactly those two
        // ids.
        server.answer("dxwapp/warning/list", "{\"code\":10000,\"msg\":\"\",\"data\":{\"stock_list\":[{\"code\":\"600519\",\"name\":\"贵州茅台\","
                + "\"list\":[{\"id\":\"11\",\"intro\":\"股价涨到1800元\"},{\"id\":\"12\",\"intro\":\"跌幅超过5%\"}]}]}}");
        server.answer("dxwapp/warning/delete", "{\"code\":10000,\"msg\":\"\",\"data\":null}");
        Activity alerts = AppHost.openRoute("/gegu/yujing_all", new HashMap<>());
        View root = alerts.getWindow().getDecorView();
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(root).contains("贵州茅台"), 5000));

        // Batch mode is entered from its text button first, and only then are the select-all box
        // and the delete view used.
        AppHost.click(AppHost.findText(alerts.getWindow().getDecorView(), "批量删除"));
        ((CheckBox) alerts.findViewById(R.id.cb_select_all)).setChecked(true);
        AppHost.click(alerts.findViewById(R.id.vg_delete));
        assertTrue(AppHost.waitUntil(() -> server.requestTo("dxwapp/warning/delete") != null, 5000));
        // Once URL-decoded, the body is a single id_list field holding a JSON array of both ids in
        // list order.
        assertEquals("id_list=[\"11\",\"12\"]", URLDecoder.decode(server.requestTo("dxwapp/warning/delete").getBody().readUtf8()));
        // A second list fetch is how the test confirms the reload after deleting.
        assertTrue(AppHost.waitUntil(() -> server.countTo("dxwapp/warning/list") >= 2, 5000));
    }

    @Test
    public void aFailedListRequestSaysSo() {
        // No answer is registered, so the list request gets a 404.
        AppHost.openRoute("/gegu/yujing_all", new HashMap<>());
        // The latest toast is passed as the message so that a timeout shows what was actually
        // displayed.
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), AppHost.waitUntil(() -> "请求失败 404".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }
}
