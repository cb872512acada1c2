/*
 * Opens the ETF tab inside a launched MainActivity and checks it against canned replies.
 * openEtfTab asks ActivitySwitchCenter for the /etf/list tag and hands the resulting started
 * intent to main, so the list renders in main's window. One test checks the first page request and
 * the listed name. The other checks that a failed reply's msg reaches a toast.
 */
package com.dalberix.dxw.fund.ui;

import android.app.Activity;
import android.content.Intent;

import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.main.MainActivity;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertTrue;

/** 看盘 tab 的“ETF”（/etf/list）：按页请求 ETF 列表并列出；服务器回答失败时告诉用户。 */
@RunWith(RobolectricTestRunner.class)
public class EtfListTest {
    private ApiServer server;
    private Activity main;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer().start();
        AppHost.agreedBefore();
        // Main is launched in setUp because openEtfTab delivers the tab switch to this instance,
        // and both tests read its window.
        main = AppHost.launch(MainActivity.class, new Intent(AppHost.app(), MainActivity.class));
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private void openEtfTab() {
        // The null argument passes no extra params with the tab tag.
        ActivitySwitchCenter.switchAllActivityByTag("/etf/list", null);
        AppHost.deliverNextStartedTo(main);
    }

    @Test
    public void theEtfsTheServerSendsAreListed() {
        // head_info gives two column headings. list holds one row, whose first cell carries the
        // ETF's name and code.
        server.answer("dxwapp/funds/etf", "{\"code\":10000,\"msg\":\"\",\"data\":{\"list\":{\"multi\":[\"1\",\"1\"],"
                + "\"head_info\":[{\"text\":\"名称\"},{\"text\":\"涨幅\"}],\"list\":[[{\"text\":\"沪深300ETF\",\"code\":\"sh510300\"},"
                + "{\"text\":\"1.2%\"}]]}}}");
        openEtfTab();
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(main.getWindow().getDecorView()).contains("沪深300ETF"), 5000));
        // The first request must ask for page=1.
        assertTrue(server.requestTo("dxwapp/funds/etf").getPath().contains("page=1"));
    }

    /** 服务器回答失败（code 不是 10000）时，列表不变，页面把服务器的说明告诉用户。 */
    @Test
    public void aFailedAnswerShowsTheServersMessage() {
        server.answer("dxwapp/funds/etf", "{\"code\":20001,\"msg\":\"ETF 数据维护中\"}");
        // 旁边的“转债”页同时加载；它也回答，免得它的失败提示盖过这里的
        server.answer("dxwapp/bond/index", "{\"code\":10000,\"msg\":\"\",\"data\":{\"list\":{}}}");
        openEtfTab();
        // The poll passes once the latest toast text equals the msg of the failed ETF reply.
        assertTrue(AppHost.waitUntil(() -> "ETF 数据维护中".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 5000));
    }
}
