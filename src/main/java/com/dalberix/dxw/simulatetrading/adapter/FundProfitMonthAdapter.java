/*
 * Shows monthly profit as collapsible groups. Each MonthProfitListGroupData becomes a header with
 * date, profit and index text and an arrow; while the group is open, the header also shows a
 * column-title strip and the group's rows appear below it. Tapping the arrow flips the group's
 * open flag and refreshes the whole list, so the item count and the header's look change together.
 * Item rows reuse ListContentAdapter.Holder and forward buy, sell, quote, detail and row taps to
 * the one InnerEvent set through setmEventListener. That same listener also serves the header's
 * column strip.
 */
package com.dalberix.dxw.simulatetrading.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseGroupAdapter;
import com.dalberix.dxw.base.BaseNewHolderAdapter;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.dxw.base.holder.ButterCommonHolder;
import com.dalberix.dxw.base.view.ListLinearLayout;
import com.dalberix.dxw.simulatetrading.bean.ListContentItem;
import com.dalberix.dxw.simulatetrading.bean.MonthProfitListGroupData;
import com.dalberix.library.bean.Param;
import com.dalberix.library.utils.SpanUtils;

import java.util.List;

public class FundProfitMonthAdapter extends BaseGroupAdapter<List<MonthProfitListGroupData>> {
    /**
     * Stays null until setmEventListener is called; every click handler checks for null, so taps
     * before then are ignored.
     */
    private InnerEvent innerEvent;

    public FundProfitMonthAdapter(Context context, List<MonthProfitListGroupData> data) {
        super(context, data);
    }

    @Override
    public int getGroupCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getCountForGroup(int groupPosition) {
        MonthProfitListGroupData data = mData.get(groupPosition);
        // A closed group reports zero items, so only its header is laid out. Opening a group with
        // 5 rows makes this return 5 on the next refresh.
        return data.isOpen() ? data.list.getSize() : 0;
    }

    @Override
    public int getGroupHeaderViewType(int groupPosition) {
        return 0;
    }

    @Override
    public int getGroupFooterViewType(int groupPosition) {
        return 0;
    }

    @Override
    public int getGroupItemViewType(int groupPosition, int childPosition) {
        return 1;
    }

    @Override
    public boolean isShowGroupHeaderView(int groupPosition) {
        return true;
    }

