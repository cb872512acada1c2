/*
 * Hosts FragmentRankBangdanStockListNew in vg_container with the intent's bundle, and switches off
 * page-view reporting through needPV.
 */
package com.dalberix.dxw.stock.rank;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;

public class RankStockListActivity extends BaseActivity {

    @Override
    protected int setContentLayout() {
        return R.layout.activity_rank_stock_list;
    }

    @Override
    protected void buildContentView() {
        loadFragment(new FragmentRankBangdanStockListNew(), getTransBundle(), R.id.vg_container);
    }

    @Override
    public boolean needPV() {
        return false;
    }
}
