/*
 * Hosts FragmentOrderListParent in the content frame with the bundle passed to this activity; it
 * differs from the filter variant only in its page-view path and layout.
 */
package com.dalberix.dxw.pay.order;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;

public class OrderListActivity extends BaseActivity {
    @Override
    protected void buildContentView() {
        loadFragment(new FragmentOrderListParent(), getTransBundle(), android.R.id.content);
    }

    @Override
    public String getPVUrl() {
        return "/wd/wddd";
    }

    @Override
    public boolean needPV() {
        return true;
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_order_list;
    }
}
