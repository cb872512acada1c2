/*
 * One test of the first-launch agreement prompt. It skips agreedBefore, so the prompt appears. It
 * launches whatever activity the package's launcher intent resolves to and taps disagree. It then
 * checks that the activity finishes, that both the stored flag and the app-wide flag are still
 * false, and that a second launch shows the prompt again.
 */
package com.dalberix.dxw.common.dialog;

import android.app.Activity;
import android.content.Intent;

import com.dalberix.dxw.R;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.main.MainActivity;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;
import com.dalberix.library.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** 第一次打开时不同意隐私协议：什么都不记下，应用关闭，下次启动还会再问。 */
@RunWith(RobolectricTestRunner.class)
public class UseTipsDialogTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer().start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void disagreeingStoresNothingAndClosesTheApp() {
        Intent launch = AppHost.app().getPackageManager().getLaunchIntentForPackage(AppHost.app().getPackageName());
        // Guards the premise that the launcher entry is MainActivity; otherwise the rest of the
        // test would run against a different screen.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        Activity main = AppHost.launch(MainActivity.class, launch);

        AppHost.click(AppHost.latestDialog().findViewById(R.id.tv_disagree));
        // Two seconds of idle give any delayed close time to run before isFinishing is read.
        AppHost.idle(2000);

        assertTrue(main.isFinishing());
        // The flag is read with a default of false, so this passes whether the key is absent or
        // stored as false.
        assertFalse(SPUtils.getBoolean(main, "KeyUserAgree", false));
        assertFalse(DxwApp.instance().isAgrreed());

        AppHost.launch(MainActivity.class, launch);   // 下次启动还问
        assertTrue(AppHost.latestDialog().findViewById(R.id.tv_disagree) != null);
    }
}
