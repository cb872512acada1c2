/*
 * Shows the department rankings as four tabs, each backed by a DepartRanksFragment created for one
 * rank type. The incoming route in mPara picks the first tab. selectTab creates each fragment the
 * first time its tab is chosen and afterwards only hides and shows them, so a tab keeps its state
 * between switches. The title bar's right button opens whatever help URL a fragment last passed to
 * setH5Url.
 */
package com.dalberix.dxw.lhb.ranksmodules;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.interfaces.OnTitleBarClick;
import com.dalberix.dxw.base.view.TitleBarLayout;
import com.dalberix.dxw.lhb.ranksmodules.fragment.DepartRanksFragment;

/**
 * 营业部榜单（/sy/yybbd、/sy/yybbd/0..3）：实力、盈利、活跃、新锐四个榜单标签；
 * 标题栏右侧打开当前榜单的说明页（由榜单页通过 setH5Url 给出）
 */
public class DepartRanksActivity extends BaseActivity {
    /**
     * RANK_TYPES, RANK_PVS, tabs and fragments are parallel by index: index 2 is the active tab,
     * route /sy/yybbd/2 and the fragment built with RANK_ACTIVE.
     */
    private static final String[] RANK_TYPES = {"RANK_STRENGTH", "RANK_PROFIT", "RANK_ACTIVE", "RANK_FRESH"};
    private static final String[] RANK_PVS = {"/sy/yybbd/0", "/sy/yybbd/1", "/sy/yybbd/2", "/sy/yybbd/3"};

    @BindView(R.id.title_bar)
    TitleBarLayout titleBar;
    @BindView(R.id.tv_depart_rank_strength)
    TextView tvStrength;
    @BindView(R.id.tv_depart_rank_profit)
    TextView tvProfit;
    @BindView(R.id.tv_depart_rank_active)
    TextView tvActive;
    @BindView(R.id.tv_depart_rank_fresh)
    TextView tvFresh;

    private TextView[] tabs;
    /**
     * Filled lazily by selectTab; null entries are tabs not opened yet.
     */
    private DepartRanksFragment[] fragments = new DepartRanksFragment[RANK_TYPES.length];
    /**
     * -1 means no tab is shown yet, so the first selectTab call never returns early and nothing is
     * hidden.
     */
    private int currentIndex = -1;
    /**
     * Empty until a fragment calls setH5Url; until then the right title button does nothing.
     */
    private String h5Url;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_depart_ranks;
    }

    @Override
    protected void buildContentView() {
        mergePara();
        titleBar.setTitleBarListener(new OnTitleBarClick() {
            @Override
            public void onLeftClicked(int id, View view) {
                finish();
            }

            @Override
            public void onRightClicked(int id, View view) {
                if (!TextUtils.isEmpty(h5Url)) {
                    ActivitySwitchCenter.switchToWeb(mContext, h5Url);
                }
            }
        });

        // Order must match RANK_TYPES, because the loop index is passed straight to selectTab.
        tabs = new TextView[]{tvStrength, tvProfit, tvActive, tvFresh};
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index);
                }
            });
        }

        // The route that opened the page picks the tab; "/sy/yybbd" opens the first one.
        int index = 0;
        // The tab route is matched against RANK_PVS: "/sy/yybbd/2" selects index 2, while a
        // missing or unknown value keeps index 0.
        String tabPv = mPara.get(ActivitySwitchCenter.KEY_TAB_PV);
        for (int i = 0; i < RANK_PVS.length; i++) {
            if (RANK_PVS[i].equals(tabPv)) {
                index = i;
            }
        }
        selectTab(index);
    }

    @Override
    protected void initViewData() {

    }

    @Override
    public boolean needPV() {
        // Each rank tab reports its own page view.
        return false;
    }

    private void selectTab(int index) {
        // Tapping the tab already shown does nothing, so its fragment is neither hidden nor
        // reloaded.
        if (index == currentIndex) {
            return;
        }
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
        }
        // The previous fragment is hidden, not removed, so returning to its tab shows it again
        // without creating it.
        if (currentIndex >= 0 && fragments[currentIndex] != null) {
            hideFragment(fragments[currentIndex]);
        }
        currentIndex = index;
        if (fragments[index] == null) {
            // Created and added only once per tab; later selections go through showFragment.
            fragments[index] = DepartRanksFragment.newInstance(RANK_TYPES[index]);
            loadFragment(fragments[index], null, R.id.vg_depart_ranks_content, true);
        } else {
            showFragment(fragments[index]);
        }
    }

    /**
     * 当前榜单的说明页地址
     */
    public void setH5Url(String url) {
        // Only the latest value is kept, whichever fragment sent it.
        this.h5Url = url;
    }
}
