/*
 * Robolectric tests for the forgot-password and set-password pages, answered by a local ApiServer
 * whose recorded requests are read back. Local checks, such as the 6-32 length rule, must refuse
 * with a toast before any request is made, so requestTo stays null. Accepted submits must send the
 * mobile, the type and the rand_key from an earlier sendcode. fill writes the three form fields
 * that both pages share.
 */
package com.dalberix.dxw.uc.view;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;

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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * 找回密码：登录页点“忘记密码”，取验证码、填新密码提交到 sso/resetpswd（type=1），成功即登录，登录页随之关闭；
 * 设置密码（/wd/set_mima）用账号的手机号（不能改），以 type=2 提交。
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer().start();
        AppHost.agreedBefore();
        // Signed out first, so isLogin() after the reset proves that the reset itself logged the
        // user in.
        AppHost.signOut();
        ActivityStackManager.getInstance().clearActivities();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void forgottenPasswordIsResetAndLogsIn() throws Exception {
        server.answer("sso/sendcode", "{\"code\":10000,\"msg\":\"\",\"data\":\"rk1\"}");
        // The reset reply carries a web_qtstr, which is what leaves the app logged in afterwards.
        server.answer("sso/resetpswd", "{\"code\":10000,\"msg\":\"\",\"data\":{\"web_qtstr\":\"10001%3Azhang%3A0%3A0%3A1%3A0\"}}");
        Activity login = AppHost.openRoute("/dl", null);
        AppHost.click(login.findViewById(R.id.text_forget_pwd));
        // Builds the forgot-password page whose start the click requested.
        Activity forget = AppHost.launchNextStarted();
        // The mobile is filled in before asking for a code, because the code request sends that
        // field.
        fill(forget, "13800138000", "135790", "newpass1");
        AppHost.click(forget.findViewById(R.id.btn_forget_get_vcode));
        android.widget.TextView getCode = forget.findViewById(R.id.btn_forget_get_vcode);
        assertTrue(AppHost.waitUntil(() -> getCode.getText().toString().endsWith("s后获取"), 5000));
        // fogetpswd is spelled as the page sends it; the login page sends codetype=login instead.
        assertTrue(server.requestTo("sso/sendcode").getBody().readUtf8().contains("codetype=fogetpswd"));
        ((CheckBox) forget.findViewById(R.id.cb_agreen)).setChecked(true);
        AppHost.click(forget.findViewById(R.id.btn_reset_pwd_submit));

        assertTrue(AppHost.waitUntil(forget::isFinishing, 5000));
        String body = server.requestTo("sso/resetpswd").getBody().readUtf8();
        // type=1 marks a reset, and rand_key repeats rk1 from sendcode.
        assertTrue(body, body.contains("mobile=13800138000") && body.contains("type=1") && body.contains("rand_key=rk1"));
        assertTrue(DxwApp.instance().isLogin());
        // The login page underneath finishes as well.
        assertTrue(login.isFinishing());
    }

    @Test
    public void wrongCodeAndShortPasswordAreRefused() throws Exception {
        // Code 10018 is expected to surface as the wrong-or-expired-code toast checked below.
        server.answer("sso/resetpswd", "{\"code\":10018,\"msg\":\"\",\"data\":{}}");
        Activity forget = AppHost.openRoute("/wd/zhaohui_mima", null);
        ((CheckBox) forget.findViewById(R.id.cb_agreen)).setChecked(true);
        // abc has 3 characters, below the minimum of 6. The toast therefore appears at once,
        // without waiting, and nothing is sent.
        fill(forget, "13800138000", "135790", "abc");
        AppHost.click(forget.findViewById(R.id.btn_reset_pwd_submit));
        assertEquals("新密码长度应为6-32位", ShadowToast.getTextOfLatestToast());
        assertNull(server.requestTo("sso/resetpswd"));

        fill(forget, "13800138000", "135790", "newpass1");
        AppHost.click(forget.findViewById(R.id.btn_reset_pwd_submit));
        assertTrue(AppHost.waitUntil(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // A refused reset leaves the page open and the user signed out.
        assertTrue(!forget.isFinishing() && !DxwApp.instance().isLogin());
    }

    @Test
    public void settingAPasswordUsesTheAccountsMobile() throws Exception {
        AppHost.signIn();
        server.answer("sso/resetpswd", "{\"code\":10000,\"msg\":\"\",\"data\":{}}");
        java.util.Map<String, String> params = new java.util.HashMap<>();
        // The mobile comes from the KeyUserMobile route parameter, and the page shows it in a
        // disabled field.
        params.put("KeyUserMobile", "13900139000");
        Activity set = AppHost.openRoute("/wd/set_mima", params);
        EditText mobile = set.findViewById(R.id.edit_forget_mobile);
        assertEquals("13900139000", mobile.getText().toString());
        assertTrue(!mobile.isEnabled());

        ((EditText) set.findViewById(R.id.edit_forget_vcode)).setText("112233");
        ((EditText) set.findViewById(R.id.edit_forget_password)).setText("newpass2");
        AppHost.click(set.findViewById(R.id.btn_reset_pwd_submit));
        assertTrue(AppHost.waitUntil(set::isFinishing, 5000));
        String body = server.requestTo("sso/resetpswd").getBody().readUtf8();
        // type=2 marks setting a password, against type=1 for a reset.
        assertTrue(body, body.contains("mobile=13900139000") && body.contains("type=2"));
    }

    private static void fill(Activity page, String mobile, String code, String password) {
        ((EditText) page.findViewById(R.id.edit_forget_mobile)).setText(mobile);
        ((EditText) page.findViewById(R.id.edit_forget_vcode)).setText(code);
        ((EditText) page.findViewById(R.id.edit_forget_password)).setText(password);
    }

    /** 手机号前后带空格：取验证码发的是去掉空格的号码；新密码去掉前后空格不足 6 位时不提交 */
    @Test
    public void spacesAroundMobileAndPasswordAreTrimmed() throws Exception {
        server.answer("sso/sendcode", "{\"code\":10000,\"msg\":\"\",\"data\":\"rk2\"}");
        Activity forget = AppHost.openRoute("/wd/zhaohui_mima", null);
        ((CheckBox) forget.findViewById(R.id.cb_agreen)).setChecked(true);
        fill(forget, " 13800138000 ", "135790", "  abc  ");
        AppHost.click(forget.findViewById(R.id.btn_forget_get_vcode));
        assertTrue(AppHost.waitUntil(() -> server.requestTo("sso/sendcode") != null, 5000));
        String body = server.requestTo("sso/sendcode").getBody().readUtf8();
        // Wrapping the body in & makes the match cover the whole field, so an untrimmed value such
        // as mobile=+13800138000+ would not match.
        assertTrue(body, ("&" + body + "&").contains("&mobile=13800138000&"));

        AppHost.click(forget.findViewById(R.id.btn_reset_pwd_submit));
        // "  abc  " trims to abc, which has 3 characters, so the length rule refuses it and no
        // reset request is made.
        assertEquals("新密码长度应为6-32位", ShadowToast.getTextOfLatestToast());
        assertNull(server.requestTo("sso/resetpswd"));
    }
}
