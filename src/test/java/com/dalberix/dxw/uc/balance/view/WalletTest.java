/*
 * Robolectric tests cover the wallet and coin-detail screens, each opened by route against a local
 * ApiServer with canned answers. setUp clears the activity stack, starts the server, accepts the
 * agreement and signs in; tearDown stops the server. The first test follows the wallet's recharge
 * button to the recharge screen and checks the amounts shown and the request parameters. The
 * second checks that load-more asks for the next page and appends its rows.
 */
package com.dalberix.dxw.uc.balance.view;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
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

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** 我的钱包（/wd/qb）与龙币明细（/wd/wdlhb）：余额来自服务器，充值按钮打开充值页，明细分页往后追加。 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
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
    public void walletShowsTheBalanceAndItsRechargeOpensTheRechargeAmounts() {
        server.answer("user/wallet/index", "{\"code\":10000,\"msg\":\"\",\"data\":{\"dragon\":{\"balance\":\"12.50\",\"pay_text\":\"充值\","
                + "\"detail_text\":\"龙币明细\"}}}");
        server.answer("lhbapp/account/deposit", "{\"code\":10000,\"msg\":\"\",\"data\":{\"money_list\":[{\"amount\":5000},{\"amount\":10000}],"
                + "\"t_list\":[{\"t\":\"充值说明\"}]}}");
        Activity wallet = AppHost.openRoute("/wd/qb", new HashMap<>());
        TextView balance = wallet.findViewById(R.id.tv_longbi_balance);
        assertTrue(AppHost.waitUntil(() -> "12.50".equals(balance.getText().toString()), 5000));
        // The wallet answer has only a dragon section, and the hubi block must stay hidden.
        assertFalse(wallet.findViewById(R.id.vg_hubi_info).isShown());

        AppHost.click(wallet.findViewById(R.id.tv_longbi_pay));
        Activity recharge = AppHost.launchNextStarted();
        assertTrue(recharge instanceof RechargeActivity);
        // The amounts 5000 and 10000 display as 50 and 100, each divided by 100. The wait is on
        // 100 because the grid fills only after the deposit answer arrives.
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(recharge.getWindow().getDecorView()).contains("100"), 5000));
        assertTrue(AppHost.texts(recharge.getWindow().getDecorView()).contains("50"));
        assertEquals("1", server.requestTo("lhbapp/account/deposit").getRequestUrl().queryParameter("pay_type"));
    }

    @Test
    public void coinFlowShowsTheBalanceAndLoadMoreAppendsTheNextPage() {
        server.answer("lhbapp/account/cashlist", "{\"code\":10000,\"msg\":\"\",\"data\":{\"page_title\":\"龙币明细\","
                + "\"account_info\":{\"balance_amount\":\"88.00\"},\"transfer_list\":[{\"memo\":\"充值\",\"amount\":\"+50\"}]}}");
        Activity flow = AppHost.openRoute("/wd/wdlhb", new HashMap<>());
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(flow.getWindow().getDecorView()).contains("88.00"), 5000));
        ListView list = flow.findViewById(R.id.lv_list);
        // Counting after the first page lets the check below expect exactly one more row, the
        // single transfer that page two sends.
        int rows = list.getAdapter().getCount();

        server.answer("lhbapp/account/cashlist", "{\"code\":10000,\"msg\":\"\",\"data\":{"
                + "\"account_info\":{\"balance_amount\":\"88.00\"},\"transfer_list\":[{\"memo\":\"订阅课程\",\"amount\":\"-30\"}]}}");
        // Clearing the log means requestTo below can find only the load-more request, not the
        // first page's.
        server.requests().clear();
        AppHost.idle(100);
        // The click goes to the view that holds the 查看更多 text rather than to the text itself.
        AppHost.click((View) AppHost.findText(list, "查看更多").getParent());
        assertTrue(AppHost.waitUntil(() -> list.getAdapter().getCount() == rows + 1, 5000));
        // Load-more after the first page must ask for page 2.
        assertEquals("2", server.requestTo("lhbapp/account/cashlist").getRequestUrl().queryParameter("page"));
    }
}
