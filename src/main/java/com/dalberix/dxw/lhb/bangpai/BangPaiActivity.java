/*
 * Hosts the tabbed screen: it reads an optional tag from the launching intent to choose a start
 * tab, asks the server for the filter list, and builds one pager page and one tab per filter.
 * buildContentView sets the order of calls: title bar, tab listener, pager lookup and tag parsing
 * all run before the request. This matters because the success callback calls setupPager, which
 * needs tabLayout, mPager and selectedIndex already set. The tab listener draws the label of the
 * selected tab in fake bold.
 */
package com.dalberix.dxw.lhb.bangpai;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.bean.ParcelableMap;
import com.dalberix.dxw.base.interfaces.OnTitleBarClick;
import com.dalberix.dxw.base.interfaces.ResCallback;
import com.dalberix.dxw.base.net.asynchttp.MainServerBusiness;
import com.dalberix.dxw.base.view.TitleBarLayout;
import com.dalberix.dxw.lhb.bangpai.bean.BPFilterList;
import com.dalberix.dxw.lhb.bangpai.bean.BangPaiInfo;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
* content:  榜派Activity
*/

public class BangPaiActivity extends BaseActivity {
    protected ViewPager mPager;// 页面容器
    private String bangPaiTag;// 榜派标签
    private String bangPaiType = "";
    private String bangPaiName = "";
    /**
     * Replaced as a whole by the response's bp_filter list; setupPager accepts a null or empty
     * list and then builds nothing.
     */
    List<BPFilterList> filterList = new ArrayList<>();
    /**
     * Key looked up both inside the MAP_PARAMS map and as a plain string extra.
     */
    public final static String BANGPAI_TAG = "BANGPAI_TAG";
    /**
     * Tag value that opens the first tab.
     */
    public final static String BANGPAI_DEFAULT = "BANGPAI_DEFAULT";
    /**
     * Stays -1 until parseIntentParams runs, which sets it to a value from 0 to 9, because the
     * index comes from a single character or falls back to 0.
     */
    private int selectedIndex = -1;
    private TabLayout tabLayout;
    private boolean[] tabFlags;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_bangpai;
    }

    /**
     * Sets the bold state on the label's paint, so the listener must be attached before setupTabs
     * adds tabs; otherwise the tab added as selected would not turn bold.
     */
    private void setupTabListener() {
        tabLayout = findViewById(R.id.tabLayout_bangpai);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Child 0 of the TabLayout is its tab strip, and the entry at the tab's position
                // is that tab's view; the cast assumes the label is the view's second child.
                LinearLayout ll = (LinearLayout) ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(tab.getPosition());
                TextView textView = (TextView) ll.getChildAt(1);
                TextPaint paint = textView.getPaint();
                paint.setFakeBoldText(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LinearLayout ll = (LinearLayout) ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(tab.getPosition());
                TextView textView = (TextView) ll.getChildAt(1);
                TextPaint paint = textView.getPaint();
                paint.setFakeBoldText(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void initViewData() {

    }

    @Override
    public boolean needPV() {
        return false;
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    private void loadBangPaiData() {
        // On success, only bp_filter is taken from the response and the pager is built from it; a
        // null payload leaves the screen without pages.
        ResCallback resCallback = new ResCallback(mContext, new ResCallback.ResponseSuccess() {
            @Override
            public void onRender(int callSource, ResBean resB) {
                BangPaiInfo bangPaiInfo = (BangPaiInfo) resB.getData();
                if (bangPaiInfo != null) {
                    filterList = bangPaiInfo.bp_filter;
                    setupPager();
                }
            }
        });
        resCallback.setFailure(new ResCallback.ResponseFailed() {
            @Override
            public void onFailed(int callSource, String errorCode, Object errorMsg, String errorType, String message, Throwable t) {
                showBlankToast(errorCode);
            }
        });
        // The arguments follow the fragment's call (page, page size, tag, sort key, sort order);
        // here they are zeros and nulls.
        MainServerBusiness.reqBangPaiData(0,0,null,null,null,mContext,resCallback);
    }

    private void initTitleBar() {
        TitleBarLayout tbar = (TitleBarLayout) findViewById(R.id.title_bar_bangpai);
        tbar.setTitleBarListener(new OnTitleBarClick() {

            @Override
            public void onLeftClicked(int viewID, View view) {
                finish();
            }

            @Override
            public void onRightClicked(int viewID, View view) {
            }
        });
    }

    /**
     * Each filter gets a Bundle that carries its v as the fragment's tag and its index as a string
     * position, in list order.
     */
    private void setupPager() {
        if (filterList != null && filterList.size() > 0) {
            List<Bundle> args_list = new ArrayList<>();
            //传递榜派Fragment数据参数
            for (int i = 0; i < filterList.size(); i++) {
                Bundle bd = new Bundle();
                bd.putString(BangPaiFragment.bp_frg_args, filterList.get(i).v);
                bd.putString(BangPaiFragment.bp_frg_pos, String.valueOf(i));
                args_list.add(bd);
            }

            BangPaiFragPagerAdapter adapter = new BangPaiFragPagerAdapter(getSupportFragmentManager(), args_list);
            // Keeps every page alive next to the current one; for example, 5 filters give a limit
            // of 4. A single filter gives 0, which ViewPager raises to its default of 1.
            mPager.setOffscreenPageLimit(args_list.size() - 1);
            mPager.setAdapter(adapter);
            // setupWithViewPager creates tabs from the adapter; setupTabs then replaces them with
            // tabs labelled from the filters.
            tabLayout.setupWithViewPager(mPager);
            setupTabs(filterList);
            // A tag from the caller picks the tab; without one the filter marked current stays.
            if (!TextUtils.isEmpty(bangPaiTag) && selectedIndex < tabLayout.getTabCount()) {
                tabLayout.getTabAt(selectedIndex).select();
            }
        }
    }

    /**
     * Each tab carries its BPFilterList as its tag. Adding a tab with the selected flag set, when
     * current is "1", makes that filter the initial tab.
     */
    private void setupTabs(List<BPFilterList> listData) {
        tabLayout.removeAllTabs();
        for (int i = 0; i < listData.size(); i++) {
            BPFilterList bpFilterList = listData.get(i);
            if (bpFilterList != null) {
                TabLayout.Tab tab = tabLayout.newTab();
                tab.setText(bpFilterList.t);
                tab.setTag(bpFilterList);
                tabLayout.addTab(tab, "1".equals(bpFilterList.current));
            }
            LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
            linearLayout = (LinearLayout) linearLayout.getChildAt(i);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
            // Every tab is a quarter of the screen width, so four tabs fill the row; a 1080 px
            // screen gives (int)(1080/4f) = 270 px each.
            layoutParams.width = (int)(ScreenUtils.getScreenW(mContext) / 4f);
            linearLayout.setLayoutParams(layoutParams);
        }
        tabFlags = new boolean[listData.size()];
    }

    private void initViewPager() {
        mPager = findViewById(R.id.pager_fragment_bangpai);
    }

    /**
     * The tag comes from the BANGPAI_TAG entry of a ParcelableMap under MAP_PARAMS, or else from a
     * plain BANGPAI_TAG string extra.
     */
    private void parseIntentParams() {
        try {
            Intent intent = getIntent();
            if (intent != null) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    // If MAP_PARAMS holds another type, the cast throws, the catch below logs the
                    // error, and the string-extra fallback still runs.
                    ParcelableMap wrapMap = (ParcelableMap) bundle.get("MAP_PARAMS");
                    if (wrapMap != null) {
                        Map<String, String> caseParam = wrapMap.getMap();
                        if (caseParam != null && caseParam.size() > 0) {
                            bangPaiTag = caseParam.get(BANGPAI_TAG);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(bangPaiTag) && getIntent() != null) {
            bangPaiTag = getIntent().getStringExtra(BANGPAI_TAG);
        }
        if (TextUtils.isEmpty(bangPaiTag)) {
            selectedIndex = 0;
        } else if (bangPaiTag.equals(BANGPAI_DEFAULT) || bangPaiTag.equals("/sy/bpdq")) {
            selectedIndex = 0;
        } else {
            try {
                // The last character of the tag is the tab index: "/sy/bpdq3" gives 3, while
                // "/sy/bpdqx" throws and falls back to 0.
                selectedIndex = Integer.valueOf(bangPaiTag.substring(bangPaiTag.length() - 1));
            } catch (NumberFormatException e) {
                e.printStackTrace();
                selectedIndex = 0;
            }
        }
    }

    /**
     * Swipe-back is turned off for this screen.
     */
    @Override
    protected void buildContentView() {
        setSwipeBackEnable(false);
        initTitleBar();
        setupTabListener();
        initViewPager();
        parseIntentParams();
        loadBangPaiData();
    }
}
