/*
 * Lays out grouped stock data as one flat RecyclerView list of cells. buildItems walks every group
 * and its sub-lists and emits a full grid of content cells, padding each row with empty cells.
 * After all groups' cells, it appends one header cell per group, whose height is the summed height
 * of that group's rows. All of this goes into maps keyed by adapter position, which the bind
 * methods read back. Taps on content cells and fold arrows are reported through Event with group,
 * sub-list and child indices, while header and board-name taps navigate through
 * ActivitySwitchCenter.
 */
package com.dalberix.dxw.main.fragment4.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.holder.ButterCommonHolder;
import com.dalberix.dxw.main.fragment4.bean.FupanBanGroupItem;
import com.dalberix.dxw.main.fragment4.bean.FupanGroupItem;
import com.dalberix.dxw.main.fragment4.bean.StockFupanItem;
import com.dalberix.dxw.utils.ColorUtils;
import com.dalberix.library.bean.GroupSimpleInfo;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.utils.SpanUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All per-position state is precomputed in buildItems, which the constructor and refreshData run,
 * so binding does lookups only and never walks the groups.
 */
public class FupanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private Event eventListener;

    /**
     * Every position from 0 to itemCount-1 has an entry in viewTypes and itemHeights, while items
     * covers only content and header positions.
     */
    private Map<Integer, Integer> viewTypes = new HashMap<>();// position:type
    private Map<Integer, Integer> itemHeights = new HashMap<>();// position:height
    private Map<Integer, StockFupanItem> items = new HashMap<>();// position:item
    /**
     * These two maps hold entries only for TypeEmpty positions, which have no StockFupanItem to
     * carry the flags.
     */
    private Map<Integer, Boolean> emptyBottomLines = new HashMap<>();
    private Map<Integer, Integer> emptyColors = new HashMap<>();

    /**
     * One entry per group, in group order, holding that group's visible row count and summed row
     * height; the header loop reads it by the same index.
     */
    private List<GroupSimpleInfo> groupInfos = new ArrayList();// all group info
    private List<FupanGroupItem> groups;// adapter data
    private int columnCount;
    private int itemCount;
    private int itemHeight;
    private int ticaiItemHeight;
    private int groupWidth;
    private int contentWidth;
    private int bgColorEven;
    private int bgColorOdd;

    public static final int TypeGroup = 0;
    public static final int TypeContent = 1;
    public static final int TypeEmpty = 2;

    public interface Event {
        void onItemClick(int groupIndex, int banIndex, int innerIndex);
        void onFoldStateChange(int groupIndex, int banIndex);
    }

    public FupanAdapter(Context context, List<FupanGroupItem> groups, int columnCount, int totalWidth) {
        this.context = context;
        this.groups = groups;
        this.columnCount = columnCount;
        this.inflater = LayoutInflater.from(context);
        this.itemHeight = ScreenUtils.dip2px(context, 57);
        this.ticaiItemHeight = ScreenUtils.dip2px(context, 72);
        this.groupWidth = ScreenUtils.dip2px(context, 85);
        // Integer division, so the remainder is dropped: with totalWidth 1080 and groupWidth 255,
        // three columns give (1080-255)/3 = 275 px each. columnCount must be positive or this
        // divides by zero.
        this.contentWidth = (totalWidth - groupWidth) / this.columnCount;
        this.bgColorEven = context.getResources().getColor(R.color.white_bg);
        this.bgColorOdd = context.getResources().getColor(R.color.color_f8_2_19);
        buildItems();
    }

    /**
     * Clears every map first, so a rebuild never leaves stale positions from an earlier, longer
     * list.
     */
    private void buildItems() {
        itemCount = 0;
        viewTypes.clear();
        itemHeights.clear();
        items.clear();
        emptyBottomLines.clear();
        emptyColors.clear();
        groupInfos.clear();
        // With no groups, itemCount stays 0 and getTotalHeight returns 0.
        if (groups == null || groups.size() == 0) {
            return;
        }

        int count = 0;
        for (int i = 0; i < groups.size(); i++) {
            FupanGroupItem item = groups.get(i);
            // Alternates background by group index, so every cell of a group, including padding
            // and its header, shares one color.
            int color = i % 2 == 0 ? bgColorEven : bgColorOdd;

            // build group info
            GroupSimpleInfo groupInfo = new GroupSimpleInfo();
            groupInfo.group_index = i;

            // all ban
            int totalHeight = 0;
            for (int j = 0, linesVisible; j < item.list.size(); j++) {
                FupanBanGroupItem itemInner = item.list.get(j);
                int height = itemInner.isShowTicai() ? ticaiItemHeight : itemHeight;

                // fold state
                boolean isOverflow = itemInner.is_enable_fold == 1 && itemInner.list.size() > columnCount * 3;// 可折叠
                boolean isFold = itemInner.is_enable_fold == 1 && itemInner.isFold && isOverflow;// 已折叠
                // Worked case with 3 columns and 10 children: folded shows 9, giving 9/3 = 3 rows;
                // unfolded shows 10, giving 10/3 + 1 = 4 rows, or 12 cells of which 2 are empty
                // padding.
                linesVisible = isFold ? columnCount * 3 : itemInner.list.size();
                int cntInner = linesVisible;// 可见的个数
                linesVisible = linesVisible / columnCount + ((linesVisible % columnCount == 0) ? 0 : 1);// linesVisible 当前可见的行数
                // Iterates over whole rows, so indices from cntInner up to the row end become
                // empty cells that keep the grid aligned.
                for (int k = 0, childIndex; k < linesVisible * columnCount; k++) {
                    if (k < cntInner) {
                        StockFupanItem itemChild = itemInner.list.get(k);
                        // The indices are written back onto the child so that click handlers can
                        // report its place without a reverse lookup.
                        itemChild.group_index = i;
                        itemChild.ban_index = j;
                        itemChild.inner_index = k;
                        itemChild.color_bg = color;
                        // Only the first child carries the sub-list title, so only the top-left
                        // cell of each block shows it.
                        if (k == 0) { itemChild.title = itemInner.ban; }
                        childIndex = count + k;
                        viewTypes.put(childIndex, TypeContent);
                        items.put(childIndex, itemChild);
                        itemHeights.put(childIndex, height);
                        // True for the last columnCount cells: with 12 cells and 3 columns, k = 9,
                        // 10, 11 give 3, 2, 1, each at most 3.
                        itemChild.isShowBottomLine = (linesVisible * columnCount - k <= columnCount);// 最后一行
                        // The expand arrow appears only on the last visible child of a folded
                        // sub-list.
                        itemChild.isShowArrow = isFold && k == cntInner - 1;
                    } else  {
                        childIndex = count + k;
                        viewTypes.put(childIndex, TypeEmpty);
                        emptyBottomLines.put(childIndex, linesVisible * columnCount - k <= columnCount);
                        emptyColors.put(childIndex, color);
                        itemHeights.put(childIndex, height);
                    }
                }

                // Advances by full rows, including the padding, so the next sub-list starts at a
                // new row.
                count = count + linesVisible * columnCount;
                groupInfo.lines_visible = groupInfo.lines_visible + linesVisible;
                totalHeight = totalHeight + height * linesVisible;
            }

            groupInfo.height = totalHeight;
            groupInfos.add(groupInfo);
        }

        // group items follow all content items
        for (int i = 0; i < groupInfos.size(); i++) {
            FupanGroupItem group = groups.get(i);
            GroupSimpleInfo groupInfo = groupInfos.get(i);
            group.group.color_bg = i % 2 == 0 ? bgColorEven : bgColorOdd;
            int groupPosition = count + i;
            viewTypes.put(groupPosition, TypeGroup);
            items.put(groupPosition, group.group);
            // The header is as tall as all its group's rows together, which lets it span them.
            itemHeights.put(groupPosition, groupInfo.height);
        }
        itemCount = count + groupInfos.size();
    }

    /**
     * @return total height of all group items, 0 when there is no group
     */
    public int getTotalHeight() {
        // Sums only the heights of header positions, which together equal the height of every row
        // in the list.
        if (groupInfos.size() == 0) {
            return 0;
        }
        int cnt = getItemCount();
        int totalHeight = 0;

        for (int i = 0; i < cnt; i++) {
            // Unboxing is safe here because buildItems fills viewTypes for every position below
            // itemCount.
            if (viewTypes.get(i) == TypeGroup) {
                totalHeight += itemHeights.get(i);
            }
        }

        return totalHeight;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        return viewTypes.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Height comes from the map for all three kinds of cell; width depends on the holder type,
        // with headers at groupWidth and content and padding at contentWidth.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        layoutParams.height = itemHeights.get(position);

        if (holder instanceof GroupHolder) {
            layoutParams.width = groupWidth;
            final StockFupanItem stockItem = items.get(position);
            // Tapping a header navigates using the item's own param rather than notifying
            // eventListener.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivitySwitchCenter.switchByParam(stockItem.param);
                }
            });
            ((GroupHolder) holder).setData(stockItem);
        } else if (holder instanceof ContentHolder) {
            layoutParams.width = contentWidth;
            final StockFupanItem stockItem = items.get(position);
            // Content taps report the indices stamped in buildItems; with no listener set, the tap
            // is ignored.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (eventListener != null) {
                        eventListener.onItemClick(stockItem.group_index, stockItem.ban_index, stockItem.inner_index);
                    }
                }
            });
            ((ContentHolder) holder).setData(stockItem, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (eventListener != null) {
                        eventListener.onFoldStateChange(stockItem.group_index, stockItem.ban_index);
                    }
                }
            });
        } else if (holder instanceof EmptyHolder) {
            // empty
            layoutParams.width = contentWidth;
            // Both maps always hold entries for empty positions, so unboxing here does not meet
            // null.
            boolean isShowBottom = emptyBottomLines.get(position);
            int color = emptyColors.get(position);
            ((EmptyHolder) holder).setData(isShowBottom, color);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any viewType outside the three constants returns null, although buildItems produces only
        // those three.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TypeGroup:
                holder = GroupHolder.getHolder(inflater, parent);
                break;
            case TypeContent:
                holder = ContentHolder.getHolder(inflater, parent);
                break;
            case TypeEmpty:
                holder = EmptyHolder.getHolder(inflater, parent);
                break;
        }
        return holder;
    }

    /**
     * 刷新新数据
     * @param groups
     */
    public void refreshData(List<FupanGroupItem> groups) {
        this.groups = groups;
        buildItems();
    }

    /**
     * Can be set after construction; the click handlers read eventListener when the tap happens,
     * so a later value still applies to rows already bound.
     */
    public void setmEventListener(Event eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * group item
     */
    public static class GroupHolder extends ButterCommonHolder<StockFupanItem> {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_count)
        TextView tvCount;

        public static int getLayoutId() {
            return R.layout.adapter_fupan_group_item;
        }

        public GroupHolder(View view) {
            super(view);
        }

        public static GroupHolder getHolder(LayoutInflater inflater, ViewGroup container) {
            View view = inflater.inflate(getLayoutId(), container, false);
            return new GroupHolder(view);
        }

        @Override
        protected void fillData() {
            super.fillData();
            itemView.setBackgroundColor(mBean.color_bg);

            // The percent goes on its own line after the name and takes the item's parsed color;
            // with no percent, only the name is shown.
            String strExtra = "";
            if (!TextUtils.isEmpty(mBean.percent)) {
                strExtra = "\n" + mBean.percent;
            }
            tvName.setText(SpanUtils.rightColor(mBean.name, strExtra, ColorUtils.parseColor(mBean.color)));

            tvDesc.setText(mBean.desc);
            // Description and count rows collapse when their text is empty, so the header shrinks
            // instead of leaving blank lines.
            tvDesc.setVisibility(TextUtils.isEmpty(mBean.desc) ? View.GONE : View.VISIBLE);

            tvCount.setText(SpanUtils.htmlToText(mBean.ti_cai));
            tvCount.setVisibility(TextUtils.isEmpty(mBean.ti_cai) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * content item
     */
    public static class ContentHolder extends ButterCommonHolder<StockFupanItem> {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_percent)
        TextView tvPercent;
        @BindView(R.id.tv_ban)
        TextView tvBan;
        @BindView(R.id.tv_bk_name)
        TextView tvBkName;
        @BindView(R.id.tv_top)
        TextView tvTop;
        @BindView(R.id.v_bottom_line)
        View vBottomLine;
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;

        /**
         * Set per bind by setData, so a recycled holder's arrow always reports the current bean's
         * sub-list.
         */
        private View.OnClickListener arrowClickListener;

        public static int getLayoutId() {
            return R.layout.adapter_fupan_stock_item;
        }

        public ContentHolder(View view) {
            super(view);
        }

        public static ContentHolder getHolder(LayoutInflater inflater, ViewGroup container) {
            View view = inflater.inflate(getLayoutId(), container, false);
            return new ContentHolder(view);
        }

        @Override
        protected void fillData() {
            super.fillData();
            itemView.setBackgroundColor(mBean.color_bg);
            tvName.setText(mBean.name);
            // Text size is reset on every bind so that a recycled view always shows 15dp.
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            tvPercent.setText(mBean.percent);
            tvPercent.setTextColor(ColorUtils.parseColor(mBean.color));
            tvBan.setText(mBean.ban);
            tvBan.setVisibility(TextUtils.isEmpty(mBean.ban) ? View.GONE : View.VISIBLE);
            tvBkName.setText(mBean.ti_cai);
            // Tapping the board name navigates using ti_cai_param instead of counting as an item
            // tap.
            tvBkName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivitySwitchCenter.switchByParam(mBean.ti_cai_param);
                }
            });
            tvTop.setText(mBean.title);
            // INVISIBLE keeps the title's space, so cells with and without a title stay aligned in
            // the same row.
            tvTop.setVisibility(TextUtils.isEmpty(mBean.title) ? View.INVISIBLE : View.VISIBLE);
            vBottomLine.setVisibility(mBean.isShowBottomLine ? View.VISIBLE : View.GONE);
            ivArrow.setVisibility(mBean.isShowArrow ? View.VISIBLE : View.GONE);
            ivArrow.setOnClickListener(arrowClickListener);
        }

        /**
         * fillData reads arrowClickListener, so the listener is stored before the bean is handed
         * to the base holder's setData.
         */
        public void setData(StockFupanItem bean, View.OnClickListener clickListener) {
            this.arrowClickListener = clickListener;
            super.setData(bean);
        }
    }

    /**
     * empty item
     */
    public static class EmptyHolder extends RecyclerView.ViewHolder {
        View bottomLine;

        public static int getLayoutId() {
            return R.layout.adapter_fupan_empty_item;
        }

        public EmptyHolder(View view) {
            super(view);
            // Looked up directly by id here, not through ButterKnife binding.
            bottomLine = view.findViewById(R.id.v_bottom_line);
        }

        public static EmptyHolder getHolder(LayoutInflater inflater, ViewGroup container) {
            View view = inflater.inflate(getLayoutId(), container, false);
            return new EmptyHolder(view);
        }

        /**
         * Color and bottom line come from the maps filled in buildItems, which match the group
         * color and last-row rule used for content cells.
         */
        public void setData(boolean isShowBottom, int color) {
            itemView.setBackgroundColor(color);
            bottomLine.setVisibility(isShowBottom ? View.VISIBLE : View.GONE);
        }
    }
}
