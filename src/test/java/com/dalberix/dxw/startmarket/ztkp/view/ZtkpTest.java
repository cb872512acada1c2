/*
 * Checks the limit-up watch page at route /kp/1 against one canned zhangting index answer. Each
 * test starts the mock server and the main activity. The test opens the route with the type
 * parameter set to zb and waits for the stock row. It then checks the reformatted date, a count
 * from the summary list and the type sent in the request.
 */
package com.dalberix.dxw.startmarket.ztkp.view;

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
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 涨停看盘（/kp/1）：带路由参数请求 lhbapp/zhangting/index，显示数据日期、统计和涨停股票。 */
@RunWith(RobolectricTestRunner.class)
public class ZtkpTest {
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
    public void limitUpWatchShowsTheLimitUpStocks() {
        server.answer("lhbapp/zhangting/index", "{\"code\":10000,\"msg\":\"\",\"data\":{\"date\":\"20240517\","
                + "\"date_list\":[\"20240517\",\"20240516\"],\"sum_list\":[{\"t\":\"涨停\",\"n1\":\"52\"}],"
                + "\"tab_list\":[{\"t\":\"涨停\",\"type\":\"zt\",\"act\":\"1\"},{\"t\":\"炸板\",\"type\":\"zb\",\"act\":\"0\"}],"
                + "\"stock_list\":{\"head_info\":[{\"text\":\"名称\"},{\"text\":\"涨幅\"}],\"multi\":[\"1\",\"1\"],"
                + "\"list\":[[{\"text\":\"中信证券\",\"code\":\"600030\"},{\"text\":\"10.01%\"}]]}}}");
        Map<String, String> params = new HashMap<>();
        // The route asks for zb while the canned answer marks zt as the active tab. The last check
        // reads the request itself, so it tests what the page sends, not which tab the reply
        // highlights.
        params.put(ZtkpFragment.PARA_TYPE, "zb");
        Activity page = AppHost.openRoute("/kp/1", params);
        AppHost.idle(300);

        assertTrue(AppHost.waitUntil(() -> AppHost.texts(page.getWindow().getDecorView()).contains("中信证券"), 5000));
        List<String> texts = AppHost.texts(page.getWindow().getDecorView());
        assertTrue(texts.contains("2024-05-17"));
        // 52 comes from the n1 field of the only summary entry.
        assertTrue(texts.contains("52"));
        assertEquals("zb", server.requestTo("lhbapp/zhangting/index").getRequestUrl().queryParameter("type"));
    }
}
