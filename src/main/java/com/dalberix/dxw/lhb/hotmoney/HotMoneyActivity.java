/*
 * Screen that hosts one dated stock-list fragment titled as first-line hot-money net buying. The
 * activity inflates its layout, builds the nested fragment and loads it into the container with
 * the intent's transfer bundle. The page-view flag is off for the activity and on for the
 * fragment. The fragment feeds its request, title and display flags into the FragmentStockDateList
 * base, and reloads when a sort event names it.
 */
package com.dalberix.dxw.lhb.hotmoney;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.event.commonkeysort.CommonKeySortEvent;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.homepage.base.FragmentStockDateList;
import com.dalberix.dxw.lhb.hotmoney.bean.HotStockBuyData;
import com.dalberix.library.bean.ResBean;
import com.squareup.otto.Subscribe;

import io.reactivex.Observable;

public class HotMoneyActivity extends BaseActivity {
    @Override
    protected int setContentLayout() {
        return R.layout.activity_hot_money;
    }

    @Override
    protected void buildContentView() {
        BaseFragment fragmentGrow = new FragmetHotMoney();
        // The same transfer bundle is set as the fragment's arguments and also passed to
        // loadFragment.
        fragmentGrow.setArguments(getTransBundle());
        loadFragment(fragmentGrow, getTransBundle(), R.id.vg_container);
    }

    @Override
    protected void initViewData() {

    }

    @Override
    public boolean needPV() {
        return false;
    }

    public static class FragmetHotMoney extends FragmentStockDateList<HotStockBuyData> {
        @Override
        public boolean needPV() {
            return true;
        }

        @Override
        public String getPVUrl() {
            return "/sy/yxyzjmr";
        }

        @Override
        protected Observable<ResBean<HotStockBuyData>> getStockDateList() {
            // mPara is inherited from the base fragment and is sent as the request parameters.
            return HttpHelper.getInstance().getHotStockBuyData(mPara);
        }

        @Override
        protected String getTitle() {
            return "一线游资净买入";
        }

        @Override
        protected boolean isLhbStock() {
            return true;
        }

        @Subscribe
        public void commonHeadSort(CommonKeySortEvent commonKeySortEvent) {
            // Every subscriber on the bus gets each sort event; matching the tag against this
            // instance's toString() limits the refresh to the fragment it names.
            if (HotMoneyActivity.FragmetHotMoney.this.toString().equals(commonKeySortEvent.getTag())) {
                onRefresh();
            }
        }

        @Override
        protected boolean showBottomTextData() {
            return false;
        }

        @Override
        protected boolean showBottomTips() {
            return false;
        }
    }
}
