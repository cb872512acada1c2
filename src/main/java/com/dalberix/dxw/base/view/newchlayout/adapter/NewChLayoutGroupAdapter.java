/*
 * The stock table in groups (the list style of the LHB page). Position 0 is the header row, the
 * rows follow as in NewCHLayoutAdapter, and one cell per group comes after the last row. With
 * GroupLeftLayoutManager each group's cell stands in a column on the left of its rows: the rows
 * and the header have fixed heights, given with the positions through getmPositionHeightMap and
 * getmPositionToGroupDataMap, and the header leaves the group column to the list-style switch,
 * which reports taps through Event.onStyleClick.
 *
 * Call updateGroupInfo after refreshData when the groups change.
 */
package com.dalberix.dxw.base.view.newchlayout.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.newchlayout.bean.GroupIndexInfo;
import com.dalberix.dxw.base.view.newchlayout.bean.GroupStockListData;
import com.dalberix.dxw.base.view.newchlayout.holder.StickHeaderViewHolder;
import com.dalberix.dxw.base.view.newchlayout.listeners.OffView;
import com.dalberix.dxw.common.adapter.ListStyleAdapter;
import com.dalberix.dxw.lhb.home.adapter.StockGroupGridAdapter;
import com.dalberix.dxw.stock.bean.StockListChLayoutBean;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.widget.ObservableScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Positions run header, rows, then group cells: with the header shown, 5 rows and 2 groups,
 * position 0 is the header, 1 to 5 the rows, 6 and 7 the group cells, and getCount() is 8.
 */
public class NewChLayoutGroupAdapter extends NewCHLayoutAdapter {

    public interface Event {
        void onStyleClick(View view);
    }

    /**
     * Every position at or past super.getCount() has this type.
     */
    public static final int TYPE_GROUP = 2;
    /**
     * Tag of the header's cell for the list-style switch.
     */
    private static final String STYLE_CELL = "style_cell";

    /**
     * Holds row indexes counted from the first data row, not adapter positions; rebuildPositions
     * turns them into positions.
     */
    private List<GroupIndexInfo> mGroups = new ArrayList<>();
    private final ListStyleAdapter mStyleAdapter;
    private final Event mEventListener;

    /**
     * Pixel sizes worked out once from 85dp, 55dp and 40dp; every row gets the same height, which
     * the group cell heights depend on.
     */
    private final int mGroupWidth;
    private final int mRowHeight;
    private final int mHeaderHeight;

    /**
     * Position to its group, with adapter positions, for the rows and the group cells.
     */
    private final Map<Integer, GroupIndexInfo> mPositionToGroupDataMap = new HashMap<>();
    /**
     * Height in pixels per adapter position, for the header, each row and each group cell.
     */
    private final Map<Integer, Integer> mPositionHeightMap = new HashMap<>();

    public NewChLayoutGroupAdapter(Context context, GroupStockListData data, List<GroupIndexInfo> groups,
                                   ObservableScrollView.ScrollViewListener scrollViewListener, OffView offView,
                                   ListStyleAdapter styleAdapter, Event eventListener) {
        super(context, data, scrollViewListener, offView);
        this.mStyleAdapter = styleAdapter;
        this.mEventListener = eventListener;
        this.mGroupWidth = ScreenUtils.dip2px(context, 85);
        this.mRowHeight = ScreenUtils.dip2px(context, 55);
        this.mHeaderHeight = ScreenUtils.dip2px(context, 40);
        // Fills both position maps for the data the parent constructor took in.
        updateGroupInfo(groups);
    }

    @Override
    public void refreshData(StockListChLayoutBean bean) {
        // Only a GroupStockListData carries groups; any other bean keeps the current group list.
        if (bean instanceof GroupStockListData) {
            mGroups = ((GroupStockListData) bean).groupIndexInfos;
        }
        super.refreshData(bean);
        // Runs after super.refreshData so the row count reads the new data.
        rebuildPositions();
    }

