/*
 * Hosts a tabbed pager of event messages for the user's watchlist, handing BasePaperFragment the
 * pager, the tab strip, the data request and one FragmentZixuanEventTab per tab. Tabs come from
 * the tab_type list of the fetched HomePageHomeInfo, keyed by "type". Login and logout events
 * posted on the Otto bus refresh the pages already created.
 */
package com.dalberix.dxw.stock.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.dalberix.dxw.R;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.BasePaperFragment;
import com.dalberix.dxw.base.event.LoginSuccEvent;
import com.dalberix.dxw.base.event.LogoutEvent;
import com.dalberix.dxw.base.interfaces.OnTitleBarClick;
import com.dalberix.dxw.base.listener.CommonTabInterface;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.base.view.TitleBarLayout;
import com.dalberix.dxw.event.bean.HomePageHomeInfo;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.utils.SPUtils;
import com.squareup.otto.Subscribe;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * 自选的消息分页
 */
public class FragmentPaperZixuanEvent extends BasePaperFragment<HomePageHomeInfo, FragmentZixuanEventTab> {
    /**
     * Filled in by the generated FragmentPaperZixuanEvent_ViewBinding, so these fields must stay
     * non-private.
     */
    @BindView(R.id.vp_paper) ViewPager vpPaper;
    @BindView(R.id.tl_event_filter) TabLayout tlEventFilter;
    @BindView(R.id.title_bar_zixuan_event) TitleBarLayout tlBar;

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_zixuan_event;
    }

    @Override
    protected void buildContentView(View view, Bundle savedInstanceState) {
        super.buildContentView(view, savedInstanceState);
        tlBar.setTitleBarListener(new OnTitleBarClick() {
            @Override
            public void onLeftClicked(int id, View view) {
                // The back button finishes whatever getContext returns, closing the hosting
                // screen.
                getContext().finish();
            }

            @Override
            public void onRightClicked(int id, View view) {
            }
        });
    }

    @Override
    protected  Observable<ResBean<HomePageHomeInfo>> getData(Map<String, String> params) {
        // Any time value from the caller is dropped; the request carries the saved
        // SP_KEY_RECOMMEND_TIME_EVENT value instead, or no time at all when that value is empty or
        // unset.
        params.remove("time");
        String time = SPUtils.getString(DxwApp.instance(), "SP_KEY_RECOMMEND_TIME_EVENT", "");
        if (!TextUtils.isEmpty(time)) {
            params.put("time", time);
        }
        return HttpHelper.getInstance().getZixuanEventDataNewSync(params);
    }

    @Override
    protected ViewPager getViewPaper() {
        return vpPaper;
    }

    @Override
    protected TabLayout getTabLayout() {
        return tlEventFilter;
    }

    @Override
    protected List<? extends CommonTabInterface> getTabList(HomePageHomeInfo data) {
        // A null reply gives a null tab list instead of failing.
        return data != null ? data.tab_type : null;
    }

    @Override
    protected String getTabKey() {
        return "type";
    }

    @Override
    protected FragmentZixuanEventTab getChildFragmentInstence(CommonTabInterface item) {
        // Every tab gets a fresh fragment of the same class; the tab item itself is not used here.
        return new FragmentZixuanEventTab();
    }

    @Override
    public String getPVUrl() {
        return "/zixuan/1";
    }

    @Subscribe
    public void zixuanChangedLogin(LoginSuccEvent event) {
        // Both events pass null to refreshExistedFragment, so login and logout are handled the
        // same way.
        refreshExistedFragment(null);
    }

    @Subscribe
    public void zixuanChangedLogout(LogoutEvent event) {
        refreshExistedFragment(null);
    }
}
