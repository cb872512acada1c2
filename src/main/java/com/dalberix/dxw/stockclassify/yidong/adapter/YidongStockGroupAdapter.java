/*
 * Shows groups of stock rows in a grouped list: each group gets one header holder with a title and
 * a column header, followed by one item holder per stock row from that group's
 * StockListChLayoutBean. Headers and rows of a group share one horizontal offset: any holder's
 * scroll view reports its x through syncScrollOffset, which pushes it to every other bound holder
 * of the same group and stores it in scrollOffsets, where each holder's OffView reads it. Clicks
 * and filter taps go to the optional Event listener.
 */
package com.dalberix.dxw.stockclassify.yidong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseGroupAdapter;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.dxw.base.view.newchlayout.holder.NormalViewHolder;
import com.dalberix.dxw.base.view.newchlayout.holder.StickHeaderViewHolder;
import com.dalberix.dxw.base.view.newchlayout.listeners.HeaderFilterClick;
import com.dalberix.dxw.base.view.newchlayout.listeners.ItemClickListener;
import com.dalberix.dxw.base.view.newchlayout.listeners.NewCHChangeListener;
import com.dalberix.dxw.base.view.newchlayout.listeners.OffView;
import com.dalberix.dxw.stock.bean.ListBean;
import com.dalberix.dxw.stock.bean.StockListChLayoutBean;
import com.dalberix.dxw.stockclassify.yidong.bean.YidongStockData;
import com.dalberix.library.widget.ObservableScrollView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class YidongStockGroupAdapter extends BaseGroupAdapter<List<YidongStockData.YidongGroupItem>> {

    /**
     * Optional; every callback checks it for null, so without a listener clicks and filter taps
     * are dropped.
     */
    protected Event mEventListener;
    /**
     * Passed to renderNomal for each row; nothing in this class assigns it, so it stays true.
     */
    private boolean sortable = true;
    private boolean showRelativeContent = false;    // 可显示相对数值
    /**
     * Passed to renderNomal for each row and, as nothing here assigns it, always false.
     */
    private boolean showFilter = false;

    /**
     * Every header and item holder bound since the last refreshData; syncScrollOffset walks this
     * set. Being a set, rebinding a holder adds no duplicate, and a holder stays here after
     * recycling, matched only by the groupIndex of its latest bind.
     */
    private Set<BaseHolder> boundHolders = new HashSet<>();

    /**
     * Last horizontal offset per group index; a group never scrolled has no entry and reads as 0.
     * refreshData does not clear it, so offsets carry over when the data is replaced.
     */
    private Map<Integer, Integer> scrollOffsets = new HashMap<>();

    public YidongStockGroupAdapter(Context context, List<YidongStockData.YidongGroupItem> stockResult) {
        super(context, stockResult);
    }

    @Override
    public int getGroupCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getCountForGroup(int groupPosition) {
        // Unlike getGroupCount this assumes mData is non-null and groupPosition in range; a group
        // with null data gets no rows, only its header.
        StockListChLayoutBean data = mData.get(groupPosition).data;
        return data == null ? 0 : data.getStockCount();
    }

    @Override
    public boolean isShowGroupHeaderView(int groupPosition) {
        // Every group has a header, even with null data, in which case bindHeader hides the
        // content area.
        return true;
    }

    @Override
    public boolean isShowGroupFooterView(int groupPosition) {
        return false;
    }

    @Override
    public int getGroupHeaderViewType(int groupPosition) {
        // Type 0 marks headers and type 1 marks rows; onCreateViewHolder maps them back to
        // HeaderHolder and ItemHolder.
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
    public void onBindGroupHeaderViewData(BaseHolder holder, int groupHeaderViewType, int groupPosition, int isExpand) {
        HeaderHolder headerHolder = (HeaderHolder) holder;

        // Binding stores the group index in the holder, which is how syncScrollOffset later finds
        // the holders of a group.
        headerHolder.setData(groupPosition, mData.get(groupPosition));
        boundHolders.add(headerHolder);
    }

    /**
     * Moves every bound holder whose groupIndex equals position to offsetX, then records it.
     * Example: scrolling group 2's header to x=120 moves each bound row of group 2 to 120, leaves
     * group 1 alone and stores 2→120. The equality check in syncScroll skips holders already at
     * offsetX, so if setting a scroll position reports back here, the calls settle instead of
     * repeating.
     */
    private void syncScrollOffset(int position, int offsetX) {
        // 同步偏移
        for (RecyclerView.ViewHolder holder : boundHolders) {
            if (holder instanceof HeaderHolder) {
                HeaderHolder headerHolder = (HeaderHolder) holder;
                if (headerHolder.groupIndex == position) {
                    headerHolder.syncScroll(offsetX);
                }
            } else if (holder instanceof ItemHolder) {
                ItemHolder itemHolder = (ItemHolder) holder;
                if (itemHolder.groupIndex == position) {
                    itemHolder.syncScroll(offsetX);
                }
            }
        }
        // Stored so holders bound later, which are not in the loop yet, start from the latest
        // offset through their OffView.
        scrollOffsets.put(position, offsetX);
    }

    @Override
    public void onBindGroupFooterViewData(BaseHolder holder, int groupFooterViewType, int groupPosition, int footerPosition) {

    }

    @Override
    public void onBindGroupItemViewData(BaseHolder holder, int groupItemViewType, int groupPosition, int childPosition, int itemPosition) {
        ItemHolder itemHolder = (ItemHolder) holder;
        itemHolder.bindItem(groupPosition, mData.get(groupPosition).data, childPosition, childPosition);

        boundHolders.add(itemHolder);
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only 0 and 1 come from the view type methods above; any other type returns null.
        switch (viewType) {
            case 0:
                return new HeaderHolder(parent, mInflater);
            case 1:
                return new ItemHolder(parent, mInflater);
        }
        return null;
    }

    public void setmEventListener(Event mEventListener) {
        this.mEventListener = mEventListener;
    }
    /**
     * Read when a row is bound, so a change shows on rows bound after the call.
     */
    public void setmShowRelativeContent(boolean showRelativeContent) {
        this.showRelativeContent = showRelativeContent;
    }

    @Override
    public void refreshData(List<YidongStockData.YidongGroupItem> data, boolean append) {
        // Cleared before super.refreshData so holders tied to old group indices stop receiving
        // scroll sync; they rejoin the set when bound again.
        boundHolders.clear();
        super.refreshData(data, append);
    }

    /**
     * Sticky header for one group: shows the title and, when the group has data, a column header
     * whose scroll view is kept at the group's shared offset.
     */
    public class HeaderHolder extends StickHeaderViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.vg_content)
        public ViewGroup vgContent;

        /**
         * Reset on each bind; read by syncScrollOffset and, at call time, by the listeners created
         * in bindHeader.
         */
        private int groupIndex;
        private YidongStockData.YidongGroupItem groupItem;

        public HeaderHolder(ViewGroup container, LayoutInflater inflater) {
            super(inflater.inflate(R.layout.adapter_yidong_stock_group_header, container, false));
        }

        /**
         * groupItem must be non-null; its title is shown directly and its data decides whether the
         * column header appears.
         */
        public void setData(int groupIndex, YidongStockData.YidongGroupItem groupItem) {
            this.groupIndex = groupIndex;
            this.groupItem = groupItem;

            tvTitle.setText(groupItem.title);

            bindHeader(groupItem.data);
        }

        /**
         * Builds fresh listeners on each bind; the OffView and scroll listener read the groupIndex
         * field when called, so after a rebind they follow the new group, while the filter
         * listener keeps the data passed here.
         */
        private void bindHeader(StockListChLayoutBean data) {
            // No data: hide the column header and return, leaving only the title.
            if (data == null) {
                vgContent.setVisibility(View.GONE);
                return;
            }
            // Set visible again because a recycled holder may have been hidden by an earlier bind
            // with null data.
            vgContent.setVisibility(View.VISIBLE);

            HeaderFilterClick headerFilterListener = new HeaderFilterClick() {
                @Override
                public void headerFilterClick(String pageField) {
                    if (mEventListener != null) {
                        mEventListener.onPageFiledSettingClick(pageField);
                    }
                }
            };
            // The sort argument is dropped; only this group's data and the filter map reach the
            // Event listener.
            NewCHChangeListener listener = new NewCHChangeListener() {
                @Override
                public void onFilterClick(String sort, Map<String, String> filter) {
                    if (mEventListener != null) {
                        mEventListener.onFilterClick(data, filter);
                    }
                }
            };

            // Reading a missing group yields 0 instead of unboxing a null Integer, which would
            // throw.
            OffView offView = new OffView() {
                @Override
                public int getOffSetX() {
                    return scrollOffsets.get(groupIndex) == null ? 0 : scrollOffsets.get(groupIndex);
                }
            };
            // Each scroll change reports this header's current scrollX for its group; scroll state
            // changes are ignored.
            ObservableScrollView.ScrollViewListener scrollViewListener = new ObservableScrollView.ScrollViewListener() {
                @Override
                public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                    syncScrollOffset(groupIndex, scrollView.getScrollX());
                }

                @Override
                public void onScrollStateChanged(ObservableScrollView view, int state) {

                }
            };

            // The header gets data.use_sort, while rows get the adapter's sortable field and
            // data.quickly_sort.
            renderHeader(data.head_info, data.multi, data.config, data.use_sort, listener, null, headerFilterListener, offView, scrollViewListener);

        }

        /**
         * Only moves the view when the offset differs, so a holder already in place is not
         * scrolled again.
         */
        public void syncScroll(int offsetX) {
            if (observableScrollView.getScrollX() != offsetX) {
                observableScrollView.setScrollX(offsetX);
            }
        }
    }

    /**
     * One stock row of a group, drawn by renderNomal, whose scroll view shares its group's offset.
     */
    class ItemHolder extends NormalViewHolder {

        // 所在分组的下标
        public int groupIndex = 0;

        public ItemHolder(ViewGroup parent, LayoutInflater inflater) {
            super(inflater.inflate(R.layout.adapter_stock_group_layout_item, parent, false));
        }

        /**
         * The caller passes the same child index as childPosition and as column. position is the group
         * index.
         */
        public void bindItem(int position, StockListChLayoutBean data, int childPosition, int column) {
            // Set before the listeners are built, so scroll reports made during renderNomal
            // already carry the right group.
            this.groupIndex = position;

            OffView offView = new OffView() {
                @Override
                public int getOffSetX() {
                    // Reads the current groupIndex at call time, so a recycled holder follows its
                    // new group.
                    return scrollOffsets.get(ItemHolder.this.groupIndex) == null ? 0 : scrollOffsets.get(ItemHolder.this.groupIndex);
                }
            };

            ObservableScrollView.ScrollViewListener scrollViewListener = new ObservableScrollView.ScrollViewListener() {
                @Override
                public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                    syncScrollOffset(ItemHolder.this.groupIndex, scrollView.getScrollX());

                }

                @Override
                public void onScrollStateChanged(ObservableScrollView view, int state) {

                }
            };
            // Reports the holder's itemView, this group's data, the clicked row and the column
            // fixed at bind time.
            ItemClickListener itemListener = new ItemClickListener() {
                @Override
                public void onItemClick(List<List<ListBean>> oldData, int row) {
                    if (mEventListener != null) {
                        mEventListener.onItemClick(itemView, data, row, column);
                    }
                }
            };

            // data is non-null here, since getCountForGroup gives 0 rows for null data;
            // data.list.get assumes getStockCount() does not exceed the list's size, or it throws.
            renderNomal(data.list, data.multi, data.head_info, data.config, data.quickly_sort, showFilter,
                    showRelativeContent, childPosition, data.list.get(childPosition), sortable, null, offView, scrollViewListener, itemListener, null);
        }

        /**
         * Same guard as the header's syncScroll, so a row already at offsetX is left alone.
         */
        public void syncScroll(int offsetX) {
            if (observableScrollView.getScrollX() != offsetX) {
                observableScrollView.setScrollX(offsetX);
            }
        }
    }

    /**
     * col comes from ItemHolder and is the child index within the group; row comes from the click
     * itself.
     */
    public interface Event {
        void onItemClick(View holder, StockListChLayoutBean data, int row, int col);

        /**
         * Receives the group's data together with the filter map; the sort string from the header
         * is not passed on.
         */
        void onFilterClick(StockListChLayoutBean data, Map<String, String> filter);

        void onPageFiledSettingClick(String pageField);
    }

}
