/*
 * Renders each past draw result as a ListView row with a title, two description lines and a nested
 * four-column grid of stocks. bindConvertView turns the HTML texts into display text through
 * SpanUtils. It sets up the grid once per holder and builds a new LotteryResultRVAdapter over the
 * result's stock_list on every bind. Tapping a real stock opens stock detail with a list built
 * from the same stock_list minus the no-data entry, so the tapped position is shifted to match.
 */
package com.dalberix.dxw.homepage.wontreasure.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.dxw.base.view.recycleview.DividerGridItemDecoration;
import com.dalberix.dxw.homepage.wontreasure.bean.LotteryDesc;
import com.dalberix.dxw.homepage.wontreasure.bean.LotteryResult;
import com.dalberix.dxw.homepage.wontreasure.bean.LotteryStock;
import com.dalberix.dxw.stock.bean.StockBase;
import com.dalberix.library.utils.SpanUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 开奖结果 适配器
 */
public class LotteryHistoryAdapter extends BaseHolderAdapter<LotteryResult, LotteryHistoryAdapter.Holder> {

    public LotteryHistoryAdapter(Context context, List<LotteryResult> data) {
        super(context, data);
    }


    @Override
    protected int setViewResource() {
        return R.layout.adapter_won_treasure_history_item;
    }


    @Override
    public View bindConvertView(int i, View view, LotteryResult data, LotteryHistoryAdapter.Holder holder) {
        holder.tvWonTitle.setText(SpanUtils.htmlToText(data.title));
        // data.info is read without a check, so every result needs info; only desc may be null.
        LotteryDesc lotteryDesc = data.info.desc;
        // When desc is null, both text views are cleared.
        if (lotteryDesc != null) {
            holder.tvWonResult.setText(SpanUtils.htmlToText(lotteryDesc.text1));
            holder.tvAcountDesc.setText(SpanUtils.htmlToText(data.info.desc.text2));
        } else {
            holder.tvWonResult.setText("");
            holder.tvAcountDesc.setText("");
        }

        holder.tvViewReason.setVisibility(View.GONE);
        // A recycled holder already has its layout manager and divider. Checking for null stops
        // the decoration from being added again on every bind, which would stack the spacing.
        if (holder.gvWonStock.getLayoutManager() == null) {
            GridLayoutManager manager = new GridLayoutManager(context, 4);
            holder.gvWonStock.setLayoutManager(manager);
            int space15 = context.getResources().getDimensionPixelSize(R.dimen.activity_space_15);
            holder.gvWonStock.addItemDecoration(new DividerGridItemDecoration(0, space15, 0));

        }
        // A new adapter per bind replaces the previous one on the recycled grid. The constructor
        // gets null, and the click listener is set right after.
        BaseRVAdapter<LotteryResultRVAdapter.Holder, LotteryStock> lotteryAdapter = new LotteryResultRVAdapter(context, data.info.stock_list, null);
        lotteryAdapter.setOnItemClickListener(new BaseRVAdapter.BaseOnItemClickListener<LotteryStock>() {
            @Override
            public void onItemClick(View view, int position, LotteryStock clickedStock) {
                // Taps on placeholder cells do nothing.
                if (!TextUtils.isEmpty(clickedStock.no_data)) {
                    return;
                }

                // The no-data entry is left out of the list, so positions after it shift back by one
                ArrayList<StockBase> lstData = new ArrayList<>();
                int noDataPos = -1;
                for (int i = 0, size = data.info.stock_list.size(); i < size; i++) {
                    LotteryStock stock = data.info.stock_list.get(i);
                    if (!TextUtils.isEmpty(stock.no_data)) {
                        noDataPos = i;
                    } else {
                        StockBase stockBase = new StockBase();
                        stockBase.code = stock.code;
                        stockBase.name = stock.name;

                        lstData.add(stockBase);
                    }
                }
                // Example: stock_list [A, no-data, B, C] gives lstData [A, B, C] with noDataPos 1.
                // Tapping C at position 3 opens index 2, while A at position 0 stays 0.
                if (noDataPos != -1 && position >= noDataPos) {
                    ActivitySwitchCenter.switchToStockDetail(context, lstData, position - 1);
                } else {
                    ActivitySwitchCenter.switchToStockDetail(context, lstData, position);
                }
            }
        });
        holder.gvWonStock.setAdapter(lotteryAdapter);


        return view;
    }

    @Override
    public Holder createHolder(View view) {
        return new Holder(view);
    }

    public static class Holder extends BaseHolder {
        @BindView(R.id.tv_won_title)
        TextView tvWonTitle;

        @BindView(R.id.tv_won_result)
        TextView tvWonResult;

        @BindView(R.id.tv_acount_desc)
        TextView tvAcountDesc;

        @BindView(R.id.tv_view_reason)
        TextView tvViewReason;

        @BindView(R.id.gv_won_stock)
        RecyclerView gvWonStock;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
