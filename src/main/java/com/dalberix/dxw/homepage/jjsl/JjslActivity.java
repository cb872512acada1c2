/*
 * Hosts one FragmetDoubleDragonStock in R.id.vg_container, built in buildContentView from the
 * activity's transfer bundle. That fragment fetches AIDragonData through
 * HttpHelper.getJjslDataSync and creates FragmetDoubleDragonStockItem children through
 * getChildFragmentInstenceReal. Both fragments treat the value "107" as VVip. The item fragments
 * subscribe to Otto events and refresh after a sort, a mobile binding or a wind test.
 */
package com.dalberix.dxw.homepage.jjsl;

import android.os.Bundle;
import android.text.TextUtils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.bean.TabBean;
import com.dalberix.dxw.base.event.commonkeysort.CommonKeySortEvent;
import com.dalberix.dxw.base.event.tougu.WindTestAndSignFinish;
import com.dalberix.dxw.base.event.uc.BindMobileSuccessEvent;
import com.dalberix.dxw.base.listener.CommonTabInterface;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.community.common.widget.TabMenuViewWrap;
import com.dalberix.dxw.homepage.base.FragmentStockDateListPaper;
import com.dalberix.dxw.homepage.stock.TouguBaseFragmentStockDateListPaperItem;
import com.dalberix.dxw.homepage.wpql.bean.AIDragonData;
import com.dalberix.library.bean.ResBean;
import com.squareup.otto.Subscribe;

import io.reactivex.Observable;

import java.util.Map;

public class JjslActivity extends BaseActivity {
    @Override
    protected int setContentLayout() {
        return R.layout.activity_jjsl;
    }

    @Override
    public boolean needPV() {
        return false;
    }

    /**
     * Any exception thrown while restoring saved state is caught and printed, so a failed restore
     * does not crash the activity.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        try{
            super.onRestoreInstanceState(savedInstanceState);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void initViewData() {
    }

    @Override
    protected void buildContentView() {
        // The same transfer bundle is set as the fragment's arguments and is also passed to
        // loadFragment.
        FragmetDoubleDragonStock fragment = new FragmetDoubleDragonStock();
        fragment.setArguments(getTransBundle());
        loadFragment(fragment, getTransBundle(), R.id.vg_container);
    }

    /**
     * Supplies FragmentStockDateListPaper with the data request, the child fragment type and the
     * rules for tab highlight and VVip.
     */
    public static class FragmetDoubleDragonStock extends FragmentStockDateListPaper<AIDragonData, FragmetDoubleDragonStockItem>{

        @Override
        protected Observable<ResBean<AIDragonData>> getData(Map<String, String> params) {
            // 集竞双龙
            return HttpHelper.getInstance().getJjslDataSync(params);
        }

        @Override
        protected FragmetDoubleDragonStockItem getChildFragmentInstenceReal(CommonTabInterface bean) {
            return new FragmetDoubleDragonStockItem();
        }

        @Override
        protected boolean isTabHigh(TabMenuViewWrap tabWrap, CommonTabInterface bean, int discreteScrollviewCurrentitem) {
            // Only scroll position 0 counts as high; position 1 or any later position gives false.
            return discreteScrollviewCurrentitem == 0;
        }

        @Override
        protected boolean isTabVVip(TabBean bean) {
            // The empty check comes first because a switch on a null String would throw. Only
            // "107" yields true.
            if (TextUtils.isEmpty(bean.getValue())) {
                return false;
            }
            switch (bean.getValue()) {
                case "107":
                    return true;
            }
            return false;
        }

        @Override
        public boolean needPV() {
            return true;
        }

        @Override
        public String getPVUrl() {
            return "/jjsl";
        }
    }

    public static class FragmetDoubleDragonStockItem extends TouguBaseFragmentStockDateListPaperItem<AIDragonData> {

        @Override
        public boolean needPV() {
            return false;
        }

        @Override
        protected boolean showBottomTextData() {
            return true;
        }

        @Override
        protected boolean isVVip(String threeTabChild) {
            // Same rule as isTabVVip, applied to the third-level tab string: null or empty gives
            // false, and "107" gives true.
            if (TextUtils.isEmpty(threeTabChild)) {
                return false;
            }
            switch (threeTabChild) {
                case "107":
                    return true;
            }
            return false;
        }

        @Subscribe
        public void commonHeadSort(CommonKeySortEvent event) {
            // Only the instance whose toString() matches the event tag refreshes. Every other
            // instance ignores the event.
            if (toString().equals(event.getTag())) {
                onRefresh();
            }
        }

        @Subscribe
        public void bindMobileSuccess(BindMobileSuccessEvent event) {
            resetRefreshData();
        }

        @Subscribe
        public void windTestFinish(WindTestAndSignFinish event) {
            // mWindTestWrap is inherited. Data is reset only while it reports the wind test as in
            // process; otherwise the event is ignored.
            if (mWindTestWrap.isProcessWindTest()) {
                resetRefreshData();
            }
        }

        @Override
        protected String getAdvertShowTimeKey() {
            return "Jjsl_Advert_Show_Time";
        }
    }
}
