/*
 * Robolectric tests for two paid alert screens. After signing in and clearing the stack, one test
 * opens the VIP route, checks that the offer text is shown and clicks buy. It then expects a
 * payment-detail request carrying the subscribe id from the answer. The other test opens the
 * market-watch route with a code and a name and checks that its coupon banner is rendered.
 */
package com.dalberix.dxw.stock.warn;

import android.app.Activity;
import android.view.View;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.manage.ActivityStackManager;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import static org.junit.Assert.assertTrue;

/** 盯盘宝 VIP（作业 42）：路由 /dpbvip 显示价格和功能，点“开通”为服务器给的订阅项请求支付详情。 */
@RunWith(RobolectricTestRunner.class)
public class DingpanVipTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer().start();
        AppHost.agreedBefore();
        AppHost.signIn();
        ActivityStackManager.getInstance().clearActivities();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void vipPageShowsTheOfferAndStartsPayingForIt() {
        // The subscribe id pay-77 is the value that the payment request has to carry.
        server.answer("dxwapp/warning/subscribe", "{\"code\":10000,\"msg\":\"\",\"data\":{\"price\":\"98\",\"unit\":\"元/月\","
                + "\"desc\":\"主力异动实时提醒\",\"list_title\":\"VIP 功能\",\"list\":[{\"point_color\":\"#F23031\",\"title\":\"主力大单\",\"desc\":\"大单买入即提醒\"}],"
                + "\"subscribe\":{\"id\":\"pay-77\"}}}");
        Activity vip = AppHost.openRoute("/dpbvip", new HashMap<>());
        View root = vip.getWindow().getDecorView();
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(root).contains("主力异动实时提醒"), 5000));
        assertTrue(AppHost.texts(root).contains("主力大单"));

        AppHost.click(vip.findViewById(R.id.tv_buy));
        assertTrue(AppHost.waitUntil(() -> server.requestTo("app/pay/detail") != null, 5000));
        // The subscribe id travels in the request path.
        assertTrue(server.requestTo("app/pay/detail").getPath().contains("pay-77"));
    }

    @Test
    public void stareMarketToolShowsItsCouponBanner() {
        // The coupon answer of type 1 carries a title, a right-hand action text and two offer
        // lines.
        server.answer("dxwapp/zixuan/newDingPanList", "{\"code\":10000,\"msg\":\"\",\"data\":{\"coupon\":{\"type\":\"1\","
                + "\"title\":\"盯盘宝优惠券\",\"right_text\":\"立即领取\",\"list\":[\"满100减20\",\"满200减50\"]}}}");
        // This route takes both code and name, so the map is built up entry by entry instead of
        // from a singleton map.
        HashMap<String, String> params = new HashMap<>();
        params.put("code", "600519");
        params.put("name", "贵州茅台");
        Activity page = AppHost.openRoute("/stock/yidong", params);
        View root = page.getWindow().getDecorView();
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(root).contains("盯盘宝优惠券"), 5000));
        assertTrue(AppHost.texts(root).contains("立即领取"));
    }
}
