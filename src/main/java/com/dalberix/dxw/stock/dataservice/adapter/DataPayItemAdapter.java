/*
 * Shows each DataServiceInfo as a paid service row and passes taps on its subscribe button to an
 * optional BuyListener. The base adapter inflates the layout named by setViewResource, builds a
 * Holder through createHolder, and hands the item and holder to bindConvertView, which fills every
 * view. The listener field is read when a tap happens, so setBuyListener works whether it is
 * called before or after rows are bound.
 */
package com.dalberix.dxw.stock.dataservice.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.dxw.stock.dataservice.bean.DataServiceInfo;
import com.dalberix.library.utils.SpanUtils;

import java.util.List;

public class DataPayItemAdapter extends BaseHolderAdapter<DataServiceInfo, DataPayItemAdapter.Holder> {
    private BuyListener buyListener;

    public interface BuyListener {
        void onBuy(DataServiceInfo info);
    }
    public DataPayItemAdapter(Context context, List<DataServiceInfo> dataList) {
        super(context, dataList);
    }

    public void setBuyListener(BuyListener buyListener) {
        this.buyListener = buyListener;
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_data_export_pay_item;
    }

    @Override
    public View bindConvertView(int position, View convertView, DataServiceInfo info, Holder holder) {
        // An empty or null t2 leaves the title as plain t1; otherwise t2 goes to
        // SpanUtils.rightColorSize as a suffix in the assist color with factor 0.8.
        if (TextUtils.isEmpty(info.t2)) {
            holder.tvTitle.setText(info.t1);
        } else {
            String suffix = info.t2;
            int color = context.getResources().getColor(R.color.font_assist_1);
            holder.tvTitle.setText(SpanUtils.rightColorSize(info.t1, suffix, color, 0.8f));
        }


        // Visibility is set in both branches so a reused row never keeps the previous item's
        // subtitle state.
        if (TextUtils.isEmpty(info.t3)) {
            holder.tvSubTitle.setVisibility(View.GONE);
        } else {
            holder.tvSubTitle.setVisibility(View.VISIBLE);
            holder.tvSubTitle.setText(info.t3);
        }
        holder.tvPayPrice.setText(info.price);
        holder.tvUnit.setText(info.unit);
        // button_info must be non-null here; enable 1 gives a live button at full opacity, and any
        // other value gives a disabled one at half opacity.
        holder.tvSubcribe.setText(info.button_info.text);
        if (info.button_info.enable == 1) {
            holder.tvSubcribe.setEnabled(true);
            holder.tvSubcribe.setAlpha(1f);
        } else {
            holder.tvSubcribe.setEnabled(false);
            holder.tvSubcribe.setAlpha(0.5f);
        }
        // A new listener on each bind captures this item, so a reused view reports the item it
        // currently shows.
        holder.tvSubcribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buyListener != null) {
                    buyListener.onBuy(info);
                }
            }
        });
        return convertView;
    }

    @Override
    public Holder createHolder(View convertView) {
        return new Holder(convertView);
    }

    static class Holder extends BaseHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;

        @BindView(R.id.tv_sub_title)
        TextView tvSubTitle;

        @BindView(R.id.tv_price)
        TextView tvPayPrice;

        @BindView(R.id.tv_unit)
        TextView tvUnit;

        @BindView(R.id.tv_subscribe)
        TextView tvSubcribe;


        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
