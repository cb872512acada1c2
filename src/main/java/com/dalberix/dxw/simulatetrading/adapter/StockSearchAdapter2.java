/*
 * Lists stock search results as rows of name and code, with a title shown only above the first
 * row. The title given to setmTitle is copied into the holder before setData, and the holder hides
 * the title view when it is empty and hides the bottom line on the last row.
 */
package com.dalberix.dxw.simulatetrading.adapter;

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
import com.dalberix.dxw.stock.bean.StockBase;

import java.util.List;

public class StockSearchAdapter2 extends BaseNewHolderAdapter<List<StockBase>, StockSearchAdapter2.Holder> {

    private String title;

    public StockSearchAdapter2(Context mContext, List<StockBase> mData) {
        super(mContext, mData);
    }

    public void setmTitle(String title) {
        this.title = title;
    }

    @Override
    protected int getItemCount(List<StockBase> mData) {
        // A null list counts as zero rows.
        return mData == null ? 0 : mData.size();
    }

    @Override
    protected void onBindHolderData(Holder holder, int position) {
        // Holders are recycled, so every row other than 0 must reset the title to an empty string;
        // otherwise a holder that once showed row 0 would keep showing the title.
        if(position == 0) {
            holder.setTitle(title);
        } else {
            holder.setTitle("");
        }

        StockBase item = mData.get(position);
        holder.setData(item);
    }

    @Override
    protected Holder onCreateHolder(ViewGroup parent, int viewType) {
        return new Holder(parent, mInflater);
    }

    public static class Holder extends ButterCommonHolder<StockBase> {

        @BindView(R.id.v_bottom_line)
        View vBottomLine;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_stock_name)
        TextView tvStockName;
        @BindView(R.id.tv_stock_code)
        TextView tvStockCode;

        private String title;

        public Holder(ViewGroup parent, LayoutInflater inflater) {
            super(inflater.inflate(R.layout.adapter_stock_search_2, parent, false));
        }

        @Override
        protected void fillData() {
            super.fillData();
            tvTitle.setText(title);
            // TextUtils.isEmpty also treats a null title as empty, so an adapter whose title was
            // never set hides the view.
            tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);

            tvStockName.setText(mBean.name);
            tvStockCode.setText(mBean.code);
            vBottomLine.setVisibility(!isLastPosition() ? View.VISIBLE : View.GONE);
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
