/*
 * Hosts one Flutter screen: the activity loads a FragmentRoot into vg_container, and FragmentRoot
 * hands its base container the CommonFlutterFragment class and reports "/ticai" as its page-view
 * path.
 */
package com.dalberix.dxw.flutter;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.flutter.ui.BaseFragmentForFlutterContainer;
import com.dalberix.dxw.flutter.ui.CommonFlutterFragment;

public class MyFlutterActivity extends BaseActivity {
    private BaseFragment rootFragment;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_container;
    }

    @Override
    protected void buildContentView() {
        FragmentRoot root = new FragmentRoot();
        rootFragment = root;

        loadFragment(rootFragment, null, R.id.vg_container, false);
    }

    /**
     * Declared public and static so the fragment framework can re-create it without an enclosing
     * activity instance.
     */
    public static class FragmentRoot extends BaseFragmentForFlutterContainer<CommonFlutterFragment> {

        @Override
        protected Class<CommonFlutterFragment> getFlutterFragmentClazz() {
            return CommonFlutterFragment.class;
        }

        @Override
        public String getPVUrl() {
            return "/ticai";
        }
    }

}
