/*
 * Hosts the event screen's two tabs, events and alerts, on FragmentTabParent. It supplies the
 * pv-to-tab and tab-to-fragment maps, the default pv and the container id. As each tab fragment is
 * set up, this class registers itself as that fragment's DataListener. onData then shows or hides
 * the teach icon and points its click at the TeachBean it received.
 */
package com.dalberix.dxw.event;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.FragmentTabParent;
import com.dalberix.dxw.base.bean.TeachBean;
import com.dalberix.dxw.event.bean.FilterClassifyBean;
import com.dalberix.dxw.event.view.DataListener;
import com.dalberix.dxw.event.view.EventAlertFragment;
import com.dalberix.dxw.event.view.HomeEventTabFragment;

import java.util.List;
import java.util.Map;

public class FragmentEventHome extends FragmentTabParent implements DataListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_event)
    TextView tvEvent;
    @BindView(R.id.tv_alert)
    TextView tvAlert;
    @BindView(R.id.iv_teach)
    ImageView ivTeach;

    /**
     * Matches the tvEvent key in initPvToTabMap, so the event tab is the default.
     */
    @Override
    protected String getDetaultTabPv() {
        return "/bankuai/shijian/0";
    }

    @Override
    protected void initPvToTabMap(Map<String, View> pvToTabMap) {
        // Both tab views appear here and again as keys in initTabToFragmentMap, which ties each pv
        // to a fragment class through its view.
        pvToTabMap.put("/bankuai/shijian/0", tvEvent);
        pvToTabMap.put("/bankuai/shijian/1", tvAlert);
    }

    @Override
    protected void initTabToFragmentMap(Map<View, Class<? extends BaseFragment>> tabToFragmentMap) {
        tabToFragmentMap.put(tvEvent, HomeEventTabFragment.class);
        tabToFragmentMap.put(tvAlert, EventAlertFragment.class);
    }

    @Override
    protected int getContainerId() {
        return R.id.vg_container;
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_event_home;
    }

    @OnClick(R.id.iv_back)
    public void onBack(View v) {
        // Closes the whole host activity, not only this fragment.
        getActivity().finish();
    }

    @Override
    public boolean needPV() {
        return false;
    }

    @Override
    protected void initFragment(View v, BaseFragment fragment) {
        super.initFragment(v, fragment);
        // Registering the listener here lets either tab fragment push its data up to onData.
        if (fragment instanceof HomeEventTabFragment) {
            ((HomeEventTabFragment)fragment).setDataListener(this);
        } else if (fragment instanceof EventAlertFragment) {
            ((EventAlertFragment)fragment).setDataListener(this);
        }
    }

    @Override
    public void onData(List<FilterClassifyBean> classifyBeans, TeachBean teachBean) {
        // INVISIBLE hides the icon but keeps its space in the layout.
        ivTeach.setVisibility(teachBean == null ? View.INVISIBLE : View.VISIBLE);
        // The listener is replaced on each call, so a click always uses the latest teachBean.
        ivTeach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitchCenter.switchByParam(teachBean);
            }
        });
    }
}
