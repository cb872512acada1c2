/*
 * Places InnerFragment in its container; the fragment fills in the request, title and page-view
 * path for its generic date-grouped list base. The activity has no view data of its own to load.
 */
package com.dalberix.dxw.homepage.aistock;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.event.commonkeysort.CommonKeySortEvent;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.homepage.ailab.bean.AiDataBean;
import com.dalberix.dxw.homepage.stock.TouguBaseFragmentStockDateList;
import com.dalberix.library.bean.ResBean;
import com.squareup.otto.Subscribe;

import io.reactivex.Observable;

/**
 * AI 选股（/aixuangu）：按日分组的推荐股票列表（/dxwapp/index/aiRecommendStock），订阅走投顾支付
 */
public class AIStockActivity extends BaseActivity {
    @Override
    protected int setContentLayout() {
        return R.layout.activity_ai_stock;
    }

    @Override
    protected void buildContentView() {
        // The fragment receives the transfer bundle twice: as its arguments, and through
        // loadFragment together with the container id.
        BaseFragment fragment = new InnerFragment();
        fragment.setArguments(getTransBundle());
        loadFragment(fragment, getTransBundle(), R.id.vg_ai_stock_container);
    }

    @Override
    protected void initViewData() {

    }

    @Override
    public boolean needPV() {
        // The list fragment reports the page view.
        return false;
    }

    public static class InnerFragment extends TouguBaseFragmentStockDateList<AiDataBean> {
        @Override
        public boolean needPV() {
            return true;
        }

        @Override
        public String getPVUrl() {
            return "/aixuangu";
        }

        @Override
        protected Observable<ResBean<AiDataBean>> getStockDateList() {
            // Request built from mPara; as a Retrofit Observable it stays idle until the list
            // subscribes.
            return HttpHelper.getInstance().getRetrofitService().getAIStockData(mPara);
        }

        @Override
        protected String getTitle() {
            return "AI选股";
        }

        @Subscribe
        public void commonHeadSort(CommonKeySortEvent event) {
            // The event's tag must equal this fragment's toString, so a sort aimed at some other
            // list does not refresh this one.
            if (toString().equals(event.getTag())) {
                onRefresh();
            }
        }
    }
}
