/*
 * Shows a list of stock operate records as rows, each with a left key/value pair, an optional
 * tappable extra label, and a right key/value pair. The adapter inflates one Holder per row and
 * hands it the record at that position. The Holder writes the record's fields into its bound
 * views. Tapping the extra label passes the record's param to ActivitySwitchCenter.switchByParam.
 */
package com.dalberix.dxw.bigv.author.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseNewHolderAdapter;
import com.dalberix.dxw.base.holder.ButterCommonHolder;
import com.dalberix.dxw.bigv.author.bean.ArticleHistoryData;

import java.util.List;

class ArticleStockOperateRecordAdapter extends BaseNewHolderAdapter<List<ArticleHistoryData.ArticleStockOperateRecord>, ArticleStockOperateRecordAdapter.Holder> {

    public ArticleStockOperateRecordAdapter(Context context, List<ArticleHistoryData.ArticleStockOperateRecord> listData) {
        super(context, listData);
    }

    @Override
    protected void onBindHolderData(Holder holder, int i) {
        // The index is assumed to be below getItemCount, so mData must not change size without the
        // adapter being refreshed.
        holder.setData(mData.get(i));
    }

    @Override
    protected Holder onCreateHolder(ViewGroup viewGroup, int i) {
        return new Holder(viewGroup, mInflater);
    }

    @Override
    protected int getItemCount(List<ArticleHistoryData.ArticleStockOperateRecord> listData) {
        // A null list counts as zero rows, so no bind is attempted.
        return listData == null ? 0 : listData.size();
    }

    public static class Holder extends ButterCommonHolder<ArticleHistoryData.ArticleStockOperateRecord> {

        @BindView(R.id.tv_left_key)
        TextView tvLeftKey;
        @BindView(R.id.tv_left_value)
        TextView tvLeftValue;
        @BindView(R.id.tv_left_extra)
        TextView tvLeftExtra;
        @BindView(R.id.tv_right_key)
        TextView tvRightKey;
        @BindView(R.id.tv_right_value)
        TextView tvRightValue;

        public Holder(ViewGroup viewGroup, LayoutInflater inflater) {
            // Passing the parent with attachToRoot false gives the row the parent's layout params
            // while leaving the attach step to the list.
            super(inflater.inflate(R.layout.adapter_author_article_stock_operate_record_item, viewGroup, false));
        }

        @Override
        protected void fillData() {
            super.fillData();

            tvLeftKey.setText(mBean.left.t);
            tvLeftValue.setText(mBean.left.v);

            // INVISIBLE keeps the label's space in the layout. An invisible view receives no taps,
            // so a listener left over from an earlier bind is not triggered.
            if (mBean.left.right_param == null) {
                tvLeftExtra.setVisibility(View.INVISIBLE);
            }else{
                tvLeftExtra.setVisibility(View.VISIBLE);
                tvLeftExtra.setText(mBean.left.right_param.text);
                tvLeftExtra.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // mBean is read at tap time, so the tap follows whichever record the
                        // holder shows at that moment.
                        ActivitySwitchCenter.switchByParam(mBean.left.right_param.param);
                    }
                });
            }

            // right is not null-checked, so a record without a right part throws here.
            tvRightKey.setText(mBean.right.t);
            tvRightValue.setText(mBean.right.v);
        }
    }
}
