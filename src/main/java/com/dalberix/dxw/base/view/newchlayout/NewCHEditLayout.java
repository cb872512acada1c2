/*
 * The editable form of NewCHLayout: it inflates the edit layout resource, installs a
 * NewCHEidtLayoutAdapter, and forwards selection, edit mode and event-listener calls to that
 * adapter. The parent constructor calls getNewCHLayoutAdapter, so mStockAdapter is set during
 * construction and is the same object as the parent's adapter field.
 */
package com.dalberix.dxw.base.view.newchlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.newchlayout.adapter.NewCHEidtLayoutAdapter;
import com.dalberix.dxw.base.view.newchlayout.adapter.NewCHLayoutAdapter;
import com.dalberix.dxw.base.view.newchlayout.holder.StickHeaderViewHolder;
import com.dalberix.dxw.stock.bean.ListBean;
import com.dalberix.dxw.stock.bean.StockListChLayoutBean;
import com.dalberix.library.widget.ObservableScrollView;

import java.util.List;

public class NewCHEditLayout extends NewCHLayout {
    /**
     * A subclass that overrides getNewCHLayoutAdapter must assign this field too, because the
     * methods below use it without a null check.
     */
    protected NewCHEidtLayoutAdapter mStockAdapter;

    @Override
    public NewCHLayoutAdapter getNewCHLayoutAdapter(Context context, StockListChLayoutBean listChLayoutBean,
                                                    ObservableScrollView.ScrollViewListener listener, NewCHLayout newCHLayout) {
        mStockAdapter =  new NewCHEidtLayoutAdapter(context, listChLayoutBean, listener, newCHLayout);
        return mStockAdapter;
    }

    public List<List<ListBean>> getSelectStock() {
        return mStockAdapter.getSelectStock();
    }

    @Override
    protected int getViewResource() {
        return R.layout.layout_new_ch_edit_layout;
    }

    @Override
    public void notifyDataChange(StockListChLayoutBean listChLayoutBean) {
        super.notifyDataChange(listChLayoutBean);
    }

    /**
     * The adapter switches mode first, so the header render below already draws with the new mode.
     */
    public void setEditMode(boolean isEditMode) {
        mStockAdapter.setEditMode(isEditMode);

        // re-render the floating header so it reflects the new edit mode
        View vgFloatHeader = getExternalFloatHeader();
        // The tag is the StickHeaderViewHolder stored by NewCHLayout.initView. Only the floating
        // header is redrawn here; list rows are left to the adapter.
        if (vgFloatHeader != null && vgFloatHeader.getTag() != null) {
            StickHeaderViewHolder holder = (StickHeaderViewHolder) vgFloatHeader.getTag();
            if(holder != null&&mStockAdapter!=null) {
                mStockAdapter.renderHeader(holder);
            }
        }
    }

    public void setmEventListener(NewCHEidtLayoutAdapter.Event mEventListener) {
        mStockAdapter.setmEventListener(mEventListener);
    }

    public NewCHEditLayout(Context context) {
        super(context);
    }

    public NewCHEditLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NewCHEditLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