    @Override
    public boolean isShowGroupFooterView(int groupPosition) {
        return false;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new HeaderHolder(parent, mInflater);
        }
        return new ListContentAdapter.Holder(parent, mInflater);
    }

    @Override
    public void onBindGroupHeaderViewData(BaseHolder holder, int position, int groupPosition, int childPosition) {
        HeaderHolder realHolder = (HeaderHolder) holder;
        final MonthProfitListGroupData groupData = mData.get(groupPosition);
        realHolder.setData(groupData);
        // The column-strip listener is only forwarded once fillData has created listHeaderAdapter.
        // For that reason it comes after setData here.
        realHolder.setListener(innerEvent);
        realHolder.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The open flag lives on the data object, so it survives holder recycling.
                // refreshData then recomputes the item counts from it.
                groupData.setOpen(!groupData.isOpen());
                refreshData(mData, true);
            }
        });
    }

    @Override
    public void onBindGroupFooterViewData(BaseHolder holder, int position, int groupPosition, int childPosition) {

    }

    @Override
    public void onBindGroupItemViewData(BaseHolder holder, int position, final int groupPosition, final int childPosition, final int itemPosition) {
        ListContentAdapter.Holder realHolder = (ListContentAdapter.Holder) holder;
        // Each item row is given a white background here, whatever background the shared holder
        // layout has.
        realHolder.itemView.setBackgroundResource(R.color.white_bg);
        final MonthProfitListGroupData groupData = mData.get(groupPosition);
        // The rows shown are groupData.list.list, the same list whose size getCountForGroup
        // reports through getSize when the group is open.
        final List<ListContentItem> list = groupData.list.list;
        final ListContentItem contentItem = list.get(childPosition);
        // The index and list size are passed with the item. The second of 4 rows receives (item,
        // 1, 4).
        realHolder.setData(list.get(childPosition), childPosition, list.size());
        // The trade popup listeners only take effect if the holder already has a popup, which it
        // creates in fillData when the item's trade menu is showing.
        realHolder.setTradePopListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 买入
                if (innerEvent != null) {
                    // Buy and sell both call onTrade with the item's code, name and group_id; only
                    // the boolean differs.
                    innerEvent.onTrade(contentItem.code, contentItem.name, contentItem.group_id, true);
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 卖出
                if (innerEvent != null) {
                    innerEvent.onTrade(contentItem.code, contentItem.name, contentItem.group_id, false);
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 行情
                if (innerEvent != null) {
                    innerEvent.onSwitch(contentItem.hangqing_param);
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 详情
                if (innerEvent != null) {
                    innerEvent.onSwitch(contentItem.detail_param);
                }
            }
        });
        realHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (innerEvent != null) {
                    // Row taps pass the whole group together with childPosition and itemPosition,
                    // so the receiver can find the tapped row.
                    innerEvent.onContentItemClick(groupData, childPosition, itemPosition);
                }
            }
        });
    }

    public void setmEventListener(InnerEvent listener) {
        this.innerEvent = listener;
    }

    /**
     * By extending ListHeaderAdapter.Event, one listener can handle both the header's column strip
     * and the item rows.
     */
    public interface InnerEvent extends ListHeaderAdapter.Event {
        void onTrade(String code, String name, String groupId, boolean isBuy);
        void onSwitch(Param param);
        void onContentItemClick(MonthProfitListGroupData groupData, int curGroupIndex, int itemPosition);
    }

    public static class HeaderHolder extends ButterCommonHolder<MonthProfitListGroupData> {

        @BindView(R.id.tv_date)
        TextView tvDate;

        @BindView(R.id.tv_profit)
        TextView tvProfit;

        @BindView(R.id.tv_zhishu)
        TextView tvZhishu;

        @BindView(R.id.iv_arrow)
        ImageView ivArrow;

        @BindView(R.id.ll_head)
        ListLinearLayout llHead;

        /**
         * Created on the first fillData and reused on later binds of the same holder.
         */
        private ListHeaderAdapter listHeaderAdapter;

        public HeaderHolder(ViewGroup parent, LayoutInflater inflater) {
            super(inflater.inflate(R.layout.adapter_simulate_fund_profit_header, parent, false));
        }

        @Override
        protected void fillData() {
            super.fillData();
            // All three header texts are HTML converted to styled text by SpanUtils.htmlToText.
            tvDate.setText(SpanUtils.htmlToText(mBean.date));
            tvProfit.setText(SpanUtils.htmlToText(mBean.profit));
            tvZhishu.setText(SpanUtils.htmlToText(mBean.zhishu));

            if (listHeaderAdapter == null) {
                listHeaderAdapter = new ListHeaderAdapter(mContext, mBean.list.head);
                // Each added column gets width 0 and weight 1, so the columns share the strip's
                // width equally. Three titles each take a third.
                llHead.setmEventListener(new ListLinearLayout.Event() {
                    @Override
                    public void onAddView(View view, LinearLayout.LayoutParams params,int position) {
                        params.weight = 1;
                        params.width = 0;
                    }
                });
                llHead.setOrientation(LinearLayout.HORIZONTAL);
                llHead.setAdapter(listHeaderAdapter);
            } else {
                // A recycled header keeps its adapter and only swaps in the new group's column
                // titles.
                listHeaderAdapter.refreshListData(mBean.list.head, true);
            }
            // The strip is shown and the arrow points up only while the group is open; otherwise
            // the strip is gone and the arrow points down.
            llHead.setVisibility(mBean.isOpen() ? View.VISIBLE : View.GONE);
            ivArrow.setImageResource(mBean.isOpen() ? R.drawable.ic_arrow_up_16 : R.drawable.ic_arrow_down_16);
        }

        public void setListener(View.OnClickListener listener) {
            // Only the arrow is clickable for expanding or collapsing; taps elsewhere in the
            // header are not handled here.
            ivArrow.setOnClickListener(listener);
        }

        public void setListener(ListHeaderAdapter.Event listener) {
            // Before the first fillData there is no adapter yet, and the listener is dropped.
            if (listHeaderAdapter != null) {
                listHeaderAdapter.setmInnerListener(listener);
            }
        }
    }
}
