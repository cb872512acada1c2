/*
 * Opens the real-time ranking route against a canned funds answer and checks that the day's stock
 * row, its net-buy value and the formatted day show on screen.
 */
package com.dalberix.dxw.lhb.realtimelhb;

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
import java.util.List;

import static org.junit.Assert.assertTrue;

/** 实时龙虎榜（/sslhb）：请求 dxwapp/lhb/funds，显示筛选标签、日期和主力净买的股票。 */
@RunWith(RobolectricTestRunner.class)
public class RealTimeLhbTest {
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
    public void realTimeListShowsTheStocksOfTheDay() {
        // The first filter option is marked current. The stock list has two header texts and one
        // row of two cells, so the row's name and value are both expected as texts.
        server.answer("dxwapp/lhb/funds", "{\"code\":10000,\"msg\":\"\",\"data\":{\"day\":\"20240517\",\"min_day\":\"20240101\","
                + "\"max_day\":\"20240517\",\"filter_type\":[{\"t\":\"全部\",\"v\":\"1\",\"current\":1},{\"t\":\"机构\",\"v\":\"2\",\"current\":0}],"
                + "\"stock_list\":{\"head_info\":[{\"text\":\"名称\"},{\"text\":\"主力净买\"}],\"multi\":[\"1\",\"1\"],"
                + "\"list\":[[{\"text\":\"工业富联\",\"code\":\"601138\"},{\"text\":\"5.6亿\"}]]}}}");
        Activity page = AppHost.openRoute("/sslhb", new HashMap<>());
        // Lets pending main-thread work run first; the wait below still allows up to five seconds
        // for the row.
        AppHost.idle(300);

        assertTrue(AppHost.waitUntil(() -> AppHost.texts(page.getWindow().getDecorView()).contains("工业富联"), 5000));
        List<String> texts = AppHost.texts(page.getWindow().getDecorView());
        assertTrue(texts.contains("5.6亿"));
        // The answer's compact day string must appear in dash-separated year-month-day form, so
        // the screen reformats it rather than copying it.
        assertTrue(texts.contains("2024-05-17"));
    }
}
