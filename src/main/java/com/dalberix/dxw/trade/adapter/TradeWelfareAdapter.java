/*
 * Fills a list of welfare items through BaseHolderAdapter, with one holder per row view. The
 * adapter supplies the row layout from Holder.getLayoutId and creates a Holder for each new row
 * view. On each bind it hands the item to the holder with setData and returns the row view
 * unchanged. Holder.fillData writes the tag, name, price and unit from the bean, and shows the
 * view-all text only when detail_param exists.
 */
package com.dalberix.dxw.trade.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.ButterCommonHolder;
import com.dalberix.dxw.trade.bean.WelfareItem;

import java.util.List;

public class TradeWelfareAdapter extends BaseHolderAdapter<WelfareItem, TradeWelfareAdapter.Holder>{

    public TradeWelfareAdapter(Context context, List<WelfareItem> list) {
        super(context, list);
    }

    @Override
    protected int setViewResource() {
        return Holder.getLayoutId();
    }

    @Override
    public View bindConvertView(int position, View convertView, WelfareItem item, Holder holder) {
        holder.setData(item);
        return convertView;
    }

    @Override
    public Holder createHolder(View convertView) {
        return new Holder(convertView);
    }

    public static class Holder extends ButterCommonHolder<WelfareItem>{

        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_unit)
        TextView tvUnit;
        @BindView(R.id.tv_view_all)
        TextView tvViewAll;

        public Holder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * Inflates the row layout without attaching it to parent, then wraps the view in a Holder.
         */
        public static Holder getHolder(LayoutInflater inflater, ViewGroup parent){
            View view = inflater.inflate(getLayoutId(), parent, false);
            return new Holder(view);
        }

        public static int getLayoutId(){
            return R.layout.adapter_trade_welfare_item;
        }

        @Override
        protected void fillData() {
            super.fillData();

            tvTag.setText(mBean.tag);
            tvName.setText(mBean.text);
            // top_title is read without a null check, so every item must carry it; its left part
            // fills the price and its right part the unit.
            tvPrice.setText(mBean.top_title.left);
            tvUnit.setText(mBean.top_title.right);

            // A missing detail_param hides the view-all text; the else branch makes it visible
            // again for a recycled row.
            if (mBean.detail_param == null) {
                tvViewAll.setVisibility(View.GONE);
            } else {
                tvViewAll.setVisibility(View.VISIBLE);
                tvViewAll.setText(mBean.detail_param.text);
            }
        }
    }
}
