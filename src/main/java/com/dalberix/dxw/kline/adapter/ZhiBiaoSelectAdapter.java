/*
 * Shows a list of chart indicator items, one row per SubChartDetailItem. BaseHolderAdapter gets
 * the row layout id from setViewResource and its holders from createHolder. bindConvertView only
 * passes each item to its holder. The holder's fillData then draws the row: the selected
 * background, the name, a settings or help icon that opens a target through ActivitySwitchCenter,
 * and a paid marker.
 */
package com.dalberix.dxw.kline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.ButterCommonHolder;
import com.dalberix.dxw.stock.bean.SubChartDetailItem;

import java.util.List;

public class ZhiBiaoSelectAdapter extends BaseHolderAdapter<SubChartDetailItem, ZhiBiaoSelectAdapter.Holder> {
    public ZhiBiaoSelectAdapter(Context context, List<SubChartDetailItem> list) {
        super(context, list);
    }

    @Override
    protected int setViewResource() {
        return Holder.getLayoutId();
    }

    @Override
    public View bindConvertView(int position, View convertView, SubChartDetailItem data, Holder holder) {
        // The row view is returned unchanged, because the holder sets everything on the views it
        // already owns.
        holder.setData(data);
        return convertView;
    }

    @Override
    public Holder createHolder(View view) {
        return new Holder(view);
    }

    public static class Holder extends ButterCommonHolder<SubChartDetailItem> {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_setting)
        ImageView ivSetting;
        @BindView(R.id.iv_vip)
        ImageView ivVip;

        public Holder(View itemView) {
            super(itemView);
        }

        /**
         * Builds a holder outside the adapter. Inflating with attachToRoot false gives the view
         * the parent's layout params but leaves adding it to the caller.
         */
        public static Holder getHolder(LayoutInflater inflater, ViewGroup parent) {
            View view = inflater.inflate(getLayoutId(), parent, false);
            return new Holder(view);
        }

        /**
         * setViewResource and getHolder both call this, so both use the same layout.
         */
        public static int getLayoutId() {
            return R.layout.adapter_kline_zhibiao_item;
        }

        @Override
        protected void fillData() {
            super.fillData();
            // One flag drives both lines: selected items get the red-stroked background and a
            // selected name, the rest a plain white background.
            int resId = mBean.ViewSelected() ? R.drawable.rectangle_ffe5e5_stroke_f2233b_1_conor_7 : R.drawable.rectangle_white_conor_7;
            itemView.setBackgroundResource(resId);
            tvName.setText(mBean.name);
            tvName.setSelected(mBean.ViewSelected());
            // setting_icon 1 picks the settings icon and 2 the help icon. Any other value leaves
            // 0, so no image is shown.
            int iconRes = 0;
            switch (mBean.setting_icon) {
                case 1:
                    iconRes = R.drawable.ic_setting_3;
                    break;
                case 2:
                    iconRes = R.drawable.ic_help_9;
                    break;
            }
            ivSetting.setImageResource(iconRes);
            // Each fill replaces the previous listener rather than adding another. The click reads
            // mBean when it happens, so it uses the item bound at that moment.
            ivSetting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivitySwitchCenter.switchByParam(mBean.setting_param);
                }
            });
            // GONE rather than INVISIBLE, so items that don't need pay leave no gap for the
            // marker.
            ivVip.setVisibility(mBean.isNeedPay() ? View.VISIBLE : View.GONE);
        }
    }
}
