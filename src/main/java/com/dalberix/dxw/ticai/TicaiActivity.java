/*
 * Hosts a Flutter-backed fragment below a custom status-bar spacer and a back icon.
 * buildContentView sets the spacer's height to the status bar height, wires back to finish(), and
 * loads FragmentTicai with the activity's transfer bundle into vg_container. The nested fragment
 * supplies the Flutter fragment class, asks to attach to the activity, reports its own page-view
 * path, and turns navigation bar tinting back on after each configuration change. The activity
 * itself opts out of page-view reporting.
 */
package com.dalberix.dxw.ticai;

import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.flutter.ui.BaseFragmentForFlutterContainer;
import com.dalberix.dxw.flutter.ui.CommonFlutterFragment;
import com.dalberix.library.statusbar.StatusBarUtil;
import com.dalberix.library.statusbar.SystemBarTintManager;

public class TicaiActivity extends BaseActivity {

    @BindView(R.id.v_status_bar)
    View vStatusBar;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_ticai;
    }

    @Override
    protected void buildContentView() {
        // Changes the existing layout params in place rather than setting new ones.
        vStatusBar.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(getContext());
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        loadFragment(new FragmentTicai(), getTransBundle(), R.id.vg_container, false);
    }

    @Override
    public boolean needPV() {
        return false;
    }

    public static class FragmentTicai extends BaseFragmentForFlutterContainer<CommonFlutterFragment> {

        @Override
        protected boolean isAttachActivity() {
            return true;
        }

        @Override
        protected Class<CommonFlutterFragment> getFlutterFragmentClazz() {
            return CommonFlutterFragment.class;
        }

        @Override
        public void onConfigurationChanged(@NonNull Configuration newConfig) {
            super.onConfigurationChanged(newConfig);
            // 设置虚拟按键背景
            SystemBarTintManager tintManager = new SystemBarTintManager(getActivity());
            // A new tint manager is built on each change, so the tint is applied again after
            // events such as rotation.
            tintManager.setNavigationBarTintEnabled(true);
        }

        @Override
        public String getPVUrl(){
            return "/ticai_tab";
        }
    }


}
