/*
 * Tests the account and security page against canned ApiServer answers. Before each test the user
 * is signed in, agreement is already given and the activity stack is empty. Each test answers
 * sso/getAccountSecurity with SECURITY or a variant of it, opens the route and waits up to five
 * seconds for server text before clicking. Clicks are judged by toasts, the login flag and which
 * endpoints the server received.
 */
package com.dalberix.dxw.account.account;

import android.app.Activity;
import android.view.View;

import com.dalberix.dxw.R;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.manage.ActivityStackManager;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** 账号与安全（/wd/zhanghuanquan）：显示各项绑定状态；退出登录后服务器清掉登录 cookie，页面关闭。 */
@RunWith(RobolectricTestRunner.class)
public class AccountAndSafeTest {
    /**
     * Shared security answer: password unset, mobile and QQ unbound, WeChat bound, allowDestory 0
     * with destoryStr as the refusal text, and one device row. The third test strips the mobile
     * object by exact string replace, so any edit to that substring must keep the replace in step.
     */
    static final String SECURITY = "{\"code\":10000,\"msg\":\"\",\"data\":{\"allowDestory\":0,\"destoryStr\":\"账户有未到期的服务，暂不能注销\","
            + "\"password\":{\"is_password\":0},"
            + "\"mobile\":{\"is_bind\":0,\"desc\":\"绑定手机送礼包\",\"desc_text\":\"礼包\"},"
            + "\"wx\":{\"is_bind\":1,\"text\":\"微信用户阿明\"},\"qq\":{\"is_bind\":0,\"desc\":\"未绑定\",\"desc_text\":\"\"},"
            + "\"device\":{\"desc_text\":\"2台设备\",\"desc_color\":\"#333333\"}}}";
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
    public void showsBindingsAndLogsOut() throws Exception {
        server.answer("sso/getAccountSecurity", SECURITY);
        // The logout endpoint is answered so the exit button's request succeeds; the test then
        // expects the page to finish and isLogin to turn false.
        server.answer("lhbapp/account/logout", "{\"code\":10000,\"msg\":\"\",\"data\":{\"web_qtstr\":\"0%3A%3A0%3A0%3A6%3A0\"}}");
        Activity account = AppHost.openRoute("/wd/zhanghuanquan", null);
        View root = account.getWindow().getDecorView();
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(root).contains("微信用户阿明"), 5000));
        assertTrue(AppHost.texts(root).contains("2台设备"));

        AppHost.click(account.findViewById(R.id.vg_exit));
        assertTrue(AppHost.waitUntil(account::isFinishing, 5000));
        assertFalse(DxwApp.instance().isLogin());
    }

    @Test
    public void passwordNeedsABoundMobileAndUnregisterFollowsTheServer() throws Exception {
        server.answer("sso/getAccountSecurity", SECURITY);
        Activity account = AppHost.openRoute("/wd/zhanghuanquan", null);
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(account.getWindow().getDecorView()).contains("2台设备"), 5000));

        // With mobile is_bind 0, the set-password row only shows a toast and goes no further.
        AppHost.click(account.findViewById(R.id.tv_set_pwd));
        assertEquals("手机号未绑定，请先绑定手机号", ShadowToast.getTextOfLatestToast());
        // Because allowDestory is 0, the unregister row shows destoryStr as a toast.
        AppHost.click(account.findViewById(R.id.vg_unRegister));
        assertEquals("账户有未到期的服务，暂不能注销", ShadowToast.getTextOfLatestToast());
        // A null here means lhbapp/account/cancel was never requested.
        assertTrue(server.requestTo("lhbapp/account/cancel") == null);
    }

    @Test
    public void anAnswerWithoutTheMobileEntryStillShowsTheOtherRows() throws Exception {
        // The replaced text includes the trailing comma, so the JSON stays valid while the mobile
        // entry is gone; the WeChat and device rows must still render.
        server.answer("sso/getAccountSecurity", SECURITY.replace(
                "\"mobile\":{\"is_bind\":0,\"desc\":\"绑定手机送礼包\",\"desc_text\":\"礼包\"},", ""));
        Activity account = AppHost.openRoute("/wd/zhanghuanquan", null);
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(account.getWindow().getDecorView()).contains("2台设备"), 5000));
        assertTrue(AppHost.texts(account.getWindow().getDecorView()).contains("微信用户阿明"));
    }
}
