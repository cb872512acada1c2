/*
 * Opens a stock's listing-detail route with code 600519 and checks the records, the disclaimer and
 * the holdings entry. Signing in in setUp comes before launching main. openStock registers the
 * detail answer with the given subscription flag before opening the page, so the page reads the
 * intended flag. The entry starts the holdings list when the flag is "1" and shows a subscribe
 * dialog when it is "0". A further test refreshes a page that has no records and checks that a
 * second request goes out.
 */
package com.dalberix.dxw.lhb.stockonrank;

import android.app.Activity;
import android.content.Intent;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.xlistview.XListView;
import com.dalberix.dxw.lhb.zlcc.ListZlccActivity;
import com.dalberix.dxw.main.MainActivity;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * 个股上榜详情（/lhb/gpxqy）：请求 lhbapp/stock/detail，显示股票和上榜记录；“主力持仓”入口只在服务器说已订阅时打开持仓列表，
 * 未订阅时弹出订阅提示。
 */
@RunWith(RobolectricTestRunner.class)
public class StockOnRankTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer().start();
        AppHost.agreedBefore();
        AppHost.signIn();
        AppHost.launch(MainActivity.class, new Intent(AppHost.app(), MainActivity.class));
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * Returns only after a record's header description has rendered, so callers can tap the entry
     * right away. is_show_zlcc is "1" in both cases, and only is_subscribe_zlcc changes.
     */
    private Activity openStock(String subscribed) {
        server.answer("lhbapp/stock/detail", "{\"code\":10000,\"msg\":\"\",\"data\":{\"page\":1,"
                + "\"stockInfo\":{\"name\":\"贵州茅台\",\"code\":\"600519\"},\"is_show_zlcc\":\"1\","
                + "\"subscribe_zlcc\":{\"is_subscribe_zlcc\":\"" + subscribed + "\",\"subscribe_tips\":{\"desc\":\"订阅后查看主力持仓\",\"subscribe_desc\":\"立即订阅\"}},"
                + "\"list\":[{\"headerInfo\":{\"date\":\"20240517\",\"desc\":\"日涨幅偏离值达7%\",\"descColor\":\"#333333\"},"
                + "\"stockInfo\":{\"tradeInfo\":[{\"name\":\"买入\",\"value\":\"3.40亿\",\"color\":\"#e93030\"}],\"sectorInfo\":[]}}]}}");
        Map<String, String> params = new HashMap<>();
        params.put("code", "600519");
        Activity page = AppHost.openRoute("/lhb/gpxqy", params);
        AppHost.idle(300);
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(page.getWindow().getDecorView()).contains("日涨幅偏离值达7%"), 5000));
        return page;
    }

    @Test
    public void stockOnTheListShowsItsRecordsAndOpensMainForceHoldings() {
        Activity page = openStock("1");
        assertTrue(AppHost.texts(page.getWindow().getDecorView()).contains("贵州茅台"));
        // 上榜记录下面一行是数据免责声明
        assertTrue(AppHost.texts(page.getWindow().getDecorView()).contains(page.getString(R.string.disclaimer_data)));
        // The code from the route params must reach the detail request's query.
        assertEquals("600519", server.requestTo("lhbapp/stock/detail").getRequestUrl().queryParameter("code"));

        AppHost.click(page.findViewById(R.id.layout_entry_zlcc));
        // Robolectric's shadow application records started intents without running them. The next
        // one must target the holdings list and carry the stock code as its extra.
        Intent next = Shadows.shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(ListZlccActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("600519", next.getStringExtra(ListZlccActivity.STOCK_ZLCC_CODE));
    }

    @Test
    public void mainForceHoldingsStayLockedWhenNotSubscribed() {
        Activity page = openStock("0");

        AppHost.click(page.findViewById(R.id.layout_entry_zlcc));
        // A null next intent means the tap started no activity at all.
        assertNull(Shadows.shadowOf(AppHost.app()).getNextStartedActivity());
        assertTrue(AppHost.latestDialog().isShowing());
        // The dialog shows the subscribe_desc text taken from the answer's subscribe tips.
        assertTrue(AppHost.texts(AppHost.latestDialog().getWindow().getDecorView()).contains("立即订阅"));
    }

    /** 还没有上榜记录时下拉刷新：重新请求，页面不崩溃。 */
    @Test
    public void pullingToRefreshBeforeAnyRecordReloads() {
        // This answer has an empty list and no subscription block, so the page's first load yields
        // no record.
        server.answer("lhbapp/stock/detail", "{\"code\":10000,\"msg\":\"\",\"data\":{\"page\":1,"
                + "\"stockInfo\":{\"name\":\"贵州茅台\",\"code\":\"600519\"},\"list\":[]}}");
        Map<String, String> params = new HashMap<>();
        params.put("code", "600519");
        Activity page = AppHost.openRoute("/lhb/gpxqy", params);
        // The first request is awaited and then idled past, so the refresh really starts from a
        // page that has handled an empty answer.
        assertTrue(AppHost.waitUntil(() -> server.countTo("lhbapp/stock/detail") == 1, 5000));
        AppHost.idle(300);

        ((XListView) page.findViewById(R.id.xlist_ranking)).autoRefresh();
        // A second detail request shows the refresh reloads. Reaching it without an exception is
        // the crash check.
        assertTrue(AppHost.waitUntil(() -> server.countTo("lhbapp/stock/detail") == 2, 5000));
    }
}
