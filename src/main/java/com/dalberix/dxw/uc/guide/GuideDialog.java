/*
 * Shows a one-time, full-screen, multi-page guide in an AlertDialog as soon as it is constructed.
 * It stops early when input is missing, on one device brand and model, or when any key already has
 * a stored value. Otherwise it shows the dialog, stores every key, and puts the first wrapper's
 * content into a parent layout. Each wrapper's clicked view then either swaps in the next page or,
 * on the last page, dismisses the dialog.
 */
package com.dalberix.dxw.uc.guide;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.dalberix.dxw.R;
import com.dalberix.library.utils.LogUtils;
import com.dalberix.library.utils.SPUtils;

import java.util.List;

public class GuideDialog {
    private Context context;
    private AlertDialog alertDialog;
    private List<GuideViewWrapper> guideViews;
    private List<String> shownKeys;

    public GuideDialog(Context p_context, List<GuideViewWrapper> p_guideViews, List<String> p_shownKeys) {
        this.context = p_context;
        this.guideViews = p_guideViews;
        this.shownKeys = p_shownKeys;
        showGuides();
    }


    private void showGuides() {
        // Every list must be non-empty because the code below reads guideViews.get(0), and with no
        // keys the once-only check could never stop the guide.
        if(context == null || guideViews == null || guideViews.size() == 0 || shownKeys == null || shownKeys.size() == 0){
            LogUtils.e("Guide Dialog show error!");
            return;
        }

        try {
            // The guide is skipped on this brand and model prefix; the catch keeps a failure of
            // this check from stopping the guide elsewhere.
            if ("vivo".equals(Build.BRAND) && Build.MODEL.startsWith("vivoX21")) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // a guide is shown only once: skip if any of its keys was already stored
        for (int i=0; i<shownKeys.size();i++) {
            // Keys are stored with themselves as the value, so any non-empty stored value means
            // the guide was shown before.
            String shared = SPUtils.getString(context, shownKeys.get(i), "");
            if (!TextUtils.isEmpty(shared)) {
                return;
            }
        }

        final RelativeLayout layout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.dialog_guide_parent, null);

        if (alertDialog == null || !alertDialog.isShowing()) {
            alertDialog = new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT).create();
            // the back key may cancel the dialog
            alertDialog.setCancelable(true);
            // if touching outside the alert range, the alert hide
            alertDialog.setCanceledOnTouchOutside(true);

            alertDialog.show();
            // Keys are written right after show and before any page is set, so the guide counts as
            // seen even if it is dismissed at once.
            for (int i=0; i<shownKeys.size(); i++) {
                SPUtils.putString(context, shownKeys.get(i), shownKeys.get(i));
            }

            Window window = alertDialog.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.alpha = 0.9f;
            window.setAttributes(wlp);
            window.setGravity(Gravity.CENTER);

            LayoutParams para = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

            View currentView = guideViews.get(0).getContentView();
            currentView.setLayoutParams(para);
            layout.addView(currentView);
            window.setContentView(layout);
            window.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

            // each click shows the next guide page; the last one closes the dialog
            for(int i=0; i<guideViews.size(); i++){
                View clickedView = guideViews.get(i).getClickedView();
                if(guideViews.size() -1 == i){
                    clickedView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (alertDialog!=null && alertDialog.isShowing()) {
                                alertDialog.dismiss();
                            }
                        }
                    });
                } else {
                    // Read outside the listener so each handler keeps its own next page; for
                    // example, with three wrappers, clicking wrapper 0's view shows content 1,
                    // wrapper 1's shows content 2, and wrapper 2's dismisses.
                    final View nextContent = guideViews.get(i+1).getContentView();
                    clickedView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clearing first keeps exactly one page in the parent layout at a
                            // time.
                            layout.removeAllViews();
                            LayoutParams para = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                            nextContent.setLayoutParams(para);
                            layout.addView(nextContent);
                        }
                    });
                }
            }
        }
    }

    public boolean isShowing(){
        if(alertDialog!=null && alertDialog.isShowing()){
            return true;
        }
        return false;
    }

    public void showDialog(){
        // Only re-shows a dialog that showGuides created; if showGuides returned early, the dialog
        // is null and nothing happens. The layout keeps whichever page was last shown, and the
        // keys are stored again.
        if(alertDialog!=null && !alertDialog.isShowing()){
            alertDialog.show();
            for (int i=0; i<shownKeys.size(); i++) {
                SPUtils.putString(context, shownKeys.get(i), shownKeys.get(i));
            }
        }
    }

}
