/*
 * Runs a camera scanner that decodes QR and CODE_39 symbols continuously and expects JSON shaped
 * like {"type":..., "param":{"url":...}}. An "html" code opens a web page with the url. A
 * "pclogin" code sends a request through the presenter. That request's response comes back to
 * sendResultToView, which shows the confirm panel; confirming sends a "pclogin_confirm" request,
 * and on success the page closes. The resultHandled flag is shared by the scan callback, Refresh,
 * onResume, the login event and the confirm panel. While it is true the camera stays paused, and
 * responses only count when it is true.
 */
package com.dalberix.dxw.homepage.qrcode.view;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.BeepManager;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;
import com.dalberix.dxw.R;
import com.dalberix.dxw.app.permission.PermissionWrap;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.event.LoginSuccEvent;
import com.dalberix.dxw.base.interfaces.OnTitleBarClick;
import com.dalberix.dxw.base.view.TitleBarLayout;
import com.dalberix.dxw.h5.QcgWebViewActivity;
import com.dalberix.dxw.homepage.qrcode.bean.ScanQrCodeResult;
import com.dalberix.dxw.homepage.qrcode.contract.ScanQrCodeConstract;
import com.dalberix.dxw.homepage.qrcode.presenter.ScanQrCodePresenter;
import com.dalberix.dxw.main.fragment1.bean.QrCodeBean;
import com.dalberix.library.utils.LogUtils;
import com.squareup.otto.Subscribe;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 扫描二维码后获取网址，然后再跳转到 WebView 页面中；
 * 该页面不设置滑动退出功能。
 */
public class ScanQrCodeActivity extends BaseActivity implements ScanQrCodeConstract.IView {

    public static final String TAG = "ScanQrCodeActivity";
    private BeepManager beepManager;

