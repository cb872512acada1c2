/*
 * Hosts the data-center screen: the activity supplies its layout and, when its content is built,
 * places a DataCenterFragment into the frame_layout_content container, passing a bundle whose
 * "txt" entry is this activity's simple class name.
 */
package com.dalberix.dxw.homepage.datacenter.view;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;

public class DataCenterActivity extends BaseActivity {
    @Override
    protected int setContentLayout() {
        return R.layout.activity_data_center;
    }

    @Override
    protected void initViewData() {

    }

    @Override
    protected void buildContentView() {
        addFragment();
    }

    @Override
    public String getPVUrl() {
        return "/sjzx";
    }

    /**
     * Uses commitAllowingStateLoss, so adding the fragment after the activity's state has been
     * saved does not throw, at the cost that the add can be lost if that state is later restored.
     */
    private void addFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("txt", DataCenterActivity.class.getSimpleName());
        DataCenterFragment fragment = DataCenterFragment.newInstance(bundle);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // 在主容器中加入fragment
        fragmentTransaction.add(R.id.frame_layout_content, fragment);
        // 提交
        fragmentTransaction.commitAllowingStateLoss();

    }
}
