/*
 * Shows a list of guess-stock entries, one row per item, using the adapter_topic_guess_pop_item
 * layout. The overrides supply that layout, wrap each row view in a Holder whose text view
 * ButterKnife binds when the holder is built, and fill that view for each item.
 */
package com.dalberix.dxw.community.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.dxw.community.common.bean.GuessStockBean;
import com.dalberix.dxw.utils.ResUtils;

import java.util.List;

public class TopicGuessPopAdapter extends BaseHolderAdapter<GuessStockBean, TopicGuessPopAdapter.Holder> {
    public TopicGuessPopAdapter(Context context, List<GuessStockBean> datas) {
        super(context, datas);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_topic_guess_pop_item;
    }

    @Override
    public View bindConvertView(int position, View convertView, GuessStockBean item, Holder holder) {
        // The label is the name followed by the count in parentheses, e.g. name "A" and count "12"
        // give "A(12)"; a null count prints as "null".
        String label = item.name + "(" + item.count +")";
        holder.tvGuessStock.setText(label);
        // Selected items (is_select == 1) get the blue font and all others the main font colour;
        // both branches set a colour, so a reused row never keeps the previous item's colour.
        if (item.isSelect()) {
            holder.tvGuessStock.setTextColor(ResUtils.getColorResource(R.color.font_blue));
        } else {
            holder.tvGuessStock.setTextColor(ResUtils.getColorResource(R.color.font_main_1));
        }
        // The view passed in is returned as is; nothing new is inflated here.
        return convertView;
    }

    @Override
    public Holder createHolder(View convertView) {
        return new Holder(convertView);
    }


    class Holder extends BaseHolder {

        @BindView(R.id.tv_guess_stock)
        TextView tvGuessStock;

        public Holder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, itemView);
        }
    }
}