    /**
     * Takes the groups, each with the first and last index of its rows, and works out the
     * positions again.
     */
    public void updateGroupInfo(List<GroupIndexInfo> groups) {
        // Null becomes an empty list, so a later rebuild maps no group cells.
        mGroups = groups == null ? new ArrayList<GroupIndexInfo>() : groups;
        rebuildPositions();
    }

    private int getHeaderCount() {
        return mIsShowHeader ? 1 : 0;
    }

    private int getRowCount() {
        return mdata == null ? 0 : mdata.size();
    }

    private int getGroupCount() {
        // No rows means no group cells, which keeps getCount() at 0 for an empty list.
        return getRowCount() == 0 || mGroups == null ? 0 : mGroups.size();
    }

    private void rebuildPositions() {
        // Cleared first so positions from earlier data never survive a rebuild.
        mPositionToGroupDataMap.clear();
        mPositionHeightMap.clear();
        int headerCount = getHeaderCount();
        int rowCount = getRowCount();
        if (rowCount == 0) {
            return;
        }
        if (headerCount > 0) {
            mPositionHeightMap.put(0, mHeaderHeight);
        }
        for (int i = 0; i < rowCount; i++) {
            mPositionHeightMap.put(headerCount + i, mRowHeight);
        }
        for (int g = 0; g < getGroupCount(); g++) {
            GroupIndexInfo source = mGroups.get(g);
            int start = Math.max(0, source.groupStart);
            // Clamps the group to the rows that exist: group 2 to 7 over 5 rows becomes 2 to 4, 3
            // lines; a group starting at 6 gives end 4 and 0 lines, so the cell gets height 0 and
            // no row points to it.
            int end = Math.min(rowCount - 1, source.groupEnd);
            // Group cells follow the last row in group order: header 1 and 5 rows put group 0's
            // cell at 6.
            int cellPosition = headerCount + rowCount + g;

            // A new object keeps the source's data indexes unshifted, so later rebuilds can map
            // them again.
            GroupIndexInfo info = new GroupIndexInfo();
            info.group = source.group;
            info.groupPosition = cellPosition;
            info.groupStart = headerCount + start;
            info.groupEnd = headerCount + end;
            info.lines = Math.max(0, end - start + 1);

            mPositionToGroupDataMap.put(cellPosition, info);
            // The cell spans its rows: 3 lines give three row heights.
            mPositionHeightMap.put(cellPosition, mRowHeight * info.lines);
            for (int row = start; row <= end; row++) {
                // Each row of the group maps to the same shifted info; where groups overlap, the
                // later group wins.
                mPositionToGroupDataMap.put(headerCount + row, info);
            }
        }
    }

    /**
     * Returns the live map, which each rebuild clears and fills again.
     */
    public Map<Integer, GroupIndexInfo> getmPositionToGroupDataMap() {
        return mPositionToGroupDataMap;
    }

    public Map<Integer, Integer> getmPositionHeightMap() {
        return mPositionHeightMap;
    }

    /**
     * Height of the header and all rows.
     */
    public int getTotalHeight() {
        if (getRowCount() == 0) {
            return 0;
        }
        // Group cells add nothing because they stand beside the rows; a header and 5 rows give
        // 40dp plus 5 × 55dp in pixels.
        return getHeaderCount() * mHeaderHeight + getRowCount() * mRowHeight;
    }

