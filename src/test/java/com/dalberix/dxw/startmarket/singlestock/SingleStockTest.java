/*
 * Exercises the 个股 sub-tab of the market-watch tab inside the running main activity rather than in
 * a separate page. setUp queues the gegu index answer, switches tabs by tag, hands the started
 * intent back to the same main activity and blocks until the picked stock is rendered. Both tests
 * therefore begin with the list already loaded. One test checks the stock and the filter label;
 * the other taps the filter and looks for a new request with it switched on.
 */
package com.dalberix.dxw.startmarket.singlestock;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.main.MainActivity;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** 看盘 tab 的“个股”（/kp/4）：列出服务器选出的个股；点一个筛选条件，按切换后的条件重新请求。 */
@RunWith(RobolectricTestRunner.class)
public class SingleStockTest {
    private ApiServer server;
    private Activity main;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer().start();
        AppHost.agreedBefore();
        main = AppHost.launch(MainActivity.class, new Intent(AppHost.app(), MainActivity.class));
        // The answer is queued before the tab switch because the switch is what sends the first
        // request.
        server.answer("dxwapp/gegu/index", "{\"code\":10000,\"msg\":\"\",\"data\":{\"day\":\"20240105\",\"min_day\":\"20230105\",\"max_day\":\"20240105\","
                + "\"filter_type\":[{\"t\":\"强势股\",\"v\":\"qs\",\"current\":1}],"
                + "\"filters\":[{\"t\":\"剔除ST\",\"key\":\"no_st\",\"current\":0,\"t_attr_color\":\"#999999\"}],"
                + "\"stock_list\":{\"multi\":[\"1\",\"1\"],\"head_info\":[{\"text\":\"名称\"},{\"text\":\"涨幅\"}],"
                + "\"list\":[[{\"text\":\"中国船舶\",\"code\":\"sh600150\"},{\"text\":\"10.0%\"}]]}}}");
        ActivitySwitchCenter.switchAllActivityByTag("/kp/4", null);
        // The tag switch records an activity start; delivering that intent to the existing main
        // activity keeps the tab change inside it.
        AppHost.deliverNextStartedTo(main);
        assertTrue(AppHost.waitUntil(() -> AppHost.findText(main.getWindow().getDecorView(), "中国船舶") != null, 5000));
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }


    @Test
    public void theStocksTheServerPicksAreListed() {
        assertTrue(AppHost.texts(main.getWindow().getDecorView()).contains("中国船舶"));
        assertTrue(AppHost.findText(main.getWindow().getDecorView(), "剔除ST") != null);
    }

    @Test
    public void tappingAFilterAsksAgainWithItSwitchedOn() {
        assertTrue(server.requestTo("dxwapp/gegu/index") != null);
        // Counting requests before the tap lets the later check skip them, so only requests sent
        // after the tap can satisfy it.
        int before = server.requests().size();
        View filter = AppHost.findText(main.getWindow().getDecorView(), "剔除ST");
        // The label's text view may not hold the click listener itself, so the loop climbs parents
        // until it reaches the view that does.
        while (!filter.hasOnClickListeners()) {
            filter = (View) filter.getParent();
        }
        AppHost.click(filter);
        // The filter arrived with current 0, so tapping it must send no_st=1 to the same endpoint.
        assertTrue(AppHost.waitUntil(() -> server.requests().stream().skip(before)
                .anyMatch(r -> r.getPath().startsWith("/dxwapp/gegu/index") && r.getPath().contains("no_st=1")), 5000));
    }
}
