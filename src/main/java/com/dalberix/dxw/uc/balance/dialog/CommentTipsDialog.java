/*
 * Shows a fixed-width centered prompt with two buttons. Both buttons close the dialog and log a
 * click event through the hosting BaseActivity, and the confirm button also opens the app market
 * through MarketUtils. All inflating, binding and window setup happens once, in the constructor.
 */
package com.dalberix.dxw.uc.balance.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.utils.MarketUtils;
import com.dalberix.library.utils.ScreenUtils;

public class CommentTipsDialog extends AlertDialog {

	@BindView(R.id.tv_cancle)
	TextView     tvCancel;
	@BindView(R.id.tv_ok)
	TextView     tvOk;

    /**
     * Typed as BaseActivity rather than Context because the click handlers call reportClickEvent
     * on it.
     */
    private BaseActivity activity;

    public CommentTipsDialog(@NonNull BaseActivity context) {
        super(context);
        this.activity = context;
        setupView();
    }

	private void setupView() {
        View view = View.inflate(activity, R.layout.dialog_comment_tips, null);
        // Fills tvCancel and tvOk from the inflated layout; it must run before the listeners below
        // are attached, or those fields are still null.
        ButterKnife.bind(this, view);
        // 取消按钮
		tvCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
                activity.reportClickEvent("pinglun_quxiao");
			}
		});
        // 确认按钮
		tvOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
                MarketUtils.openMarket( activity);
                activity.reportClickEvent("pinglun_dianji");
			}
		});
        setView(view);
        // The back key closes the dialog, but taps outside it do not.
        super.setCancelable(true);
        super.setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);

        // The width is fixed at 260dp in pixels, and the height follows the content.
        int w = ScreenUtils.dip2px(activity, 260f );
		window.setLayout(w, WindowManager.LayoutParams.WRAP_CONTENT);
	}

}
