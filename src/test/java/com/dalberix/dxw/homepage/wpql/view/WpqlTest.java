/*
 * Opens the late-session strategy route with stubbed dxwapp/chance/wpql replies and checks the
 * stocks grouped by date. The second test follows the risk-test tips dialog. It is closed by back,
 * then a WindTestAndSignFinish event triggers one reload whose reply has no tips. A further event
 * must not reload, so the request count from the stub server is the measure throughout.
 */
package com.dalberix.dxw.homepage.wpql.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.dalberix.dxw.base.event.BusProvider;
import com.dalberix.dxw.base.event.tougu.WindTestAndSignFinish;
import com.dalberix.dxw.main.MainActivity;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** 策略股票池：尾盘擒龙（/wpql）请求 dxwapp/chance/wpql，按日期分组显示入选股票。 */
@RunWith(RobolectricTestRunner.class)
public class WpqlTest {
    /**
     * %s sits at the start of data, so a tips entry with its trailing comma, or an empty string,
     * can be dropped in; stock_list is empty since only the dialog and reloads matter here.
     */
    private static final String WPQL = "{\"code\":10000,\"msg\":\"\",\"data\":{%s\"title\":\"尾盘擒龙\",\"day\":\"20240517\","
            + "\"min_day\":\"20240101\",\"max_day\":\"20240517\",\"tab_type\":[{\"t\":\"全部\",\"type\":\"1\",\"act\":1}],"
            + "\"stock_list\":[]}}";
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer().start();
        AppHost.agreedBefore();
        AppHost.launch(MainActivity.class, new Intent(AppHost.app(), MainActivity.class));
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void strategyListShowsTheStocksOfEachDay() {
        // One day's group: head_info names the columns, multi is per column, and each row is a
        // list of cells with text and optional code.
        server.answer("dxwapp/chance/wpql", "{\"code\":10000,\"msg\":\"\",\"data\":{\"title\":\"尾盘擒龙\",\"day\":\"20240517\",\"min_day\":\"20240101\",\"max_day\":\"20240517\","
                + "\"tab_type\":[{\"t\":\"全部\",\"type\":\"1\",\"act\":1}],\"stock_list\":[{\"date\":\"2024-05-17\","
                + "\"list\":{\"head_info\":[{\"text\":\"名称\"},{\"text\":\"涨幅\"}],\"multi\":[\"1\",\"1\"],"
                + "\"list\":[[{\"text\":\"贵州茅台\",\"code\":\"600519\"},{\"text\":\"3.20%\"}]]}}]}}");
        Activity page = AppHost.openRoute("/wpql", new HashMap<>());
        AppHost.idle(300);

        assertTrue(AppHost.waitUntil(() -> AppHost.texts(page.getWindow().getDecorView()).contains("贵州茅台"), 5000));
        assertTrue(AppHost.texts(page.getWindow().getDecorView()).contains("尾盘擒龙"));
    }

    /** 风险测评提示框：用户按返回关掉提示框，做完测评后重新加载不再带提示：此后别处做完测评，这个列表不再跟着重新加载 */
    @Test
    public void aTipClosedByBackNoLongerCountsOnceTheServerDropsIt() {
        // cancleable (spelled as the server sends it) is 1, so back may close the dialog.
        server.answer("dxwapp/chance/wpql", String.format(WPQL,
                "\"tips\":{\"title\":\"风险提示\",\"desc\":\"请先完成风险测评\",\"cancleable\":1},"));
        AppHost.openRoute("/wpql", new HashMap<>());
        assertTrue(AppHost.waitUntil(() -> AppHost.latestDialog() != null
                && AppHost.findText(AppHost.latestDialog().getWindow().getDecorView(), "风险提示") != null, 5000));
        Dialog tips = AppHost.latestDialog();
        tips.onBackPressed();
        AppHost.idle(100);
        assertFalse(tips.isShowing());
        // Baseline taken after the dialog is closed; later counts are measured against it.
        int loads = server.countTo("dxwapp/chance/wpql");

        // The next reply carries no tips.
        server.answer("dxwapp/chance/wpql", String.format(WPQL, ""));
        BusProvider.getInstance().post(new WindTestAndSignFinish());
        // Exactly one reload must follow the event: loads becomes loads + 1.
        assertTrue(AppHost.waitUntil(() -> server.countTo("dxwapp/chance/wpql") == loads + 1, 5000));
        AppHost.idle(300);

        BusProvider.getInstance().post(new WindTestAndSignFinish());
        // assertFalse on the wait means no further request may arrive within 1500 ms of the second
        // event.
        assertFalse(AppHost.waitUntil(() -> server.countTo("dxwapp/chance/wpql") > loads + 1, 1500));
    }
}
