/*
 * A Robolectric test for the watchlist announcements route. It signs in and clears the stack,
 * answers the announcement request with one item, and waits until the stock name and title show up
 * joined together. It then clicks that row and checks the intent that was started: it must point
 * at the PDF viewer and carry the item's url.
 */
package com.dalberix.dxw.stock.view;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.manage.ActivityStackManager;
import com.dalberix.dxw.h5.PdfViewActivity;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 自选公告（作业 37）：路由 /zixuan/2 列出自选股的公告，点一条公告打开它的 PDF。 */
@RunWith(RobolectricTestRunner.class)
public class ZiXuanAnnounceTest {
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
    public void listsAnnouncementsAndOpensOne() {
        server.answer("dxwapp/zixuan/ann", "{\"code\":10000,\"msg\":\"\",\"data\":{\"list\":[{\"name\":\"贵州茅台\",\"date\":\"01-02\","
                + "\"title\":\"关于回购股份的公告\",\"url\":\"https://ann.example/600519.pdf\"}]}}");
        Activity notices = AppHost.openRoute("/zixuan/2", new HashMap<>());
        // The name and title are expected to be joined with no separator in one text view.
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(notices.getWindow().getDecorView()).contains("贵州茅台关于回购股份的公告"), 5000));

        ListView list = notices.findViewById(R.id.xListView_zixuan1_fragment);
        // Position 1, not 0, is clicked for the only announcement, so the list holds one row ahead
        // of it.
        list.performItemClick(list.getChildAt(1), 1, 0);
        Intent opened = Shadows.shadowOf(AppHost.app()).getNextStartedActivity();
        // Only the started intent is inspected, so the PDF activity itself is never created in
        // this test.
        assertEquals(PdfViewActivity.class.getName(), opened.getComponent().getClassName());
        // The PDF address travels in the intent_url_pdf extra, unchanged from the url field of the
        // answer.
        assertEquals("https://ann.example/600519.pdf", opened.getStringExtra("intent_url_pdf"));
    }
}
