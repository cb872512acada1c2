/*
 * Robolectric tests that drive the login page against a local ApiServer holding canned replies for
 * the UC endpoints, then read back the form bodies the app sent and check DxwApp's login state.
 * Each test gets a fresh server, the AppHost agreement step, a signed-out app and an empty
 * activity stack, and the server is stopped afterwards. signInWithPassword is the shared password
 * flow. startedIntentOf drains the shadow application's queue of started activities, so each call
 * consumes every start requested so far.
 */
package com.dalberix.dxw.uc.view;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.bean.ParcelableMap;
import com.dalberix.dxw.base.manage.ActivityStackManager;
import com.dalberix.dxw.main.MainActivity;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;
import com.dalberix.dxw.uc.bindmobile.BindMobileActivity;
import com.dalberix.dxw.wxapi.WXEntryActivity;
import com.dalberix.library.listener.OperateListener;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * 登录（/dl）：密码登录与短信验证码登录都把账号发给 UC 的 sso/dologin，服务器写下 web_qtstr 后应用即为已登录；
 * 微信登录把微信回来的 code 发到 sso/otherlogin，账号必须绑定手机时打开绑定页，登录页等绑定完成。
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Success reply for sso/dologin: code 10000 with a web_qtstr in data, the reply each login
     * test here expects to leave DxwApp logged in.
     */
    private static final String LOGGED_IN = "{\"code\":10000,\"msg\":\"\",\"data\":{\"web_qtstr\":\"10001%3Azhang%3A0%3A0%3A1%3A0\"}}";
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer().start();
        AppHost.agreedBefore();
        // Starting signed out means isLogin() being true at the end can only come from the login
        // under test.
        AppHost.signOut();
        ActivityStackManager.getInstance().clearActivities();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void passwordLoginSignsTheUserIn() throws Exception {
        server.answer("sso/dologin", LOGGED_IN);
        signInWithPassword(AppHost.openRoute("/dl", null));

        // requestTo gives the recorded request for that path. Its body is the form text, and it is
        // passed as the assertion message so a failure shows what was sent.
        String body = server.requestTo("sso/dologin").getBody().readUtf8();
        assertTrue(body, body.contains("uname=13800138000"));
        assertTrue(DxwApp.instance().isLogin());
    }

    /**
     * 要求登录的页面（switchToLogin）只听它打开的这次登录：登录页开着时另一个页面（微信授权页）关闭，登录页关闭后
     * 再有人登录，它的回调不再被调用
     */
    @Test
    public void theLoginCallbackEndsWithItsLoginPage() throws Exception {
        server.answer("sso/dologin", LOGGED_IN);
        AppHost.launch(MainActivity.class, new Intent(AppHost.app(), MainActivity.class));
        // A one-element array lets the anonymous listener count calls, since it may only capture
        // effectively final locals.
        int[] calls = new int[1];
        ActivitySwitchCenter.switchToLogin(new OperateListener<Object>() {
            @Override
            public void onSuccess(Object o) {
                calls[0]++;
            }

            @Override
            public void onError(String msg) {
            }
        });
        // switchToLogin only asks for the page to start. The requested intent is therefore taken
        // from the queue, and LoginActivity is built from it and brought up with setup().
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class, startedIntentOf(LoginActivity.class)).setup();
        // A different page closing while the login page is open must not end the callback; the
        // count of 1 below shows that it survived.
        Robolectric.buildActivity(WXEntryActivity.class, new Intent()).setup().destroy();   // 微信授权页关闭
        signInWithPassword(login.get());
        login.destroy();
        assertEquals(1, calls[0]);

        AppHost.signOut();
        // A second login on a new /dl page, after the first login page was destroyed, leaves the
        // count at 1.
        signInWithPassword(AppHost.openRoute("/dl", null));
        assertEquals(1, calls[0]);
    }

    private static void signInWithPassword(Activity login) {
        // The page opens in SMS-code mode, so one click switches it to password mode; a second
        // click would switch it back.
        AppHost.click(login.findViewById(R.id.tv_login_type));   // 验证码登录 → 密码登录
        ((EditText) login.findViewById(R.id.edit_mobile)).setText("13800138000");
        ((EditText) login.findViewById(R.id.edit_password)).setText("secret");
        ((CheckBox) login.findViewById(R.id.cb_agreen)).setChecked(true);
        AppHost.click(login.findViewById(R.id.btn_login));
        // Success is observed as the login page finishing. waitUntil polls for up to 5000 ms, and
        // a false result fails the assertion.
        assertTrue(AppHost.waitUntil(login::isFinishing, 5000));
    }

    @Test
    public void smsLoginSendsTheCodeTokenWithTheCode() throws Exception {
        server.answer("sso/sendcode", "{\"code\":10000,\"msg\":\"\",\"data\":\"tok42\"}");
        server.answer("sso/dologin", LOGGED_IN);
        Activity login = AppHost.openRoute("/dl", null);
        ((EditText) login.findViewById(R.id.edit_mobile)).setText("13800138000");
        AppHost.click(login.findViewById(R.id.tv_get_code));
        TextView getCode = login.findViewById(R.id.tv_get_code);
        assertTrue(AppHost.waitUntil(() -> getCode.getText().toString().endsWith("s后获取"), 5000));
        // codetype=login marks this as a login code, unlike codetype=fogetpswd on the reset page.
        assertTrue(server.requestTo("sso/sendcode").getBody().readUtf8().contains("codetype=login"));

        ((EditText) login.findViewById(R.id.edit_code)).setText("123456");
        ((CheckBox) login.findViewById(R.id.cb_agreen)).setChecked(true);
        AppHost.click(login.findViewById(R.id.btn_login));
        assertTrue(AppHost.waitUntil(login::isFinishing, 5000));
        String body = server.requestTo("sso/dologin").getBody().readUtf8();
        // The data string tok42 from sendcode must come back as rand_key next to the typed code.
        assertTrue(body, body.contains("verify_code=123456") && body.contains("rand_key=tok42"));
        assertTrue(DxwApp.instance().isLogin());
    }

    @Test
    public void weChatLoginThatMustBindAMobileOpensTheBindPage() throws Exception {
        server.answer("sso/otherlogin", "{\"code\":10000,\"msg\":\"\",\"data\":{\"web_qtstr\":\"10001%3Azhang%3A0%3A0%3A1%3A0\","
                + "\"is_bind_mobile\":1,\"bind_param\":{\"bind_token\":\"b7\"}}}");
        Activity login = AppHost.openRoute("/dl", null);
        ((CheckBox) login.findViewById(R.id.cb_agreen)).setChecked(true);
        AppHost.click(login.findViewById(R.id.iv_login_weixin));

        // 微信把授权结果交回应用的 WXEntryActivity
        SendAuth.Resp reply = new SendAuth.Resp();
        reply.errCode = 0;
        reply.code = "wx-c1";
        // errCode 0 marks success, the state is the login page's own constant, and wx-c1 is the
        // code that sso/otherlogin must receive.
        reply.state = LoginActivity.WeChatState;
        AppHost.launch(WXEntryActivity.class, new Intent()).onResp(reply);

        assertTrue(AppHost.waitUntil(() -> server.requestTo("sso/otherlogin") != null, 5000));
        String body = server.requestTo("sso/otherlogin").getBody().readUtf8();
        assertTrue(body, body.contains("code=wx-c1") && body.contains("platform=1"));
        Intent[] bind = new Intent[1];
        // The lambda stores each poll's result because startedIntentOf empties the queue on every
        // call, so a later poll would not see the same intent again.
        assertTrue(AppHost.waitUntil(() -> (bind[0] = startedIntentOf(BindMobileActivity.class)) != null, 5000));
        // The extras class loader must know ParcelableMap before getParcelableExtra can rebuild
        // it.
        bind[0].setExtrasClassLoader(ParcelableMap.class.getClassLoader());
        assertEquals("b7", ((ParcelableMap) bind[0].getParcelableExtra("MAP_PARAMS")).getMap().get("bind_token"));
        // The login page stays open while the account is bound.
        assertFalse(login.isFinishing());
    }

    /** 应用请求启动的这个页面的 Intent（取出全部已请求的启动） */
    private static Intent startedIntentOf(Class<?> page) {
        Intent found = null;
        Intent next;
        // Every queued start is consumed, including those for other pages, which are discarded.
        // found keeps the last match and stays null when none matched.
        while ((next = Shadows.shadowOf(AppHost.app()).getNextStartedActivity()) != null) {
            if (page.getName().equals(next.getComponent().getClassName())) {
                found = next;
            }
        }
        return found;
    }
}
