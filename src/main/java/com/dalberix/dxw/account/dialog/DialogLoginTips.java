/*
 * Shows a login prompt whose title, text and item list come from a LoginTips object. The
 * two-argument constructor supplies the host activity and the data. The get button opens login,
 * dismisses and reports a click event. The cancel button dismisses and reports its own event.
 * Outside touches do not close the dialog.
 */
package com.dalberix.dxw.account.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.account.adapter.LoginTipsAdapter;
import com.dalberix.dxw.account.bean.LoginTips;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseDialogFragment;
import com.dalberix.library.utils.SpanUtils;

public class DialogLoginTips extends BaseDialogFragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.lv_list)
    ListView lvList;
    @BindView(R.id.tv_get)
    TextView tvGet;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    private BaseActivity activity;
    private LoginTips loginTips;

    public DialogLoginTips() {

    }

    public DialogLoginTips(BaseActivity context, LoginTips data) {
        activity = context;
        loginTips = data;
    }



    @Override
    protected View getView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_login_tips, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initLayoutParam(WindowManager.LayoutParams lp) {
        super.initLayoutParam(lp);
        lp.gravity = Gravity.CENTER;

        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(false);
        }
    }

    @Override
    protected void initView(View view) {
        // With the no-arg constructor this returns before any listeners are set, so the null
        // activity is never used by the buttons.
        if (loginTips == null) {
            return;
        }

        tvTitle.setText(SpanUtils.htmlToText(loginTips.title));
        tvDesc.setText(SpanUtils.htmlToText(loginTips.text));
        // The list rows come from loginTips.list through LoginTipsAdapter, using the fragment's
        // context.
        lvList.setAdapter(new LoginTipsAdapter(getContext(), loginTips.list));

        tvGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is opened before the dismissal, and the event is reported last on the
                // stored activity, which stays valid after the fragment is gone.
                ActivitySwitchCenter.switchToLogin();
                dismissAllowingStateLoss();
                activity.reportClickEvent("denglutishi_denglu");
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                activity.reportClickEvent("denglutishi_quxiao");
            }
        });
    }

}
