/*
 * Builds a dropdown popup with refuse-message, complaint and report entries, inflating and binding
 * its views once in the constructor. Because the views already exist, callers can set visibility
 * with setData and click handlers with setListener any time after construction. show creates the
 * PopupWindow on first use and opens it below the anchor view unless it is already showing.
 */
package com.dalberix.dxw.bigv.complaits.wrap;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;

/**
 * 投诉，举报等弹窗
 */
public class ComplaintPopWrap {
    @BindView(R.id.vg_refuse_msg)
    ViewGroup vgRefuseMsg;
    @BindView(R.id.iv_refuse_msg)
    ImageView ivRefreshMsg;
    @BindView(R.id.vg_complaint)
    ViewGroup vgComplaint;
    @BindView(R.id.vg_report)
    ViewGroup vgReport;

    protected Context mContext;
    protected View mView;
    private PopupWindow popupWindow;
    private View anchorView;

    public ComplaintPopWrap(Context context, View anchorView) {
        this.mContext = context;
        this.anchorView = anchorView;
        // The view is inflated with no parent, so the popup sizes the content through its own
        // width and height settings.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_complait_pop, null, false);
        mView = view;
        ButterKnife.bind(this, view);
    }

    public void setData(boolean isShowRefuseMsg, boolean isShowRefuseSelect, boolean isShowComplaint) {
        vgRefuseMsg.setVisibility(isShowRefuseMsg ? View.VISIBLE : View.GONE);
        ivRefreshMsg.setSelected(isShowRefuseSelect);

        //投诉
        vgComplaint.setVisibility(isShowComplaint ? View.VISIBLE : View.GONE);
    }


    public void setListener(View.OnClickListener refuseListener, View.OnClickListener complaintListener,
                            View.OnClickListener reportListener) {
        // The refuse handler is attached to the icon alone, while the complaint and report
        // handlers cover their whole groups.
        ivRefreshMsg.setOnClickListener(refuseListener);
        vgComplaint.setOnClickListener(complaintListener);
        vgReport.setOnClickListener(reportListener);
    }

    public void show() {
        if (popupWindow == null) {
            popupWindow = new PopupWindow(mContext);
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setContentView(mView);
            // A non-null background together with outside-touchable lets a tap outside the popup
            // close it.
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            popupWindow.setOutsideTouchable(true);
        }
        if (!popupWindow.isShowing()) {
            popupWindow.showAsDropDown(anchorView);
        }
    }
}
