/*
 * Recycler adapter that shows a row of tab items as text chips. The base adapter supplies the
 * inflater and passes each bound item to the holder through setData, and fillData reads it back as
 * mBean. Each holder shows the item's text and picks its color and background from the item's
 * selected flag.
 */
package com.dalberix.dxw.main.fragment4.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.base.bean.TabItem;
import com.dalberix.dxw.base.holder.ButterCommonHolder;
import com.dalberix.dxw.utils.ResUtils;

import java.util.List;

class FilterAdapter extends BaseRVAdapter<FilterAdapter.Holder, TabItem> {

    public FilterAdapter(Context context, List<TabItem> items) {
        super(context, items);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position, TabItem bean) {
        holder.setData(bean);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(mInflater, parent);
    }

    static class Holder extends ButterCommonHolder<TabItem> {
        @BindView(R.id.tv_text)
        TextView tvText;

        public Holder(LayoutInflater inflater, ViewGroup parent) {
            // attachToRoot is false because the RecyclerView attaches holder views itself.
            super(inflater.inflate(R.layout.adapter_common_tab_item_2, parent, false));
        }

        @Override
        protected void fillData() {
            super.fillData();
            tvText.setText(mBean.t);
            // The size is set on every bind, so it overrides whatever size the shared item layout
            // declares.
            tvText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            tvText.setTextColor(ResUtils.getColorResource(mBean.isSelected() ? R.color.color_main_red : R.color.font_main_1));
            // A background of 0 clears the drawable, so a recycled holder that last showed a
            // selected item loses its outline.
            tvText.setBackgroundResource(mBean.isSelected() ? R.drawable.rectangle_ffefef_stroke_2_f23031_corner_26px : 0);
        }
    }
}
