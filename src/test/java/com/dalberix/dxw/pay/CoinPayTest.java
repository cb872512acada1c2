/*
 * Checks the coin payment dialog reached from the pay options that PayTest.openPayOptions opens,
 * with every network answer served by a local ApiServer. Each test signs in on a cleared activity
 * stack, sets the balance and coupon through the options answer, then asserts which endpoints are
 * hit and what the dialog shows. An accepted payment is recognised by bookDetail being requested
 * again, and a refused one by its absence after a short pause.
 */
package com.dalberix.dxw.pay;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.manage.ActivityStackManager;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;
import com.dalberix.dxw.uc.accountrecharge.view.RechargeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import static com.dalberix.dxw.pay.PayTest.openPayOptions;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * 币支付（CommonPayDialog）：余额够时扣币（/lhbapp/subscribe/add），只有服务器接受才算成功；优惠券抵完时带着券扣币、
 * 不走微信；虎币余额不够时打开虎币充值页。
 */
@RunWith(RobolectricTestRunner.class)
public class CoinPayTest {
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
    public void coinPaymentIsDoneOnlyWhenTheServerAcceptsIt() {
        // A balance of 20000 covers the 9900 price, so the options' confirm leads to the coin
        // dialog with 确认支付.
        openPayOptions(server, 20000, "");
        AppHost.click(AppHost.latestDialog().findViewById(R.id.tv_ok));
        Dialog coins = AppHost.latestDialog();
        assertTrue(coins instanceof CommonPayDialog);
        TextView ok = coins.findViewById(R.id.tv_ok);
        assertEquals("确认支付", ok.getText().toString());

        // Any code other than 10000 is a refusal, and its msg has to surface as a toast.
        server.answer("lhbapp/subscribe/add", "{\"code\":10001,\"msg\":\"余额已变动\",\"data\":{}}");
        // Clearing drops the first bookDetail load, so the later null check can only mean no
        // reload happened.
        server.requests().clear();
        AppHost.click(ok);
        assertTrue(AppHost.waitUntil(() -> server.requestTo("lhbapp/subscribe/add") != null, 5000));
        assertTrue(server.requestTo("lhbapp/subscribe/add").getBody().readUtf8().contains("type=book_88"));
        // A fixed 500 ms pause, since waiting on false never succeeds, giving a wrongful reload
        // time to be recorded before checking it is absent.
        AppHost.waitUntil(() -> false, 500);
        assertNull(server.requestTo("book/book/bookDetail"));
        assertEquals("余额已变动", ShadowToast.getTextOfLatestToast());

        // The same button, now accepted; bookDetail being requested again shows the purchase
        // unlocked the course.
        server.answer("lhbapp/subscribe/add", "{\"code\":10000,\"msg\":\"\",\"data\":{}}");
        AppHost.click(ok);
        assertTrue(AppHost.waitUntil(() -> server.requestTo("book/book/bookDetail") != null, 5000));
    }

    @Test
    public void aCouponThatCoversThePriceIsPaidWithCoinsAndTheCoupon() {
        // With zero balance, a checked type 3 coupon worth 99 covers the 99 price, so recharge and
        // balance deduction are both 0 and payment still goes through the coin dialog.
        openPayOptions(server, 0, ",\"coupon_data\":{\"type\":3,\"list\":[{\"id\":\"c7\",\"name\":\"立减券\",\"discount_price\":\"99\","
                + "\"is_check\":1,\"recharge\":\"0\",\"balance_deduction\":\"0\"}]}");
        Dialog options = AppHost.latestDialog();
        assertEquals("确认订阅", ((TextView) options.findViewById(R.id.tv_ok)).getText().toString());
        AppHost.click(options.findViewById(R.id.tv_ok));
        Dialog coins = AppHost.latestDialog();
        assertTrue(coins instanceof CommonPayDialog);

        server.answer("lhbapp/subscribe/add", "{\"code\":10000,\"msg\":\"\",\"data\":{}}");
        AppHost.click(coins.findViewById(R.id.tv_ok));
        assertTrue(AppHost.waitUntil(() -> server.requestTo("lhbapp/subscribe/add") != null, 5000));
        assertTrue(server.requestTo("lhbapp/subscribe/add").getBody().readUtf8().contains("coupon_id=c7"));
        // Paying fully with the coupon must not create a wxpay order.
        assertNull(server.requestTo("lhbapp/reward/wxpay"));
    }

    @Test
    public void aTigerCoinPaymentWithTooSmallABalanceOpensRecharge() {
        // pay_type 2 with amount 500 and cash 100 leaves the balance 400 short, so the dialog's
        // button becomes 去充值.
        server.answer("lhbapp/bid/detail", "{\"code\":10000,\"msg\":\"\",\"data\":{\"item_id\":\"9\",\"name\":\"东方财富\",\"desc_title\":\"点评\","
                + "\"subscribe\":{\"id\":\"31\",\"text\":\"订阅查看\",\"pay_type\":2,\"amount\":500,\"cash\":100}}}");
        Activity page = AppHost.openRoute("/sy/ggdp/dpxq", new HashMap<>());
        // A short idle lets the routed page send its detail request before the wait on the button
        // text.
        AppHost.idle(300);
        TextView pay = page.findViewById(R.id.tv_bid_detail_pay);
        assertTrue(AppHost.waitUntil(() -> "订阅查看".equals(pay.getText().toString()), 5000));
        AppHost.click(pay);

        Dialog coins = AppHost.latestDialog();
        assertTrue(coins instanceof CommonPayDialog);
        TextView ok = coins.findViewById(R.id.tv_ok);
        assertEquals("去充值", ok.getText().toString());
        AppHost.click(ok);
        // Robolectric records started intents instead of opening them, so the target class and its
        // type extra can be read directly.
        Intent next = Shadows.shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(RechargeActivity.TYPE_HUBI, next.getStringExtra(RechargeActivity.INTENT_TYPE));
    }
}
