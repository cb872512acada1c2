/*
 * Shows a list of stocks mentioned in an article. Each row has the stock's name, code, holding
 * status and profit figure, followed by a nested list of its operate records. The adapter creates
 * a Holder per row and hands it the item at that position. The Holder fills its bound views from
 * the item and routes taps on the info area through ActivitySwitchCenter.switchByParam. The nested
 * records are shown by an ArticleStockOperateRecordAdapter that each holder creates once and then
 * refreshes on every later bind.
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
import com.dalberix.dxw.base.view.ListLinearLayout;
import com.dalberix.dxw.bigv.author.bean.ArticleHistoryData;
import com.dalberix.dxw.utils.ColorUtils;
import com.dalberix.dxw.utils.ResUtils;

import java.util.List;

public class AuthorArticleStockAdapter extends BaseNewHolderAdapter<List<ArticleHistoryData.ArticleStockHistoryItem>, AuthorArticleStockAdapter.Holder> {

    public AuthorArticleStockAdapter(Context context, List<ArticleHistoryData.ArticleStockHistoryItem> listData) {
        super(context, listData);
    }

    @Override
    protected int getItemCount(List<ArticleHistoryData.ArticleStockHistoryItem> listData) {
        // A null list counts as zero rows.
        return listData == null ? 0 : listData.size();
    }

    @Override
    protected void onBindHolderData(Holder holder, int i) {
        // Relies on i being below getItemCount for the current mData.
        holder.setData(mData.get(i));
    }

    @Override
    protected Holder onCreateHolder(ViewGroup viewGroup, int i) {
        return new Holder(viewGroup, mInflater);
    }

    public static class Holder extends ButterCommonHolder<ArticleHistoryData.ArticleStockHistoryItem> {

        @BindView(R.id.vg_info)
        ViewGroup vgInfo;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_code)
        TextView tvCode;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_profit_key)
        TextView tvProfitKey;
        @BindView(R.id.tv_profit_value)
        TextView tvProfitValue;
        @BindView(R.id.ll_list)
        ListLinearLayout llList;

        /**
         * Created on the holder's first bind and kept for later binds, so a recycled holder reuses
         * it instead of building a new one.
         */
        private ArticleStockOperateRecordAdapter operateRecordAdapter;

        public Holder(ViewGroup viewGroup, LayoutInflater inflater) {
            super(inflater.inflate(R.layout.adapter_author_article_stock_item, viewGroup, false));
        }

        @Override
        protected void fillData() {
            super.fillData();
            // A new listener is attached on each bind. It reads mBean when tapped, so it always
            // follows the record currently shown.
            vgInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivitySwitchCenter.switchByParam(mBean.param);
                }
            });
            tvName.setText(mBean.title);
            tvCode.setText(mBean.text);

            //持仓中：0  已调出：其他
            if (mBean.status == 0) {
                tvStatus.setBackgroundResource(R.drawable.rectangle_transparent_stroke_2_f23031_corner_20px);
                tvStatus.setTextColor(ResUtils.getColorResource(R.color.color_main_red));
                tvStatus.setText("持仓中");
            } else {
                tvStatus.setBackgroundResource(R.drawable.rectangle_transparent_stroke_2_fb8c00_corner_20px);
                tvStatus.setTextColor(ColorUtils.parseColor("#fb8c00"));
                tvStatus.setText("已调出");
            }

            tvProfitKey.setText(mBean.right_text.t);
            tvProfitValue.setText(mBean.right_text.v);
            // The profit value's colour comes from the item's colour string, so each row can
            // colour its figure differently.
            tvProfitValue.setTextColor(ColorUtils.parseColor(mBean.right_text.color));

            if (operateRecordAdapter == null) {
                // On the first bind the nested adapter takes this item's list and is attached to
                // llList.
                operateRecordAdapter = new ArticleStockOperateRecordAdapter(mContext, mBean.list);
                llList.setAdapter(operateRecordAdapter);
            } else {
                // On later binds the same nested adapter is given the new item's list instead of a
                // new adapter being set on llList.
                operateRecordAdapter.refreshListData(mBean.list, true);
            }
        }
    }
}
