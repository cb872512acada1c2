/*
 * Base class for the app's fragments: it inflates and binds the content view, tracks visibility
 * through nested fragments, reports page views, and offers dialog, toast, keyboard and
 * child-fragment helpers. onCreateView runs the subclass hooks in a fixed order: initBeforeView,
 * then the layout from setContentLayout or getInitContentView, then binding, buildContentView and,
 * if enabled, initViewData. The event bus registration made there lasts until onDestroyView.
 * Visibility flows through onHiddenChanged, which the fragment manager calls, which onAttach and
 * setUserVisibleHint call for pager fragments, and which the first onResume calls for other tagged
 * fragments. When a fragment becomes visible, onHiddenChanged either passes the change to a
 * visible child, using the tag map that parents fill in onAttach and empty in onDetach, or reports
 * a page view. The dialogs are built on first use and then reused.
 */
package com.dalberix.dxw.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.bean.ParcelableMap;
import com.dalberix.dxw.base.collection.HashMapNoNull;
import com.dalberix.dxw.base.constant.Const;
import com.dalberix.dxw.base.event.BusProvider;
import com.dalberix.dxw.base.manage.LifeStackManager;
import com.dalberix.dxw.behavior.Behavior;
import com.dalberix.dxw.behavior.BehaviorInterface;
import com.dalberix.dxw.behavior.StatisticsReport;
import com.dalberix.dxw.utils.MapUtils;
import com.dalberix.dxw.utils.ToastUtils;
import com.dalberix.library.bean.AlertBean;
import com.dalberix.library.utils.ScreenUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 *  注意:不要修改fragment的tag,hidden机制会受影响
 */
public abstract class BaseFragment extends Fragment implements BehaviorInterface, IBaseView {

    public static final String TAG = BaseFragment.class.getSimpleName();

    /**
     * Set by casting the host in both onAttach overloads, so the host activity must be a
     * BaseActivity or attaching throws ClassCastException.
     */
    protected BaseActivity mContext;
    protected LayoutInflater mInflater;

    /**
     * Inflated together with the progress dialog on its first showing, and then reused as that
     * dialog's content.
     */
    private LinearLayout loadingLayout;
    private ImageView loadingImage;      //加载图

    //dialog
    protected AlertDialog mProgressDialog;//加载对话框
    /**
     * The dialogs are built once, on first use, so the cancel flags passed on that first call stay
     * in force for every later call.
     */
    protected AlertDialog mErrorDialog;//错误提示
    protected AlertDialog mMenuDialog;//popdialog

    protected View mContentView;

	/**
	 * Set true when the view is created and each time the fragment becomes visible; nothing in
	 * this class resets it.
	 */
	public boolean hasChanged;
	/**
	 * Children register here under their own tag in onAttach and leave in onDetach; two children
	 * with the same tag overwrite each other, and onHiddenChanged walks this map to forward
	 * visibility.
	 */
	protected Map<String, BaseFragment> subFmTags = new HashMap<>();
    /**
     * Filled by mergePara from arguments, returned by getPageParam and applied to the page URL in
     * getCurrentUrl.
     */
    protected HashMap<String, String> mPara = new HashMapNoNull();
    /**
     * isVisiable mirrors the last onHiddenChanged call, and hasResume makes the first-resume
     * visibility step in onResume run only once.
     */
    protected boolean isVisiable = false, hasResume = false, inited = false, isPaused = false;
    /**
     * Counts onStart calls, so isFirstEnter turns false from the second start onwards.
     */
    private int startCount = 0;

    protected boolean mIsRequestDataOnInit = true;  //是否在onCreateView的时候加载数据
    protected boolean mIsForeground = true; //是否在应用在前台

    protected abstract int setContentLayout();

    protected abstract void buildContentView(View rootView, Bundle savedInstanceState);

    protected abstract void initViewData();

    /**
     * Single background thread that dismisses the error dialog Const.toastShowTime seconds after
     * each showing.
     */
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    /**
     * Back Operation
     * @return
     */
    public boolean onBackPressed(){
        return false;
    }

