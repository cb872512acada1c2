/*
 * Activity that hosts the stock watch fragment in vg_container, passing it getTransBundle(). The
 * nested subclass adds a page-view path, caches a record of each full load of the stock through
 * StockDingpanRecordManager, and flushes those records when the fragment is destroyed.
 */
package com.dalberix.dxw.startmarket.markettreasure;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.startmarket.StockDingpanRecordManager;
import com.dalberix.dxw.startmarket.bean.DingpanRecordBean;
import com.dalberix.dxw.startmarket.markettreasure.bean.MarketTreasureData;

/**
 * Description: 个股的盯盘宝
 */
public class StockStareMarketTreasrueActivity extends BaseActivity {

    public static class StockFragmentStareMarket extends FragmentPaperStareMarket {
        @Override
        public String getPVUrl() {
            return "/stock/yidong";
        }

        @Override
        protected boolean isStock() {
            return true;
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            // Records cached during the session are written out once, after the base teardown.
            StockDingpanRecordManager.getInstance().flushToDisk();
        }

        @Override
        protected void fillData(MarketTreasureData data, FragmentStarePaperItem fragment) {
            super.fillData(data, fragment);
            // A record is cached only when there is no child page or the load was a type refresh,
            // not on every page reload; time is whole Unix seconds, e.g. 12345678 ms gives
            // "12345".
            if (fragment == null || fragment.isTypeRefresh()) {
                DingpanRecordBean bean = new DingpanRecordBean();
                bean.code = mStockCode;
                bean.time = (System.currentTimeMillis() / 1000) + "";
                StockDingpanRecordManager.getInstance().cache(bean);
            }
        }
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_stare_market_treasrue;
    }

    @Override
    protected void buildContentView() {
        loadFragment(new StockFragmentStareMarket(), getTransBundle(), R.id.vg_container);
    }

    @Override
    protected void initViewData() {

    }
}
