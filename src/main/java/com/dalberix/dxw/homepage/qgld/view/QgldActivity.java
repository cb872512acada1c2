/*
 * Places InnerFragment in its container; the fragment supplies its date-grouped list base with the
 * request, the page-view path and an empty title. The activity loads no view data itself.
 */
package com.dalberix.dxw.homepage.qgld.view;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.event.commonkeysort.CommonKeySortEvent;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.homepage.qgld.bean.QgldBean;
import com.dalberix.dxw.homepage.stock.TouguBaseFragmentStockDateList;
import com.dalberix.library.bean.ResBean;
import com.squareup.otto.Subscribe;

import io.reactivex.Observable;

/**
 * /qgld 页：按日分组的股票列表（/event/future/datalist），标题由服务端给出，订阅走投顾支付
 */
public class QgldActivity extends BaseActivity {
    @Override
    protected int setContentLayout() {
        return R.layout.activity_qgld;
    }

    @Override
    protected void buildContentView() {
        // The transfer bundle is set as the fragment's arguments and handed to loadFragment as
        // well.
        BaseFragment fragment = new InnerFragment();
        fragment.setArguments(getTransBundle());
        loadFragment(fragment, getTransBundle(), R.id.vg_qgld_container);
    }

    @Override
    protected void initViewData() {

    }

    @Override
    public boolean needPV() {
        // The list fragment reports the page view.
        return false;
    }

    public static class InnerFragment extends TouguBaseFragmentStockDateList<QgldBean> {
        @Override
        public boolean needPV() {
            return true;
        }

        @Override
        public String getPVUrl() {
            return "/qgld";
        }

        @Override
        protected Observable<ResBean<QgldBean>> getStockDateList() {
            return HttpHelper.getInstance().getQgldDataSync(mPara);
        }

        @Override
        protected String getTitle() {
            // No fixed title is set here; an empty string goes to the base list.
            return "";
        }

        @Subscribe
        public void commonHeadSort(CommonKeySortEvent event) {
            // Reloads only when the event's tag equals this fragment's toString, so sort events
            // for other lists pass by.
            if (toString().equals(event.getTag())) {
                onRefresh();
            }
        }
    }
}
