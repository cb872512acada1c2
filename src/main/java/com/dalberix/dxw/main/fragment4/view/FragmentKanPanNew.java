/*
 * Hosts four child screens in vg_kanpan_container and switches between them when one of four text
 * tabs is clicked. FragmentTabParent is given two lookups: each tab view to the fragment class it
 * shows, and each page-view path to its tab view. The default path "/kp/0" resolves through the
 * second map to tvBlock and then to FragmentBlock. The search icon opens the search screen.
 */
package com.dalberix.dxw.main.fragment4.view;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.FragmentTabParent;
import com.dalberix.dxw.index.FragmentSecurityIndex;
import com.dalberix.dxw.startmarket.singlestock.SingleStockFragment;
import com.dalberix.dxw.startmarket.ztkp.view.ZtkpFragment;

import java.util.Map;

// 考盘Tab 子fragment
// 包含指数，板块，打板，个股4个子tab
public class FragmentKanPanNew extends FragmentTabParent {

    @BindView(R.id.tv_block)
    TextView tvBlock;    // 板块

    @BindView(R.id.tv_daban)
    TextView tvDaban;  // 打板

    @BindView(R.id.tv_stock)
    TextView tvStock; // 个股

    @BindView(R.id.tv_index)
    TextView tvIndex; // 指数

    @Override
    protected int getContainerId() {
        return R.id.vg_kanpan_container;
    }

    @Override
    protected void initTabToFragmentMap(Map<View, Class<? extends BaseFragment>> map) {
        // Keys are the bound tab views, so this map can be built only after binding has filled
        // these fields.
        map.put(tvBlock, FragmentBlock.class);
        map.put(tvDaban, ZtkpFragment.class);
        map.put(tvStock, SingleStockFragment.class);
        map.put(tvIndex, FragmentSecurityIndex.class);
    }

    @Override
    protected String getDetaultTabPv() {
        return "/kp/0";
    }

    @Override
    protected void initPvToTabMap(Map<String, View> map) {
        // Each path points to one of the same four tabs used as keys above; for example
        // "/kp/1_tab" selects tvDaban and so ZtkpFragment.
        map.put("/kp/0", tvBlock);
        map.put("/kp/1_tab", tvDaban);
        map.put("/kp/4", tvStock);
        map.put("/kp/3", tvIndex);
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_kanpan_new;
    }

    @Override
    protected void initViewData() {}

    @Override
    public boolean needPV() {
        return false;
    }

    @OnClick(R.id.iv_search)
    public void onSearch(View v) {
        ActivitySwitchCenter.switchToSearch(null);
    }

}
