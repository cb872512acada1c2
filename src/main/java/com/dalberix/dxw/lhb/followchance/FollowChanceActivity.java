/*
 * Hosts three tabs over a ViewPager whose pages come from FollowChanceFragPagerAdapter, keeping
 * the tab highlight and the page in step. A tab click only moves the pager; the pager's
 * onPageSelected then calls switchTab, which highlights that tab and records it in currentTabId.
 * At start-up the wanted tab is read from INTENT_TYPE, first inside a ParcelableMap stored under
 * MAP_PARAMS and then as a plain string extra, falling back to the first tab. The title bar's
 * right button opens the current page's help URL in QcgWebViewActivity, and its left button
 * finishes the activity.
 */
package com.dalberix.dxw.lhb.followchance;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.bean.ParcelableMap;
import com.dalberix.dxw.base.interfaces.OnTitleBarClick;
import com.dalberix.dxw.base.net.okhttp.UrlConfig;
import com.dalberix.dxw.base.view.TabsLayout;
import com.dalberix.dxw.base.view.TitleBarLayout;
import com.dalberix.dxw.h5.QcgWebViewActivity;
import com.dalberix.dxw.lhb.followchance.adapter.FollowChanceFragPagerAdapter;
import com.dalberix.library.utils.StrUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FollowChanceActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The extra key and its accepted values. buildContentView maps each value to one tab, and any
     * other value selects none.
     */
    public static final String INTENT_TYPE = "INTENT_TYPE";
    public static final String TYPE_FIRST = "TYPE_FIRST";
    public static final String TYPE_SECOND = "TYPE_SECOND";
    public static final String TYPE_THIRD = "TYPE_THIRD";
    private String intentType;

    private TabsLayout tab1, tab2, tab3;

    private List<TabsLayout> tabs = new ArrayList<TabsLayout>();
    protected ViewPager mPager;
    FollowChanceFragPagerAdapter pagerAdapter;

    private int currentTabId = 0;        // 保存当前的Tab

    private int requestedTab = 0;       // 用户选择的tab

    public TitleBarLayout titleBar = null;

    @Override
    protected void initViewData() {

    }

    @Override
    protected void buildContentView() {
        // Order matters: the tabs and the pager must exist before the switchTab call below, which
        // uses both mPager and the tabs list.
        initTitleBar();
        initTabs();
        initViewPager();

        try {
            // A MAP_PARAMS extra of another type makes the cast throw. The exception is logged and
            // the plain string extra below is tried instead.
            if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().get("MAP_PARAMS") != null) {
                Map<String, String> intent = ((ParcelableMap) getIntent().getExtras().get("MAP_PARAMS")).getMap();
                if(intent != null && intent.size() > 0){
                    intentType = intent.get(INTENT_TYPE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if(TextUtils.isEmpty(intentType) && getIntent() != null){
            intentType = getIntent().getStringExtra(INTENT_TYPE);
        }

        if(TextUtils.isEmpty(intentType)){
            intentType = TYPE_FIRST;
        }

        // An unknown value matches no case, leaving every tab unhighlighted and the pager on its
        // first page.
        switch (intentType){
            case TYPE_FIRST:
                switchTab(R.id.tab_1_follow_chance, null, true);
                break;
            case TYPE_SECOND:
                switchTab(R.id.tab_2_follow_chance, null, true);
                break;
            case TYPE_THIRD:
                switchTab(R.id.tab_3_follow_chance, null, true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Tab order must match the adapter's page order: tab 1 is page 0 and tab 3 is page 2.
        switch (v.getId()) {
            case R.id.tab_1_follow_chance:
                mPager.setCurrentItem(0);
                break;
            case R.id.tab_2_follow_chance:
                mPager.setCurrentItem(1);
                break;
            case R.id.tab_3_follow_chance:
                mPager.setCurrentItem(2);
                break;
            default:
                break;
        }
    }

    // 切换tab同时切换viewpager
    private void switchTab(int id, Bundle params, boolean isDoubleSwitch) {
        // currentTabId holds a view id, not an index. Its initial 0 matches no tab, so the first
        // call always highlights.
        switch (id) {
            case R.id.tab_1_follow_chance:
                requestedTab = R.id.tab_1_follow_chance;
                // Returning early on a repeat call for the same tab stops the loop when
                // mPager.setCurrentItem re-enters through onPageSelected.
                if(currentTabId == R.id.tab_1_follow_chance){
                    return;
                }
                highlightTab(R.id.tab_1_follow_chance);
                // currentTabId is set before setCurrentItem. If the pager reports the page change
                // synchronously, the nested switchTab call then sees the same tab and returns at
                // once.
                currentTabId = R.id.tab_1_follow_chance;
                mPager.setCurrentItem(0);
                break;
            case R.id.tab_2_follow_chance:
                requestedTab = R.id.tab_2_follow_chance;
                if(currentTabId == R.id.tab_2_follow_chance){
                    return;
                }
                highlightTab(R.id.tab_2_follow_chance);
                currentTabId = R.id.tab_2_follow_chance;
                mPager.setCurrentItem(1);
                break;
            case R.id.tab_3_follow_chance:
                requestedTab = R.id.tab_3_follow_chance;
                if(currentTabId == R.id.tab_3_follow_chance){
                    return;
                }
                highlightTab(R.id.tab_3_follow_chance);
                currentTabId = R.id.tab_3_follow_chance;
                mPager.setCurrentItem(2);
                break;
            default:
                break;
        }
    }

    // 高亮Tab
    private void highlightTab(int tabId) {
        // Converts a tab view id to its position in the tabs list, which initTabs fills in the
        // order tab1, tab2, tab3.
        switch (tabId) {
            case R.id.tab_1_follow_chance:
                setTabSelected(0);
                break;
            case R.id.tab_2_follow_chance:
                setTabSelected(1);
                break;
            case R.id.tab_3_follow_chance:
                setTabSelected(2);
                break;
            default:
                break;
        }
    }

    // 设定tab状态
    private void setTabSelected(int selectIndex) {
        // Every tab is cleared first, so at most one stays selected.
        if (tabs == null || tabs.size() <= 0) {
            return;
        }
        for (int i = 0; i < tabs.size(); ++i) {
            tabs.get(i).setSelected(false);
        }
        // An index past the end leaves all tabs cleared; initTabs relies on this by passing 4.
        if (selectIndex > tabs.size() || tabs.get(selectIndex) == null) {
            return;
        }
        tabs.get(selectIndex).setSelected(true);
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        public void onPageScrollStateChanged(int state) {
        }

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        // Handles swipes as well as tab clicks, because both end here; positions beyond 2 are
        // ignored.
        public void onPageSelected(int position) {
            switch (position) {
                case 0:
                    switchTab(R.id.tab_1_follow_chance, null, true);
                    break;
                case 1:
                    switchTab(R.id.tab_2_follow_chance, null, true);
                    break;
                case 2:
                    switchTab(R.id.tab_3_follow_chance, null, true);
                    break;
                default:
                    break;
            }
        }
    };

    private void initViewPager() {
        mPager = (ViewPager) findViewById(R.id.pager_fragment_follow_chance);
        pagerAdapter = new FollowChanceFragPagerAdapter(getSupportFragmentManager(), null);
        mPager.setAdapter(pagerAdapter);
        // A limit of 4 keeps all three pages inside the retained range, so switching does not tear
        // down the others.
        mPager.setOffscreenPageLimit(4);
        mPager.addOnPageChangeListener(pageChangeListener);
    }

    private void initTabs() {
        tab1 = (TabsLayout) findViewById(R.id.tab_1_follow_chance);
        tab1.setOnClickListener(this);
        tabs.add(tab1);

        tab2 = (TabsLayout) findViewById(R.id.tab_2_follow_chance);
        tab2.setOnClickListener(this);
        tabs.add(tab2);

        tab3 = (TabsLayout) findViewById(R.id.tab_3_follow_chance);
        tab3.setOnClickListener(this);
        tabs.add(tab3);

        tab1.setTextContent("多机构抢");
        tab2.setTextContent("营股同城");
        tab3.setTextContent("成本价跟");
        // Index 4 is beyond the three tabs, so this only clears every selection; the switchTab
        // call in buildContentView then highlights one tab.
        setTabSelected(4);
    }

    private void initTitleBar(){
        titleBar = (TitleBarLayout) findViewById(R.id.title_bar_follow_chance);
        titleBar.setTitleBarListener(new OnTitleBarClick() {
            @Override
            public void onLeftClicked(int viewId, View view) {
                finish();
            }

            @Override
            public void onRightClicked(int viewId, View view) {

                // Does nothing until the pager adapter exists, or when the current page has no
                // help URL.
                if(pagerAdapter == null){
                    return;
                }
                String url = pagerAdapter.getHelpUrl(mPager.getCurrentItem());
                if(StrUtils.isBlank(url)){
                    return;
                }
                // The event is reported only when a help page is actually opened.
                reportClickEvent("gmjh_bz");
                Bundle bundle = new Bundle();
                // The value from getHelpUrl is appended to the base URL from UrlConfig and handed
                // to the web view activity under intent_url.
                bundle.putString("intent_url", UrlConfig.Base.getBaseUrl() + url);
                activitySwitchWithBundle(QcgWebViewActivity.class, bundle);
            }
        });
    }

    @Override
    public String getPVUrl() {
        return super.getPVUrl();
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_follow_chance;
    }

    @Override
    public boolean needPV() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
