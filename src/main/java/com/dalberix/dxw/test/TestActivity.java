/*
 * Developer test screen whose buttons are wired through @OnClick, each running one feature on its
 * own. The features include web pages in the X5 or plain web container, routing by tag or path
 * with test parameters, and opening other test activities. Others add a calendar reminder after a
 * runtime permission request, start a payment call on a worker thread, show device info, and send
 * a crash report with a hand-built stack trace. The click methods share no state, and each click
 * is independent.
 */
package com.dalberix.dxw.test;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.pm.ShortcutInfoCompat;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.dalberix.dxw.R;
import com.dalberix.dxw.app.calendar.CalendarUtils;
import com.dalberix.dxw.app.device.DeviceInfo;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.bean.state.NetState;
import com.dalberix.dxw.crash.CrashManager;
import com.dalberix.dxw.flutter.MyFlutterActivity;
import com.dalberix.dxw.h5.PayWebViewActivity;
import com.dalberix.dxw.startmarket.FullViewActivity;
import com.dalberix.dxw.startmarket.FullViewSettingActivity;
import com.dalberix.dxw.utils.MarketUtils;
import com.dalberix.library.utils.LogUtils;
import com.socks.library.KLog;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TestActivity extends BaseActivity {
    @Override
    protected int setContentLayout() {
        return R.layout.activity_test;
    }

    @Override
    protected void buildContentView() {
    }

    @Override
    public String getPVUrl() {
        return "/test";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Wires every @OnClick method below to its view id, so each of those ids must exist in
        // activity_test.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        KLog.i("");
    }

    @Override
    protected void initViewData() {
        ShortcutInfoCompat.Builder shortcutInfo = new ShortcutInfoCompat.Builder(getContext(), "1");
    }

    @OnClick(R.id.onH5)
    public void onH5() {
        // Routes through the x5_html parameter type instead of calling the X5 helper directly,
        // with null as the third argument.
        ActivitySwitchCenter.switchByParam("x5_html", "https://z.hx168.com.cn/h5/kh/#/?cooperate_flag=HXZQ&app_origin=dxw&app_market=new_h5", null);
    }

    @OnClick(R.id.onKaihu)
    public void onKaihu() {
        // Same X5 route as onTecentX5, with an extra version segment in the page path.
        ActivitySwitchCenter.switchToWebX5(this, "https://z.hx168.com.cn/h5/kh/0.2.18/#/?cooperate_flag=HXZQ&app_origin=dxw&app_market=new_h5");
    }

    @OnClick(R.id.onTecentX5)
    public void onTecentX5() {
        ActivitySwitchCenter.switchToWebX5(this, "https://z.hx168.com.cn/h5/kh/#/?cooperate_flag=HXZQ&app_origin=dxw&app_market=new_h5");
    }

    @OnClick(R.id.onTecentX5Face)
    public void onTecentX5Face() {
        ActivitySwitchCenter.switchToWebX5(this, "https://dev-tchat.thinkive.com:33163/h5demo/faceMode.html");
    }

    @OnClick(R.id.onTecentX5Debug)
    public void onTecentX5Debug() {
        ActivitySwitchCenter.switchToWebX5(this, "http://debugtbs.qq.com/");
    }

    @OnClick(R.id.onCommonH5)
    public void onCommonH5() {
        // Opens the page in the plain web container instead of X5.
        ActivitySwitchCenter.switchToWeb(getContext(), "http://nxs-webdev.partner.example/#/contract/list?partnerOrderNo=22081116185020490327&protocolType=3,1,4&sign=YOUR_SIGN&partnerId=10004&userId=1000000001");
    }
    @OnClick(R.id.onWxH5Pay)
    public void onWxH5Pay() {
        ActivitySwitchCenter.switchToWeb(this, "http://api-sim.site.example/test_jsbrige.html");
    }

    @OnClick(R.id.onUI)
    public void onUI() {
        activitySwitch(UITestActivity.class);
    }

    @OnClick(R.id.onOpenMarket)
    public void onOpenMarket() {
        // Delegates to MarketUtils.openMarket with this activity as context.
        MarketUtils.openMarket(this);
    }

    @OnClick(R.id.onNewUser)
    public void onNewUser() {
        // Routes by a path string alone, with no parameters.
        ActivitySwitchCenter.switchByUrl("/xrzq");
    }

    @OnClick (R.id.onVTeam)
    public void onVTeam() {
        // The route receives a single parameter, id, with value 1.
        Map<String, String> testParams = new HashMap<>();
        testParams.put("id", "1");
        ActivitySwitchCenter.switchAllActivityByTag("/zhandui", testParams);
    }

    @OnClick(R.id.onPayWebView)
    public void onPayWebView() {
        activitySwitch(PayWebViewActivity.class);
    }

    @OnClick(R.id.onPayTest)
    public void onPayTest() {
        Map<String, String> testParams = new HashMap<>();
        // The amount travels as the string 10000 under the key KeyPayAoumnt.
        testParams.put("KeyPayAoumnt", "10000");
        ActivitySwitchCenter.switchAllActivityByTag("qb/ye/cz", testParams);
    }

    @OnClick(R.id.onNetStateClicked)
    public void onNetStateClicked() {
        // Logs the current NetState.getRefreshTimer() value at error level.
        LogUtils.e("test NetState.getRefreshTimer --> " + NetState.getRefreshTimer());
    }

    @OnClick(R.id.onImageSelectorTestClicked)
    public void onImageSelectorTestClicked() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        intent.setType("image/*");
    }

    @OnClick(R.id.onFlutter)
    public void onFlutter() {
        // Starts the Flutter host activity through ActivitySwitchCenter rather than this
        // activity's own activitySwitch.
        ActivitySwitchCenter.activitySwitch(MyFlutterActivity.class);
    }


    @OnClick(R.id.onGallery)
    public void onGallery() {
        // Requests the runtime read and write calendar permissions; addCalendarEvent runs from the
        // onGranted action.
        AndPermission.with(this).runtime().permission("android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR")
                .rationale(new PermissionRationale()).onDenied(new Action<List<String>>() {
            @Override
            public void onAction(List<String> permissions) {
                AndPermission.hasAlwaysDeniedPermission(getContext(), permissions);
            }
        }).onGranted(new Action<List<String>>() {
            @Override
            public void onAction(List<String> permissions) {
               addCalendarEvent();
            }
        }).start();
    }

    class PermissionRationale implements Rationale<List<String>> {
        @Override
        public void showRationale(Context context, List<String> permissions, final RequestExecutor executor) {
        }
    }
    /**
     * Adds a reminder that starts 2 × 60 × 1000 = 120000 ms (two minutes) from now and ends 10 ×
     * 60 × 1000 = 600000 ms from now. Each bound reads the clock separately, so the two times can
     * drift a few milliseconds from those offsets. The success and failure callbacks do nothing.
     */
    private void addCalendarEvent() {
        CalendarUtils.addCalendarEventRemind(getContext(), "直播提醒", "直播内容 http://www.site.example/index?aabbbbb", System.currentTimeMillis() + 2 * 60 *1000, System.currentTimeMillis() + 10 * 60 * 1000, 1,
                new CalendarUtils.onCalendarRemindListener() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onFailed(Status status) {

                    }
                });
    }

    @OnClick(R.id.onShareLink)
    public void onShareLink() {
        ActivitySwitchCenter.switchToWeb(getContext(), "https://sta.site.example/activity/index.html");
    }

    @OnClick(R.id.onPhoneInfo)
    public void onPhoneInfo() {
        // Formats IP, MAC, IMEI and telephone device id into one line, then shows it as a toast
        // and writes it to the log.
        String info = String.format("ip:%s,mac:%s,imei:%s,id:%s", DeviceInfo.getIp(getContext()), DeviceInfo.getMac(getContext()), DeviceInfo.getImei(getContext()), DeviceInfo.getTelephoneDeviceId(getContext()));
        showBlankToast(info);
        KLog.i(info);
    }

    @OnClick(R.id.onAlipay)
    public void onAlipay() {
        // payV2 is a blocking call, so it runs on a newly started thread instead of the UI thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(getContext());
                String sign = "alipay_sdk=alipay-sdk-php-20200415&app_id=YOUR_APP_ID&biz_content=%7B%22subject%22%3A%22%5Cu5145%5Cu503c%22%2C%22out_trade_no%22%3A%2220102710486870268508%22%2C%22total_amount%22%3A%220.01%22%2C%22notify_url%22%3A%22https%3A%5C%2F%5C%2Fapi-dev.site.example%5C%2Fnotify%5C%2Falipaynotify%22%2C%22method%22%3A%22alipay.trade.app.pay%22%7D&charset=utf-8&format=json&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=2020-10-27+10%3A48%3A09&version=1.0&sign=YOUR_SIGN";
                alipay.payV2(sign, true);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    @OnClick(R.id.onHuanxiTrade)
    public void onHuanxiTrade() {
        activitySwitch(TradeTestActivity.class);
    }

    @OnClick(R.id.onSectionPin)
    public void onSectionPin() {
        activitySwitch(SectionPinTestActivity.class);
    }

    @OnClick(R.id.onList)
    public void onList() {
        activitySwitch(ListQiantaoActivity.class);
    }

    @OnClick(R.id.onFullView)
    public void onFullView() {
        // Both full-view screens are started through ActivitySwitchCenter, not through this
        // activity's own activitySwitch.
        ActivitySwitchCenter.activitySwitch(FullViewActivity.class);
    }

    @OnClick(R.id.onFullViewSetting)
    public void onFullViewSetting() {
        ActivitySwitchCenter.activitySwitch(FullViewSettingActivity.class);
    }

    @OnClick(R.id.onBuglyReport)
    public void onBuglyReport() {
        Exception ctx = new Exception("hahahaha");
        StackTraceElement[] oldTrace = ctx.getStackTrace();
        StackTraceElement[] newTrace = Arrays.copyOf(oldTrace, oldTrace.length + 1);
        StackTraceElement ste = new StackTraceElement("class", "methed", "file", 10);
        newTrace[oldTrace.length] = ste;
        ctx.setStackTrace(newTrace);
        ctx.printStackTrace();
        CrashManager.reportError(ctx);
    }
}
