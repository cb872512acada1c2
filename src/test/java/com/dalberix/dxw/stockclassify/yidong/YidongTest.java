/*
 * Robolectric tests for the screen opened by route /ydtp/dcyd. A local ApiServer is given canned
 * JSON for the dxwapp/yidong/yidong request before the screen is opened or refreshed, and each
 * check waits up to 5000 ms for text to appear in the decor view. The second test refreshes
 * through the SmartRefreshLayout that holds the list, going from one stock to an empty result and
 * then to a different stock.
 */
package com.dalberix.dxw.stockclassify.yidong;

import android.app.Activity;
import android.view.View;

import com.dalberix.dxw.base.manage.ActivityStackManager;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** 异动监测（作业 44）：路由 /ydtp/dcyd 显示多次异动个股的分组和股票。 */
@RunWith(RobolectricTestRunner.class)
public class YidongTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer().start();
        AppHost.agreedBefore();
        ActivityStackManager.getInstance().clearActivities();
    }

    @After
    public void tearDown() throws Exception {
        // Stopped after every test, so each test runs against the server it started in setUp.
        server.stop();
    }

    @Test
    public void showsTheStocksThatMovedMoreThanOnce() {
        server.answer("dxwapp/yidong/yidong", "{\"code\":10000,\"msg\":\"\",\"data\":{\"yd_num\":2,\"list\":[{\"title\":\"多次拉升\","
                + "\"data\":{\"multi\":[\"1\",\"1\"],\"head_info\":[{\"text\":\"名称\"},{\"text\":\"异动次数\"}],"
                + "\"list\":[[{\"text\":\"贵州茅台\",\"code\":\"600519\"},{\"text\":\"3次\"}]]}}]}}");
        Activity yidong = AppHost.openRoute("/ydtp/dcyd", new HashMap<>());
        View root = yidong.getWindow().getDecorView();
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(root).contains("贵州茅台"), 5000));
        assertTrue(AppHost.texts(root).contains("多次拉升"));
        assertTrue(AppHost.texts(root).contains("3次"));
    }

    @Test
    public void groupsAfterAnEmptyResultShowTheNewStocks() {
        // The two %s slots take the stock name and code, so the same group can be served with
        // different stocks.
        String group = "{\"code\":10000,\"msg\":\"\",\"data\":{\"yd_num\":1,\"list\":[{\"title\":\"多次拉升\","
                + "\"data\":{\"multi\":[\"1\",\"1\"],\"head_info\":[{\"text\":\"名称\"},{\"text\":\"异动次数\"}],"
                + "\"list\":[[{\"text\":\"%s\",\"code\":\"%s\"},{\"text\":\"3次\"}]]}}]}}";
        server.answer("dxwapp/yidong/yidong", String.format(group, "贵州茅台", "600519"));
        Activity yidong = AppHost.openRoute("/ydtp/dcyd", new HashMap<>());
        View root = yidong.getWindow().getDecorView();
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(root).contains("贵州茅台"), 5000));
        View list = AppHost.findText(root, "贵州茅台");
        // Climbs from the stock's text view up to the nearest SmartRefreshLayout ancestor; the
        // stock's row must sit inside one.
        while (!(list instanceof SmartRefreshLayout)) {
            list = (View) list.getParent();
        }
        SmartRefreshLayout refresh = (SmartRefreshLayout) list;

        server.answer("dxwapp/yidong/yidong", "{\"code\":10000,\"msg\":\"\",\"data\":{\"yd_num\":0,\"list\":[]}}");
        refresh.autoRefresh();
        // The empty answer must show the empty-list message before the next answer is served.
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(root).contains("暂无多次异动个股~"), 5000));

        server.answer("dxwapp/yidong/yidong", String.format(group, "五粮液", "000858"));
        refresh.autoRefresh();
        boolean shown = AppHost.waitUntil(() -> AppHost.texts(root).contains("五粮液"), 5000);
        // On failure the message lists every text on screen.
        assertTrue(AppHost.texts(root).toString(), shown);
        // The old stock must be gone, not merely joined by the new one.
        assertFalse(AppHost.texts(root).contains("贵州茅台"));
    }
}
