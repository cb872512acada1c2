/*
 * A Robolectric test walks one bind-then-merge flow across the account-security page, the bind
 * page and the merge dialog, against a local ApiServer. Every endpoint in the flow is answered up
 * front, because the pages call them in sequence while the test only clicks and waits. The
 * send-code answer's data rk9 and the bind answer's merge param must be carried forward into later
 * requests, and the test checks each step.
 */
package com.dalberix.dxw.uc.bindmobile;

import android.app.Activity;
import android.widget.EditText;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.manage.ActivityStackManager;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 绑定手机：账号与安全里点“去绑定”打开绑定页，填手机号和验证码提交到 sso/otherloginbindmobile；手机号已属另一个账号时
 * （12017）确认合并，把服务器给的参数发到 sso/mergeAccount，合并成功后绑定页关闭，账号页重新加载。
 */
@RunWith(RobolectricTestRunner.class)
public class BindMobileTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer().start();
        AppHost.agreedBefore();
        AppHost.signIn();
        // Clearing the stack after signing in means the account route starts from an empty stack.
        ActivityStackManager.getInstance().clearActivities();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void bindingAnotherAccountsMobileMergesTheAccounts() throws Exception {
        server.answer("sso/getAccountSecurity", "{\"code\":10000,\"msg\":\"\",\"data\":{\"password\":{\"is_password\":0},"
                + "\"mobile\":{\"is_bind\":0,\"desc\":\"未绑定\",\"desc_text\":\"\"},\"wx\":{\"is_bind\":1,\"text\":\"阿明\"},"
                + "\"qq\":{\"is_bind\":0,\"desc\":\"未绑定\",\"desc_text\":\"\"}}}");
        server.answer("sso/sendcode", "{\"code\":10000,\"msg\":\"\",\"data\":\"rk9\"}");
        server.answer("sso/otherloginbindmobile", "{\"code\":12017,\"msg\":\"\",\"data\":{\"merge\":{\"title\":\"合并账号\","
                + "\"text\":\"该手机号已注册\",\"retain\":{},\"cancel\":{},\"param\":{\"merge_token\":\"m-5\"}}}}");
        server.answer("sso/mergeAccount", "{\"code\":10000,\"msg\":\"\",\"data\":{}}");
        Activity account = AppHost.openRoute("/wd/zhanghuanquan", null);
        // 阿明 comes from the wx section, so seeing it shows the security answer was parsed.
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(account.getWindow().getDecorView()).contains("阿明"), 5000));

        AppHost.click(account.findViewById(R.id.tv_bind_mobile));
        Activity bind = AppHost.launchNextStarted();
        assertEquals(BindMobileActivity.class, bind.getClass());
        ((EditText) bind.findViewById(R.id.et_mobile)).setText("13800138000");
        AppHost.click(bind.findViewById(R.id.tv_get_code));
        android.widget.TextView getCode = bind.findViewById(R.id.tv_get_code);
        // The button text turning into a countdown that ends in s后获取 shows the send-code answer
        // came back.
        assertTrue(AppHost.waitUntil(() -> getCode.getText().toString().endsWith("s后获取"), 5000));
        ((EditText) bind.findViewById(R.id.et_code)).setText("246810");
        ((android.widget.CheckBox) bind.findViewById(R.id.cb_agreen)).setChecked(true);
        AppHost.click(bind.findViewById(R.id.bt_submit));

        assertTrue(AppHost.waitUntil(() -> AppHost.latestDialog() != null && AppHost.latestDialog().isShowing()
                && AppHost.texts(AppHost.latestDialog().getWindow().getDecorView()).contains("该手机号已注册"), 5000));
        String body = server.requestTo("sso/otherloginbindmobile").getBody().readUtf8();
        // mbcode is the typed code and rand_key is the data string from sso/sendcode, so the key
        // must be kept between the two requests.
        assertTrue(body, body.contains("mbcode=246810") && body.contains("rand_key=rk9"));
        // tv_ok on the merge dialog confirms the merge; the merge_token m-5 from the 12017 answer
        // must then be posted.
        AppHost.click(AppHost.latestDialog().findViewById(R.id.tv_ok));

        assertTrue(AppHost.waitUntil(bind::isFinishing, 5000));
        assertTrue(server.requestTo("sso/mergeAccount").getBody().readUtf8().contains("merge_token=m-5"));
        // A count of 2 is the first load plus the reload after merging.
        assertTrue(AppHost.waitUntil(() -> server.countTo("sso/getAccountSecurity") == 2, 5000));
    }
}
