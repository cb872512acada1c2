/*
 * Fills each list row with a BuyChanceList entry: title, code, a labelled read-only star rating,
 * and up to three reason chips built in code. The base adapter supplies a reused row view, and
 * bindConvertView looks up its children through ViewHolder.get. Any value left from a previous row
 * stays unless this method overwrites it.
 */
package com.dalberix.dxw.main.fragment1.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseAdapter;
import com.dalberix.dxw.main.fragment1.bean.BuyChanceList;
import com.dalberix.library.utils.ScreenUtils;

import java.util.List;

public class BuyChanceAdapter extends BaseAdapter<BuyChanceList> {

    public BuyChanceAdapter(Context context, List<BuyChanceList> models) {
        super(context, models);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_buychance;
    }

    @SuppressLint("NewApi")
    @Override
    public View bindConvertView(int i, View view, BuyChanceList item) {
        TextView tvName = ViewHolder.get(view, R.id.tv_buychance_name);
        TextView tvCode = ViewHolder.get(view, R.id.tv_buychance_code);
        TextView tvPjDesc = ViewHolder.get(view, R.id.tv_buychance_pj);
        LinearLayout llReason = ViewHolder.get(view, R.id.ll_buychance_reason);
        RatingBar rbBarView = ViewHolder.get(view, R.id.item_rating_bar);

        if (!TextUtils.isEmpty(item.pjText))
            tvPjDesc.setText(item.pjText + "：");

        if (!TextUtils.isEmpty(item.title)) {
            tvName.setText(item.title);
        } else {
            // Empty titles are written as an empty string so a reused row does not keep the
            // previous entry's title.
            tvName.setText("");
        }

        if (!TextUtils.isEmpty(item.text)) {
            try {
                // The rating is parsed from text. A value that is not a number, such as "abc",
                // throws; the exception is logged and the bar keeps its previous rating.
                rbBarView.setRating(Float.valueOf(item.text));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (!TextUtils.isEmpty(item.code)) {
            tvCode.setText(item.code);
        } else {
            tvCode.setText("");
        }

        // The container is emptied first because the row view is reused and would otherwise pile
        // up chips from earlier entries.
        llReason.removeAllViews();
        if (item.reason != null && item.reason.size() > 0) {
            int len = item.reason.size();
            // At most three reasons are shown: a list of five yields chips for the first three
            // only.
            if (len > 3) {
                len = 3;
            }

            for (int i2 = 0; i2 < len; i2++) {
                TextView reason = new TextView(context);
                reason.setText(item.reason.get(i2));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, ScreenUtils.dip2px(context, 4), 0);

                reason.setBackground(ContextCompat.getDrawable(context.getApplicationContext(), R.drawable.bg_icon));

                reason.setTextSize(12);
                reason.setGravity(Gravity.CENTER);
                reason.setTextColor(context.getResources().getColor(R.color.font_assist_1));
                llReason.addView(reason, params);
            }
        }

        // Marks the bar as display-only so users cannot change the rating by touching it.
        rbBarView.setIsIndicator(true);
        return view;
    }
}
