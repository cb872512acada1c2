/*
 * Adapts a list of RankFilterItem filters to rows that show a filter's name and its default
 * sub-option, highlighting default or selected filters. In normal mode rows follow each item's
 * select flag, and clicks go to an Event listener that reports back through an OperateListener so
 * the row can re-read the flag. In edit mode every row is highlighted, and getCount appends one
 * extra add row while the list is below maxCountEditMode. getItemViewType marks that extra
 * position, and bindConvertView shows the add view for it.
 */
package com.dalberix.dxw.stock.rank.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.dxw.stock.rank.bean.RankFilterItem;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.listener.OperateListener;

import java.util.List;

/**
 * 排名-股池筛选
 */
public class RankStockFilterItemAdapter extends BaseHolderAdapter<RankFilterItem, RankStockFilterItemAdapter.Holder>{

    /**
     * Receives clicks, clears and adds; every call checks it for null, so an adapter without a
     * listener still renders.
     */
    Event listener;
    /**
     * When true, every data row uses the highlighted style with a close icon, and getCount may add
     * one add row.
     */
    private boolean editBkMode = false; //板块编辑模式

    public RankStockFilterItemAdapter(Context context, List<RankFilterItem> mData) {
        super(context, mData);
    }

    /**
     * Returns the first sub-item flagged default, or null when the item has no sub-list or none is
     * flagged; the caller then falls back to the item's own name.
     */
    private RankFilterItem findDefaultSubItem(RankFilterItem item) {
        if(item.list == null) {
            return null;
        }

        for(RankFilterItem subItem : item.list) {
            if (subItem.isDefault()) {
                return subItem;
            }
        }

        return null;
    }

    /**
     * Cap on data rows in edit mode: the add row appears only while the data size is below it.
     */
    private int maxCountEditMode = 3;

    @Override
    public int getCount() {
        // Example with maxCountEditMode 3 in edit mode: two items give 3 rows, the third being the
        // add row; three or more items give the plain count with no add row. Outside edit mode the
        // count is returned unchanged.
        int count = super.getCount();
        if(!editBkMode) {
            return count;
        }
        else if(count >= maxCountEditMode) {
            return count;
        }

        return ++count;
    }

    @Override
    public int getItemViewType(int position)
    {
        // Any position at or past the data size is the add row, type 1; this relies on getCount
        // adding at most one extra position.
        if(position >= super.getCount())
        {
            return 1;
        }

        return 0;
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_rank_stock_filter_item;
    }

    public void setmEventListener(Event listener) {
        this.listener = listener;
    }

    public void setmIsEditBkMode(boolean editMode)
    {
        editBkMode = editMode;
    }

    public void setmMaxCountEditMode(int maxCountEditMode)
    {
        this.maxCountEditMode = maxCountEditMode;
    }

