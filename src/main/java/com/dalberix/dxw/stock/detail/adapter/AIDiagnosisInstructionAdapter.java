/*
 * Fills list rows with a title, score and description from AIItemIntructions. The base adapter
 * gets the layout, holder and binding through the three overrides. The Holder binds its fields
 * through ButterKnife when it is constructed, so bindConvertView can use them directly.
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
import com.dalberix.dxw.stock.detail.bean.AIItemIntructions;
import com.dalberix.library.utils.SpanUtils;

import java.util.List;

public class AIDiagnosisInstructionAdapter extends BaseHolderAdapter<AIItemIntructions, AIDiagnosisInstructionAdapter.Holder> {

    public AIDiagnosisInstructionAdapter(Context context, List<AIItemIntructions> items) {
        super(context, items);
    }

    @Override
    protected int setViewResource() {
        // This layout must contain tv_item_title, tv_item_score and tv_item_desc, or Holder
        // creation fails.
        return R.layout.adapter_stock_ai_instructions_item;
    }

    @Override
    public View bindConvertView(int position, View convertView, AIItemIntructions item, Holder holder) {
        holder.tvItemTitle.setText(item.title);
        holder.tvItemScore.setText(item.score);
        // Only desc passes through SpanUtils.htmlToText, so it may carry HTML markup, while title
        // and score are shown as plain text.
        holder.tvItemDesc.setText(SpanUtils.htmlToText(item.desc));
        // Returns the same view it was given.
        return convertView;
    }

    @Override
    public Holder createHolder(View convertView) {
        return new Holder(convertView);
    }

    static class Holder extends BaseHolder {
        @BindView(R.id.tv_item_title)
        TextView tvItemTitle;
        @BindView(R.id.tv_item_score)
        TextView tvItemScore;
        @BindView(R.id.tv_item_desc)
        TextView tvItemDesc;

        public Holder(View view) {
            super(view);
            // bind runs the matching _ViewBinding class, which fills the three fields above.
            ButterKnife.bind(this, view);
        }
    }
}
