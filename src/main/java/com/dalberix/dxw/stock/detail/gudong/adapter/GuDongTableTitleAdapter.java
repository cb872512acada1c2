/*
 * Renders a list of strings as table title cells, using the gudong table title item layout.
 * setViewResource names the layout, createHolder wraps each cell view in a Holder, and
 * bindConvertView passes the string through SpanUtils.htmlToText before setting it on that
 * holder's text view.
 */
package com.dalberix.dxw.stock.detail.gudong.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.library.utils.SpanUtils;

import java.util.List;

public class GuDongTableTitleAdapter extends BaseHolderAdapter<String, GuDongTableTitleAdapter.Holder> {

    public GuDongTableTitleAdapter(Context context, List<String> mListData) {
        super(context, mListData);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_stock_gudong_table_title_item;
    }

    @Override
    public View bindConvertView(int position, View view, String bean, Holder holder) {
        holder.tvContent.setText(SpanUtils.htmlToText(bean));
        return view;
    }

    @Override
    public Holder createHolder(View convertView) {
        return new Holder(convertView);
    }

    class Holder extends BaseHolder {

        @BindView(R.id.tv_content)
        TextView tvContent;

        public Holder(View v) {
            super(v);
            // Binding in the constructor fills tvContent before bindConvertView can use this
            // holder.
            ButterKnife.bind(this, v);
        }
    }
}
