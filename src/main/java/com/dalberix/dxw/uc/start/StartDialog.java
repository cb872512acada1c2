/*
 * Runs the start-up screen in a full-screen, non-cancelable AlertDialog whose content holds a
 * splash area and a hidden guide area. Construction inflates the layout and shows the dialog, then
 * starts the splash once the user has agreed to the usage tips. SplashWrapper waits and then picks
 * one outcome: reveal the four-page guide run by GuideWrapper, show an advert, or dismiss. Both
 * inner classes use the enclosing dialog's views and call dismissDialog, which closes the window
 * and notifies the OnFinishListener. The SHOW_GUIDE_PAGE preference links them: startSplash may
 * set it, scheduleJump reads it and finishGuide clears it.
 */
package com.dalberix.dxw.uc.start;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.manage.foreground.Foreground;
import com.dalberix.dxw.base.view.CircleIndicator;
import com.dalberix.dxw.common.dialog.AgreenEvent;
import com.dalberix.dxw.common.dialog.UseTipsDialog;
import com.dalberix.dxw.sns.advert.BaseSplashAdvertWrap;
import com.dalberix.dxw.utils.PermissionUtils;
import com.dalberix.library.utils.LogUtils;
import com.dalberix.library.utils.PreferencesUtils;
import com.dalberix.library.utils.SPUtils;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class StartDialog {
    /**
     * Preference key for whether the guide should appear. It is read with a default of true, so a
     * device with no stored value gets the guide.
     */
    public static final String SHOW_GUIDE_PAGE = "show_guide_page";

    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private AlertDialog alertDialog;
    private BaseActivity activity;
    private View splashView;
    private View guideView;
    private View advertView;
    private SplashWrapper splashWrapper;
    private BaseSplashAdvertWrap splashAdvert;
    private OnFinishListener finishListener;
    private GuideWrapper guideWrapper;

    public StartDialog(BaseActivity activity, OnFinishListener finishListener) {
        this.activity = activity;
        this.finishListener = finishListener;
        // The dialog, the views and both wrappers are all created here, so those fields stay null
        // when activity is null.
        initDialog();
    }

    private void initDialog() {
        KLog.i("StartDialog", "");
        // Without an activity nothing is inflated or shown; getSplashWrapper then returns null,
        // while dismissDialog still notifies the listener.
        if (activity == null) {
            LogUtils.e(getClass().getSimpleName() + " show error!");
            return;
        }

        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.layout_start_dialog, null);
        splashView = layout.findViewById(R.id.rl_splash);
        // The splash area is forced to fill the whole layout in both directions, whatever size the
        // layout file gives it.
        RelativeLayout.LayoutParams splashParams = (RelativeLayout.LayoutParams) splashView.getLayoutParams();
        splashParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        splashParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        splashView.setLayoutParams(splashParams);
        KLog.i("StartDialog", "no start dialog advert");

        guideView = layout.findViewById(R.id.rl_guide);
        // The guide pager is bound now, but it is filled with pages only if scheduleJump later
        // decides to show it.
        guideWrapper = new GuideWrapper(guideView);

        // initDialog is reached only from the constructor, so this branch runs on every
        // construction.
        if (alertDialog == null || !alertDialog.isShowing()) {
            alertDialog = new AlertDialog.Builder(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen).create();
            alertDialog.setCancelable(false);
            alertDialog.setCanceledOnTouchOutside(false);
            // The window exists once show() has run; its alpha, gravity, content and full-screen
            // size are then applied to that live window.
            alertDialog.show();
            Window window = alertDialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.alpha = 1f;
            window.setAttributes(lp);
            window.setGravity(Gravity.CENTER);
            window.setContentView(layout);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        KLog.i("StartDialog", "");
        // SplashWrapper is built after the dialog is showing and binds to splashView, which is by
        // then part of the dialog's content.
        splashWrapper = new SplashWrapper(splashView);
        // With earlier agreement the splash starts at once and firstLaunch stays false, so no
        // delayed agreed request is made. Otherwise the splash waits for the tips dialog and
        // firstLaunch is true.
        if (DxwApp.instance().isAgrreed()) {
            splashWrapper.startSplash();
            splashWrapper.setFirstLanch(false);
        } else {
            splashWrapper.setFirstLanch(true);
            UseTipsDialog useTipsDialog = new UseTipsDialog(activity);
            // On agreement the choice is stored under KeyUserAgree, the app is marked as agreed,
            // and the splash starts. startSplash then finds firstLaunch true, so permissionGrant
            // triggers doDelayAgreedRequest.
            useTipsDialog.setmEventListener(new AgreenEvent() {
                @Override
                public void onAgreen() {
                    SPUtils.putBoolean(activity, "KeyUserAgree", true);
                    DxwApp.instance().setAgreed();
                    splashWrapper.startSplash();
                }
            });
            useTipsDialog.show();
        }
    }

    /**
     * Closes the dialog if it is showing and clears the reference, after which showDialog cannot
     * reopen it. The listener runs on every call, even when nothing was showing.
     */
    public void dismissDialog() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
            alertDialog = null;
        }

        if (finishListener != null) {
            finishListener.onFinish();
        }
    }

    public SplashWrapper getSplashWrapper() {
        return splashWrapper;
    }

    public boolean isShowing() {
        return (alertDialog != null && alertDialog.isShowing());
    }

    public void showDialog() {
        KLog.i("StartDialog", "");
        // Only re-shows an existing hidden dialog; after dismissDialog the reference is null and
        // this does nothing.
        if (alertDialog != null && !alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    /**
     * Builds and drives the guide pager inside guideView, inflating pages with the enclosing
     * activity and calling the outer dismissDialog when the guide ends.
     */
    public class GuideWrapper {
        /**
         * One page is built per index, and the switch in createGuidePages handles indexes 0 to 3.
         */
        public static final int guide_page_count = 4;

        @BindView(R.id.guide_page_viewpager)
        ViewPager defaultViewpager;
        @BindView(R.id.guide_page_indicator)
        CircleIndicator indicator;

        public GuideWrapper(View rootView) {
            ButterKnife.bind(this, rootView);
        }

        /**
         * Tapping a page advances the pager: tapping page 1 calls setCurrentItem(2, true), while
         * tapping page 3, the last, clicks its own skip text and so ends the guide. The skip text
         * is visible only on the last page.
         */
        private List<View> createGuidePages() {
            List<View> listViews = new ArrayList<View>();
            for (int index = 0; index < guide_page_count; index++) {
                final View guidePage = LayoutInflater.from(activity).inflate(R.layout.layout_view_guide_page, null, false);
                TextView skipTxt = (TextView) guidePage.findViewById(R.id.guide_page_skip);
                ImageView iconImgView = (ImageView) guidePage.findViewById(R.id.guide_page_imageview);
                TextView title = (TextView) guidePage.findViewById(R.id.guide_page_title);
                TextView suTitle = (TextView) guidePage.findViewById(R.id.guide_page_sutitle);

                skipTxt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finishGuide();
                    }
                });

                // index changes on every pass and cannot be captured, so finalIndex holds this
                // page's own value for its listener.
                final int finalIndex = index;
                guidePage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (finalIndex == guide_page_count - 1)
                            skipTxt.performClick();
                        else
                            defaultViewpager.setCurrentItem(finalIndex + 1, true);
                    }
                });

                switch (index) {
                    case 0:
                        iconImgView.setImageResource(R.drawable.guide_page_1);
                        skipTxt.setVisibility(View.GONE);
                        break;
                    case 1:
                        iconImgView.setImageResource(R.drawable.guide_page_2);
                        skipTxt.setVisibility(View.GONE);
                        break;
                    case 2:
                        iconImgView.setImageResource(R.drawable.guide_page_3);
                        skipTxt.setVisibility(View.GONE);
                        break;
                    case 3:
                        iconImgView.setImageResource(R.drawable.guide_page_4);
                        skipTxt.setVisibility(View.VISIBLE);
                        break;
                }
                listViews.add(guidePage);
            }
            return listViews;
        }

        /**
         * Fresh page views and a fresh adapter are created on each call; the indicator is then
         * attached to the same pager so it tracks its position.
         */
        private void setupViewPager() {
            List<View> listView = createGuidePages();
            GuidePagerAdapter viewPagerAdapter = new GuidePagerAdapter(activity, listView);
            defaultViewpager.setAdapter(viewPagerAdapter);
            indicator.setViewPager(defaultViewpager);
            defaultViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                }
            });
        }

        /**
         * With the preference off, later scheduleJump runs skip the guide, unless startSplash
         * turns it on again on a version's first launch.
         */
        private void finishGuide() {
            PreferencesUtils.setBoolean(SHOW_GUIDE_PAGE, false);
            dismissDialog();
        }
    }

    /**
     * Controls the splash timing. startSplash queues a count-down message and, through
     * permissionGrant, a delayed jump; either path ends in scheduleJump, which picks guide, advert
     * or dismissal.
     */
    public class SplashWrapper {
        /**
         * Message code the count-down handler checks; scheduleJump removes pending messages with
         * this code.
         */
        public static final int MESSAGE_COUNT_DOWN = 38929;
        /**
         * All three delays are 1500 ms; only LOW_VERSION_DELAY_TIME and
         * HIGH_VERSION_DELAY_TIME_WITH_PERMISSION are used here.
         */
        public static final int HIGH_VERSION_DELAY_TIME_WITH_PERMISSION = 1500;
        public static final int HIGH_VERSION_DELAY_TIME_NO_PERMISSION = 1500;
        public static final int LOW_VERSION_DELAY_TIME = 1500;

        @BindView(R.id.splash_image_view)
        ImageView mImageView;
        @BindView(R.id.iv_bottom_logo)
        ImageView ivBottomLogo;

        private boolean started;
        private boolean firstLaunch = false;
        /**
         * Acts only on the count-down message. When PermissionUtils.canMakesMores() returns false
         * it schedules an immediate jump; when true it does nothing and leaves the jump to
         * permissionGrant.
         */
        private Handler countDownHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (MESSAGE_COUNT_DOWN == msg.what) {
                    boolean wait = !PermissionUtils.canMakesMores();
                    if (wait) {
                        scheduleJump(0);
                    }
                }
            }
        };

        /**
         * Exposed through getPermissionGrant so a permission result can drive the splash. Request
         * code 100 schedules the jump after 1500 ms, while any other code only makes the
         * first-launch request.
         */
        private PermissionUtils.PermissionGrant permissionGrant = new PermissionUtils.PermissionGrant() {
            @Override
            public void onPermissionGranted(int requestCode) {
                if (firstLaunch) {
                    KLog.i("StartDialog", "do deley request after permission request");
                    DxwApp.instance().doDelayAgreedRequest();
                }
                if (requestCode == 100) {
                    scheduleJump(SplashWrapper.HIGH_VERSION_DELAY_TIME_WITH_PERMISSION);
                }
            }
        };

        public SplashWrapper(View rootView) {
            super();
            ButterKnife.bind(this, rootView);
            // setupLogo uses ivBottomLogo, so it must come after the bind call.
            setupLogo();
        }

        private void setupLogo() {
            ivBottomLogo.setImageResource(R.drawable.launchpage_logo);
        }

        /**
         * 延时指定时间后跳转下一页
         *
         * @param delayTime
         */
        private void scheduleJump(int delayTime) {
            // The runnable runs on the count-down handler. Removing any pending count-down message
            // there stops that message from scheduling another jump after this one.
            countDownHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    countDownHandler.removeMessages(SplashWrapper.MESSAGE_COUNT_DOWN);
                    // Branch order: a pending guide wins, then the isEnterByPushForAcertTag case,
                    // then the advert only when splashAdvert is set. The tag is reset after
                    // dismissing, so it affects a single start.
                    boolean showGuide = PreferencesUtils.getBoolean(SHOW_GUIDE_PAGE, true);
                    if (showGuide) {
                        // The guide is revealed and filled before the splash is hidden.
                        guideView.setVisibility(View.VISIBLE);
                        guideWrapper.setupViewPager();
                        splashView.setVisibility(View.GONE);
                    } else if (Foreground.getInstance().isEnterByPushForAcertTag()) {
                        dismissDialog();
                        Foreground.getInstance().setEnterByPushForAcertTag(false);
                    } else if (splashAdvert == null) {
                        dismissDialog();
                    } else {
                        advertView.setVisibility(View.VISIBLE);
                        advertView.setAlpha(1f);
                        splashAdvert.show();
                    }
                }
            }, delayTime);
        }

        /**
         * On a version's first launch the guide flag is forced on, so the guide shows even if
         * finishGuide cleared it earlier.
         */
        private void startSplash() {
            if (DxwApp.instance().isVersionFirstLauch())
                PreferencesUtils.setBoolean(SHOW_GUIDE_PAGE, true);
            // Queues the count-down check for 1500 ms. The permissionGrant call below also queues
            // a jump for 1500 ms, so the splash stays up for about that long before any jump.
            countDownHandler.sendEmptyMessageDelayed(SplashWrapper.MESSAGE_COUNT_DOWN, LOW_VERSION_DELAY_TIME);
            started = true;
            // Calling the grant callback directly with code 100 starts the timed jump without
            // waiting for any real permission result.
            permissionGrant.onPermissionGranted(100);
        }

        public PermissionUtils.PermissionGrant getPermissionGrant() {
            return permissionGrant;
        }

        /**
         * Set to true before startSplash in the not-yet-agreed path, so that first startSplash
         * makes the delayed agreed request.
         */
        public void setFirstLanch(boolean firstLanch) {
            this.firstLaunch = firstLanch;
        }
    }

    /**
     * Notified by dismissDialog on each call, which is how the owner learns the start screen has
     * finished.
     */
    public interface OnFinishListener {
        void onFinish();
    }
}