    /**
     * True only when exactly getHierarchys() steps up the BaseFragment parent chain reach the top.
     * With the default of 1, a fragment with no parent gives true, while a BaseFragment parent
     * gives false. With 2, a child whose BaseFragment parent has no parent gives true. A parent
     * that is not a BaseFragment always gives false.
     */
    private boolean isAtHierarchyTop() {
        if (!needPV()) {
            return false;
        }
        int levels = getHierarchys();
        BaseFragment fragment = this;
        int index = levels;
        while (index > 0 && fragment != null) {
            if (fragment.getParentFragment() == null || fragment.getParentFragment() instanceof BaseFragment) {
                fragment = (BaseFragment)fragment.getParentFragment();
                // Running out of parents exactly on the last allowed step means this fragment sits
                // at the expected depth.
                if (index == 1 && fragment == null) {
                    return true;
                }
                index --;
            } else {
                break;
            }
        }
        return false;
    }

    /**
     * Returning false makes onCreateView take its root view from getInitContentView instead of
     * setContentLayout.
     */
    protected boolean isInitContentViewById() {
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        String tag = getTag();
        if (getParentFragment() instanceof BaseFragment) {
            BaseFragment fragment = (BaseFragment) getParentFragment();
            if (fragment != null) {
                fragment.subFmTags.put(tag, this);
            }
        }
        mContext = (BaseActivity) context;
        if (getTag() == null || getTag().contains("android:switcher:")) {    //FragmentPagerAdapter 的tag会变， 由onHiddenChanged改为若没显示则手动显示
            if (getUserVisibleHint()) {
                // Pager fragments are not hidden or shown by the fragment manager, so their
                // visibility is seeded here from the user-visible hint before the view exists.
                onHiddenChanged(false);
            } else {
                onHiddenChanged(true);
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = (BaseActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initBeforeView();
        // Uses the activity's inflater rather than the one passed in; showProgressDialog later
        // inflates with it, so that dialog works only after onCreateView has run.
        mInflater = getActivity().getLayoutInflater();
        if(isInitContentViewById()) {
            mContentView = mInflater.inflate(setContentLayout(), container, false);
        } else {
            // Subclasses that return false from isInitContentViewById supply the root view here.
            mContentView = getInitContentView(container);
        }
        // Binding must come after inflation so that buildContentView already sees the bound view
        // fields.
        ButterKnife.bind(this, mContentView);
        buildContentView(mContentView, savedInstanceState);
        // Registered only once the view exists; onDestroyView unregisters it, so the two calls
        // stay paired per view.
        BusProvider.getInstance().register(this);

        hasChanged = true;
        inited = true;
        if (mIsRequestDataOnInit) {
            // Subclasses that call setmIsRequestDataOnInit(false) skip this and load their data
            // themselves later.
            initViewData();
        }
        return mContentView;
    }

    protected void initBeforeView() {
    }

    protected View getInitContentView(ViewGroup container) {
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onDetach() {
        dismissMenuDialog();
        dismissProgressDialog();
        super.onDetach();

        String tag = getTag();
        if(getParentFragment() instanceof BaseFragment) {
            BaseFragment fragment = (BaseFragment)getParentFragment();
            if(fragment != null){
                fragment.subFmTags.remove(tag);
            }
        }

        Behavior.removeItem(mContext, this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isVisiable = !hidden;
        if(!hidden){
            LifeStackManager.setCurrentFragment(this);
            this.hasChanged = true;
            if (!isAtHierarchyTop()) {
                for (Map.Entry<String, BaseFragment> item : subFmTags.entrySet()) {
                    if (item.getValue().isVisiable) {
                        item.getValue().onHiddenChanged(false);
                        break;
                    }
                }
            } else {
                reportAnalysis();
            }
        }
        hiddenChange(hidden);
    }

    /**
     * Subclass hook, called after every visibility change with the same flag.
     */
    protected void hiddenChange(boolean hidden) {

    }

    @Override
    public void onStart() {
        super.onStart();
        mIsForeground = true;
        startCount++;
    }

    @Override
    public void onStop() {
        super.onStop();
        mIsForeground = false;
    }

    /**
     * Not a framework callback; this empty hook runs only when some caller invokes it.
     */
    public void onRestart(){}

    @Override
    public void onResume() {
        super.onResume();
        // The fragment manager does not call onHiddenChanged when a fragment is first added, so
        // the first resume raises visibility once. Pager and untagged fragments are left out
        // because onAttach and setUserVisibleHint drive them.
        if (!hasResume && getTag() != null && !getTag().contains("android:switcher:")) {
            onHiddenChanged(false);
            if (isAtHierarchyTop()) {
                Behavior.addItem(mContext, this);
            }
        }
        hasResume = true;
        isPaused = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
    }

    public boolean isForeground() {
        return mIsForeground;
    }

    /**
     * 是否第一次进入fragment
     * @return
     */
    public boolean isFirstEnter() {
        return startCount <= 1;
    }

    /**
     * Records the page with Behavior, then reports the referrer and the current URL with an
     * isFragment flag appended. For example, "A" becomes "A?isFragment=true" and "A?x=1" becomes
     * "A?x=1&isFragment=true".
     */
    protected void reportAnalysis() {
        Behavior.addItem(mContext, this);
        String refer = getReferUrl();
        String current = getCurrentUrl();
        if (current.contains("?")) {
            current = current + "&isFragment=true";
        } else {
            current = current + "?isFragment=true";
        }
        StatisticsReport.reportAnalysis(refer, current);
    }

    /**
     * Returns the map stored under "MAP_PARAMS", or null when the bundle or the entry is missing.
     * Any other value type under that key throws ClassCastException.
     */
    public Map<String, String> getTransMapFromArgument(Bundle bundle) {
        if (bundle != null) {
            // fragment传参使用MAP_PARAMS
            ParcelableMap paraFromBundle = (ParcelableMap) bundle.get("MAP_PARAMS");
            if (paraFromBundle != null) {
                return paraFromBundle.getMap();
            }
        }
        return null;
    }

    @Override
    public String getCurrentUrl() {
        FragmentActivity activity = getActivity();
        if(activity == null) {
            return "/";
        }
        Map<String, String> mapTrans = null;
        BaseActivity contextAc = (BaseActivity)activity;
        if (contextAc.getIntent() != null) {
            Bundle transDataBundle = contextAc.getIntent().getExtras();
            if (transDataBundle != null) {
                ParcelableMap paraFromBundle = (ParcelableMap) transDataBundle.get("MAP_PARAMS");
                if (paraFromBundle != null) {
                    mapTrans = paraFromBundle.getMap();
                }
            }
        }
        String url = getPVUrl();
        url = MapUtils.getUrlWithParaMap(url, mPara);
        url = MapUtils.getUrlWithParaMap(url, mapTrans);
        return url;
    }

    @Override
    public String getPageId() {
        return null;
    }

    @Override
    public String getReferUrl() {
        BehaviorInterface refer = getRefer();
        if (refer instanceof BaseFragment) {
            return refer.getPVUrl();
        } else if (refer instanceof BaseActivity){
            return refer.getReferUrl();
        } else {
            return "unknown";
        }
    }

    @Override
    public BehaviorInterface getRefer() {
        BehaviorInterface behaviorInterface = Behavior.getReferFragment(mContext, this);
        if (behaviorInterface == null) {
            Object object = getHost();
            if (object != null && object instanceof BaseActivity) {
                return (BaseActivity) object;
            }
        }

        return behaviorInterface;
    }

    @Override
    public Map<String, String> getPageParam() {
        return mPara;
    }

    /**
     * Depth that isAtHierarchyTop expects; 1 means only a fragment without a parent counts as a
     * page, and nested pages override it with larger values.
     */
    public int getHierarchys() {
        return 1;
    }

    public boolean isInited() {
        return inited;
    }

    /**
     * 获取PVURl
     * @return String
     */
    @Override
    public String getPVUrl() {
        // Defaults to the class's simple name; getCurrentUrl builds on it and referring fragments
        // report it as is.
        return this.getClass().getSimpleName();
    }

    /**
     * 是否需要统计
     * @return boolean
     */
    @Override
    public boolean needPV() {
        return true;
    }

    public void onExitFragment() {

    }

    public void onNewIntent(Intent intent) {

    }

    /**
     * Asks the parent to go back. The default requestFragmentStackBack passes the request further
     * up, so it climbs until a subclass override handles it, or ends with no effect at a fragment
     * with no BaseFragment parent.
     */
    public void reqeustParentFragmentStockBack() {
        Fragment fragment = getParentFragment();
        if (fragment != null && fragment instanceof BaseFragment) {
            BaseFragment baseFragment = (BaseFragment) fragment;
            baseFragment.requestFragmentStackBack();
        }
    }

    public void requestFragmentStackBack() {
        reqeustParentFragmentStockBack();
    }

    /** Fragment management Begin */
    /**
     * 加载fragment
     *
     * @param fragment
     * @param containerId
     */
    protected void loadFragment(Fragment fragment, Bundle arguments, @IdRes int containerId) {
        loadFragment(fragment, arguments, containerId, false);
    }

    /**
     * Works on the child fragment manager and replaces by default. If the fragment is a
     * BaseFragment, its setArguments override also merges the arguments into its params.
     * commitAllowingStateLoss lets the commit go through even after the state has been saved, and
     * the transaction runs asynchronously.
     */
    protected void loadFragment(Fragment fragment, Bundle arguments, @IdRes int containerId
            , boolean isAdd) {
        if (fragment == null) {
            return;
        }
        if (arguments != null) {
            fragment.setArguments(arguments);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (isAdd) {
            transaction.add(containerId, fragment);
        } else {
            transaction.replace(containerId, fragment);
        }
        transaction.commitAllowingStateLoss();
    }

    protected FragmentManager getSupportFragmentManager() {
        // Returns the child manager, so every load, remove, hide and show helper here acts on this
        // fragment's children, not on the activity's fragments.
        return getChildFragmentManager();
    }

    protected void removeFragment(Fragment fragment) {
        // Fragments that are not added are ignored, so removing twice does nothing.
        if (fragment != null && fragment.isAdded()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.remove(fragment);
            transaction.commitAllowingStateLoss();
        }
    }

    protected void hideFragment(Fragment fragment) {
        // isVisible needs the fragment added, not hidden and with an attached view; any other
        // fragment is left alone.
        if(fragment != null && fragment.isVisible()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(fragment);
            transaction.commitAllowingStateLoss();
        }
    }

    protected void showFragment(Fragment fragment) {
        if (fragment != null && !fragment.isVisible()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.show(fragment);
            transaction.commitAllowingStateLoss();
        }
    }

    public void refreshExistedFragmentOnResume() {
        // Default refreshExistedFragment does nothing, so subclasses override it to act on resume;
        // the null argument means no new params.
        if (isSupportRefreshOnRusume()) {
            refreshExistedFragment(null);
        }
    }

    public void refreshExistedFragment(Map<String, String> para) {

    }

    protected boolean isSupportRefreshOnRusume() {
        return true;
    }

    /** Fragment management End */


    /** Intent Begin */
    /**
     * activity切换
     * @param cls
     */
    protected void activitySwitch(Class<?> cls) {
        Intent intent = new Intent(mContext, cls);
        startActivity(intent);
    }

    /**
     * activity切换,含bundle
     * @param cls
     * @param bundle
     */
    protected void activitySwitchWithBundle(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mContext, cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * activity切换
     * @param cls
     */
    protected void activitySwitchForResult(Class<?> cls, int requestCode) {
        Intent intent = new Intent(mContext, cls);
        startActivityForResult(intent, requestCode);
    }

    /**
     * activit切换,含bundle
     * @param cls
     * @param requestCode
     * @param bundle
     */
    protected void activitySwitchForResultWithBundle(Class<?> cls, int requestCode, Bundle bundle) {
        Intent intent = new Intent(mContext, cls);
        intent.putExtras(bundle);
        // Starts through the activity, so the result goes to the activity's onActivityResult
        // rather than to this fragment, unlike activitySwitchForResult.
        mContext.startActivityForResult(intent, requestCode);
    }
    /** Intent End */


    /** settings Begin */
    /** 设置屏幕是否常亮状态
     * @param isAllWaysOn
     */
    protected void switchScreenOnState(boolean isAllWaysOn) {
        mContext.switchScreenOnState(isAllWaysOn);
    }
    /** settings End */

    @Override
    public BaseActivity getContext() {
        return mContext;
    }

    /** 设置初始设置的参数 */
    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        if (null != args) {
            Object paras = args.get("MAP_PARAMS");
            if (paras != null) {
                mergePara(((ParcelableMap) paras).getMap());
            } else {
                mergePara(MapUtils.getMapFromBundle(args));
            }
        }
    }

    public Map<String, String> getTransMapFromArgument() {
        if (getArguments() != null) {
            // fragment传参使用MAP_PARAMS
            ParcelableMap paraFromBundle = (ParcelableMap) getArguments().get("MAP_PARAMS");
            if (paraFromBundle != null) {
                return paraFromBundle.getMap();
            }
        }
        return null;
    }

    public void mergePara() {
        mergePara(getTransMapFromArgument());
    }

    public void mergePara(Map<String, String> para) {
        // Null or empty maps are ignored; otherwise existing keys are overwritten by the new
        // values.
        if (para != null && para.size() > 0) {
            mPara.putAll(para);
        }
    }

    protected void showToast(int resourceId) {
        // getString throws when the fragment is not attached, so the message is dropped in that
        // case.
        if (isAdded()) {
            showToast(getString(resourceId));
        }
    }

	protected void showErrorMessage(String message) {
        showErrorMessage(message, true);
    }

    @Override
    public void showErrorMsg(String message) {
        showErrorMessage(message, true);
    }

    public void showBlankToast(String message) {
        showErrorMessage(message, true);
    }

	public void showToast(String message) {
        showErrorMessage(message, true);
    }

    /**
     * Every string toast variant in this class funnels here with isBlank set to true.
     */
    public void showErrorMessage(String message, boolean isBlank) {
        ToastUtils.showErrorToast(message, isBlank);
    }

	/**
	 * Returns early while the activity is finishing. The window content, position and size are set
	 * after show(), once the dialog window exists. The width is five sixths of the screen, for
	 * example 900 px on a 1080 px screen, and the dialog sits 200 px above the bottom.
	 */
	protected void showErrorDialog(final View dialogView, boolean canCancel) {
        if(getActivity().isFinishing()) {
            return;
        }

        if (mErrorDialog == null) {
            mErrorDialog = new AlertDialog.Builder(mContext, R.style.error_dialog).create();
            mErrorDialog.setCancelable(canCancel);
            mErrorDialog.setCanceledOnTouchOutside(canCancel);
        }
        mErrorDialog.show();
        Window window = mErrorDialog.getWindow();
        window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        window.setContentView(dialogView);
        window.setWindowAnimations(R.style.animation_error_dialog);
        int width = (int) (ScreenUtils.getScreenW(mContext) * 5 / 6.0F);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        layoutParams.y = 200;
        window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);

        // Each call schedules its own dismissal, so an earlier timer can close a dialog that was
        // shown again later.
        scheduler.schedule(new Runnable() {
            @Override
            public void run() {
                dismissErrorDialog();
            }
        }, Const.toastShowTime, TimeUnit.SECONDS);
    }

    protected void dismissErrorDialog() {
        if(mErrorDialog != null && mErrorDialog.isShowing()) {
            mErrorDialog.dismiss();
        }
    }

    /**
     * Shown as a dialog that cannot be cancelled.
     */
    protected void showMenuDialog(View dialogView) {
        this.showMenuDialog(dialogView, false);
    }

    protected void showMenuDialog(final View dialogView, boolean canCancel) {
        if (mMenuDialog == null) {
            mMenuDialog = new AlertDialog.Builder(mContext, 3).create();
            mMenuDialog.setCancelable(canCancel);
            mMenuDialog.setCanceledOnTouchOutside(canCancel);
        }
        mMenuDialog.show();
        Window window = mMenuDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setContentView(dialogView);

        window.setWindowAnimations(R.style.animation_dialog);
        window.setLayout((int) (ScreenUtils.getScreenW(mContext) * 5 / 6.0F), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Same as the two-argument form, but with a caller-given width in pixels and show and dismiss
     * callbacks. Those listeners stay on the reused dialog, so later calls through the other
     * overloads still fire them.
     */
    protected void showMenuDialog(final View dialogView, boolean canCancel, int width,
                                  final Runnable onShowAction, final Runnable onDismissAction) {
        if (mMenuDialog == null) {
            mMenuDialog = new AlertDialog.Builder(mContext, 3).create();
            mMenuDialog.setCancelable(canCancel);
            mMenuDialog.setCanceledOnTouchOutside(canCancel);
        }
        mMenuDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                if (onShowAction != null) {
                    onShowAction.run();
                }
            }
        });
        mMenuDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (onDismissAction != null) {
                    onDismissAction.run();
                }
            }
        });
        mMenuDialog.show();
        Window window = mMenuDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setContentView(dialogView);

        window.setWindowAnimations(R.style.animation_dialog);
        window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    protected void dismissMenuDialog() {
        if(mMenuDialog != null && mMenuDialog.isShowing()) {
            mMenuDialog.dismiss();
        }
    }

    @Override
    public void showLoadingDialog() {
        showProgressDialog(true);
    }

    @Override
    public void dismissLoadingDialog() {
        dismissProgressDialog();
    }

    /**
     * 显示加载框
     */
    public void showProgressDialog(boolean canCancel) {
        if (getActivity() == null || getActivity().isFinishing() || !isAdded()) {
            return;
        }
        if (mProgressDialog == null) {
            mProgressDialog = new AlertDialog.Builder(mContext, R.style.dialog_progress_transparent).create();
            mProgressDialog.setCancelable(canCancel);
            mProgressDialog.setCanceledOnTouchOutside(false);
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
            loadingLayout = (LinearLayout) mInflater.inflate(R.layout.layout_loading, null);
            loadingImage = (ImageView) loadingLayout.findViewById(R.id.image_loading);
        }
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
            Window window = mProgressDialog.getWindow();
            window.setGravity(Gravity.CENTER);
            window.setContentView(loadingLayout);
            // Fixed 100 x 90 dp box, converted to pixels for the current density.
            window.setLayout(ScreenUtils.dip2px(mContext, 100.0F), ScreenUtils.dip2px(mContext, 90.0F));
            getAnimationDrawable(loadingImage).start();
        }
    }

    /**
     * 关闭加载框
     */
    public void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            if(loadingImage != null) {
                // clearAnimation only clears view animations; the frame animation itself is
                // stopped by the dismiss listener registered on creation.
                loadingImage.clearAnimation();
            }
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void showAlertDialog(AlertBean alertBean) {
        if (mContext != null) {
            mContext.showAlertDialog(alertBean);
        }
    }

    /**
     * 隐藏键盘
     */
    protected void hideSoftInputKeyboard() {
        // Does nothing when the activity has no focused view or that view has no window token.
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(
                Activity.INPUT_METHOD_SERVICE);
        View v = getActivity().getCurrentFocus();
        if (v == null) {
            // 如果没有焦点视图 不操作
            return;
        }
        IBinder binder = v.getWindowToken();
        // 隐藏软键盘
        if (binder != null && imm.isActive()) {
            imm.hideSoftInputFromWindow(binder, 0);
        }
    }

    /** 显示键盘 */
    protected void showSoftInputKeyboard(View v) {
        InputMethodManager inputManager = (InputMethodManager) v.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // 强制打开软件盘
        inputManager.showSoftInput(v, InputMethodManager.SHOW_FORCED);
    }

    /** 是否横屏 */
    protected boolean isLandscape() {
        return Configuration.ORIENTATION_LANDSCAPE == getResources().getConfiguration().orientation;
    }


    /**
     * Requires the fragment to be added, marked visible by its last onHiddenChanged, and its
     * BaseActivity host to report itself in the foreground.
     */
    public boolean isAddedAndVisible() {
        return isAdded() && isVisiable && getContext() != null && getContext().isForeground();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isAdded()) {
            if (getUserVisibleHint()) {
                onHiddenChanged(false);
            } else {
                onHiddenChanged(true);
            }
        }
    }

