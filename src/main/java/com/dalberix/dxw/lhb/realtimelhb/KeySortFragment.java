/*
 * Shows the column list of the settings screen in a vertical RecyclerView whose items can be
 * reordered by dragging. The owner passes the list to seData before the view exists.
 * buildContentView then hands it to fillData, which links a CommonKeySortAdapter to an
 * ItemTouchHelper driven by RecycleItemTouchHelper.
 */
package com.dalberix.dxw.lhb.realtimelhb;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.lhb.realtimelhb.bean.TableSettingBean;
import com.dalberix.dxw.stock.adapter.TopAndDragAdapter;
import com.dalberix.dxw.stock.commonkeysort.adapter.CommonKeySortAdapter;
import com.dalberix.dxw.stock.view.RecycleItemTouchHelper;

import java.util.List;

public class KeySortFragment extends BaseFragment {

    @BindView(R.id.rv_optional_sort)
    RecyclerView rvOptionSort;
    /**
     * The same list object that the activity keeps in sortData.fields.
     */
    private List<TableSettingBean.ListBean> sortItems;
    @Override
    protected int setContentLayout() {
        return R.layout.fragment_key_sort;
    }

    @Override
    protected void buildContentView(View rootView, Bundle savedInstanceState) {
        rvOptionSort.setLayoutManager(new LinearLayoutManager(mContext));
        fillData(sortItems);
    }

    @Override
    protected void initViewData() {

    }

    public  void fillData(List<TableSettingBean.ListBean> items) {
        // A null list leaves the RecyclerView without an adapter or touch helper.
        if (items == null) {
            return;
        }
        TopAndDragAdapter<TableSettingBean.ListBean> dragAdapter = new CommonKeySortAdapter(items, mContext,rvOptionSort);
        rvOptionSort.setAdapter(dragAdapter);
        ItemTouchHelper.Callback callback = new RecycleItemTouchHelper(dragAdapter);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(rvOptionSort);
        // The adapter receives the helper as well, in addition to the helper being attached to the
        // view.
        dragAdapter.setItemTouchHelper(touchHelper);
    }


    /**
     * Only stores the list. fillData runs only from buildContentView, so calling this after the
     * view is built does not refresh the screen.
     */
    public void seData(List<TableSettingBean.ListBean> items) {
        sortItems = items;
    }

    @Override
    public boolean needPV() {
        return false;
    }
}
