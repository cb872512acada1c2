/*
 * Covers two sales-department screens, each opened by route with xiwei_id 100 against canned
 * answers. The detail test checks the name, feature values and trade rows, then waits for the
 * chart request that the first row's selection sets off. The history test serves one row, swaps
 * the answer for an empty list, refreshes and waits for the old row to disappear.
 */
package com.dalberix.dxw.lhb.salesdepartdetails;

import android.app.Activity;
import android.content.Intent;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.xlistview.XListView;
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

/** 营业部详情（/lhb/sector）：按 xiwei_id 请求 lhbapp/yyb/info 和 historyinfo，显示营业部名、操作记录和营业部特征。 */
@RunWith(RobolectricTestRunner.class)
public class SalesDepartDetailTest {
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
    public void departmentShowsItsTradesAndFeatures() {
        // The info answer supplies the department name and a feature list with one name/value
        // pair. The value 62% is what the test looks for.
        server.answer("lhbapp/yyb/info", "{\"code\":10000,\"msg\":\"\",\"data\":{\"xiwei_id\":\"100\",\"xiwei\":\"华泰证券深圳益田路\","
                + "\"subscribed\":0,\"yybInfo\":{\"title\":\"营业部特征\",\"list\":[{\"name\":\"胜率\",\"value\":\"62%\"}],\"tags\":[\"游资\"]}}}");
        // The history row's first cell carries a param with code and date; the selected first row
        // hands these to the chart area.
        server.answer("lhbapp/yyb/historyinfo", "{\"code\":10000,\"msg\":\"\",\"data\":{\"head_info\":[{\"text\":\"名称\"},{\"text\":\"净买入\"}],"
                + "\"multi\":[\"1\",\"1\"],\"chart_url\":\"k\",\"list\":[[{\"text\":\"中芯国际\",\"code\":\"688981\","
                + "\"param\":{\"code\":\"688981\",\"date\":\"20240105\"}},{\"text\":\"1.2亿\"}]]}}");
        Map<String, String> params = new HashMap<>();
        params.put("xiwei_id", "100");
        Activity page = AppHost.openRoute("/lhb/sector", params);
        AppHost.idle(300);

        assertTrue(AppHost.waitUntil(() -> AppHost.texts(page.getWindow().getDecorView()).contains("中芯国际"), 5000));
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(page.getWindow().getDecorView()).contains("华泰证券深圳益田路"), 5000));
        List<String> texts = AppHost.texts(page.getWindow().getDecorView());
        assertTrue(texts.contains("62%"));
        // The info request must carry the route's xiwei_id as a query parameter, which shows that
        // route params reach the request.
        assertEquals("100", server.requestTo("lhbapp/yyb/info").getRequestUrl().queryParameter("xiwei_id"));
        // 操作记录的第一行选中后，上方图表区载入该股的 K 线
        assertTrue(AppHost.waitUntil(() -> server.requestTo("hangqing/stock/kline") != null, 5000));
    }

    /** 操作历史（/lhb/yybxqy/yybczls）：刷新后没有记录时，原来的行不再留在列表上（点它会取空列表而崩溃）。 */
    @Test
    public void anEmptyRefreshClearsTheTradeHistory() {
        String history = "lhbapp/yyb/history";
        // One row whose data cells hold the stock name and an amount, plus a para with the stock
        // code.
        server.answer(history, "{\"code\":10000,\"msg\":\"\",\"data\":{\"xiwei\":\"华泰证券深圳益田路\",\"headList\":[],"
                + "\"list\":[{\"ratio\":\"1:1\",\"para\":{\"code\":\"688981\"},\"data\":[{\"v1\":\"中芯国际\"},{\"v1\":\"1.2亿\"}]}]}}");
        Map<String, String> params = new HashMap<>();
        params.put("xiwei_id", "100");
        Activity page = AppHost.openRoute("/lhb/yybxqy/yybczls", params);
        AppHost.idle(300);
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(page.getWindow().getDecorView()).contains("中芯国际"), 5000));

        // Registering the same path again replaces the answer, so the refresh receives an empty
        // list.
        server.answer(history, "{\"code\":10000,\"msg\":\"\",\"data\":{\"xiwei\":\"华泰证券深圳益田路\",\"headList\":[],\"list\":[]}}");
        ((XListView) page.findViewById(R.id.lv_opera_his)).autoRefresh();
        // Waiting for exactly two history requests makes sure the empty answer was served before
        // the absence check. The row's absence is only meaningful after that refresh.
        assertTrue(AppHost.waitUntil(() -> server.countTo(history) == 2, 5000));
        assertTrue(AppHost.waitUntil(() -> !AppHost.texts(page.getWindow().getDecorView()).contains("中芯国际"), 5000));
    }
}
