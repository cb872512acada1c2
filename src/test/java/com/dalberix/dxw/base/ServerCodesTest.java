/*
 * Checks two reactions that apply to any API answer, both triggered through the sso/deviceManage
 * call of the device-management route. A code 10007 answer shows its msg in a dialog and leaves
 * the user logged out, and its OK button starts MainActivity. An answer carrying an alert object
 * shows that alert once, and not again when the same alert id comes back. shown finds a currently
 * showing dialog by its text.
 */
package com.dalberix.dxw.base;

import android.app.Dialog;

import com.dalberix.dxw.R;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.manage.ActivityStackManager;
import com.dalberix.dxw.main.MainActivity;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * 任何接口的答复：code 10007 强制退出（服务器清掉登录 cookie，提示后回首页）；带 alert 的成功答复弹一次公告，
 * 同一个 alert 不再弹。
 */
@RunWith(RobolectricTestRunner.class)
public class ServerCodesTest {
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
    public void code10007LogsTheUserOut() {
        server.answer("sso/deviceManage", "{\"code\":10007,\"msg\":\"您的账号已在其他设备登录\",\"data\":{}}");
        // Answered so that a logout request made during the forced exit gets a success reply.
        server.answer("lhbapp/account/logout", "{\"code\":10000,\"msg\":\"\",\"data\":{\"web_qtstr\":\"0%3A%3A0%3A0%3A6%3A0\"}}");
        AppHost.openRoute("/wd/sbgl", null);

        assertTrue(AppHost.waitUntil(() -> shown("您的账号已在其他设备登录") != null, 5000));
        assertFalse(DxwApp.instance().isLogin());
        while (Shadows.shadowOf(AppHost.app()).getNextStartedActivity() != null) {
            // 打开页面时已请求的启动（栈空时先启动的首页）不算
        }
        AppHost.click(shown("您的账号已在其他设备登录").findViewById(R.id.tv_dialog_ok));
        // launchNextStarted must see the start requested by OK, which is why the queue was drained
        // just before.
        assertEquals(MainActivity.class.getName(), AppHost.launchNextStarted().getClass().getName());
    }

    @Test
    public void serverAlertIsShownOnlyOnce() {
        server.answer("sso/deviceManage", "{\"code\":10000,\"msg\":\"\",\"alert\":{\"id\":\"a-31\",\"title\":\"系统公告\","
                + "\"text\":\"周六凌晨系统维护\"},\"data\":{\"device_type\":1,\"list\":[]}}");
        AppHost.openRoute("/wd/sbgl", null);
        assertTrue(AppHost.waitUntil(() -> shown("周六凌晨系统维护") != null, 5000));
        shown("周六凌晨系统维护").dismiss();

        AppHost.openRoute("/wd/sbgl", null);
        // Waiting for the second request shows the repeated answer with the same alert id a-31 has
        // arrived. The 300 ms pause after it gives a dialog time to appear before the check that
        // none did.
        assertTrue(AppHost.waitUntil(() -> server.countTo("sso/deviceManage") == 2, 5000));
        AppHost.waitUntil(() -> false, 300);
        assertEquals(null, shown("周六凌晨系统维护"));
    }

    /**
     * Returns the first showing dialog whose view tree contains text, or null. Dismissed dialogs
     * stay in Robolectric's list but fail isShowing.
     */
    private static Dialog shown(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && AppHost.texts(dialog.getWindow().getDecorView()).contains(text)) {
                return dialog;
            }
        }
        return null;
    }
}
