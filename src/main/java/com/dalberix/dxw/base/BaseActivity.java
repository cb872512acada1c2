/*
 * Shared base for the app's screens: onCreate inflates the subclass layout, registers the activity
 * with ActivityStackManager, the event bus and the Behavior fragment map, and calls the subclass
 * build hooks, while onDestroy closes dialogs and undoes those registrations. Page-view and click
 * reports are built from the current URL (top registered fragment or the activity) and the refer
 * URL (the activity below it on the stack). Startup prompts go through showAllDialogs, which waits
 * while isCanShowDialogsNow is false and then runs a priority chain: mobile binding, upgrade,
 * agreement, login tips, recommend team, and then the splash advert followed by push tips.
 * Lifecycle, permission, result and back events are forwarded to callbacks registered with
 * addEventCallback.
 */
package com.dalberix.dxw.base;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.account.account.wrap.MobileBindWrap;
import com.dalberix.dxw.account.bean.LoginTips;
import com.dalberix.dxw.account.dialog.DialogCommonTips;
import com.dalberix.dxw.account.dialog.DialogLoginGiftTips;
import com.dalberix.dxw.account.dialog.DialogLoginTips;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.bean.AgreenmentData;
import com.dalberix.dxw.base.bean.ParcelableMap;
import com.dalberix.dxw.base.constant.Config;
import com.dalberix.dxw.base.event.BusProvider;
import com.dalberix.dxw.base.event.LogoutEvent;
import com.dalberix.dxw.base.interfaces.DialogView;
import com.dalberix.dxw.base.interfaces.ResCallback;
import com.dalberix.dxw.base.listener.BaseActivityEventCallBack;
import com.dalberix.dxw.base.manage.ActivityStackManager;
import com.dalberix.dxw.base.manage.LifeStackManager;
import com.dalberix.dxw.base.manage.db.AlertDialogCache;
import com.dalberix.dxw.base.manage.foreground.Foreground;
import com.dalberix.dxw.base.manage.foreground.MyForegroundListener;
import com.dalberix.dxw.base.net.asynchttp.SettingServer;
import com.dalberix.dxw.base.net.okhttp.OKClient;
import com.dalberix.dxw.base.view.dialog.AppAgreementDialog;
import com.dalberix.dxw.base.view.dialog.TextViewDialog;
import com.dalberix.dxw.behavior.Behavior;
import com.dalberix.dxw.behavior.BehaviorInterface;
import com.dalberix.dxw.behavior.StatisticsReport;
import com.dalberix.dxw.bigv.live.dialog.DialogLiveTips;
import com.dalberix.dxw.common.DialogUtils;
import com.dalberix.dxw.common.cookie.CookieResponse;
import com.dalberix.dxw.common.wrap.ContactOfficalWrap;
import com.dalberix.dxw.community.author.bean.ReadTipsData;
import com.dalberix.dxw.community.author.bean.RecommendTeamData;
import com.dalberix.dxw.community.author.dialog.DialogReadPrompt;
import com.dalberix.dxw.community.author.dialog.DialogRecommendTeam;
import com.dalberix.dxw.coupon.bean.CouponBean;
import com.dalberix.dxw.homepage.kingregion.wrap.PayWrap;
import com.dalberix.dxw.main.fragment4.DialogFupanEveryDay;
import com.dalberix.dxw.main.fragment4.bean.FupanDayData;
import com.dalberix.dxw.pay.CommonPayDialog;
import com.dalberix.dxw.pay.PayResultListener;
import com.dalberix.dxw.pay.PlatformManager;
import com.dalberix.dxw.pay.RechargeAndPayDialog;
import com.dalberix.dxw.pay.bean.PaySuccessTips;
import com.dalberix.dxw.pay.bean.PayType;
import com.dalberix.dxw.pay.bean.SubscribeInfo;
import com.dalberix.dxw.tougu.pay.TouguPayWrap;
import com.dalberix.dxw.uc.advert.DxwAdvertManager;
import com.dalberix.dxw.uc.balance.dialog.CommentTipsDialog;
import com.dalberix.dxw.uc.balance.dialog.PushTipsDialog;
import com.dalberix.dxw.uc.bean.LogoutCookieBean;
import com.dalberix.dxw.uc.follow.dialog.DialogFollowGift;
import com.dalberix.dxw.uc.follow.dialog.DialogFollowRecommend;
import com.dalberix.dxw.uc.start.AdvertiseBean;
import com.dalberix.dxw.uc.start.DialogH5Advert;
import com.dalberix.dxw.uc.start.DxwAdvertDialog;
import com.dalberix.dxw.uc.start.DxwEventAdvert;
import com.dalberix.dxw.uc.start.EventAdvertDialog;
import com.dalberix.dxw.uc.start.EventImageDialog;
import com.dalberix.dxw.update.DownloadService;
import com.dalberix.dxw.update.bean.BindMobileConfig;
import com.dalberix.dxw.update.bean.PushTipMsgBean;
import com.dalberix.dxw.update.bean.UpdateBean;
import com.dalberix.dxw.utils.MapUtils;
import com.dalberix.dxw.utils.MarketUtils;
import com.dalberix.dxw.utils.PermissionUtils;
import com.dalberix.dxw.utils.ToastUtils;
import com.dalberix.library.bean.AlertBean;
import com.dalberix.library.bean.Param;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.listener.OperateListener;
import com.dalberix.library.listener.SuccessOperateListener;
import com.dalberix.library.statusbar.StatusBarUtil;
import com.dalberix.library.swipeback.SwipeBackActivity;
import com.dalberix.library.utils.LogUtils;
import com.dalberix.library.utils.SPUtils;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.utils.StrUtils;
import com.socks.library.KLog;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Subclasses supply setContentLayout() and buildContentView(). The activity is registered as a
 * global layout listener on its own content view, so onGlobalLayout runs on every layout pass
 * until onDestroy removes it; the empty default leaves that to overrides.
 */
public abstract class BaseActivity extends SwipeBackActivity implements BehaviorInterface, IBaseView,  ViewTreeObserver.OnGlobalLayoutListener{
    /**
     * Values for loadType. This class only sets the initial TYPE_REFRESH and leaves paging with
     * currentPage to subclasses.
     */
    public static final int TYPE_REFRESH = 1;
    public static final int TYPE_LOAD_MORE = 2;
    /**
     * Request code for the overlay permission screen, matched in onActivityResult. It has to stay
     * different from 1000 (image picking) and 0 (storage permission), which that method handles on
     * their own paths.
     */
    private final int floatPermissionRequestCode = 10000; // 权限
    private View contentView;
    /**
     * While true, dismissProgressDialog returns at once, including when the timeout fires, so the
     * dialog stays up until a later showProgressDialog call sets the flag back to false.
     */
    private boolean keepProgressDialog;
    private TextView loadingText;
    private LinearLayout loadingLayout;
    /**
     * Page parameters used as this page's analytics parameters. getPageParam and getStatisPara
     * hand out this map, other activities read it directly in getReferUrl, and onResume swaps it
     * for a copy without null values.
     */
    public HashMap<String, String> mPara = new HashMap<>();
    private int currentTab;
    /**
     * Set in onCreate right after super.onCreate and the layout setup; helpers that build intents
     * or dialogs from it need onCreate to have run first.
     */
    protected BaseActivity mContext;
    protected AlertDialog mProgressDialog;
    protected AlertDialog mMenuDialog;
    private AlertDialog permissionDialog;
    private TextViewDialog forceLogoutDialog;
    private TextViewDialog alertDialog;
    protected CommonPayDialog mCommonPayDialog;
    private RechargeAndPayDialog rechargeDialog;
    private PayWrap payWrap;
    private TouguPayWrap touguPayWrap;
    /**
     * Last UpdateBean that arrived while dialogs were not allowed; setCanShowDialogs(true) replays
     * it and clears it.
     */
    private UpdateBean pendingUpdate;

    protected int currentPage = 1;
    protected int loadType = TYPE_REFRESH;
    private ImageView loadingImage;
    /**
     * True from onResume until onPause; the delayed push-tips runnable checks it when it runs, not
     * when it is posted.
     */
    protected boolean mIsForeground = false;
    protected boolean mIsVisible = true;
    /**
     * Carries the progress-dialog timeout and the delayed push-tips display.
     */
    protected Handler handler = new Handler();
    private PushTipsDialog pushTipsDialog;  // 推送消息广播弹框
    private CommentTipsDialog commentTipsDialog;  //  评论提示弹框

    /**
     * One slot shared by the splash advert, event adverts and the recommend-team dialog, so at
     * most one of them is held here; showEventAdvert does nothing while the held dialog is
     * showing.
     */
    private DialogView advertDialog;    //  开屏广告
    private DialogFragment loginTipsDialog;     //  登录推荐弹出框

    private AppAgreementDialog agreementDialog;

    private ScreenObserver screenObserver;
    /**
     * Cleared at the first onPause and never set again, so the page-view report and the subUrl tab
     * choice in onResume run only on the first resume.
     */
    private boolean reportPvOnResume = true;

