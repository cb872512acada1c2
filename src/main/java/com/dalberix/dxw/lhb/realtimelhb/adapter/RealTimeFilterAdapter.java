/*
 * Shows a list of filter beans as RecyclerView rows of two kinds. Select rows show the label of
 * the currently chosen option and open a drop-down popup of options. Radio rows show a checkbox
 * that writes "1" or "0" into the bean. A choice in the popup is written straight into the bean at
 * the row's index, that row is redrawn, and the popup is closed. Its dismiss listener then
 * restores the anchor's normal look. One PopupWindow and ListView are built lazily and reused for
 * every select row, so only one popup is ever open.
 */
package com.dalberix.dxw.lhb.realtimelhb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.stock.ranklist.adapter.FilterPopListAdapter;
import com.dalberix.dxw.stock.ranklist.bean.RankListSetFilterListBean;
import com.dalberix.dxw.stock.ranklist.bean.RankListSetOptionsBean;
import com.dalberix.dxw.utils.ViewUtils;
import com.dalberix.library.utils.ScreenUtils;

import java.util.List;

public class RealTimeFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Beans are shared with callers through getData, and edits made by the rows change these same
     * objects.
     */
    private List<RankListSetFilterListBean> filterList;
    private ListView listView;
    /**
     * Created on the first popup request, then reused; dismissPopup treats a null popup as nothing
     * to close.
     */
    private PopupWindow popupWindow;

    public RealTimeFilterAdapter(Context context, List<RankListSetFilterListBean> list) {
        this.context = context;
        this.filterList = list;
        inflater = LayoutInflater.from(context);
    }

    public List<RankListSetFilterListBean> getData() {
        return filterList;
    }

    @Override
    public int getItemCount() {
        return filterList == null ? 0 : filterList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the enum ordinal, so SELECT is 0 and RADIO is 1; onCreateViewHolder
        // maps SELECT to the select layout and any other type to the radio layout.
        return filterList.get(position).getItemType().ordinal();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ItemTypeEnum.SELECT.ordinal()) {
            return new RealTimeFilterAdapter.SelectViewHolder(inflater.inflate(R.layout.adapter_real_time_filter_select, parent, false));
        } else {
            return new RealTimeFilterAdapter.RadioViewHolder(inflater.inflate(R.layout.adapter_rank_list_filter_ratio, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The bind-time position is copied for the click listener; it stays fixed until the row is
        // bound again.
        final int holderPosition = position;
        final RankListSetFilterListBean filter = filterList.get(position);
        if (holder instanceof RealTimeFilterAdapter.SelectViewHolder) {
            final RealTimeFilterAdapter.SelectViewHolder selectHolder = (RealTimeFilterAdapter.SelectViewHolder) holder;
            selectHolder.txtTitle.setText(filter.text);
            if (filter.options != null && filter.options.size() > 0) {
                selectHolder.txtRight.setVisibility(View.VISIBLE);
                // Stays empty when no option value matches the bean's value, so the right-hand
                // text then shows nothing.
                String realText = "";
                for (RankListSetOptionsBean option : filter.options) {
                    if (filter.value.equals(option.value)) {
                        realText = option.text;
                        break;
                    }
                }
                selectHolder.txtRight.setText(realText);
                selectHolder.txtRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showFilterPopup(filter.options, selectHolder.txtRight, holderPosition, filter.value);
                    }
                });
            } else {
                // A select row with no options hides the right-hand text, so no popup can be
                // opened from it.
                selectHolder.txtRight.setVisibility(View.GONE);
            }
        } else {
            final RealTimeFilterAdapter.RadioViewHolder radioHolder = (RealTimeFilterAdapter.RadioViewHolder) holder;
            radioHolder.txtTitle.setText(filter.text);
            // Checked only for the exact string "1". A click writes the new state back without
            // notifying the adapter, since the checkbox already shows it.
            radioHolder.checkBox.setChecked("1".equals(filter.value));
            radioHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    filter.value = radioHolder.checkBox.isChecked() ? "1" : "0";
                }
            });
        }
    }

    /**
     * Swaps the list reference and redraws every row; an open popup is left as is.
     */
    public void refreshListData(List<RankListSetFilterListBean> dataList){
        this.filterList = dataList;
        notifyDataSetChanged();
    }


    private void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private void showFilterPopup(final List<RankListSetOptionsBean> dataList,
                                 final TextView anchor, final int position, String selectTradeCode) {
        // Returns before changing the anchor's style, so an empty option list leaves the row
        // untouched.
        if (dataList == null || dataList.size() == 0) return;
        //dismiss should be executed before setBackground(drawable)
        dismissPopup();
        anchor.setBackgroundResource(R.drawable.btn_event_falldown_hl);
        anchor.setTextColor(ContextCompat.getColor(context, R.color.blue_3d4eae));
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each clicked row view must carry the row index and option value as tags under
                // these two ids; the index picks which bean is updated.
                int index = (int) v.getTag(R.id.filter_selected_index_external);
                String tradeCode = (String) v.getTag(R.id.filter_selected_value_internal);
                RankListSetFilterListBean filter = filterList.get(index);
                filter.value = tradeCode;

                notifyItemChanged(index);
                dismissPopup();
            }
        };
        FilterPopListAdapter adapter = new FilterPopListAdapter(context, dataList, listener, position, selectTradeCode);
        // The content view, background, touch settings and list view are set up once; later calls
        // only change size, dismiss listener and adapter.
        if (popupWindow == null) {
            View contentView = ((LayoutInflater) (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)))
                    .inflate(R.layout.layout_stock_filter_window, null);
            popupWindow = new PopupWindow(context);
            popupWindow.setContentView(contentView);
            popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.white_selector));
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            listView = (ListView) contentView.findViewById(R.id.lv_stocks_filter);
        }

        popupWindow.setWidth(anchor.getWidth());
        // Height is one item height per option plus ScreenUtils.dip2px(context, 1.0F); for
        // example, with 40 px items and 3 options it is 120 px plus that extra.
        popupWindow.setHeight(context.getResources().getDimensionPixelOffset(R.dimen.height_item_filter_pop) * dataList.size()
                + ScreenUtils.dip2px(context, 1.0F));

        // Replaced on each showing so the dismiss resets the style of the anchor that opened it,
        // then rebinds that row.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                anchor.setBackgroundResource(R.drawable.btn_event_falldown_normal);
                anchor.setTextColor(ContextCompat.getColor(context, R.color.font_main_1));
                notifyItemChanged(position);
            }
        });

        listView.setAdapter(adapter);
        popupWindow.showAsDropDown(anchor);

    }

    public enum ItemTypeEnum {
        SELECT,
        RADIO
    }

    static class SelectViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        TextView txtTitle;

        @BindView(R.id.right)
        TextView txtRight;

        SelectViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The touch area of the right-hand text is widened by ViewUtils.setTouchDelegate, and
            // the text starts in its normal, unexpanded background.
            ViewUtils.setTouchDelegate(DxwApp.instance(), txtRight);
            txtRight.setBackgroundResource(R.drawable.btn_event_falldown_normal);
        }
    }

    static class RadioViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        TextView txtTitle;

        @BindView(R.id.cb_ratio)
        CheckBox checkBox;

        public RadioViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ViewUtils.setTouchDelegate(DxwApp.instance(), checkBox);
        }
    }
}
