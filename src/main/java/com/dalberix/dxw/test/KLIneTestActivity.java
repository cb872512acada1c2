/*
 * Hosts a FragmentKLineParent in the vg_container layout, with swipe-back turned off. The fragment
 * receives a single "code" argument, built as a map and converted to a Bundle.
 */
package com.dalberix.dxw.test;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.kline.ui.FragmentKLineParent;
import com.dalberix.dxw.utils.MapUtils;

import java.util.HashMap;
import java.util.Map;

public class KLIneTestActivity extends BaseActivity {

    @Override
    protected int setContentLayout() {
        return R.layout.activity_kline_test;
    }

    @Override
    protected void buildContentView() {
        setSwipeBackEnable(false);
        Map<String, String> params = new HashMap<>();
        params.put("code", "600111");
        loadFragment(new FragmentKLineParent(), MapUtils.getBundleFromMap(params), R.id.vg_container);
    }
}