    private MobileBindWrap mobileBindWrap;

    private int restartCount = 0;   //   BaseActivity重启的次数
    /**
     * Makes the comment-tips dialog appear at most once per activity instance, even when showing
     * it threw.
     */
    private boolean commentTipsShown = false;

    protected boolean isCanShowDialogsNow = true;    //  是否能显示弹窗，该变量需要在页面显示时才更新

    /**
     * The keep-screen-on choice is read from the key that switchScreenOnState writes, with true as
     * the default, so one toggle carries over to every activity created later.
     */
    private void initScreenObserver() {
        // 屏幕常亮设置
        boolean screenOn = SPUtils.getBoolean(this, "KeepSreenOn", true);
        LogUtils.i("BaseActivity", "screen on:" + screenOn);
        if (screenOn) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // 屏幕状态变化时更新SID
        screenObserver = new ScreenObserver(this);
        // Each screen on/off change starts a new statistics session id; onDestroy stops these
        // updates.
        screenObserver.requestScreenStateUpdate(new ScreenObserver.ScreenStateListener() {
            @Override
            public void onScreenStateChange(boolean isScreenOn) {
                StatisticsReport.resetSid();
            }
        });
    }

    /**
     * Any exception from setRequestedOrientation is printed and dropped, so callers never see a
     * failure and the orientation may then stay unchanged.
     */
    private void setOrientationSafely(int orientation) {
        try {
            setRequestedOrientation(orientation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 切换横竖屏
     */
    public void changeOrientation() {
        try {
            // Toggles only between two values: portrait goes to landscape, and any other requested
            // value (landscape, unspecified, sensor and so on) goes to portrait.
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                setOrientationSafely(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                setOrientationSafely(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 恢复到竖屏
    public void restoreOrientationPortrait() {
        // Asks for portrait only when it is not already requested, so repeat calls do not trigger
        // another orientation request.
        if(getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setOrientationSafely(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    // 恢复到横屏
    public void restoreOrientationLandspace() {
        if(getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setOrientationSafely(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * Called in onCreate after the layout is set, ButterKnife has bound the views and mContext is
     * set, and right before the Bundle overload.
     */
    protected abstract void buildContentView();

    /**
     * Second build hook, given the saved state; the fragment entry has already been removed from
     * that bundle in onCreate, so fragments have to be created here again rather than looked up.
     */
    protected void buildContentView( @Nullable Bundle savedInstanceState ){

    }

    /**
     * 返回布局资源id
     * @return 布局资源id
     */
    @LayoutRes
    protected abstract int setContentLayout();

    /**
     * 初始化数据
     */
    protected void initViewData() {

    }

    /**
     * Checked in onCreate after super.onCreate and before the layout is inflated, so the
     * translucent status bar is in place before any content exists.
     */
    protected boolean isNeedTransparentStatusBar() {
        return false;
    }
    public BaseActivity getContext(){
        return this;
    }

    public void switchSettingActivity() {
        switchSettingActivity(this);
    }

    /**
     * Opens the system app-details screen for the given context's package, built as a package:
     * URI, and starts it from that same context.
     */
    public void switchSettingActivity(Context context) {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        context.startActivity(intent);
    }

    /**
     * Default for the analytics layer; onResume still consults Behavior.isActivityNeedReportPV and
     * Behavior.isExpectActivity before reporting.
     */
    @Override
    public boolean needPV() {
        return true;
    }

    /**
     * Any result other than PERMISSION_GRANTED, including denial, gives false.
     */
    @TargetApi(23)
    public boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(this, permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 界面跳转
     */
    public void activitySwitch(Class<?> cls){
        // Starts the target from mContext, so it must not be called before onCreate has set it.
        Intent intent = new Intent(mContext, cls);
        startActivity(intent);
    }

    /**
     * 界面跳转
     */
    public void activitySwitchWithBundle(Class<?> cls, Bundle bundle){
        Intent intent = new Intent(mContext, cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Copies the intent's MAP_PARAMS entries into mPara; intent values overwrite existing keys
     * with the same name, and a missing or empty map leaves mPara as it was.
     */
    protected void mergePara() {
        Map<String, String> map = getTransMapFromIntent();
        mergePara(map);
    }

    protected void mergePara(Map<String, String> map) {
        if (map != null && map.size() > 0) {
            mPara.putAll(map);
        }
    }

    /**
     * Returns a new, uncommitted transaction on each call; callers have to commit it themselves.
     */
    public FragmentTransaction getFragmentTransaction() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager
                .beginTransaction();

        return fragmentTransaction;
    }

    /**
     * 显示Fragment，若已加载则切换显示
     * @param fragment
     */
    public void showFragment(Fragment fragment) {
        // Skipped when the fragment is already visible. commitAllowingStateLoss lets the call run
        // after the state has been saved without throwing, but the change can then be lost if the
        // activity is recreated.
        if (fragment != null && !fragment.isVisible()) {
            FragmentTransaction fragmentTransaction = getFragmentTransaction();
            fragmentTransaction.show(fragment);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * 隐藏Fragment
     * @param fragment
     */
    public void hideFragment(Fragment fragment) {
        if (fragment != null) {
            FragmentTransaction fragmentTransaction = getFragmentTransaction();
            fragmentTransaction.hide(fragment);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }
    /**
     * 加载Fragment，替换容器中已加载的Fragment
     * @param fragment 待加载fragment
     * @param bundle 参数
     * @param id 容器id
     */
    public void loadFragment(Fragment fragment, Bundle bundle, int id) {
        loadFragment(fragment, bundle, id, false);
    }

    /**
     * A null fragment is ignored. isAdd true stacks the fragment on top of whatever the container
     * holds; false replaces every fragment in that container. A non-null bundle replaces the
     * fragment's arguments.
     */
    public void loadFragment(Fragment fragment, Bundle bundle, int id, boolean isAdd) {
        if (fragment == null) {
            return;
        }
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        FragmentTransaction transaction = getFragmentTransaction();
        if (isAdd) {
            transaction.add(id, fragment);
        } else {
            transaction.replace(id, fragment);
        }

        transaction.commitAllowingStateLoss();
    }

    /**
     * 开始加载
     */
    public void showLoadingDialog() {
        // Always cancelable, and goes through the overload that schedules the auto-dismiss
        // timeout.
        showProgressDialog(true);
    }

    /**
     * 停止加载
     */
    public void dismissLoadingDialog() {
        dismissProgressDialog();
    }

    /**
     * This method, showErrorMsg, showToast and showErrorMessage(String) all end in
     * ToastUtils.showErrorToast with isBlank set to true.
     */
    public void showBlankToast(String msg) {
        showErrorMessage(msg, true);
    }

    public void showErrorMsg(String msg) {
        showErrorMessage(msg, true);
    }

    public void showToast(String msg) {
        showErrorMessage(msg, true);
    }

    public void showToast(int msgIdRes) {
        String msg = getString(msgIdRes);
        showToast(msg);
    }

    /**
     * Gives "" for a null view, otherwise the text with surrounding whitespace removed.
     */
    protected String getTextViewValue(TextView view) {
        if (view == null) return "";
        return view.getText().toString().trim();
    }

    /**
     * Null or empty text falls back to defaultText, while whitespace-only text counts as present
     * and is shown as is; the view must not be null.
     */
    public void setText(TextView view, String text, String defaultText) {
        if (text != null && text.length() > 0) {
            view.setText(text);
        } else {
            view.setText(defaultText);
        }
    }

    /**
     * Shared timeout that closes the progress dialog; because it goes through
     * dismissProgressDialog(), a dialog opened with keep set survives it.
     */
    private final Runnable progressTimeout = new Runnable() {
        @Override
        public void run() {
            dismissProgressDialog();
        }
    };

    public void showProgressDialog(boolean cancelable) {
        showProgressDialog(cancelable, null, false);
        // Each request restarts the timeout, so an earlier request's timer does not close this one's dialog.
        handler.removeCallbacks(progressTimeout);
        // Half of the network timeout: if OKClient.getTimeOut() returns 20000, the dialog closes
        // after 10000 milliseconds unless it was dismissed earlier or shown again.
        handler.postDelayed(progressTimeout, OKClient.getTimeOut()/2);
    }

    public void showProgressDialog(boolean cancelable, String text, boolean keep) {
        // A window cannot be shown for a finishing or destroyed activity, so the call is dropped;
        // the keep flag is then left unchanged too.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        keepProgressDialog = keep;
        // The dialog and its loading layout are created once and reused until
        // dismissProgressDialog nulls the dialog. cancelable only takes effect here, so it has no
        // effect on a dialog that is already built.
        if (mProgressDialog == null) {
            mProgressDialog = new AlertDialog.Builder(this, R.style.dialog_progress_transparent).create();
            mProgressDialog.setCancelable(cancelable);
            mProgressDialog.setCanceledOnTouchOutside(false);
            // Cancel and dismiss both stop the frame animation, so it does not keep running behind
            // a closed dialog.
            mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    getAnimationDrawable(loadingImage).stop();
                }
            });
            mProgressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    getAnimationDrawable(loadingImage).stop();
                }
            });
            loadingLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_loading, null);
            loadingImage = (ImageView) loadingLayout.findViewById(R.id.image_loading);
            loadingText = (TextView) loadingLayout.findViewById(R.id.txt_loading);
        }
        // Blank text keeps whatever label the layout already shows, including text set by an
        // earlier call.
        if (!StrUtils.isBlank(text)) {
            loadingText.setText(text);
        }
        // If the dialog is already up, only the keep flag and the text change. Content, gravity
        // and size are applied after show(), because the AlertDialog installs its own layout when
        // it is first shown, which would otherwise replace them.
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
            Window window = mProgressDialog.getWindow();
            window.setGravity(Gravity.CENTER);
            window.setContentView(loadingLayout);
            // Fixed box of 100 by 90 dp, converted to pixels for this screen's density.
            window.setLayout(ScreenUtils.dip2px(mContext, 100),ScreenUtils.dip2px(mContext, 90));
            getAnimationDrawable(loadingImage).start();
        }
    }


    /**
     * Throws ClassCastException if the image view's drawable is not an AnimationDrawable.
     */
    public AnimationDrawable getAnimationDrawable(ImageView image) {
        return (AnimationDrawable) image.getDrawable();
    }

    /**
     * 获取支付dialog
     * @return
     */
    public CommonPayDialog getCommonPayDialog() {
        return mCommonPayDialog;
    }

    public void dismissProgressDialog() {
        this.dismissProgressDialog(false);
    }

    /**
     * Does nothing while keepProgressDialog is true. Otherwise a showing dialog has its animation
     * stopped, is dismissed and is dropped, so the next show builds a fresh dialog with new cancel
     * settings.
     */
    public void dismissProgressDialog(boolean force) {
        if (keepProgressDialog) {
            return;
        }
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            AnimationDrawable animationDrawable = (AnimationDrawable) loadingImage.getDrawable();
            animationDrawable.stop();
            mProgressDialog.dismiss();
            mProgressDialog = null;

        }
    }

    /**
     * The content view is inflated again on each call, but the dialog itself is reused, so
     * canceledOnTouchOutside only takes effect the first time. Empty strings keep the layout's
     * default texts, and the buttons only run the given listeners; closing the dialog is left to
     * dismissPermissionDialog.
     */
    public void showPermissionDialog(boolean canceledOnTouchOutside, String content, String cancelStr, String okStr,
                                     View.OnClickListener cancelListener, View.OnClickListener okListener) {
        View view = View.inflate(this, R.layout.layout_permission_dialog, null);
        TextView contentText = (TextView) view.findViewById(R.id.text_content_permission);
        Button okButton = (Button) view.findViewById(R.id.btn_ok_permission);
        Button cancelButton = (Button) view.findViewById(R.id.btn_cancel_permission);
        if (!TextUtils.isEmpty(content)) {
            contentText.setText(content);
        }
        if (!TextUtils.isEmpty(cancelStr)) {
            cancelButton.setText(cancelStr);
        }
        if (!TextUtils.isEmpty(okStr)) {
            okButton.setText(okStr);
        }
        okButton.setOnClickListener(okListener);
        cancelButton.setOnClickListener(cancelListener);
        if (permissionDialog == null) {
            permissionDialog = new AlertDialog.Builder(mContext, 3).create();
            permissionDialog.setCancelable(true);
            permissionDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        }
        permissionDialog.show();
        Window window = permissionDialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Makes the window slightly translucent; the width is five sixths of the screen, for
        // example 900 px on a 1080 px wide screen.
        attributes.alpha = 0.9f;
        window.setAttributes(attributes);
        window.setGravity(Gravity.CENTER);
        window.setContentView(view);
        window.setLayout((int) (ScreenUtils.getScreenW(mContext) * 5 / 6.0f), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void dismissPermissionDialog() {
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }
    }

    /**
     * Drops the reference after dismissing so a new menu dialog is built next time;
     * dismissPayDialog keeps its references.
     */
    public void dismissMenuDialog() {
        if (mMenuDialog != null && mMenuDialog.isShowing()) {
            mMenuDialog.dismiss();
            mMenuDialog = null;
        }
    }
    public void dismissPayDialog() {
        if (mCommonPayDialog != null && mCommonPayDialog.isShowing()) {
            mCommonPayDialog.dismiss();
        }
        if (rechargeDialog != null && rechargeDialog.isShowing()) {
            rechargeDialog.dismiss();
        }
    }

    public void showErrorMessage(String msg) {
        showErrorMessage(msg, true);
    }

    protected View getLayoutContentView() {
        return contentView;
    }
    public void showErrorMessage(String msg, boolean isBlank) {
        ToastUtils.showErrorToast(msg, isBlank);
    }

    protected void setPara(){

    }
    /**
     * Runs the subclass hook first, then calls refreshExistedFragment(null) on each BaseFragment
     * that is added and visible; hidden fragments and fragments of other types are skipped.
     */
    public void refreshData() {
        onNeedRefreshData();
        List<Fragment> list = getSupportFragmentManager().getFragments();

        if (list == null) return;
        for (int i = 0; i < list.size(); i++) {
            if (!(list.get(i) instanceof BaseFragment)) continue;
            BaseFragment fragment = (BaseFragment)list.get(i);
            if (fragment.isAdded() && fragment.isVisible()) {
                fragment.refreshExistedFragment(null);
            }
        }
    }
    public void onNeedRefreshData(){
        // Do nothing.
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Only creates the QQ login listener; runs before super.onCreate so onActivityResult
        // already has a listener if results arrive during restoration.
        if (isNeedTencentApi())
            //QQ注册接口
            initTencentApi(savedInstanceState);
        if (savedInstanceState != null) {
            // Runs before super.onCreate() so the saved entry under this key, at the top level and
            // in the saved-state registry's bundle, is already empty when the superclass restores
            // its state. Subclasses then build their fragments again in
            // buildContentView() instead of getting them back from the saved state.
            savedInstanceState.putParcelable("android:support:fragments", null);
            Bundle registryState = savedInstanceState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
            if (registryState != null) {
                registryState.remove("android:support:fragments");
            }
        }
        super.onCreate(savedInstanceState);
        if(isNeedTransparentStatusBar()) {
            StatusBarUtil.setTranslucentStatus(this);
        }
        // The layout is inflated without a parent and kept in contentView so getLayoutContentView
        // and onDestroy can reach the same root; the global layout listener added here is removed
        // in onDestroy.
        contentView = getLayoutInflater().inflate(setContentLayout(), null);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        setContentView(contentView);
        // The soft keyboard stays hidden when the screen opens, even if a text field takes focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        ButterKnife.bind(this);
        // Adding to the stack here is what lets a later activity find this one through getLast2()
        // in getRefer().
        ActivityStackManager.getInstance().add(this);
        mContext = this;
        buildContentView();
        buildContentView(savedInstanceState);
        // initViewData runs 200 ms later from the content view's message queue, after onCreate has
        // returned and the build hooks have finished.
        contentView.postDelayed(new Runnable() {
            @Override
            public void run() {
                initViewData();
            }
        }, 200);
        // Event bus registration that onDestroy undoes.
        BusProvider.getInstance().register(this);
        //初始化fragment缓存
        Behavior.addItem(this, new ArrayList<BaseFragment>());
        // Screen-on flag and screen-state observer are set up on the UI thread. Any exception
        // there is logged and dropped, so onCreate() still completes.
        try{
            initScreenObserver();
        }catch(Exception e){
            e.printStackTrace();
        }
        KLog.i("");
    }

    /**
     * 初始化QQ登录流程
     */
    private void initTencentApi(Bundle savedInstanceState) {
        // qqListener is created only here, so a subclass that returns false from
        // isNeedTencentApi() has no QQ listener for qqLogin or for the Tencent result forwarding
        // in onActivityResult.
        if (!isNeedTencentApi()) return;
        qqListener = new QqLoginListener();
    }
    protected boolean isNeedTencentApi() {
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Any resume after the first pause skips the page-view report and the subUrl handling in
        // onResume.
        reportPvOnResume = false;
        mIsForeground = false;
    }

    public Map<String, String> getStatisPara() {
        return mPara;
    }

    /**
     * Replaces the contents: the map is emptied first, and a null or empty argument leaves it
     * empty.
     */
    public void setStatisPara (Map<String, String> map) {
        clearStatisPara();
        if (map != null && map.size() > 0)
            mPara.putAll(map);
    }

    /**
     * Empties the existing map instead of replacing it, so references handed out by getStatisPara
     * see the cleared map.
     */
    public void clearStatisPara () {
        if (mPara != null) {
            mPara.clear();
        }
        if (mPara == null) {
            mPara = new HashMap<>();
        }
    }

    /**
     * 公共页面+页面统计记录
     */
    public void reportAnalysis() {
        // setPara() runs first so a subclass can fill mPara before the URLs are built from it.
        // When the intent map carries a src value and the current URL has no src= yet, the value
        // is added to the URL through MapUtils.addParamToUrl before reporting.
        setPara();
        Map<String, String> mIntentParam = getTransMapFromIntent();
        String referUrl = getReferUrl();
        String currentUrl = getCurrentUrl();

        String src = mIntentParam == null ? null : mIntentParam.get("src");

        if (src != null && currentUrl != null && !currentUrl.contains("src=")) {
            Map<String, String> props = new HashMap<>();
            props.put("scr", src);
            currentUrl = MapUtils.addParamToUrl(currentUrl, props);
        }
        StatisticsReport.reportAnalysis(referUrl, currentUrl);
    }
    /**
     * 点击事件统计
     * @param action
     */
    public void reportClickEvent(String action) {
        // Exceptions from the hook or the report are printed and dropped, so a failed report never
        // interrupts the click handling that called it.
        try {
            setPara();
            StatisticsReport.reportClickedEvent(action,getReferUrl(), getCurrentUrl(), getStatisPara());
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 点击事件统计
     * @param action
     */
    public void reportClickEvent(String action, String url, String refer) {
        try {
            setPara();
            StatisticsReport.reportClickedEvent(action,refer, url, getStatisPara());
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 广告展示/点击统计
     */
    public void reportAdvertClick(boolean isShow, String action, Param param) {
        // The action gets a show_ or click_ prefix, so isShow true with action "banner" reports
        // "show_banner". A null param or null URL gives an empty URL, and the param map is added
        // to it as parameters.
        String url = param == null ? "" : param.url;
        if (url == null) {
            url = "";
        }
        String fullUrl = param != null ? MapUtils.addParamToUrl(url, param.param) : url;
        reportClickEvent((isShow ? "show_" : "click_") + action, fullUrl, getReferUrl());
    }

    public void reportAdvertClick(String action, Param param) {
        String url = param == null ? "" : param.url;
        if (url == null) {
            url = "";
        }
        String fullUrl = param != null ? MapUtils.addParamToUrl(url, param.param) : url;
        reportClickEvent(action, fullUrl, getReferUrl());
    }

    /**
     * Copies the whole map, including its type and url entries, into param.param, so those keys
     * reach addParamToUrl along with the others.
     */
    public void reportAdvertClick(boolean isShow, String action, Map<String, String> map) {
        Param param = null;
        if (map != null) {
            param = new Param();
            param.type = map.get("type");
            param.url = map.get("url");
            param.param = new HashMap<>(map);
        }
        reportAdvertClick(isShow, action, param);
    }

    public void reportAdvertClick(boolean isShow, String action) {
        // Uses this page's current URL in place of an advert URL.
        reportClickEvent((isShow ? "show_" : "click_") + action, getCurrentUrl(), getReferUrl());
    }

    public BehaviorInterface getCurrent() {
        // The top fragment registered for this activity in Behavior stands for the page when there
        // is one; otherwise the activity itself does.
        if (Behavior.activityFragmentMap.containsKey(this)&&Behavior.activityFragmentMap.get(this).size()>0) {
            return Behavior.getTopFragment(this);
        }else {
            return this;
        }
    }

    /**
     * 获取当前页面
     * @return
     */
    public BehaviorInterface getCurrentPage() {
        return getCurrent();
    }

    /**
     * 获取来源页面
     * @return
     */
    @Override
    public BehaviorInterface getRefer() {
        // The activity directly below this one on the stack; null when there is none or when
        // Behavior excludes that page by its PV URL.
        BaseActivity refer = ActivityStackManager.getInstance().getLast2();
        if (refer != null && !Behavior.isExpectActivity(refer.getPVUrl())) {
            return refer;
        } else {
            return null;
        }
    }
    /**
     * 获取页面uri
     * @return
     */
    public String getCurrentUrl() {
        BehaviorInterface temp = getCurrent();
        if (temp == null) return "";
        return MapUtils.getUrlWithParaMap(temp.getPVUrl(), temp.getPageParam());
    }

    /**
     * 获取来源页面uri
     * @return
     */
    public synchronized String getReferUrl() {
        // "background" stands for having no referring page. Otherwise the referring activity's top
        // registered fragment and its parameters give the URL, falling back to the activity's own
        // PV URL and mPara.
        BehaviorInterface refer = getRefer();
        if(refer==null){
            return "background";
        }
        BaseFragment topFragment = Behavior.getTopFragment((BaseActivity) refer);
        if ( topFragment ==null) {
            return MapUtils.getUrlWithParaMap(refer.getPVUrl(), ((BaseActivity) refer).mPara);
        }else {
            return MapUtils.getUrlWithParaMap(topFragment.getPVUrl(), topFragment.mPara);
        }
    }

    public String getPVUrl() {
        // The simple class name followed by a space, for example "MainActivity " for a class named
        // MainActivity; also used as the page id. Subclasses may override it.
        return getClass().getSimpleName() + " ";

    }

    @Override
    public String getPageId() {
        return getPVUrl();
    }

    /**
     * 获取页面参数
     * @return
     */
    @Override
    public Map<String, String> getPageParam() {
        return mPara;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent is not called, so getIntent() and the intent parameter helpers keep reading
        // the intent the activity was started with.
        super.onNewIntent(intent);
        for(BaseActivityEventCallBack cccc : eventCallbacks) {
            cccc.onNewIntent(intent);
        }
    }

    @Override
    protected void onPostResume() {
        // super and the callbacks share one try block, so an exception is printed and the
        // callbacks after the failing one are not notified.
        try{
            super.onPostResume();
            for(BaseActivityEventCallBack cccc : eventCallbacks) {
                cccc.onPostResume();
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Dialogs are closed before super.onDestroy so no window outlives the activity. All steps
        // share one try block, so an exception stops the steps after it and is only printed.
        try{
            dismissPayDialog();

            if ( pushTipsDialog!=null && pushTipsDialog.isShowing() ) {
                pushTipsDialog.dismiss();
            }
            if ( agreementDialog!=null && agreementDialog.isShowing() ) {
                agreementDialog.dismiss();
            }


            dismissCommentTipsDialog();
            dismissMenuDialog();
            dismissProgressDialog();

            if(null != screenObserver)
                screenObserver.stopScreenStateUpdate();

            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }

            super.onDestroy();
            BusProvider.getInstance().unregister(this);
            ActivityStackManager.getInstance().remove(this);
            //移除activity对应的fragment栈
            Behavior.removeItem(this);

            // Needed because the listener was added to the content view in onCreate and holds this
            // activity.
            contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }catch(Exception e){
            e.printStackTrace();
        }

    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        for(BaseActivityEventCallBack cccc : eventCallbacks) {
            cccc.onUserLeaveHint();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // An exception from the superclass is printed and dropped, so outState may be left partly
        // filled.
        try {
            super.onSaveInstanceState(outState);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        try {
            super.onRestoreInstanceState(savedInstanceState);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Counts returns from the stopped state; isFirstEnter() stays true until the first
        // restart.
        restartCount++;
    }

    public boolean isFirstEnter() {
        return restartCount == 0;
    }

    @Override
    protected void onResume() {
        try{
            super.onResume();
            // Also checks Behavior's exclusion and page-view rules before reporting.
            if(reportPvOnResume){
                if(!Behavior.isExpectActivity(this)){
                    if(Behavior.isActivityNeedReportPV(this)){
                        reportAnalysis();
                    }
                }
                if(mPara!=null){
                    // A missing subUrl becomes the string "null", which matches no fragment URL,
                    // so findTabIndexByUrl gives 0 and tab 0 is selected; removing the key makes
                    // an explicit subUrl apply only once.
                    String subUrl = "" + mPara.get("subUrl");
                    int tab = findTabIndexByUrl(subUrl);
                    mPara.remove("subUrl");
                    setCurrentTab(tab);
                }
            }
            mIsForeground = true;
            LifeStackManager.setCurrentActivity(this);
            // mPara is replaced by a new map without null values, so maps obtained earlier through
            // getStatisPara or getPageParam no longer track it.
            mPara = copyNonNullParams(mPara);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns the index of the first fragment registered for this activity in Behavior whose
     * current URL equals url; with fragments [A, B] and url equal to B's URL the result is 1. An
     * empty url, a missing list or no match gives 0.
     */
    private int findTabIndexByUrl( String url ) {
        if ( url == null || url.length() <= 0 ) {
            return 0;
        }
        List<BaseFragment> fragmentList = Behavior.activityFragmentMap.get(this);
        if ( fragmentList == null ) {
            return 0;
        }
        for ( int i = 0; i < fragmentList.size(); i++ ) {
            BaseFragment fragment = fragmentList.get(i);
            String fragmentUrl = fragment.getCurrentUrl();
            if ( url.equals(fragmentUrl) ) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Builds a new HashMap holding only entries with non-null values; a null map gives null.
     */
    private HashMap<String, String> copyNonNullParams( Map<String, String> params ) {
        if (params == null) return null;

        HashMap<String, String> copy = new HashMap<>();
        for ( String key: params.keySet() ) {
            String value = params.get(key);
            if ( value != null ) {
                copy.put(key, value);
            }
        }

        return copy;
    }

    @Override
    protected void onStart() {
        try{
            super.onStart();
        }catch(Exception e){
            e.printStackTrace();
        }
        // Set after super.onStart even when it threw, so mIsVisible follows the lifecycle call,
        // not whether super succeeded.
        mIsVisible = true;
    }

    @Override
    protected void onStop() {
        try{
            super.onStop();
        }catch(Exception e){
            e.printStackTrace();
        }
        mIsVisible = false;
    }

    public void showCommentTips(int need_grade) {
        try {
            LogUtils.i("BaseActivity", "need_grade:" + need_grade);
            // Only need_grade 1 shows the dialog, and only once per activity instance.
            if ( need_grade == 1 && !commentTipsShown ) {
                commentTipsDialog = new CommentTipsDialog(BaseActivity.this);
                commentTipsDialog.show();
                commentTipsShown = true;
            }
        }catch(Exception e){
            e.printStackTrace();
            // An exception also counts as shown, so a failing dialog is not retried.
            commentTipsShown = true;
        }
    }

    private void dismissCommentTipsDialog() {
        try {
            if ( commentTipsDialog!=null && commentTipsDialog.isShowing() ) {
                commentTipsDialog.dismiss();
                commentTipsDialog = null;
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Stored only when the user taps the dialog's open button, and consumed once in
     * onActivityResult.
     */
    private FloatViewPermissionEvent floatViewPermissionEvent;
    public interface FloatViewPermissionEvent {
        void onPermmision(boolean success);
    }
    public void reqeustFloatViewPermission( FloatViewPermissionEvent event, boolean force ) {
        // Already granted: the event gets true at once and no prompt is shown.
        if ( PermissionUtils.hasFloatDialogPermission(this) ) {
            event.onPermmision(true);
            return;
        }
        // 3小时显示一次
        long prevShowTime = force ? 0 : SPUtils.getLong(this, "KeyFloatPermissionPrevShowTime", 0);
        long now = System.currentTimeMillis();
        // Three hours is 10,800,000 ms: a prompt shown two hours ago gives false without showing
        // anything. With force true the stored time is treated as 0, so the prompt always appears.
        if ( now - prevShowTime < 3 * 3600 * 1000 ) {
            event.onPermmision(false);
            return;
        }

        String title = "请开启悬浮框权限";
        String desc = "开启悬浮框权限后，可边看直播/视频边使用软件功能";
        String okStr = "去开启";
        String cancelButton = "以后再说";
        // The cancel button gets no listener, so the event gets no callback when the user
        // declines.
        DialogUtils.showCommonDialog(this, title, desc, okStr, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                floatViewPermissionEvent = event;
                PermissionUtils.requestFloatPermission(getContext(), floatPermissionRequestCode);
            }
        }, cancelButton, null, true).setCanceledOnTouchOutside(false);
        // The time is recorded when the prompt appears, whatever the user then chooses.
        SPUtils.putLong(this, "KeyFloatPermissionPrevShowTime", now);

    }


    private QqLoginListener qqListener;
    public void qqLogin(OperateListener<JSONObject> listener) {
        // A login starts only when the Tencent session is not valid; with a valid session nothing
        // is called and the listener gets no callback.
        if (!PlatformManager.getInstance().getTencentApi().isSessionValid()) {
            qqListener.setListener(listener);
            PlatformManager.getInstance().getTencentApi().login(this, "get_user_info", qqListener);
        }
    }
    /**
     * One instance per activity; setListener replaces the previous listener, and results come back
     * through Tencent.onActivityResultData in onActivityResult.
     */
    private class QqLoginListener implements IUiListener {

        private OperateListener<JSONObject> listener;

        public void setListener(OperateListener<JSONObject> listener) {
            this.listener = listener;
        }

        @Override
        public void onComplete(Object o) {
            // A null result or an empty JSON object is reported as a login failure through
            // onError.
            if (o == null) {
                String error = getString(R.string.qq_login_failed) + "：返回数据为空";
                if (listener != null)
                    listener.onError(error);
                return;
            }

            JSONObject jsonObject = (JSONObject) o;
            if (jsonObject == null || jsonObject.length() == 0) {
                String error = getString(R.string.qq_login_failed) + "：返回数据为空";
                if (listener != null)
                    listener.onError(error);
                return;
            }
            if (listener != null)
                listener.onSuccess(jsonObject);
        }

        @Override
        public void onError(UiError uiError) {
            // The failure text carries the SDK's error code, message and detail.
            String error = getString(R.string.qq_login_failed) + "onError:code:" + uiError.errorCode
                    + ", msg:" + uiError.errorMessage + ", detail:" + uiError.errorDetail;
            if (listener != null)
                listener.onError(error);
        }

        @Override
        public void onCancel() {
            // Cancel is reported through onError with the canceled message.
            String error = getString(R.string.qq_login_canceled);
            if (listener != null)
                listener.onError(error);
        }
    }

    @Override
    public void onGlobalLayout() {
    }

    /**
     * Null when there is no intent or the intent has no extras.
     */
    protected Bundle getTransBundle() {
        Bundle extras = null;
        if (getIntent() != null) {
            extras = getIntent().getExtras();
        }
        return extras;
    }

    public Map<String, String> getTransMapFromArgument(Bundle bundle) {
        if ( bundle!=null ) {
            // The class loader has to be set before reading so the ParcelableMap under MAP_PARAMS
            // can be unparcelled; a missing bundle or entry gives null.
            bundle.setClassLoader(ParcelableMap.class.getClassLoader());
            ParcelableMap parcelableMap = (ParcelableMap) bundle.get("MAP_PARAMS");
            if (parcelableMap != null) {
                return parcelableMap.getMap();
            }
        }
        return null;
    }

    protected Map<String, String> getTransMapFromIntent() {
        return getTransMapFromIntent(getIntent());
    }
    /**
     * getExtra
     * @param intent
     * @return
     */
    protected Map<String, String> getTransMapFromIntent(Intent intent) {
        // Null for a null intent, an intent without extras, or one without MAP_PARAMS.
        if (intent == null) return  null;
        Map<String, String> mIntentParam = null;
        Bundle extras = intent.getExtras();

        if (extras != null) {
            extras.setClassLoader(ParcelableMap.class.getClassLoader());
            ParcelableMap parcelableMap = (ParcelableMap) extras.get("MAP_PARAMS");
            if (parcelableMap != null) {
                mIntentParam = parcelableMap.getMap();
            }
        }

        return mIntentParam;
    }

    /**
     * Unchecked cast: asking for the wrong view type fails with ClassCastException where the
     * result is assigned.
     */
    public <K extends View> K getViewById(int id) {
        return (K)getWindow().findViewById(id);
    }

    @Override
    public void showAlertDialog(AlertBean ab) {
        LogUtils.e(AlertBean.TAG, "BaseActivity showAlertDialog");
        // An id already in AlertDialogCache is never shown again, and the id is saved before the
        // dialog appears, so each alert shows at most once.
        if (AlertDialogCache.containsId(ab.id)) return;
        // Action "exit" makes the dialog neither cancelable nor closable by touching outside.
        boolean isForce = "exit".equals(ab.action);
        AlertDialogCache.saveId(ab.id);

        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        // Single-button alerts and alerts with empty button text get the default confirm label; OK
        // closes the dialog and routes by the alert's action, url and param.
        alertDialog = new TextViewDialog.Builder(mContext).setTitleStr(ab.title).setDescStr1(ab.text)
                .setCancelable(!isForce)
                .setShowOneBtn(ab.isShowOneButton())
                .setOkStr(ab.isShowOneButton()||TextUtils.isEmpty( ab.button_text )?"确定":ab.button_text).setCanceledOnTouchOutside(!isForce)
                .setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        ActivitySwitchCenter.switchByParam(mContext, ab.action, ab.url, ab.param);
                    }
                }).build();

        alertDialog.showDialog(mContext);

    }

    @Override
    public void showForceLogout(String message) {
        // While a force-logout dialog is showing, further calls are ignored.
        if ( forceLogoutDialog!=null && forceLogoutDialog.isShowing() ) return;

        String okBtnStr = "确定";
        forceLogoutDialog = new TextViewDialog.Builder(mContext).setTitleStr("温馨提示").setDescStr1(message)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setShowOneBtn(true).setOkStr(okBtnStr).setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        forceLogoutDialog.dismiss();
                        ActivitySwitchCenter.switchAllActivityByTag("/sy", null);
                    }
                }).build();

        // The dialog appears only after the logout-cookie request succeeds, and LogoutEvent is
        // posted first; if the request does not succeed no dialog is shown.
        ResCallback callback = new ResCallback<>(getContext(),
                new CookieResponse<LogoutCookieBean>(){
                    @Override
                    public void onRender(int statusCode, ResBean<LogoutCookieBean> resBean) {
                        super.onRender(statusCode, resBean);
                        if ( resBean.isSuccess() ) {
                            BusProvider.getInstance().post(new LogoutEvent());
                            forceLogoutDialog.showDialog(mContext);
                        }
                    }
                });
        SettingServer.reqLoginoutCookie(this.getContext(), callback);
    }

    public boolean isOrientationPortrait() {
        return getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    public boolean isForeground() {
        return mIsForeground;
    }

    public boolean isVisible() {
        return mIsVisible;
    }

    public boolean isHome() {
        // Default for pages that are not the home screen; subclasses override it.
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //判断requestCode是否为申请存储权限时传入的请求码  如果一致
        if (requestCode == 0 && grantResults.length >= 2) {
            /**
             * 判断两个权限是否都被允许
             *
             * grantResults数组与权限列表两个数组的顺序是一一对应的
             */
            if (grantResults[0] == grantResults[1] && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //用户允许去使用权限 后面要做的事情
                onStoragePermissionGranted();
            } else {
                new TextViewDialog.Builder(mContext).
                        setTitleStr("温馨提示")
                        .setDescStr1("外部存储功能被关闭")
                        .setOkStr("去设置").setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switchSettingActivity(mContext);
                            }
                        }).build().showDialog(mContext);
            }
        }
        // Every request code, including 0, is also forwarded to the registered callbacks.
        for(BaseActivityEventCallBack cccc : eventCallbacks) {
            cccc.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    protected boolean isStoragePermissionGranted() {
        // When PermissionUtils.canMakesMores() is false the check passes without looking at
        // permissions; otherwise both WRITE and READ external storage must be held.
        boolean done = !PermissionUtils.canMakesMores()
                || (PermissionUtils.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && PermissionUtils.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE));
        return done;
    }

    protected void requestStoragePermission() {
        if (PermissionUtils.canMakesMores()) {
            // Permission order READ, WRITE fixes the order of grantResults checked in
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    0);
        }

    }

    /**
     * 存储权限被给予，在这里实现
     */
    protected void onStoragePermissionGranted() {

    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        for(BaseActivityEventCallBack cccc : eventCallbacks) {
            cccc.onTrimMemory(level);
        }
    }

    /**
     * No duplicates, compared with equals. The dispatch loops walk this list directly, so a
     * callback must not add or remove callbacks while it is being notified, or the ArrayList
     * iterator throws ConcurrentModificationException.
     */
    private List<BaseActivityEventCallBack> eventCallbacks = new ArrayList<>();
    public void addEventCallback(BaseActivityEventCallBack callback) {
        if(null != callback){
            if(eventCallbacks.indexOf(callback) >= 0){
                return;
            }
            eventCallbacks.add(callback);

        }
    }
    public void removeEventCallback(BaseActivityEventCallBack callback) {
        if(null != callback){
            eventCallbacks.remove(callback);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Image-picker and overlay-permission results are handled here and return early, so
        // neither super, the Tencent SDK nor the callbacks see them.
        if ( requestCode == 1000 ) {
            checkPhotoAboutForImageSelect(requestCode, resultCode, data);
            return;
        }
        if ( requestCode == floatPermissionRequestCode ) {
            if ( floatViewPermissionEvent != null ) {
                boolean can = PermissionUtils.hasFloatDialogPermission(this);
                floatViewPermissionEvent.onPermmision(can);
                floatViewPermissionEvent = null;
            }
            return;
        }
        //完成回调
        Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
        super.onActivityResult(requestCode, resultCode, data);
        for(BaseActivityEventCallBack cccc : eventCallbacks) {
            cccc.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Callbacks are notified after super, even if super has already finished the activity.
        super.onBackPressed();
        for(BaseActivityEventCallBack cccc : eventCallbacks) {
            cccc.onBackPressed();
        }
    }

    /**
     * 显示广播消息push tips
     */
    public void showPushTipsDialog( final PushTipMsgBean tipMsg ) {
        LogUtils.i("BaseActivity", "activity name:" + this.getClass().getName());
        // A null tip or empty content is ignored.
        if ( tipMsg == null || TextUtils.isEmpty(tipMsg.content) ) return;
        // Runs after 500 ms and shows only if the activity is in the foreground at that moment;
        // the last message time is saved either way (empty when missing), and an open tips dialog
        // is updated instead of opening a second one.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                LogUtils.i("BaseActivity", "start show 1");
                if (! mIsForeground) return;

                LogUtils.i("BaseActivity", "start show 3");
                if (TextUtils.isEmpty(tipMsg.last_msg_time)) {
                    tipMsg.last_msg_time = "";
                }
                SPUtils.putString(BaseActivity.this, "KeyMessageLastTime", tipMsg.last_msg_time);
                if ( pushTipsDialog!=null && pushTipsDialog.isShowing() ) {
                    pushTipsDialog.updateContent(tipMsg);
                }else {
                    pushTipsDialog = new PushTipsDialog(BaseActivity.this, tipMsg);
                    pushTipsDialog.show();
                }
                LogUtils.i("BaseActivity", "forground show push tips dialog");
            }
        }, 500);
    }

    /**
     * 交给实现需要弹窗显示的界面确定
     * @param isCanShowDialogsNow
     */
    protected void setCanShowDialogs( boolean isCanShowDialogsNow ) {
        // Turning this on replays the deferred UpdateBean through showAllDialogs, which ignores
        // null, and then clears it; turning it off only stores the flag.
        this.isCanShowDialogsNow = isCanShowDialogsNow;
        if ( isCanShowDialogsNow ) {
            showAllDialogs(pendingUpdate);
            pendingUpdate = null;
        }
    }

    /*升级检测*/

    public void downLoadApk(String url) {
        // An empty URL is ignored; the service is started with the application context.
        if (TextUtils.isEmpty(url)) return;

        Intent intent = new Intent(mContext.getApplicationContext(), DownloadService.class);
        intent.putExtra("url", url);
        mContext.startService(intent);
        showBlankToast("正在下载更新包，请稍后！");
    }

    private OperateListener<Uri> imageCallback;
    /**
     * Request code 1000 sends the result to checkPhotoAboutForImageSelect; if the picker cannot
     * start the callback is cleared.
     */
    public void selectImage(OperateListener<Uri> callback) {
        imageCallback = callback;

        try{
            String IMAGE_UNSPECIFIED = "image/*";
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_PICK);
            intent.setType(IMAGE_UNSPECIFIED);
            BaseActivity.this.startActivityForResult(intent, 1000);
        }catch(Exception e){
            e.printStackTrace();
            imageCallback = null;
        }


    }
    public void selectVideoAndImage(OperateListener<Uri> callback) {
        imageCallback = callback;
        try{
            String IMAGE_UNSPECIFIED = "image/*;video/*";
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_PICK);
            intent.setType(IMAGE_UNSPECIFIED);
            BaseActivity.this.startActivityForResult(intent, 1000);
        }catch(Exception e){
            e.printStackTrace();
            imageCallback = null;
        }
    }
    /**
     * Same result path as selectImage, but through a chooser over ACTION_GET_CONTENT and without
     * the try block.
     */
    public void selectVideoAndImageFromSystem(OperateListener<Uri> callback) {
        imageCallback = callback;
        Intent intent = new Intent();
        intent.setType("image/*;video/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "选择图片和视频"),1000);
    }
    private void checkPhotoAboutForImageSelect(int requestCode, int resultCode, Intent data) {
        // Only a successful result with a data URI reaches the callback; cancelling gives no
        // callback, and the callback is kept for later picks.
        if(resultCode == RESULT_OK && (data != null) && (data.getData() != null)){
            if(imageCallback != null){
                imageCallback.onSuccess(data.getData());
            }
        }

    }

    /*切换屏幕常亮*/
    public void switchScreenOnState(boolean on) {
        // The setting is saved under the key initScreenObserver reads, so later activities start
        // with the same choice.
        if ( on ) {
            LogUtils.i("BaseActivity", "screen on flag add");
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            SPUtils.putBoolean(this, "KeepSreenOn", true);
        } else {
            LogUtils.i("BaseActivity", "screen on flag clear");
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            SPUtils.putBoolean(this, "KeepSreenOn", false);
        }
    }

    public void showAppAgreementDialog( final AgreenmentData agreenmentData ) {
        if (agreenmentData == null) return;
        // A new agreement replaces one that is showing.
        if ( agreementDialog!=null && agreementDialog.isShowing() ) {
            agreementDialog.dismiss();
        }

        agreementDialog = new AppAgreementDialog(BaseActivity.this, agreenmentData);
        agreementDialog.showDialog(this);
    }


    protected void hideSoftInputKeyboard(){
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = this.getCurrentFocus();
        // Nothing happens without a focused view or a window token.
        if (view != null) {
            IBinder ibinder = view.getWindowToken();
            if (ibinder != null) {
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(ibinder, 0);
                }
            }
        }
    }

    protected void showSoftInputKeyboard(View view){
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly.
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    protected void hideSoftInputKeyboard(View view){
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view != null) {
            IBinder ibinder = view.getWindowToken();
            if (ibinder != null) {
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(ibinder, 0);
                }
            }
        }
    }

    protected void dissMissDilaog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 设置当前Tab并通知子类
     */
    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        // Passes mPara to the hook; onResume calls this with the tab found for subUrl.
        actionAfterSetTab(currentTab, mPara);
    }

    public int getCurrentTab () {
        return this.currentTab;
    }

    protected void actionAfterSetTab (int currenTab, Map<String, String> param) {

    }

    public void showPayDialog(SubscribeInfo subscribeInfo, PayResultListener<PaySuccessTips> listener) {
        showPayDialog(subscribeInfo, null, listener);
    }
    public void showPayDialog(SubscribeInfo subscribeInfo, CouponBean couponBean, PayResultListener<PaySuccessTips> listener) {
        // A guest is sent to the login screen and the pay flow does not continue.
        if (!DxwApp.instance().isLogin()) {
            ActivitySwitchCenter.switchToLogin();
            return;
        }
        if (subscribeInfo == null)return;
        try{
            dismissPayDialog();
            // CommonPayDialog is used when isEnough() is true, a coupon is given, or the pay type
            // is PayTypeHubi; otherwise RechargeAndPayDialog. Any open pay dialog is closed first.
            if ( subscribeInfo.isEnough() || couponBean != null || subscribeInfo.pay_type==PayType.PayTypeHubi){
                mCommonPayDialog = new CommonPayDialog(BaseActivity.this,subscribeInfo.text,subscribeInfo.pay_type
                        ,subscribeInfo.amount, subscribeInfo.cash, subscribeInfo.expired_date
                        , subscribeInfo.type, subscribeInfo.reward_id, couponBean,listener);
                mCommonPayDialog.setExtraParam(subscribeInfo.param);
                mCommonPayDialog.show();
            } else {
                rechargeDialog = new RechargeAndPayDialog(this, subscribeInfo, listener);
                rechargeDialog.setExtraParam(subscribeInfo.param);
                rechargeDialog.show();
            }

        }catch(Exception e){
            e.printStackTrace();
        }

    }

    public void showPayOptionDialog( final String url, final PayWrap.PayEvent event ) {
        showPayOptionDialog( url, null, event);
    }

    /**
     *
     * @param url  支付地址
     * @param param 参数
     * @param event  支付回调
     */
    public void showPayOptionDialog( final String url, final Map<String, String> param, final PayWrap.PayEvent event ) {

        if ( !DxwApp.instance().isLogin() ) {
            // After a successful login the pay flow continues; a login error ends it silently.
            ActivitySwitchCenter.switchToLogin(new OperateListener() {
                @Override
                public void onSuccess(Object obj) {
                    startPay2(url, param, event);
                }

                @Override
                public void onError(String message) {

                }
            });
        }else {
            startPay2(url, param, event);
        }
    }

    private void startPay2( String url, Map<String, String> param, PayWrap.PayEvent event ) {
        // Closes the previous PayWrap's dialog so only the latest flow stays on screen.
        if ( payWrap!=null ){
            payWrap.dissmissDialog();
        }
        payWrap = new PayWrap(getContext(), url, event);
        payWrap.setExtraParam(param);
        payWrap.start();
    }


    public void showTouguPayDialog( final SubscribeInfo info, final TouguPayWrap.Event event ) {

        // Same replacement as startPay2, applied to the tougu pay flow.
        if ( touguPayWrap!=null ) {
            touguPayWrap.dissmissDialog();
        }
        touguPayWrap = new TouguPayWrap(this, info, event);
        touguPayWrap.startPay();
    }

    /**
     * 显示广告页
     * @param listener
     */
    private boolean showAdvertOnSplash(DialogInterface.OnDismissListener listener) {
        // If an advert is already showing, it gets the new dismiss listener and no second advert
        // is opened.
        if ( advertDialog!=null && advertDialog.isShowing() ) {
            advertDialog.setOnDismissListener(listener);
            return true;
        }else {
            advertDialog = null;
        }

        long prevAdShowTime = SPUtils.getLong(getContext(), "KeyPrevSplashADShowTime", 0);
        long now = System.currentTimeMillis();
        String currentSpashAdId = SPUtils.getString(getContext(), "KeyPrevSplashADId", "");

        DxwEventAdvert eventAdvert = DxwAdvertManager.getInstance().getEventAdvert();
        if ( eventAdvert != null ) {
            // A missing key becomes "" so the comparison below works on a non-null value.
            if (TextUtils.isEmpty(eventAdvert.ad_only_key)) {
                eventAdvert.ad_only_key = "";
            }
            // An advert with a different key than the last one shows at once; the same key shows
            // again only after AdvertSameDiffTime since the last splash advert.
            if (!currentSpashAdId.equals(eventAdvert.ad_only_key) || now - prevAdShowTime > MyForegroundListener.AdvertSameDiffTime) {
                // show false: the dialog is only built here and is shown below with the listener
                // and the saved time and key.
                showEventAdvert(eventAdvert, null, false);
            }
        }
        // Non-null only when showEventAdvert built a dialog, which needs eventAdvert to be
        // non-null, so its key can be saved.
        if (advertDialog != null ) {
            advertDialog.setOnDismissListener(listener);
            advertDialog.show();
            SPUtils.putLong(getContext(), "KeyPrevSplashADShowTime", now);
            SPUtils.putString(getContext(), "KeyPrevSplashADId", eventAdvert.ad_only_key);
            return true;
        }


        AdvertiseBean dxwAdvert = DxwAdvertManager.getInstance().getDxwAdvert();
        if ( dxwAdvert!=null ) {
            // The platform advert is considered only when no event advert was built, with the same
            // key and time rule.
            if (!currentSpashAdId.equals(dxwAdvert.ad_only_key) || now - prevAdShowTime > MyForegroundListener.AdvertSameDiffTime) {
                advertDialog = new DxwAdvertDialog(this, dxwAdvert);
            }
        }
        if (advertDialog != null ) {
            advertDialog.setOnDismissListener(listener);
            advertDialog.show();

            // As above, reaching this point with a dialog means dxwAdvert was non-null.
            SPUtils.putString(getContext(), "KeyPrevSplashADId", dxwAdvert.ad_only_key);
            SPUtils.putLong(getContext(), "KeyPrevSplashADShowTime", now);
            return true;
        }

        // With no advert, the listener runs at once with a null dialog so the follow-up step still
        // happens.
        if ( listener != null ) listener.onDismiss(null);
        return false;
    }

    /**
     * 判断时间是否满足显示
     * @param listener
     * @return
     */
    private boolean showAdvertIfDue(DialogInterface.OnDismissListener listener) {
        LogUtils.i("BaseActivity", "can show advert if time enough");
        long prevAdShowTime = SPUtils.getLong(getContext(), "KeyPrevSplashADShowTime", 0);
        long now = System.currentTimeMillis();
        // Adverts are offered only after AdvertDiffTime since the last splash advert; otherwise
        // the listener runs at once and nothing is shown.
        if ( now - prevAdShowTime > MyForegroundListener.AdvertDiffTime) {
            LogUtils.i("BaseActivity", "time enought to show advert");
            return showAdvertOnSplash(listener);
        }else {
            if ( listener != null ) listener.onDismiss(null);
            return false;
        }
    }

    /**
     * 显示推荐团队弹框
     */
    private boolean showRecommendTeamDialog( final RecommendTeamData recommendTeamData ) {
        if ( recommendTeamData == null ) return false;
        long recommendTeamTime = SPUtils.getLong(getContext(), "KeyPrevRecommendTeamShowTime", 0);
        long now = System.currentTimeMillis();
        // min_diff_time is in seconds: 3600 means the dialog is skipped for 3,600,000 ms after it
        // last appeared.
        if ( now - recommendTeamTime < recommendTeamData.min_diff_time * 1000L) {
            return false;
        }

        DialogRecommendTeam tipsDialog = new DialogRecommendTeam(getContext());
        tipsDialog.setmData(recommendTeamData);
        // Takes over the advert slot, closing any advert dialog that is showing.
        if ( advertDialog!=null && advertDialog.isShowing() ) {
            advertDialog.dismiss();
        }
        advertDialog = tipsDialog;
        advertDialog.show();
        SPUtils.putLong(getContext(), "KeyPrevRecommendTeamShowTime", now);
        return true;
    }



    /**
     * 联系客服
     */
    public void showContactOfficalDialog() {
        reportClickEvent("kfzx_tanchuang"); // 埋点
        new ContactOfficalWrap(mContext).show();
    }

    protected void showDialogs(final UpdateBean bean, boolean showAdvert) {
        // The first matching step of this chain wins and later steps wait for the next call;
        // mobile binding comes first.
        if ( bean.bind_mobile_info != null ) {
            // A forced binding starts once; while a binding wrap exists, each call only returns so
            // nothing else is shown.
            if ( bean.bind_mobile_info.is_force_bind == 1 ) {
                if ( mobileBindWrap == null) {
                    startMobileBind(bean.bind_mobile_info);
                }
                return;
            }
            else if ( mobileBindWrap!=null && mobileBindWrap.isProcessing() ) return;
            else {
                long prevmobileBindTipsShowTime = SPUtils.getLong(this, "PrevMobileBindTipsShowTime", 0);
                long now =  System.currentTimeMillis();
                // interval is in seconds: 86400 means the binding prompt comes back at most once
                // per 86,400,000 ms, and a leftover wrap is destroyed first.
                if ( now - prevmobileBindTipsShowTime > bean.bind_mobile_info.interval * 1000 ) {
                    if ( mobileBindWrap!=null ) {
                        mobileBindWrap.destory();
                    }
                    startMobileBind(bean.bind_mobile_info);
                    SPUtils.putLong(this, "PrevMobileBindTipsShowTime", now);
                    return;
                }
            }
        }

        // When the app was entered from a push, only the upgrade check runs, and the push flag is
        // cleared so the next call goes through the full chain.
        if ( Foreground.getInstance().isEnterByPushForPushDialogTag() ) {
            LogUtils.i("BaseActivity","enter by push not to show push dialog");
            if(Config.upgrade == 2 || Config.upgrade == 1){
                if(Config.checkNeedUpgrade()){
                    showUpdateDialogNew();
                }
            }
            Foreground.getInstance().setEnterByPushForPushDialogTag(false);
            return;
        }

        // Upgrade modes 1 and 2 show the upgrade dialog when Config.checkNeedUpgrade() says so,
        // ending the chain.
        if(Config.upgrade == 2 || Config.upgrade == 1){
            if(Config.checkNeedUpgrade()){
                showUpdateDialogNew();
                return;
            }
        }
        if ( bean.usage_protocol != null ) {
            showAppAgreementDialog(bean.usage_protocol);
            return;
        }

        if ( bean.recommend_login != null ) {
            showLoginTips(bean.recommend_login);
            return;
        }
        if ( showRecommendTeamDialog(bean.recommend_team) ) return;

        // Without the advert step, push tips show directly; with it, they show after the advert
        // closes or at once when no advert is due.
        if ( !showAdvert ) {
            if ( bean.push_msg != null ) showPushTipsDialog( bean.push_msg );
        } else {
            showAdvertIfDue(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if ( bean.push_msg != null ) showPushTipsDialog( bean.push_msg );
                }
            });
        }
    }

    public void showAllDialogs(UpdateBean bean) {
        if ( bean == null ) return;
        try {
            // Deferred beans replace one another, so only the latest is replayed by
            // setCanShowDialogs(true).
            if (!isCanShowDialogsNow) {
                this.pendingUpdate = bean;
                return;
            }
            showDialogs(bean, true);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 显示登录提示弹框
     */
    public void showLoginTips( LoginTips loginTips ) {
        if (loginTips == null) {
            return;
        }
        // A login tips dialog that is still visible blocks a new one.
        if ( loginTipsDialog!=null && loginTipsDialog.isVisible() ) return;

        // The dialog type follows the tips type: plain tips or welfare gift tips.
        if ( loginTips.isTypeTips() ) {
            loginTipsDialog = new DialogLoginTips(this, loginTips);
        }else if ( loginTips.isTypeWelfare() ) {
            loginTipsDialog = new DialogLoginGiftTips(this, loginTips);
        }
        if ( loginTipsDialog != null ) {
            loginTipsDialog.show(this.getSupportFragmentManager(), "login");
        }
    }

    protected void startMobileBind( BindMobileConfig bindMobileConfig ) {
        // On success the wrap is destroyed and cleared, which lets showDialogs start a new binding
        // flow later.
        mobileBindWrap = new MobileBindWrap(this, new SuccessOperateListener() {
            @Override
            public void onSuccess(Object obj) {
                mobileBindWrap.destory();
                mobileBindWrap = null;
            }
        });
        // Only is_force_bind 1 makes the binding flow non-cancelable.
        mobileBindWrap.setmIsCancleable(bindMobileConfig.is_force_bind!=1);
        mobileBindWrap.setmBindTips(bindMobileConfig.bind_tips);
        mobileBindWrap.start();
    }


    public void showEventAdvert( final DxwEventAdvert eventAdvert ) {
        showEventAdvert(eventAdvert, null, true);
    }

    public void showEventAdvert( final DxwEventAdvert eventAdvert, DialogInterface.OnDismissListener listener, boolean show ) {

        // Does nothing while the shared advert slot holds a showing dialog.
        if ( advertDialog!=null && advertDialog.isShowing() ) return;

        if ( eventAdvert.isTypeImage() ) {
            advertDialog = new EventImageDialog(getContext(), eventAdvert);
        }
        else if ( eventAdvert.isTypeEvent() ) {
            advertDialog = new EventAdvertDialog(getContext(), eventAdvert.subscribe_popup);
        }
        else if ( eventAdvert.isTypeRecommned() ) {
            advertDialog = new DialogFollowRecommend(getContext(), eventAdvert.recommend_follow);
            // The sub-data gets the advert's param as ev_param when it has none; the same copy is
            // done for the other typed dialogs below.
            if ( eventAdvert.recommend_follow!=null && eventAdvert.recommend_follow.ev_param==null ) eventAdvert.recommend_follow.ev_param=eventAdvert.param;
        }

        else if ( eventAdvert.isTypeWelfare() ) {
            advertDialog = new DialogFollowGift(getContext(), eventAdvert.new_welfare);
            if ( eventAdvert.new_welfare!=null && eventAdvert.new_welfare.ev_param==null ) eventAdvert.new_welfare.ev_param=eventAdvert.param;
        }
        else if ( eventAdvert.isLiveTips() ) {
            advertDialog = new DialogLiveTips(getContext(), eventAdvert.live_tips_window);
            if ( eventAdvert.live_tips_window!=null && eventAdvert.live_tips_window.ev_param==null ) eventAdvert.live_tips_window.ev_param=eventAdvert.param;
        }
        else if ( eventAdvert.isCommonTips() ) {
            advertDialog = new DialogCommonTips(getContext(), eventAdvert.common_tips_window);
            if ( eventAdvert.common_tips_window!=null && eventAdvert.common_tips_window.ev_param==null ) eventAdvert.common_tips_window.ev_param=eventAdvert.param;
        }
        else if ( eventAdvert.isTypeH5() ) {
            DialogH5Advert h5Advert = new DialogH5Advert(getContext(), eventAdvert.param);
            h5Advert.setContentUrl(eventAdvert.html_tips_window.url);
            advertDialog = h5Advert;
        }
        else if ( eventAdvert.isTypeFupan() ) {
            if ( eventAdvert.fpb_tips_window != null ) {
                FupanDayData fupanDayData = eventAdvert.fpb_tips_window;
                if ( fupanDayData.ev_param == null ) fupanDayData.ev_param = eventAdvert.param;

                DialogFupanEveryDay fupanDialog = new DialogFupanEveryDay(getContext(), fupanDayData.ev_param);
                fupanDialog.setmData(fupanDayData);
                advertDialog = fupanDialog;
            }
        }
        else if ( eventAdvert.isTypeReadPrompt() ) {
            if ( eventAdvert.read_prompt != null ) {
                ReadTipsData data = eventAdvert.read_prompt;
                if ( data.ev_param == null ) data.ev_param = eventAdvert.param;

                DialogReadPrompt dialog = new DialogReadPrompt(getContext(), data.ev_param);
                dialog.setmData(data);
                advertDialog = dialog;
            }
        }
        // With show false the dialog is only stored in the slot, as showAdvertOnSplash does before
        // showing it with its own listener.
        if ( advertDialog != null && show ) {
            if ( listener != null ) {
                advertDialog.setOnDismissListener(listener);
            }
            advertDialog.show();
        }
    }

    /**
     * 显示升级的弹框
     */
    public void showUpdateDialogNew() {
        String okStr = getString(R.string.string_update_apk);
        TextViewDialog.Builder builder = new TextViewDialog.Builder(mContext).
                setTitleStr(Config.upgrade_title)
                .setDescStr1(Config.upgrade_text)
                .setOkStr(okStr).setOkListener(downloadClickListener);
        // Mode 1 is a forced upgrade: one button, no cancel and no closing by touching outside;
        // other modes can be dismissed.
        if ( Config.upgrade == 1 ) {
            builder.setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setShowOneBtn(true);
        }else {
            builder.setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .setShowOneBtn(false);
        }

        builder.build().showDialog(mContext);
    }

    private View.OnClickListener downloadClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // With is_market_first 1 an app market is tried first; if none opens, or the flag is
            // off, the latest APK is downloaded directly.
            if (Config.is_market_first == 1) {  //  平台优先
                if (MarketUtils.openMarket(getContext())) {
                    return;
                }
            }
            downLoadApk(Config.latest_apk_url);
        }
    };


}
