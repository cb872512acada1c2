/*
 * Checks the tip-the-author route /pay/dszz with a reward_id parameter against canned reward
 * answers. In the first test, choosing an amount opens PayMoneyDialog, which splits the amount
 * between balance and WeChat. Confirming posts wxpay with both gateways. With no WeChat installed
 * the app only toasts. Coming back starts PayResultActivity, which queries payinfo with the order
 * id and shows the server's message. In the second test, the page's own pay button refuses until
 * an amount is chosen, then orders it. A failed order opens no result page on return.
 */
package com.dalberix.dxw.uc.rewardauthor.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.GridView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.manage.ActivityStackManager;
import com.dalberix.dxw.pay.PayMoneyDialog;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;
import com.dalberix.dxw.uc.payresult.view.PayResultActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** 打赏作者（/pay/dszz）：选金额后余额先扣、微信付其余（lhbapp/reward/wxpay），回到应用后由结果页向服务器查这笔订单。 */
@RunWith(RobolectricTestRunner.class)
public class RewardAuthorTest {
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

    @Test
    public void tipIsPaidFromBalanceAndWechatAndItsResultComesFromTheServer() {
        // Balance 100 against one amount of 500; the dialog shows these in yuan, so 100 reads as
        // ￥1.
        server.answer("lhbapp/reward/index", "{\"code\":10000,\"msg\":\"\",\"data\":{\"text\":\"感谢支持\",\"cash_balance\":100,\"type\":\"1\","
                + "\"reward_id\":\"r9\",\"user_info\":{\"name\":\"老张\"},\"money_list\":[{\"t\":\"一杯茶\",\"amount\":500}]}}");
        // The order id T-3 here must reappear in the payinfo query.
        server.answer("lhbapp/reward/wxpay", "{\"code\":10000,\"msg\":\"\",\"data\":{\"order_id\":\"T-3\",\"gateway\":\"wxpay\",\"pay_data\":{\"appid\":\"wx0\"}}}");
        HashMap<String, String> params = new HashMap<>();
        params.put("reward_id", "r9");
        Activity page = AppHost.openRoute("/pay/dszz", params);
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(page.getWindow().getDecorView()).contains("老张"), 5000));

        // Tapping the first grid cell chooses its 500 and opens the pay dialog.
        AppHost.click(((GridView) page.findViewById(R.id.grid_view)).getChildAt(0).findViewById(R.id.adapter_item_container));
        Dialog pay = AppHost.latestDialog();
        assertTrue(pay instanceof PayMoneyDialog);
        assertTrue(AppHost.texts(pay.getWindow().getDecorView()).contains("余额支付：￥1"));
        // 500 minus the balance of 100 leaves 400 for WeChat, shown as ￥4.
        assertTrue(AppHost.texts(pay.getWindow().getDecorView()).contains("微信支付：￥4"));
        AppHost.click(pay.findViewById(R.id.tv_ok));
        assertTrue(AppHost.waitUntil(() -> server.requestTo("lhbapp/reward/wxpay") != null, 5000));
        String order = server.requestTo("lhbapp/reward/wxpay").getBody().readUtf8();
        // The gateways are joined by a comma, which is form-encoded as %2C; the amount sent is the
        // full 500.
        assertTrue(order.contains("getway=balancepay%2Cwxpay") && order.contains("amount=500") && order.contains("reward_id=r9"));
        // 这台机器上没有微信：应用只提示，支付结果要等回到应用时向服务器查
        assertTrue(AppHost.waitUntil(() -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast()), 5000));

        // Returning to the page after the WeChat step starts the result page.
        AppHost.leaveAndComeBack(page);
        Intent result = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        // Registered before the result page launches, so its query gets this answer.
        server.answer("lhbapp/reward/payinfo", "{\"code\":10000,\"msg\":\"\",\"data\":{\"status\":\"1\",\"msg\":\"打赏成功\"}}");
        Activity resultPage = AppHost.launch(PayResultActivity.class, result);
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(resultPage.getWindow().getDecorView()).contains("打赏成功"), 5000));
        assertTrue(server.requestTo("lhbapp/reward/payinfo").getBody().readUtf8().contains("order_id=T-3"));
    }

    /** 页面自己的“确认打赏”：先要选金额；选了金额（关掉弹框）就按它下单；下单失败时回到页面不打开结果页 */
    @Test
    public void thePayButtonOrdersTheChosenAmountAndAFailedOrderOpensNoResultPage() {
        // A balance of 1000 covers the 500 in full.
        server.answer("lhbapp/reward/index", "{\"code\":10000,\"msg\":\"\",\"data\":{\"cash_balance\":1000,\"type\":\"1\","
                + "\"reward_id\":\"r9\",\"user_info\":{\"name\":\"老张\"},\"money_list\":[{\"t\":\"一杯茶\",\"amount\":500}]}}");
        // The order is refused with 10001, and its msg should appear as a toast.
        server.answer("lhbapp/reward/wxpay", "{\"code\":10001,\"msg\":\"下单失败\",\"data\":{}}");
        HashMap<String, String> params = new HashMap<>();
        params.put("reward_id", "r9");
        Activity page = AppHost.openRoute("/pay/dszz", params);
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(page.getWindow().getDecorView()).contains("老张"), 5000));

        // No amount has been chosen yet, so the button must only toast and open no dialog.
        AppHost.click(page.findViewById(R.id.pay));
        assertEquals("请选择支付金额", ShadowToast.getTextOfLatestToast());
        assertFalse(AppHost.latestDialog() != null && AppHost.latestDialog().isShowing());

        AppHost.click(((GridView) page.findViewById(R.id.grid_view)).getChildAt(0).findViewById(R.id.adapter_item_container));
        // Closing the dialog keeps the chosen amount, so the page's pay button orders it.
        AppHost.click(AppHost.latestDialog().findViewById(R.id.iv_close));
        AppHost.click(page.findViewById(R.id.pay));
        assertTrue(AppHost.waitUntil(() -> "下单失败".equals(ShadowToast.getTextOfLatestToast()), 5000));
        String order = server.requestTo("lhbapp/reward/wxpay").getBody().readUtf8();
        // Since the balance covers the full amount, the gateway sent is balancepay.
        assertTrue(order.contains("amount=500") && order.contains("getway=balancepay"));

        // Clearing queued starts makes the assertNull below see only what the return would start.
        Shadows.shadowOf(AppHost.app()).clearNextStartedActivities();
        AppHost.leaveAndComeBack(page);
        assertNull(Shadows.shadowOf(AppHost.app()).getNextStartedActivity());
    }
}
