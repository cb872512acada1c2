/*
 * Hosts a single stock list grouped by date, the institution net-buy page. The activity only
 * inserts FragmentOrgBuy into its container with the incoming bundle. The fragment configures the
 * shared FragmentStockDateList through overrides for the data source, title, flags and page-view
 * path, and reloads itself when a sort event tagged with its own toString arrives.
 */
package com.dalberix.dxw.lhb.orgbuy;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.event.commonkeysort.CommonKeySortEvent;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.homepage.base.FragmentStockDateList;
import com.dalberix.dxw.lhb.orgbuy.bean.OrgStockBuyData;
import com.dalberix.library.bean.ResBean;
import com.squareup.otto.Subscribe;

import io.reactivex.Observable;

/**
 * 机构净买入（/sy/jgjmr）：按日分组的股票列表，页面统计由列表页上报
 */
public class OrgBuyActivity extends BaseActivity {
    @Override
    protected int setContentLayout() {
        return R.layout.activity_org_buy;
    }

    @Override
    protected void buildContentView() {
        BaseFragment fragment = new FragmentOrgBuy();
        // The same incoming bundle is set as the fragment's arguments and also passed to
        // loadFragment.
        fragment.setArguments(getTransBundle());
        loadFragment(fragment, getTransBundle(), R.id.vg_org_buy_container);
    }

    @Override
    protected void initViewData() {

    }

    /**
     * The page view is reported by the fragment as /sy/jgjmr, so the activity reports none to
     * avoid counting it twice.
     */
    @Override
    public boolean needPV() {
        return false;
    }

    public static class FragmentOrgBuy extends FragmentStockDateList<OrgStockBuyData> {
        @Override
        public boolean needPV() {
            return true;
        }

        @Override
        public String getPVUrl() {
            return "/sy/jgjmr";
        }

        @Override
        protected Observable<ResBean<OrgStockBuyData>> getStockDateList() {
            // Sends the fragment's own mPara, so any parameters that the base list places there,
            // such as sort keys, go with the request.
            return HttpHelper.getInstance().getOrgStockBuyData(mPara);
        }

        @Override
        protected String getTitle() {
            return "机构净买入";
        }

        @Override
        protected boolean isLhbStock() {
            return true;
        }

        @Subscribe
        public void commonHeadSort(CommonKeySortEvent commonKeySortEvent) {
            // Only sort events tagged with this fragment refresh it.
            if (toString().equals(commonKeySortEvent.getTag())) {
                onRefresh();
            }
        }

        /**
         * This and the next override hide the base list's bottom text block and bottom tips.
         */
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
