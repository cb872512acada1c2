/*
 * Robolectric tests drive the recharge screen, which is opened by route against a local ApiServer
 * that answers each endpoint with canned JSON. setUp empties the activity stack, starts the
 * server, marks the agreement as accepted and signs in, so every test starts signed in on a fresh
 * stack. tearDown stops the server. Each test registers its answers before it opens the route,
 * because the screen asks for its amounts as it opens. It then reads back the request bodies the
 * app sent to check the order fields.
 */
package com.dalberix.dxw.uc.accountrecharge.view;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.manage.ActivityStackManager;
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** 龙币充值（qb/ye/cz）：不选金额不下单；选了金额用微信下单（lhbapp/account/dodeposit），回到应用后结果页向服务器查这笔订单。 */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {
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
    public void rechargeNeedsAnAmountThenOrdersAndAsksTheServerForTheResult() {
        server.answer("lhbapp/account/deposit", "{\"code\":10000,\"msg\":\"\",\"data\":{\"money_list\":[{\"amount\":5000}],\"t_list\":[]}}");
        server.answer("lhbapp/account/dodeposit", "{\"code\":10000,\"msg\":\"\",\"data\":{\"order_id\":\"R-7\",\"pay_data\":{\"appid\":\"wx0\"}}}");
        Activity recharge = AppHost.openRoute("qb/ye/cz", new HashMap<>());
        GridView amounts = recharge.findViewById(R.id.grid_view);
        // The grid fills asynchronously from the deposit answer, so the test waits up to 5 seconds
        // for an adapter with at least one child before it clicks item 0.
        assertTrue(AppHost.waitUntil(() -> amounts.getAdapter() != null && amounts.getChildCount() > 0, 5000));

        AppHost.click(AppHost.findText(recharge.getWindow().getDecorView(), "立即充值"));
        assertEquals("请选择充值金额", ShadowToast.getTextOfLatestToast());
        // With no amount chosen, the click must stop at the toast; a null request shows that no
        // order reached the server.
        assertNull(server.requestTo("lhbapp/account/dodeposit"));

        AppHost.click(amounts.getChildAt(0).findViewById(R.id.adapter_item_container));
        AppHost.click(AppHost.findText(recharge.getWindow().getDecorView(), "立即充值"));
        assertTrue(AppHost.waitUntil(() -> server.requestTo("lhbapp/account/dodeposit") != null, 5000));
        String order = server.requestTo("lhbapp/account/dodeposit").getBody().readUtf8();
        // The grid entry of 5000 goes out unchanged as amount=5000, in the same unit the server
        // sent.
        assertTrue(order.contains("amount=5000"));
        // 这台机器上没有微信：应用只提示，支付结果要等回到应用时向服务器查
        assertTrue(AppHost.waitUntil(() -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast()), 5000));

        // 从微信回来：打开结果页查询这笔订单
        AppHost.leaveAndComeBack(recharge);
        // Coming back from the payment step must start PayResultActivity; its intent is captured
        // here and launched by hand below.
        Intent result = Shadows.shadowOf(recharge).getNextStartedActivity();
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        // This answer is registered before the result page launches, since the page queries
        // payinfo as it starts; status "0" must show as 支付中.
        server.answer("lhbapp/reward/payinfo", "{\"code\":10000,\"msg\":\"\",\"data\":{\"status\":\"0\",\"msg\":\"等待到账\"}}");
        Activity resultPage = AppHost.launch(PayResultActivity.class, result);
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(resultPage.getWindow().getDecorView()).contains("支付中"), 5000));
        String query = server.requestTo("lhbapp/reward/payinfo").getBody().readUtf8();
        assertTrue(query.contains("order_id=R-7") && query.contains("pay_type=1"));
    }

    @Test
    public void anAmountTypedOverTheSelectedOneReplacesIt() {
        server.answer("lhbapp/account/deposit", "{\"code\":10000,\"msg\":\"\",\"data\":{\"money_list\":[{\"amount\":5000}],\"t_list\":[]}}");
        server.answer("lhbapp/account/dodeposit", "{\"code\":10000,\"msg\":\"\",\"data\":{\"order_id\":\"R-8\",\"pay_data\":{\"appid\":\"wx0\"}}}");
        Activity recharge = AppHost.openRoute("qb/ye/cz", new HashMap<>());
        EditText input = recharge.findViewById(R.id.et_amount);
        // The value 5000 fills all four characters, so replacing range 0..4 acts like selecting
        // the whole text and typing over it.
        input.setText("5000");
        // 选中已输入的 5000 再键入 9：框里应是 9，下单 9 元
        input.getText().replace(0, 4, "9");
        assertEquals("9", input.getText().toString());

        AppHost.click(AppHost.findText(recharge.getWindow().getDecorView(), "立即充值"));
        assertTrue(AppHost.waitUntil(() -> server.requestTo("lhbapp/account/dodeposit") != null, 5000));
        String order = server.requestTo("lhbapp/account/dodeposit").getBody().readUtf8();
        // Typing 9 must send 900, the same factor of 100 that shows the grid's 5000 as 50 in
        // WalletTest. The anchors require amount=900 as a whole parameter, so amount=9000 or a
        // leftover amount=5000 fails, and the body is printed on failure.
        assertTrue(order, order.matches("(.*&)?amount=900(&.*)?"));
    }
}
