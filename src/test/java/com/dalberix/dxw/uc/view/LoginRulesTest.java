/*
 * Checks login rules with the user signed out, a fresh stack, and canned sendcode and dologin
 * answers. switchToLogin must open LoginActivity with the SMS-code group visible. After a valid
 * login it must call the listener's onSuccess. Logging in with the agreement unchecked sends
 * nothing until the dialog's confirm is tapped; after that the login goes through and the page
 * finishes. A too-short mobile number gets a toast, and no request is made to any /sso/ path.
 */
package com.dalberix.dxw.uc.view;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.manage.ActivityStackManager;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;
import com.dalberix.library.listener.OperateListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** 登录的规则：本机一键登录不可用时退到短信登录，登录成功后接着做原来的事；没勾协议先问；手机号不对不发请求。 */
@RunWith(RobolectricTestRunner.class)
public class LoginRulesTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer().start();
        AppHost.agreedBefore();
        AppHost.signOut();
        ActivityStackManager.getInstance().clearActivities();
        // Both answers are shared by all tests.
        server.answer("sso/sendcode", "{\"code\":10000,\"msg\":\"\",\"data\":\"tok\"}");
        server.answer("sso/dologin", "{\"code\":10000,\"msg\":\"\",\"data\":{\"web_qtstr\":\"10001%3Azhang%3A0%3A0%3A1%3A0\"}}");
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void withoutOneTapLoginTheSmsPageOpensAndTheActionGoesOn() {
        // Some page is opened first so the login screen is started over it.
        AppHost.openRoute("/wd/zhaohui_mima", null);   // 任一页面上需要登录的操作
        AtomicBoolean loggedIn = new AtomicBoolean();
        ActivitySwitchCenter.switchToLogin(new OperateListener() {
            @Override
            public void onSuccess(Object o) {
                // Setting the flag is how the test sees that the pending action continued after
                // login.
                loggedIn.set(true);
            }

            @Override
            public void onError(String msg) {
            }
        });
        Activity login = AppHost.launchNextStarted();
        assertEquals(LoginActivity.class, login.getClass());
        // The SMS-code group is visible, meaning the page fell back to code login.
        assertEquals(View.VISIBLE, login.findViewById(R.id.vg_code).getVisibility());

        ((EditText) login.findViewById(R.id.edit_mobile)).setText("13800138000");
        ((EditText) login.findViewById(R.id.edit_code)).setText("123456");
        ((android.widget.CheckBox) login.findViewById(R.id.cb_agreen)).setChecked(true);
        AppHost.click(login.findViewById(R.id.btn_login));
        assertTrue(AppHost.waitUntil(loggedIn::get, 5000));
    }

    @Test
    public void uncheckedAgreementIsAskedForBeforeLogin() {
        Activity login = AppHost.openRoute("/dl", null);
        ((EditText) login.findViewById(R.id.edit_mobile)).setText("13800138000");
        ((EditText) login.findViewById(R.id.edit_code)).setText("123456");
        // The agreement box was left unchecked, so no dologin request may be made yet.
        AppHost.click(login.findViewById(R.id.btn_login));
        assertNull(server.requestTo("sso/dologin"));

        // Confirming the dialog both agrees and logs in, so the page finishes and dologin is sent.
        AppHost.click(AppHost.latestDialog().findViewById(R.id.tv_dialog_ok));   // 同意并登录
        assertTrue(AppHost.waitUntil(login::isFinishing, 5000));
        assertTrue(server.requestTo("sso/dologin") != null);
    }

    @Test
    public void wrongMobileSendsNothing() {
        Activity login = AppHost.openRoute("/dl", null);
        ((EditText) login.findViewById(R.id.edit_mobile)).setText("1380013");
        AppHost.click(login.findViewById(R.id.tv_get_code));
        AppHost.click(login.findViewById(R.id.btn_login));
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        // Neither getting a code nor logging in may reach any path under /sso/.
        assertTrue(server.requests().stream().noneMatch(r -> r.getPath().startsWith("/sso/")));
    }
}
