/*
 * Lists SimpleKeyValue pairs, one row per pair, showing the key and the value as text converted
 * from HTML. The value is coloured from the pair's own colour string when it has one. The adapter
 * only forwards the item at each position to the holder, and the holder's fillData does the
 * drawing.
 */
package com.dalberix.dxw.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseNewHolderAdapter;
import com.dalberix.dxw.base.holder.ButterCommonHolder;
import com.dalberix.dxw.utils.ColorUtils;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.bean.SimpleKeyValue;
import com.dalberix.library.utils.SpanUtils;

import java.util.List;

public class KeyValueAdapter extends BaseNewHolderAdapter<List<SimpleKeyValue>, KeyValueAdapter.Holder> {
    public KeyValueAdapter(Context context, List<SimpleKeyValue> data) {
        super(context, data);
    }

    @Override
    protected int getItemCount(List<SimpleKeyValue> data) {
        // Null data gives zero rows.
        return data == null ? 0: data.size();
    }

    @Override
    protected void onBindHolderData(Holder holder, int position) {
        holder.setData(mData.get(position));
    }

    @Override
    protected Holder onCreateHolder(ViewGroup parent, int viewType) {
        return new Holder(parent, mInflater);
    }

    public static class Holder extends ButterCommonHolder<SimpleKeyValue> {
        public int getLayout() {
            return 0;
        }
        @BindView(R.id.tv_key)
        TextView tvKey;
        @BindView(R.id.tv_value)
        TextView tvValue;

        /**
         * Lets a caller wrap a row view that is already inflated instead of inflating the default
         * layout.
         */
        public Holder(View itemView) {
            super(itemView);
        }

        public Holder(ViewGroup parent, LayoutInflater mInflater) {
            super(mInflater.inflate(R.layout.adapter_key_value_item, parent, false));
        }

        @Override
        protected void fillData() {
            super.fillData();
            tvKey.setText(SpanUtils.htmlToText(mBean.t));
            tvValue.setText(SpanUtils.htmlToText(mBean.v));

            // The colour is reset to the default on every fill, so a recycled row never keeps the
            // colour of the pair it showed before; for example, an empty color string gives
            // font_main_1.
            int valueColor = ResUtils.getColorResource(R.color.font_main_1);
            if (!TextUtils.isEmpty(mBean.color)) {
                valueColor = ColorUtils.parseColor(mBean.color);
            }
            tvValue.setTextColor(valueColor);
        }
    }
}
