/*
 * Checks the debug button on the user centre that cycles the network mode. Each tap advances the
 * label through online, script and development modes and stores the mode number under KeyNetMode.
 * The mode is reset to online before and after each test because it is set through a static call
 * on UrlConfig.
 */
package com.dalberix.dxw.uc.mine;

import android.app.Activity;
import android.widget.Button;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.manage.ActivityStackManager;
import com.dalberix.dxw.base.net.okhttp.UrlConfig;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;
import com.dalberix.library.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** 用户中心隐藏的调试面板：网络环境按钮依次切换 线上→模拟→开发，并存进 KeyNetMode。 */
@RunWith(RobolectricTestRunner.class)
public class DebugPanelTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        ActivityStackManager.getInstance().clearActivities();
        server = new ApiServer().start();
        AppHost.agreedBefore();
        // Starting from ModeOnLine makes the button's first label predictable.
        UrlConfig.setsNetMode(UrlConfig.ModeOnLine);
    }

    @After
    public void tearDown() throws Exception {
        UrlConfig.setsNetMode(UrlConfig.ModeOnLine);
        server.stop();
    }

    @Test
    public void theNetSwitchCyclesTheModeAndStoresIt() {
        // The route is opened with null params.
        Activity mine = AppHost.openRoute("/wd", null);
        Button netSwitch = mine.findViewById(R.id.bt_net_switch);
        assertEquals("线上", netSwitch.getText().toString());
        AppHost.click(netSwitch);
        assertEquals("模拟", netSwitch.getText().toString());
        // One tap moves from online to the script mode, and that mode number is written to
        // preferences.
        assertEquals(UrlConfig.ModeScript, SPUtils.getInt(mine, "KeyNetMode", -1));
        // Two more taps go through development and back to online, so three taps in all return to
        // the start.
        AppHost.click(netSwitch);
        AppHost.click(netSwitch);
        assertEquals("线上", netSwitch.getText().toString());
        assertEquals(UrlConfig.ModeOnLine, SPUtils.getInt(mine, "KeyNetMode", -1));
    }
}
