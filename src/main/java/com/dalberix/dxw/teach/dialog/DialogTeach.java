/*
 * Shows one teaching entry as a dialog fragment. The caller passes a TeachItemData through
 * setmData before showing the dialog. initView then fills in the title, renders the HTML body in
 * the web view, shows the optional bottom text, and makes the go button route by the entry's
 * param. Views are bound through ButterKnife when initView runs, and tapping the close icon
 * dismisses the dialog.
 */
package com.dalberix.dxw.teach.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseDialogFragment;
import com.dalberix.dxw.h5.ContentQcgWebView;
import com.dalberix.dxw.teach.bean.TeachItemData;
import com.dalberix.library.utils.SpanUtils;

public class DialogTeach extends BaseDialogFragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.wv_content)
    ContentQcgWebView wvContent;
    @BindView(R.id.vg_bottom)
    ViewGroup vgBottom;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_go)
    TextView tvGo;

    private TeachItemData teachData;

    @Override
    protected View getView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_teach, container, false);
        // The window animation is set on the dialog's window while the content view is inflated,
        // so it applies when the dialog opens and closes.
        getDialog().getWindow().setWindowAnimations(R.style.up_down_menu_animstyle);
        return view;
    }

    @Override
    protected void initView(View v) {
        ButterKnife.bind(this, v);
        // If no data was set through setmData, the views stay bound but empty and the go button
        // gets no listener.
        if (teachData == null) {
            return;
        }
        tvTitle.setText(teachData.title);
        wvContent.loadHtmlData(teachData.content);
        // When text is null or empty, the whole bottom bar holding the description and the go
        // button is hidden.
        vgBottom.setVisibility(TextUtils.isEmpty(teachData.text) ? View.GONE : View.VISIBLE);
        tvDesc.setText(SpanUtils.htmlToText(teachData.text));
        tvGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitchCenter.switchByParam(teachData.param);
            }
        });
    }

    @OnClick(R.id.iv_close)
    public void onClose() {
        // Allowing state loss lets the close tap dismiss the dialog even after the host has saved
        // its state, where a plain dismiss would throw.
        dismissAllowingStateLoss();
    }

    /**
     * Must be called before the dialog is shown, because initView reads teachData only once, when
     * the view is built.
     */
    public void setmData(TeachItemData data) {
        teachData = data;
    }
}
