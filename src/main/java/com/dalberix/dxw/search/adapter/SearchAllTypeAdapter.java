/*
 * Lays out the combined search results as groups, one for each result list. Each group shows a
 * title header, its items and, when the list asks for it, a view-more footer. A list's type string
 * picks its item view type. Stock and bk rows use holders from the stock adapters, and plain text
 * rows use CommenTextHolder. Event and topic rows are created and bound by two SearchTopicAdapter
 * delegates, which initTopicAdapters keeps in step with the data. User actions such as view more,
 * item clicks, zixuan toggles, likes and follows are passed to the one Event listener set through
 * setmEventListener.
 */
package com.dalberix.dxw.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseGroupAdapter;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.dxw.base.holder.ButterCommonHolder;
import com.dalberix.dxw.community.common.adapter.TopicAdapter;
import com.dalberix.dxw.community.common.bean.TopicItemCompactData;
import com.dalberix.dxw.community.common.listener.SimpleTopicEventListener;
import com.dalberix.dxw.stock.adapter.BkSearchListAdapter;
import com.dalberix.dxw.stock.adapter.StockSearchListAdapter;
import com.dalberix.dxw.stock.bean.SearchCommonItem;
import com.dalberix.dxw.stock.bean.StockSearchResListItem;
import com.dalberix.library.listener.OperateListener;
import com.dalberix.library.utils.SpanUtils;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * 搜索全部TAB适配器
 */
public class SearchAllTypeAdapter extends BaseGroupAdapter<List<StockSearchResListItem>> {
    /**
     * Receives the forwarded user actions. It may stay null, so every place that uses it checks
     * for null first.
     */
    private Event eventListener;
    /**
     * Delegates that create and bind the event and topic rows. Each stays null until
     * initTopicAdapters finds a group of that type.
     */
    private SearchTopicAdapter<SearchCommonItem> eventAdapter;
    private SearchTopicAdapter<SearchCommonItem> topicAdapter;

    public SearchAllTypeAdapter(Context context, List<StockSearchResListItem> list) {
        super(context, list);
        // Builds delegates for any event or topic groups already in the initial list.
        initTopicAdapters();
    }

    /**
     * The context is cast to BaseActivity, so a context of any other type throws
     * ClassCastException once an event or topic group appears. The delegate starts out holding the
     * group's own list.
     */
    private SearchTopicAdapter createTopicAdapter(StockSearchResListItem item) {
        SearchTopicAdapter searchTopicAdapter = new SearchTopicAdapter((BaseActivity) mContext, item.list);
        searchTopicAdapter.setIsIndexMode(true);
        return searchTopicAdapter;
    }

    private void initTopicAdapters() {
        if (mData == null) {
            return;
        }
        // When several groups share a type, the same delegate is refreshed with each one in turn
        // and ends up holding the last group's list. A null type string throws
        // NullPointerException in the switch.
        for (StockSearchResListItem item : mData) {
            switch (item.type) {
            case "topic":
                if (topicAdapter == null) {
                    topicAdapter = createTopicAdapter(item);
                } else {
                    topicAdapter.refreshData(item.list);
                }
                break;
            case "event":
                if (eventAdapter == null) {
                    eventAdapter = createTopicAdapter(item);
                } else {
                    eventAdapter.refreshData(item.list);
                }
                break;
            // Other group types need no delegate.
            default:
            }
        }
    }

    @Override
    public void refreshData(List<StockSearchResListItem> list, boolean refresh) {
        // mData is replaced before initTopicAdapters so the delegates are built or refreshed from
        // the new list, and before the base class refresh so they are ready when rows are bound
        // again.
        this.mData = list;
        initTopicAdapters();
        super.refreshData(list, refresh);
    }

    @Override
    public int getViewTypeCount() {
        // Seven types, numbered 0 to 6: the header, the footer and the five item kinds chosen in
        // getGroupItemViewType.
        return 7;
    }

