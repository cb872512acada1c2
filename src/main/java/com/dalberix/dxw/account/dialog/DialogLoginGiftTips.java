/*
 * Shows a login prompt with a preview of a welfare gift, built from a LoginTips object. The
 * two-argument constructor supplies the host activity and the data. The get button starts login
 * with a listener; on success, that listener requests welfare data and dismisses the prompt. If
 * the response succeeds and contains a welfare gift, a DialogFollowGift is shown on the activity.
 * The cancel button only dismisses.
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

import com.dalberix.dxw.R;
import com.dalberix.dxw.account.bean.LoginTips;
import com.dalberix.dxw.account.bean.WelfareData;
import com.dalberix.dxw.account.net.AccountModel;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseDialogFragment;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.uc.follow.dialog.DialogFollowGift;
import com.dalberix.dxw.uc.follow.dialog.bean.RecommendGiftData;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.listener.OperateListener;
import com.dalberix.library.utils.SpanUtils;

import java.util.HashMap;

public class DialogLoginGiftTips extends BaseDialogFragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_gift_num)
    TextView tvGiftNum;
    @BindView(R.id.tv_gift_title)
    TextView tvGiftTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_gift_desc)
    TextView tvGiftDesc;
    @BindView(R.id.tv_get)
    TextView tvGet;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    private BaseActivity activity;
    private LoginTips loginTips;

    /**
     * When this constructor is used, activity and loginTips stay null, so initView returns early
     * and no button listeners are set.
     */
    public DialogLoginGiftTips() {

    }

    public DialogLoginGiftTips(BaseActivity context, LoginTips data) {
        activity = context;
        loginTips = data;
    }

    private void loadWelfareData(){
        // The request is sent with no parameters, and its callback is tied to the stored activity
        // rather than to this fragment.
        AccountModel.getWelfareData(new HashMap<String, String>(), new BaseSubscriber<ResBean<WelfareData>>(activity, false) {
            @Override
            public void onSuccess(ResBean<WelfareData> data) {
                // Only a success response is acted on, and its data object is then assumed to be
                // non-null.
                if (data.isSuccess()) {
                    showFollowGift(data.getData().welfare);
                }
            }
        });
    }

    /**
     * A response without a welfare gift shows nothing.
     */
    private void showFollowGift(RecommendGiftData data) {
        if (data == null){
            return;
        }
        (new DialogFollowGift(activity, data)).show();
    }
    @Override
    protected View getView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_login_gift_tips, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initLayoutParam(WindowManager.LayoutParams lp) {
        super.initLayoutParam(lp);
        lp.gravity = Gravity.CENTER;

        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // Only the buttons can close the dialog; outside touches do not.
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(false);
        }
    }

    @Override
    protected void initView(View view) {
        if (loginTips == null) {
            return;
        }

        tvTitle.setText(SpanUtils.htmlToText(loginTips.title));
        tvDesc.setText(SpanUtils.htmlToText(loginTips.text));
        // welfare must be non-null, because its fields fill the gift preview.
        tvGiftNum.setText(loginTips.welfare.count);
        tvGiftTitle.setText(loginTips.welfare.title);
        tvGiftDesc.setText(loginTips.welfare.text);
        tvPrice.setText(loginTips.welfare.price);
        tvUnit.setText(loginTips.welfare.unit);

        OperateListener listener = new OperateListener() {
            @Override
            public void onError(String message) {

            }

            @Override
            public void onSuccess(Object object) {
                // The welfare request is started before the dismissal. Its result is shown on the
                // stored activity, so it does not rely on this fragment still being attached.
                loadWelfareData();
                dismissAllowingStateLoss();
            }
        };
        tvGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitchCenter.switchToLogin(listener);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
    }

}
