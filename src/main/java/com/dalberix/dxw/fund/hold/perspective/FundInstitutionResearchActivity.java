/*
 * Hosts a variant of FragmentFundHoldPerspective that has its own fixed title, data source and
 * page-view path. All tab, pager and styling behaviour comes unchanged from the parent fragment.
 */
package com.dalberix.dxw.fund.hold.perspective;

import android.os.Bundle;
import android.view.View;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.fund.hold.perspective.bean.HoldPerspectiveData;
import com.dalberix.dxw.fund.net.FundModel;
import com.dalberix.library.bean.ResBean;

import io.reactivex.Observable;

import java.util.Map;

public class FundInstitutionResearchActivity extends BaseActivity {
    @Override
    protected int setContentLayout() {
        return R.layout.activity_container;
    }

    @Override
    protected void buildContentView() {
        // Passes the start bundle on to the fragment, as FundHoldPerspectiveActivity does.
        loadFragment(new FragmentInstitutionResearch(),getTransBundle(), android.R.id.content);
    }

    @Override
    public boolean needPV() {
        return false;
    }

    /**
     * Changes only the title, the data request and the page-view path. The tab pages are still
     * FragmentFundHoldPerspectiveTab.
     */
    public static class FragmentInstitutionResearch extends FragmentFundHoldPerspective {
        @Override
        protected void buildContentView(View view, Bundle savedInstanceState) {
            super.buildContentView(view, savedInstanceState);
            // Set after super so that tvTitle is already bound.
            setTitle("基金调研");
        }

        @Override
        protected Observable<ResBean<HoldPerspectiveData>> getData(Map<String, String> para) {
            // The response has the same HoldPerspectiveData shape as the parent's, so the parent's
            // tab handling works unchanged.
            return FundModel.getInstitutionReseachData(para);
        }

        @Override
        public String getPVUrl() {
            return "/jgdy";
        }
    }
}
