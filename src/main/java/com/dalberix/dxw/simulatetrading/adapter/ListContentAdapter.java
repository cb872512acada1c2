/*
 * Shows ListContentItem rows, each laid out as equal-width columns fed by a ListItemAdapter. A row
 * can also show a trade popup with buy, sell, quote and detail buttons. The popup appears when the
 * item reports its trade menu as showing, and its buttons are wired to the InnerEvent set through
 * setmInnerEventListener. An optional background resource overrides each row's background. The
 * holder is also reused by the grouped adapters for their item rows.
 */
package com.dalberix.dxw.simulatetrading.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseNewHolderAdapter;
import com.dalberix.dxw.base.holder.ButterCommonHolder;
import com.dalberix.dxw.base.view.ListLinearLayout;
import com.dalberix.dxw.simulatetrading.bean.ListContentItem;
import com.dalberix.dxw.simulatetrading.wrap.TradePopWrap;
import com.dalberix.library.bean.Param;

import java.util.List;

public class ListContentAdapter<T extends ListContentItem> extends BaseNewHolderAdapter<List<T>, ListContentAdapter.Holder<T>> {

    /**
     * Stays null until setmInnerEventListener is called; each button handler checks for null
     * before calling it.
     */
    private  InnerEvent<T> innerEvent;
    /**
     * 0 means no override, and rows keep the background from their layout.
     */
    private int bgColorResource = 0;

    public void setmBgColorResource(int bgColorResource) {
        this.bgColorResource = bgColorResource;
    }

    public ListContentAdapter(Context context, List<T> data) {
        super(context, data);
    }

    public void setmInnerEventListener(InnerEvent<T> listener) {
        this.innerEvent = listener;
    }

    @Override
    protected int getItemCount(List<T> data) {
        return data == null ? 0 : data.size();
    }

    @Override
    protected void onBindHolderData(Holder<T> holder, int position) {
        final T item = mData.get(position);
        // setData comes before setTradePopListener, because the listeners reach the popup only if
        // the holder's popup object already exists.
        holder.setData(item, position, getCount());
        if (bgColorResource != 0) {
            holder.itemView.setBackgroundResource(bgColorResource);
        }
        holder.setTradePopListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (innerEvent != null) {
                    innerEvent.onTrade(item, true);
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (innerEvent != null) {
                    innerEvent.onTrade(item, false);
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (innerEvent != null) {
                    // Quote and detail both call onSwitchParam, one with hangqing_param and one
                    // with detail_param.
                    innerEvent.onSwitchParam(item.hangqing_param);
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (innerEvent != null) {
                    innerEvent.onSwitchParam(item.detail_param);
                }
            }
        });
    }

    @Override
    protected Holder<T> onCreateHolder(ViewGroup parent, int viewType) {
        return new Holder<>(parent, mInflater);
    }

    public interface InnerEvent<T extends ListContentItem> {
        void onTrade(T item, boolean isBuy);
        void onSwitchParam(Param param);
    }

    public static class Holder<T extends ListContentItem> extends ButterCommonHolder<T> {

        @BindView(R.id.ll_horizon_list)
        ListLinearLayout llHorizonList;

        @BindView(R.id.v_bottom_line)
        View vBottomLine;

        @BindView(R.id.vg_pop_trade)
        ViewGroup vgPopTrade;

        /**
         * Created the first time the item's trade menu shows, then kept for the life of the
         * holder.
         */
        TradePopWrap tradePopWrap;


        /**
         * Built on the first fillData. Later binds only refresh its data.
         */
        private ListItemAdapter listItemAdapter;

        public Holder(ViewGroup parent, LayoutInflater inflater) {
            super(inflater.inflate(R.layout.adapter_simulate_content_item, parent, false));
            // The column list is set to horizontal in the constructor, so it already lays out in a
            // row when fillData adds columns.
            llHorizonList.setOrientation(LinearLayout.HORIZONTAL);
        }

        @Override
        protected void fillData() {
            super.fillData();
            if (listItemAdapter == null) {
                listItemAdapter = new ListItemAdapter(mContext, mBean.list);
                llHorizonList.setmEventListener(new ListLinearLayout.Event() {
                    @Override
                    public void onAddView(View view, LinearLayout.LayoutParams params,int position) {
                        params.width = 0;
                        params.weight = 1;
                        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    }
                });
                llHorizonList.setAdapter(listItemAdapter);
            } else {
                listItemAdapter.refreshListData(mBean.list, true);
            }
            // The divider is shown on every bind.
            vBottomLine.setVisibility(View.VISIBLE);

            if (mBean.isTradeMenuShowing()) {
                if (tradePopWrap == null) {
                    tradePopWrap = new TradePopWrap(mContext);
                }
                // The child-count check stops the popup view from being added twice when a row
                // stays open across rebinds.
                if (vgPopTrade.getChildCount() == 0) {
                    vgPopTrade.addView(tradePopWrap.getView());
                }
            } else {
                // Hiding only removes the popup view; tradePopWrap is kept, so showing it again
                // re-adds the same view.
                vgPopTrade.removeAllViews();
            }
        }

        public void setTradePopListener(View.OnClickListener buyListener, View.OnClickListener sellListener, View.OnClickListener hangqingListener, View.OnClickListener detailListener) {
            // Called before a popup has ever been created, this does nothing, and the listeners
            // are not stored.
            if (tradePopWrap != null) {
                tradePopWrap.setListener(buyListener, sellListener, hangqingListener, detailListener);
            }
        }
    }


}
