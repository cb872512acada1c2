/*
 * Lists HubiInfo entries, one row per entry, showing the amount with a "+" prefix and the memo.
 * createHolder builds a Holder whose TextViews ButterKnife binds from the row view.
 * bindConvertView then fills that holder for each position using the layout from setViewResource.
 */
package com.dalberix.dxw.uc.balance.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.dxw.main.fragment1.bean.HubiInfo;

import java.util.List;

public class HubiAdapter extends BaseHolderAdapter<HubiInfo, HubiAdapter.Holder> {
    public HubiAdapter(Context context, List<HubiInfo> data) {
        super(context, data);

    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_hubi_tips;
    }

    @Override
    public View bindConvertView(int position, View holderView, HubiInfo bean, Holder holder) {
        // A null amount becomes "", so the row shows "+" rather than "+null". The bean itself is
        // changed, not just the displayed text.
        bean.amount = bean.amount == null ? "" : bean.amount;
        holder.tvHubiCount.setText("+" + bean.amount);
        holder.tvHubiDesc.setText(bean.memo);
        return holderView;
    }

    @Override
    public Holder createHolder(View itemView) {
        return new Holder(itemView);
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor, so bindConvertView can read
     * them directly.
     */
    static class Holder extends BaseHolder {
        @BindView(R.id.tv_hubi_count)
        TextView tvHubiCount;
        @BindView(R.id.tv_hubi_desc)
        TextView tvHubiDesc;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
