/*
 * Hosts the simulated-trading screen as five tabs in a ViewPager under a TabLayout, with every tab
 * header built from a TabWrap. The fragment array, the title array and the path map share one
 * index order, so index 1 is FragmentSimulateBuy, titled 买入 and reached by "/mocktrading/buy".
 * Only the index and search children get a TradeEvent, which packs a trade request into a
 * parameter map and hands it to this fragment's refreshExistedFragment. The title bar stays hidden
 * unless a subclass returns true from isShowTitle.
 */
package com.dalberix.dxw.simulatetrading.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.FragmentTabPaperParent;
import com.dalberix.dxw.common.wrap.TabWrap;
import com.dalberix.dxw.simulatetrading.listeners.TradeEvent;

import java.util.HashMap;
import java.util.Map;

public class FragmentSimulateAll extends FragmentTabPaperParent {
    @BindView(R.id.vg_title)
    ViewGroup vgTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tb_layout)
    TabLayout tbLayout;
    @BindView(R.id.vp_paper)
    ViewPager vpPaper;

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_simulate_all;
    }

    @Override
    protected void buildContentView(View mContentView, Bundle savedInstanceState) {
        super.buildContentView(mContentView, savedInstanceState);

        // GONE rather than INVISIBLE, so the hidden title bar takes no space; only a subclass
        // overriding isShowTitle can show it.
        vgTitle.setVisibility(isShowTitle() ? View.VISIBLE : View.GONE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the whole hosting activity, not just this fragment.
                getActivity().finish();
            }
        });
    }

    protected boolean isShowTitle() {
        return false;
    }

    @Override
    protected void initViewData() {
    }


    @Override
    protected BaseFragment[] getFragments() {
        // Order matters: each position must match the same index in getTitles and
        // initPvPositionMap, and a new set of instances is built on every call.
        return new BaseFragment[]{
                new FragmentSimulateIndex(),
                new FragmentSimulateBuy(),
                new FragmentSimulateSell(),
                new FragmentSimulateWithdraw(),
                new FragmentSimulateSearch()
        };
    }

    @Override
    protected String[] getTitles() {
        return new String[]{"首页","买入","卖出","撤单","查询"};
    }

    @Override
    protected int getDefaultTab() {
        return 0;
    }

    @Override
    protected ViewPager getViewPaper() {
        return vpPaper;
    }

    @Override
    protected TabLayout getTabLayout() {
        return tbLayout;
    }

    @Override
    protected View getCustomTabView(Context context, int position) {
        // The position argument is ignored, so every tab gets the same blank TabWrap; text and
        // selection are applied later by setTabText and updateTabSelectState, which reach the
        // TabWrap through the view's tag.
        TabWrap titleWrap = new TabWrap(getContext());
        return titleWrap.getView();
    }

    /**
     * 更新Tab选择效果
     * @param view
     * @param isSelected
     */
    @Override
    protected void updateTabSelectState(View view, boolean isSelected) {
        super.updateTabSelectState(view, isSelected);
        // The tag must be a TabWrap or null; a null tag leaves the view untouched, and any other
        // type would throw ClassCastException.
        TabWrap titleWrap = (TabWrap) view.getTag();
        if (titleWrap != null) {
            titleWrap.setSelectState(isSelected);
        }
    }

    @Override
    protected void setTabText(View tabView, String titleStr) {
        super.setTabText(tabView, titleStr);
        TabWrap titleWrap = (TabWrap) tabView.getTag();
        if (titleWrap != null) {
            titleWrap.setTabText(titleStr);
        }
    }

    @Override
    protected void initPvPositionMap(Map<String, Integer> pvPositionMap) {
        // Maps each path to its tab index, e.g. "/mocktrading/sell" selects position 2,
        // FragmentSimulateSell.
        pvPositionMap.put("/mocktrading", 0);
        pvPositionMap.put("/mocktrading/buy", 1);
        pvPositionMap.put("/mocktrading/sell", 2);
        pvPositionMap.put("/mocktrading/withdraw", 3);
        pvPositionMap.put("/mocktrading/search", 4);
    }

    @Override
    protected void initChildFragment(BaseFragment fragment) {
        super.initChildFragment(fragment);
        TradeEvent mEventListener = new TradeEvent() {
            @Override
            public void onToTrade(String code, String name, String groupId, boolean isBuy) {
                Map<String, String> pageMap = new HashMap<>();
                // Builds the map for refreshExistedFragment and skips empty fields:
                // onToTrade("c1", "n1", "", false) gives {KEY_ACTIVITY_TAB_PV:
                // "/mocktrading/sell", code: "c1", name: "n1"} with no group_id.
                pageMap.put("KEY_ACTIVITY_TAB_PV", isBuy ? "/mocktrading/buy" : "/mocktrading/sell");
                if (!TextUtils.isEmpty(code)) {
                    pageMap.put("code", code);
                }
                if (!TextUtils.isEmpty(name)) {
                    pageMap.put("name", name);
                }
                if (!TextUtils.isEmpty(groupId)) {
                    pageMap.put("group_id", groupId);
                }
                refreshExistedFragment(pageMap);
            }
        };
        // Children other than the index and search pages receive no TradeEvent.
        if (fragment instanceof FragmentSimulateIndex) {
            ((FragmentSimulateIndex) fragment).setmEventListener(mEventListener);
        } else if (fragment instanceof FragmentSimulateSearch) {
            ((FragmentSimulateSearch) fragment).setmEventListener(mEventListener);
        }
    }

}
