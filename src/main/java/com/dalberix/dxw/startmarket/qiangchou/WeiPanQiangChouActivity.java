/*
 * Opens the detail screen for a list of stocks. STOCK_LIST carries an int id that is looked up in
 * StockCacheManager, and STOCK_INDEX carries the starting position. Without intent extras the
 * activity finishes at once.
 */
package com.dalberix.dxw.startmarket.qiangchou;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.cache.StockCacheManager;
import com.dalberix.dxw.stock.bean.StockBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WeiPanQiangChouActivity extends BaseActivity {
    public static final String STOCK_LIST = "STOCK_LIST";
    public static final String STOCK_INDEX = "STOCK_INDEX";

    @Override
    protected int setContentLayout() {
        return R.layout.activity_wei_pan_qiang_chou;
    }

    @Override
    protected void buildContentView() {
        if (getIntent() == null || getIntent().getExtras() == null) {
            finish();
            return;
        }
        int listId = getIntent().getIntExtra(STOCK_LIST, 0);
        List<StockBase> stockList = StockCacheManager.getInsance().get(listId);
        int index = getIntent().getIntExtra(STOCK_INDEX, 0);

        // On a cache miss, a one-stock list is built from the intent's map. Code and name are
        // removed from the map so that the remaining entries become stock.param, and the index
        // resets to 0. Without a code the activity finishes.
        if (stockList == null) {
            Map<String, String> param = getTransMapFromIntent();
            if (param == null || !param.containsKey("code")) {
                finish();
                return;
            }
            stockList = new ArrayList<>();
            StockBase stock = new StockBase();
            stock.code = param.remove("code");
            stock.name = param.remove("name");
            stock.param = new HashMap<>();
            stock.param.putAll(param);
            stockList.add(stock);
            index = 0;
        }

        FragmentWeiPanQiangChou fragment = new FragmentWeiPanQiangChou();
        // setStockData runs before the fragment is loaded, because the fragment's buildContentView
        // needs the list.
        fragment.setStockData(stockList, index);
        loadFragment(fragment, null, R.id.vg_container);
    }
}
