/*
 * Shows a popup under an anchor view with a live title, its tag icon and a date. The popup and its
 * two text views are created on the first show() call and reused after that. Each later call
 * refreshes the text, and only opens the popup if it is not already open.
 */
package com.dalberix.dxw.community.live.wrap;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.library.image.ImageLoaderUtil;
import com.dalberix.library.utils.ScreenUtils;

public class LiveTitlePopWrap {
    private Context context;
    private View anchorView;
    private PopupWindow popupWindow;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.tv_date) TextView tvDate;

    public LiveTitlePopWrap(Context context, View anchorView) {
        this.context = context;
        this.anchorView = anchorView;
    }

    /**
     * Inflates pop_live_title and binds tvTitle and tvDate, so it must run before show() touches
     * them. The width is the screen width less 30dp, converted to pixels by dip2px.
     */
    private void initPopupWindow() {
        View view = View.inflate(context, R.layout.pop_live_title, null);
        ButterKnife.bind(this, view);
        popupWindow = new PopupWindow();
        popupWindow.setWidth(ScreenUtils.getScreenW(context) - ScreenUtils.dip2px(context, 30.0F));
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(view);
        // The transparent background, outside touch and focus settings let a tap outside the popup
        // or the back key close it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
    }

    public void show(String title, String tag, String date) {
        if (popupWindow == null) {
            initPopupWindow();
        }
        // The content is updated before the isShowing check, so a popup that is already open still
        // shows the new title and date.
        ImageLoaderUtil.loadHeadSpanIcon(context, tvTitle, title, tag, 12, 0);

        tvDate.setText(date);
        // Returns early so showAsDropDown is not called on a popup that is already displayed.
        if (popupWindow.isShowing()) {
            return;
        }
        popupWindow.showAsDropDown(anchorView, 0, 0);
    }
}