    protected String getTextViewValue(TextView tv) {
        // Null views give an empty string; otherwise the text is trimmed.
        return tv == null ? "" : tv.getText().toString().trim();
    }

    public void manualRefresh(Map<String, String> param) {

    }

    public boolean isVisibility() {
        return isVisiable;
    }

    /**
     * Fragment UI层是否可操作
     * @return
     */
    public boolean isFragmentUIVisibleState() {

        boolean self = isVisible() && getUserVisibleHint();
        if(getParentFragment() != null) {
            if (getParentFragment() instanceof BaseFragment) {
                return (self && ((BaseFragment) getParentFragment()).isFragmentUIVisibleState());
            }else {
                return (self && (getParentFragment() != null && getParentFragment().isVisible()));
            }
        }

        return self;
    }

    public void setmIsRequestDataOnInit(boolean isRequestDataOnInit) {
        mIsRequestDataOnInit = isRequestDataOnInit;
    }

    public AnimationDrawable getAnimationDrawable(ImageView imageView) {
        // The drawable must be an AnimationDrawable; any other type throws ClassCastException, and
        // a missing one leaves the callers with null.
        Drawable drawable = imageView.getDrawable();
        return (AnimationDrawable) drawable;
    }

    protected View findViewById(int id) {
        // Valid only after onCreateView has set the root view.
        return mContentView.findViewById(id);
    }

    @Override
    public void showForceLogout(String message) {
        if (mContext != null) {
            mContext.showForceLogout(message);
        }
    }
}
