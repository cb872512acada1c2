/*
 * Checks the simulated-trading overview reached from the main screen. setUp starts the mock server
 * and signs in; the test stubs the overview endpoint with INDEX, opens the tab through
 * openSimulateTab, and then checks the asset figures, the strategy-group link and the sell tab.
 * INDEX and openSimulateTab are package-visible, so SimulateOrderTest reuses both.
 */
package com.dalberix.dxw.simulatetrading.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dalberix.dxw.R;
import com.dalberix.dxw.main.MainActivity;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** 模拟交易（tab 2 自选 → 模拟）：首页请求 dxwapp/Mocktrading/index，显示账户名和资产概要。 */
@RunWith(RobolectricTestRunner.class)
public class SimulateTradeTest {
    /**
     * Overview body with account name 模拟账户A, which both test classes wait for as the load signal,
     * and the two summary values 100000.00 and 95000.00 checked here; reset is enabled.
     */
    static final String INDEX = "{\"code\":10000,\"msg\":\"\",\"data\":{\"refresh_time\":0,\"is_enable_reset_trade\":1,"
            + "\"reset_trade_tips\":\"重置后资金恢复为10万\",\"user_info\":{\"name\":\"模拟账户A\",\"start_color\":\"#ff0000\",\"end_color\":\"#00ff00\"},"
            + "\"summary_first\":[{\"t\":\"总资产\",\"v\":\"100000.00\",\"is_show_reset_trade\":1}],\"summary_second\":[{\"t\":\"可用\",\"v\":\"95000.00\"}]}}";
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer().start();
        AppHost.agreedBefore();
        AppHost.signIn();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void simulateTabShowsTheAccountOverview() {
        server.answer("dxwapp/Mocktrading/index", INDEX);
        View decor = openSimulateTab();
        assertNotNull(AppHost.findText(decor, "100000.00"));
        assertNotNull(AppHost.findText(decor, "95000.00"));

        // 首页的“策略组管理”打开策略组
        AppHost.click((View) AppHost.findText(decor, "策略组管理").getParent());
        assertTrue(AppHost.launchNextStarted() instanceof SimulateStrategyActivity);

        // 页签条不随隐藏的标题栏消失：点“卖出”页签，卖出页显示它的“卖出”按钮
        AppHost.click((View) AppHost.findText(decor, "卖出").getParent().getParent());
        // Two copies of 卖出 are expected once the sell page is built: the tab label and the page's
        // button.
        assertTrue(AppHost.waitUntil(() -> Collections.frequency(AppHost.texts(decor), "卖出") == 2, 5000));
    }

    /** 主屏 自选 → 模拟，等模拟首页显示出账户 */
    static View openSimulateTab() {
        Activity main = AppHost.launch(MainActivity.class, new Intent(AppHost.app(), MainActivity.class));
        AppHost.idle(400);
        AppHost.click(main.findViewById(R.id.tab_home_zixuan));
        AppHost.idle(500);
        AppHost.click(main.findViewById(R.id.tv_simulate));
        View decor = main.getWindow().getDecorView();
        assertTrue(AppHost.waitUntil(() -> AppHost.findText(decor, "模拟账户A") != null, 5000));
        return decor;
    }
}
