/*
 * Shows a centred, fixed-width dialog that explains a failed account bind. The constructor stores
 * the AccountBindTipsData and builds the view at once: the title and text at the top, the data's
 * strings as numbered rows through AccountBindTipsAdapter, the footer tips, and an OK button that
 * dismisses the dialog. ButterKnife fills the view fields from the inflated layout before any of
 * them is used.
 */
package com.dalberix.dxw.account.account.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.account.account.adapter.AccountBindTipsAdapter;
import com.dalberix.dxw.account.account.bean.AccountBindTipsData;
import com.dalberix.library.utils.ScreenUtils;

public class DialogAccountBindFailed extends AlertDialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.lv_list)
    ListView lvList;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    private AccountBindTipsData tipsData;

    public DialogAccountBindFailed(@NonNull Context context, AccountBindTipsData tipsData) {
        super(context);
        this.tipsData = tipsData;
        initView();
    }

    protected void initView() {
        View view = View.inflate(getContext(), R.layout.dialog_account_bind_failed, null);
        ButterKnife.bind(this, view);
        // With null data the fields are bound but nothing is filled: no content view is set and
        // the window is not configured.
        if (tipsData == null) {
            return;
        }

        tvTitle.setText(tipsData.title);
        tvDesc.setText(tipsData.text);
        AccountBindTipsAdapter adapter = new AccountBindTipsAdapter(getContext(), tipsData.list);
        lvList.setAdapter(adapter);
        tvTips.setText(tipsData.tips);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        setView(view);
        // The back key can close the dialog, but a tap outside it cannot.
        super.setCancelable(true);
        super.setCanceledOnTouchOutside(false);

        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);
        window.setLayout(ScreenUtils.dip2px(getContext(), 260), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void setmData(AccountBindTipsData data) {
        this.tipsData = data;
    }

    @Override
    public void show() {
        super.show();
        // The 260 dp width is applied again after the window is shown, so that it holds once the
        // dialog has been created.
        getWindow().setLayout(ScreenUtils.dip2px(getContext(), 260), WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
