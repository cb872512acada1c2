/*
 * Flattens a list of date groups into ListView positions. Each group yields a header row, followed
 * by stock rows, a pay row, or an empty row, depending on its list and subscribe fields, and then
 * an optional HTML footer row. buildGroups records each position's view type and owning group, and
 * getView reads both maps to choose and fill a holder. Header and stock rows of one group share a
 * horizontal scroll: a scroll in any of them is copied to the other attached rows of that group
 * and saved per group, so rows bound later start at the same offset. New data goes through
 * refreshListData, which rebuilds the maps before the list redraws.
 */
package com.dalberix.dxw.stock.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.holder.ButterCommonHolder;
import com.dalberix.dxw.base.view.newchlayout.holder.NormalViewHolder;
import com.dalberix.dxw.base.view.newchlayout.holder.StickHeaderViewHolder;
import com.dalberix.dxw.base.view.newchlayout.listeners.HeaderFilterClick;
import com.dalberix.dxw.base.view.newchlayout.listeners.ItemClickListener;
import com.dalberix.dxw.base.view.newchlayout.listeners.NewCHChangeListener;
import com.dalberix.dxw.base.view.newchlayout.listeners.OffView;
import com.dalberix.dxw.pay.bean.PayBoxData;
import com.dalberix.dxw.stock.bean.HeadInfoBean;
import com.dalberix.dxw.stock.bean.KeyValueText;
import com.dalberix.dxw.stock.bean.ListBean;
import com.dalberix.dxw.stock.bean.StockDateListItem;
import com.dalberix.dxw.stock.bean.StockListChLayoutBean;
import com.dalberix.dxw.utils.ColorUtils;
import com.dalberix.library.bean.Param;
import com.dalberix.library.bean.TextStyleInfo;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.utils.SpanUtils;
import com.dalberix.library.utils.TxtUtils;
import com.dalberix.library.widget.ObservableScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class StockGroupByDateAdapter extends BaseAdapter {
    protected
    Context mContext;

    protected
    LayoutInflater mInflater;

    public static int TypeHeader = 0;

    public static int TypePay = 1;

    public static int TypeItem = 2;

    public static int TypeEmpty = 3;

    public static int TypeTextFooter = 4;

    /**
     * Maps each adapter position to one of the Type constants; getItemViewType unboxes the value
     * directly, so every position below getCount needs an entry.
     */
    private Map<Integer, Integer> viewTypes = new LinkedHashMap<>();
    /**
     * Maps every position, the header included, to its group's GroupInfo2; getView uses this to
     * find the date item and the row index.
     */
    private Map<Integer, GroupInfo2> positionToGroup = new HashMap<>();
    private List<GroupInfo2> groups = new ArrayList<>();
    protected Event mEventListener;
    private boolean showFilterBar = true;
    private boolean showItemBottomText = false;
    private boolean showSortIcon = false;

    /**
     * Header and stock row views returned by getView; syncGroupScroll walks this set to mirror
     * scrolling. The set removes duplicates when views are recycled, and refreshListData empties
     * it.
     */
    private Set<View> attachedViews = new HashSet<>();
    /**
     * Maps a group index to that group's last horizontal offset in pixels; the OffView callbacks
     * read it so that newly bound rows start aligned.
     */
    private Map<Integer, Integer> scrollOffsets = new HashMap<>();

    private int getColorByName(String colorName) {
        return TxtUtils.findColorById(mContext, colorName);
    }

    /**
     * Example: group 0 has no subscribe, 3 stocks and bottom_tips; group 1 has subscribe with the
     * box on top and 2 stocks. Group 0 gets header 0, stocks 1–3 and footer 4 (start 1, rowCount
     * 4, end 5). Group 1 gets header 5, pay 6 and stocks 7–8 (start 6, rowCount 3, end 9).
     */
    private void buildGroups() {
        viewTypes.clear();
        groups.clear();
        positionToGroup.clear();
        if (null == dateItems)
            return;
        int adapterPosition = 0;
        /// 遍历每个分组
        for (int i = 0; i < dateItems.size(); i++) {
            GroupInfo2 groupInfo = new GroupInfo2();
            viewTypes.put(adapterPosition, TypeHeader);

            positionToGroup.put(adapterPosition, groupInfo);
            adapterPosition++;
            // we have a new section.
            groupInfo.dateIndex = i;
            StockDateListItem item = dateItems.get(i);
            /// 遍历每个grou里的item
            if (item.subscribe == null) {
                if (item.list != null) {
                    groupInfo.rowCount = item.list.getStockCount();
                    /// 将每个group中的每个rows插入到viewTypes中
                    for (int j = 0; j < item.list.getStockCount(); j++) {
                        viewTypes.put(adapterPosition + j, TypeItem);
                    }
                } else {
                    // A missing list still takes one position, so the group is not left with only
                    // a header.
                    groupInfo.rowCount = 1;
                    viewTypes.put(adapterPosition, TypeEmpty);
                }
            } else {
                if (item.list != null) {
                    groupInfo.rowCount = item.list.getStockCount() + 1;
                    int itemStart = adapterPosition;
                    // The pay row comes before the stocks, which then shift down by one, unless
                    // the box is placed at the bottom, in which case it follows the last stock.
                    if (!item.isSubscirbeBoxBottom()) {
                        viewTypes.put(adapterPosition, TypePay);
                        itemStart = adapterPosition + 1;
                    } else {
                        viewTypes.put(adapterPosition + item.list.getStockCount(), TypePay);
                    }
                    /// 将每个group中的每个rows插入到viewTypes中
                    for (int j = 0; j < item.list.getStockCount(); j++) {
                        viewTypes.put(itemStart + j, TypeItem);
                    }
                } else {
                    // Subscribe without a list gives a group that has only the pay row.
                    groupInfo.rowCount = 1;
                    viewTypes.put(adapterPosition, TypePay);
                }
            }
            // startPosition is the first position after the header; the loop hands the next
            // rowCount positions to this group in order.
            groupInfo.startPosition = adapterPosition;
            for (int j = 0; j < groupInfo.rowCount; j++) {
                positionToGroup.put(adapterPosition, groupInfo);
                adapterPosition++;
            }

            // The footer is counted in rowCount, so getCount includes it without a separate step.
            if (!TextUtils.isEmpty(item.bottom_tips)) {
                viewTypes.put(adapterPosition, TypeTextFooter);
                positionToGroup.put(adapterPosition, groupInfo);
                adapterPosition++;
                groupInfo.rowCount++;
            }

            // endPosition is exclusive: it is the header position of the next group.
            groupInfo.endPosition = adapterPosition;
            groups.add(groupInfo);
        }
    }

    private List<? extends StockDateListItem> dateItems;

    public StockGroupByDateAdapter(Context context, List<? extends StockDateListItem> items) {
        dateItems = items;
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        buildGroups();
    }

    /**
     * Five types cover the constants 0 to 4, and ListView requires every type to lie in 0 to count
     * minus one.
     */
    @Override
    public int getViewTypeCount() {
        return 5;
    }

    @Override
    public int getItemViewType(int position) {
        return viewTypes.get(position);
    }

    @Override
    public int getCount() {
        // Without data there are no rows; buildGroups has also left the maps empty.
        if (dateItems == null) {
            return 0;
        }

        int count = 0;
        for (int i = 0; i < dateItems.size(); i++) {
            count += groups.get(i).rowCount;
        }

        // Adds one header per group. For the example above this gives (4 + 3) + 2 = 9.
        count += dateItems.size();

        return count;
    }

    /**
     * Subclasses can override this to return true, which keeps the date bar visible when there is
     * only one date group.
     */
    protected boolean isShowDateOnlyOneDay() {
        return false;
    }

    public class HeaderHolder extends StickHeaderViewHolder {

        @BindView(R.id.vg_date)
        ViewGroup vgDate;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.vg_new_case)
        ViewGroup vgNewCase;
        @BindView(R.id.tv_new_case)
        TextView tvNewCase;
        @BindView(R.id.vg_content)
        ViewGroup vgContent;

        /**
         * Holds the group index from the last bind, so that syncGroupScroll mirrors only into
         * holders currently showing that group.
         */
        public int groupPositon = 0;

        public HeaderHolder(View view) {
            super(view);
        }

        public void renderData(int groupPositon, StockDateListItem dateItem) {
            this.groupPositon = groupPositon;
            if (dateItem == null)
                return;
            // date_style 0 shows the plain date, and 1 hides both date views. Any other value
            // shows the new-case view, with the key highlighted in the given colour when style
            // info is present.
            if (dateItem.date_style == 0) {
                tvDate.setText(dateItem.date);
                tvDate.setVisibility(View.VISIBLE);
                vgNewCase.setVisibility(View.GONE);
            } else if (dateItem.date_style == 1) {
                tvDate.setVisibility(View.GONE);
                vgNewCase.setVisibility(View.GONE);
            } else {
                tvDate.setVisibility(View.GONE);
                vgNewCase.setVisibility(View.VISIBLE);
                if (dateItem.date_style_info == null) {
                    tvNewCase.setText(dateItem.date);
                } else {
                    tvNewCase.setText(SpanUtils.keyColor(dateItem.date,
                            dateItem.date_style_info.key,
                            ColorUtils.parseColor(dateItem.date_style_info.color)));
                }
            }

            // With a single date group the whole date bar is hidden, unless a subclass opts in.
            if (dateItems != null && dateItems.size() == 1
                    && !isShowDateOnlyOneDay()) {
                vgDate.setVisibility(View.GONE);
            } else {
                vgDate.setVisibility(View.VISIBLE);
            }

            // The column header is shown only when head_info has entries; the listeners built here
            // capture this group's list and index.
            if (dateItem.list != null && dateItem.list.head_info != null && dateItem
                    .list.head_info.size() > 0) {
                vgContent.setVisibility(View.VISIBLE);
                final StockListChLayoutBean stockList = dateItem.list;
                HeaderFilterClick headerFilterClick = new HeaderFilterClick() {
                    @Override
                    public void headerFilterClick(String param) {
                        if (mEventListener != null) {
                            mEventListener.onPageFiledSettingClick(param);
                        }
                    }
                };

                NewCHChangeListener changeListener = new NewCHChangeListener() {
                    @Override
                    public void onFilterClick(String paramName, Map<String, String> params) {
                        if (mEventListener != null) {
                            mEventListener.onFilterClick(stockList, params);
                        }
                    }
                };

                OffView offView = new OffView() {
                    @Override
                    public int getOffSetX() {
                        // Returns 0 until the group has been scrolled, so a header shown for the
                        // first time starts unscrolled.
                        return scrollOffsets.get(groupPositon) == null ? 0 : scrollOffsets.get(groupPositon);
                    }
                };

                ObservableScrollView.ScrollViewListener scrollViewListener =
                        new ObservableScrollView.ScrollViewListener() {
                            @Override
                            public void onScrollChanged(ObservableScrollView scrollView, int x,
                                                        int y, int oldx, int oldy) {
                                // A horizontal scroll in the header moves every attached row of
                                // the same group.
                                syncGroupScroll(groupPositon, scrollView.getScrollX());
                            }

                            @Override
                            public void onScrollStateChanged(ObservableScrollView scrollView,
                                                             int state) {

                            }
                        };

                renderHeader(dateItem.list.head_info, dateItem.list.multi, dateItem.list.config,
                        dateItem.list.use_sort, changeListener, null, headerFilterClick, offView, scrollViewListener);
            } else {
                vgContent.setVisibility(View.GONE);
            }
        }

        /**
         * Writes the offset only when it differs, which leaves views that are already aligned
         * untouched.
         */
        public void syncScroll(int offsetPx) {
            if (observableScrollView.getScrollX() != offsetPx) {
                observableScrollView.setScrollX(offsetPx);
            }
        }
    }

    /**
     * Inflates the empty-row layout only when there is no recycled view; subclasses can override
     * this to fill the row from dateItem.
     */
    protected View getEmtpyView(View cView, ViewGroup parent, StockDateListItem dateItem) {
        View v = cView;
        if (null == cView) {
            v = mInflater.inflate(R.layout.adapter_stock_date_group_empty, parent, false);
        }
        return v;
    }

    /**
     * The four switch methods are empty hooks for subclasses to override; this class never calls
     * them.
     */
    protected void switchToWeb(String url, String title) {

    }

    protected void switchToStock(Map<String, String> bean) {

    }

    protected void switchByParam(final Param param) {

    }

    protected void switchByParam(final String param, Map<String, String> params) {

    }

    /**
    *@Description content holder
    */
    class ContentHolder extends NormalViewHolder {
        @BindView(R.id.ll_other_info)
        LinearLayout llOtherInfo;

        public int groupPosition = 0;

        public ContentHolder(View view) {
            super(view);
        }

        /**
         * mrowIndex is the index into dateItem.list.list, with the header and any pay row on top
         * already removed by getView. position is the adapter position, which is reported back
         * when a row is clicked.
         */
        public void renderContent(int groupPosition, StockDateListItem dateItem, int mrowIndex, int position) {

            this.groupPosition = groupPosition;

            final int adapterPosition = position;
            final StockListChLayoutBean stockList = dateItem.list;

            ///通过groupPosition同步scroll
            OffView offView = new OffView() {
                @Override
                public int getOffSetX() {
                    // Reads the field instead of the parameter, so a recycled holder uses the
                    // group it was bound to last.
                    return scrollOffsets.get(ContentHolder.this.groupPosition) == null ? 0
                            : scrollOffsets.get(ContentHolder.this.groupPosition);
                }
            };

            ObservableScrollView.ScrollViewListener scrollViewListener =
                    new ObservableScrollView.ScrollViewListener() {
                        @Override
                        public void onScrollChanged(ObservableScrollView scrollView, int x,
                                                    int y, int oldx, int oldy) {
                            StockGroupByDateAdapter.this.syncGroupScroll(ContentHolder.this.groupPosition, scrollView.getScrollX());
                        }

                        @Override
                        public void onScrollStateChanged(ObservableScrollView scrollView,
                                                         int state) {

                        }
                    };

            // The listener receives the holder's row view, the group's list, the row index from
            // the click, and the adapter position.
            ItemClickListener itemClickListener = new ItemClickListener() {
                @Override
                public void onItemClick( List<List<ListBean>> ret,int rowIndex) {
                    if (StockGroupByDateAdapter.this.mEventListener != null) {
                        StockGroupByDateAdapter.this.mEventListener.onItemClick(itemView, stockList, rowIndex, adapterPosition);
                    }
                }
            };
            renderNomal(dateItem.list.list,dateItem.list.multi,dateItem.list.head_info,
                    dateItem.list.config,dateItem.list.quickly_sort,
                    showSortIcon,showItemBottomText,mrowIndex,dateItem.list.list.get(mrowIndex),
                    showFilterBar,null,offView,scrollViewListener,itemClickListener,null);

            // The extra price line comes from the first cell of this stock's row.
            renderOtherInfo(dateItem.list.list.get(mrowIndex).get(0));
        }

        /**
         * Builds one small text view per other_price entry, showing the title, two spaces, and the
         * value coloured by its named colour, with a 20 dp gap after each entry. An empty or
         * missing list hides the line.
         */
        public void renderOtherInfo(ListBean listBean) {
            List<KeyValueText> mOtherItemInfo = listBean.other_price;
            if (mOtherItemInfo == null || mOtherItemInfo.size() <= 0) {
                llOtherInfo.setVisibility(View.GONE);
            } else {
                llOtherInfo.setVisibility(View.VISIBLE);
                // The views are rebuilt on every bind because the holder is recycled across
                // stocks.
                llOtherInfo.removeAllViews();
                for (int i = 0; i < mOtherItemInfo.size(); i++) {
                    TextView textView = new TextView(mContext);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                    textView.setTextColor(mContext.getResources().getColor(R.color.font_assist_1));
                    textView.getPaint().setFakeBoldText(mOtherItemInfo.get(i).isBold());
                    int textColor = getColorByName(mOtherItemInfo.get(i).color);
                    textView.setText(SpanUtils.rightColor(mOtherItemInfo.get(i).t + "  ",
                            mOtherItemInfo.get(i).v, textColor));
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.rightMargin = ScreenUtils.dip2px(mContext, 20);
                    llOtherInfo.addView(textView, params);
                }
            }
        }

        public void syncScroll(int offsetPx) {
            if (observableScrollView.getScrollX() != offsetPx) {
                observableScrollView.setScrollX(offsetPx);
            }
        }
    }

    /**
     * addView rejects a view that already has a parent, so the subscribe view is first removed
     * from wherever it is attached; failures are only logged.
     */
    private void detachFromParent(View v) {
        try {
            if (v.getParent() == null) return;
            ((ViewGroup)v.getParent()).removeView(v);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Supplies the content of a pay row. cView is the container's previous child, offered for
     * reuse, or null. Subclasses return the view to show.
     */
    protected View getSubscribeView(View cView, ViewGroup parent, StockDateListItem dateItem) {
        return null;
    }



    /**
     * Holds the footer row; fillData renders the bean, the group's bottom_tips, as HTML into the
     * text view.
     */
    public static class TextFooterHolder extends ButterCommonHolder<String> {
        @BindView(R.id.tv_text)
        TextView tvText;

        public TextFooterHolder(View itemView) {
            super(itemView);
        }

        public static TextFooterHolder getHolder(LayoutInflater inflater, ViewGroup parent) {
            View itemView = inflater.inflate(getLayoutId(), parent, false);
            return new TextFooterHolder(itemView);
        }

        public static int getLayoutId() {
            return R.layout.adapter_footer_text_item;
        }

        @Override
        protected void fillData() {
            super.fillData();
            tvText.setText(SpanUtils.htmlToText(mBean));
        }
    }



    /**
     * Copies the offset to every attached header and stock row whose last bind was this group,
     * then stores it so that rows bound later read it through OffView.
     */
    private void syncGroupScroll(int groupPosition, int offsetPx) {
        for (View attachedVew : attachedViews) {
            Object holder = attachedVew.getTag();
            if (holder instanceof HeaderHolder) {
                HeaderHolder headerHolder = (HeaderHolder)holder;
                if (headerHolder.groupPositon == groupPosition) {
                    headerHolder.syncScroll(offsetPx);
                }
            } else if (holder instanceof ContentHolder) {
                ContentHolder contentHolder = (ContentHolder)holder;
                if (contentHolder.groupPosition == groupPosition) {
                    contentHolder.syncScroll(offsetPx);
                }
            }
        }

        scrollOffsets.put(groupPosition, offsetPx);
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Chooses the holder by the position's view type and loads the data from the group found in
     * positionToGroup. Because ListView recycles only views of the same type, the tag cast in each
     * branch matches the holder created in that branch.
     */
    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        View v = convertView;
        int type = getItemViewType(position);
        GroupInfo2 info = positionToGroup.get(position);
        int groupPosition = info.dateIndex;
        StockDateListItem item = dateItems.get(groupPosition);
        if (type == TypeHeader) {
            if (convertView == null) {
                // The header holder is stored as the view's tag, which is how it is found on
                // recycling and in syncGroupScroll.
                v = View.inflate(mContext, R.layout.adapter_stock_date_group_header, null);
                HeaderHolder headerHolder = new HeaderHolder(v);
                v.setTag(headerHolder);
                headerHolder.renderData(groupPosition, item);
            } else {
                HeaderHolder headerHolder = (HeaderHolder)v.getTag();
                headerHolder.renderData(groupPosition, item);
            }
            attachedViews.add(v);
        } else if (type == TypePay) {
            if (null == convertView) {
                v = mInflater.inflate(R.layout.adapter_container_item, parent, false);
                v.setBackgroundResource(R.color.white_bg);
            }

            // Pay rows wrap the subscribe view in the container of a generic item layout.
            ViewGroup container = (ViewGroup)v.findViewById(R.id.vg_container);

            View cview = null;
            if (container.getChildCount() > 0) {
                cview = container.getChildAt(0);
            }

            // The container's current child is passed in so a subclass can reuse it. The returned
            // view is then detached, and the container is emptied before it is added.
            cview = getSubscribeView(cview, container, item);
            detachFromParent(cview);
            container.removeAllViews();
            container.addView(cview);
        } else if (type == TypeEmpty) {
            // A recycled empty row is returned unchanged.
            if (null == convertView) {
                v = getEmtpyView(convertView, parent, item);
            }
        } else if (type == TypeTextFooter) {
            if (convertView == null) {
                TextFooterHolder holder = TextFooterHolder.getHolder(mInflater, parent);
                v = holder.itemView;
                v.setTag(holder);
                // Each footer shows its own group's bottom_tips, so recycled footers are refilled
                // on every call.
                holder.setData(item.bottom_tips);
            } else {
                TextFooterHolder holder = (TextFooterHolder)v.getTag();
                holder.setData(item.bottom_tips);
            }
        } else { // item row
            ContentHolder holder;
            if (convertView == null) {
                v = View.inflate(mContext, R.layout.adapter_stock_group_layout_item, null);
                holder = new ContentHolder(v);
                v.setTag(holder);
            } else {
                holder = (ContentHolder)v.getTag();
            }

            // Example: in group 1 above, position 7 gives 7 − 6 = 1; the pay row on top shifts it
            // to stock index 0.
            int mRowIndex = position - info.startPosition;
            if ((null != item.subscribe) && !item.isSubscirbeBoxBottom()) {
                mRowIndex -= 1;
            }

            holder.renderContent(groupPosition, item, mRowIndex, position);
            // Stock rows join the set, as headers do, so they can receive the group's scroll.
            attachedViews.add(v);
        }
        return v;
    }

    protected void displayImage(ImageView icon, String url) {

    }

    public interface Event {
        void onPay(PayBoxData data);

        void onPageFiledSettingClick(final String pageName);

        void onFilterClick(StockListChLayoutBean stockList, Map<String, String> params);

        /**
         * position is the row index inside stockList, and until is the adapter position of the
         * clicked row.
         */
        void onItemClick(View view, StockListChLayoutBean stockList, int position, int until);
    }

    public void setEventListener(Event eventListener) {
        mEventListener = eventListener;
    }

    /**
     * Describes one date group: dateIndex points into dateItems, startPosition is the first row
     * after the header, endPosition is the exclusive end, and rowCount counts the group's rows
     * without the header.
     */
    private class GroupInfo2 {
        public int endPosition;
        public int startPosition;
        public int rowCount;
        public int dateIndex;
    }

    /**
     * Old views are dropped from the set because their groups may no longer exist; offsets saved
     * per group index are kept. The maps are rebuilt before notifyDataSetChanged, so getCount and
     * getView see the new layout.
     */
    public void refreshListData(List<StockDateListItem> dateItems) {
        this.dateItems = dateItems;
        attachedViews.clear();
        buildGroups();
        notifyDataSetChanged();
    }

    /**
     * Sets the flag that renderContent passes on for each stock row; rows already on screen change
     * only when they are bound again.
     */
    public void setShowItemBottomText(boolean show) {
        this.showItemBottomText = show;
    }
}
