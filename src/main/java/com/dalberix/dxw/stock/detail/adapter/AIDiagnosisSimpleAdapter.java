/*
 * Shows AISimpleItem entries as key/value rows with a colored value. The Holder binds its two
 * TextViews through ButterKnife when it is built. bindConvertView then sets the text and color for
 * each position.
 */
package com.dalberix.dxw.stock.detail.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.dxw.stock.detail.bean.AISimpleItem;
import com.dalberix.library.utils.TxtUtils;

import java.util.List;

public class AIDiagnosisSimpleAdapter extends BaseHolderAdapter<AISimpleItem, AIDiagnosisSimpleAdapter.Holder> {

    public AIDiagnosisSimpleAdapter(Context context, List<AISimpleItem> items) {
        super(context, items);
    }

    @Override
    protected int setViewResource() {
        // This layout must hold tv_key and tv_value for the Holder to bind.
        return R.layout.adapter_stock_ai_diagnosis_item;
    }

    @Override
    public View bindConvertView(int position, View convertView, AISimpleItem item, Holder holder) {
        holder.tvKey.setText(item.t);
        holder.tvValue.setText(item.v);
        // The color comes from TxtUtils using both the item's color field and its value text. It
        // is set on every bind so a reused row does not keep an earlier row's color.
        holder.tvValue.setTextColor(TxtUtils.getColor(context, item.color, item.v));
        return convertView;
    }

    @Override
    public Holder createHolder(View convertView) {
        return new Holder(convertView);
    }

    static class Holder extends BaseHolder {
        @BindView(R.id.tv_key)
        TextView tvKey;
        @BindView(R.id.tv_value)
        TextView tvValue;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
