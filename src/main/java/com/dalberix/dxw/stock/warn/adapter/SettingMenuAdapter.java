/*
 * RecyclerView adapter for push setting items, where each row shows a setting's name and its
 * currently chosen option. Tapping the option text opens a drop-down PopupWindow under the row's
 * filter container that lists every option, with the current one highlighted. Picking an option
 * reports the row position, the option index and the item to the SettingItemClickListener, then
 * closes the popup. One PopupWindow and its ListView are created on first use and shared by all
 * rows; width, height, adapter and dismiss listener are reset each time it opens. On dismiss the
 * row's text colour is restored and the row is rebound.
 */
package com.dalberix.dxw.stock.warn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.dxw.uc.pushsetting.bean.PushSettingListItem;
import com.dalberix.dxw.uc.pushsetting.bean.PushSettingOptionItem;
import com.dalberix.dxw.utils.ViewUtils;
import com.dalberix.library.utils.ScreenUtils;

import java.util.List;

public class SettingMenuAdapter extends BaseRVAdapter<SettingMenuAdapter.Holder, PushSettingListItem> {
    /**
     * List inside the shared popup. It is assigned together with popupWindow, so it is non-null
     * whenever popupWindow is.
     */
    private ListView popupListView;
    /**
     * Created lazily by the first showFilterPopup and then reused.
     */
    private PopupWindow popupWindow;
    /**
     * Receives option picks. It may stay null, and then a pick only closes the popup.
     */
    private SettingItemClickListener itemClickListener;


    public SettingMenuAdapter(Context context, List<PushSettingListItem> listFooters, BaseOnItemClickListener<PushSettingListItem> listener) {
        super(context, listFooters, listener);
    }

    /**
     * Does nothing before the popup exists or while it is not showing.
     */
    private void dismissPopup() {
        if (null != popupWindow && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Returns early for an item with no options. Otherwise it highlights tv, fills the shared
     * popup with this item's options and shows it below view.
     */
    private void showFilterPopup(final PushSettingListItem item, final TextView tv, final int position, View view) {
        List<PushSettingOptionItem> filters = item.option_value;
        if (filters == null || filters.size() == 0) {
            return;
        }

        // Dismissing first runs the previous dismiss listener, which restores the colour of the
        // row that opened the popup, before that listener is replaced below.
        dismissPopup();

        // Highlight for as long as the popup is open; the dismiss listener undoes it.
        tv.setTextColor(ContextCompat.getColor(mContext, R.color.blue_3d4eae));
        BaseHolderAdapter<PushSettingOptionItem, FilterPopListAdapter.Holder> popAdapter = new FilterPopListAdapter(mContext, filters);
        popAdapter.setOnItemClickListener(new BaseHolderAdapter.BaseOnItemClickListener<PushSettingOptionItem>() {
            @Override
            public void onItemClick(View view, int optionPosition, PushSettingOptionItem filerItem) {
                if (itemClickListener != null) {
                    // position is the row index; optionPosition is the option's index in
                    // item.option_value.
                    itemClickListener.onSettiongItemClick(position, optionPosition, item);
                }
                // Closing runs the dismiss listener, whose notifyItemChanged rebinds the row from
                // item, so any change the listener made to the options' current flags becomes
                // visible.
                dismissPopup();
            }
        });

        // Built once. Later calls reuse the window and only swap its adapter, size and dismiss
        // listener.
        if (null == popupWindow) {
            LayoutInflater mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popFilterView = mLayoutInflater.inflate(R.layout.layout_stock_filter_window, null);

            popupWindow = new PopupWindow(mContext);
            popupWindow.setContentView(popFilterView);
            popupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.white_selector));
            // Together with focusable, a tap outside the popup or the Back key closes it.
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            popupListView = (ListView) popFilterView.findViewById(R.id.lv_stocks_filter);
        }
        // Matches the width of the row's filter container, which is also the anchor.
        popupWindow.setWidth(view.getWidth());

        // One item height per option plus 1dp. For example, with a 40px item dimension, 3 options
        // and a screen density of 2, the height is 120 + 2 = 122px.
        int height = mContext.getResources().getDimensionPixelOffset(R.dimen.height_item_filter_pop) * filters.size() + ScreenUtils.dip2px(mContext, 1f);
        popupWindow.setHeight(height);
        // Replaced on every show so that it captures this row's tv and position.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tv.setTextColor(ContextCompat.getColor(mContext, R.color.font_main_1));
                notifyItemChanged(position);
            }
        });

        // The adapter is swapped before showing, so the list always holds this item's options.
        popupListView.setAdapter(popAdapter);
        popupWindow.showAsDropDown(view);

    }

    public void setItemOnClickListener(SettingItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position, final PushSettingListItem item) {
        holder.tvOption.setText(item.option_name);
        List<PushSettingOptionItem> options = item.option_value;

        // Shows the option with current == 1, and the last one wins if several match. With no
        // match, the text is empty.
        holder.tvFilter.setText("");
        if (options != null && options.size() > 0) {
            for (PushSettingOptionItem pushSettingOptionItem : item.option_value) {
                if(pushSettingOptionItem.current == 1){
                    holder.tvFilter.setText(pushSettingOptionItem.t);
                }
            }
        }

        // Set again on every bind so the listener captures this row's item and position. vgFilter
        // is passed as the anchor that fixes the popup's width and placement.
        holder.tvFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingMenuAdapter.this.showFilterPopup(item, holder.tvFilter, position, holder.vgFilter);
            }
        });
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root's XML layout parameters are not applied and the
        // RecyclerView supplies its own defaults.
        return new Holder(View.inflate(mContext, R.layout.adapter_setting_filter_select, null));
    }

    /**
     * Row views. tvFilter must be bound before it is handed to ViewUtils.setTouchDelegate in the
     * constructor.
     */
    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_option)
        TextView tvOption;
        @BindView(R.id.vg_filter)
        ViewGroup vgFilter;
        @BindView(R.id.tv_filter)
        TextView tvFilter;

        Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ViewUtils.setTouchDelegate(DxwApp.instance(),tvFilter);
        }
    }

    public interface SettingItemClickListener {
        void onSettiongItemClick(int position, int optionPosition, PushSettingListItem item);
    }

    /**
     * Lists the option texts in the popup. The option with current == 1 is coloured blue and the
     * others use the main font colour.
     */
    class FilterPopListAdapter extends BaseHolderAdapter<PushSettingOptionItem, FilterPopListAdapter.Holder> {

        public FilterPopListAdapter(Context context, List<PushSettingOptionItem> list) {
            super(context, list);
        }

        @Override
        public View bindConvertView(int position, View convertView, PushSettingOptionItem item, Holder holder) {
            holder.txt.setText(item.t);
            // Both branches set a colour because row views are reused; without the else, a
            // recycled row could keep the blue.
            if(item.current == 1){
                holder.txt.setTextColor(ContextCompat.getColor(context, R.color.blue_2371e9));
            }else{
                holder.txt.setTextColor(ContextCompat.getColor(context, R.color.font_main_1));
            }

            return convertView;
        }

        @Override
        public Holder createHolder(View convertView) {
            return new Holder(convertView);
        }


        @Override
        protected int setViewResource() {
            return R.layout.adapter_push_setting_filter;
        }

        class Holder extends BaseHolder {
            @BindView(R.id.txt)
            TextView txt;

            public Holder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

}
