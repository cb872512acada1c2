/*
 * Supplies list rows for a list of stock beans, each showing an optional date, the stock name and
 * a percentage on a red or green circle picked by the percentage's sign. The base adapter counts
 * rows with getItemCount, creates holders with onCreateHolder and fills them with
 * onBindHolderData. The holder is handed its bean, position and the total count, and fillData
 * draws the row from mBean.
 */
package com.dalberix.dxw.main.fragment1.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseNewHolderAdapter;
import com.dalberix.dxw.base.holder.ButterCommonHolder;
import com.dalberix.dxw.main.fragment1.bean.ProductStockBean;

import java.util.List;

public class DragonStockAdapter extends BaseNewHolderAdapter<List<ProductStockBean>, DragonStockAdapter.Holder> {
    public DragonStockAdapter(Context context, List<ProductStockBean> data) {
        super(context, data);
    }

    @Override
    protected int getItemCount(List<ProductStockBean> data) {
        // A null list counts as zero rows rather than failing.
        return data == null ? 0 : data.size();
    }

    @Override
    protected void onBindHolderData(Holder holder, int position) {
        // Gives the holder the row's bean, its position and the total number of rows.
        holder.setData(mData.get(position), position, getCount());
    }

    @Override
    protected Holder onCreateHolder(ViewGroup parent, int viewType) {
        return new Holder(parent, mInflater);
    }

    public static class Holder extends ButterCommonHolder<ProductStockBean> {

        @BindView(R.id.vg_parent) public LinearLayout vgParent;
        @BindView(R.id.vg_dragon_parent) ViewGroup vgDragonParent;
        @BindView(R.id.tv_date) TextView tvDate;
        @BindView(R.id.tv_stock_name) TextView tvStockName;
        @BindView(R.id.tv_raise_percent) TextView tvRaisePercent;

        public Holder(ViewGroup parent, LayoutInflater inflater) {
            // The parent is passed for layout parameters, but with attachToRoot false, because the
            // list attaches the row view itself.
            super(inflater.inflate(R.layout.adapter_home_tail_dragon_item, parent, false));
        }

        @Override
        protected void fillData() {
            super.fillData();
            // Only a leading plus sign picks red: "+2.10%" is red, while "-1.20%" or "0.00%" is
            // green. p must not be null here.
            if(mBean.p.startsWith("+")){
                vgDragonParent.setBackgroundResource(R.drawable.bg_circle_red);

            }else{
                vgDragonParent.setBackgroundResource(R.drawable.bg_circle_green);

            }
            tvDate.setText(mBean.date);
            // The date line collapses when the date is null or empty, so undated rows take no
            // space.
            tvDate.setVisibility(TextUtils.isEmpty(mBean.date) ? View.GONE : View.VISIBLE);
            tvStockName.setText(mBean.name);
            tvRaisePercent.setText(mBean.p);
        }
    }
}
