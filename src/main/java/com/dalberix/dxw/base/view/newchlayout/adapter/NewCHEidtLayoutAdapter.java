/*
 * Extends the stock table adapter with an edit mode that shows a selection checkbox on the header
 * and on each row. It swaps in edit layouts and holders, then overlays its own state after the
 * superclass renders each header or row. Selection is kept on the first ListBean of each row, so
 * getSelectStock can read it straight from mdata and the Event listener hears about each toggle.
 */
package com.dalberix.dxw.base.view.newchlayout.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.newchlayout.holder.NormalViewHolder;
import com.dalberix.dxw.base.view.newchlayout.holder.StickHeaderViewHolder;
import com.dalberix.dxw.base.view.newchlayout.listeners.OffView;
import com.dalberix.dxw.stock.bean.ListBean;
import com.dalberix.dxw.stock.bean.StockListChLayoutBean;
import com.dalberix.library.widget.ObservableScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加编辑功能
 */
public class NewCHEidtLayoutAdapter extends NewCHLayoutAdapter {

    /**
     * Read by renderHeader, renderNormal and by subclasses that draw their own rows; it is changed
     * only through setEditMode.
     */
    protected boolean mModeEdit = false;

    public NewCHEidtLayoutAdapter(Context context, StockListChLayoutBean bean, ObservableScrollView.ScrollViewListener scrollViewListener, OffView parentView) {
        super(context, bean, scrollViewListener, parentView);
    }

    @Override
    protected int getLayoutHeaderXmlId() {
        return R.layout.adapter_new_ch_eidt_layout_item_header;
    }

    @Override
    protected int getLayoutContentXmlId() {
        return R.layout.adapter_new_ch_edit_layout_item;
    }

    @Override
    protected NormalViewHolder createNormalViewHolder(View view) {
        // renderHeader and renderNormal cast back to these holder types, so the holders must match
        // the layouts returned above.
        return new NormalHolder(view);
    }

    @Override
    public StickHeaderViewHolder createHeaderViewHolder(View view) {
        return new HeaderHolder(view);
    }

    public List<List<ListBean>> getSelectStock() {
        ArrayList<List<ListBean>> retSelList = new ArrayList<>();

        // Null data yields an empty list. Every row needs at least one ListBean because only
        // get(0) carries the selection flag, and the returned rows are the same list objects held
        // in mdata.
        int dataCount = mdata == null ? 0 : mdata.size();
        for (int index = 0; index < dataCount; ++index) {
            if (mdata.get(index).get(0).isSelect()) {
                retSelList.add(mdata.get(index));
            }
        }

        return retSelList;
    }

    @Override
    public void refreshData(StockListChLayoutBean bean) {
        super.refreshData(bean);
    }

    @Override
    public void renderHeader(StickHeaderViewHolder viewHolder) {
        // The superclass renders first so the edit area's visibility is applied on top.
        super.renderHeader(viewHolder);

        HeaderHolder headerHolder = (HeaderHolder) viewHolder;
        if (mModeEdit) {
            headerHolder.vwEditPart.setVisibility(View.VISIBLE);
        } else {
            headerHolder.vwEditPart.setVisibility(View.GONE);
        }
    }

    @Override
    public void renderNormal(int position, NormalViewHolder viewHolder, List<ListBean> rowItems) {
        super.renderNormal(position, viewHolder, rowItems);

        final NormalHolder normalHolder = (NormalHolder) viewHolder;

        if (mModeEdit) {
            normalHolder.vgStockSelect.setVisibility(View.VISIBLE);
            // Rows with is_zx == 1 get a different box and a no-op listener that replaces any
            // toggler left on a recycled view; their checked state is not set here.
            if (rowItems.get(0).is_zx == 1) {
                normalHolder.cbStockSelect.setButtonDrawable(R.drawable.optional_select_box3);
                normalHolder.vgStockSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            } else {
                normalHolder.cbStockSelect.setButtonDrawable(R.drawable.sel_search_photo);
                normalHolder.vgStockSelect.setClickable(true);
                // The checkbox is re-synced from the row's own flag on each bind, since the view
                // may have been recycled from another row.
                normalHolder.cbStockSelect.setChecked(rowItems.get(0).isSelect());
                normalHolder.vgStockSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flips the flag on the row's first ListBean, redraws the checkbox from
                        // it, and then reports the row to eventListener.
                        rowItems.get(0).revertSelect();

                        normalHolder.cbStockSelect.setChecked(rowItems.get(0).isSelect());
                        if (null != eventListener) {
                            eventListener.onSelectChange(rowItems);
                        }
                    }
                });
            }
        } else {
            normalHolder.vgStockSelect.setVisibility(View.GONE);
        }
    }

    public void setEditMode(boolean bOn) {
        // A redraw is requested only when the mode actually changes.
        if (mModeEdit != bOn) {
            notifyDataSetChanged();
            mModeEdit = bOn;
        }
    }

    static class HeaderHolder extends StickHeaderViewHolder {

        @BindView(R.id.vw_eidt_part)
        View vwEditPart;

        public HeaderHolder(View view) {
            super(view);
        }
    }

    static class NormalHolder extends NormalViewHolder {

        @BindView(R.id.vg_stock_select)
        ViewGroup vgStockSelect;
        @BindView(R.id.cb_stock_select)
        CheckBox cbStockSelect;

        public NormalHolder(View view) {
            super(view);
        }
    }

    /**
     * Optional; when it is null, toggles are not reported.
     */
    private Event eventListener;

    public interface Event {
        void onSelectChange(List<ListBean> listBeans);
    }

    public void setmEventListener(Event eventListener) {
        this.eventListener = eventListener;
    }
}
