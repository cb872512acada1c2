/*
 * Shows a web page in a dialog fragment whose window fills the screen. contentUrl is loaded into
 * the bound QcgWebView once the view is built, and the page's close request dismisses the dialog.
 * setContentUrl must be called before the view is set up, and show() needs the FragmentManager
 * passed to the second constructor. Dismissal is passed on to the listener set through
 * setOnDismissListener.
 */
package com.dalberix.dxw.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.interfaces.DialogView;
import com.dalberix.dxw.h5.QcgWebView;
import com.dalberix.dxw.h5.bean.ActivitySwitchBean;
import com.dalberix.dxw.h5.bean.ShareUrlBean;
import com.dalberix.dxw.stock.bean.StockDealInfo;
import com.dalberix.dxw.stock.historyminute.bean.ShowHistoryChartBean;
import com.dalberix.library.bean.Param;

import org.json.JSONObject;

/**
 * 直接全屏H5 WebView显示
 */
public class DialogFragmentH5 extends BaseDialogFragment implements QcgWebView.QcgWebViewDelegate,
        DialogView {

    @BindView(R.id.wv_content)
    QcgWebView wvContent;

    private FragmentManager fragmentManager;
    private DialogInterface.OnDismissListener dismissListener;
    private String contentUrl;

    /**
     * The back key can cancel the dialog, and STYLE_NO_TITLE removes the dialog's title area.
     */
    public DialogFragmentH5(){
        setCancelable(true);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    /**
     * Only this constructor stores a FragmentManager, which the no-argument show() needs.
     */
    public DialogFragmentH5(FragmentManager fragmentManager) {
        this();
        this.fragmentManager = fragmentManager;
    }


    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    @Override
    protected View getView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_fragment_h5, container);
        // ButterKnife.bind fills wvContent through DialogFragmentH5_ViewBinding, so initView,
        // which uses it, must run after this.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initLayoutParam(android.view.WindowManager.LayoutParams layoutParams) {
        super.initLayoutParam(layoutParams);
        // Outside touches do not close this dialog. The decor padding is cleared and both sizes
        // are set to MATCH_PARENT so the web view covers the whole window.
        getDialog().setCanceledOnTouchOutside(false);
        layoutParams.gravity = Gravity.CENTER;

        getDialog().getWindow().getDecorView().setPadding(0, 0, 0, 0);
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(layoutParams);
    }

    @Override
    protected void initView(View view) {
        wvContent.setDelegate(this);
        // Loads whatever contentUrl holds at this moment; a later setContentUrl call does not
        // reload the page.
        wvContent.loadUrl(contentUrl);
    }

    @Override
    public void show() {
        // Without a FragmentManager this call does nothing.
        if (fragmentManager != null) {
            show(fragmentManager, "h5");
        }
    }

    @Override
    public boolean isShowing() {
        // Counts as showing only while attached and not hidden.
        return isAdded() && isVisible();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The base dismissal runs first, then the optional listener.
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }




    @Override
    public void onGenerateMsgContent(String msg) {

    }

    @Override
    public void qcgWebViewOpenHistoryMinute(ShowHistoryChartBean historyChartBean) {

    }

    @Override
    public void qcgWebViewOpenJhjj(ShowHistoryChartBean historyChartBean) {

    }

    @Override
    public void qcgWebViewShowRestoreSettings(JSONObject jsonObject) {

    }

    @Override
    public void qcgWebViewH5ChartSettings(JSONObject jsonObject) {

    }

    @Override
    public void qcgWebViewShowShareImage(JSONObject jsonObject) {

    }

    @Override
    public String qcgWebJumpToPage(Param param) {
        return null;
    }

    @Override
    public String qcgShareLink(ShareUrlBean shareUrlBean) {
        return null;
    }

    @Override
    public void qcgWebViewOpenLhbDetail(ActivitySwitchBean activitySwitchBean) {

    }

    @Override
    public void qcgWebViewDataChanged(StockDealInfo changedInfo) {

    }

    @Override
    public void qcgWebViewSetViewPagerEnabled(boolean enabled) {

    }

    @Override
    public void qcgWebViewFinshed(View view) {

    }

    @Override
    public void onCloseBrower(QcgWebView webView) {
        try {
            // A close request from the page just dismisses the dialog; any exception is printed,
            // not thrown.
            dismiss(); // 直接关闭
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
