/*
 * Robolectric tests for the alert settings route. setUp signs in, clears the stack and registers
 * SETTING, and the openSetting helper opens the route for one code and waits for the rows. The
 * tests edit the open price input and click finish, then check that the screen finishes and what
 * the save body contains. Another test checks that the VIP row stays locked and leads to a
 * payment-detail request instead of a save.
 */
package com.dalberix.dxw.stock.warn;

import android.app.Activity;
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

import java.util.Collections;
import java.util.HashMap;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * 盯盘预警设置（作业 41）：路由 /gegu/yujing_shezhi 显示个股的预警项，点“完成”把各项的值和开关发给服务器后关闭；
 * VIP 预警项在服务器说不可用（enable=0）时锁住，点它去订阅而不是输入。
 */
@RunWith(RobolectricTestRunner.class)
public class DingpanSettingTest {
    /**
     * The first item is editable, with value 1700, a range of 0 to 10000, status 1 and enable 1;
     * the second is a VIP item with enable 0 and status 0, and the subscribe id is 77.
     */
    static final String SETTING = "{\"code\":10000,\"msg\":\"\",\"data\":{\"stock_info\":{\"name\":\"贵州茅台\",\"code\":\"600519\"},"
            + "\"button_info\":{\"text\":\"完成\"},\"subscribe\":{\"id\":\"77\"},\"type_list\":[{\"name\":\"股价预警\",\"list\":["
            + "{\"id\":\"1\",\"intro\":\"股价涨到\",\"value_type\":\"input\",\"value\":\"1700\",\"min\":0,\"max\":10000,\"status\":1,\"enable\":1},"
            + "{\"id\":\"2\",\"intro\":\"主力大单买入\",\"value_type\":\"input\",\"value\":\"\",\"min\":0,\"max\":100000,\"status\":0,\"enable\":0,\"is_vip\":1}]}]}}";
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer().start();
        AppHost.agreedBefore();
        AppHost.signIn();
        ActivityStackManager.getInstance().clearActivities();
        server.answer("dxwapp/warning/setting", SETTING);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * The helper waits for the label of the last row, so every row has been rendered before a test
     * searches for inputs.
     */
    private Activity openSetting() {
        Activity setting = AppHost.openRoute("/gegu/yujing_shezhi", new HashMap<>(Collections.singletonMap("code", "600519")));
        AppHost.idle(300);
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(setting.getWindow().getDecorView()).contains("主力大单买入"), 5000));
        return setting;
    }

    @Test
    public void savingSendsTheAlertValuesAndCloses() {
        server.answer("dxwapp/warning/save", "{\"code\":10000,\"msg\":\"\",\"data\":{\"succ_code\":10000}}");
        Activity setting = openSetting();
        // The view showing the current value 1700 is the price item's input.
        EditText price = (EditText) AppHost.findText(setting.getWindow().getDecorView(), "1700");
        price.setText("1800");

        AppHost.click(setting.findViewById(R.id.tv_finish));
        assertTrue(AppHost.waitUntil(setting::isFinishing, 5000));
        String body = java.net.URLDecoder.decode(server.requestTo("dxwapp/warning/save").getBody().readUtf8());
        // The save body is URL-encoded; after decoding, each item appears as id, value and status
        // in that order, with the edited value.
        assertTrue(body, body.contains("\"id\":\"1\",\"value\":\"1800\",\"status\":1"));
    }

    @Test
    public void aVipAlertTheUserHasNotBoughtStaysLocked() {
        Activity setting = openSetting();
        // The label's parent is the row, so the input and the checkbox are looked up within that
        // row only.
        View vipRow = (View) AppHost.findText(setting.getWindow().getDecorView(), "主力大单买入").getParent();
        EditText vipInput = vipRow.findViewById(R.id.et_warn_content);
        assertFalse(vipInput.isFocusable());
        // The checkbox in the locked row must not be clickable either, so its state cannot be
        // toggled.
        assertFalse(vipRow.findViewById(R.id.cb_warn_state).isClickable());

        AppHost.click(vipInput);
        // Clicking the locked input requests payment details instead of allowing an edit.
        assertTrue(AppHost.waitUntil(() -> server.requestTo("app/pay/detail") != null, 5000));
        // No save request may have been sent.
        assertNull(server.requestTo("dxwapp/warning/save"));
    }

    @Test
    public void aThirdDecimalIsCutAndTheValueAtTheMaximumIsSaved() {
        server.answer("dxwapp/warning/save", "{\"code\":10000,\"msg\":\"\",\"data\":{\"succ_code\":10000}}");
        Activity setting = openSetting();
        EditText price = (EditText) AppHost.findText(setting.getWindow().getDecorView(), "1700");
        // Typing 10000.001 should leave 10000.00: the third decimal is cut, and what remains
        // equals the maximum of 10000, so it is kept.
        price.setText("10000.001");
        assertTrue(price.getText().toString(), "10000.00".equals(price.getText().toString()));

        AppHost.click(setting.findViewById(R.id.tv_finish));
        assertTrue(AppHost.waitUntil(setting::isFinishing, 5000));
        String body = java.net.URLDecoder.decode(server.requestTo("dxwapp/warning/save").getBody().readUtf8());
        // A value equal to the maximum is saved as it was typed, with two decimals.
        assertTrue(body, body.contains("\"id\":\"1\",\"value\":\"10000.00\",\"status\":1"));
    }
}
