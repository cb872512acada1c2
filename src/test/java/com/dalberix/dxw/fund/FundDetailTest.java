/*
 * Tests the fund detail header and the fund-holding toggle on the stock detail shareholder tab,
 * starting an ApiServer per test. The first test opens the fund route with an id, then checks that
 * the request carries the id and that the header shows the name, net value and return. The second
 * test opens stock detail, switches to the shareholder tab, replaces the shareholder reply with
 * one lacking totals, and taps the all-report check twice.
 */
package com.dalberix.dxw.fund;

import android.app.Activity;
import android.view.View;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.manage.ActivityStackManager;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * 基金详情（/jijin）：带着基金 id 请求 dxwapp/Funds/fundDetail，头部显示名称、净值和收益。
 * 个股详情的股东页签里的基金持股（dxwapp/gegu/gudongInfo 的 funds_holders）：勾选“全部报告”只重新请求合计部分。
 */
@RunWith(RobolectricTestRunner.class)
public class FundDetailTest {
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
    public void fundDetailShowsTheFundTheServerSends() {
        server.answer("dxwapp/Funds/fundDetail", "{\"code\":10000,\"msg\":\"\",\"data\":{\"info\":{\"title\":\"招商中证白酒\","
                + "\"name\":\"侯昊\",\"price\":\"1.2345\",\"price_desc\":\"单位净值\",\"profit\":\"+12.3%\",\"profit_desc\":\"近一年\","
                + "\"percent\":\"+0.5%\",\"color\":\"#ff0000\",\"profit_color\":\"#ff0000\"},\"tabs\":[{\"t\":\"持仓\",\"v\":\"0\",\"current\":1}]}}");
        Map<String, String> params = new HashMap<>();
        params.put("id", "161725");
        Activity page = AppHost.openRoute("/jijin", params);
        View decor = page.getWindow().getDecorView();
        assertTrue(AppHost.waitUntil(() -> AppHost.findText(decor, "招商中证白酒") != null, 5000));
        // The id route param must reach the request query as id=161725.
        assertTrue(server.requestTo("dxwapp/Funds/fundDetail").getPath().contains("id=161725"));
        assertNotNull(AppHost.findText(decor, "1.2345"));
        assertNotNull(AppHost.findText(decor, "+12.3%"));
    }

    /** 切换“全部报告”后服务器的答复没有合计：原来的图表和勾选留着，再点一次仍按它切换 */
    @Test
    public void allReportToggleStillWorksAfterAnAnswerWithoutTotals() {
        server.answer("app/stock/info", "{\"code\":10000,\"msg\":\"\",\"data\":{\"stock_info\":{\"code\":\"600519\",\"name\":\"贵州茅台\"}}}");
        // The first shareholder reply carries funds_total with is_all_report 0, so the check
        // starts unticked.
        server.answer("dxwapp/gegu/gudongInfo", "{\"code\":10000,\"msg\":\"\",\"data\":{\"funds_holders\":{\"rank\":1,"
                + "\"data\":{\"title\":\"基金持股\",\"funds_total\":{\"is_all_report\":0}}}}}");
        ActivityStackManager.getInstance().clearActivities();
        // The stock detail is reached by starting it through ActivitySwitchCenter and then
        // launching the recorded intent, rather than through openRoute.
        ActivitySwitchCenter.switchToStockDetail("600519");
        Activity detail = AppHost.launchNextStarted();
        assertTrue(AppHost.waitUntil(() -> AppHost.findText(detail.getWindow().getDecorView(), "贵州茅台") != null, 5000));
        AppHost.click(detail.findViewById(R.id.text_gudong));
        assertTrue(AppHost.waitUntil(() -> AppHost.findText(detail.getWindow().getDecorView(), "基金持股") != null, 5000));

        // This reply has funds_holders data but no funds_total, which is the case the toggle has
        // to survive.
        server.answer("dxwapp/gegu/gudongInfo", "{\"code\":10000,\"msg\":\"\",\"data\":{\"funds_holders\":{\"data\":{}}}}");
        View check = detail.findViewById(R.id.iv_check);
        AppHost.click(check);
        // data_type=1 marks the request for the totals part only, and exactly one such request
        // must follow the first tap.
        assertTrue(AppHost.waitUntil(() -> server.requests().stream().filter(r -> r.getPath().contains("data_type=1")).count() == 1, 5000));
        // Lets the reply without totals be applied before the second tap.
        AppHost.idle(100);
        AppHost.click(check);
        // Both data_type=1 requests must carry is_all_report=1. The second tap therefore toggled
        // from the kept unticked state, not from a ticked state the empty answer never confirmed.
        assertTrue(AppHost.waitUntil(() -> server.requests().stream()
                .filter(r -> r.getPath().contains("data_type=1") && r.getPath().contains("is_all_report=1")).count() == 2, 5000));
    }
}
