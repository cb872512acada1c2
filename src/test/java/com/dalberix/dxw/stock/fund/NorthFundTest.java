/*
 * Robolectric tests for the north-bound fund screens, covering the overview route and the filtered
 * stock-list route. Each test either registers a JSON answer on the stub server or, in the failure
 * case, registers none. It then opens a route with empty parameters and polls the decor view for
 * the expected text. setUp starts the server and marks the agreement as accepted, and tearDown
 * stops it; unlike the sibling tests, the activity stack is not cleared here.
 */
package com.dalberix.dxw.stock.fund;

import android.app.Activity;
import android.view.View;

import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** 北向资金（/beixiang/all）：请求 dxwapp/beixiang/index，显示提示、日期和教学；服务器说要订阅时列表换成订阅框。 */
@RunWith(RobolectricTestRunner.class)
public class NorthFundTest {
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
    public void overviewShowsTipsDateAndTeaching() {
        // The day field comes in compact eight-digit form, and the assertions below look for it in
        // dashed form, so the screen is expected to reformat the value rather than echo it.
        server.answer("dxwapp/beixiang/index", "{\"code\":10000,\"msg\":\"\",\"data\":{\"tips\":\"北向资金今日净流入\","
                + "\"gegu_tips\":\"个股列表说明\",\"day\":\"20240510\",\"min_day\":\"20240102\",\"max_day\":\"20240510\","
                + "\"teaching\":{\"date\":\"05-10\",\"text\":\"北向教学内容\"}}}");
        Activity page = AppHost.openRoute("/beixiang/all", new HashMap<>());
        View decor = page.getWindow().getDecorView();
        assertTrue(AppHost.waitUntil(() -> AppHost.findText(decor, "北向资金今日净流入") != null, 5000));
        // This looks up the reformatted day, not the raw field.
        assertNotNull(AppHost.findText(decor, "2024-05-10"));
        assertNotNull(AppHost.findText(decor, "北向教学内容"));
    }

    @Test
    public void notSubscribedShowsTheSubscribeBoxInsteadOfTheList() {
        // This response carries a subscribe object and no teaching block, and the test expects the
        // subscribe text and its price to be rendered.
        server.answer("dxwapp/beixiang/index", "{\"code\":10000,\"msg\":\"\",\"data\":{\"tips\":\"北向资金今日净流入\","
                + "\"day\":\"20240510\",\"min_day\":\"20240102\",\"max_day\":\"20240510\","
                + "\"subscribe\":{\"id\":\"p1\",\"text\":\"订阅后查看个股净买入\",\"price\":\"99\"}}}");
        Activity page = AppHost.openRoute("/beixiang/all", new HashMap<>());
        View decor = page.getWindow().getDecorView();
        assertTrue(AppHost.waitUntil(() -> AppHost.findText(decor, "订阅后查看个股净买入") != null, 5000));
        // The price string from the subscribe object is matched on its own.
        assertNotNull(AppHost.findText(decor, "99"));
    }

    @Test
    public void failedRequestShowsTheError() {
        // No answer is registered, so the index request gets the 404 that the toast assertion
        // below expects.
        Activity page = AppHost.openRoute("/beixiang/all", new HashMap<>());
        // The test waits for the request to go out first, so the toast wait below measures only
        // the handling of the response.
        assertTrue(AppHost.waitUntil(() -> server.requestTo("dxwapp/beixiang/index") != null, 5000));
        assertTrue(AppHost.waitUntil(() -> "请求失败 404".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // After the failure, the tips text must not be shown.
        assertNull(AppHost.findText(page.getWindow().getDecorView(), "北向资金今日净流入"));
    }

    @Test
    public void filterResultShowsTheDayAndThePickedStocks() {
        // The filter answer has a count string, two header columns, one multi flag per column, and
        // rows as arrays of cells whose first cell also carries the stock code.
        server.answer("dxwapp/beixiang/searchList", "{\"code\":10000,\"msg\":\"\",\"data\":{\"count\":\"2\",\"day\":\"20240510\","
                + "\"day_list\":[\"20240510\",\"20240509\"],\"stock_list\":{\"head_info\":[{\"text\":\"名称\"},{\"text\":\"净买入\"}],"
                + "\"multi\":[\"1\",\"1\"],\"list\":[[{\"text\":\"贵州茅台\",\"code\":\"600519\"},{\"text\":\"3.2亿\"}],"
                + "[{\"text\":\"招商银行\",\"code\":\"600036\"},{\"text\":\"1.1亿\"}]]}}}");
        Activity page = AppHost.openRoute("/beixiang/tese_list", new HashMap<>());
        View decor = page.getWindow().getDecorView();
        // Polling for a first-column cell confirms that the rows were rendered before the dashed
        // day is checked.
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(decor).contains("贵州茅台"), 5000));
        assertNotNull(AppHost.findText(decor, "2024-05-10"));
    }
}