    @Override
    public int getGroupCount() {
        if (mData == null) {
            return 0;
        }
        return mData.size();
    }

    @Override
    public int getCountForGroup(int groupPosition) {
        // Assumes the data list and each group's list are not null.
        return mData.get(groupPosition).list.size();
    }

    @Override
    public int getGroupHeaderViewType(int groupPosition) {
        return 0;
    }

    @Override
    public int getGroupFooterViewType(int groupPosition) {
        return 1;
    }

    @Override
    public int getGroupItemViewType(int groupPosition, int position) {
        // For example, "jijin", "gudong", "jjjl" and "yyb" all map to 6 and share the plain text
        // row. Any other string gives 0, the header type, and onBindGroupItemViewData leaves such
        // rows unbound.
        switch(mData.get(groupPosition).type) {
            case "stock":
                return 2;
            case "bk":
                return 3;
            case "event":
                return 4;
            case "topic":
                return 5;
            case "jijin":
            case "gudong":
            case "jjjl":
            case "yyb":
                return 6;
        }
        return 0;
    }

    @Override
    public boolean isShowGroupHeaderView(int groupPosition) {
        return true;
    }

    @Override
    public boolean isShowGroupFooterView(int groupPosition) {
        // The footer appears only when the group's isShowMore returns true.
        return mData.get(groupPosition).isShowMore();
    }

    @Override
    public boolean isSupportFooterClick() {
        // Footer and item clicks are wired row by row in the bind methods, not through the base
        // class.
        return false;
    }

    @Override
    public boolean isSupportItemClick() {
        return false;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseHolder holder = null;
        switch (viewType) {
        case 0:
            holder = HeaderHolder.getHolder(mInflater, parent);
            break;
        case 1:
            holder = FooterHolder.getHolder(mInflater, parent);
            break;
        case 2: // 股票
            holder = StockSearchListAdapter.Holder.getHolder(mInflater, parent);
            break;
        case 3: // 板块
            holder = BkSearchListAdapter.Holder.getHolder(mInflater, parent);
            break;
        case 4: // 事件
            // Event and topic rows are built by the matching delegate with view type 1, and the
            // cast relies on it returning a BaseHolder. These cases come up only when a group of
            // that type exists, and that is also when initTopicAdapters created the delegate.
            holder = (BaseHolder) eventAdapter.onCreateViewHolder(parent, 1);
            break;
        case 5: // 话题
            holder = (BaseHolder) topicAdapter.onCreateViewHolder(parent, 1);
            break;
        case 6:
            holder = CommenTextHolder.getHolder(mInflater, parent);
            break;
        // Any other view type gives back a null holder.
        default:
            break;
        }
        return holder;
    }

