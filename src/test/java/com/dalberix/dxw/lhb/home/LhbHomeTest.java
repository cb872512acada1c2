/*
 * Checks the lhb home reached from the main screen's daban tab in four cases: normal rendering, a
 * failed response, tapping a stock row, and tapping a sort label that has no order value. setUp
 * launches MainActivity and keeps it in main. Each test registers the reply for dxwapp/lhb/index
 * and then clicks the tab itself, since the tab requests that path when shown. Assertions read the
 * view tree's texts, the latest toast, the next started activity and the requests the mock server
 * recorded.
 */
package com.dalberix.dxw.lhb.home;

import android.app.Activity;
import android.content.Intent;

import com.dalberix.dxw.R;
import com.dalberix.dxw.lhb.stockonrank.StockOnRankActivity;
import com.dalberix.dxw.main.MainActivity;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** 龙虎榜首页（底部 tab 3 “打板” → 龙虎榜）：请求 dxwapp/lhb/index，显示日期、上榜统计、入口和上榜个股。 */
@RunWith(RobolectricTestRunner.class)
public class LhbHomeTest {
    private ApiServer server;
    private Activity main;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer().start();
        AppHost.agreedBefore();
        main = AppHost.launch(MainActivity.class, new Intent(AppHost.app(), MainActivity.class));
        // Gives the main screen time to settle before a test clicks a tab.
        AppHost.idle(500);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /** 上榜个股：一行东方财富（代码只在行里）。 */
    private static final String STOCK_LIST = "{\"code\":10000,\"msg\":\"\",\"data\":{\"title\":\"上榜个股\",\"titleValue\":\"58只\","
            + "\"pcdate\":\"20240517\",\"min_day\":\"20240102\",\"max_day\":\"20240517\","
            + "\"centerTab\":[{\"title\":\"实时龙虎榜\",\"target\":{\"type\":\"native\",\"url\":\"/sslhb\"}}],"
            + "\"filter_tab\":[{\"t\":\"全部\",\"v\":\"all\",\"current\":1},{\"t\":\"机构\",\"v\":\"jg\",\"current\":0}],"
            + "\"stock_list\":{\"head_info\":[{\"text\":\"名称\",\"sort_key\":\"name\"},{\"text\":\"涨幅\",\"sort_key\":\"zf\"}],"
            + "\"multi\":[\"1\",\"1\"],\"list\":[[{\"text\":\"东方财富\",\"code\":\"300059\"},{\"text\":\"+10.00%\"}]]}}}";

    @Test
    public void tabThreeShowsTheStocksOnTheList() {
        // Answered before the click because the tab requests the index as it opens.
        server.answer("dxwapp/lhb/index", STOCK_LIST);
        AppHost.click(main.findViewById(R.id.vg_tab_daban));

        assertTrue(AppHost.waitUntil(() -> AppHost.texts(main.getWindow().getDecorView()).contains("东方财富"), 5000));
        List<String> texts = AppHost.texts(main.getWindow().getDecorView());
        // The month-day text is expected to be derived from pcdate with the year dropped. 58只
        // comes from titleValue, and the tab title comes from centerTab.
        assertTrue(texts.contains("05-17"));
        assertTrue(texts.contains("58只"));
        assertTrue(texts.contains("实时龙虎榜"));
        assertTrue(texts.contains("+10.00%"));
    }

    @Test
    public void failedRequestShowsTheServerMessageAndNoList() {
        server.answer("dxwapp/lhb/index", "{\"code\":20001,\"msg\":\"龙虎榜数据更新中\",\"data\":{}}");
        AppHost.click(main.findViewById(R.id.vg_tab_daban));

        // The msg from the error response is expected to appear as the latest toast.
        assertTrue(AppHost.waitUntil(() -> "龙虎榜数据更新中".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // The header text 名称 appears only in stock_list, so its absence shows no table was built
        // from the failed response.
        assertFalse(AppHost.texts(main.getWindow().getDecorView()).contains("名称"));
    }

    @Test
    public void tappingAStockOpensItsListRecords() {
        server.answer("dxwapp/lhb/index", STOCK_LIST);
        AppHost.click(main.findViewById(R.id.vg_tab_daban));
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(main.getWindow().getDecorView()).contains("东方财富"), 5000));

        // Clicks the left container of the listed row. The detail request is then checked for the
        // code that the row data alone supplies.
        AppHost.click(main.findViewById(R.id.adapter_new_ch_layout_item_left_container));
        assertEquals(StockOnRankActivity.class, AppHost.launchNextStarted().getClass());
        assertTrue(AppHost.waitUntil(() -> server.requestTo("lhbapp/stock/detail") != null, 5000));
        assertEquals("300059", server.requestTo("lhbapp/stock/detail").getRequestUrl().queryParameter("code"));
    }

    /** 简洁样式的“净买入”排序标签：服务器没给 sort_val 时点它什么也不做 */
    @Test
    public void tappingASortLabelWithoutAnOrderDoesNothing() {
        // The net-buy header has sort_key and sort but no sort_val, which is the case under test.
        server.answer("dxwapp/lhb/index", "{\"code\":10000,\"msg\":\"\",\"data\":{\"title\":\"上榜个股\",\"titleValue\":\"58只\","
                + "\"pcdate\":\"20240517\",\"min_day\":\"20240102\",\"max_day\":\"20240517\",\"show_type\":\"2\","
                + "\"centerTab\":[],\"filter_tab\":[{\"t\":\"全部\",\"v\":\"all\",\"current\":1}],"
                + "\"stock_list\":{\"head_info\":[{\"text\":\"名称\",\"sort_key\":\"name\"},{\"text\":\"净买入\",\"sort_key\":\"lhb_jmr\",\"sort\":\"1\"}],"
                + "\"multi\":[\"1\",\"1\"],\"list\":[[{\"text\":\"东方财富\",\"code\":\"300059\"},{\"text\":\"1.2亿\"}]]}}}");
        AppHost.click(main.findViewById(R.id.vg_tab_daban));
        // Both checks are needed: findViewById gives null until the header exists, and the label
        // may exist while still hidden.
        assertTrue(AppHost.waitUntil(() -> main.findViewById(R.id.tv_sort_jmr) != null && main.findViewById(R.id.tv_sort_jmr).isShown(), 5000));
        // Records the request count after the first load, so any request caused by the click would
        // raise it.
        int asked = server.countTo("dxwapp/lhb/index");

        AppHost.click(main.findViewById(R.id.tv_sort_jmr));
        AppHost.idle(300);
        assertEquals(asked, server.countTo("dxwapp/lhb/index"));
    }
}
