/*
 * Robolectric tests for the balance withdrawal page, run with a signed-in app and a local
 * ApiServer. open loads the page from a canned lhbapp/account/bank reply and waits until the
 * account name shows. The tests then type an amount, press OK and check whether
 * lhbapp/account/withdraw was requested, a toast was shown or the real-name page was started.
 */
package com.dalberix.dxw.uc.withdrawmoney.view;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.manage.ActivityStackManager;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;
import com.dalberix.dxw.uc.view.AuthRealNameActivity;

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

/** 余额提现（qb/ye/yetx）：超过可提现金额不提交；金额合规才请求 lhbapp/account/withdraw；未实名先去实名认证。 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {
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

    /**
     * authStatus fills auth_info.status. The reply also sets cash to 20.00 as the withdrawable
     * amount and a limit with a min of 1.
     */
    private Activity open(String authStatus) {
        server.answer("lhbapp/account/bank", "{\"code\":10000,\"msg\":\"\",\"data\":{\"auth_info\":{\"status\":\"" + authStatus + "\","
                + "\"cash\":\"20.00\",\"wx_name\":\"小明\"},\"limit\":{\"times\":\"2\",\"min\":\"1\"}}}");
        Activity page = AppHost.openRoute("qb/ye/yetx", new HashMap<>());
        TextView account = page.findViewById(R.id.tv_account);
        // The account name appearing shows that the bank reply has been applied, so the amount
        // checks run against the 20.00 limit.
        assertTrue(AppHost.waitUntil(() -> "小明".equals(account.getText().toString()), 5000));
        return page;
    }

    @Test
    public void withdrawChecksTheAmountBeforeAskingTheServer() {
        Activity page = open("1");
        assertTrue(AppHost.texts(page.getWindow().getDecorView()).contains("可提现金额：20.00元"));
        EditText amount = page.findViewById(R.id.et_amount);
        // 25 exceeds 20.00, so the page refuses with a toast and sends nothing.
        amount.setText("25");
        AppHost.click(page.findViewById(R.id.tv_ok));
        assertEquals("提现金额不能超过可提现金额", ShadowToast.getTextOfLatestToast());
        assertNull(server.requestTo("lhbapp/account/withdraw"));

        server.answer("lhbapp/account/withdraw", "{\"code\":10000,\"msg\":\"提现申请已提交\",\"data\":{}}");
        // 15 is within 20.00 and at least the min of 1, so it is sent as amount=15.
        amount.setText("15");
        AppHost.click(page.findViewById(R.id.tv_ok));
        assertTrue(AppHost.waitUntil(() -> "提现申请已提交".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(server.requestTo("lhbapp/account/withdraw").getBody().readUtf8().contains("amount=15"));
    }

    @Test
    public void aUserWithoutRealNameIsSentToAuthenticate() {
        // Status 0 stands for a user without real-name authentication.
        Activity page = open("0");
        ((EditText) page.findViewById(R.id.et_amount)).setText("5");
        AppHost.click(page.findViewById(R.id.tv_ok));
        // The page itself started AuthRealNameActivity instead of asking the server to withdraw.
        Intent next = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(AuthRealNameActivity.class.getName(), next.getComponent().getClassName());
        assertNull(server.requestTo("lhbapp/account/withdraw"));
    }
}
