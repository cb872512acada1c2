/*
 * Checks the push-setting screens at /wd/tssz and /wd/wxts, both loaded from the same canned
 * settinglist through the open helper. Toggles and option picks are sent as option_key and
 * option_value to user/push/setting. The screen changes only when the server accepts the change; a
 * refusal shows the server's message and leaves the switch off. The WeChat page hides the
 * notification-state bar and picks options from a popup list. With system notifications disabled,
 * the page offers the app-notification settings intent for this package.
 */
package com.dalberix.dxw.uc.pushsetting;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.manage.ActivityStackManager;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import okhttp3.HttpUrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * 推送设置（/wd/tssz）与微信推送设置（/wd/wxts）：设置项来自 /user/push/settinglist；开关和选项改动经 /user/push/setting，
 * 服务器同意后才在屏幕上改变。
 */
@RunWith(RobolectricTestRunner.class)
public class PushSettingTest {
    /**
     * Two radio groups, each with one switch at value 0, plus one list item whose options are v 1,
     * current, and v 0.
     */
    private static final String SETTINGS = "{\"code\":10000,\"msg\":\"\",\"data\":{"
            + "\"radio\":[[{\"option_name\":\"异动提醒\",\"option_key\":\"yd\",\"option_value\":0}],"
            + "[{\"option_name\":\"早盘提醒\",\"option_key\":\"zp\",\"option_value\":0}]],"
            + "\"list\":[{\"option_name\":\"龙虎榜推送\",\"option_key\":\"lhb\",\"option_value\":[{\"t\":\"全部\",\"v\":\"1\",\"current\":1},"
            + "{\"t\":\"关闭\",\"v\":\"0\"}]}]}}";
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
     * The settings answer is registered before opening, and the method waits for the list item's
     * label, so every test starts on a fully loaded page.
     */
    private Activity open(String route) {
        server.answer("user/push/settinglist", SETTINGS);
        Activity page = AppHost.openRoute(route, new HashMap<>());
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(page.getWindow().getDecorView()).contains("龙虎榜推送"), 5000));
        return page;
    }

    @Test
    public void aToggleChangesOnlyWhenTheServerAccepts() {
        Activity page = open("/wd/tssz");
        assertTrue(AppHost.texts(page.getWindow().getDecorView()).contains("推送设置"));
        int[] first = new int[2];
        int[] second = new int[2];
        AppHost.findText(page.getWindow().getDecorView(), "异动提醒").getLocationOnScreen(first);
        AppHost.findText(page.getWindow().getDecorView(), "早盘提醒").getLocationOnScreen(second);
        // The second radio group must be laid out below the first.
        assertTrue(second[1] > first[1]);
        View toggle = (View) AppHost.findText(page.getWindow().getDecorView(), "异动提醒").getParent();
        CheckBox state = toggle.findViewById(R.id.cb_push_state);

        // A refusal with code 10001; its msg is expected as the toast.
        server.answer("user/push/setting", "{\"code\":10001,\"msg\":\"操作太频繁\",\"data\":{}}");
        AppHost.click(toggle);
        assertTrue(AppHost.waitUntil(() -> "操作太频繁".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(state.isChecked());

        server.answer("user/push/setting", "{\"code\":10000,\"msg\":\"\",\"data\":{}}");
        // Clearing here makes requestTo return the accepted request, not the refused one.
        server.requests().clear();
        AppHost.click(toggle);
        assertTrue(AppHost.waitUntil(() -> server.requestTo("user/push/setting") != null, 5000));
        HttpUrl sent = server.requestTo("user/push/setting").getRequestUrl();
        assertEquals("yd", sent.queryParameter("option_key"));
        // The switch was 0, so the toggle sends 1.
        assertEquals("1", sent.queryParameter("option_value"));
        // The checkbox is looked up again from the root view and must turn checked only after the
        // accepting answer.
        assertTrue(AppHost.waitUntil(() -> ((CheckBox) AppHost.findText(page.getWindow().getDecorView(), "异动提醒")
                .getRootView().findViewById(R.id.cb_push_state)).isChecked(), 5000));
    }

    @Test
    public void wechatPushSettingsPickAnOptionFromTheGroup() {
        Activity page = open("/wd/wxts");
        assertTrue(AppHost.texts(page.getWindow().getDecorView()).contains("微信推送设置"));
        // The notification-state bar is not shown on the WeChat page.
        assertFalse(page.findViewById(R.id.vg_push_state).isShown());

        server.answer("user/push/setting", "{\"code\":10000,\"msg\":\"\",\"data\":{}}");
        // Tapping the current option's text opens the popup list of options.
        AppHost.click(AppHost.findText(page.getWindow().getDecorView(), "全部"));
        ListView options = Shadows.shadowOf(AppHost.app()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_stocks_filter);
        // A short idle lets the popup list lay out its rows.
        AppHost.idle(50);
        AppHost.click((View) AppHost.findText(options, "关闭").getParent());
        assertTrue(AppHost.waitUntil(() -> server.requestTo("user/push/setting") != null, 5000));
        HttpUrl sent = server.requestTo("user/push/setting").getRequestUrl();
        assertEquals("lhb", sent.queryParameter("option_key"));
        assertEquals("0", sent.queryParameter("option_value"));
        // After acceptance, the item shows the chosen option's label.
        assertTrue(AppHost.waitUntil(() -> AppHost.findText(page.getWindow().getDecorView(), "关闭") != null, 5000));
    }

    @Test
    public void withNotificationsOffTheScreenOffersTheSystemSetting() {
        // The shadow NotificationManager reports notifications as disabled, so the page shows the
        // disabled state.
        Shadows.shadowOf((NotificationManager) AppHost.app().getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        Activity page = open("/wd/tssz");
        assertTrue(AppHost.texts(page.getWindow().getDecorView()).contains("已关闭"));
        AppHost.click(AppHost.findText(page.getWindow().getDecorView(), "去开启"));
        Intent next = Shadows.shadowOf(page).getNextStartedActivity();
        // The intent must open this app's notification settings, naming the package through the
        // extra.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", next.getAction());
        assertEquals(page.getPackageName(), next.getStringExtra("android.provider.extra.APP_PACKAGE"));
    }
}
