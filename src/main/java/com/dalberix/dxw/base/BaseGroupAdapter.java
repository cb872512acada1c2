/*
 * Flattens grouped data into one run of adapter positions, where each group may add an optional
 * header row, its child rows and an optional footer row. rebuildPositions walks the subclass's
 * group callbacks to record each group's first and last position and a position-to-group map.
 * getItemViewType and onBindView then use those records to decide whether a position is a header,
 * footer or child, and to compute the child index. The records are rebuilt only in the constructor
 * and in refreshData, so the group callbacks must give the same answers until the next rebuild.
 */
package com.dalberix.dxw.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.dxw.base.interfaces.NoDoubleClickListener;
import com.dalberix.dxw.base.ui.adapter.BaseCommonAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseGroupAdapter<Data> extends BaseCommonAdapter {
    /**
     * Click callbacks: each gets the clicked row view, the adapter's current data object, the
     * group index and the flat position, and item clicks also get the index within the group.
     */
    public interface Event<Data>{
        void onGroupHeaderViewClick(View view, Data data, int groupIndex, int position);

        void onGroupItemViewClick(View view, Data data, int groupIndex, int childIndex, int position);

        void onGroupFooterViewClick(View view, Data data, int groupIndex, int position);
    }

    /**
     * No-op implementation, so a caller can override only the callbacks it needs.
     */
    public static class SimpleEventAdapter<Data> implements Event<Data> {
        @Override
        public void onGroupHeaderViewClick(View view, Data data, int groupIndex, int position) {

        }

        @Override
        public void onGroupItemViewClick(View view, Data data, int groupIndex, int childIndex, int position) {

        }

        @Override
        public void onGroupFooterViewClick(View view, Data data, int groupIndex, int position) {

        }
    }

    /**
     * Read when a click happens, not when the row is bound, so it can be set or replaced after
     * binding; while it is null, clicks do nothing.
     */
    protected Event<Data> mEventListener;

    protected Context mContext;
    protected LayoutInflater mInflater;
    protected Data mData;

    /**
     * Number of flat positions returned by getCount; rebuildPositions sets it.
     */
    protected int mTotalSize;
    /**
     * Indexed by group index; entry i holds the first and last flat position of group i.
     */
    protected List<GroupInfo2> mListGroupInfo = new ArrayList<>();
    // 记录Position属于哪个组
    protected Map<Integer, Integer> mPositionToGroupMap = new HashMap<>();

    /**
     * Positions are built here, so the group callbacks run before any subclass constructor body or
     * field initializer; at this point they can rely on mData but not on fields the subclass sets
     * itself.
     */
    public BaseGroupAdapter(Context context, Data data) {
        this.mData = data;
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);

        rebuildPositions();
    }

    /**
     * Inclusive range of flat positions for one group; for a group with no header, no children and
     * no footer, endPosition is startPosition minus one.
     */
    class GroupInfo2 {
        public int startPosition;
        public int endPosition;
    }

    /**
     * Assigns positions group by group, in the order header, children, footer. Example: group 0
     * has a header, 2 children and no footer, and group 1 has no header, 1 child and a footer.
     * That gives header 0 and children 1 and 2 (range 0..2), then child 3 and footer 4 (range
     * 3..4), and mTotalSize 5.
     */
    private void rebuildPositions() {
        // Clearing first lets refreshData call this again without leaving entries from an earlier,
        // possibly longer, layout.
        mTotalSize = 0;
        mPositionToGroupMap.clear();
        mListGroupInfo.clear();
        int groupCount = getGroupCount();
        int position = 0;
        // 记录每个组开始Position和结束Position
        for(int groupPosition = 0; groupPosition < groupCount; groupPosition++) {
            // 是否显示组开始
            boolean isShowHeader = isShowGroupHeaderView(groupPosition);
            GroupInfo2 groupInfo = new GroupInfo2();
            groupInfo.startPosition = position;

            if(isShowHeader) {
                mPositionToGroupMap.put(position, groupPosition);
                position++;
            }

            // 当前组的Item数量
            int count = getCountForGroup(groupPosition);
            for(int child = 0; child < count; child++) {
                mPositionToGroupMap.put(position, groupPosition);
                position++;
            }

            boolean isShowFooter = isShowGroupFooterView(groupPosition);
            if(isShowFooter) {
                mPositionToGroupMap.put(position, groupPosition);
                position++;
            }

            // Inclusive end: the last position written, or start minus one when the group added no
            // rows.
            groupInfo.endPosition = position - 1;

            mListGroupInfo.add(groupInfo);
        }

        mTotalSize = position;
    }

    @Override
    public int getCount() {
        return mTotalSize;
    }

    @Override
    public Object getItem(int position) {
        // Always null; binding works from mData and the group indexes instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    // 获取当前的组
    public int getGroupIndex(int position){
        // Unboxes the map value, so position must be in 0..getCount()-1; for a position not in the
        // map, unboxing throws a NullPointerException.
        return mPositionToGroupMap.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        int groupPosition = mPositionToGroupMap.get(position);
        GroupInfo2 groupInfo = mListGroupInfo.get(groupPosition);

        boolean isShowHeader = isShowGroupHeaderView(groupPosition);
        boolean isShowFooter = isShowGroupFooterView(groupPosition);

        int startPosition = groupInfo.startPosition;
        // 如果有头部，Position和Child的起始值要移动一位
        int childPosition = isShowHeader ? startPosition + 1 : startPosition;

        // The header is checked first, so when a header is shown it always takes the start
        // position. For a group with a footer and no children, the footer sits at the start and is
        // caught by the second branch, because start equals end there.
        if(position == startPosition && isShowHeader) {
            return getGroupHeaderViewType(groupPosition);
        }

        else if(position == groupInfo.endPosition && isShowFooter) {
            return getGroupFooterViewType(groupPosition);
        }

        else {
            // The child index is the position minus the first child slot; in the example, position
            // 2 in group 0 gives 2 - 1 = 1.
            return getGroupItemViewType(groupPosition, position - childPosition);
        }
    }

    @Override
    protected boolean isCacheViewMatchType(View view, int type) {
        // The tag is the holder that onCreateViewByType stored; matching is delegated to
        // isCacheViewTypeCorrect.
        BaseHolder holder = (BaseHolder) view.getTag();
        return isCacheViewTypeCorrect(holder, type);
    }


    /**
     * Repeats the header, footer or child decision of getItemViewType and passes the result to the
     * matching bind callback. It then attaches a click listener only when the matching isSupport
     * method returns true.
     */
    @Override
    public void onBindView(int position, View view, ViewGroup parent) {
        BaseHolder holder = (BaseHolder) view.getTag();
        int type = getItemViewType(position);

        int groupPosition = mPositionToGroupMap.get(position);
        GroupInfo2 groupInfo = mListGroupInfo.get(groupPosition);

        boolean isShowHeader = isShowGroupHeaderView(groupPosition);
        boolean isShowFooter = isShowGroupFooterView(groupPosition);

        int startPosition = groupInfo.startPosition;

        if(position == startPosition && isShowHeader) {
            onBindGroupHeaderViewData(holder, type, groupPosition, position);
            if(isSupportHeaderClick()) {
                // The listener keeps the group index and position from this bind and reports them
                // until the view is bound again.
                view.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        if(mEventListener != null) {
                            mEventListener.onGroupHeaderViewClick(view, mData, groupPosition, position);
                        }
                    }
                });
            }
        }

        else if(position == groupInfo.endPosition && isShowFooter) {
            onBindGroupFooterViewData(holder, type, groupPosition, position);
            if(isSupportFooterClick()) {
                view.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        if(mEventListener != null) {
                            mEventListener.onGroupFooterViewClick(view, mData, groupPosition, position);
                        }
                    }
                });
            }
        }

        else {
            // 如果有头部，Position和Child的起始值要移动一位
            int startC = isShowHeader ? startPosition + 1 : startPosition;
            int childPosition = position - startC;
            onBindGroupItemViewData(holder, type, groupPosition, childPosition, position);
            if(isSupportItemClick()){
                view.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        if(mEventListener != null) {
                            mEventListener.onGroupItemViewClick(view, mData, groupPosition, childPosition, position);
                        }
                    }
                });
            }
        }
    }

    @Override
    public View onCreateViewByType(ViewGroup parent, int viewType) {
        // The holder is tagged onto its item view, so onBindView and isCacheViewMatchType can get
        // it back with getTag.
        RecyclerView.ViewHolder holder = onCreateViewHolder(parent, viewType);
        holder.itemView.setTag(holder);

        return holder.itemView;
    }

    /**
     * Replaces the data and rebuilds positions; with isNewData false no change is notified, so the
     * caller must notify before the view reads the new positions.
     */
    public void refreshData(Data data, boolean isNewData) {
        this.mData = data;

        rebuildPositions();

        if(isNewData) {
            notifyDataSetChanged();
        }
    }

    public void setmEventListener(Event mEventListener) {
        this.mEventListener = mEventListener;
    }

    /**
     * All three isSupport methods return false by default, which leaves rows unclickable until a
     * subclass returns true.
     */
    public boolean isSupportHeaderClick(){
        return false;
    }

    public boolean isSupportItemClick() {
        return false;
    }

    public boolean isSupportFooterClick() {
        return false;
    }

    /**
     * By default, any cached view is accepted for any type.
     */
    protected boolean isCacheViewTypeCorrect(BaseHolder holder, int type) {
        return true;
    }

    /**
     * Group callbacks read by rebuildPositions, getItemViewType and onBindView; their answers must
     * not change between rebuilds.
     */
    public abstract int getGroupCount();

    public abstract boolean isShowGroupHeaderView(int groupPosition);

    public abstract boolean isShowGroupFooterView(int groupPosition);

    public abstract int getCountForGroup(int groupPosition);

    public abstract int getGroupHeaderViewType(int groupPosition);

    public abstract int getGroupItemViewType(int groupPosition, int childPosition);

    public abstract int getGroupFooterViewType(int groupPosition);

    public abstract BaseHolder onCreateViewHolder(ViewGroup parent, int type);

    public abstract void onBindGroupHeaderViewData(BaseHolder holder, int type, int groupPosition, int position);

    public abstract void onBindGroupItemViewData(BaseHolder holder, int type, int groupPosition, int childPosition, int position);

    public abstract void onBindGroupFooterViewData(BaseHolder holder, int type, int groupPosition, int position);
}
