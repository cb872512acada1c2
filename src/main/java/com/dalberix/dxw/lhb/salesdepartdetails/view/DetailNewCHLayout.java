/*
 * Specializes NewChLayoutWithDisclaimer for the department detail screen by supplying its own
 * layout resource and a DetailNewCHLayoutAdapter. The adapter factory also keeps the adapter it
 * builds, so code here can reach the concrete adapter type without casting.
 */
package com.dalberix.dxw.lhb.salesdepartdetails.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.newchlayout.NewCHLayout;
import com.dalberix.dxw.base.view.newchlayout.NewChLayoutWithDisclaimer;
import com.dalberix.dxw.base.view.newchlayout.adapter.NewCHLayoutAdapter;
import com.dalberix.dxw.lhb.salesdepartdetails.adapter.DetailNewCHLayoutAdapter;
import com.dalberix.dxw.stock.bean.StockListChLayoutBean;
import com.dalberix.library.widget.ObservableScrollView;

public class DetailNewCHLayout extends NewChLayoutWithDisclaimer {
    /**
     * Holds the adapter from the latest getNewCHLayoutAdapter call. It is null before the first
     * call and replaced on each later call.
     */
    protected DetailNewCHLayoutAdapter mStockAdapter;
    /**
     * The three constructors only forward to the matching base class constructors.
     */
    public DetailNewCHLayout(Context context) {
        super(context);
    }

    public DetailNewCHLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DetailNewCHLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    protected int getViewResource() {
        return R.layout.layout_new_ch_detail_layout;
    }

    @Override
    public NewCHLayoutAdapter getNewCHLayoutAdapter(Context context, StockListChLayoutBean stockListChLayoutBean,
                                                    ObservableScrollView.ScrollViewListener listener,
                                                    NewCHLayout layout){
        // All four arguments pass through unchanged; the new adapter is stored before it is
        // returned.
        mStockAdapter = new DetailNewCHLayoutAdapter(context, stockListChLayoutBean, listener, layout);
        return mStockAdapter;

    }
}
