/*
 * Shows TabItem entries as a list of sort options. Each item, its position and the count go to a
 * Holder. The Holder writes mBean.t into tvText, mirrors the item's selected flag on that view,
 * and shows the divider vLine on every row except the last. Selection is read from each TabItem,
 * so changing the chosen option means updating the items and having the rows filled again.
 */
package com.dalberix.dxw.cangwei.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.bean.TabItem;
import com.dalberix.dxw.base.holder.ButterCommonHolder;

import java.util.List;

public class SearchSortAdapter extends BaseHolderAdapter<TabItem, SearchSortAdapter.Holder> {

    public SearchSortAdapter(Context context, List<TabItem> listData) {
        super(context, listData);
    }

    @Override
    protected int setViewResource() {
        return SearchSortAdapter.Holder.getLayoutId();
    }

    @Override
    public View bindConvertView(int position, View convertView, TabItem itemData, SearchSortAdapter.Holder holder) {
        holder.setData(itemData,position,getCount());
        // 设置界面数据
        return convertView;
    }

    @Override
    public SearchSortAdapter.Holder createHolder(View v) {
        return new SearchSortAdapter.Holder(v);
    }

    public static class Holder extends ButterCommonHolder<TabItem> {

        @BindView(R.id.tv_text)
        TextView tvText;
        @BindView(R.id.v_line)
        View vLine;

        public Holder(View view) {
            super(view);
        }

        public static SearchSortAdapter.Holder getHolder(LayoutInflater inflater, ViewGroup parent) {
            View view = inflater.inflate(getLayoutId(), parent, false);
            return new SearchSortAdapter.Holder(view);
        }

        public static int getLayoutId(){
            return R.layout.adapter_cangwei_sort_item;
        }

        @Override
        protected void fillData() {
            super.fillData();

            tvText.setText(mBean.t);
            // setSelected lets the row's state-based drawables and text colours mark the chosen
            // sort.
            tvText.setSelected(mBean.isSelected());
            // GONE rather than INVISIBLE, so the last row reserves no space for a divider while
            // the others keep theirs.
            vLine.setVisibility(isLastPosition() ? View.GONE : View.VISIBLE);
        }
    }
}
