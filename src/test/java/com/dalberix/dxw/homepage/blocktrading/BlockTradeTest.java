/*
 * Opens the block-trade route against the stub server and checks what its list shows from
 * lhbapp/stock/blocktrade replies. Each test registers the reply before opening the route, because
 * the page requests on open. The three tests cover a full row with style and para, a row without
 * style, and a reply without data that is followed by a pull-to-refresh bringing a full reply.
 */
package com.dalberix.dxw.homepage.blocktrading;

import android.app.Activity;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.xlistview.XListView;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import static org.junit.Assert.assertTrue;

/** 大宗交易（/lhb/dzjy）：页面请求 lhbapp/stock/blocktrade，标题、日期和每一行显示服务器给的内容。 */
@RunWith(RobolectricTestRunner.class)
public class BlockTradeTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer().start();
        AppHost.agreedBefore();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void blockTradeListShowsTheServersRows() {
        // headList gives the column titles; each row in list has ratio, per-column style, para and
        // data cells, where v1 is the text shown.
        server.answer("lhbapp/stock/blocktrade", "{\"code\":10000,\"msg\":\"\",\"data\":{\"title\":\"大宗交易\",\"date\":\"2024-05-10\","
                + "\"headList\":[{\"title\":\"名称\"},{\"title\":\"成交价\"}],"
                + "\"list\":[{\"ratio\":\"1:1\",\"style\":[{},{}],\"para\":{\"code\":\"600519\"},\"data\":[{\"v1\":\"贵州茅台\",\"v2\":\"600519\"},{\"v1\":\"1688.00\"}]}]}}");
        Activity page = AppHost.openRoute("/lhb/dzjy", new HashMap<>());
        // The idle lets the page start its request; the waits then check the request first and the
        // rendered name second.
        AppHost.idle(500);
        assertTrue(AppHost.waitUntil(() -> server.requestTo("lhbapp/stock/blocktrade") != null, 5000));
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(page.getWindow().getDecorView()).contains("贵州茅台"), 5000));
        // The date comes from the same reply as the name, so once the name is shown no extra wait
        // is needed.
        assertTrue(AppHost.texts(page.getWindow().getDecorView()).contains("2024-05-10"));
    }

    /** 行里没有 style（列样式）时仍显示该行的内容。 */
    @Test
    public void rowsWithoutAStyleShowTheirValues() {
        // Same reply without style and para: the row must still render both cell values.
        server.answer("lhbapp/stock/blocktrade", "{\"code\":10000,\"msg\":\"\",\"data\":{\"title\":\"大宗交易\",\"date\":\"2024-05-10\","
                + "\"headList\":[{\"title\":\"名称\"},{\"title\":\"成交价\"}],"
                + "\"list\":[{\"ratio\":\"1:1\",\"data\":[{\"v1\":\"贵州茅台\"},{\"v1\":\"1688.00\"}]}]}}");
        Activity page = AppHost.openRoute("/lhb/dzjy", new HashMap<>());
        AppHost.idle(500);
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(page.getWindow().getDecorView()).contains("1688.00"), 5000));
        assertTrue(AppHost.texts(page.getWindow().getDecorView()).contains("贵州茅台"));
    }

    @Test
    public void anAnswerWithoutDataLeavesThePageWorking() {
        // A successful code with no data key; the page must stay usable for the refresh that
        // follows.
        server.answer("lhbapp/stock/blocktrade", "{\"code\":10000,\"msg\":\"\"}");
        Activity page = AppHost.openRoute("/lhb/dzjy", new HashMap<>());
        AppHost.idle(500);
        assertTrue(AppHost.waitUntil(() -> server.requestTo("lhbapp/stock/blocktrade") != null, 5000));
        // Lets the empty reply be handled before the stub's reply is swapped.
        AppHost.idle(300);

        // Registered before autoRefresh so the refresh request gets the full reply; seeing the
        // name proves the page still loads after the empty one.
        server.answer("lhbapp/stock/blocktrade", "{\"code\":10000,\"msg\":\"\",\"data\":{\"title\":\"大宗交易\",\"date\":\"2024-05-10\","
                + "\"headList\":[{\"title\":\"名称\"},{\"title\":\"成交价\"}],"
                + "\"list\":[{\"ratio\":\"1:1\",\"style\":[{},{}],\"para\":{\"code\":\"600519\"},\"data\":[{\"v1\":\"贵州茅台\",\"v2\":\"600519\"},{\"v1\":\"1688.00\"}]}]}}");
        ((XListView) page.findViewById(R.id.xlist_block_trade)).autoRefresh();
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(page.getWindow().getDecorView()).contains("贵州茅台"), 5000));
    }
}
