package com.dalberix.dxw.entrace;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.dalberix.dxw.account.device.ui.DeviceManagerActivity;
import com.dalberix.dxw.account.shortcut.ShortCutEntraceActivity;
import com.dalberix.dxw.base.manage.ActivityStackManager;
import com.dalberix.dxw.testing.AppHost;
import com.dalberix.dxw.uc.invite.InviteGiftActivity;
import com.dalberix.dxw.uc.view.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 外部入口：系统把 dxw://entrace?{Param} 交给 ExternEntraceActivity，它按 Param 打开页面（要登录的先去登录）后关闭；
 * 桌面快捷方式把页面路由交给 ShortCutEntraceActivity。
 */
@RunWith(RobolectricTestRunner.class)
public class ExternEntraceTest {

    @Before
    public void setUp() {
        // The API host is set to a fixed local address because no ApiServer runs in these tests.
        AppHost.pointServerAt("127.0.0.1:9");
        AppHost.agreedBefore();
        ActivityStackManager.getInstance().clearActivities();
    }

    @Test
    public void deepLinkOpensThePageItNames() {
        AppHost.signIn();
        // The JSON param is URI-encoded so that its quotes and braces survive as the link's query
        // part.
        Activity entrance = openLink("dxw://entrace?" + Uri.encode("{\"type\":\"native\",\"url\":\"/wd/sbgl\"}"));
        assertEquals(ExternEntraceActivity.class, entrance.getClass());
        assertTrue(entrance.isFinishing());
        assertTrue(started().contains(DeviceManagerActivity.class.getName()));
    }

    @Test
    public void deepLinkToALoginOnlyPageAsksLoggedOutUserToLogIn() {
        AppHost.signOut();
        AppHost.openRoute("/wd/zhaohui_mima", null);   // 应用已在运行（登录流程挂在栈顶页面上）
        // need_login 1 is the flag that makes a signed-out user go to login instead of the named
        // page.
        openLink("dxw://entrace?" + Uri.encode("{\"type\":\"native\",\"url\":\"/wd/sbgl\",\"need_login\":1}"));
        List<String> started = started();
        assertTrue(started.contains(LoginActivity.class.getName()));
        assertTrue(!started.contains(DeviceManagerActivity.class.getName()));
    }

    @Test
    public void shortcutOpensItsRoute() {
        AppHost.signIn();
        Intent shortcut = new Intent(Intent.ACTION_VIEW, Uri.parse("/wd/yqjl")).setClass(AppHost.app(), ShortCutEntraceActivity.class);
        // The shortcut's data is the route itself, with no JSON wrapper, and the entrance must
        // finish once it has started the page.
        assertTrue(AppHost.launch(ShortCutEntraceActivity.class, shortcut).isFinishing());
        assertTrue(started().contains(InviteGiftActivity.class.getName()));
    }

    /** 像 Android 一样把链接交给 manifest 里声明接收它的页面 */
    private static Activity openLink(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        ResolveInfo receiver = AppHost.app().getPackageManager().resolveActivity(intent, 0);
        // The class comes from whatever the manifest resolves the link to. If no activity is
        // declared for the link, resolveActivity gives null and this line throws.
        intent.setClassName(receiver.activityInfo.packageName, receiver.activityInfo.name);
        Activity entrance = AppHost.launch(ExternEntraceActivity.class, intent);
        // Gives the entrance time to start the next page and finish before callers inspect it.
        AppHost.idle(100);
        return entrance;
    }

    /** 应用请求启动的全部页面，按启动顺序 */
    private static List<String> started() {
        List<String> names = new ArrayList<>();
        Intent next;
        // Each call removes one intent from the shadow, so a second call to started right after
        // this one returns an empty list.
        while ((next = Shadows.shadowOf(AppHost.app()).getNextStartedActivity()) != null) {
            names.add(0, next.getComponent().getClassName());   // 取出的是最近启动的，倒回启动顺序
        }
        return names;
    }
}
