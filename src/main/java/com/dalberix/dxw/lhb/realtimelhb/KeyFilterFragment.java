package com.dalberix.dxw.lhb.realtimelhb;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.lhb.realtimelhb.adapter.RealTimeFilterAdapter;
import com.dalberix.dxw.stock.ranklist.bean.RankListSetFilterListBean;

import java.util.List;

/**
 * 表头设置页的“筛选”页：两列显示筛选项，选择直接改写各项的 value，由所在页面保存
 */
public class KeyFilterFragment extends BaseFragment {

    @BindView(R.id.rv_key_filter)
    RecyclerView rvFilter;
    /**
     * Set through setData before the view is built. buildContentView fills the list from it.
     */
    private List<RankListSetFilterListBean> filterItems;

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_key_filter;
    }

    @Override
    protected void buildContentView(View rootView, Bundle savedInstanceState) {
        rvFilter.setLayoutManager(new GridLayoutManager(mContext, 2));
        if (filterItems != null) {
            rvFilter.setAdapter(new RealTimeFilterAdapter(mContext, filterItems));
        }
    }

    @Override
    protected void initViewData() {

    }

    /**
     * Only stores the list; the view is filled when it is built.
     */
    public void setData(List<RankListSetFilterListBean> items) {
        filterItems = items;
    }

    @Override
    public boolean needPV() {
        return false;
    }
}
