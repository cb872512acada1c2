/*
 * Hosts a single AI dragon stock fragment. buildContentView creates FragmentAIDragonStock and
 * loads it into the container with the activity's transferred bundle. That fragment loads data
 * through getAIDragonDataSync and creates a new FragmetAIDragonStockPaperItem for the selected
 * tab. The item refreshes itself on bus events: a finished wind test, a bound mobile number, or a
 * sort event tagged with its own toString. Tab values 102, 103 and 104 count as VVip in both
 * classes.
 */
package com.dalberix.dxw.homepage.wpql.view;

import android.os.Bundle;
import android.text.TextUtils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseFragment;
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

public class WpqlActivity extends BaseActivity {

    @Override
    protected int setContentLayout() {
        return R.layout.activity_wpql;
    }


    @Override
    protected void buildContentView() {
        BaseFragment fragment = new FragmentAIDragonStock();
        // The same bundle is set as the fragment's arguments and also passed to loadFragment.
        fragment.setArguments(getTransBundle());
        loadFragment(fragment, getTransBundle(), R.id.vg_container);
    }

    @Override
    protected void initViewData() {

    }

    @Override
    public boolean needPV() {
        return false;
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Any exception thrown while restoring saved state is caught and printed, so a failed
        // restore does not crash the activity.
        try {
            super.onRestoreInstanceState(savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class FragmentAIDragonStock extends FragmentStockDateListPaper<AIDragonData, FragmetAIDragonStockPaperItem>{
        @Override
        public String getPVUrl() {
            return "/wpql";
        }

        @Override
        protected boolean isTabHigh(TabMenuViewWrap tabWrap, CommonTabInterface tabData, int index){

            // Only the first tab, index 0, is highlighted.
            return index==0;
        }

        @Override
        protected boolean isTabVVip(TabBean tab) {
            // An empty or null value is never VVip, and this check also keeps null out of the
            // string switch, which would throw on it.
            if (TextUtils.isEmpty(tab.getValue())) {
                return false;
            }

            switch (tab.getValue()) {
                case "102":
                case "103":
                case "104":
                    return true;
                default:
                    return false;
            }
        }

        @Override
        protected Observable<ResBean<AIDragonData>> getData (Map<String, String> params) {
            return HttpHelper.getInstance().getAIDragonDataSync(params);
        }


        @Override
        protected FragmetAIDragonStockPaperItem getChildFragmentInstenceReal(CommonTabInterface selectedTab) {
            // A new item fragment is returned whichever tab is selected.
            return new FragmetAIDragonStockPaperItem();
        }

        @Override
        public boolean needPV() {
            return true;
        }
    }


    public static class FragmetAIDragonStockPaperItem extends TouguBaseFragmentStockDateListPaperItem<AIDragonData> {

        @Override
        protected boolean showBottomTextData() {
            return false;
        }

        @Override
        protected String getAdvertShowTimeKey() {
            return "Wpql_Advert_Show_Time";
        }

        @Override
        protected boolean isVVip(String key) {
            // Uses the same values as isTabVVip, so a key that marks a tab as VVip marks the item
            // the same way.
            if (TextUtils.isEmpty(key)) {
                return false;
            }

            switch (key) {
                case "102":
                case "103":
                case "104":
                    return true;
                default:
                    return false;
            }
        }

        @Subscribe
        public void windTestFinish(WindTestAndSignFinish test){
            // The refresh happens only when this fragment's wind test wrapper reports that it is
            // processing a wind test.
            if (mWindTestWrap.isProcessWindTest()) {
                resetRefreshData();
            }
        }

        /**
         * 绑定过手机号
         */
        @Subscribe
        public void bindMobileSuccess(BindMobileSuccessEvent success){
            resetRefreshData();
        }

        /**
         * 公共head排序回调
         */
        @Subscribe
        public void commonHeadSort(CommonKeySortEvent event){
            // Only the instance whose toString equals the event's tag refreshes, so other item
            // fragments that are open ignore the event.
            if (toString().equals(event.getTag())) {
                onRefresh();
            }
        }

    }

}
