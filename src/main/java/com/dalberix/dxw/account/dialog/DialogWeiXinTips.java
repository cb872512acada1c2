/*
 * Shows a centered, wrap-sized notice built from a WxAddTips, with its HTML title and text
 * rendered into two TextViews. The OK button hands the tip's param to
 * ActivitySwitchCenter.switchByParam and then dismisses. The close icon, routed to onClose by the
 * generated binding, only dismisses.
 */
package com.dalberix.dxw.account.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalberix.dxw.R;
import com.dalberix.dxw.account.bean.WxAddTips;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseDialogFragment;
import com.dalberix.library.utils.SpanUtils;

/**
 * 微信提示的自定义弹窗
 *
 */
public class DialogWeiXinTips extends BaseDialogFragment {

    private WxAddTips wxAddTips;

    private BaseActivity activity;



    /**
     * With this constructor wxAddTips stays null, so initView returns early and OK gets no
     * listener; Android also uses it when it recreates the fragment.
     */
    public DialogWeiXinTips() {
    }

    public DialogWeiXinTips(BaseActivity activity, WxAddTips wxAddTips) {
        this.activity = activity;
        this.wxAddTips = wxAddTips;
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    @Override
    protected View getView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_wx_add_tips, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    protected void initLayoutParam(WindowManager.LayoutParams params) {
        super.initLayoutParam(params);

        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // getDialog() is null until the dialog exists; if this runs earlier, outside-touch
        // cancelling keeps its default.
        if (getDialog() != null) {
            // 设置点击外部不能消失
            getDialog().setCanceledOnTouchOutside(false);
        }

    }

    @Override
    protected void initView(View view) {
        if (wxAddTips == null) {
            return;
        }
        tvTitle.setText(SpanUtils.htmlToText(wxAddTips.title));
        tvText.setText(SpanUtils.htmlToText(wxAddTips.text));

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation is started first, and dismissAllowingStateLoss avoids an exception if
                // state has already been saved.
                ActivitySwitchCenter.switchByParam(wxAddTips.param);
                dismissAllowingStateLoss();
            }
        });
    }

    /**
     * Called through the binding's debounced listener on iv_close.
     */
    @OnClick(R.id.iv_close)
    public void onClose() {
        dismissAllowingStateLoss();
    }
}
