/*
 * Shows a centered, full-width dialog that asks the user to grant or refuse trade authorization,
 * with its content taken from a TradeAuthorityBean. setData has to run before initView, because
 * initView returns early when the bean is null. initView renders the bean's HTML, then wires both
 * answer buttons to submitAuthority with the bean's matching parameter map. submitAuthority posts
 * through AccountModel and reports to one shared OperateListener. A successful response dismisses
 * the dialog, while a failed one shows a toast and leaves the dialog open.
 */
package com.dalberix.dxw.account.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.account.bean.TradeAuthorityBean;
import com.dalberix.dxw.account.net.AccountModel;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseDialogFragment;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.interfaces.NoDoubleClickListener;
import com.dalberix.dxw.uc.view.UserBaseInfoActivity;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.dxw.utils.ToastUtils;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.listener.OperateListener;
import com.dalberix.library.utils.SpanUtils;

import java.util.Map;

/**
 * 交易授权提示弹窗
 *
 */
public class DialogTradeAuthorityTips extends BaseDialogFragment {

    /**
     * Set only through setData; initView reads title, desc, yes_param and no_param from it.
     */
    private TradeAuthorityBean authorityBean;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_yes)
    TextView tvYes;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_tips)
    TextView tvTips;

    /**
     * Only onSuccess is overridden here, so any other outcome falls to BaseSubscriber's own
     * handling. A ResBean whose isSuccess() is false goes to onError with its message, and only a
     * successful one reaches onSuccess, with a null payload.
     */
    private void submitAuthority(Map<String, String> param, @NonNull OperateListener listener) {
        AccountModel.postTradeAuthorityInfo(param, new BaseSubscriber<ResBean>(null, false) {
            @Override
            public void onSuccess(ResBean resBean) {
                if (!resBean.isSuccess()) {
                    listener.onError(resBean.getMsg());
                    return;
                }

                listener.onSuccess(null);
            }
        });
    }


    @Override
    protected View getView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_trade_authority_prompt, container, false);
        // Binding right after inflating fills the TextView fields before initView touches them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initLayoutParam(WindowManager.LayoutParams params) {
        super.initLayoutParam(params);

        params.gravity = Gravity.CENTER;
        // Full width here, unlike the wrap-sized WeChat tips dialog.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected void initView(View view) {
        // With no bean the views keep their layout text and no button gets a click listener.
        if (authorityBean == null) {
            return;
        }

        tvTitle.setText(SpanUtils.htmlToText(authorityBean.title));
        tvDesc.setText(SpanUtils.htmlToText(authorityBean.desc));
        // keyColor colors only the second string where it occurs inside the first, using
        // color_333333.
        tvTips.setText(SpanUtils.keyColor("如要再修改，请前往“我的 > 基本信息”",
                "我的 > 基本信息", ResUtils.getColorResource(R.color.color_333333)));

        // Both answer buttons share this listener, so yes and no act the same once the request
        // returns; only the submitted map differs.
        OperateListener operateListener = new OperateListener() {
            @Override
            public void onError(String errorMsg) {
                ToastUtils.showSingleToast(errorMsg);
            }

            @Override
            public void onSuccess(Object obj) {
                dismissAllowingStateLoss();
            }
        };
        tvYes.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                submitAuthority(authorityBean.yes_param, operateListener);
            }
        });

        tvNo.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                submitAuthority(authorityBean.no_param, operateListener);
            }
        });

        tvTips.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                // Opens the profile screen without dismissing, so the dialog is still there on
                // return.
                ActivitySwitchCenter.activitySwitch(UserBaseInfoActivity.class);
            }
        });
    }

    public void setData(TradeAuthorityBean authorityBean) {
        this.authorityBean = authorityBean;
    }
}
