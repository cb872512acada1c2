/*
 * Shows every stock that has warnings as one row with its name, its code and a nested ListView of
 * that stock's warning items, driven by WarnDeleteItemAdapter. The shared modeEdit flag switches
 * rows between two modes. In view mode the edit link shows and a row tap opens the stock detail.
 * In edit mode the checkbox shows and a row tap toggles it. Checking a stock writes the state into
 * the StockWarnListInfo and into each of its WarnItemInfo entries, then refreshes the nested
 * adapter so the child boxes follow.
 */
package com.dalberix.dxw.stock.warn.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.dxw.stock.warn.DingpanSettingActivity;
import com.dalberix.dxw.stock.warn.bean.StockWarnListInfo;
import com.dalberix.dxw.utils.MapUtils;
import com.dalberix.library.utils.LogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 所有预警列表
 */
public class WarnAllListAdapter extends BaseHolderAdapter<StockWarnListInfo, WarnAllListAdapter.Holder>{
    /**
     * Read on every bind, read again by the row click listener at click time, and passed down to
     * each nested adapter.
     */
    private boolean modeEdit;
    public WarnAllListAdapter(Context context, List<StockWarnListInfo> datas) {
        super(context, datas);
    }

    public boolean isModeEdit() {
        return modeEdit;
    }

    public void setModeEdit(boolean modeEdit) {
        this.modeEdit = modeEdit;
        // Re-binding the visible rows is what swaps the edit link and the checkbox, and it pushes
        // the new flag into each nested adapter.
        notifyDataSetChanged();
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_warn_all;
    }

    @Override
    public View bindConvertView(int position, View convertView, final StockWarnListInfo stockInfo, final Holder holder) {
        holder.tvStockName.setText(stockInfo.name);
        holder.tvStockCode.setText(stockInfo.code);
        // 复用的视图上还挂着上一条数据的监听，先移除
        holder.cbCheckState.setOnCheckedChangeListener(null);
        // The old listener is already detached at this point, so restoring the stored state here
        // cannot trigger the handler below and overwrite the child items.
        holder.cbCheckState.setChecked(stockInfo.checked);

        if (modeEdit) {
            holder.tvEidt.setVisibility(View.GONE);
            holder.cbCheckState.setVisibility(View.VISIBLE);
        } else {
            holder.tvEidt.setVisibility(View.VISIBLE);
            holder.cbCheckState.setVisibility(View.GONE);
        }

        // 编辑钉盘预警
        holder.tvEidt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The stock code travels as a one-entry map, converted to a Bundle under the key
                // "code", for the settings screen.
                Map<String, String> maps = new HashMap<>();
                maps.put("code", stockInfo.code);
                ActivitySwitchCenter.activitySwitchWithBundle(DingpanSettingActivity.class, MapUtils.transMapToBundle(maps));
            }
        });

        // A recycled row keeps its nested adapter, so it is reused and fed the new stock's list.
        // Only a fresh row creates one. The cast holds because this method is the only place that
        // sets lvWarnList's adapter.
        final WarnDeleteItemAdapter adapter;
        if (holder.lvWarnList.getAdapter() != null) {
            adapter = (WarnDeleteItemAdapter) holder.lvWarnList.getAdapter();
            adapter.refreshListData(stockInfo.list);
            adapter.setModeEdit(modeEdit);
        } else {
            adapter = new WarnDeleteItemAdapter(context, stockInfo.list);
            // The nested setModeEdit only stores the flag, so child rows show a mode change when
            // that adapter next binds them.
            adapter.setModeEdit(modeEdit);
            holder.lvWarnList.setAdapter(adapter);
        }

        //编辑模式下切换选中状态，否则进入股票详情
        holder.vgWarnParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // modeEdit is the adapter field read when the tap happens, not a value captured at
                // bind time.
                if (modeEdit) {
                    // Toggling the box fires the listener below, which spreads the new state to
                    // the stock's warning items.
                    holder.cbCheckState.setChecked(!holder.cbCheckState.isChecked());
                } else {
                    ActivitySwitchCenter.switchToStockDetail(stockInfo.code);
                }
            }
        });

        holder.cbCheckState.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Example: a stock with three warning items is ticked in edit mode.
                // stockInfo.checked and all three items' checked become true, then the nested list
                // re-binds and shows three ticked boxes.
                stockInfo.checked = isChecked;
                // A null or empty warning list leaves nothing to mark, so the toggle only changes
                // the box and the stock's own flag.
                if (stockInfo.list != null && stockInfo.list.size() != 0) {
                    int count = stockInfo.list.size();
                    for (int i = 0; i < count; i++) {
                        stockInfo.list.get(i).checked = isChecked;
                    }
                    adapter.notifyDataSetChanged();

                    LogUtils.i("WarnAllListAdapter", "change list checked state");
                }
            }
        });
        return convertView;
    }

    @Override
    public Holder createHolder(View convertView) {
        return new Holder(convertView);
    }

    /**
     * ButterKnife.bind fills these fields through the generated Holder_ViewBinding, which assigns
     * them directly. For that reason they cannot be private.
     */
    static class Holder extends BaseHolder {
        @BindView(R.id.vg_warn_parent)
        ViewGroup vgWarnParent;
        @BindView(R.id.cb_check_state)
        CheckBox cbCheckState;
        @BindView(R.id.tv_stock_name)
        TextView tvStockName;
        @BindView(R.id.tv_stock_code)
        TextView tvStockCode;
        @BindView(R.id.tv_edit)
        TextView tvEidt;
        @BindView(R.id.lv_warn_list)
        ListView lvWarnList;

        public Holder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }
}
