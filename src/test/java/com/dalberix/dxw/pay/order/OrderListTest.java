/*
 * Checks the my-orders route with a local ApiServer serving orderlist, cancelOrder, orderCreate
 * and payinfo answers. openOrders registers one unpaid order and waits until its name renders; the
 * tests then drive a cancel through its confirm dialog, or a payment through the wxpay gateway.
 * Each action is judged by the requests it causes, with the recorded list cleared first so an
 * orderlist request seen afterwards has to be a reload.
 */
package com.dalberix.dxw.pay.order;

import android.app.Activity;
import android.app.Dialog;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.manage.ActivityStackManager;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;
import com.dalberix.dxw.uc.view.ForgetPwdActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** 我的订单（/wd/wddd）：订单来自 user/order/orderlist；取消要先确认，服务器同意后列表重新加载，拒绝时显示原因。 */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        ActivityStackManager.getInstance().clearActivities();
        server = new ApiServer().start();
        AppHost.agreedBefore();
        AppHost.signIn();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private Activity openOrders() {
        // Status 0 is expected to read 待支付, and order_tips becomes the text of the cancel confirm
        // dialog.
        server.answer("user/order/orderlist", "{\"code\":10000,\"msg\":\"\",\"data\":{\"title\":\"我的订单\",\"tab_list\":[{\"t\":\"全部\",\"v\":\"0\",\"current\":1}],"
                + "\"list\":[{\"order_id\":\"A1\",\"name\":\"龙头战法\",\"status\":0,\"info_list\":[{\"t\":\"订单号\",\"v\":\"A1\"}],\"order_tips\":\"确定取消这笔订单？\"}]}}");
        Activity page = AppHost.openRoute("/wd/wddd", new HashMap<>());
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(page.getWindow().getDecorView()).contains("龙头战法"), 5000));
        return page;
    }

    @Test
    public void ordersShowAndACancelledOrderReloadsTheList() {
        Activity page = openOrders();
        assertTrue(AppHost.texts(page.getWindow().getDecorView()).contains("待支付"));
        assertTrue(AppHost.texts(page.getWindow().getDecorView()).contains("我的订单"));

        server.answer("user/order/cancelOrder", "{\"code\":10000,\"msg\":\"\",\"data\":{}}");
        // The cancel button only opens the confirm; no cancel request may go out before it is
        // accepted.
        AppHost.click(page.findViewById(R.id.tv_cancel));
        Dialog confirm = AppHost.latestDialog();
        assertTrue(AppHost.texts(confirm.getWindow().getDecorView()).contains("确定取消这笔订单？"));
        assertNull(server.requestTo("user/order/cancelOrder"));
        // Clearing here drops the first orderlist load, so the one awaited after the cancel is a
        // reload.
        server.requests().clear();
        AppHost.click(AppHost.findText(confirm.getWindow().getDecorView(), "确定取消"));
        assertTrue(AppHost.waitUntil(() -> server.requestTo("user/order/cancelOrder") != null, 5000));
        assertTrue(server.requestTo("user/order/cancelOrder").getBody().readUtf8().contains("order_id=A1"));
        assertTrue(AppHost.waitUntil(() -> server.requestTo("user/order/orderlist") != null, 5000));
    }

    @Test
    public void aRefusedCancelShowsTheServersReasonAndKeepsTheList() {
        Activity page = openOrders();
        // Code 10001 is a refusal, and its msg is the reason shown as a toast.
        server.answer("user/order/cancelOrder", "{\"code\":10001,\"msg\":\"订单已支付，不能取消\",\"data\":{}}");
        AppHost.click(page.findViewById(R.id.tv_cancel));
        // Cleared after the confirm has opened, so only requests caused by accepting it count.
        server.requests().clear();
        AppHost.click(AppHost.findText(AppHost.latestDialog().getWindow().getDecorView(), "确定取消"));
        assertTrue(AppHost.waitUntil(() -> "订单已支付，不能取消".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // No orderlist request after a refusal means the list was kept as it was.
        assertNull(server.requestTo("user/order/orderlist"));
    }

    /** 微信付一笔待支付订单：付款期间应用里另一个页面关掉了，回到订单页时仍向服务器查这笔订单，成功后列表重新加载；之后再回来不再查。 */
    @Test
    public void aWechatOrderIsQueriedOnceOnReturnEvenAfterAnotherPageClosed() {
        // gateway wxpay on an unpaid order gives it a 去支付 button, and paying it goes through
        // orderCreate.
        server.answer("user/order/orderlist", "{\"code\":10000,\"msg\":\"\",\"data\":{\"tab_list\":[{\"t\":\"全部\",\"v\":\"0\",\"current\":1}],"
                + "\"list\":[{\"order_id\":\"A1\",\"name\":\"龙头战法\",\"status\":0,\"gateway\":\"wxpay\",\"info_list\":[{\"t\":\"订单号\",\"v\":\"A1\"}]}]}}");
        Activity page = AppHost.openRoute("/wd/wddd", new HashMap<>());
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(page.getWindow().getDecorView()).contains("去支付"), 5000));
        server.answer("user/order/orderCreate", "{\"code\":10000,\"msg\":\"\",\"data\":{\"order_id\":\"A1\",\"gateway\":\"wxpay\","
                + "\"pay_data\":{\"appid\":\"wx0\",\"prepayid\":\"p1\"}}}");
        // There is no WeChat on the test device, so the order is created and the app only shows
        // the install prompt.
        AppHost.click(AppHost.findText(page.getWindow().getDecorView(), "去支付"));
        assertTrue(AppHost.waitUntil(() -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast()), 5000));

        // An unrelated activity is created and destroyed while the payment is pending; the pending
        // order has to survive another page closing.
        Robolectric.buildActivity(ForgetPwdActivity.class).setup().destroy();
        server.answer("lhbapp/reward/payinfo", "{\"code\":10000,\"msg\":\"\",\"data\":{\"status\":\"1\",\"msg\":\"订阅成功\"}}");
        server.requests().clear();
        // Returning to the orders page queries payinfo for A1, and the success status then
        // triggers a list reload.
        AppHost.leaveAndComeBack(page);
        assertTrue(AppHost.waitUntil(() -> server.requestTo("lhbapp/reward/payinfo") != null, 5000));
        assertTrue(server.requestTo("lhbapp/reward/payinfo").getBody().readUtf8().contains("order_id=A1"));
        assertTrue(AppHost.waitUntil(() -> server.requestTo("user/order/orderlist") != null, 5000));

        server.requests().clear();
        // A second return must not query again: waitUntil still being false after 1000 ms shows
        // the settled order was forgotten.
        AppHost.leaveAndComeBack(page);
        assertFalse(AppHost.waitUntil(() -> server.countTo("lhbapp/reward/payinfo") > 0, 1000));
    }
}
