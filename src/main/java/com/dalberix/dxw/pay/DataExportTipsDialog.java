package com.dalberix.dxw.pay;

import android.app.Dialog;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.library.utils.ScreenUtils;

import java.util.List;

/**
 * The step before paying for a data export (DataExportServiceActivity): the text (where the mail
 * goes, with a link to change it), the dates that can be ordered when there are several (the first
 * is picked at the start), and the price. The button runs the OK listener; the owner reads the
 * picked date with getSelectDate and goes on to the pay dialog.
 */
public class DataExportTipsDialog extends Dialog {

    private final List<String> dateList;
    private ListView lvDates;
    private View.OnClickListener okClick;

    public DataExportTipsDialog(BaseActivity activity, List<String> dateList, SpannableStringBuilder text,
                                View.OnClickListener textClick, String priceDesc, String price, String unit,
                                String okText, View.OnClickListener okClick) {
        super(activity);
        this.dateList = dateList;
        this.okClick = okClick;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(activity, R.layout.dialog_data_export_tips, null);
        setContentView(view);
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);
        window.setLayout(ScreenUtils.dip2px(activity, 300f), WindowManager.LayoutParams.WRAP_CONTENT);

        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        tvContent.setText(text);
        if (textClick != null) {
            tvContent.setOnClickListener(textClick);
        }

        lvDates = (ListView) view.findViewById(R.id.lv_dates);
        if (dateList == null || dateList.isEmpty()) {
            lvDates.setVisibility(View.GONE);
        } else {
            lvDates.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            lvDates.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_single_choice, dateList));
            lvDates.setItemChecked(0, true);
        }

        View vgPrice = view.findViewById(R.id.vg_price);
        if (TextUtils.isEmpty(price)) {
            vgPrice.setVisibility(View.GONE);
        } else {
            ((TextView) view.findViewById(R.id.tv_price_desc)).setText(priceDesc);
            ((TextView) view.findViewById(R.id.tv_price)).setText(price);
            ((TextView) view.findViewById(R.id.tv_unit)).setText(unit);
        }

        TextView tvOk = (TextView) view.findViewById(R.id.tv_ok);
        tvOk.setText(okText);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DataExportTipsDialog.this.okClick != null) {
                    DataExportTipsDialog.this.okClick.onClick(v);
                } else {
                    dismiss();
                }
            }
        });
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setOkClick(View.OnClickListener okClick) {
        this.okClick = okClick;
    }

    /**
     * The picked date, or null when the dialog offers no dates.
     */
    public String getSelectDate() {
        if (dateList == null || dateList.isEmpty()) return null;
        int position = lvDates.getCheckedItemPosition();
        if (position < 0 || position >= dateList.size()) position = 0;
        return dateList.get(position);
    }
}
