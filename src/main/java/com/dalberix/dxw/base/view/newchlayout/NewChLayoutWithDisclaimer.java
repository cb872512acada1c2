/*
 * Table layout that builds its rows with a NewChLayoutDisclaimerAdapter by overriding the
 * superclass's adapter factory. It keeps the adapter it creates so setSupplayInfo can forward
 * edit-mode supply info to it.
 */
package com.dalberix.dxw.base.view.newchlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.dalberix.dxw.base.view.newchlayout.adapter.NewCHLayoutAdapter;
import com.dalberix.dxw.base.view.newchlayout.adapter.NewChLayoutDisclaimerAdapter;
import com.dalberix.dxw.stock.bean.StockListChLayoutBean;
import com.dalberix.library.widget.ObservableScrollView;

public class NewChLayoutWithDisclaimer extends NewCHLayout {

    public NewChLayoutWithDisclaimer(Context context) {
        super(context);
    }

    public NewChLayoutWithDisclaimer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NewChLayoutWithDisclaimer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Holds the adapter most recently made by getNewCHLayoutAdapter and stays null until that
     * method first runs.
     */
    private NewChLayoutDisclaimerAdapter disclaimerAdapter;
    @Override
    public NewCHLayoutAdapter getNewCHLayoutAdapter(Context context, StockListChLayoutBean bean, ObservableScrollView.ScrollViewListener scrollViewListener, NewCHLayout layout) {
        disclaimerAdapter = new NewChLayoutDisclaimerAdapter(context, bean, scrollViewListener, layout);
        return disclaimerAdapter;
    }

    public void setSupplayInfo(boolean editMode, View.OnClickListener eventListener){
        // Before any adapter exists the call is dropped; it is not stored for later.
        if (disclaimerAdapter != null) {
            disclaimerAdapter.setSupplayInfo(editMode,eventListener);
        }
    }

}
