/*
 * Covers two screens: the related-sector list at /gegu/bankuai_detail and the supply-data form.
 * The first test serves one sector whose param points natively at the stock detail path. It checks
 * that the stock code is sent, waits for the row and taps it to start the detail activity. The
 * second test opens the form directly, answers its image picker with a plain file uri, fills the
 * text and submits, expecting a toast and no upload request.
 */
package com.dalberix.dxw.stock.block;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.manage.ActivityStackManager;
import com.dalberix.dxw.stock.detail.StockDetailActivity;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;
import com.dalberix.dxw.uc.supply.UserSupplyDataActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** 相关板块（作业 34）：路由 /gegu/bankuai_detail 列出个股所属板块，点一个板块打开它的详情；补充数据页读不出所选图片时提示并结束提交。 */
@RunWith(RobolectricTestRunner.class)
public class RelativeBlockTest {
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
    public void listsTheSectorsAndOpensOne() {
        server.answer("app/stock/relatedBk", "{\"code\":10000,\"msg\":\"\",\"data\":{\"info\":{\"stock_name\":\"贵州茅台\","
                + "\"price\":\"1688.50\",\"percent\":\"+1.20%\"},\"list\":[{\"name\":\"白酒\",\"percent\":\"+2.31%\","
                + "\"param\":{\"type\":\"native\",\"url\":\"/zixuan/0/gegu/detail\",\"param\":{\"code\":\"HY0001\"}}}]}}");
        // Collections.singletonMap is immutable, so it is copied into a HashMap before being
        // passed as the route parameters.
        Activity blocks = AppHost.openRoute("/gegu/bankuai_detail", new HashMap<>(Collections.singletonMap("code", "600519")));
        assertTrue(AppHost.waitUntil(() -> server.requestTo("app/stock/relatedBk") != null, 5000));
        assertTrue(server.requestTo("app/stock/relatedBk").getPath().contains("code=600519"));

        assertTrue(AppHost.waitUntil(() -> AppHost.texts(blocks.getWindow().getDecorView()).contains("白酒"), 5000));
        ListView list = blocks.findViewById(R.id.lv_blocks);
        // The first row's param holds a native url and a code; the tap must turn that into a stock
        // detail start.
        AppHost.click(list.getChildAt(0));
        Activity opened = AppHost.launchNextStarted();
        assertEquals(StockDetailActivity.class, opened.getClass());
    }

    @Test
    public void aPickedImageWithoutAProviderRowEndsTheSubmitWithATip() {
        // 补充数据页：相册交回 file:// 地址，内容解析器对它给出 null 游标
        ActivitySwitchCenter.activitySwitchWithMap(UserSupplyDataActivity.class, new HashMap<>(Collections.singletonMap("code", "600519")));
        Activity supply = AppHost.launchNextStarted();
        AppHost.click(supply.findViewById(R.id.iv_select));
        // The picker is never actually run; its recorded intent is answered directly with
        // RESULT_OK and the file uri as the data.
        Intent picker = Shadows.shadowOf(supply).getNextStartedActivityForResult().intent;
        Uri picked = Uri.fromFile(new File(supply.getCacheDir(), "shot.png"));
        Shadows.shadowOf(supply).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));
        ((EditText) supply.findViewById(R.id.et_content)).setText("白酒板块");

        AppHost.click(supply.findViewById(R.id.tv_ok));
        assertEquals("获取图片失败！", ShadowToast.getTextOfLatestToast());
        // No request to the upload path proves the submit stopped, rather than carrying on without
        // the image.
        assertNull(server.requestTo("img/uploadtoaliyun"));
    }
}
