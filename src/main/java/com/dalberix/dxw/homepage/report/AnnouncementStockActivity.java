/*
 * Places FragmentAnnouncementStock in its container; the fragment gives its date-grouped list base
 * the request, the title and the page-view path. The activity loads no view data of its own.
 */
package com.dalberix.dxw.homepage.report;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.event.commonkeysort.CommonKeySortEvent;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.homepage.report.bean.AnnouncementStockData;
import com.dalberix.dxw.homepage.stock.TouguBaseFragmentStockDateList;
import com.dalberix.library.bean.ResBean;
import com.squareup.otto.Subscribe;

import io.reactivex.Observable;

/**
 * 公告栏目（/ggjg）：按日分组的公告股票列表（/dxwapp/chance/ggjg），订阅走投顾支付
 */
public class AnnouncementStockActivity extends BaseActivity {
    @Override
    protected int setContentLayout() {
        return R.layout.activity_announcement_stock;
    }

    @Override
    protected void buildContentView() {
        // The same transfer bundle becomes the fragment's arguments and is also passed to
        // loadFragment.
        BaseFragment fragment = new FragmentAnnouncementStock();
        fragment.setArguments(getTransBundle());
        loadFragment(fragment, getTransBundle(), R.id.vg_announcement_container);
    }

    @Override
    protected void initViewData() {

    }

    @Override
    public boolean needPV() {
        // The activity reports no page view; its fragment reports it under the path from getPVUrl.
        return false;
    }

    public static class FragmentAnnouncementStock extends TouguBaseFragmentStockDateList<AnnouncementStockData> {
        @Override
        public boolean needPV() {
            return true;
        }

        @Override
        public String getPVUrl() {
            return "/ggjg";
        }

        @Override
        protected Observable<ResBean<AnnouncementStockData>> getStockDateList() {
            // Built from mPara; as a Retrofit Observable it sends nothing until subscribed.
            return HttpHelper.getInstance().getAnnouncementStockDataSync(mPara);
        }

        @Override
        protected String getTitle() {
            return "公告";
        }

        @Subscribe
        public void commonHeadSort(CommonKeySortEvent event) {
            // Only a sort event tagged with this fragment's toString triggers a reload.
            if (toString().equals(event.getTag())) {
                onRefresh();
            }
        }
    }
}
