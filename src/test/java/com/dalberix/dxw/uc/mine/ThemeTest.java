package com.dalberix.dxw.uc.mine;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.manage.ActivityStackManager;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;
import com.dalberix.library.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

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
        SPUtils.putBoolean(AppHost.app(), "KeyThemeNight", false);
    }

    @After
    public void tearDown() throws Exception {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        SPUtils.putBoolean(AppHost.app(), "KeyThemeNight", false);
        server.stop();
    }

    @Test
    public void nightModeIsStoredAppliedAndTheScreenReopens() {
        server.answer("user/center/newindex", "{\"code\":10000,\"msg\":\"\",\"data\":{\"user_info\":{\"name\":\"老张\"},"
                + "\"gold_info\":{\"name\":\"黄金会员\"},\"user_products\":[],\"user_top_functions\":[],\"user_hot_functions\":[],"
                + "\"other_function_info\":{\"title\":\"更多功能\",\"list\":[]}}}");
        Activity mine = AppHost.openRoute("/wd", null);
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(mine.getWindow().getDecorView()).contains("更多功能"), 5000));
        View nightMode = mine.findViewById(R.id.tv_color_mode);

        AppHost.click(nightMode);
        assertTrue(SPUtils.getBoolean(mine, "KeyThemeNight", false));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertTrue(mine.isFinishing());
        assertEquals(MineActivity.class.getName(),
                Shadows.shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
    }
}