    /**
     * Width of the group column and all table columns.
     */
    public int getTotalWidth() {
        int baseWidth = mContext.getResources().getDimensionPixelOffset(R.dimen.width_scroll_column_new_ch_layout);
        // Counts only columns that have both a weight and a title; without title data every weight
        // counts.
        int columns = multi == null ? 0 : Math.min(multi.size(), mHeadInfo == null ? multi.size() : mHeadInfo.size());
        float weights = 0;
        for (int i = 0; i < columns; i++) {
            try {
                // A weight that does not parse adds nothing.
                weights += Float.valueOf(multi.get(i));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Weights 1 and 1.5 give 85dp plus 2.5 times the base column width.
        return mGroupWidth + (int) (baseWidth * weights);
    }

    @Override
    public int getCount() {
        int count = super.getCount();
        // An empty table gets no group cells, so the list stays empty.
        return count == 0 ? 0 : count + getGroupCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position >= super.getCount()) {
            return TYPE_GROUP;
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        return super.getViewTypeCount() + 1;
    }

    @Override
    public Object getItem(int position) {
        if (getItemViewType(position) == TYPE_GROUP) {
            // Gives the position-shifted info, or null when nothing is mapped there.
            return mPositionToGroupDataMap.get(position);
        }
        return super.getItem(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) != TYPE_GROUP) {
            View view = super.getView(position, convertView, parent);
            // A position missing from the map falls back to one row height; -1 leaves the width
            // alone.
            setHeight(view, mPositionHeightMap.containsKey(position) ? mPositionHeightMap.get(position) : mRowHeight, -1);
            return view;
        }
        StockGroupGridAdapter.GroupHolder holder;
        // Reuses the view only when its tag holds a GroupHolder, so the cast is safe against views
        // of other types.
        if (convertView != null && convertView.getTag() instanceof StockGroupGridAdapter.GroupHolder) {
            holder = (StockGroupGridAdapter.GroupHolder) convertView.getTag();
        } else {
            holder = StockGroupGridAdapter.GroupHolder.getHolder(mLayoutInflater, parent);
            holder.itemView.setTag(holder);
        }
        GroupIndexInfo info = mPositionToGroupDataMap.get(position);
        if (info != null && info.group != null) {
            holder.setData(info.group);
        }
        // A cell with no mapped height gets 0 and takes no space; its width is always the group
        // column's.
        setHeight(holder.itemView, mPositionHeightMap.containsKey(position) ? mPositionHeightMap.get(position) : 0, mGroupWidth);
        return holder.itemView;
    }

    /**
     * @param width -1 keeps the view's width
     */
    private void setHeight(View view, int height, int width) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            // A view without layout params gets new ones, full width when width is -1.
            lp = new ViewGroup.LayoutParams(width == -1 ? ViewGroup.LayoutParams.MATCH_PARENT : width, height);
        } else {
            lp.height = height;
            if (width != -1) {
                lp.width = width;
            }
        }
        view.setLayoutParams(lp);
    }

    /**
     * The header sits beside a cell as wide as the group column, which holds the list-style switch.
     */
    @Override
    public View onCreateViewByType(ViewGroup parent, int viewType) {
        if (viewType != TYPE_HEADER) {
            return super.onCreateViewByType(parent, viewType);
        }
        // The parent's header view is placed to the right of the style cell and takes the
        // remaining width through weight 1.
        View header = super.onCreateViewByType(parent, viewType);
        LinearLayout row = new LinearLayout(mContext);
        row.setOrientation(LinearLayout.HORIZONTAL);
        FrameLayout styleCell = new FrameLayout(mContext);
        row.addView(styleCell, new LinearLayout.LayoutParams(mGroupWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        row.addView(header, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        // Copies the header's tag onto the row, so reading the tag of the returned view gives the
        // same object as reading the header's.
        row.setTag(header.getTag());
        // The tag lets renderHeader find this cell with findViewWithTag.
        styleCell.setTag(STYLE_CELL);
        return row;
    }

    @Override
    public void renderHeader(StickHeaderViewHolder viewHolder) {
        super.renderHeader(viewHolder);
        if (viewHolder == null || mStyleAdapter == null) {
            return;
        }
        // Looks one level up from the holder's view for the row built by onCreateViewByType.
        View row = viewHolder.itemView.getParent() instanceof ViewGroup ? (View) viewHolder.itemView.getParent() : null;
        ViewGroup styleCell = row == null ? null : (ViewGroup) row.findViewWithTag(STYLE_CELL);
        // A header not built by this adapter has no style cell and is left as it is.
        if (styleCell == null) {
            return;
        }
        // The switch shows the style chosen now, so it is made again on every render.
        styleCell.removeAllViews();
        ListStyleAdapter.Holder styleHolder = mStyleAdapter.getSelectHolder(styleCell, true);
        styleCell.addView(styleHolder.itemView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The listener goes on the new switch view each render; with no Event listener a tap does
        // nothing.
        styleHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEventListener != null) {
                    mEventListener.onStyleClick(v);
                }
            }
        });
    }
}
