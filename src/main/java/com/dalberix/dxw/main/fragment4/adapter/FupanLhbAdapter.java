/*
 * Lays out grouped stock entries for a RecyclerView as flat positions. The entries of all groups
 * come first, each group padded with blank cells to whole rows of spanCount, and one header item
 * per group follows after all the cells. rebuildItems fills position-keyed maps of type, data,
 * height and blank-cell colour, which getItemCount, getItemViewType, onBindViewHolder and
 * getTotalHeight read; it runs from the constructor and from refreshData. Groups alternate between
 * two background colours, which are written onto the entries themselves, and tapping a cell
 * reports its group and in-group index to the Event listener.
 */
package com.dalberix.dxw.main.fragment4.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.dalberix.dxw.main.fragment4.bean.FupanLhbGroupItem;
import com.dalberix.dxw.main.fragment4.bean.StockFupanItem;
import com.dalberix.dxw.stock.bean.ListBean;
import com.dalberix.dxw.utils.ColorUtils;
import com.dalberix.library.bean.GroupSimpleInfo;
import com.dalberix.library.image.ImageUtils;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.utils.SpanUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FupanLhbAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TypeGroup = 0;
    public static final int TypeContent = 1;
    public static final int TypeEmpty = 2;

    /**
     * Held by reference; rebuildItems writes group_index, inner_index and color_bg into these
     * entries.
     */
    private List<FupanLhbGroupItem> groupItems;
    private int spanCount;

    /**
     * The four maps below are keyed by adapter position and describe only the layout last produced
     * by rebuildItems.
     */
    private Map<Integer, Integer> viewTypes = new HashMap<>();
    private Map<Integer, StockFupanItem> itemData = new HashMap<>();
    private Map<Integer, Integer> itemHeights = new HashMap<>();
    private Map<Integer, Integer> emptyBackgrounds = new HashMap<>();
    private List<GroupSimpleInfo> groupInfos = new ArrayList<>();
    private int totalItemCount;
    private LayoutInflater inflater;
    private int rowHeight;
    private int reservedWidth;
    private int columnWidth;
    private Context context;
    private int oddBackground;
    private int  evenBackground;
    private Event eventListener;

    public FupanLhbAdapter(Context context, List<FupanLhbGroupItem> groupItems, int spanCount, int screenWidth) {
        this.context = context;
        this.groupItems = groupItems;
        this.spanCount = spanCount;
        inflater = LayoutInflater.from(context);
        rowHeight = ScreenUtils.dip2px(context, 55);
        reservedWidth = ScreenUtils.dip2px(context, 85);
        // Cells share the width left after the 85dp strip. For example, a 1080 px screen where
        // 85dp is 255 px leaves 825, so 3 columns are 275 px each; spanCount must be non-zero.
        columnWidth = (screenWidth - reservedWidth) / this.spanCount;
        evenBackground = context.getResources().getColor(R.color.white_bg);
        oddBackground = context.getResources().getColor(R.color.color_f8_2_19);
        // The colours are loaded first because rebuildItems copies them into items.
        rebuildItems();
    }

    /**
     * Clears every map and rebuilds from groupItems; a null or empty list leaves zero items.
     */
    private void rebuildItems() {
        totalItemCount = 0;
        viewTypes.clear();
        itemHeights.clear();
        itemData.clear();
        emptyBackgrounds.clear();
        groupInfos.clear();

        if (groupItems == null || groupItems.size() == 0) {
            return;
        }
        int index = 0;
        int groupSize = groupItems.size();
        for (int groupID = 0; groupID < groupSize; groupID++) {
            int itemBackground = 0;
            // Even groups use evenBackground and odd groups use oddBackground, for their cells and
            // their header alike.
            if (groupID % 2 == 0) {
                itemBackground = evenBackground;
            } else {
                itemBackground = oddBackground;
            }
            FupanLhbGroupItem groupData = groupItems.get(groupID);
            GroupSimpleInfo groupInfo = new GroupSimpleInfo();
            groupInfo.group_index = groupID;
            int count = groupData.list.size();
            // Rows is the ceiling of count / spanCount: 4 entries with spanCount 3 give 2 rows, so
            // 6 positions, 4 entries and 2 blank cells. A group with no entries gets 0 rows and no
            // cells.
            groupInfo.lines_visible = count / spanCount;
            if (count % spanCount != 0) {
                groupInfo.lines_visible += 1;
            }
            int groupCount = groupInfo.lines_visible * spanCount;
            int localIndex = 0;
            while (localIndex < groupCount) {
                if (localIndex < count) {
                    StockFupanItem stock = groupData.list.get(localIndex);
                    // These indices are what the click callback later reports.
                    stock.group_index = groupID;
                    stock.inner_index = localIndex;
                    stock.color_bg = itemBackground;
                    viewTypes.put(index + localIndex, TypeContent);
                    itemData.put(index + localIndex, stock);
                    itemHeights.put(index + localIndex, rowHeight);
                } else { // empty
                    // Blank cells carry no data, only the group's colour; padding makes every
                    // group start at a multiple of spanCount.
                    viewTypes.put(index + localIndex, TypeEmpty);
                    itemHeights.put(index + localIndex, rowHeight);
                    emptyBackgrounds.put(index + localIndex, itemBackground);
                }
                localIndex++;
            }
            index += groupCount;
            // The header is as tall as its group's rows, so a 2-row group gets 2 × rowHeight and
            // an empty group gets 0.
            int groupHeight = groupInfo.lines_visible * rowHeight;
            groupInfo.height = groupHeight;
            groupInfos.add(groupInfo);
        }
        // Headers go after every cell, at index + groupID. In the example, a second group of 2
        // entries takes positions 6–8, so index is 9, the headers sit at 9 and 10, and there are
        // 11 items.
        for (int groupID = 0; groupID < groupInfos.size(); groupID++)
        {
            FupanLhbGroupItem groupData = groupItems.get(groupID);
            GroupSimpleInfo groupInfo = groupInfos.get(groupID);

            // The header colour is written onto the group's own item so it matches its cells.
            groupData.group.color_bg = groupID % 2 == 0 ? evenBackground : oddBackground;

            viewTypes.put(index + groupID, TypeGroup);
            itemData.put(index + groupID, groupData.group);
            itemHeights.put(index + groupID, groupInfo.height);
        }
        totalItemCount = index + groupInfos.size();
    }

    @Override
    public int getItemCount() {
        return totalItemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // The map value is unboxed, so position must be below totalItemCount.
        return viewTypes.get(position);
    }


    /**
     * Sums header heights only, which equals the total rows of all groups × rowHeight; returns 0
     * when there are no groups.
     */
    public int getTotalHeight() {
        if (groupInfos.size() == 0) {
            return 0;
        }
        int groupHeight = 0;
        for (int i = 0, size = getItemCount(); i < size; i++) {
            int viewType = viewTypes.get(i);
            if (viewType == TypeGroup) {
                // 分组定高
                groupHeight += itemHeights.get(i);
            }
        }
        return groupHeight;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Headers take their stored height, while content and blank cells take only columnWidth as
        // their width.
        ViewGroup.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        if (holder instanceof GroupHolder) {
            params.height = itemHeights.get(position);
            GroupHolder groupHolder = (GroupHolder) holder;
            StockFupanItem groupItem = itemData.get(position);
            groupHolder.setData(groupItem);
        } else if (holder instanceof ContentHolder) {
            params.width = columnWidth;
            ContentHolder contentHolder = (ContentHolder) holder;
            StockFupanItem stock = itemData.get(position);
            // A new listener capturing this entry is attached on every bind; eventListener is read
            // at click time, so it may be set after binding.
            contentHolder.setData(stock, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (eventListener != null) {
                        eventListener.onItemClick(stock.group_index, stock.inner_index);
                    }
                }
            });
        } else if (holder instanceof EmptyHolder) {
            params.width = columnWidth;
            EmptyHolder emptyHolder = (EmptyHolder) holder;
            int color = emptyBackgrounds.get(position);
            emptyHolder.setData(color);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewTypes only ever holds these three constants, so every type produced has a case.
        switch (viewType) {
            case TypeGroup:
                return GroupHolder.getHolder(inflater, parent);
            case TypeContent:
                return ContentHolder.getHolder(inflater, parent);
            case TypeEmpty:
                return EmptyHolder.getHolder(inflater, parent);
            default:
                break;
        }
        return null;
    }

    /**
     * Rebuilds positions without notifying the RecyclerView, so the caller must request a refresh
     * afterwards.
     */
    public void refreshData(List<FupanLhbGroupItem> groupItems) {
        this.groupItems = groupItems;
        rebuildItems();
    }

    public void setmEventListener(Event eventListener) {
        this.eventListener = eventListener;
    }

    public interface Event {
        /**
         * group_index is the group's position in groupItems; index is the entry's position within
         * that group's list.
         */
        void onItemClick(int group_index, int index);
    }

    public static class GroupHolder extends ButterCommonHolder<StockFupanItem> {


        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_desc)
        TextView tvDesc;

        public GroupHolder(View mRoot) {
            super(mRoot);
        }

        public static GroupHolder getHolder(LayoutInflater inflater, ViewGroup parent) {
            View view = inflater.inflate(getLayoutId(), parent, false);
            return new GroupHolder(view);
        }

        public static int getLayoutId() {
            return R.layout.adapter_lhb_group_item;
        }

        @Override
        protected void fillData() {
            super.fillData();

            // Tapping the name or the description passes the group's param to
            // ActivitySwitchCenter.switchByParam; an empty description is removed from layout.
            itemView.setBackgroundColor(mBean.color_bg);
            tvName.setText(mBean.name);
            tvDesc.setText(mBean.desc);
            tvDesc.setVisibility(TextUtils.isEmpty(mBean.desc) ? View.GONE : View.VISIBLE);
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivitySwitchCenter.switchByParam(mBean.param);
                }
            };
            tvName.setOnClickListener(listener);
            tvDesc.setOnClickListener(listener);
        }
    }

    public static class ContentHolder extends ButterCommonHolder<StockFupanItem> {


        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_tag)
        ImageView ivTag;
        @BindView(R.id.tv_desc)
        TextView tvDesc;

        public ContentHolder(View mRoot) {
            super(mRoot);
        }

        public static ContentHolder getHolder(LayoutInflater inflater, ViewGroup parent) {
            View view = inflater.inflate(getLayoutId(), parent, false);
            return new ContentHolder(view);
        }

        public static int getLayoutId() {
            return R.layout.adapter_lhb_rank_content_item;
        }

        @Override
        protected void fillData() {
            super.fillData();

            itemView.setBackgroundColor(mBean.color_bg);
            tvName.setText(mBean.name);
            // The tag image shows only when tag is non-empty and is then loaded as an image URL.
            if (!TextUtils.isEmpty(mBean.tag)) {
                ivTag.setVisibility(View.VISIBLE);
                ImageUtils.loadImageByURL(ivTag, mBean.tag);
            } else {
                ivTag.setVisibility(View.GONE);
            }
            // percent is converted from HTML, and color is a colour string parsed by ColorUtils.
            tvDesc.setText(SpanUtils.htmlToText(mBean.percent));
            tvDesc.setTextColor(ColorUtils.parseColor(mBean.color));
        }

        /**
         * Makes the whole row the click target after the base setData.
         */
        public void setData(StockFupanItem mBean, View.OnClickListener listener) {
            super.setData(mBean);

            itemView.setOnClickListener(listener);
        }
    }


    public static class EmptyHolder extends ButterCommonHolder<List<ListBean>> {
        public EmptyHolder(View mRoot) {
            super(mRoot);
        }

        public static EmptyHolder getHolder(LayoutInflater inflater, ViewGroup parent) {
            View view = inflater.inflate(getLayoutId(), parent, false);
            return new EmptyHolder(view);
        }

        public static int getLayoutId() {
            return R.layout.adapter_lhb_rank_content_empty;
        }

        /**
         * Takes a colour int rather than a bean and only paints the blank cell's background.
         */
        public void setData(int mBean) {
            itemView.setBackgroundColor(mBean);
        }
    }
}
