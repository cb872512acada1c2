/*
 * Renders combined search results as one card for each StockSearchResListItem group: a title, the
 * group's rows and an optional "more" link. onBindViewHolder picks a child adapter from the
 * group's type (bk, stock, topic or event). fillContainer then creates and binds every child row
 * straight into the card's LinearLayout. Clicks, zixuan, follow and like events from the child
 * adapters are all forwarded to the one Event listener set through setmEventListener. Each forward
 * checks that listener for null, so setting no listener just drops the events. A type matching
 * none of the four cases gets a title but no rows.
 */
package com.dalberix.dxw.search.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.community.common.bean.TopicItemCompactData;
import com.dalberix.dxw.community.common.listener.SimpleTopicEventListener;
import com.dalberix.dxw.stock.adapter.BkSearchListAdapter;
import com.dalberix.dxw.stock.adapter.StockSearchListAdapter;
import com.dalberix.dxw.stock.bean.SearchCommonItem;
import com.dalberix.dxw.stock.bean.StockSearchResListItem;
import com.dalberix.library.listener.OperateListener;

import java.util.List;
import java.util.Map;

public class SearchAllAdapter extends BaseRVAdapter<SearchAllAdapter.Holder, StockSearchResListItem> {

    /**
     * Callbacks read this field when they fire, not when rows are bound, so a listener set after
     * binding still receives events.
     */
    private Event listener;

    public void setmEventListener(Event eventListener) {
        this.listener = eventListener;
    }

    public SearchAllAdapter(Context context, List<StockSearchResListItem> mData) {
        super(context, mData);
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_group_title)
        TextView tvGroupTitle;
        @BindView(R.id.ll_group_content)
        LinearLayout llGroupContent;
        @BindView(R.id.tv_group_more)
        TextView tvGroupMore;

        public Holder(View view) {
            super(view);
            // The three fields are bound by ButterKnife here, once per holder.
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onBindViewHolder(Holder holder, int position, StockSearchResListItem item) {
        holder.tvGroupTitle.setText(item.title);

        RecyclerView.Adapter adapter = null;
        // A switch on a String throws NullPointerException if item.type is null. An unknown type
        // leaves adapter null.
        switch (item.type) {
            case "bk":
                adapter = createBkAdapter(item);
                break;
            case "stock":
                adapter = createStockAdapter(item);
                break;
            case "topic":
            case "event":
                adapter = createTopicAdapter(item);
                break;
        }

        // Holders are recycled, so the old group's rows are cleared before filling. Without this,
        // rows from earlier groups would pile up in the container.
        holder.llGroupContent.removeAllViews();
        if (adapter != null) {
            fillContainer(holder.llGroupContent, adapter);
        }
        holder.tvGroupMore.setVisibility(item.isShowMore() ? View.VISIBLE : View.GONE);
        // The listener is replaced on every bind and captures this group's type. Tapping "more" on
        // a stock group therefore reports "stock".
        holder.tvGroupMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onViewMore(item.type);
                }
            }
        });
    }

    // Inflates every item of the adapter directly into the container instead of using a nested list
    private void fillContainer(LinearLayout container, RecyclerView.Adapter adapter) {
        // No recycling happens here. A group with 3 items creates and binds 3 holders on every
        // bind of the card, each using the view type at its index.
        for (int j = 0; j < adapter.getItemCount(); j++) {
            RecyclerView.ViewHolder viewHolder = adapter.createViewHolder(null, adapter.getItemViewType(j));
            adapter.bindViewHolder(viewHolder, j);
            container.addView(viewHolder.itemView);
        }
    }

    private RecyclerView.Adapter createBkAdapter(final StockSearchResListItem item) {
        BkSearchListAdapter adapter = new BkSearchListAdapter(mContext, item.list);
        // The callback's item parameter shadows the group item and is the clicked row's
        // SearchCommonItem.
        adapter.setOnItemClickListener(new BaseOnItemClickListener<SearchCommonItem>() {
            @Override
            public void onItemClick(View view, int position, SearchCommonItem item) {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });
        adapter.setZixuanClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The child adapter must tag the zixuan view with its SearchCommonItem.
                    // Otherwise this cast fails.
                    listener.onZixuan((SearchCommonItem) v.getTag());
                }
            }
        });
        // The group's keyword is handed to the child adapter as its search key.
        adapter.setSearchKey(item.keyword);
        return adapter;
    }

    private RecyclerView.Adapter createStockAdapter(final StockSearchResListItem item) {
        StockSearchListAdapter adapter = new StockSearchListAdapter(mContext, item.list);
        adapter.setOnItemClickListener(new BaseOnItemClickListener<SearchCommonItem>() {
            @Override
            public void onItemClick(View view, int position, SearchCommonItem item) {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });
        adapter.setZixuanListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onZixuan((SearchCommonItem) v.getTag());
                }
            }
        });
        adapter.setSearchKey(item.keyword);

        return adapter;
    }

    private RecyclerView.Adapter createTopicAdapter(StockSearchResListItem item) {
        // mContext is cast to BaseActivity, so topic and event groups need an activity context of
        // that type. Any other context throws ClassCastException here.
        SearchTopicAdapter adapter = new SearchTopicAdapter((BaseActivity) mContext, item.list);
        adapter.setIsIndexMode(true);
        adapter.setTopicListener(new SimpleTopicEventListener() {
            @Override
            public void onFollow(Map<String, String> param, boolean isFollow, OperateListener result) {
                // The SimpleTopicEventListener handling runs first, and then the event is
                // forwarded.
                super.onFollow(param, isFollow, result);
                if (listener != null) {
                    listener.onFollow(param, isFollow, result);
                }
            }

            @Override
            public void onTopicLike(TopicItemCompactData topicListItemData, boolean isLike, int position, OperateListener callBack) {
                super.onTopicLike(topicListItemData, isLike, position, callBack);
                if (listener != null) {
                    // The row position is not passed on, because Event.onTopicLike has no position
                    // parameter.
                    listener.onTopicLike(topicListItemData, isLike, callBack);
                }
            }
        });
        adapter.setmSearchKey(item.keyword);

        return adapter;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The card is inflated with no parent, so it gets no layout params from the RecyclerView
        // at this point.
        return new Holder(View.inflate(mContext, R.layout.adapter_stock_search_all, null));
    }

    /**
     * Callbacks for the screen hosting the results. onViewMore receives the group's type string,
     * and the other methods carry the forwarded child-adapter events.
     */
    public interface Event {
        void onViewMore(String type);

        void onZixuan(SearchCommonItem item);

        void onItemClick(SearchCommonItem item);

        void onFollow(Map<String, String> param, boolean isFollow, OperateListener callBack);

        // 点赞
        void onTopicLike(TopicItemCompactData topicListItemData, boolean isLike, OperateListener callBack);
    }
}
