/*
 * Checks the screenshot import route: a picked file is uploaded, the returned image URL is sent to
 * recognition, the recognised stocks are listed with checkboxes and the checked ones are added to
 * the watchlist. setUp starts MainActivity and registers all three answers on a local ApiServer,
 * so the upload returns a URL and recognition returns two stocks. pickFile answers the gallery
 * request itself by catching the chooser intent and returning a file Uri from the cache dir, and
 * pickScreenshot waits until both recognised rows are on screen.
 */
package com.dalberix.dxw.search;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.main.MainActivity;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 截图导入自选（/lhb/ss/drgp）：选一张图，上传、识别出股票，导入勾选的股票。 */
@RunWith(RobolectricTestRunner.class)
public class SearchPhotoTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer().start();
        AppHost.agreedBefore();
        AppHost.signIn();
        AppHost.launch(MainActivity.class, new Intent(AppHost.app(), MainActivity.class));
        server.answer("img/uploadtoaliyun", "{\"code\":10000,\"msg\":\"\",\"data\":\"http://img.example/1.png\"}");
        server.answer("dxwapp/zixuan/imgtocode", "{\"code\":10000,\"msg\":\"\",\"data\":[{\"code\":\"600519\",\"name\":\"贵州茅台\"},"
                + "{\"code\":\"000001\",\"name\":\"平安银行\"}]}");
        server.answer("dxwapp/zixuan/add", "{\"code\":10000,\"msg\":\"\"}");
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /** 打开页面、点“打开相册”，把缓存目录里的这个文件交回给页面（content 为 null 时文件不存在） */
    private Activity pickFile(String name, byte[] content) throws Exception {
        // The route only records a started intent, so the page is launched from that intent.
        ActivitySwitchCenter.switchAllActivityByTag("/lhb/ss/drgp", null);
        Activity page = AppHost.launchNextStarted();
        AppHost.click(page.findViewById(R.id.bt_select_photo));
        // The chooser is captured from startActivityForResult and answered below with this file.
        Intent chooser = Shadows.shadowOf(page).getNextStartedActivityForResult().intent;
        File file = new File(page.getCacheDir(), name);
        // Null content skips writing, so the returned Uri points at a file that does not exist.
        if (content != null) {
            Files.write(file.toPath(), content);
        }
        Shadows.shadowOf(page).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        return page;
    }

    /** 把一张图片交回给页面，等识别结果出来 */
    private Activity pickScreenshot() throws Exception {
        // A few bytes are enough here: the canned answers decide the recognition, and the page
        // only has to read and upload them.
        Activity page = pickFile("shot.png", new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        ListView list = page.findViewById(R.id.lv_match_result);
        // Two rows, matching the two stocks in the recognition answer.
        assertTrue(AppHost.waitUntil(() -> list.isShown() && list.getChildCount() == 2, 5000));
        return page;
    }

    @Test
    public void recognisedStocksAreImportedToTheWatchlist() throws Exception {
        Activity page = pickScreenshot();
        assertTrue(AppHost.texts(page.findViewById(R.id.lv_match_result)).contains("贵州茅台"));
        RecordedRequest recognise = server.requestTo("dxwapp/zixuan/imgtocode");
        // Recognition is sent the upload answer's URL, form-encoded, so the upload must complete
        // before it.
        assertTrue(recognise.getBody().readUtf8().contains("url=http%3A%2F%2Fimg.example%2F1.png"));

        AppHost.click(page.findViewById(R.id.bt_import));
        assertTrue(AppHost.waitUntil(() -> server.requestTo("dxwapp/zixuan/add") != null, 5000));
        // Both codes go in one request as a comma-joined list in recognition order, %2C being the
        // encoded comma.
        assertEquals("code=600519%2C000001", server.requestTo("dxwapp/zixuan/add").getBody().readUtf8());
        // A dialog is expected once the add succeeds.
        assertTrue(AppHost.waitUntil(() -> AppHost.latestDialog() != null && AppHost.latestDialog().isShowing(), 3000));
    }

    /** 取消勾选的一行不导入；导入按钮上的数目跟着变。 */
    @Test
    public void anUncheckedStockIsLeftOut() throws Exception {
        Activity page = pickScreenshot();
        ListView list = page.findViewById(R.id.lv_match_result);
        // Clicking row 1 unchecks the second stock, so the count on the import button drops from 2
        // to 1.
        list.performItemClick(list.getChildAt(1), 1, 1);
        AppHost.idle(100);
        assertTrue(AppHost.texts(page.findViewById(R.id.bt_import)).get(0).endsWith("(1)"));

        AppHost.click(page.findViewById(R.id.bt_import));
        assertTrue(AppHost.waitUntil(() -> server.requestTo("dxwapp/zixuan/add") != null, 5000));
        // Only the still-checked first code is sent.
        assertEquals("code=600519", server.requestTo("dxwapp/zixuan/add").getBody().readUtf8());
    }

    /** 选的图片读不出来：不上传，提示失败 */
    @Test
    public void aPictureThatCannotBeReadIsReportedAndNotUploaded() throws Exception {
        pickFile("missing.png", null);

        assertTrue(AppHost.waitUntil(() -> "请求失败".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // Zero uploads: a failed read stops the flow before any upload request.
        assertEquals(0, server.countTo("img/uploadtoaliyun"));
    }
}
