/*
 * Covers three prompts carried by app/config/upinfo when a page comes to the foreground. The first
 * is a login suggestion shown as a DialogFragment tagged "login". The second is a forced mobile
 * binding that launches BindMobileActivity and keeps the login suggestion from appearing. The
 * third is an agreement update whose confirmation posts the agreement ids to
 * app/config/acceptProtocol. Every test opens the same route and changes only the canned config
 * and the login state. startedIntentOf drains Robolectric's queue of requested starts to find one
 * launch.
 */
package com.dalberix.dxw.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.manage.ActivityStackManager;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;
import com.dalberix.dxw.uc.bindmobile.BindMobileActivity;
import com.dalberix.dxw.uc.view.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 回到前台时服务器配置里的提示：登录提示弹框引导去登录；强制绑定手机打开不能关掉的绑定页，其他提示都让路。 */
@RunWith(RobolectricTestRunner.class)
public class ConfigPromptsTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer().start();
        AppHost.agreedBefore();
        ActivityStackManager.getInstance().clearActivities();
        AppHost.registerForeground();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void loginTipsLeadToLogin() {
        // Signed out, so the recommend_login prompt applies.
        AppHost.signOut();
        server.answer("app/config/upinfo", "{\"code\":10000,\"msg\":\"\",\"data\":{\"recommend_login\":{\"type\":1,"
                + "\"title\":\"登录同步自选股\",\"text\":\"换手机也不丢\"}}}");
        FragmentActivity page = (FragmentActivity) AppHost.openRoute("/wd/zhaohui_mima", null);

        assertTrue(AppHost.waitUntil(() -> page.getSupportFragmentManager().findFragmentByTag("login") != null, 5000));
        Dialog tips = ((DialogFragment) page.getSupportFragmentManager().findFragmentByTag("login")).getDialog();
        assertTrue(AppHost.texts(tips.getWindow().getDecorView()).contains("登录同步自选股"));
        // tv_get on the tips dialog must request the login page.
        AppHost.click(tips.findViewById(R.id.tv_get));
        assertEquals(LoginActivity.class, AppHost.launchNextStarted().getClass());
    }

    @Test
    public void forcedMobileBindingCannotBeClosed() {
        AppHost.signIn();
        // Both bind_mobile_info with is_force_bind 1 and recommend_login are sent, so the test
        // shows which one takes precedence.
        server.answer("app/config/upinfo", "{\"code\":10000,\"msg\":\"\",\"data\":{\"bind_mobile_info\":{\"is_force_bind\":1,"
                + "\"bind_tips\":\"根据规定需绑定手机号\"},\"recommend_login\":{\"type\":1,\"title\":\"登录同步自选股\"}}}");
        FragmentActivity page = (FragmentActivity) AppHost.openRoute("/wd/zhaohui_mima", null);

        // A one-element array lets the lambda hand back the found Intent, because a lambda can
        // only capture effectively final locals.
        Intent[] started = new Intent[1];
        assertTrue(AppHost.waitUntil(() -> (started[0] = startedIntentOf(BindMobileActivity.class)) != null, 5000));
        // Under Robolectric the start is only queued, so the binding page is built from the
        // captured Intent to inspect it.
        Activity bind = AppHost.launch(BindMobileActivity.class, started[0]);
        assertTrue(AppHost.texts(bind.getWindow().getDecorView()).contains("根据规定需绑定手机号"));
        // "Cannot be closed" is checked as the back button being GONE.
        assertEquals(View.GONE, bind.findViewById(R.id.iv_back).getVisibility());
        assertEquals(null, page.getSupportFragmentManager().findFragmentByTag("login"));
    }

    @Test
    public void agreeingToUpdatedAgreementsTellsTheServer() {
        server.answer("app/config/upinfo", "{\"code\":10000,\"msg\":\"\",\"data\":{\"usage_protocol\":{\"t1\":\"协议更新\","
                + "\"agreement\":[{\"id\":\"3\",\"title\":\"用户协议\"},{\"id\":\"5\",\"title\":\"隐私政策\"}]}}}");
        server.answer("app/config/acceptProtocol", "{\"code\":10000,\"msg\":\"\"}");
        AppHost.openRoute("/wd/zhaohui_mima", null);

        assertTrue(AppHost.waitUntil(() -> AppHost.latestDialog() != null && AppHost.latestDialog().isShowing(), 5000));
        AppHost.click(AppHost.latestDialog().findViewById(R.id.tv_dialog_ok));
        assertTrue(AppHost.waitUntil(() -> server.requestTo("app/config/acceptProtocol") != null, 5000));
        // The two agreement ids 3 and 5 are joined by a comma and form-encoded, so the comma
        // becomes %2C.
        assertEquals("ids=3%2C5", server.requestTo("app/config/acceptProtocol").getBody().readUtf8());
    }

    /** 应用请求启动的这个页面的 Intent（取出全部已请求的启动） */
    private static Intent startedIntentOf(Class<?> page) {
        // Every queued start is consumed and the last match is kept. For a queue of MainActivity,
        // BindMobileActivity and MainActivity, the result is the BindMobileActivity Intent and the
        // queue ends empty.
        Intent found = null;
        Intent next;
        while ((next = Shadows.shadowOf(AppHost.app()).getNextStartedActivity()) != null) {
            if (page.getName().equals(next.getComponent().getClassName())) {
                found = next;
            }
        }
        return found;
    }
}
