/*
 * Shows one screen that hosts a single list fragment and records when the user last refreshed it.
 * buildContentView places an InnerFragmentStareMarket, given the bundle from getTransBundle, into
 * vg_container of activity_user_transaction. The fragment keeps the parent's loading and
 * rendering, reports page views under its fixed path, and answers false to isStock. After each
 * fill it stores a last-view timestamp in SPUtils, but only for a first or refreshing load.
 */
package com.dalberix.dxw.startmarket.usertransaction;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.startmarket.markettreasure.FragmentPaperStareMarket;
import com.dalberix.dxw.startmarket.markettreasure.FragmentStarePaperItem;
import com.dalberix.dxw.startmarket.markettreasure.bean.MarketTreasureData;
import com.dalberix.library.utils.SPUtils;

public class UserTransactionActivity extends BaseActivity {
    @Override
    protected void buildContentView() {
        loadFragment(new InnerFragmentStareMarket(),getTransBundle(),R.id.vg_container);
    }

    @Override
    protected void initViewData() {

    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_user_transaction;
    }

    /**
     * 用户异动
     */
    public static final class InnerFragmentStareMarket extends FragmentPaperStareMarket {

        @Override
        public String getPVUrl() {
            return "/zixuan/yidong";
        }

        @Override
        protected boolean isStock() {
            return false;
        }

        @Override
        public boolean needPV() {
            return true;
        }

        /**
         * Lets the parent fill the views first, then saves the timestamp only when paperItem is
         * null or marks a refresh, so loading further pages leaves it unchanged. The value is in
         * whole seconds: 12,345 ms becomes 12.
         */
        @Override
        protected void fillData(MarketTreasureData data,
                                FragmentStarePaperItem paperItem) {
            super.fillData(data, paperItem);
            if(paperItem==null || paperItem.isTypeRefresh()) {
                SPUtils.putLong( getContext(),"UserTransactionLastViewTime", System.currentTimeMillis()/1000);
            }
        }

    }
}
