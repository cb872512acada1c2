/*
 * A fragment base that hosts a NewCHLayout and registers itself as that layout's refresh,
 * item-click and change listener. When the content view is built, subclasses supply an optional
 * fixed view placed above the list, plus a list header and a footer. The two views are bound
 * through EXCHLayoutFragment_ViewBinding. Refresh and load-more do nothing here, so subclasses
 * override them as needed.
 */
package com.dalberix.dxw.base.view.newchlayout;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.FragmentLifeForPaper;
import com.dalberix.dxw.base.view.newchlayout.listeners.ItemClickListener;
import com.dalberix.dxw.base.view.newchlayout.listeners.ItemLongClickListener;
import com.dalberix.dxw.base.view.newchlayout.listeners.NewCHChangeListener;

/**
 * 创建个普通fragment,以及扩展的头部和尾部
 */

public abstract class EXCHLayoutFragment extends FragmentLifeForPaper implements NewCHLayout.NewCHLayoutReFreshListener, NewCHChangeListener,ItemClickListener{

    @BindView(R.id.ex_solid_top_view)
    LinearLayout mSolidTopView;

    @BindView(R.id.ex_chlayout)
    protected NewCHLayout mNewCHLayout;

    @CallSuper
    @Override
    protected void buildContentView(View view, Bundle savedInstanceState) {
        // Each hook is called twice, once to test for null and once to add the view. An override
        // that builds a fresh view on every call therefore adds a different instance from the one
        // it tested.
        if(setSolidTopView() != null){
            mSolidTopView.addView(setSolidTopView());
        }
        // mNewCHLayout must already be bound here, because these setters go straight to its
        // adapter.
        mNewCHLayout.setRefreshListener(this);
        mNewCHLayout.setItemClickListener(this);
        if(setHeaderView() != null){
            mNewCHLayout.setHeaderView(setHeaderView());
        }

        if(setFooterView() != null){
            mNewCHLayout.addFooterView(setFooterView());
        }
        mNewCHLayout.setNewCHChangeListener(this);
    }

    protected View setSolidTopView() {
        return null;
    }

    @Override
    protected int setContentLayout() {
        return R.layout.ex_chlayout;
    }

    @Override
    protected void initViewData() {


    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    protected abstract View setHeaderView();
    protected abstract View setFooterView();

    /**
     * The null check lets callers use this before the view is bound, but such early calls are
     * dropped, not queued.
     */
    public void setItemLongClickListener(ItemLongClickListener listener) {
        if (mNewCHLayout != null) {
            mNewCHLayout.setItemLongClickListener(listener);
        }
    }
}
