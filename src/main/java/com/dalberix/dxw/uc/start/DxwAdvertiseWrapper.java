/*
 * Drives the splash ad inside a given root view: it shows the image, counts down, and lets the
 * user skip or tap through. Its view fields are filled by DxwAdvertiseWrapper_ViewBinding, which
 * also routes both clickable views to onViewClicked. show() must be called after construction to
 * load the image and create the timer. The skip tap, the tap-through and the timer's end all stop
 * the timer and call the listener's onFinish, which the owning dialog uses to dismiss.
 */
package com.dalberix.dxw.uc.start;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.sns.advert.BaseSplashAdvertWrap;
import com.dalberix.dxw.sns.advert.SplashAdvertListener;
import com.dalberix.dxw.uc.advert.DxwAdvertManager;
import com.dalberix.library.image.GlideImageUtils;
import com.dalberix.library.utils.LogUtils;

import java.io.File;

/**
 * 使用了ButterKnife
 */
public class DxwAdvertiseWrapper extends BaseSplashAdvertWrap {
    /**
     * Countdown length in seconds.
     */
    public final static int default_second = 5;

    private AdvertiseBean advertBean = null;
    @BindView(R.id.tv_skip)
    TextView tvSkip;
    @BindView(R.id.rl_participation)
    RelativeLayout rlParticipation;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.ll_skip)
    LinearLayout llSkip;

    /**
     * Created only in show(). Until then it is null, which is why every cancel checks for null.
     */
    private CountDownTimer countDownTimer;
    private SplashAdvertListener listener;

    public DxwAdvertiseWrapper(BaseActivity context, View rootView, @NonNull AdvertiseBean bean, SplashAdvertListener l) {
        super(context, rootView);
        // Attaching the click listener makes a view clickable, so this turns the tap-through area
        // off until show() checks the link.
        rlParticipation.setClickable(false);
        listener = l;
        advertBean = bean;
    }

    /**
     * This is reached by the skip tap and by the timer's end. It cancels first so the timer cannot
     * fire again after the listener has finished the ad.
     */
    private void finishAdvert() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (listener != null) {
            listener.onFinish();
        }
    }

    @OnClick({R.id.ll_skip, R.id.rl_participation})
    public void onViewClicked(View view) {
        // Both bound views send their clicks here, and the view id tells them apart.
        switch (view.getId()) {
            case R.id.ll_skip:
                finishAdvert();
                break;
            // A tap-through stops the countdown and finishes the ad. It reports a click with
            // false, opens the ad's link, and then calls the hook. The area is clickable only when
            // show() found a non-null link.
            case R.id.rl_participation:
                LogUtils.e("rl_participation clicked");
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                if (null != listener) {
                    listener.onFinish();
                }
                // This reads advertBean.link, the same link show() used to make the area
                // clickable.
                mContext.reportAdvertClick(false, "kaiji_fullscreen_ad", advertBean.link);
                ActivitySwitchCenter.switchByParam(advertBean.link);
                onAdvertClicked();
                break;
        }
    }

    /**
     * 广告点击回调
     */
    protected void onAdvertClicked() {

    }

    @Override
    public void show() {
        try {
            // A cached file from DxwAdvertManager is used when there is one. Otherwise the image
            // is loaded from img_url.
            File file = DxwAdvertManager.getInstance().getCachedImage(advertBean);
            if (file != null) {
                GlideImageUtils.loadImage(mContext, file, ivBg);
            } else {
                GlideImageUtils.loadImageNoOption(mContext, ivBg, advertBean.img_url);
            }

            if (advertBean.link != null) {
                rlParticipation.setClickable(true);
            } else {
                rlParticipation.setClickable(false);
            }

            // Total time is 6000 ms with 1000 ms ticks. The remaining time at each tick is just
            // under a whole second, so integer division with the extra second gives a first label
            // near 5. For example, 5995 ms shows 5, then 4 and onward, before onFinish runs.
            countDownTimer = new CountDownTimer(default_second * 1000 + 1000, 1000) {
                public void onTick(long millisUntilFinished) {
                    // The label is the remaining whole seconds followed by a skip word.
                    tvSkip.setText(millisUntilFinished / 1000 + " 跳过");
                }

                public void onFinish() {
                    finishAdvert();
                }
            };
            countDownTimer.start();
            // Display is reported with true once, after the timer has started.
            mContext.reportAdvertClick(true, "kaiji_fullscreen_ad", advertBean.link);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
