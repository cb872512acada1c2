/*
 * A variant of the editable stock list that installs a BlockNewCHEidtLayoutAdapter for its rows.
 * It also offers an item-click callback that receives the whole StockListChLayoutBean instead of
 * the row list. That callback is wrapped in the base layout's listener type, so a click passes
 * from the adapter, through the parent layout, to the listener set here.
 */
package com.dalberix.dxw.base.view.newchlayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.dalberix.dxw.base.view.newchlayout.adapter.BlockNewCHEidtLayoutAdapter;
import com.dalberix.dxw.base.view.newchlayout.adapter.NewCHLayoutAdapter;
import com.dalberix.dxw.stock.bean.ListBean;
import com.dalberix.dxw.stock.bean.StockListChLayoutBean;
import com.dalberix.library.widget.ObservableScrollView;

import java.util.List;

public class BlockNewCHEditLayout extends NewCHEditLayout {

    private ItemClickListener itemClickListener;

    @Override
    public NewCHLayoutAdapter getNewCHLayoutAdapter(Context context, StockListChLayoutBean listChLayoutBean,
                                                    ObservableScrollView.ScrollViewListener listener, NewCHLayout layout) {
        // The parent constructor calls this method. The result lands in mStockAdapter, and since
        // that field has no initializer, the value survives construction and NewCHEditLayout's
        // edit and selection methods act on this same adapter.
        mStockAdapter = new BlockNewCHEidtLayoutAdapter(context, listChLayoutBean, listener, layout);
        return mStockAdapter;
    }

    public void setItemClickListener(final ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;

        // Only a non-null listener installs a wrapper on the parent layout.
        if (itemClickListener != null) {
            super.setItemClickListener(new com.dalberix.dxw.base.view.newchlayout.listeners.ItemClickListener() {
                @Override
                public void onItemClick(List<List<ListBean>> data, int position) {
                    // The wrapper reads the field when the click happens and passes the layout's
                    // current mData, not the row list it was given, along with the unchanged
                    // position.
                    ItemClickListener current = BlockNewCHEditLayout.this.itemClickListener;
                    if (current != null) {
                        current.onItemClick(mData, position);
                    }
                }
            });
        }
    }

    public BlockNewCHEditLayout(Context context) {
        super(context);
    }

    public BlockNewCHEditLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BlockNewCHEditLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Callback that receives the bean currently shown and the clicked position.
     */
    public interface ItemClickListener {
        void onItemClick(StockListChLayoutBean bean, int position);
    }
}
