/*
 * Tests the data-export service page at /sjdc for a signed-in user. The open helper serves an
 * export-data answer with one subscribable item, whose alert lists two history dates, and waits
 * until the item and the receiving email are shown. Its argument fills email_status, which the
 * tests use as 1 for an email set and 0 for none. Subscribing opens a date dialog and then a pay
 * dialog whose confirmation posts the order and leads to a reload. Without an email, the dialog
 * sends the user to the base info page; changing the email saves it and reloads the page.
 */
package com.dalberix.dxw.stock.dataservice;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.manage.ActivityStackManager;
import com.dalberix.dxw.pay.CommonPayDialog;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;
import com.dalberix.dxw.uc.view.EmailModifyActivity;
import com.dalberix.dxw.uc.view.UserBaseInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 数据导出服务（/sjdc）：订阅一项数据时先选日期，再用龙币支付（/lhbapp/reward/hbpay，所选日期作 reward_id），
 * 服务器确认后页面重新加载；没设接收邮箱时先去设置；改了接收邮箱后页面重新加载。
 */
@RunWith(RobolectricTestRunner.class)
public class DataExportTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        ActivityStackManager.getInstance().clearActivities();
        server = new ApiServer().start();
        AppHost.agreedBefore();
        AppHost.signIn();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * Returns the page only after its first load has rendered, so callers can tap at once; the
     * email text check confirms user_info reached the screen.
     */
    private Activity open(int emailStatus) {
        server.answer("dxwapp/vip/exportdata", "{\"code\":10000,\"msg\":\"\",\"data\":{\"email_status\":" + emailStatus + ","
                + "\"user_info\":{\"nickname\":\"小明\",\"email\":\"ming@example.com\"},\"item_info\":{\"desc\":\"可订阅数据\",\"list\":[{"
                + "\"t1\":\"龙虎榜明细\",\"price\":\"5\",\"unit\":\"龙币\",\"button_info\":{\"text\":\"订阅\",\"enable\":1},"
                + "\"alert\":{\"text\":\"发送到 ming@example.com 修改邮箱\",\"type\":\"lhb\",\"amount\":500,\"cash\":1000,\"pay_type\":1,"
                + "\"price\":\"5\",\"unit\":\"龙币\",\"history_date_list\":[\"2024-05-10\",\"2024-05-09\"]}}]}}}");
        Activity page = AppHost.openRoute("/sjdc", new HashMap<>());
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(page.getWindow().getDecorView()).contains("龙虎榜明细"), 5000));
        assertTrue(AppHost.texts(page.getWindow().getDecorView()).contains("ming@example.com"));
        return page;
    }

    @Test
    public void subscribingPaysForThePickedDateAndReloadsWhenTheServerConfirms() {
        Activity page = open(1);
        AppHost.click(AppHost.findText(page.getWindow().getDecorView(), "订阅"));
        Dialog tips = AppHost.latestDialog();
        ListView dates = tips.findViewById(R.id.lv_dates);
        // Checks index 1 of history_date_list, the second date, so the order must carry that date
        // without its dashes as reward_id.
        dates.setItemChecked(1, true);
        AppHost.click(tips.findViewById(R.id.tv_ok));

        Dialog pay = AppHost.latestDialog();
        assertTrue(pay instanceof CommonPayDialog);
        server.answer("lhbapp/reward/hbpay", "{\"code\":10000,\"msg\":\"\",\"data\":{}}");
        // Clearing the recorded requests drops the first page load, so any exportdata request
        // found below can only be the reload after payment.
        server.requests().clear();
        AppHost.click(pay.findViewById(R.id.tv_ok));
        // Waiting for the reload first means the pay request is already recorded when its body is
        // read.
        assertTrue(AppHost.waitUntil(() -> server.requestTo("dxwapp/vip/exportdata") != null, 5000));
        String order = server.requestTo("lhbapp/reward/hbpay").getBody().readUtf8();
        // type=lhb comes from the alert's type field.
        assertTrue(order.contains("reward_id=20240509") && order.contains("type=lhb"));
    }

    @Test
    public void withoutAnEmailSubscribingSendsTheUserToSetOne() {
        Activity page = open(0);
        AppHost.click(AppHost.findText(page.getWindow().getDecorView(), "订阅"));
        Dialog tips = AppHost.latestDialog();
        assertTrue(AppHost.texts(tips.getWindow().getDecorView()).contains("您尚未设置接收邮箱! 不能订阅该服务"));
        AppHost.click(tips.findViewById(R.id.tv_ok));
        // Only the next started activity is checked; it must be the base info page where the email
        // is set.
        Intent next = Shadows.shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(UserBaseInfoActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aChangedEmailIsSavedAndTheServicePageReloads() {
        Activity page = open(1);
        AppHost.click(AppHost.findText(page.getWindow().getDecorView(), "设置邮箱"));
        Activity email = AppHost.launchNextStarted();
        assertTrue(email instanceof EmailModifyActivity);
        EditText field = email.findViewById(R.id.et_modify_email);
        // The edit field opens prefilled with the email the page showed.
        assertEquals("ming@example.com", field.getText().toString());
        AppHost.click(AppHost.findText(email.getWindow().getDecorView(), "保存"));
        // Saving an unchanged email is turned away with this toast; the updateinfo answer is
        // queued only after this step.
        assertEquals("您的邮箱未修改，请修改后提交。", ShadowToast.getTextOfLatestToast());

        server.answer("user/updateinfo", "{\"code\":10000,\"msg\":\"\",\"data\":{}}");
        server.requests().clear();
        field.setText("new@example.com");
        AppHost.click(AppHost.findText(email.getWindow().getDecorView(), "保存"));
        assertTrue(AppHost.waitUntil(() -> server.requestTo("dxwapp/vip/exportdata") != null, 5000));
        // The body is form-encoded, so the @ in the new address arrives as %40.
        assertTrue(server.requestTo("user/updateinfo").getBody().readUtf8().contains("email=new%40example.com"));
    }
}
