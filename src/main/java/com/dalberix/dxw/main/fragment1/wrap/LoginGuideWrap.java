/*
 * Inflates a login prompt, fills its three texts from a BottomFloatItem and wires the login
 * button. A tap opens login with a listener and reports a click. When login succeeds, the listener
 * requests welfare data using the item's param. If the response succeeds and carries welfare, a
 * gift dialog is shown. The host attaches getView() and toggles it with setVisibleState.
 */
package com.dalberix.dxw.main.fragment1.wrap;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.account.bean.WelfareData;
import com.dalberix.dxw.account.net.AccountModel;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.interfaces.NoDoubleClickListener;
import com.dalberix.dxw.main.fragment1.bean.BottomFloatItem;
import com.dalberix.dxw.uc.follow.dialog.DialogFollowGift;
import com.dalberix.dxw.uc.follow.dialog.bean.RecommendGiftData;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.listener.OperateListener;
import com.dalberix.library.utils.SpanUtils;

import java.util.HashMap;
import java.util.Map;

/**
 *          底部悬浮广告 - 未登录引导
 */
public class LoginGuideWrap {
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_login)
    TextView tvLogin;

    private View view;

    private BaseActivity activity;

    public LoginGuideWrap(BaseActivity activity, ViewGroup parent) {
        this.activity = activity;
        // The parent supplies layout params, but the view is not attached to it. The caller must
        // add getView() itself.
        view = LayoutInflater.from(activity).inflate(R.layout.layout_login_guide, parent, false);
        ButterKnife.bind(this, view);
    }

    private void loadWelfareData(Map<String, String> param) {
        // A null param becomes an empty map, so the request always receives a map.
        if (param == null) {
            param = new HashMap<>();
        }
        AccountModel.getWelfareData(param, new BaseSubscriber<ResBean<WelfareData>>(activity, false) {
            @Override
            public void onSuccess(ResBean<WelfareData> t) {
                // Only responses whose isSuccess() holds go on to the dialog. Other responses are
                // dropped without any message.
                if (t.isSuccess()) {
                    WelfareData welfareData = t.getData();
                    showGiftDialog(welfareData.welfare);
                }
            }
        });
    }

    private void showGiftDialog(RecommendGiftData giftData) {
        // Welfare data with no gift shows nothing.
        if (giftData == null) {
            return;
        }
        DialogFollowGift giftDialog = new DialogFollowGift(activity, giftData);
        giftDialog.show();
    }

    public View getView() {
        return view;
    }

    public void setData(final BottomFloatItem item) {
        // A null item leaves the texts and the button as they were, including any earlier click
        // handler.
        if (item == null) {
            return;
        }
        // The listener captures this call's item, so its param is the one used when login later
        // succeeds. A login error does nothing.
        OperateListener listener = new OperateListener() {
            @Override
            public void onSuccess(Object data) {
                loadWelfareData(item.param);
            }

            @Override
            public void onError(String msg) {

            }
        };
        tvTips.setText(SpanUtils.htmlToText(item.text));
        tvDesc.setText(SpanUtils.htmlToText(item.sub_text));
        tvLogin.setText(item.button_text);
        tvLogin.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                ActivitySwitchCenter.switchToLogin(listener);
                activity.reportClickEvent("shouye_bottom_ad");
            }
        });
    }

    public void setVisibleState(boolean isVisible) {
        view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }
}
