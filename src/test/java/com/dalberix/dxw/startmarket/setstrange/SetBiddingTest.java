/*
 * Checks the call-auction page at route /kp/2 against one canned reply from the jihejingjia index
 * endpoint. Each test starts the mock server and the main activity without signing in. The single
 * test answers the endpoint, opens the route, waits for the stock row to render and then checks
 * the date header.
 */
package com.dalberix.dxw.startmarket.setstrange;

import android.app.Activity;
import android.content.Intent;

import com.dalberix.dxw.main.MainActivity;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import static org.junit.Assert.assertTrue;

/** 集合竞价（/kp/2）：请求 lhbapp/jihejingjia/index，显示竞价日期和竞价抢筹的股票。 */
@RunWith(RobolectricTestRunner.class)
public class SetBiddingTest {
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
    public void callAuctionShowsTheBiddingStocks() {
        server.answer("lhbapp/jihejingjia/index", "{\"code\":10000,\"msg\":\"\",\"data\":{\"day\":\"20240517\","
                + "\"min_day\":\"20240101\",\"max_day\":\"20240517\",\"tab_list\":[{\"t\":\"竞价抢筹\",\"type\":\"1\",\"act\":1}],"
                + "\"stock_list\":{\"head_info\":[{\"text\":\"名称\"},{\"text\":\"竞价涨幅\"}],\"multi\":[\"1\",\"1\"],"
                + "\"list\":[[{\"text\":\"宁德时代\",\"code\":\"300750\"},{\"text\":\"5.20%\"}]]}}}");
        Activity page = AppHost.openRoute("/kp/2", new HashMap<>());
        AppHost.idle(300);

        assertTrue(AppHost.waitUntil(() -> AppHost.texts(page.getWindow().getDecorView()).contains("宁德时代"), 5000));
        // The server sends the day as eight digits with no separators. The page must split it into
        // year, month and day joined by dashes, so this checks the reformatting and not a copied
        // string.
        assertTrue(AppHost.texts(page.getWindow().getDecorView()).contains("2024-05-17"));
    }
}
