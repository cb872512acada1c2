/*
 * Builds a dialog that cannot be dismissed from the data in AgreenmentData: a title, an optional
 * description and one clickable link row per agreement item, each opening its target through
 * ActivitySwitchCenter. The OK button closes the dialog and posts the comma-joined ids of all
 * listed agreements to the server. The cancel button closes the dialog, clears the activity stack
 * and finishes the host activity. All building happens in the constructor, and showDialog only
 * shows the result while the given activity is still alive.
 */
package com.dalberix.dxw.base.view.dialog;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.Subscriber;
import com.dalberix.dxw.base.bean.AgreenmentData;
import com.dalberix.dxw.base.manage.ActivityStackManager;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.pay.bean.AgreementItem;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.bean.ResBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户协议更新提示：标题t1、说明t2与各协议入口（点击按参数跳转查看）。
 * 不能用返回键或点击外部关闭；同意后关闭并告诉服务器（acceptProtocol，带各协议的 id），不同意则关闭所有页面退出应用。
 */
public class AppAgreementDialog extends Dialog {

    /**
     * Kept for the cancel path, which finishes this activity after the rest of the stack has been
     * cleared.
     */
    private final BaseActivity activity;

    public AppAgreementDialog(final BaseActivity activity, final AgreenmentData data) {
        super(activity, R.style.TextViewDialogTheme);
        this.activity = activity;
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_app_agreement, null);
        TextView tvTitle = contentView.findViewById(R.id.tv_agreement_title);
        TextView tvContent = contentView.findViewById(R.id.tv_agreement_content);
        LinearLayout llItems = contentView.findViewById(R.id.ll_agreement_items);

        tvTitle.setText(data.t1);
        // An empty or null t2 hides the description row, so no blank line shows.
        if (TextUtils.isEmpty(data.t2)) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setText(data.t2);
        }
        // A null agreement list adds no link rows; the OK handler below uses the same guard.
        if (data.agreement != null) {
            for (final AgreementItem item : data.agreement) {
                TextView tvItem = new TextView(activity);
                tvItem.setText("《" + item.title + "》");
                tvItem.setTextSize(14);
                tvItem.setTextColor(ResUtils.getColorResource(R.color.color_2765b9));
                // setPadding takes raw pixels, so the top gap is 12 pixels, not 12 dp.
                tvItem.setPadding(0, 12, 0, 0);
                tvItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each row captures its own item, so a click opens that item's param.
                        ActivitySwitchCenter.switchByParam(item.param);
                    }
                });
                llItems.addView(tvItem, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        contentView.findViewById(R.id.tv_dialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // 记下用户已同意这些协议，服务器不再下发这次的更新提示
                StringBuilder ids = new StringBuilder();
                if (data.agreement != null) {
                    for (AgreementItem item : data.agreement) {
                        // Gives ids like "3,7" for items with ids 3 and 7: a comma is added only
                        // when the builder already holds text, so there is no leading comma. With
                        // no agreements, the posted value is the empty string.
                        ids.append(ids.length() > 0 ? "," : "").append(item.id);
                    }
                }
                Map<String, String> params = new HashMap<>();
                params.put("ids", ids.toString());
                // The Subscriber overrides nothing, so the dialog does not react to the reply; it
                // has already been dismissed by this point.
                HttpHelper.getInstance().postAcceptProtocol(params, new Subscriber<ResBean>() {});
            }
        });
        contentView.findViewById(R.id.tv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Declining closes every activity on the stack and then the host itself, so the
                // app cannot be used without agreeing.
                ActivityStackManager.getInstance().clearActivities();
                AppAgreementDialog.this.activity.finish();
            }
        });

        setContentView(contentView);
        // Both the back key and outside touches are disabled, so the user must press one of the
        // two buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            // The width is five sixths of the screen, e.g. 900 px on a display 1080 px wide; the
            // height follows the content.
            int width = activity.getResources().getDisplayMetrics().widthPixels * 5 / 6;
            window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * 在页面上显示，页面已关闭时不显示
     */
    public void showDialog(BaseActivity activity) {
        // Showing is skipped for a null, finishing or destroyed activity; the check uses the
        // argument, not the activity given to the constructor.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        show();
    }
}
