/*
 * A recycler adapter that shows a list of items implementing CommonTabInterface as text tabs. The
 * base adapter supplies the inflater and passes each item to onBindViewHolder, which hands it to
 * the holder. The holder's fillData then writes the item's text and selected state into the bound
 * TextView.
 */
package com.dalberix.dxw.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.base.holder.ButterCommonHolder;
import com.dalberix.dxw.base.listener.CommonTabInterface;

import java.util.List;

public class TabAdapter<T extends CommonTabInterface> extends BaseRVAdapter<TabAdapter.TabHolder, T> {

    public TabAdapter(Context context, List<T> list) {
        super(context, list);
    }

    @Override
    public void onBindViewHolder(TabHolder holder, final int position, T data) {
        holder.setData(data);
    }

    @NonNull
    @Override
    public TabHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated against the parent without being attached. viewType is ignored, so
        // every row uses the same layout.
        return TabHolder.getHolder(mInflater, parent);
    }

    public static class TabHolder extends ButterCommonHolder<CommonTabInterface> {
        @BindView(R.id.tv_tab)
        public TextView tvTab;

        public static TabHolder getHolder(LayoutInflater inflater, ViewGroup parent) {
            View view = inflater.inflate(getLayoutId(), parent, false);
            return new TabHolder(view);
        }

        public TabHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        protected void fillData() {
            super.fillData();
            tvTab.setText(mBean.getText());
            // Selection is shown only through the view's selected state; no text style or
            // background is changed here.
            tvTab.setSelected(mBean.isSelected());
        }

        public static int getLayoutId() {
            return R.layout.adapter_common_tab_item;
        }
    }
}
