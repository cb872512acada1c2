/*
 * Builds a centred dialog from dialog_fupan_every_day in the constructor, binds its views with
 * ButterKnife and wires the close and OK buttons. setmData then fills in the date and adds one
 * inflated row per list item. show reports a display and an OK tap reports a click, both through
 * the activity. dismiss catches and prints any exception from the base dismiss.
 */
package com.dalberix.dxw.main.fragment4;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.interfaces.DialogView;
import com.dalberix.dxw.main.fragment4.bean.FupanDayData;
import com.dalberix.library.bean.Param;
import com.dalberix.library.utils.SpanUtils;

/**
 * 每日复盘弹窗：显示复盘日期与每条标题、内容；按钮打开 data.param，显示和点击都按 evParam 上报
 */
public class DialogFupanEveryDay extends AlertDialog implements DialogView {
    @BindView(R.id.tv_fupan_day_date)
    TextView tvDate;
    @BindView(R.id.ll_fupan_day_items)
    LinearLayout llItems;
    @BindView(R.id.tv_fupan_day_ok)
    TextView tvOk;
    @BindView(R.id.iv_fupan_day_close)
    ImageView ivClose;

    private BaseActivity activity;
    private Param evParam;
    private FupanDayData mData;

    public DialogFupanEveryDay(BaseActivity activity, Param evParam) {
        super(activity);
        this.activity = activity;
        this.evParam = evParam;
        setCancelable(true);
        // The back key cancels the dialog, but touching outside it does not.
        setCanceledOnTouchOutside(false);

        View contentView = View.inflate(getContext(), R.layout.dialog_fupan_every_day, null);
        // Binding must come before the listeners below, because ivClose and tvOk are null until it
        // runs.
        ButterKnife.bind(this, contentView);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then navigates with the current data's param if data is set,
                // then reports the click. Without data, the tap still dismisses and reports.
                dismiss();
                if (mData != null) {
                    ActivitySwitchCenter.switchByParam(mData.param);
                }
                reportAdvertClick(false);
            }
        });
        setView(contentView);

        Window dialogWindow = getWindow();
        // The window background is made transparent so that only the layout's own drawing shows.
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setLayout(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Old rows are removed first, so repeated calls do not stack rows. Null data leaves the list
     * empty but keeps the previous date text.
     */
    public void setmData(FupanDayData data) {
        this.mData = data;
        llItems.removeAllViews();
        if (data == null) {
            return;
        }
        tvDate.setText(data.date);
        if (data.list != null) {
            for (FupanDayData.Item item : data.list) {
                if (item == null) {
                    continue;
                }
                View itemView = View.inflate(getContext(), R.layout.item_dialog_fupan_every_day, null);
                TextView tvTitle = itemView.findViewById(R.id.tv_fupan_day_item_title);
                TextView tvContent = itemView.findViewById(R.id.tv_fupan_day_item_content);
                tvTitle.setText(SpanUtils.htmlToText(item.title));
                tvContent.setText(SpanUtils.htmlToText(item.content));
                // Content is hidden when null or empty, so a title-only item shows no blank
                // content view.
                tvContent.setVisibility(TextUtils.isEmpty(item.content) ? View.GONE : View.VISIBLE);
                llItems.addView(itemView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }

    private void reportAdvertClick(boolean isShow) {
        // The same slot name is used with evParam each time; isShow is true for the display and
        // false for the click.
        activity.reportAdvertClick(isShow, "kaiji_pop_template_ad", evParam);
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show() {
        // The display is reported only after super.show() returns, so a show that throws reports
        // nothing.
        super.show();
        reportAdvertClick(true);
    }
}
