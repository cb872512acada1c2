/*
 * Full-screen dialog that hosts a splash-style advert. The constructor inflates the shared ad
 * layout, asks the subclass for a wrapper bound to it, and wires the wrapper's finish callback to
 * dismiss the dialog. show() then displays the dialog before telling the wrapper to show its ad.
 */
package com.dalberix.dxw.sns.advert;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;

public abstract class AdvertDialog extends AlertDialog {
    private BaseSplashAdvertWrap advertWrap;
    private BaseActivity activity;

    public AdvertDialog(BaseActivity activity) {
        super(activity, R.style.FullDialog);
        this.activity = activity;
        setCancelable(true);

        View conentView = View.inflate(getContext(),R.layout.layout_platform_advertisement, null);
        setView(conentView);

        // Called from the constructor, so a subclass override runs before the subclass's own
        // fields are assigned. Errors from dismiss are printed and ignored.
        advertWrap = getAdvertWrap(conentView, activity, new SplashAdvertListener() {
            @Override
            public void onFinish() {
                try{
                    dismiss();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onShow() {
            }
        });

        // A transparent background and a match-parent layout make the ad cover the whole screen.
        Window dialogWindow = getWindow();
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected abstract BaseSplashAdvertWrap getAdvertWrap(View contentView, BaseActivity activity, SplashAdvertListener advertListener);

    @Override
    public void show() {
        try{
            // The dialog window is shown before the wrapper starts its ad, and the full-screen
            // size is applied again afterwards. Any exception from this sequence is printed and
            // ignored.
            super.show();
            advertWrap.show();
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
