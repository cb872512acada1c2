/*
 * Lays out grouped stock entries as a grid for a RecyclerView. rebuild turns each group's
 * inclusive stock range into whole rows of columnCount cells, pads the last row with empty cells,
 * then appends one header item per group after all the cells. The position maps it fills (view
 * type, stock index, height, owning group) are read by getItemViewType, onBindViewHolder and
 * getTotalHeight, while getItemCount recomputes the same total from the lines rebuild writes back
 * into the groups, so rebuild has to run (constructor or refreshData) before the adapter is
 * queried. Content and empty cells take itemWidth, headers take their group's combined row height,
 * and content clicks go to the Event listener.
 */
package com.dalberix.dxw.lhb.home.adapter;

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
import com.dalberix.dxw.base.view.newchlayout.bean.GroupIndexInfo;
import com.dalberix.dxw.base.view.newchlayout.bean.GroupStockListData;
import com.dalberix.dxw.stock.bean.ListBean;
import com.dalberix.dxw.stock.bean.StockListChLayoutBean;
import com.dalberix.dxw.stock.bean.StockListGroupInfo;
import com.dalberix.library.image.ImageUtils;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.utils.SpanUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StockGroupGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private StockListChLayoutBean layoutBean;
    private List<GroupIndexInfo> groups;// 组信息
    /**
     * Position to TypeGroup, TypeContent or TypeEmpty; when there are stocks, rebuild gives every
     * position below getItemCount an entry.
     */
    private Map<Integer, Integer> viewTypes = new HashMap<>();
    /**
     * Content position to the index of its stock in layoutBean.list; empty and header positions
     * have no entry here.
     */
    private Map<Integer, Integer> contentIndexes = new HashMap<>();
    /**
     * Cells get lineHeight, headers get lineHeight times their group's lines.
     */
    private Map<Integer, Integer> heights = new HashMap<>();// item的高度信息
    /**
     * A group's content cells, empty cells and header all map to the same GroupIndexInfo.
     */
    private Map<Integer, GroupIndexInfo> positionGroups = new HashMap<>();// 重新排版后的当前item所属的股票组信息

    /**
     * These values are also the view types that onCreateViewHolder switches on.
     */
    public static final int TypeGroup = 0;
    public static final int TypeContent = 1;
    public static final int TypeEmpty = 2;

    private int columnCount;// 列数
    private int containerWidth;// 容器总宽度
    private int itemWidth;// 每个item宽度
    private int sideWidth;// 两边边距
    private int lineHeight;// 每一行的高度
    public StockGroupGridAdapter(Context context, StockListChLayoutBean layoutBean, List<GroupIndexInfo> groups, int columnCount, int containerWidth) {
        this.context = context;
        this.layoutBean = layoutBean;
        this.groups = groups;
        this.columnCount = columnCount;// 列数
        this.containerWidth = containerWidth;
        this.inflater = LayoutInflater.from(context);

        lineHeight = ScreenUtils.dip2px(context, 55);
        sideWidth = ScreenUtils.dip2px(context, 85);
        // Integer division drops the remainder: with containerWidth 1080, sideWidth 255 and 3
        // columns, itemWidth is 825 / 3 = 275. A columnCount of 0 throws ArithmeticException here.
        itemWidth = (this.containerWidth - sideWidth) / this.columnCount;
        rebuild();
    }

    /**
     * 根据总列数和股票组，重新排序股票顺序
     */
    private void rebuild(){
        // All four maps are cleared so a refresh keeps no entries from the previous layout.
        viewTypes.clear();
        contentIndexes.clear();
        positionGroups.clear();
        heights.clear();

        // With no data the maps stay empty; getItemCount returns 0 under the same condition, so no
        // position is looked up.
        if (layoutBean == null || layoutBean.getStockCount() == 0){
            return;
        }

        // 重新排版，计算新位置的股票数据和对应位置的类型
        List<GroupIndexInfo> newGroups = new ArrayList<>();

        int position = 0;
        GroupIndexInfo group, newGroup;
        int contentPositionStart;
        int groupCount, groupID;
        int groupLines;
        // Groups are laid out in list order, each starting at the first position after the
        // previous group's last cell.
        for (int j=0; j<groups.size(); j++) {

            group = groups.get(j);// 每一组股票范围
            newGroup = new GroupIndexInfo();

            // The range is inclusive: groupStart 0 and groupEnd 4 give 5 stocks.
            groupCount = group.groupEnd - group.groupStart + 1;// 当前组有几只股票
            // Ceiling division: 5 stocks in 3 columns need 2 lines, 6 stocks also 2, 7 stocks 3.
            groupLines = groupCount % columnCount == 0 ? groupCount / columnCount : groupCount / columnCount + 1;// 当前组占据几行
            // Written back into the input group because getItemCount reads lines from groups, not
            // from newGroups.
            group.lines = groupLines;

            newGroup.lines = groupLines;// 占据groupLines行
            newGroup.group = group.group;// 股票组对象
            newGroup.groupStart = position;
            // The new range covers full rows including padding: starting at 0 with 2 lines of 3
            // columns it ends at 5.
            newGroup.groupEnd = position + groupLines * columnCount - 1;


            contentPositionStart = position;

            // One cell per pass: the first groupCount positions become content, the rest of the
            // last row becomes empty. With 5 stocks in 3 columns, positions 0 to 4 are content and
            // 5 is empty.
            while (position <= newGroup.groupEnd){
                if (position <= newGroup.groupStart + groupCount -1){//拷贝股票
                    viewTypes.put(contentPositionStart, TypeContent);
                    // Maps the cell's offset in the new range back to the original stock index; a
                    // second group holding stocks 5 and 6 placed at positions 6 and 7 gives 5 and
                    // 6.
                    groupID = group.groupStart + (position - newGroup.groupStart);
                    contentIndexes.put(contentPositionStart, groupID);

                } else {
                    viewTypes.put(contentPositionStart, TypeEmpty);
                }
                positionGroups.put(contentPositionStart, newGroup);
                heights.put(contentPositionStart, lineHeight);
                contentPositionStart++;
                // Keeps position at the next free slot, so the next group and then the header loop
                // continue from there.
                position = contentPositionStart;
            }

            newGroups.add(newGroup);

        }

        // Headers follow all cells: in the example above, position 9 is the first group's header
        // with height 2 * lineHeight and 10 is the second's.
        for (int i=0; i<newGroups.size(); i++){
            group = newGroups.get(i);
            // Records where the group's header sits among the adapter positions.
            group.groupPosition = position;
            viewTypes.put(position, TypeGroup);
            positionGroups.put(position, group);
            heights.put(position, lineHeight * group.lines);
            position++;
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Unboxes the entry rebuild stored for this position.
        return viewTypes.get(position);
    }

    /**
     * 计算总高度
     */
    public int getTotalHeight() {
        // Only header heights are summed, each lineHeight times its lines, so the result is
        // lineHeight times all rows: 3 * lineHeight for groups of 2 and 1 lines.
        if (groups.size() == 0) {
            return 0;
        }
        int totalCount = getItemCount();
        int height = 0;
        for (int i = 0; i < totalCount; i ++) {
            if (viewTypes.get(i) == TypeGroup) {
                height += heights.get(i);
            }
        }
        return height;
    }

    @Override
    public int getItemCount() {
        // Same empty condition as rebuild, so the count and the maps agree on having no items.
        if (layoutBean == null || layoutBean.getStockCount() == 0){
            return 0;
        }
        int size = 0;
        for (int i=0; i<groups.size(); i++){
            // Each group takes lines * columnCount cells plus one header: 2 * 3 + 1 * 3 + 2 = 11
            // for the example above.
            size += groups.get(i).lines * columnCount;
        }
        size += groups.size();
        return size;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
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

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The item view's existing params are modified in place.
        final RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams)holder.itemView.getLayoutParams();
        if (holder instanceof GroupHolder) {

            // A header is given the combined height of its group's rows.
            if (lp.height != heights.get(position))
                lp.height = heights.get(position);//重新设置每个item的高度

            GroupHolder groupHolder = (GroupHolder) holder;
            // The owning group's StockListGroupInfo is what GroupHolder shows and uses for clicks.
            groupHolder.setData(positionGroups.get(position).group);

        } else if (holder instanceof ContentHolder) {

            if (lp.width != itemWidth) {
                lp.width = itemWidth;
            }

            ContentHolder contentHolder = (ContentHolder) holder;

            // index is the stock's place in layoutBean.list, and items is the ListBean list stored
            // there.
            final int index = contentIndexes.get(position);
            final List<ListBean> items = layoutBean.list.get(index);
            // A new listener is made on each bind, capturing this cell's items and index.
            contentHolder.setData(items, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked at click time, so the listener may be set after items are bound.
                    if (eventListener != null){
                        eventListener.onItemClick(layoutBean, items, index);
                    }
                }
            });
        } else if (holder instanceof EmptyHolder) {
            // Empty cells take the same width as content cells.
            if (lp.width != itemWidth) {
                lp.width = itemWidth;
            }
        }

    }

    /**
     * Holds at most one listener; null makes content clicks do nothing.
     */
    private Event eventListener;
    public void setmEventListener(Event eventListener){
        this.eventListener = eventListener;
    }


    /**
     * data becomes the layout bean, so GroupStockListData is a StockListChLayoutBean; only the
     * maps are recomputed, and nothing here notifies the RecyclerView.
     */
    public void refreshData(GroupStockListData data, List<GroupIndexInfo> groups) {
        this.layoutBean = data;
        this.groups = groups;
        rebuild();
    }


    public static class ContentHolder extends ButterCommonHolder<List<ListBean>> {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_tag)
        ImageView ivTag;
        @BindView(R.id.tv_desc)
        TextView tvDesc;

        public ContentHolder(View itemView) {
            super(itemView);
        }

        public static ContentHolder getHolder(LayoutInflater inflater, ViewGroup parent){
            View view = inflater.inflate(getLayoutId(), parent, false);
            return new ContentHolder(view);
        }

        public static int getLayoutId(){
            return R.layout.adapter_lhb_rank_content_item;
        }

        @Override
        protected void fillData() {
            super.fillData();
            // Only the first ListBean of the cell's list is shown.
            final ListBean item =  mBean.get(0);
            String[] name = item.text.split("#");
            // The name is shown only when the text splits on '#' into exactly two parts, otherwise
            // it is cleared. The first part is used.
            if (name != null && name.length == 2) {
                tvName.setText(name[0]);
            } else {
                tvName.setText("");
            }

            // Only the first icon is loaded; with no icons the tag view is removed from layout.
            if (item.icons != null && item.icons.size() > 0) {
                ivTag.setVisibility(View.VISIBLE);
                ImageUtils.loadImageByURL(ivTag, item.icons.get(0));
            } else {
                ivTag.setVisibility(View.GONE);
            }

            // ext_text is converted from HTML before display.
            tvDesc.setText(SpanUtils.htmlToText(item.ext_text));
        }

        public void setData(List<ListBean> bean, View.OnClickListener listener){
            super.setData(bean);
            // The whole item view is clickable, and each bind replaces the previous listener.
            itemView.setOnClickListener(listener);
        }

    }

    public static class GroupHolder extends ButterCommonHolder<StockListGroupInfo> {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_desc)
        TextView tvDesc;

        public GroupHolder(View itemView) {
            super(itemView);
        }

        public static GroupHolder getHolder(LayoutInflater inflater, ViewGroup parent){
            View view = inflater.inflate(getLayoutId(), parent, false);
            return new GroupHolder(view);
        }

        public static int getLayoutId(){
            return R.layout.adapter_lhb_group_item;
        }

        @Override
        protected void fillData() {
            super.fillData();
            tvName.setText(mBean.name);
            tvDesc.setText(mBean.desc);
            // TextUtils.isEmpty also treats null as empty, so a missing desc hides the view.
            tvDesc.setVisibility(TextUtils.isEmpty(mBean.desc) ? View.GONE : View.VISIBLE);
            // mBean is read when clicked, so the listener acts on the bean from the most recent
            // bind.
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

    /**
     * Fills the padding cells after a group's last stock; it shows no data.
     */
    public static class EmptyHolder extends ButterCommonHolder<List<ListBean>> {

        public EmptyHolder(View itemView) {
            super(itemView);
        }

        public static EmptyHolder getHolder(LayoutInflater inflater, ViewGroup parent){
            View view = inflater.inflate(getLayoutId(), parent, false);
            return new EmptyHolder(view);
        }

        public static int getLayoutId(){
            return R.layout.adapter_lhb_rank_content_empty;
        }
    }

    /**
     * Receives the layout bean, the clicked cell's ListBean list and that list's index in
     * layoutBean.list.
     */
    public interface Event {
        void onItemClick(StockListChLayoutBean layoutBean, List<ListBean> group, int groupIndex);// 组里的股票列表，所属组
    }
}
