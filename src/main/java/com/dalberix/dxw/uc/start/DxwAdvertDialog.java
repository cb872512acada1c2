/*
 * Full-screen dialog that plays the splash ad. The constructor inflates layout_advertisement and
 * hands the root view to a DxwAdvertiseWrapper. The wrapper's finish callback dismisses the
 * dialog, and the window is made transparent, centered and full size. show() first puts the dialog
 * on screen, then starts the wrapper's image load and countdown. The wrapper therefore ends the
 * dialog by skip, by tap-through or by timeout.
 */
package com.dalberix.dxw.uc.start;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.interfaces.DialogView;
import com.dalberix.dxw.sns.advert.SplashAdvertListener;

public class DxwAdvertDialog extends AlertDialog implements DialogView {

    private BaseActivity activity;
    private DxwAdvertiseWrapper wrapper;

    public DxwAdvertDialog(BaseActivity context, final AdvertiseBean advertBean) {
        super(context, R.style.FullDialog);
        this.activity = context;
        setCancelable(true);
        View rootView = View.inflate(getContext(), R.layout.layout_advertisement, null);
        setView(rootView);
        // The wrapper is built before the dialog is shown. It only loads the image and starts its
        // timer when show() calls wrapper.show().
        wrapper = new DxwAdvertiseWrapper(activity, rootView, advertBean, new SplashAdvertListener(){

            // Nothing is done when the ad appears. Display reporting happens inside the wrapper.
            @Override
            public void onShow() {

            }

            @Override
            public void onFinish() {
                // onFinish can come from the countdown timer as well as from a tap. A failing
                // dismiss is caught here, so it does not escape into the wrapper's timer or click
                // handler.
                try {
                    DxwAdvertDialog.this.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        Window window = this.getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);
        // The window fills the screen both ways.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // onCreate only delegates. All setup is done in the constructor.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void show() {
        // Exceptions are swallowed. If super.show() throws, the wrapper is never started and no
        // countdown runs.
        try {
            super.show();
            // The wrapper starts only after the dialog is on screen, so the countdown is not
            // running under a hidden dialog.
            wrapper.show();
            // The full-size layout is applied again once the dialog is showing, repeating the
            // constructor's setting.
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
