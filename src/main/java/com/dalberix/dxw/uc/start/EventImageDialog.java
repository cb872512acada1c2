/*
 * Shows a full-screen dialog with one advertising image and a close button, loading the image
 * through the Glide helpers at an optional fixed dp size. By default a tap on the image dismisses
 * the dialog, opens advert.param and reports a click, and show reports an impression. Subclasses
 * can change these steps through the protected isClickImagDismiss, onImageClick and reportEv
 * hooks.
 */
package com.dalberix.dxw.uc.start;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.interfaces.DialogView;
import com.dalberix.library.image.GlideImageUtils;
import com.dalberix.library.utils.ScreenUtils;

public class EventImageDialog extends AlertDialog implements DialogView {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_advert)
    ImageView ivAdvert;

    private BaseActivity activity;
    private DxwEventAdvert advert;

    public EventImageDialog(BaseActivity activity, DxwEventAdvert advert) {
        super(activity, R.style.FullDialog);

        this.activity = activity;
        this.advert = advert;

        setCancelable(true);

        View layout = View.inflate(getContext(), R.layout.layout_event_advert, null);
        ButterKnife.bind(this, layout);

        // Width and height are in dp and both must be positive for a fixed size; 300 by 400 dp,
        // for example, becomes pixels for both the layout params and the Glide target. Otherwise
        // the image loads at the size Glide chooses.
        if (advert.width > 0 && advert.height > 0) {
            int targetW = ScreenUtils.dip2px(activity, advert.width);
            int targetH = ScreenUtils.dip2px(activity, advert.height);

            ivAdvert.getLayoutParams().width = targetW;
            ivAdvert.getLayoutParams().height = targetH;

            GlideImageUtils.loadImage(activity, advert.image, ivAdvert, targetW, targetH);
        } else {
            GlideImageUtils.loadImage(activity, advert.image, ivAdvert);
        }


        ivAdvert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For overrides the order matters: the dialog closes first, then the click action
                // runs and the click is reported (false).
                if (isClickImagDismiss()) {
                    dismiss();
                }

                onImageClick();
                reportEv(false, advert);
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setView(layout);

        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hook that returns true by default; a subclass can override it to keep the dialog open on
     * image taps.
     */
    protected boolean isClickImagDismiss() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    protected void onImageClick() {
        ActivitySwitchCenter.switchByParam(advert.param);
    }

    /**
     * isShow true marks an impression and false a click, both reported under the common ad tag
     * with advert.param.
     */
    protected void reportEv(boolean isShow, DxwEventAdvert advert) {
        activity.reportAdvertClick(isShow, "kaiji_pod_common_ad", advert.param);
    }

    @Override
    public void show() {
        // Exceptions from showing are printed and swallowed, and they also skip the impression
        // report; the layout is set to full size again after show.
        try {
            super.show();

            reportEv(true, advert);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
