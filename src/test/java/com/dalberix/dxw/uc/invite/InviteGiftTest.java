/*
 * Robolectric tests cover the invite page against a local ApiServer. setUp leaves sign-in to each
 * test, because the signed-out test expects a redirect to login instead of a load. Each signed-in
 * test idles 300 ms after opening, waits for my_code K7Q2M9, then opens the enter-code dialog from
 * ll_from_code. The later tests check how long the waiting dialog stays open, the views left over
 * after an empty reload, and the filter on the code box.
 */
package com.dalberix.dxw.uc.invite;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.manage.ActivityStackManager;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;
import com.dalberix.dxw.uc.view.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** 邀请有礼（/wd/yqjl）：显示我的邀请码与战绩；填写别人的邀请码提交到 lhbapp/account/setinvitecode 得到奖励；未登录先去登录。 */
@RunWith(RobolectricTestRunner.class)
public class InviteGiftTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer().start();
        AppHost.agreedBefore();
        ActivityStackManager.getInstance().clearActivities();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void showsMyCodeAndAcceptsAFriendsCode() throws Exception {
        AppHost.signIn();
        server.answer("lhbapp/account/invite", "{\"code\":10000,\"msg\":\"\",\"data\":{\"my_code\":\"K7Q2M9\",\"register_num\":\"3\","
                + "\"top_text1\":\"100\",\"top_text2\":\"200\",\"top_text3\":\"10\",\"top_text4\":\"1\"}}");
        server.answer("lhbapp/account/setinvitecode", "{\"code\":10000,\"msg\":\"\",\"data\":{}}");
        Activity invite = AppHost.openRoute("/wd/yqjl", null);
        AppHost.idle(300);   // 页面在创建 200 ms 后加载数据
        View root = invite.getWindow().getDecorView();
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(root).contains("K7Q2M9"), 5000));
        // The value 3 comes from register_num; the top_text values are 100, 200, 10 and 1, so none
        // of them can match.
        assertTrue(AppHost.texts(root).contains("3"));

        AppHost.click(invite.findViewById(R.id.ll_from_code));
        Dialog dialog = AppHost.latestDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText("ab12cd");
        AppHost.click(AppHost.findText(dialog.getWindow().getDecorView(), "确定"));
        assertTrue(AppHost.waitUntil(() -> "您已成功获得200积分奖励".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // The code typed in the dialog must appear in the submit body.
        assertTrue(server.requestTo("lhbapp/account/setinvitecode").getBody().readUtf8().contains("ab12cd"));
    }

    @Test
    public void loggedOutUserIsSentToLoginFirst() throws Exception {
        AppHost.signOut();
        AppHost.openRoute("/wd/yqjl", null);
        AppHost.idle(300);   // 页面在创建 200 ms 后检查登录
        assertEquals(LoginActivity.class, AppHost.launchNextStarted().getClass());
        // A null request shows the data load is skipped when signed out.
        assertNull(server.requestTo("lhbapp/account/invite"));
    }

    /** 提交邀请码的等待框开着，直到答复到来；页面早先那次加载的超时不把它关掉 */
    @Test
    public void theWaitForTheCodeStaysUntilTheAnswer() throws Exception {
        AppHost.signIn();
        server.answer("lhbapp/account/invite", "{\"code\":10000,\"msg\":\"\",\"data\":{\"my_code\":\"K7Q2M9\"}}");
        server.answer("lhbapp/account/setinvitecode", "{\"code\":10000,\"msg\":\"\",\"data\":{}}");
        Activity invite = AppHost.openRoute("/wd/yqjl", null);
        AppHost.idle(300);
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(invite.getWindow().getDecorView()).contains("K7Q2M9"), 5000));
        // Five seconds of idle puts the earlier load well in the past before the submit.
        AppHost.idle(5000);

        server.hold("lhbapp/account/setinvitecode");
        AppHost.click(invite.findViewById(R.id.ll_from_code));
        Dialog dialog = AppHost.latestDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText("ab12cd");
        AppHost.click(AppHost.findText(dialog.getWindow().getDecorView(), "确定"));
        // Waiting for a dialog that is showing and is not the input dialog catches the waiting box
        // that the submit opens.
        assertTrue(AppHost.waitUntil(() -> AppHost.latestDialog() != dialog && AppHost.latestDialog().isShowing(), 3000));
        Dialog waiting = AppHost.latestDialog();
        // Traced: the load started about 300 + 5000 + 6000 ms ago, over 10 s, while the submit is
        // at most 3000 + 6000 ms old, under 10 s.
        AppHost.idle(6000);   // 页面加载开始后 10 秒已过，提交后还不到 10 秒
        // The state is read before release, so the answer that release lets through cannot change
        // it. Release comes before the assert, so the held request is freed even if the check
        // fails.
        boolean stillWaiting = waiting.isShowing();
        server.release("lhbapp/account/setinvitecode");
        assertTrue(stillWaiting);
    }

    /** 提交邀请码后重新加载得到空数据：先前那次显示留下的查看明细和复制仍可点，不崩溃，复制的是显示的码 */
    @Test
    public void viewsOfTheEarlierLoadStillWorkAfterAnEmptyReload() throws Exception {
        AppHost.signIn();
        server.answer("lhbapp/account/invite", "{\"code\":10000,\"msg\":\"\",\"data\":{\"my_code\":\"K7Q2M9\","
                + "\"detail\":{\"type\":\"html\",\"url\":\"https://m.app.example/invite\"}}}");
        server.answer("lhbapp/account/setinvitecode", "{\"code\":10000,\"msg\":\"\",\"data\":{}}");
        Activity invite = AppHost.openRoute("/wd/yqjl", null);
        AppHost.idle(300);
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(invite.getWindow().getDecorView()).contains("K7Q2M9"), 5000));

        // The next load gets an answer with null data, replacing the first answer.
        server.answer("lhbapp/account/invite", "{\"code\":10000,\"msg\":\"\",\"data\":null}");
        AppHost.click(invite.findViewById(R.id.ll_from_code));
        Dialog dialog = AppHost.latestDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText("ab12cd");
        AppHost.click(AppHost.findText(dialog.getWindow().getDecorView(), "确定"));
        // A count of 2 is the load on opening plus the reload after submitting.
        assertTrue(AppHost.waitUntil(() -> server.countTo("lhbapp/account/invite") == 2, 5000));
        // The 500 ms let the null answer be handled before the old views are clicked.
        AppHost.idle(500);

        AppHost.click(invite.findViewById(R.id.tv_check_detail));
        AppHost.click(invite.findViewById(R.id.tv_copy));
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy must give the displayed K7Q2M9, not anything from the empty reload.
        assertEquals("K7Q2M9", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** 邀请码框最多 8 位小写字母或数字：粘贴过长的码时截到 8 位，但截下的部分有大写字母时整段不收 */
    @Test
    public void aTooLongPastedCodeIsCutButItsForbiddenLettersAreNotLetIn() throws Exception {
        AppHost.signIn();
        server.answer("lhbapp/account/invite", "{\"code\":10000,\"msg\":\"\",\"data\":{\"my_code\":\"K7Q2M9\"}}");
        Activity invite = AppHost.openRoute("/wd/yqjl", null);
        AppHost.idle(300);
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(invite.getWindow().getDecorView()).contains("K7Q2M9"), 5000));

        AppHost.click(invite.findViewById(R.id.ll_from_code));
        EditText code = (EditText) AppHost.latestDialog().findViewById(R.id.et_content);
        code.setText("ab12cd3456");
        // The ten characters ab12cd3456 are cut to the first eight, ab12cd34, which are all
        // lowercase letters or digits.
        assertEquals("ab12cd34", code.getText().toString());
        code.setText("K7Q2M9AB12");
        // Cutting K7Q2M9AB12 to eight characters leaves K7Q2M9AB, which has capitals, so the whole
        // paste is dropped and the box stays empty.
        assertEquals("", code.getText().toString());
    }
}
