/*
 * Switches child pages inside one container by hiding and showing fragments in the child
 * FragmentManager. The subclass registers clickable tab views in two maps: pv to tab view, and tab
 * view to child class. buildContentView attaches click listeners and opens the tab named by the pv
 * in mPara, else the default pv, else the first registered tab. showFragment updates the selected
 * state and calls showDetailFragment. On first display, showDetailFragment creates the child by
 * reflection and passes it mPara plus the call's parameters; after that it shows the existing
 * child and refreshes it. refreshExistedFragment switches tabs by pv or forwards to the current
 * child.
 */
package com.dalberix.dxw.base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalberix.dxw.base.bean.ParcelableMap;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 由若干tab视图切换子Fragment的父页面。
 * 子类给出容器id、pv到tab视图的对应（initPvToTabMap）、tab视图到子Fragment类的对应（initTabToFragmentMap）
 * 与默认tab的pv（getDetaultTabPv）。点击tab或调用showFragment时隐藏当前子页面、显示目标子页面，
 * 子页面第一次显示时创建并经initFragment初始化，已存在时把参数交给其refreshExistedFragment。
 */
public abstract class FragmentTabParent extends BaseFragment {

    // 页面参数中指定要打开的tab的pv
    private static final String KEY_TAB_PV = "KEY_ACTIVITY_TAB_PV";

    /**
     * Lookups in this map are by pv only.
     */
    protected Map<String, View> mMapPvView = new LinkedHashMap<>();
    /**
     * Insertion order decides the fallback: the first key is opened when no pv matches. The keys
     * are the tab views themselves.
     */
    protected Map<View, Class<? extends BaseFragment>> mMapViewFragmentClass = new LinkedHashMap<>();
    // 已创建的子页面
    protected Map<View, BaseFragment> mMapFragments = new HashMap<>();
    // 当前选中的tab视图
    protected View mCurrentSelectView;

    /**
     * 子页面容器id
     */
    protected abstract int getContainerId();

    /**
     * 默认打开的tab的pv
     */
    protected abstract String getDetaultTabPv();

    protected abstract void initPvToTabMap(Map<String, View> pvToTabMap);

    protected abstract void initTabToFragmentMap(Map<View, Class<? extends BaseFragment>> tabToFragmentMap);

    /**
     * 初始化tab视图，在建立对应关系之前调用
     */
    protected void initView() {

    }

