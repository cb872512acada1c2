/*
 * Covers buying a course from its detail page, with a local ApiServer answering bookDetail, pay
 * options, wxpay order creation and the payinfo order query. openPayOptions is the shared entry,
 * also used by CoinPayTest: it registers the detail and options answers, opens the detail route,
 * taps subscribe and waits for the product list dialog. With no WeChat on the test device, a
 * payment result only comes from the payinfo query made when the page is left and resumed, and the
 * pay result activity started then is launched by hand. Recorded requests are cleared before an
 * action so requestTo and countTo see only what that action caused.
 */
package com.dalberix.dxw.pay;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.DialogFragment;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.manage.ActivityStackManager;
import com.dalberix.dxw.pay.dialog.ProductListSelectDialog;
import com.dalberix.dxw.pay.tougu.TouguProductListSelectDialog;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;
import com.dalberix.dxw.uc.payresult.view.PayResultActivity;
import com.dalberix.dxw.uc.view.LoginActivity;
import com.dalberix.dxw.utils.MapUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * 购买：课程详情的订阅框 → 支付选项（/app/pay/detail）→ 微信支付下单（lhbapp/reward/wxpay）→ 回到应用后结果页向服务器
 * 查询订单（lhbapp/reward/payinfo），只有服务器说成功才算成功，详情随之重新加载；服务器说未支付时显示失败、不解锁；
 * 未登录时先去登录。
 */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
    /**
     * A course whose subscribe id 88 is what the options request has to carry as its type
     * parameter.
     */
    static final String DETAIL = "{\"code\":10000,\"msg\":\"\",\"data\":{\"name\":\"龙头战法\",\"tab_type\":\"1\",\"chapter_title\":\"第二章\","
            + "\"previo_course\":{\"text\":\"上一章\"},\"next_course\":{\"text\":\"下一章\"},"
            + "\"subscribe\":{\"id\":\"88\",\"title\":\"订阅后可看全部章节\",\"price\":\"99\",\"unit\":\"元\"}}}";
    /**
     * One current product priced 9900 fen; %d fills cash, the coin balance in fen, and %s is
     * spliced into the product object right after alipay_support, so a fragment starting with a
     * comma adds fields and one that closes the object can add further products.
     */
    static final String OPTIONS = "{\"code\":10000,\"msg\":\"\",\"data\":{\"title\":\"龙头战法 全套\",\"list\":[{\"current\":1,"
            + "\"text\":\"一年\",\"price\":\"99\",\"unit\":\"元\",\"subscribe_cycle\":\"365天\","
            + "\"pay_info\":{\"id\":\"88\",\"type\":\"book_88\",\"amount\":9900,\"cash\":%d,\"pay_type\":1,\"recharge\":\"99\"},"
            + "\"wxpay_support\":{\"is_useable\":1,\"is_select\":1},\"alipay_support\":{\"is_useable\":1}%s}]}}";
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

    /** 打开课程详情，点订阅框的订阅，等支付选项弹框出来；cash 是龙币余额（分），coupon 是附加在商品上的 JSON 片段 */
    static Activity openPayOptions(ApiServer server, int cash, String coupon) {
        // Example: cash 0 with an empty fragment gives a 9900 product the balance cannot pay,
        // which sends the confirm to wxpay.
        return openPayOptions(server, String.format(OPTIONS, cash, coupon));
    }

    /** 同上，支付选项的回答整段给出 */
    static Activity openPayOptions(ApiServer server, String options) {
        // Both answers must be in place before the route opens, since the page fetches the detail
        // straight away and the subscribe tap fetches the options.
        server.answer("book/book/bookDetail", DETAIL);
        server.answer("app/pay/detail", options);
        Activity page = AppHost.openRoute("/kecheng/detail", new HashMap<>());
        View subscribeBox = page.findViewById(R.id.vg_subscribe_container);
        // The subscribe button only exists once the detail answer has been rendered into the
        // container.
        assertTrue(AppHost.waitUntil(() -> subscribeBox.findViewById(R.id.tv_subscribe) != null, 5000));
        AppHost.click(subscribeBox.findViewById(R.id.tv_subscribe));
        assertTrue(AppHost.waitUntil(() -> AppHost.latestDialog() instanceof ProductListSelectDialog, 5000));
        // The page is returned so callers can leave and resume it to trigger the order query.
        return page;
    }

    @Test
    public void wechatPaymentIsConfirmedByTheServerQuery() {
        Activity page = openPayOptions(server, 0, "");
        Dialog options = AppHost.latestDialog();
        // The options request carries the subscribe id from the detail answer.
        assertEquals("88", server.requestTo("app/pay/detail").getRequestUrl().queryParameter("type"));
        assertTrue(AppHost.texts(options.getWindow().getDecorView()).contains("龙头战法 全套"));

        server.answer("lhbapp/reward/wxpay", "{\"code\":10000,\"msg\":\"\",\"data\":{\"order_id\":\"O-1\",\"gateway\":\"wxpay\","
                + "\"pay_data\":{\"appid\":\"wx0\",\"prepayid\":\"p1\"}}}");
        // With zero balance the options confirm creates a wxpay order for type book_88 directly.
        AppHost.click(options.findViewById(R.id.tv_ok));
        assertTrue(AppHost.waitUntil(() -> server.requestTo("lhbapp/reward/wxpay") != null, 5000));
        assertTrue(server.requestTo("lhbapp/reward/wxpay").getBody().readUtf8().contains("type=book_88"));
        // 这台机器上没有微信：应用只提示，支付结果要等回到应用时向服务器查
        assertTrue(AppHost.waitUntil(() -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast()), 5000));

        // 从微信回到应用：结果页向服务器查这笔订单
        server.answer("lhbapp/reward/payinfo", "{\"code\":10000,\"msg\":\"\",\"data\":{\"status\":\"1\",\"msg\":\"订阅成功\"}}");
        // Clearing makes the later bookDetail check prove a reload after success, not the first
        // load.
        server.requests().clear();
        // Leaving and resuming is what starts PayResultActivity, which the test then launches
        // itself.
        AppHost.leaveAndComeBack(page);
        Activity result = AppHost.launchNextStarted();
        assertTrue(result instanceof PayResultActivity);
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(result.getWindow().getDecorView()).contains("支付成功"), 5000));
        RecordedRequest query = server.requestTo("lhbapp/reward/payinfo");
        // The query uses order id O-1 from the wxpay answer.
        assertTrue(query.getBody().readUtf8().contains("order_id=O-1"));
        assertTrue(AppHost.waitUntil(() -> server.requestTo("book/book/bookDetail") != null, 5000));
    }

    @Test
    public void anUnpaidOrderShowsFailureAndUnlocksNothing() {
        Activity page = openPayOptions(server, 0, "");
        server.answer("lhbapp/reward/wxpay", "{\"code\":10000,\"msg\":\"\",\"data\":{\"order_id\":\"O-2\",\"gateway\":\"wxpay\",\"pay_data\":{}}}");
        AppHost.click(AppHost.latestDialog().findViewById(R.id.tv_ok));
        assertTrue(AppHost.waitUntil(() -> server.requestTo("lhbapp/reward/wxpay") != null, 5000));
        // 这台机器上没有微信：应用只提示，支付结果要等回到应用时向服务器查
        assertTrue(AppHost.waitUntil(() -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast()), 5000));

        // Status -1 means unpaid; the page has to show failure together with the server's msg.
        server.answer("lhbapp/reward/payinfo", "{\"code\":10000,\"msg\":\"\",\"data\":{\"status\":\"-1\",\"msg\":\"订单未支付\"}}");
        server.requests().clear();
        AppHost.leaveAndComeBack(page);
        Activity result = AppHost.launchNextStarted();
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(result.getWindow().getDecorView()).contains("订单未支付"), 5000));
        assertTrue(AppHost.texts(result.getWindow().getDecorView()).contains("支付失败"));
        // A 500 ms pause so a wrongful detail reload would already be recorded before the null
        // check.
        AppHost.waitUntil(() -> false, 500);
        assertNull(server.requestTo("book/book/bookDetail"));
    }

    @Test
    public void aLoggedOutUserIsSentToLoginBeforePaying() {
        // Signed out, tapping subscribe has to open login and never ask for pay options.
        AppHost.signOut();
        server.answer("book/book/bookDetail", DETAIL);
        Activity page = AppHost.openRoute("/kecheng/detail", new HashMap<>());
        View subscribeBox = page.findViewById(R.id.vg_subscribe_container);
        assertTrue(AppHost.waitUntil(() -> subscribeBox.findViewById(R.id.tv_subscribe) != null, 5000));
        AppHost.click(subscribeBox.findViewById(R.id.tv_subscribe));
        assertEquals(LoginActivity.class, AppHost.launchNextStarted().getClass());
        assertNull(server.requestTo("app/pay/detail"));
    }

    /** 龙币余额够付、价格不是整元（1999 分）：抵扣一行显示 -19.99 龙币，不是 -19 */
    @Test
    public void aBalanceDeductionShowsTheFen() {
        // A balance of 5000 covers 1999 fen; 1999 / 100 is 19.99, so the text keeps the fen
        // instead of cutting it to 19.
        openPayOptions(server, String.format(OPTIONS, 5000, "").replace("\"amount\":9900", "\"amount\":1999"));
        TextView deduction = AppHost.latestDialog().findViewById(R.id.tv_deduction_money);
        assertEquals("-19.99龙币", deduction.getText().toString());
    }

    /** 选了第二个商品后领券，刷新回来的选项里没有这个商品：弹框换成服务器选中的商品，确认订阅照常下单 */
    @Test
    public void aRefreshWithoutThePickedProductKeepsTheDialogPaying() {
        // Closes the first product with a type 1 coupon_data and adds a second one, id 89 at 1900
        // fen, whose type 2 coupon is waiting to be claimed.
        String second = ",\"coupon_data\":{\"type\":1}},{\"current\":0,\"text\":\"一月\",\"price\":\"19\",\"unit\":\"元\","
                + "\"pay_info\":{\"id\":\"89\",\"type\":\"book_89\",\"amount\":1900,\"cash\":0,\"recharge\":\"19\"},"
                + "\"wxpay_support\":{\"is_useable\":1,\"is_select\":1},\"alipay_support\":{\"is_useable\":1},"
                + "\"coupon_data\":{\"type\":2,\"text\":\"可领10元券\"}";
        openPayOptions(server, 0, second);
        Dialog options = AppHost.latestDialog();
        ListView products = options.findViewById(R.id.lv_product_list);
        // Selects the second row, so the coupon click below refreshes while product 89 is the
        // pick.
        AppHost.click(products.getChildAt(1).findViewById(R.id.iv_option_check));

        // The refreshed options hold only product 88, so the selection has to fall back to the
        // server's current product.
        server.answer("app/pay/detail", String.format(OPTIONS, 0, ""));
        server.requests().clear();
        AppHost.click(options.findViewById(R.id.tv_coupon_money));
        assertTrue(AppHost.waitUntil(() -> products.getAdapter().getCount() == 1, 5000));
        server.answer("lhbapp/reward/wxpay", "{\"code\":10000,\"msg\":\"\",\"data\":{\"order_id\":\"O-3\",\"gateway\":\"wxpay\",\"pay_data\":{}}}");
        AppHost.click(options.findViewById(R.id.tv_ok));
        assertTrue(AppHost.waitUntil(() -> server.requestTo("lhbapp/reward/wxpay") != null, 5000));
        // The order is placed for book_88, the product the refresh left, not the vanished book_89.
        assertTrue(server.requestTo("lhbapp/reward/wxpay").getBody().readUtf8().contains("type=book_88"));
    }

    /** 投顾课程推荐了另一产品，用户选了它再领券：重新拿的是这个产品的支付选项，弹框换成用上这张券的价格和“确认订阅”，推荐框不再弹出 */
    @Test
    public void aCouponForTheRecommendedTouguProductRefreshesItsOptions() {
        // Option template for the recommended product 99 at 19900 fen; subscribe_channel 1 marks
        // the tougu path and %s fills its coupon_data.
        String option = "{\"current\":1,\"text\":\"一年\",\"price\":\"199\",\"unit\":\"元\","
                + "\"pay_info\":{\"id\":\"99\",\"subscribe_channel\":\"1\",\"type\":\"tougu_99\",\"amount\":19900},"
                + "\"wxpay_support\":{\"is_useable\":1,\"is_select\":1},\"alipay_support\":{\"is_useable\":1},\"coupon_data\":%s}";
        String recommended = "{\"title\":\"龙头战法 尊享\",\"list\":[" + String.format(option,
                "{\"type\":2,\"text\":\"可领20元券\",\"list\":[{\"id\":\"c-9\",\"recharge\":\"179\"}]}") + "]}";
        // Adding subscribe_channel 1 to the detail's subscribe makes this a tougu course, which
        // brings up the recommendation fragment.
        server.answer("book/book/bookDetail", DETAIL.replace("\"id\":\"88\",", "\"id\":\"88\",\"subscribe_channel\":\"1\","));
        // Inserts recommend_product into data after the list; its product_pay is the recommended
        // product's own options, with a type 2 coupon to claim.
        server.answer("app/pay/detail", String.format(OPTIONS, 0, "").replace("]}}", "],\"recommend_product\":{\"product\":"
                + "{\"title\":\"尊享版\",\"left\":\"继续\",\"right\":\"选尊享\",\"param\":{\"text\":\"详情\"},\"list\":[]},"
                + "\"product_pay\":" + recommended + "}}}"));
        FragmentActivity page = (FragmentActivity) AppHost.openRoute("/kecheng/detail", new HashMap<>());
        View subscribeBox = page.findViewById(R.id.vg_subscribe_container);
        assertTrue(AppHost.waitUntil(() -> subscribeBox.findViewById(R.id.tv_subscribe) != null, 5000));
        AppHost.click(subscribeBox.findViewById(R.id.tv_subscribe));
        assertTrue(AppHost.waitUntil(() -> page.getSupportFragmentManager().findFragmentByTag("tougu_recommend_product") != null, 5000));
        // vg_right is the 选尊享 side, which opens the tougu product dialog for product 99.
        AppHost.click(((DialogFragment) page.getSupportFragmentManager().findFragmentByTag("tougu_recommend_product")).getDialog().findViewById(R.id.vg_right));
        assertTrue(AppHost.waitUntil(() -> AppHost.latestDialog() instanceof TouguProductListSelectDialog, 5000));
        Dialog options = AppHost.latestDialog();
        TextView ok = options.findViewById(R.id.tv_ok);
        // An unclaimed type 2 coupon makes the button read 领券订阅.
        assertEquals("领券订阅", ok.getText().toString());

        // Claiming returns coupon c-9, and the refetched options show it checked as type 3, which
        // brings the 199 price down to a 179 recharge.
        server.answer("user/coupon/receiveCoupon", "{\"code\":10000,\"msg\":\"\",\"data\":{\"coupon\":{\"id\":\"c-9\"}}}");
        server.answer("app/pay/detail", "{\"code\":10000,\"msg\":\"\",\"data\":{\"title\":\"龙头战法 尊享\",\"list\":[" + String.format(option,
                "{\"type\":3,\"list\":[{\"id\":\"c-9\",\"is_check\":1,\"discount_price\":\"20\",\"discount_unit\":\"元\",\"recharge\":\"179\"}]}") + "]}}");
        server.requests().clear();
        AppHost.click(options.findViewById(R.id.tv_coupon_money));
        assertTrue(AppHost.waitUntil(() -> "确认订阅".equals(ok.getText().toString()), 5000));
        assertEquals("¥179", ((TextView) options.findViewById(R.id.tv_amount_recharge)).getText().toString());
        // The refetch is for the recommended product's id 99, not the course's 88.
        assertEquals("99", server.requestTo("app/pay/detail").getRequestUrl().queryParameter("id"));
        // The recommendation fragment has to be gone after the refresh, not shown again.
        assertNull(page.getSupportFragmentManager().findFragmentByTag("tougu_recommend_product"));
    }

    /** 结果页每 5 秒问一次服务器；服务器说已支付后不再问，成功只算一次 */
    @Test
    public void theResultPageStopsAskingOnceThePaymentIsConfirmed() {
        // Success is answered from the start, so the very first query settles the order.
        server.answer("lhbapp/reward/payinfo", "{\"code\":10000,\"msg\":\"\",\"data\":{\"status\":\"1\",\"msg\":\"订阅成功\"}}");
        HashMap<String, String> map = new HashMap<>();
        // The order id is passed as an extra, so the result page queries without any prior wxpay
        // step.
        map.put(PayResultActivity.ORDER_ID, "O-4");
        Activity result = AppHost.launch(PayResultActivity.class,
                new Intent(AppHost.app(), PayResultActivity.class).putExtras(MapUtils.transMapToBundle(map)));
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(result.getWindow().getDecorView()).contains("支付成功"), 5000));
        // Waits 6000 ms, past the 5 s poll interval, so a second query would have been recorded
        // had polling gone on.
        AppHost.waitUntil(() -> false, 6000);
        assertEquals(1, server.countTo("lhbapp/reward/payinfo"));
    }
}
