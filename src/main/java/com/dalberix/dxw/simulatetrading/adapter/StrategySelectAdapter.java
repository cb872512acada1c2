/*
 * Shows a selectable list of strategies, where an item of the add type shows an add label in place
 * of its name. Callers set a selection color and icon on the adapter, and each bind copies both
 * into the holder before setData. The selected row then shows that icon and colors its name, while
 * other rows use the default font color. The bottom line is hidden on the last row.
 */
package com.dalberix.dxw.simulatetrading.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseNewHolderAdapter;
import com.dalberix.dxw.base.holder.ButterCommonHolder;
import com.dalberix.dxw.simulatetrading.bean.StrategyItem;
import com.dalberix.dxw.utils.ResUtils;

import java.util.List;

public class StrategySelectAdapter extends BaseNewHolderAdapter<List<StrategyItem>, StrategySelectAdapter.Holder> {

    /**
     * Passed to ResUtils.getColorResource alongside R.color.font_main_1, so it is a color resource
     * id; like selectDrawable, which goes to setImageResource, it stays 0 until its setter is
     * called.
     */
    private int selectColor;
    private int selectDrawable;

    public StrategySelectAdapter(Context mContext, List<StrategyItem> mData) {
        super(mContext, mData);
    }

    public void setmSelectColor(int selectColor) {
        this.selectColor = selectColor;
    }

    public void setmSelectDrawalbe(int selectDrawalbe) {
        this.selectDrawable = selectDrawalbe;
    }

    @Override
    protected int getItemCount(List<StrategyItem> mData) {
        // A null list counts as zero rows.
        return mData == null ? 0 : mData.size();
    }

    @Override
    protected void onBindHolderData(Holder holder, int position) {
        StrategyItem item = mData.get(position);
        // Copied on every bind, so a recycled holder always uses the adapter's current values.
        holder.setSelectColor(selectColor);
        holder.setSelectDrawable(selectDrawable);
        holder.setData(item, position, getCount());
    }

    @Override
    protected Holder onCreateHolder(ViewGroup parent, int viewType) {
        return new Holder(parent, mInflater);
    }

    public static class Holder extends ButterCommonHolder<StrategyItem> {

        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.tv_add)
        TextView tvAdd;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.v_bottom_line)
        View vBottomLine;

        private int selectColor;
        private int selectDrawable;

        public Holder(@NonNull ViewGroup parent, LayoutInflater inflater) {
            super(inflater.inflate(R.layout.adapter_simulate_strategy_select_item, parent, false));
        }

        @Override
        protected void fillData() {
            super.fillData();

            if(!mBean.isTypeAdd()) {
                tvAdd.setVisibility(View.GONE);
                tvName.setVisibility(View.VISIBLE);
            } else {
                tvAdd.setVisibility(View.VISIBLE);
                tvName.setVisibility(View.GONE);
            }
            // The name text is set even for the add type, where tvName is hidden.
            tvName.setText(mBean.name);
            //选中
            ivSelect.setVisibility(mBean.isSelected() ? View.VISIBLE : View.GONE);
            // The icon image is assigned whether or not the row is selected; only its visibility
            // depends on selection.
            ivSelect.setImageResource(selectDrawable);
            tvName.setTextColor(ResUtils.getColorResource(mBean.isSelected() ? selectColor : R.color.font_main_1));
            vBottomLine.setVisibility( !isLastPosition() ? View.VISIBLE : View.GONE);
        }

        public void setSelectColor(int selectColor) {
            this.selectColor = selectColor;
        }

        public void setSelectDrawable(int selectDrawable) {
            this.selectDrawable = selectDrawable;
        }

    }
}
