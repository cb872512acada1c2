/*
 * Activity that shows a filter-result fragment, choosing one of two subclasses by the
 * KEY_ACTIVITY_TAB_PV value passed in. The subclasses differ only in the path they return from
 * getPVUrl.
 */
package com.dalberix.dxw.stock.fund;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;

public class NorthFilterResultActivity extends BaseActivity {

    @Override
    protected int setContentLayout() {
        return R.layout.activity_north_filter_result;
    }

    @Override
    public boolean needPV() {
        return false;
    }

    @Override
    protected void buildContentView() {
        // The intent's map is merged into mPara first, because the choice below reads
        // KEY_ACTIVITY_TAB_PV from it.
        mergePara(getTransMapFromIntent());

        FragmentNorthFilterResult f = null;
        // Only an exact match selects the Xiwei fragment. Any other value, including a missing
        // key, falls back to Tese.
        if ("/beixiang/xiwei_list".equals(mPara.get("KEY_ACTIVITY_TAB_PV"))) {
            f = new FragmentNorthFilterResultXiwei();
        } else {
            f = new FragmentNorthFilterResultTese();
        }
        loadFragment(f, getTransBundle(), R.id.vg_container);
    }

    public static class FragmentNorthFilterResultXiwei extends FragmentNorthFilterResult {

        @Override
        public String getPVUrl() {
            return "/beixiang/xiwei_list";
        }
    }


    public static class FragmentNorthFilterResultTese extends FragmentNorthFilterResult {

        @Override
        public String getPVUrl() {
            return "/beixiang/tese_list";
        }
    }
}
