/*
 * Checks the report-author flow started through ActivitySwitchCenter.toReport against canned
 * reason-list and save answers registered in setUp. The test runs in order. Submitting with no
 * reason chosen and no text only toasts and sends nothing. Choosing the second reason and
 * submitting sends its value together with the author id, and the page finishes.
 */
package com.dalberix.dxw.uc.message.view;

import android.app.Activity;
import android.view.View;

import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** 举报作者（ActivitySwitchCenter.toReport）：列出举报原因；不选不写时不提交，选了原因提交 saveReport 后关闭。 */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer().start();
        AppHost.agreedBefore();
        AppHost.signIn();
        // Two reasons whose v values are 1 and 2; the save answer below accepts any report.
        server.answer("lhbapp/msg/reportlist", "{\"code\":10000,\"msg\":\"\",\"data\":{\"detail\":\"\",\"mobile\":\"400-000-0000\","
                + "\"list\":[{\"t\":\"虚假信息\",\"v\":\"1\"},{\"t\":\"骚扰\",\"v\":\"2\"}]}}");
        server.answer("lhbapp/msg/saveReport", "{\"code\":10000,\"msg\":\"\",\"data\":{}}");
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void reportNeedsAReasonThenSendsIt() {
        // Forgetting earlier starts lets launchNextStarted pick exactly the activity that toReport
        // starts.
        AppHost.forgetEarlierActivities();
        // Author id 5, which the saved report must carry as author_id.
        ActivitySwitchCenter.toReport("5");
        Activity page = AppHost.launchNextStarted();
        View decor = page.getWindow().getDecorView();
        assertTrue(AppHost.waitUntil(() -> AppHost.findText(decor, "骚扰") != null, 5000));

        // Nothing has been chosen or typed yet, so submit should only toast.
        AppHost.click(AppHost.findText(decor, "提交"));
        assertEquals("请选择举报类型或输入举报内容", ShadowToast.getTextOfLatestToast());
        assertNull(server.requestTo("lhbapp/msg/saveReport"));

        // Clicking the row of the second reason selects it, so its v, 2, becomes the content.
        AppHost.click((View) AppHost.findText(decor, "骚扰").getParent());
        AppHost.click(AppHost.findText(decor, "提交"));
        assertTrue(AppHost.waitUntil(page::isFinishing, 5000));
        RecordedRequest report = server.requestTo("lhbapp/msg/saveReport");
        // Body and path are joined so the check passes whether each field travels in the form body
        // or in the query string.
        String body = report.getBody().readUtf8() + report.getPath();
        assertTrue(body, body.contains("content=2") && body.contains("author_id=5"));
    }
}
