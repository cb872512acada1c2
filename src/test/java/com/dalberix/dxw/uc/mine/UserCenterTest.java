/*
 * Checks the user centre at route /wd against one canned newindex answer shared by both tests.
 * Signed in, it must show the user name and the hot function, and clicking that function must
 * launch DeviceManagerActivity. Signed out, the same data is still shown, but tapping the name
 * must launch LoginActivity. clickableWithText finds a label with the depth-first find helper and
 * climbs to the nearest ancestor that has a click listener.
 */
package com.dalberix.dxw.uc.mine;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.account.device.ui.DeviceManagerActivity;
import com.dalberix.dxw.base.manage.ActivityStackManager;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;
import com.dalberix.dxw.uc.view.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 我的（/wd）：显示 user/center/newindex 的用户信息与功能格，点功能打开它的页面；未登录时点头像去登录。 */
@RunWith(RobolectricTestRunner.class)
public class UserCenterTest {
    /**
     * The user info has a native param to the profile route, and there is one hot function whose
     * native param points at /wd/sbgl.
     */
    private static final String CENTER = "{\"code\":10000,\"msg\":\"\",\"data\":{"
            + "\"user_info\":{\"name\":\"老张\",\"id\":\"ID:10001\",\"text\":\"查看并编辑个人资料\",\"param\":{\"type\":\"native\",\"url\":\"/wd/jbxx\"}},"
            + "\"gold_info\":{\"name\":\"黄金会员\",\"pay\":\"开通\"},\"user_products\":[],\"user_top_functions\":[],"
            + "\"user_hot_functions\":[{\"name\":\"设备管理\",\"param\":{\"type\":\"native\",\"url\":\"/wd/sbgl\"}}],"
            + "\"other_function_info\":{\"title\":\"更多功能\",\"list\":[]}}}";
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer().start();
        AppHost.agreedBefore();
        ActivityStackManager.getInstance().clearActivities();
        // Registered in setUp, so the signed-out test receives the same user data.
        server.answer("user/center/newindex", CENTER);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void showsTheUserAndOpensAFunction() throws Exception {
        AppHost.signIn();
        Activity mine = AppHost.openRoute("/wd", null);
        View root = mine.getWindow().getDecorView();
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(root).contains("设备管理"), 5000));
        assertTrue(AppHost.texts(root).contains("老张"));

        // The label itself may carry no listener, so the click goes to the nearest ancestor that
        // has one.
        AppHost.click(clickableWithText(root, "设备管理"));
        assertEquals(DeviceManagerActivity.class, AppHost.launchNextStarted().getClass());
    }

    @Test
    public void loggedOutUserIsSentToLogin() throws Exception {
        AppHost.signOut();
        Activity mine = AppHost.openRoute("/wd", null);
        View root = mine.getWindow().getDecorView();
        // Even signed out, the page renders the name from the response before the tap.
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(root).contains("老张"), 5000));

        AppHost.click(mine.findViewById(R.id.tv_user_name));
        assertEquals(LoginActivity.class, AppHost.launchNextStarted().getClass());
    }

    /** 显示这段文字的视图，或接收它点击的最近的上层视图 */
    static View clickableWithText(View root, String text) {
        View found = find(root, text);
        // Climbs one parent at a time; the result is null when the text is not found.
        while (found != null && !found.hasOnClickListeners()) {
            found = (View) found.getParent();
        }
        return found;
    }

    private static View find(View view, String text) {
        // contentEquals compares any CharSequence, so a styled or spanned text still matches
        // exactly; a partial match does not.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            // Children are searched in order and the first hit returns at once, so the first
            // matching view in depth-first order wins.
            for (int i = 0; i < group.getChildCount(); i++) {
                View hit = find(group.getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }
}
