/*
 * Checks device removal on the device-management page. sso/deviceManage lists two devices, with
 * the current one marked "(本机)", and the remove button on the other row goes through a confirm
 * dialog. After confirming, the removed row's request_param must reach sso/cancelBind as a form
 * field, and the device list must be fetched a second time.
 */
package com.dalberix.dxw.account.device.ui;

import android.app.Activity;
import android.view.View;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.manage.ActivityStackManager;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** 设备管理（/wd/sbgl）：主设备看到账号的设备列表，移除另一台设备把它的参数发给 sso/cancelBind 并重新加载列表。 */
@RunWith(RobolectricTestRunner.class)
public class DeviceManagerTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer().start();
        AppHost.agreedBefore();
        AppHost.signIn();
        ActivityStackManager.getInstance().clearActivities();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void mainDeviceRemovesAnotherDevice() throws Exception {
        // device_type 1 is the main-device case named by the test. Only the non-current entry
        // carries request_param, which supplies device_id.
        server.answer("sso/deviceManage", "{\"code\":10000,\"msg\":\"\",\"data\":{\"device_type\":1,\"text\":\"本账号登录过的设备\","
                + "\"remove_tips\":\"移除后该设备需重新登录\",\"list\":["
                + "{\"device\":\"Pixel 8\",\"is_current\":1},"
                + "{\"device\":\"iPad 老张\",\"is_current\":0,\"request_param\":{\"device_id\":\"d-77\"}}]}}");
        server.answer("sso/cancelBind", "{\"code\":10000,\"msg\":\"\",\"data\":{}}");
        Activity devices = AppHost.openRoute("/wd/sbgl", null);
        View root = devices.getWindow().getDecorView();
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(root).contains("iPad 老张"), 5000));
        assertTrue(AppHost.texts(root).contains("(本机)"));

        View other = root.findViewById(R.id.ll_list);
        // getChildAt(1) takes the second row of ll_list, the non-current device whose
        // request_param has device_id d-77.
        View move = ((android.view.ViewGroup) other).getChildAt(1).findViewById(R.id.tv_move);
        AppHost.click(move);
        // The removal only goes out after OK is pressed in the confirm dialog.
        AppHost.click(AppHost.latestDialog().findViewById(R.id.tv_dialog_ok));

        assertTrue(AppHost.waitUntil(() -> server.requestTo("sso/cancelBind") != null, 5000));
        assertTrue(server.requestTo("sso/cancelBind").getBody().readUtf8().contains("device_id=d-77"));
        // A count of 2 means the first load plus one reload after the removal.
        assertTrue(AppHost.waitUntil(() -> server.countTo("sso/deviceManage") == 2, 5000));
    }
}
