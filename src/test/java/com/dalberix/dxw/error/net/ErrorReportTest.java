/*
 * Checks failure reporting against an ApiServer with no reply registered for the requests under
 * test. Both tests expect the failure to surface as a "请求失败 404" toast. The page test opens a
 * first page, then the basic-info page, and uses reportFrom to find the errorreport naming that
 * page. The login test fills the password form and waits for a POST errorreport whose body
 * mentions the login endpoint.
 */
package com.dalberix.dxw.error.net;

import android.app.Activity;
import android.widget.CheckBox;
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
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 出错上报：页面的请求失败时用户看到“请求失败 404”，失败连同页面地址报给 app/errorreport；页面浏览报给统计（p.php）；
 * 旧接口（登录）失败时，失败的接口地址也报给 app/errorreport。
 */
@RunWith(RobolectricTestRunner.class)
public class ErrorReportTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer().start();
        AppHost.agreedBefore();
        ActivityStackManager.getInstance().clearActivities();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void failedPageRequestIsShownAndReportedWithThePage() {
        AppHost.signIn();
        AppHost.openRoute("/wd/zhaohui_mima", null);   // 进程里第一个页面的浏览由回到前台的统计代替，这里先开一页
        AppHost.openRoute("/wd/jbxx", null);
        assertTrue(AppHost.waitUntil(() -> reportFrom("/wd/jbxx") != null, 5000));
        // err_info carries the HTTP status text of the failed request.
        assertEquals("HTTP 404 Client Error", reportFrom("/wd/jbxx").getRequestUrl().queryParameter("err_info"));
        assertEquals("请求失败 404", ShadowToast.getTextOfLatestToast());
        assertTrue(AppHost.waitUntil(() -> server.requestTo("p.php") != null, 5000));
        // The page-view report names the page by its route in the url query parameter.
        assertEquals("/wd/jbxx", server.requestTo("p.php").getRequestUrl().queryParameter("url"));
    }

    /** 报告这个页面出错的 app/errorreport 请求 */
    private RecordedRequest reportFrom(String page) {
        for (RecordedRequest request : server.requests()) {
            // Matches on the errorreport path prefix plus a request_pv query equal to the page.
            // The first match is returned, or null if none has arrived yet, which is what lets the
            // wait above keep polling.
            if (request.getPath().startsWith("/app/errorreport") && page.equals(request.getRequestUrl().queryParameter("request_pv"))) {
                return request;
            }
        }
        return null;
    }

    @Test
    public void failedLoginRequestIsReportedWithItsAddress() {
        AppHost.signOut();
        Activity login = AppHost.openRoute("/dl", null);
        AppHost.click(login.findViewById(R.id.tv_login_type));
        ((EditText) login.findViewById(R.id.edit_mobile)).setText("13800138000");
        ((EditText) login.findViewById(R.id.edit_password)).setText("secret");
        ((CheckBox) login.findViewById(R.id.cb_agreen)).setChecked(true);
        // The mobile number, password and agreement box are all set first, so the click reaches
        // the login request itself.
        AppHost.click(login.findViewById(R.id.btn_login));

        // The body is read from a clone because okio's readUtf8 consumes the buffer, and this
        // lambda may run many times while polling. sso%2Fdologin is the login path in URL-encoded
        // form.
        assertTrue(AppHost.waitUntil(() -> server.requests().stream().anyMatch(r -> r.getMethod().equals("POST")
                && r.getPath().startsWith("/app/errorreport") && r.getBody().clone().readUtf8().contains("sso%2Fdologin")), 5000));
        assertEquals("请求失败 404", ShadowToast.getTextOfLatestToast());
    }
}
