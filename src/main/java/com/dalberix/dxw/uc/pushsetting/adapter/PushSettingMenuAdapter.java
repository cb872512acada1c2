/*
 * Shows push-setting groups in a RecyclerView, with each row giving an optional title, the option
 * name and the text of the option whose current flag is 1. Tapping that text opens a drop-down
 * PopupWindow that lists all of the group's options. The popup and its ListView are built once and
 * reused, and each opening gets a new FilterPopListAdapter, a new size and a new dismiss listener.
 * Picking an entry reports the row position, the chosen index and the group to the
 * SettingItemClickListener and closes the popup. On dismiss the text's normal look is restored and
 * the row is rebound.
 */
package com.dalberix.dxw.uc.pushsetting.adapter;

import android.content.Context;
import android.text.TextUtils;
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

public class PushSettingMenuAdapter extends BaseRVAdapter<PushSettingMenuAdapter.Holder, PushSettingListItem> {
    /**
     * One popup is shared by all rows, so opening it from one row first closes it if it is open
     * for another row.
     */
    private PopupWindow popupWindow;
    private ListView listView;
    private SettingItemClickListener itemClickListener;

    public PushSettingMenuAdapter(Context context,
                                  List<PushSettingListItem> mData,
                                  BaseOnItemClickListener<PushSettingListItem> listener) {
        super(context, mData, listener);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(View.inflate(mContext, R.layout.adapter_push_setting_filter_select, null));
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position, final PushSettingListItem t) {
        holder.tvTitle.setText(t.title);
        // An empty or null title removes the title view with GONE instead of showing a blank line.
        holder.tvTitle.setVisibility(TextUtils.isEmpty(t.title) ? View.GONE : View.VISIBLE);
        holder.tvOption.setText(t.option_name);

        // The text is reset before the search, so a recycled holder shows nothing when no option
        // is current. If several options have current 1, the last one wins: for A(0), B(1), C(1)
        // the row shows C.
        holder.tvFilter.setText("");
        List<PushSettingOptionItem> option_value = t.option_value;
        if (option_value != null && option_value.size() > 0) {
            for (PushSettingOptionItem item : t.option_value) {
                if (item.current == 1) {
                    holder.tvFilter.setText(item.t);
                }
            }
        }
        // The listener captures the position and group of this bind, and a later rebind replaces
        // it.
        holder.tvFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterPopup(t, holder.tvFilter, position);
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_option)
        TextView tvOption;
        @BindView(R.id.tv_filter)
        TextView tvFilter;

        Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ViewUtils.setTouchDelegate(DxwApp.instance(), tvFilter);
        }
    }

    /**
     * Calling this when no popup exists or none is showing does nothing.
     */
    private void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
    /**
     * 显示切换菜单
     */
    private void showFilterPopup(PushSettingListItem item, final TextView view, final int position) {
        // A group with no options opens no popup.
        List<PushSettingOptionItem> option_value = item.option_value;
        if (option_value == null || option_value.size() == 0) {
            return;
        }
        dismissPopup();

        // The highlight stays while the popup is open and is undone in the dismiss listener.
        view.setBackgroundResource(R.drawable.btn_event_falldown_hl);
        view.setTextColor(ContextCompat.getColor(mContext, R.color.blue_3d4eae));

        BaseHolderAdapter<PushSettingOptionItem, FilterPopListAdapter.Holder> adapter = new FilterPopListAdapter(mContext, option_value);
        adapter.setOnItemClickListener(new BaseHolderAdapter.BaseOnItemClickListener<PushSettingOptionItem>() {
            @Override
            public void onItemClick(View convertView, int choicePos, PushSettingOptionItem filterOption) {
                // The listener is optional here, and the popup closes whether or not one is set.
                if (itemClickListener != null ) {
                    itemClickListener.onSettiongItemClick(position, choicePos, item);
                }
                dismissPopup();
            }
        });
        // Lazy one-time setup, which is why listView is only valid after the first opening.
        if (popupWindow == null) {
            View viewPop = ((LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_stock_filter_window, null);
            popupWindow = new PopupWindow(mContext);
            popupWindow.setContentView(viewPop);
            popupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.white_selector));
            // An outside touch, or the back key once the popup has focus, dismisses it and
            // triggers the dismiss listener.
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);

            listView = viewPop.findViewById(R.id.lv_stocks_filter);
        }
        popupWindow.setWidth(view.getWidth());
        // The height is one item height per option plus 1dp. For example, if the item height
        // resolves to 40px and 1dp to 3px, three options give 123px.
        popupWindow.setHeight(mContext.getResources().getDimensionPixelOffset(R.dimen.height_item_filter_pop) * option_value.size() + ScreenUtils.dip2px(mContext, 1));

        // The listener is replaced on each opening so that it restores the tapped view and
        // refreshes that row's position.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                view.setBackgroundResource(R.drawable.btn_event_falldown_normal);
                view.setTextColor(ContextCompat.getColor(mContext, R.color.font_main_1));
                // Rebinds the row so that its filter text re-reads the current flags of the
                // options.
                notifyItemChanged(position);
            }
        });
        listView.setAdapter(adapter);

        popupWindow.showAsDropDown(view);
    }


    /**
     * Popup list adapter that lists each option's text, coloring the option with current 1 blue
     * and the rest in the main font color. It is an inner class so that it can use the enclosing
     * adapter.
     */
    class FilterPopListAdapter extends BaseHolderAdapter<PushSettingOptionItem, FilterPopListAdapter.Holder> {

        public FilterPopListAdapter(Context context, List<PushSettingOptionItem> mData) {
            super(context, mData);
        }

        @Override
        protected int setViewResource() {
            return R.layout.adapter_push_setting_filter;
        }

        @Override
        public View bindConvertView(int position, View convertView, PushSettingOptionItem t, Holder holder) {
            holder.txt.setText(t.t);
            if (t.current == 1) {
                holder.txt.setTextColor(ContextCompat.getColor(context, R.color.blue_2371e9));
            } else {
                holder.txt.setTextColor(ContextCompat.getColor(context, R.color.font_main_1));
            }
            return convertView;
        }

        @Override
        public Holder createHolder(View convertView) {
            return new Holder(convertView);
        }

        class Holder extends BaseHolder {
            @BindView(R.id.txt) TextView txt;

            public Holder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Receives the row position, the chosen option index within that row's option list, and the
     * row's group.
     */
    public interface SettingItemClickListener {
        void onSettiongItemClick(int position, int choicePos, PushSettingListItem t);
    }

    public void setPushItemOnClickListener(SettingItemClickListener onclickLister) {
        itemClickListener = onclickLister;
    }
}
