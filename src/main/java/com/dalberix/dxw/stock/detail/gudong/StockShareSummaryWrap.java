/*
 * Renders the share-structure summary into a view that the caller attaches. fillData rebuilds the
 * tag row from scratch, feeds the item list to a horizontal ListLinearLayout through
 * SummaryAdapter, and sets the bottom text. The tag row and the bottom text are each hidden when
 * they have nothing to show. The adapter is made on the first call and refreshed on later ones,
 * and Holder2 fills each cell from one SummaryItem.
 */
package com.dalberix.dxw.stock.detail.gudong;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.ButterCommonHolder;
import com.dalberix.dxw.base.view.ListLinearLayout;
import com.dalberix.dxw.stock.detail.gudong.bean.StockSummaryData;
import com.dalberix.dxw.stock.detail.gudong.bean.SummaryItem;
import com.dalberix.library.utils.SpanUtils;

import java.util.List;

/**
 * 股本结构：标签一行、摘要格子一行（标题、数值、说明）、底部说明
 */
public class StockShareSummaryWrap {
    @BindView(R.id.ll_gudong_summary_tags)
    LinearLayout llTags;
    @BindView(R.id.ll_gudong_summary_list)
    ListLinearLayout llList;
    @BindView(R.id.tv_gudong_summary_bottom)
    TextView tvBottom;

    private Context context;
    private View rootView;
    private SummaryAdapter adapter;

    /**
     * Inflated against container for its layout params, not attached: the caller adds getView().
     */
    public StockShareSummaryWrap(Context context, LinearLayout container) {
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_stock_gudong_summary, container, false);
        ButterKnife.bind(this, rootView);
        // The list lays its cells side by side, and the orientation is set in code right after
        // binding.
        llList.setOrientation(ListLinearLayout.HORIZONTAL);
    }

    /**
     * Null data keeps the previous content.
     */
    public void fillData(StockSummaryData data) {
        if (data == null) {
            return;
        }
        // Old tags are removed first so that repeated calls do not pile them up. A null tag list
        // leaves the row empty.
        llTags.removeAllViews();
        if (data.tag != null) {
            for (String tag : data.tag) {
                // Each tag is inflated with llTags as the parent only for layout params, then
                // added by hand. The inflated root is therefore the TextView itself.
                TextView tvTag = (TextView) LayoutInflater.from(context).inflate(R.layout.item_stock_gudong_summary_tag, llTags, false);
                tvTag.setText(SpanUtils.htmlToText(tag));
                llTags.addView(tvTag);
            }
        }
        // Visibility follows the child count, so an empty or null tag list hides the row.
        llTags.setVisibility(llTags.getChildCount() == 0 ? View.GONE : View.VISIBLE);

        if (adapter == null) {
            adapter = new SummaryAdapter(context, data.list);
            llList.setAdapter(adapter);
        } else {
            adapter.refreshListData(data.list);
        }

        tvBottom.setText(SpanUtils.htmlToText(data.bottom_text));
        // bottom_text is converted even when empty, and the view is then hidden when the raw
        // string is null or empty.
        tvBottom.setVisibility(TextUtils.isEmpty(data.bottom_text) ? View.GONE : View.VISIBLE);
    }

    public View getView() {
        return rootView;
    }

    /**
     * Maps each SummaryItem to one cell: createHolder makes a Holder2 for a new view, and
     * bindConvertView hands that holder the item.
     */
    class SummaryAdapter extends BaseHolderAdapter<SummaryItem, Holder2> {

        SummaryAdapter(Context context, List<SummaryItem> list) {
            super(context, list);
        }

        @Override
        protected int setViewResource() {
            return R.layout.adapter_stock_gudong_summary_2;
        }

        @Override
        public View bindConvertView(int position, View convertView, SummaryItem item, Holder2 holder) {
            holder.setData(item);
            return convertView;
        }

        @Override
        public Holder2 createHolder(View convertView) {
            return new Holder2(convertView);
        }
    }

    /**
     * 摘要格子：title 为标题，text 为数值，sub_text（可含 HTML）为说明
     */
    public static class Holder2 extends ButterCommonHolder<SummaryItem> {
        @BindView(R.id.tv_key)
        TextView tvKey;
        @BindView(R.id.tv_value)
        TextView tvValue;
        @BindView(R.id.tv_desc)
        TextView tvDesc;

        public Holder2(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        protected void fillData() {
            // Only sub_text goes through HTML conversion; title and text are set as plain strings.
            super.fillData();
            tvKey.setText(mBean.title);
            tvValue.setText(mBean.text);
            tvDesc.setText(SpanUtils.htmlToText(mBean.sub_text));
        }
    }
}
