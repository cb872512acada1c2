/*
 * Checks night mode from two sides, with a signed-in user, a fresh stack and server, and the
 * stored night flag reset to false. The first test taps the user-centre switch. It expects the
 * flag stored under KeyThemeNight, the global AppCompat mode set to night, and the current page
 * finishing while a new MineActivity is started. The second test rebuilds the home screen after a
 * ThemeChange event. It checks that a protocol-update prompt from upinfo still appears when the
 * reopened home comes back to the foreground. tearDown resets both the global mode and the stored
 * flag.
 */
package com.dalberix.dxw.uc.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.event.BusProvider;
import com.dalberix.dxw.base.event.theme.ThemeChange;
import com.dalberix.dxw.base.manage.ActivityStackManager;
import com.dalberix.dxw.main.MainActivity;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;
import com.dalberix.library.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 夜间模式（用户中心的开关）：选择存进 KeyThemeNight、全局切到夜间主题，并重新打开“我的”页面。 */
@RunWith(RobolectricTestRunner.class)
public class ThemeTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        ActivityStackManager.getInstance().clearActivities();
        server = new ApiServer().start();
        AppHost.agreedBefore();
        AppHost.signIn();
        // The flag is reset here and again in tearDown so no test inherits night mode.
        SPUtils.putBoolean(AppHost.app(), "KeyThemeNight", false);
    }

    @After
    public void tearDown() throws Exception {
        // setDefaultNightMode is process-wide, so it must be turned back to NO or later tests
        // would start in night mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        SPUtils.putBoolean(AppHost.app(), "KeyThemeNight", false);
        server.stop();
    }

    @Test
    public void nightModeIsStoredAppliedAndTheScreenReopens() {
        // A minimal centre response; its "more functions" title is the sign that the page has
        // loaded.
        server.answer("user/center/newindex", "{\"code\":10000,\"msg\":\"\",\"data\":{\"user_info\":{\"name\":\"老张\"},"
                + "\"gold_info\":{\"name\":\"黄金会员\"},\"user_products\":[],\"user_top_functions\":[],\"user_hot_functions\":[],"
                + "\"other_function_info\":{\"title\":\"更多功能\",\"list\":[]}}}");
        Activity mine = AppHost.openRoute("/wd", null);
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(mine.getWindow().getDecorView()).contains("更多功能"), 5000));
        View nightMode = mine.findViewById(R.id.tv_color_mode);

        // A single tap is expected to store the choice, switch the global mode, and finish and
        // restart this page.
        AppHost.click(nightMode);
        assertTrue(SPUtils.getBoolean(mine, "KeyThemeNight", false));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertTrue(mine.isFinishing());
        assertEquals(MineActivity.class.getName(),
                Shadows.shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
    }

    /** 换主题后首页重开（不再有启动弹框）：回到前台时服务器给的协议更新提示照常弹出，不被一直挡住。 */
    @Test
    public void theReopenedHomeStillShowsTheServersPrompts() {
        AppHost.registerForeground();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class,
                new Intent(AppHost.app(), MainActivity.class)).setup();
        // The ThemeChange event makes the home reopen itself; the old instance is then paused,
        // stopped and destroyed the way a restart ends it.
        BusProvider.getInstance().post(new ThemeChange());
        home.pause().stop().destroy();
        Activity reopened = AppHost.launchNextStarted();
        AppHost.idle(300);

        // Registered only after the reopen, so the prompt can only come from the request made on
        // returning to the foreground.
        server.answer("app/config/upinfo", "{\"code\":10000,\"msg\":\"\",\"data\":{\"usage_protocol\":{\"t1\":\"协议更新\","
                + "\"agreement\":[{\"id\":\"3\",\"title\":\"用户协议\"}]}}}");
        AppHost.leaveAndComeBack(reopened);
        assertTrue(AppHost.waitUntil(() -> {
            // Every shown dialog is scanned, because the prompt need not be the latest one.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && AppHost.texts(dialog.getWindow().getDecorView()).contains("协议更新")) {
                    return true;
                }
            }
            return false;
        }, 5000));
    }
}
