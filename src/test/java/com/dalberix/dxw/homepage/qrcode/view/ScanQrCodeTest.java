/*
 * Feeds decoded QR results straight into the scanner view and follows the scan-login flow against
 * the stub server. setUp signs in, empties the activity stack and lets the scan sound's media load
 * under Robolectric. A pclogin code makes the page request the code's url; on success it shows the
 * confirm layout, and the confirm button requests the url the server returned and finishes the
 * page. The second test covers the server's not-logged-in code (10003) leading to login, and an
 * unrecognised code showing a hint after refresh.
 */
package com.dalberix.dxw.homepage.qrcode.view;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.manage.ActivityStackManager;
import com.dalberix.dxw.base.net.okhttp.UrlConfig;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;
import com.dalberix.dxw.uc.view.LoginActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 扫码登录（/smdl）：扫到 pclogin 二维码后请求码里的地址，显示“确认登录”，确认后请求服务器给的确认地址并关闭页面；
 * 服务器说未登录（10003）时去登录；认不出的码显示提示。
 */
@RunWith(RobolectricTestRunner.class)
public class ScanQrCodeTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer().start();
        AppHost.agreedBefore();
        AppHost.signIn();
        // Runs after signIn and before any scanner is opened, so each test starts from an empty
        // activity stack.
        ActivityStackManager.getInstance().clearActivities();
        // 扫到码之后的提示音：声音文件在宿主里能打开
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void scanningAPcCodeConfirmsTheLogin() throws Exception {
        String base = UrlConfig.Base.getBaseUrl();
        // The scan reply hands back a confirm address carrying id=9; the later check on qr/confirm
        // relies on that id.
        server.answer("qr/scan", "{\"code\":10000,\"msg\":\"\",\"data\":{\"url\":\"" + base + "qr/confirm?id=9\"}}");
        server.answer("qr/confirm", "{\"code\":10000,\"msg\":\"\",\"data\":{}}");
        Activity scanner = AppHost.openRoute("/smdl", null);
        scan(scanner, "{\"type\":\"pclogin\",\"param\":{\"url\":\"" + base + "qr/scan?id=9\"}}");

        View confirm = scanner.findViewById(R.id.layout_confirm);
        assertTrue(AppHost.waitUntil(() -> confirm.getVisibility() == View.VISIBLE, 5000));
        AppHost.click(scanner.findViewById(R.id.btn_confirm));
        // Finishing the scanner is the sign that confirm was handled.
        assertTrue(AppHost.waitUntil(scanner::isFinishing, 5000));
        assertTrue(server.requestTo("qr/confirm").getPath().contains("id=9"));
    }

    @Test
    public void loggedOutScanGoesToLoginAndUnknownCodeShowsAHint() throws Exception {
        String base = UrlConfig.Base.getBaseUrl();
        // Code 10003 with a message: the message must be shown and the login screen started.
        server.answer("qr/scan", "{\"code\":10003,\"msg\":\"请先登录\",\"data\":{}}");
        // Overrides the signIn from setUp for this test only.
        AppHost.signOut();
        Activity scanner = AppHost.openRoute("/smdl", null);
        scan(scanner, "{\"type\":\"pclogin\",\"param\":{\"url\":\"" + base + "qr/scan?id=9\"}}");
        View root = scanner.getWindow().getDecorView();
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(root).contains("请先登录"), 5000));
        assertEquals(LoginActivity.class, AppHost.launchNextStarted().getClass());

        // The second scan is fed only after btn_refresh is clicked; the unrecognised text must
        // then produce the hint.
        AppHost.click(scanner.findViewById(R.id.btn_refresh));
        scan(scanner, "https://example.org/not-ours");
        // Checked without waiting because scan idles the main looper after posting.
        assertTrue(AppHost.texts(root).contains("无法识别该二维码"));
    }

    /** 相机看到二维码：扫码库的解码线程把结果交给扫码视图的结果 Handler */
    private static void scan(Activity scanner, String text) throws Exception {
        // Reaches the scanner's private resultHandler by reflection, so the test depends on that
        // field name in BarcodeView.
        BarcodeView view = ((DecoratedBarcodeView) scanner.findViewById(R.id.zxing_barcode_scanner)).getBarcodeView();
        Field field = BarcodeView.class.getDeclaredField("resultHandler");
        field.setAccessible(true);
        // A QR_CODE Result with no raw bytes or points, wrapped as the view would receive it from
        // its decoder.
        BarcodeResult result = new BarcodeResult(new Result(text, null, null, BarcodeFormat.QR_CODE), null);
        // The message's what is the library's decode-succeeded id and its obj is the result, the
        // same shape the decoding thread sends.
        Message.obtain((Handler) field.get(view), com.google.zxing.client.android.R.id.zxing_decode_succeeded, result).sendToTarget();
        // Runs the posted message on the main looper so the page handles the scan before
        // returning.
        AppHost.idle(0);
    }
}
