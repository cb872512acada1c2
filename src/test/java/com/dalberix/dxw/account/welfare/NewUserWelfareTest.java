/*
 * Opens the new-user welfare route with a single canned app/config/newUserBox answer. It waits
 * until the course name appears, then checks the gift card title, the gift tips and the 课程 section
 * label against the same view tree.
 */
package com.dalberix.dxw.account.welfare;

import android.app.Activity;
import android.view.View;

import com.dalberix.dxw.base.manage.ActivityStackManager;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** 新人福利（/xrzq）：显示 app/config/newUserBox 的福利卡片与说明，以及有内容的推荐栏目（课程）。 */
@RunWith(RobolectricTestRunner.class)
public class NewUserWelfareTest {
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
    public void showsTheWelfareCardsAndCourses() throws Exception {
        // gift holds one card plus its tips; train holds one course, and a non-empty train list is
        // what the 课程 label depends on.
        server.answer("app/config/newUserBox", "{\"code\":10000,\"msg\":\"\",\"data\":{"
                + "\"gift\":{\"tips\":\"福利仅限新用户领取\",\"list\":[{\"text\":\"注册即送\",\"price_desc\":\"188\",\"unit\":\"龙币\","
                + "\"title\":{\"text\":\"新人礼包\",\"color1\":\"#ff0000\",\"color2\":\"#ff8800\"},"
                + "\"button\":{\"text\":\"领取\",\"color1\":\"#ff0000\",\"color2\":\"#ff8800\"}}]},"
                + "\"train\":{\"list\":[{\"name\":\"短线入门十讲\"}]}}}");
        Activity welfare = AppHost.openRoute("/xrzq", null);
        View root = welfare.getWindow().getDecorView();
        // Only the course name is waited for; the other texts are read right after and must
        // already be on screen by then.
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(root).contains("短线入门十讲"), 5000));
        assertTrue(AppHost.texts(root).contains("新人礼包"));
        assertTrue(AppHost.texts(root).contains("福利仅限新用户领取"));
        assertTrue(AppHost.texts(root).contains("课程"));
    }
}
