/*
 * Robolectric test that reaches the settings page through the gear on the user centre and checks
 * its rows, which are built from a canned user/center/mySetting reply. clickRow finds a row by its
 * text, clicks that list position and then lets queued work run.
 */
package com.dalberix.dxw.uc.view;

import android.app.Activity;
import android.widget.ListView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.manage.ActivityStackManager;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;
import com.dalberix.dxw.uc.pushsetting.PushSettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * 系统设置（/wd/xtsz，用户中心的齿轮）：行来自 user/center/mySetting；升级行显示当前版本，清除缓存删掉缓存文件，
 * 其余行打开它的目标页。
 */
@RunWith(RobolectricTestRunner.class)
public class SysSettingTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        // The activity stack is emptied before the server starts and the user signs in.
        ActivityStackManager.getInstance().clearActivities();
        server = new ApiServer().start();
        AppHost.agreedBefore();
        AppHost.signIn();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void theGearOpensSettingsWhoseRowsClearTheCacheAndOpenTheirPages() throws Exception {
        // list holds groups of rows: first a push row whose param points natively at /wd/tssz,
        // then a clear-cache row (type 2) and a check-update row (type 1).
        server.answer("user/center/mySetting", "{\"code\":10000,\"msg\":\"\",\"data\":{\"list\":["
                + "[{\"name\":\"推送设置\",\"param\":{\"type\":\"native\",\"url\":\"/wd/tssz\"}}],"
                + "[{\"name\":\"清除缓存\",\"type\":2},{\"name\":\"检查更新\",\"type\":1}]]}}");
        Activity mine = AppHost.openRoute("/wd", new HashMap<>());
        AppHost.click(mine.findViewById(R.id.iv_setting));
        Activity settings = AppHost.launchNextStarted();
        assertTrue(settings instanceof SysSettingActivity);
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(settings.getWindow().getDecorView()).contains("清除缓存"), 5000));
        assertTrue(AppHost.texts(settings.getWindow().getDecorView()).contains("当前版本6.1.4"));

        File cached = new File(settings.getCacheDir(), "img.tmp");
        // A file placed in the cache directory makes the clearing observable.
        assertTrue(cached.createNewFile());
        clickRow(settings, "清除缓存");
        assertTrue(AppHost.waitUntil(() -> "缓存已清除".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(cached.exists());

        clickRow(settings, "推送设置");
        // The push row's native url opens PushSettingActivity.
        assertEquals(PushSettingActivity.class.getName(),
                Shadows.shadowOf(AppHost.app()).getNextStartedActivity().getComponent().getClassName());
    }

    private static void clickRow(Activity settings, String name) {
        ListView rows = settings.findViewById(R.id.lv_list);
        // The position is taken from the view that holds the row text, and performItemClick then
        // goes through the list's item-click handling.
        Shadows.shadowOf(rows).performItemClick(rows.getPositionForView(AppHost.findText(rows, name)));
        // idle(10) lets posted work run before the caller checks the result.
        AppHost.idle(10);
    }
}