    @Override
    public View bindConvertView(int position, View convertView, final RankFilterItem item, final Holder holder) {

        //自定义增加item
        if(1 == getItemViewType(position)) //is add item
        {
            // Both containers live in one layout, so each branch sets both visibilities to undo
            // what a recycled row showed before.
            holder.vgParent.setVisibility(View.GONE);
            holder.vgAdd.setVisibility(View.VISIBLE);
            // The listener is set again on every bind; onAdd is given a null callback.
            holder.vgAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null)
                    {
                        listener.onAdd(null);
                    }
                }
            });
            return convertView;
        }

        holder.vgAdd.setVisibility(View.GONE);
        holder.vgParent.setVisibility(View.VISIBLE);

        holder.tvMenu.setText(item.name);
        RankFilterItem selectItem = findDefaultSubItem(item);
        // Example: a filter whose default sub-item is named X shows its own name above X; with no
        // default sub-item its name appears in both text views.
        holder.tvSubMenu.setText(selectItem == null ? item.name : selectItem.name);
        // Hidden first so that only the edit branch below can show it on a recycled row.
        holder.ivClose.setVisibility(View.GONE);

        //板块编辑和自定义板块相同的UI控件，无论单击之前是否被选中，都是选择状态
        if(item.isDefault() || editBkMode)
        {
            holder.vgParent.setBackgroundResource(R.drawable.rectangle_ffe8e8_corner_5px);
            holder.tvMenu.setTextColor(ResUtils.getColorResource(R.color.color_f2233b));
            holder.tvSubMenu.setTextColor(ResUtils.getColorResource(R.color.color_f2233b));

            // Row clicks are removed here, so default rows cannot be toggled and in edit mode only
            // the close icon reacts.
            holder.vgParent.setOnClickListener(null);
            holder.ivClose.setVisibility(editBkMode ? View.VISIBLE : View.GONE);
            // Attached even while the icon is hidden outside edit mode; onClear gets a null
            // callback, so this adapter does not refresh the row afterwards.
            holder.ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null) {
                        listener.onClear(item, null);
                    }
                }
            });
            return convertView;
        }

        //非自定义模式置灰-选中需要按红高亮+勾
        holder.vgParent.setBackgroundResource(R.drawable.sel_red_right_top_blue_gou_2_gray);
        holder.tvMenu.setTextColor(context.getResources().getColorStateList(R.color.sel_red_text_color));
        holder.tvSubMenu.setTextColor(context.getResources().getColorStateList(R.color.sel_red_text_color));

        // The selector drawable and color state lists pick the highlighted or gray look from these
        // selected flags, which mirror item.isSelect().
        holder.vgParent.setSelected(item.isSelect());
        holder.tvMenu.setSelected(item.isSelect());
        holder.tvSubMenu.setSelected(item.isSelect());

        // A new listener on each bind ties the click to the item and holder currently shown,
        // replacing any from a previous binding of this view.
        holder.vgParent.setOnClickListener(new ItemClickListener2(item, holder));
        return convertView;
    }

    /**
     * Forwards a row click to the Event listener together with a callback tied to this row's item
     * and holder.
     */
    class ItemClickListener2 implements View.OnClickListener {

        final RankFilterItem item;
        final Holder holder;

        public ItemClickListener2(final RankFilterItem item, final Holder holder) {
            this.item = item;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            if(listener == null) {
                return;
            }

            listener.onClick(item, new SelectionUpdateListener(this));
        }

        /**
         * On success copies the item's current select flag onto the three views, so a change the
         * listener made shows without rebinding the list; on error the row stays as it was.
         */
        class SelectionUpdateListener implements OperateListener{

            final ItemClickListener2 clickListener;

            public SelectionUpdateListener(ItemClickListener2 clickListener) {
                this.clickListener = clickListener;
            }

            @Override
            public void onSuccess(Object data) {
                clickListener.holder.vgParent.setSelected(clickListener.item.isSelect());
                clickListener.holder.tvMenu.setSelected(clickListener.item.isSelect());
                clickListener.holder.tvSubMenu.setSelected(clickListener.item.isSelect());
            }

            @Override
            public void onError(String error) {
                //do nothing
            }
        }
    }

    @Override
    public Holder createHolder(View view) {
        return new Holder(view);
    }

    class Holder extends BaseHolder {
        @BindView(R.id.vg_parent)
        ViewGroup vgParent;
        @BindView(R.id.tv_menu)
        TextView tvMenu;
        @BindView(R.id.tv_sub_menu)
        TextView tvSubMenu;
        @BindView(R.id.iv_clear)
        ImageView ivClose;

        @BindView(R.id.vg_add)
        ViewGroup vgAdd;

        public Holder(View view) {
            super(view);
            // ButterKnife.bind finds RankStockFilterItemAdapter$Holder_ViewBinding, which fills
            // the annotated fields from itemView.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Row callbacks; from this adapter only onClick receives a non-null OperateListener, while
     * onClear and onAdd get null.
     */
    public interface Event {
        void onClick(RankFilterItem item, OperateListener<RankFilterItem> listener);
        void onClear(RankFilterItem item, OperateListener<RankFilterItem> listener);
        void onAdd(OperateListener<RankFilterItem> listener);
    }
}