    @Override
    protected void buildContentView(View rootView, Bundle savedInstanceState) {
        // Runs before mPara is read for the opening pv.
        mergePara();
        initView();
        // The maps are filled after initView, so tab views created there can be registered.
        initPvToTabMap(mMapPvView);
        initTabToFragmentMap(mMapViewFragmentClass);
        // Only views registered with a child class get a click listener; a view that appears only
        // in the pv map does not.
        for (final View tabView : mMapViewFragmentClass.keySet()) {
            if (tabView == null) {
                continue;
            }
            tabView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabViewClick(v);
                }
            });
        }

        // 页面参数中的KEY_ACTIVITY_TAB_PV指定的tab（如 /guanzhu/wd 打开“我的关注”）优先，其次是子类给出的默认tab，
        // 都没有对应的tab时为第一个tab
        View defaultView = mMapPvView.get(mPara.get(KEY_TAB_PV));
        // A pv absent from mMapPvView leaves null here, so the subclass's default pv is tried
        // next.
        if (defaultView == null) {
            defaultView = mMapPvView.get(getDetaultTabPv());
        }
        // When neither pv matches, the first tab view put into mMapViewFragmentClass is opened.
        if (defaultView == null && !mMapViewFragmentClass.isEmpty()) {
            defaultView = mMapViewFragmentClass.keySet().iterator().next();
        }
        if (defaultView != null) {
            showFragment(defaultView, null);
        }
    }

    @Override
    protected void initViewData() {

    }

    /**
     * tab被点击
     */
    protected void onTabViewClick(View v) {
        showFragment(v, null);
    }

    /**
     * 选中tab并显示其子页面；para不为空时交给子页面
     */
    protected void showFragment(View selectView, Map<String, String> para) {
        // A view with no child class is ignored, so the selection never points at a tab without a
        // page.
        if (selectView == null || !mMapViewFragmentClass.containsKey(selectView)) {
            return;
        }
        // Selection callbacks fire only on a real change. Tapping the current tab still reaches
        // showDetailFragment, which shows that child again.
        if (mCurrentSelectView != selectView) {
            View oldView = mCurrentSelectView;
            mCurrentSelectView = selectView;
            if (oldView != null) {
                // The old tab is deselected before the new one is selected.
                onViewSelectedChanged(oldView, false);
            }
            onViewSelectedChanged(selectView, true);
        }
        showDetailFragment(selectView, para);
    }

    /**
     * tab选中状态变化
     */
    protected void onViewSelectedChanged(View v, boolean isSelect) {
        v.setSelected(isSelect);
    }

    /**
     * 切换容器中的子页面：隐藏其他子页面，显示（必要时创建）该tab的子页面
     */
    protected void showDetailFragment(View tab, Map<String, String> para) {
        // Returns before touching the child manager when this page is not attached. The selection
        // already set by showFragment stays in place.
        if (!isAdded()) {
            return;
        }
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Hides every other created child that is attached and visible, in the same transaction as
        // the show or add below.
        for (Map.Entry<View, BaseFragment> entry : mMapFragments.entrySet()) {
            if (entry.getKey() != tab && entry.getValue().isAdded() && !entry.getValue().isHidden()) {
                transaction.hide(entry.getValue());
            }
        }
        BaseFragment fragment = mMapFragments.get(tab);
        if (fragment == null) {
            fragment = createFragment(tab);
            if (fragment == null) {
                // Commits the hides even when the child class cannot be instantiated, so the
                // container is left with no visible child.
                transaction.commitAllowingStateLoss();
                return;
            }
            // 父页面参数与本次参数随创建一起传给子页面
            Map<String, String> args = new HashMap<>(mPara);
            // The copy of mPara drops the tab pv, and this call's parameters overwrite entries of
            // the same name. For example, mPara {a=1, KEY_ACTIVITY_TAB_PV=x} with para {a=2} gives
            // {a=2}.
            args.remove(KEY_TAB_PV);
            if (para != null) {
                args.putAll(para);
            }
            Bundle bundle = new Bundle();
            ParcelableMap parcelableMap = new ParcelableMap();
            parcelableMap.setMap(args);
            // Stored under MAP_PARAMS as a ParcelableMap, so the map can be written to a Parcel
            // along with the fragment's arguments.
            bundle.putParcelable("MAP_PARAMS", parcelableMap);
            fragment.setArguments(bundle);
            // Recorded before initFragment, so getTargetFragment already finds the child during
            // that call.
            mMapFragments.put(tab, fragment);
            initFragment(tab, fragment);
            // The tag joins the class name with the tab's hash, which keeps two tabs that use the
            // same child class apart.
            transaction.add(getContainerId(), fragment, fragment.getClass().getName() + "#" + tab.hashCode());
        } else {
            transaction.show(fragment);
            // Parameters reach an existing child only after its view is built.
            if (para != null && fragment.isInited()) {
                fragment.refreshExistedFragment(para);
            }
        }
        // commitAllowingStateLoss lets a switch go through after state is saved; the change can
        // then be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    private BaseFragment createFragment(View tab) {
        Class<? extends BaseFragment> clazz = mMapViewFragmentClass.get(tab);
        if (clazz == null) {
            return null;
        }
        try {
            // Needs an accessible no-argument constructor. Any failure is printed and yields null.
            return clazz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 子页面创建后、添加前调用，子类在此设置监听与参数
     */
    protected void initFragment(View v, BaseFragment fragment) {

    }

    /**
     * 某个tab已创建的子页面，未创建时为null
     */
    protected BaseFragment getTargetFragment(View tab) {
        return mMapFragments.get(tab);
    }

    /**
     * 当前选中的子页面
     */
    public BaseFragment getCurrentSelectFragment() {
        return mCurrentSelectView == null ? null : mMapFragments.get(mCurrentSelectView);
    }

    /**
     * 参数中带有某个tab的pv时切换到该tab并把参数交给其子页面，否则刷新当前子页面
     */
    @Override
    public void refreshExistedFragment(Map<String, String> para) {
        if (para != null) {
            View target = mMapPvView.get(para.get(KEY_TAB_PV));
            // A pv for the tab already shown falls through, and that child is refreshed with the
            // parameters instead.
            if (target != null && target != mCurrentSelectView) {
                showFragment(target, para);
                return;
            }
        }
        BaseFragment current = getCurrentSelectFragment();
        // Skips a child whose view is not built yet.
        if (current != null && current.isInited()) {
            current.refreshExistedFragment(para);
        }
    }

    public void refreshExistedFragment() {
        refreshExistedFragment(null);
    }

    @Override
    public void onExitFragment() {
        super.onExitFragment();
        BaseFragment current = getCurrentSelectFragment();
        if (current != null) {
            current.onExitFragment();
        }
    }
}
