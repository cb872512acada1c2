/*
 * Drives foreground returns by hand. comeToForeground builds a ForgetPwdActivity through
 * Robolectric and keeps its controller in page, and goToBackgroundAndBack pauses, stops, restarts
 * and resumes that same controller. Each return should request app/config/upinfo, and the canned
 * config decides whether an update dialog or an event advert shows. comeToForeground must run
 * first, and goToBackgroundAndBack waits for the first request so the counts of 1 and then 2 stay
 * exact. shownText searches showing dialogs for a text.
 */
package com.dalberix.dxw.base.manage.foreground;

import android.app.Dialog;

import com.dalberix.dxw.base.manage.ActivityStackManager;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;
import com.dalberix.dxw.uc.view.ForgetPwdActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 回到前台：应用请求 app/config/upinfo，按服务器的配置弹出升级或活动弹窗（活动弹窗一小时内只弹一次）；
 * 请求失败时换服务器地址重试一次。
 */
@RunWith(RobolectricTestRunner.class)
public class ForegroundDialogsTest {
    private ApiServer server;
    /**
     * Set by comeToForeground and reused by goToBackgroundAndBack; null until the first call.
     */
    private ActivityController<ForgetPwdActivity> page;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer().start();
        AppHost.agreedBefore();
        AppHost.signOut();
        ActivityStackManager.getInstance().clearActivities();
        AppHost.registerForeground();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void returningToForegroundOffersTheUpdate() {
        // upgrade 2 with an upgrade_text. The same config is served on both returns, so the update
        // dialog must appear again after being dismissed.
        server.answer("app/config/upinfo", config("\"version_conf\":{\"upgrade\":2,\"upgrade_title\":\"发现新版本\","
                + "\"upgrade_text\":\"6.2.0 修复了若干问题\",\"latest_version\":\"6.2.0\"}"));
        comeToForeground();
        assertTrue(AppHost.waitUntil(() -> shownText("6.2.0 修复了若干问题"), 5000));
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            dialog.dismiss();
        }

        goToBackgroundAndBack();
        assertTrue(AppHost.waitUntil(() -> shownText("6.2.0 修复了若干问题"), 5000));
        assertEquals(2, server.countTo("app/config/upinfo"));
        // The version goes out as the app_version query parameter and is checked against 6.1.4.
        assertEquals("6.1.4", server.requestTo("app/config/upinfo").getRequestUrl().queryParameter("app_version"));
    }

    @Test
    public void failedConfigCheckIsRetriedOnce() {
        // No upinfo answer is registered, so the first check is expected to fail. Two requests
        // mean one attempt plus exactly one retry, and the 500 ms pause confirms no third request.
        comeToForeground();
        assertTrue(AppHost.waitUntil(() -> server.countTo("app/config/upinfo") == 2, 5000));
        AppHost.waitUntil(() -> false, 500);
        assertEquals(2, server.countTo("app/config/upinfo"));
    }

    @Test
    public void eventAdvertShowsAtMostOnceAnHour() {
        // show_advertisement_time 3600000 ms is one hour and min_same_advert_diff_time 10800000 ms
        // is three hours. The second return happens within seconds, so ad-1 must stay hidden.
        server.answer("app/config/upinfo", config("\"show_advertisement_time\":3600000,\"min_same_advert_diff_time\":10800000,"
                + "\"advertisment\":{\"event_advert\":{\"ad_type\":6,\"ad_only_key\":\"ad-1\",\"common_tips_window\":{"
                + "\"title\":\"五一特惠\",\"text\":\"会员五折\",\"background_color\":{\"color1\":\"#ffffff\",\"color2\":\"#ffffff\"},"
                + "\"button\":{\"text\":\"去看看\",\"color1\":\"#ff0000\",\"color2\":\"#ff0000\"}}}}"));
        comeToForeground();
        assertTrue(AppHost.waitUntil(() -> shownText("五一特惠"), 5000));
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            dialog.dismiss();
        }

        goToBackgroundAndBack();
        assertTrue(AppHost.waitUntil(() -> server.countTo("app/config/upinfo") == 2, 5000));
        // The pause gives an advert time to show before the check that none did.
        AppHost.waitUntil(() -> false, 300);
        assertTrue(!shownText("五一特惠"));
    }

    /**
     * Wraps fields in the code 10000 envelope with an empty msg, as the other successful answers
     * use.
     */
    private static String config(String fields) {
        return "{\"code\":10000,\"msg\":\"\",\"data\":{" + fields + "}}";
    }

    private void comeToForeground() {
        page = Robolectric.buildActivity(ForgetPwdActivity.class).setup();
    }

    private void goToBackgroundAndBack() {
        // Waiting for the first request before leaving ties the later count of 2 to the second
        // return.
        assertTrue(AppHost.waitUntil(() -> server.countTo("app/config/upinfo") == 1, 5000));
        page.pause().stop();
        page.restart().resume();
    }

    private static boolean shownText(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && AppHost.texts(dialog.getWindow().getDecorView()).contains(text)) {
                return true;
            }
        }
        return false;
    }
}