    @BindView(R.id.title_bar)
    TitleBarLayout titleBar;
    @BindView(R.id.zxing_barcode_scanner)
    DecoratedBarcodeView barcodeView;
    @BindView(R.id.ll_default)
    LinearLayout llDefault;
    @BindView(R.id.tv_default1)
    TextView tvDefault1;
    @BindView(R.id.ll_result)
    LinearLayout llResult;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.btn_refresh)
    TextView btnRefresh;

    /**
     * The extra is read as a parcelable QrCodeBean, and its text is used as the hint shown while
     * scanning.
     */
    public static final String INTENT_QR_CODE_DATA = "INTENT_QR_CODE_DATA";

    private QrCodeBean qrCodeBean;
    private ScanQrCodeConstract.IPresenter presenter;

    /**
     * Wraps layout_confirm. Its show and hide methods also change resultHandled and the camera
     * state.
     */
    private ConfirmPcLoginWrapper confirmPcLoginWrapper;
    // 标识二维码是否已被识别过。false：未识别过；true：已被识别过。
    private boolean resultHandled = false;

    /**
     * Holds the most recent decoded text, set by the scan callback right before it is handled.
     */
    private String scannedText;

    @Override
    protected void buildContentView() {
        setSwipeBackEnable(false);
    }

    @Override
    protected void buildContentView(Bundle savedInstanceState) {
        // The parcelable bean takes priority. Otherwise the "text" entry of the transfer map is
        // used. If neither is present, the label keeps the text from its layout.
        qrCodeBean = getIntent().getParcelableExtra(INTENT_QR_CODE_DATA);
        if (qrCodeBean != null) {
            tvDefault1.setText(qrCodeBean.text);
        } else {
            Map<String, String> map = getTransMapFromIntent();
            if (map != null && !TextUtils.isEmpty(map.get("text"))) {
                tvDefault1.setText(map.get("text"));
            }
        }

        titleBar.setTitleBarListener(new OnTitleBarClick() {
            @Override
            public void onLeftClicked(int id, View view) {
                finish();
            }

            @Override
            public void onRightClicked(int id, View view) {

            }
        });

        // Collection of the formats to support.
        List<BarcodeFormat> formats = Arrays.asList(BarcodeFormat.QR_CODE, BarcodeFormat.CODE_39);
        // Only the two listed formats are decoded, so other barcode types are never reported.
        barcodeView.getBarcodeView().setDecoderFactory(new DefaultDecoderFactory(formats));
        // In continuous mode the callback fires on every decode until the view is paused, which is
        // why handleScanResult pauses it at once.
        barcodeView.decodeContinuous(barcodeCallback);
        beepManager = new BeepManager(this);

        View view = findViewById(R.id.layout_confirm);
        confirmPcLoginWrapper = new ConfirmPcLoginWrapper(view);

        // Starts on the hint panel, with the result panel hidden.
        showDefaultView();

        btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Refresh works only after a result has been taken. It clears the flag, restarts
                // the camera and brings back the hint panel. In every other state the click is
                // ignored.
                if (resultHandled) {
                    resultHandled = false;
                    resumeBarcodeView();
                    showDefaultView();
                }
            }
        });

        // 进行动态权限请求。
        // 权限说明，从资源文件中读取
        String desc = getResources().getStringArray(R.array.permissions)[3];
        // 此处是权限设置
        PermissionWrap permissionWrap = new PermissionWrap(this, new String[]{Manifest.permission.CAMERA}, desc);
        permissionWrap.start();

        // The presenter is created here, before onResume starts the camera, so it exists by the
        // time a "pclogin" code needs it.
        presenter = new ScanQrCodePresenter(this);
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_scan_qr_code;
    }

    private BarcodeCallback barcodeCallback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            LogUtils.e("BarcodeResult result --> " + result);

            // Decodes that arrive while the activity is finishing are dropped.
            if (isFinishing()) {
                return;
            }
            scannedText = result.getText();
            LogUtils.e(TAG, "result --> " + scannedText);

            // Handling comes before the beep, and handling pauses the scanner so no further
            // decodes follow this one.
            handleScanResult(scannedText);
            beepManager.playBeepSoundAndVibrate();
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> list) {
        }
    };

    /**
     * Returns true only when org.json can parse the text as an object. Null, empty text, a JSON
     * array or a plain URL all return false.
     */
    private boolean isJsonString(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        boolean isJson = false;
        try {
            new JSONObject(str);
            isJson = true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return isJson;
    }

    // 处理识别出来的结果。
    private void handleScanResult(String text) {
        // 识别到二维码后暂停扫码，然后根据界面上的按钮来重新进行扫码操作。
        resultHandled = true;
        // Besides stopping further callbacks, the flag set above keeps onResume from restarting
        // the camera after a result.
        pauseBarcodeView();

        // {"type" :"html", "param":{"url": "http://www.test.example/news/index.html"}}
        // 判断识别出来的结果是否是 json 字符串，如果是则进行进一步跳转，如果不是，则显示错误提示。
        boolean isJson = isJsonString(text);
        // Any text that is not a JSON object goes straight to the error hint.
        if (isJson) {
            try {
                ScanQrCodeResult scanQrCodeResult = new Gson().fromJson(text, ScanQrCodeResult.class);
                if (scanQrCodeResult != null) {
                    String type = scanQrCodeResult.getType();
                    if (TextUtils.isEmpty(type)) {
                        showResultView(true, getResources().getString(R.string.string_qrcode_error_hint));
                        return;
                    }

                    String url = "";
                    // A missing param, or a param without "url", leaves url empty, and that case
                    // shows the error hint.
                    if (scanQrCodeResult.getParam() != null) {
                        url = (String) scanQrCodeResult.getParam().get("url");
                    }
                    if (TextUtils.isEmpty(url)) {
                        showResultView(true, getResources().getString(R.string.string_qrcode_error_hint));
                        return;
                    }

                    // Example: {"type":"html","param":{"url":"u"}} starts the web activity with
                    // intent_url "u". resultHandled stays true, so after the user comes back,
                    // scanning stays paused until Refresh is pressed.
                    switch (type) {
                        case "html":
                            Intent intent = new Intent(mContext, QcgWebViewActivity.class);
                            intent.putExtra("intent_url", url);
                            startActivity(intent);
                            break;
                        case "pclogin":
                            LogUtils.e("请求接口 url --> " + url);

                            // The "pclogin" tag travels with the request and comes back in
                            // sendResultToView, where it selects showConfirmLoginPage.
                            Map<String, String> map = new HashMap<>(1);
                            map.put("type", "pclogin");
                            presenter.getDataFromNet(url, map);
                            break;
                        // Any other type value is treated as an unrecognized code.
                        default:
                            showResultView(true, getResources().getString(R.string.string_qrcode_error_hint));
                            break;
                    }
                } else {
                    showResultView(true, getResources().getString(R.string.string_qrcode_error_hint));
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                showResultView(true, getResources().getString(R.string.string_qrcode_error_hint));
            }
        } else {
            showResultView(true, getResources().getString(R.string.string_qrcode_error_hint));
        }
    }

    // 确认登录请求成功后的处理。
    private void onLoginConfirmed(JSONObject rootObject) {
        LogUtils.e("确认登录url请求成功。");
        // 当确认登录成功后直接关闭扫码页面。
        finish();
    }

    // 显示确认登录界面。
    private void showConfirmLoginPage(JSONObject rootObject) throws JSONException {
        // With org.json, getJSONObject and getString throw JSONException when the key is missing.
        // That exception reaches sendResultToView's catch block, which shows the generic hint.
        JSONObject dataObject = rootObject.getJSONObject("data");
        if (dataObject != null) {
            String url = dataObject.getString("url");
            if (!TextUtils.isEmpty(url)) {
                LogUtils.e("展示确认登录页面。");
                // The returned url is stored on the confirm button and read back when the button
                // is clicked.
                confirmPcLoginWrapper.show(url);
            } else {
                showResultView(true, getResources().getString(R.string.string_qrcode_error_hint));
            }
        } else {
            showResultView(true, getResources().getString(R.string.string_qrcode_error_hint));
        }
    }

    private void showDefaultView() {
        llDefault.setVisibility(View.VISIBLE);
        llResult.setVisibility(View.GONE);
    }

    /**
     * When isError is false only the panels switch and tvStatus keeps its old text. Every caller
     * here passes true.
     */
    private void showResultView(boolean isError, String hint) {
        llDefault.setVisibility(View.GONE);
        llResult.setVisibility(View.VISIBLE);

        if (isError) {
            tvStatus.setText(hint);
        }
    }

    @Override
    protected void initViewData() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view gets each key event first; the default handling runs only if the
        // scanner view does not consume it.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    /**
     * This runs on the login success event. It clears the flag and restores the hint panel but
     * does not restart the camera itself; onResume does that when the activity returns to the
     * foreground.
     */
    @Subscribe
    public void onLogin(LoginSuccEvent event) {
        resultHandled = false;
        showDefaultView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The camera is paused whenever the activity leaves the foreground, whatever the flag's
        // state.
        pauseBarcodeView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera only restarts when no result is pending, so a shown result or confirm panel
        // stays in place with scanning stopped.
        if (!resultHandled) {
            resumeBarcodeView();
        }
    }

    public void pauseBarcodeView() {
        barcodeView.pause();
    }

    public void resumeBarcodeView() {
        barcodeView.resume();
    }

    @Override
    public void sendResultToView(ResponseBody responseBody, Map<String, String> map) {
        // A response that arrives after Refresh or Cancel has cleared the flag is ignored.
        if (!resultHandled) {
            return;
        }

        try {
            String jsonString = responseBody.string();
            JSONObject rootObject = new JSONObject(jsonString);
            // Code 10003 shows the server's msg and opens the login page. Code 10000 picks a
            // branch using the request's type. Any other code shows the server's msg.
            if (10003 == rootObject.getInt("code")) {
                LogUtils.e("未登录");

                showResultView(true, rootObject.getString("msg"));
                // 跳转到登录页面。
                ActivitySwitchCenter.switchToLogin();
            } else if (10000 == rootObject.getInt("code")) {
                LogUtils.e("获取数据成功");

                String type = map.get("type");
                // "pclogin" shows the confirm panel and "pclogin_confirm" closes the page. Other
                // types do nothing.
                switch (type) {
                    case "pclogin":
                        showConfirmLoginPage(rootObject);
                        break;
                    case "pclogin_confirm":
                        onLoginConfirmed(rootObject);
                        break;
                    default:
                        break;
                }
            } else {
                LogUtils.e("其他错误");

                String msg = rootObject.getString("msg");
                showResultView(true, msg);
            }
        } catch (Exception e) {
            // Any failure while reading the body, parsing the JSON or picking a branch ends in the
            // generic error hint.
            e.printStackTrace();
            showResultView(true, getResources().getString(R.string.string_qrcode_error_hint));
        }
    }

    @Override
    public void showErrorMsg(String errMsg) {
        super.showErrorMsg(errMsg);
        showResultView(true, errMsg);
    }

    @Override
    public String getPVUrl() {
        return "/smdl";
    }

    /**
     * An inner (non-static) class, so it can read and change the activity's resultHandled flag,
     * its presenter and its camera state directly.
     */
    public class ConfirmPcLoginWrapper {
        View rootView;
        @BindView(R.id.btn_confirm)
        Button btnConfirm;
        @BindView(R.id.tv_cancel)
        TextView tvCancel;

        public ConfirmPcLoginWrapper(View view) {
            rootView = view;
            ButterKnife.bind(this, view);
        }

        public void show(String url) {
            // Keeping the flag true while the panel is visible stops onResume from restarting the
            // camera underneath it.
            resultHandled = true;
            rootView.setVisibility(View.VISIBLE);
            btnConfirm.setTag(url);
        }

        /**
         * Cancelling hides the panel, clears the flag and restarts scanning. The result panel is
         * left as it is.
         */
        public void hide() {
            rootView.setVisibility(View.GONE);
            resultHandled = false;
            resumeBarcodeView();
        }

        @OnClick({R.id.btn_confirm, R.id.tv_cancel})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.btn_confirm:
                    LogUtils.e("确认登录");
                    // The url is the tag set by show. A success response with type
                    // "pclogin_confirm" then closes the page.
                    String url = (String) view.getTag();
                    Map<String, String> map = new HashMap<>(1);
                    map.put("type", "pclogin_confirm");
                    presenter.getDataFromNet(url, map);

                    reportClickEvent("saoma_queren");
                    break;
                case R.id.tv_cancel:
                    hide();
                    reportClickEvent("saoma_quxiao");
                    break;
                default:
                    break;
            }
        }
    }
}
