package com.dalberix.dxw.teach.ui;

import android.app.Activity;

import com.dalberix.dxw.base.manage.ActivityStackManager;
import com.dalberix.dxw.teach.dialog.DialogTeach;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import androidx.fragment.app.FragmentActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 新手教学（/jiaoxue/list）：菜单来自 dxwapp/Teaching/index，选中的子菜单用 getteach 取内容并弹出教学框。 */
@RunWith(RobolectricTestRunner.class)
public class TeachCenterTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        ActivityStackManager.getInstance().clearActivities();
        server = new ApiServer().start();
        AppHost.agreedBefore();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void teachCentreShowsTheMenusAndOpensTheSelectedLesson() {
        server.answer("dxwapp/Teaching/index", "{\"code\":10000,\"msg\":\"\",\"data\":{\"list\":["
                + "{\"name\":\"入门\",\"is_select\":1,\"list\":[{\"name\":\"什么是龙虎榜\",\"is_select\":1,\"param\":{\"id\":\"3\"}}]},"
                + "{\"name\":\"进阶\",\"list\":[]}]}}");
        server.answer("dxwapp/Teaching/getteach", "{\"code\":10000,\"msg\":\"\",\"data\":{\"title\":\"龙虎榜入门\",\"text\":\"上榜规则\"}}");
        Activity page = AppHost.openRoute("/jiaoxue/list", new HashMap<>());
        AppHost.idle(300);
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(page.getWindow().getDecorView()).contains("什么是龙虎榜"), 5000));
        assertTrue(AppHost.texts(page.getWindow().getDecorView()).contains("进阶"));

        assertTrue(AppHost.waitUntil(() -> ((FragmentActivity) page).getSupportFragmentManager().findFragmentByTag("teach") != null, 5000));
        assertEquals("3", server.requestTo("dxwapp/Teaching/getteach").getRequestUrl().queryParameter("id"));
        DialogTeach dialog = (DialogTeach) ((FragmentActivity) page).getSupportFragmentManager().findFragmentByTag("teach");
        assertTrue(AppHost.texts(dialog.getDialog().getWindow().getDecorView()).contains("龙虎榜入门"));
    }
}
