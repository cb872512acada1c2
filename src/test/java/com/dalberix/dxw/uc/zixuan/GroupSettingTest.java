/*
 * Robolectric tests for the custom group settings page opened at /zixuan/fenzu, each answered by
 * canned dxwapp/zixuan replies from a local ApiServer. The page loads dxwapp/zixuan/groupList, and
 * the tests check the requests that follow: adding a group, reloading the list, switching auto-add
 * and opening a group. groups builds the list reply, whose create_group_count decides whether
 * adding is allowed.
 */
package com.dalberix.dxw.uc.zixuan;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.manage.ActivityStackManager;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** 自选分组管理（作业 39）：路由 /zixuan/fenzu 列出分组；新建分组发出名称并重新拉取分组；分组数已满时只提示；自动加入自选的开关发出它的改动。 */
@RunWith(RobolectricTestRunner.class)
public class GroupSettingTest {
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

    /**
     * Builds a group-list reply with one custom group, g1, whose status is 1. canCreate goes into
     * create_group_count, and max_group_tips is the text the page shows when adding is refused.
     */
    static String groups(int canCreate) {
        return "{\"code\":10000,\"msg\":\"\",\"data\":{\"max_group_tips\":\"最多建 5 个分组\",\"user_group\":{\"title\":\"我的分组\","
                + "\"create_group_count\":" + canCreate + ",\"list\":[{\"id\":\"g1\",\"text\":\"长线\",\"status\":1}]}}}";
    }

    @Test
    public void addingAGroupSendsItsNameAndReloadsTheGroups() {
        // 4 groups may still be created, so the add dialog opens.
        server.answer("dxwapp/zixuan/groupList", groups(4));
        server.answer("dxwapp/zixuan/addGroup", "{\"code\":10000,\"msg\":\"\",\"data\":null}");
        Activity setting = AppHost.openRoute("/zixuan/fenzu", new HashMap<>());
        View root = setting.getWindow().getDecorView();
        // The list loads asynchronously; the group's text appearing shows that the reply was
        // applied.
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(root).contains("长线"), 5000));

        AppHost.click(setting.findViewById(R.id.vg_add));
        // latestDialog returns the add dialog that the click just showed.
        Dialog dialog = AppHost.latestDialog();
        ((EditText) dialog.findViewById(R.id.et_name)).setText("短线");
        AppHost.click(dialog.findViewById(R.id.tv_ok));
        assertTrue(AppHost.waitUntil(() -> server.requestTo("dxwapp/zixuan/addGroup") != null, 5000));
        // The name travels form-encoded in the addGroup body.
        assertTrue(server.requestTo("dxwapp/zixuan/addGroup").getBody().readUtf8().contains("name=%E7%9F%AD%E7%BA%BF"));
        // The first groupList request is the initial load, so countTo reaching 2 means the list
        // was requested again after the add.
        assertTrue(AppHost.waitUntil(() -> server.countTo("dxwapp/zixuan/groupList") >= 2, 5000));
    }

    @Test
    public void theAutoAddSwitchPostsItsChange() {
        server.answer("dxwapp/zixuan/groupList", groups(4));
        // auto_add_zixuan starts at 0 and is_subscribe at 1.
        server.answer("dxwapp/zixuan/getAutoAddStockStting", "{\"code\":10000,\"msg\":\"\",\"data\":{\"auto_add_zixuan\":0,\"is_subscribe\":1}}");
        server.answer("dxwapp/zixuan/autoAddSetting", "{\"code\":10000,\"msg\":\"\",\"data\":null}");
        Activity setting = AppHost.openRoute("/zixuan/fenzu", new HashMap<>());
        // The test waits until the auto-add row is shown before clicking its switch.
        assertTrue(AppHost.waitUntil(() -> setting.findViewById(R.id.vg_auto_add).isShown(), 5000));

        AppHost.click(setting.findViewById(R.id.iv_auto_add));
        assertTrue(AppHost.waitUntil(() -> server.requestTo("dxwapp/zixuan/autoAddSetting") != null, 5000));
        // One click flips the setting from 0 to 1, and the new value is sent.
        assertTrue(server.requestTo("dxwapp/zixuan/autoAddSetting").getBody().readUtf8().contains("auto_add_zixuan=1"));
    }

    @Test
    public void atTheGroupLimitAddingOnlyShowsTheTips() {
        // create_group_count 0 puts the page at the group limit.
        server.answer("dxwapp/zixuan/groupList", groups(0));
        Activity setting = AppHost.openRoute("/zixuan/fenzu", new HashMap<>());
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(setting.getWindow().getDecorView()).contains("长线"), 5000));

        AppHost.click(setting.findViewById(R.id.vg_add));
        // The tip comes straight from max_group_tips and is shown at once, with no addGroup
        // request.
        assertEquals("最多建 5 个分组", ShadowToast.getTextOfLatestToast());
        assertNull(server.requestTo("dxwapp/zixuan/addGroup"));
    }

    @Test
    public void openingACustomGroupWithoutSystemGroupsSendsTheChange() {
        // 服务器没有下发 system_group（页面照常只显示自定义分组），打开一个关闭的自定义分组
        server.answer("dxwapp/zixuan/groupList", "{\"code\":10000,\"msg\":\"\",\"data\":{\"max_open_count\":5,\"user_group\":{\"title\":\"我的分组\","
                + "\"create_group_count\":4,\"list\":[{\"id\":\"g1\",\"text\":\"长线\",\"status\":0}]}}}");
        server.answer("dxwapp/zixuan/updateStatus", "{\"code\":10000,\"msg\":\"\",\"data\":null}");
        Activity setting = AppHost.openRoute("/zixuan/fenzu", new HashMap<>());
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(setting.getWindow().getDecorView()).contains("长线"), 5000));

        // The group's status is 0, so clicking its open icon asks to open it.
        AppHost.click(setting.findViewById(R.id.iv_open_state));
        assertTrue(AppHost.waitUntil(() -> server.requestTo("dxwapp/zixuan/updateStatus") != null, 5000));
        String body = server.requestTo("dxwapp/zixuan/updateStatus").getBody().readUtf8();
        // updateStatus must name the group and carry the new status 1.
        assertTrue(body, body.contains("id=g1") && body.contains("status=1"));
    }
}
