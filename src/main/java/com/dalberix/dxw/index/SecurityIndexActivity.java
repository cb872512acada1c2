/*
 * Hosts a single SecurityIndexFragmentListBase in vg_container and passes the intent extras as the
 * fragment's arguments. The nested fragment reuses FragmentStockListBase and supplies an
 * Observable from getIndexDetailListSync built with its mPara. It turns off the bottom text and
 * the top header. The fragment reports page views under its own path, while the activity reports
 * none.
 */
package com.dalberix.dxw.index;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.event.commonkeysort.CommonKeySortEvent;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.base.ui.FragmentStockListBase;
import com.dalberix.dxw.index.bean.IndexDetailData;
import com.dalberix.library.bean.ResBean;
import com.squareup.otto.Subscribe;

import io.reactivex.Observable;

public class SecurityIndexActivity extends BaseActivity {

    @Override
    protected void buildContentView() {
        loadFragment(new SecurityIndexFragmentListBase(), getIntent().getExtras(), R.id.vg_container);
    }

    @Override
    protected void initViewData() {

    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_security_index;
    }

    @Override
    public boolean needPV() {
        return false;
    }

    public static class SecurityIndexFragmentListBase extends FragmentStockListBase<IndexDetailData> {
        @Override
        protected boolean showBottomTextData() {
            return false;
        }

        @Override
        protected Observable<ResBean<IndexDetailData>> getData() {
            return HttpHelper.getInstance().getIndexDetailListSync(mPara);
        }

        @Subscribe
        public void commonHeadSort(CommonKeySortEvent event) {
            // Only an event whose tag equals this instance's toString() resets the data, so other
            // lists receiving the same event ignore it.
            if (toString().equals(event.getTag())) {
                resetRefreshData();
            }
        }

        @Override
        public boolean needPV() {
            return true;
        }

        @Override
        public String getPVUrl() {
            return "/dapan/list";
        }

        @Override
        protected boolean showTopHeader() {
            return false;
        }
    }
}