    @Override
    public void onBindGroupFooterViewData(BaseHolder holder, int groupIndex, final int position, int viewType) {
        ((FooterHolder)holder).setData(new Object(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eventListener != null) {
                    eventListener.onViewMore(mData.get(position).tab);
                }
            }
        });
    }


    @Override
    public void onBindGroupHeaderViewData(BaseHolder holder, int groupIndex, int groupPosition, int viewType) {
        ((HeaderHolder)holder).setData(mData.get(groupPosition).title);
    }

    @Override
    public void onBindGroupItemViewData(BaseHolder holder, int viewType, int groupPosition, int groupSubPosition, int groupIndex) {

        StockSearchResListItem itemData = mData.get(groupPosition);
        switch (viewType) {
        case 2: // 股票
            bindStockItem((StockSearchListAdapter.Holder) holder, groupPosition, groupSubPosition);
            break;
        case 3: // 板块
            bindBkItem((BkSearchListAdapter.Holder) holder, groupPosition, groupSubPosition);
            break;
        case 4: // 事件
        case 5:
            // Both types share one path: view type 4 uses the event delegate and 5 uses the topic
            // delegate.
            SearchTopicAdapter topicAdapter = viewType == 4 ? eventAdapter : this.topicAdapter;
            // Because the delegates are shared, the listener is replaced on every bind. Each
            // override runs the base listener's handling first and then forwards to eventListener.
            // onTopicLike drops its viewType argument when forwarding.
            topicAdapter.setTopicListener(new SimpleTopicEventListener() {
                @Override
                public void onFollow(Map<String, String> param, boolean follow, OperateListener listener) {
                    super.onFollow(param, follow, listener);
                    if (eventListener != null) {
                        eventListener.onFollow(param, follow, listener);
                    }
                }

                @Override
                public void onTopicLike(TopicItemCompactData bean, boolean like, int viewType, OperateListener listener) {
                    super.onTopicLike(bean, like, viewType, listener);
                    if (eventListener != null) {
                        eventListener.onTopicLike(bean, like, listener);
                    }
                }
            });
            // The group's keyword is set before binding so that SearchTopicHolder highlights it in
            // the content.
            topicAdapter.setmSearchKey(itemData.keyword);
            // The sub-position is shifted up by one for the delegate. The group's first item,
            // sub-position 0, is bound as delegate position 1.
            topicAdapter.onBindViewHolder((SearchTopicAdapter.SearchTopicHolder) holder, groupSubPosition + 1);
            break;
        case 6:
            bindTextItem((CommenTextHolder)holder, groupPosition, groupSubPosition);
            break;
        default:
            break;
        }
    }

    private void bindTextItem(final CommenTextHolder holder, final int groupPosition, int groupSubPosition) {
        StockSearchResListItem itemData = mData.get(groupPosition);
        final SearchCommonItem searchItem = mData.get(groupPosition).list.get(groupSubPosition);
        // The position and group size let the holder detect the last row. The keyword is used for
        // highlighting.
        holder.setData(searchItem, groupSubPosition, getCountForGroup(groupPosition), itemData.keyword);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eventListener != null) {
                    eventListener.onItemClick(searchItem);
                }
            }
        });
    }

    /**
     * Binds a bk row. The extra listener handles the zixuan toggle, and a click on the row reports
     * the item. The steps match bindStockItem.
     */
    private void bindBkItem(final BkSearchListAdapter.Holder holder, int groupPosition, int groupSubPosition) {
        StockSearchResListItem itemData = mData.get(groupPosition);
        final SearchCommonItem searchItem = mData.get(groupPosition).list.get(groupSubPosition);
        holder.setData(searchItem, groupSubPosition, getCountForGroup(groupPosition), itemData.keyword, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // On success the item's zixuan flag is flipped and the holder redraws it. onError
                // does nothing, so a failed request leaves the row as it was.
                OperateListener listener = new OperateListener() {
                    @Override
                    public void onError(String msg) {
                    }

                    @Override
                    public void onSuccess(Object object) {
                        searchItem.revserveZixuan();
                        holder.updateZixuanState();
                    }
                };
                if (eventListener != null) {
                    // The item sent to the host is the clicked view's tag, while the success
                    // callback flips searchItem.
                    eventListener.onZixuanChange((SearchCommonItem) v.getTag(), listener);
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eventListener != null) {
                    eventListener.onItemClick(searchItem);
                }
            }
        });
    }

    /**
     * Same steps as bindBkItem, using the stock holder.
     */
    private void bindStockItem(final StockSearchListAdapter.Holder holder, final int groupPosition, int groupSubPosition) {
        StockSearchResListItem itemData = mData.get(groupPosition);
        final SearchCommonItem searchItem = mData.get(groupPosition).list.get(groupSubPosition);
        holder.setData(searchItem, groupSubPosition, getCountForGroup(groupPosition), itemData.keyword, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                OperateListener listener = new OperateListener() {
                    @Override
                    public void onError(String msg) {
                    }

                    @Override
                    public void onSuccess(Object object) {
                        searchItem.revserveZixuan();
                        holder.updateZixuanState();
                    }
                };
                if (eventListener != null) {
                    eventListener.onZixuanChange((SearchCommonItem) v.getTag(), listener);
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eventListener != null) {
                    eventListener.onItemClick(searchItem);
                }
            }
        });
    }

    public void setmEventListener(Event eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * Callbacks supplied by the hosting screen. onViewMore receives the group's tab string. The
     * OperateListener arguments let the host report success or failure back to the row.
     */
    public interface Event {

        void onViewMore(String type);

        void onItemClick(SearchCommonItem item);

        void onZixuanChange(SearchCommonItem item, OperateListener listener);

        void onTopicLike(TopicItemCompactData bean, boolean like,
                OperateListener listener);

        void onFollow(Map<String, String> param, boolean follow, OperateListener listener);
    }

    /**
     * Shows the group title string that was passed to setData.
     */
    public static class HeaderHolder extends ButterCommonHolder<String> {
        @BindView(R.id.tv_group_title)
        TextView tvGroupTitle;

        public HeaderHolder(View convertView) {
            super(convertView);
        }


        public static HeaderHolder getHolder(LayoutInflater inflater, ViewGroup parent) {
            View view = inflater.inflate(getLayoutId(), parent, false);
            return new HeaderHolder(view);
        }

        public static int getLayoutId() {
            return R.layout.adapter_search_group_header;
        }

        @Override
        protected void fillData() {
            super.fillData();
            tvGroupTitle.setText(mBean);
        }
    }

    /**
     * Holds only a click listener, which fillData attaches to the view-more text.
     */
    public static class FooterHolder extends ButterCommonHolder {
        @BindView(R.id.tv_group_more)
        TextView tvGroupMore;

        private View.OnClickListener clickListener;

        public FooterHolder(View convertView) {
            super(convertView);
        }

        public static FooterHolder getHolder(LayoutInflater inflater, ViewGroup parent) {
            View view = inflater.inflate(getLayoutId(), parent, false);
            return new FooterHolder(view);
        }

        public static int getLayoutId() {
            return R.layout.adapter_search_group_footer;
        }

        @Override
        protected void fillData() {
            super.fillData();

            tvGroupMore.setOnClickListener(clickListener);
        }

        /**
         * The listener is stored before super.setData, so any fillData run from it attaches this
         * listener and not one left from the row's earlier use.
         */
        public void setData(Object o, View.OnClickListener clickListener) {
            this.clickListener = clickListener;
            super.setData(o);
        }
    }

    /**
     * A single-line row that shows an item's name with the search keyword highlighted, plus a
     * divider below it.
     */
    public static class CommenTextHolder extends ButterCommonHolder<SearchCommonItem> {
        @BindView(R.id.tv_text)
        TextView tvText;
        @BindView(R.id.v_bottom_line)
        View vBottomLine;

        private String keyword;

        public CommenTextHolder(@NonNull @NotNull View itemView) {
            super(itemView);
        }

        public static CommenTextHolder getHolder(LayoutInflater inflater, ViewGroup parent) {
            View view = inflater.inflate(getLayoutId(), parent, false);
            return new CommenTextHolder(view);
        }

        public static int getLayoutId() {
            return R.layout.adapter_search_common_text_item;
        }

        @Override
        protected void fillData() {
            super.fillData();
            // SpanUtils.stockRed colours the keyword inside the item name.
            tvText.setText(SpanUtils.stockRed(keyword, mBean.name));

            if (isLastPosition()) {
                // INVISIBLE rather than GONE hides the divider but keeps its space, so the last
                // row stays the same height.
                vBottomLine.setVisibility(View.INVISIBLE);
            } else {
                vBottomLine.setVisibility(View.VISIBLE);
            }
        }

        public void setData(SearchCommonItem searchCommonItem, int position, int size, String keyword) {
            // The keyword is stored before super.setData so that any fillData run from it
            // highlights the new keyword.
            this.keyword = keyword;
            super.setData(searchCommonItem, position, size);
        }
    }
}
