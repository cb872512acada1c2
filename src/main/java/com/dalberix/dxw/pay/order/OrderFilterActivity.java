/*
 * Hosts FragmentOrderListParent in the content frame, passing it the bundle this activity
 * received, and reports page views under its own path with its own layout.
 */
package com.dalberix.dxw.pay.order;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;

public class OrderFilterActivity extends BaseActivity {
    @Override
    protected void buildContentView() {
        loadFragment(new FragmentOrderListParent(), getTransBundle(), android.R.id.content);
    }

    @Override
    public String getPVUrl() {
        return "/dzfdd/tuiguang";
    }

    @Override
    public boolean needPV() {
        return true;
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_order_filter;
    }
}
