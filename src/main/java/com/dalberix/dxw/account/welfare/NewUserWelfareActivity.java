/*
 * buildContentView finds the views and starts getData, which loads the page on the io scheduler
 * and hands a successful, non-null result to showData on the main thread. showData keeps that
 * result in data, fills the banner and the welfare card list with its tip, and then calls
 * showTabs. On the first load showTabs builds one tab label and one hidden fragment per tab value
 * it knows, and selectTab then shows one fragment and hides the rest. Later loads keep those tabs
 * and only pass the new data on. data, tabFragments and currentTab are the state these methods
 * share.
 */
package com.dalberix.dxw.account.welfare;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dalberix.dxw.R;
import com.dalberix.dxw.account.net.AccountModel;
import com.dalberix.dxw.account.welfare.adapter.BannerHolder;
import com.dalberix.dxw.account.welfare.adapter.FuliAdapter;
import com.dalberix.dxw.account.welfare.bean.BannerItem;
import com.dalberix.dxw.account.welfare.bean.NewUserWelfareData;
import com.dalberix.dxw.account.welfare.bean.WelfareItem;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.bean.TabItem;
import com.dalberix.dxw.base.interfaces.OnTitleBarClick;
import com.dalberix.dxw.base.view.TitleBarLayout;
import com.dalberix.library.bean.ResBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * New-user welfare (route /xrzq), from /app/config/newUserBox: the banner, the welfare cards with
 * their tips, and tabs of recommended content. A tab's value names its section ("train" courses,
 * "bigv" big Vs, "ai" AI products, "teaching" teaching); without a server tab list every section
 * that has rows gets a tab. Taps open the item's param.
 */
public class NewUserWelfareActivity extends BaseActivity {
    /**
     * These values are matched against TabItem.v in createTabFragment; a tab whose value is none
     * of them gets no label and no fragment.
     */
    private static final String TAB_TRAIN = "train";
    private static final String TAB_BIGV = "bigv";
    private static final String TAB_AI = "ai";
    private static final String TAB_TEACHING = "teaching";

    private ConvenientBanner<BannerItem> cbBanner;
    private TextView tvTips;
    private RecyclerView rvGift;
    private LinearLayout vgTabs;

    private NewUserWelfareData data;
    /**
     * Maps each tab label to its fragment. Insertion order keeps the labels' left-to-right order,
     * and TextView keys compare by identity, so selectTab can single out the tapped label.
     */
    private final Map<TextView, FragmentNewUserWelfareBaseTab> tabFragments = new LinkedHashMap<>();
    /**
     * The label currently marked selected; null until the first selectTab call.
     */
    private TextView currentTab;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_new_user_welfare;
    }

    @Override
    protected void buildContentView() {
        // Runs before getData, which sends mPara with the request.
        mergePara(getTransMapFromIntent());
        TitleBarLayout titleBar = (TitleBarLayout) findViewById(R.id.title_bar);
        titleBar.setTitleBarListener(new OnTitleBarClick() {
            @Override
            public void onLeftClicked(int id, View view) {
                finish();
            }

            @Override
            public void onRightClicked(int id, View view) {
            }
        });
        cbBanner = (ConvenientBanner<BannerItem>) findViewById(R.id.cb_banner);
        tvTips = (TextView) findViewById(R.id.tv_tips);
        rvGift = (RecyclerView) findViewById(R.id.rv_gift);
        rvGift.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvGift.setNestedScrollingEnabled(false);
        vgTabs = (LinearLayout) findViewById(R.id.vg_tabs);
        getData();
    }

    private void getData() {
        // The request runs on the io scheduler and the result comes back on the main thread, where
        // the views are changed.
        AccountModel.getNewUserWelfareDataSync(mPara)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResBean<NewUserWelfareData>>(this, true) {
                    @Override
                    public void onSuccess(ResBean<NewUserWelfareData> result) {
                        // A server-side failure shows its message, and a success without data
                        // leaves the page as laid out.
                        if (!result.isSuccess()) {
                            showBlankToast(result.getMsg());
                            return;
                        }
                        if (result.getData() != null) {
                            showData(result.getData());
                        }
                    }
                });
    }

    private void showData(NewUserWelfareData welfareData) {
        data = welfareData;
        // A missing banner block counts as an empty list, which hides the banner.
        showBanner(data.banner == null ? null : data.banner.list);

        // Without cards the tip is hidden too, because it only belongs with the card list.
        if (data.gift == null || data.gift.list == null || data.gift.list.isEmpty()) {
            rvGift.setVisibility(View.GONE);
            tvTips.setVisibility(View.GONE);
        } else {
            rvGift.setVisibility(View.VISIBLE);
            FuliAdapter adapter = new FuliAdapter(this, data.gift.list);
            adapter.setOnItemClickListener(new BaseRVAdapter.BaseOnItemClickListener<WelfareItem>() {
                @Override
                public void onItemClick(View view, int position, WelfareItem item) {
                    ActivitySwitchCenter.switchByParam(item.param);
                }
            });
            rvGift.setAdapter(adapter);
            // The tip is shown only when it has text.
            tvTips.setVisibility(TextUtils.isEmpty(data.gift.tips) ? View.GONE : View.VISIBLE);
            tvTips.setText(data.gift.tips);
        }
        // showTabs reads the data field set at the top of this method.
        showTabs();
    }

    private void showBanner(final List<BannerItem> banners) {
        if (banners == null || banners.isEmpty()) {
            cbBanner.setVisibility(View.GONE);
            return;
        }
        cbBanner.setVisibility(View.VISIBLE);
        cbBanner.setPages(new CBViewHolderCreator<BannerHolder>() {
            @Override
            public BannerHolder createHolder() {
                return new BannerHolder();
            }
        }, banners);
        cbBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Guards the position against the list this listener was built with.
                if (position >= 0 && position < banners.size()) {
                    ActivitySwitchCenter.switchByParam(banners.get(position).param);
                }
            }
        });
        // A reload does not restart turning that is already running; pages advance every 5000 ms.
        if (!cbBanner.isTurning()) {
            cbBanner.startTurning(5000);
        }
    }

    private void showTabs() {
        // The tab set is built only once, so a reload whose sections differ keeps the tabs of the
        // first load.
        if (!tabFragments.isEmpty()) {
            // Reloaded data goes to the tabs already shown.
            for (FragmentNewUserWelfareBaseTab fragment : tabFragments.values()) {
                fragment.setData(data);
            }
            return;
        }
        List<TabItem> tabs = data.tab_list;
        if (tabs == null || tabs.isEmpty()) {
            tabs = new ArrayList<>();
            // Default tabs keep this fixed order: courses, big Vs, AI, then teaching.
            addDefaultTab(tabs, TAB_TRAIN, "课程", data.train != null && data.train.list != null && !data.train.list.isEmpty());
            addDefaultTab(tabs, TAB_BIGV, "大V", data.bigv != null && data.bigv.list != null && !data.bigv.list.isEmpty());
            addDefaultTab(tabs, TAB_AI, "AI", data.ai != null && data.ai.list != null && !data.ai.list.isEmpty());
            addDefaultTab(tabs, TAB_TEACHING, "教学", data.teaching != null && data.teaching.list != null && !data.teaching.list.isEmpty());
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        TextView selected = null;
        for (TabItem tab : tabs) {
            FragmentNewUserWelfareBaseTab fragment = createTabFragment(tab.v);
            // An unknown value is skipped before any label is made, so labels and fragments stay
            // paired one to one.
            if (fragment == null) continue;
            TextView tvTab = createTabView(tab.t);
            // Zero width with weight 1 splits the bar evenly; three tabs get a third each.
            vgTabs.addView(tvTab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            // The fragment has no view yet, so its bindData returns early and binds once its view
            // is built.
            fragment.setData(data);
            tabFragments.put(tvTab, fragment);
            transaction.add(R.id.vg_tab_container, fragment);
            // Every fragment starts hidden, and selectTab shows one of them in its own
            // transaction.
            transaction.hide(fragment);
            // The first created tab is the default, and each later tab flagged selected replaces
            // it. With [train, bigv (selected), ai] the big V tab opens; with no flags the first
            // one does.
            if (selected == null || tab.isSelected()) {
                selected = tvTab;
            }
        }
        // commitAllowingStateLoss does not throw when the result arrives after the activity's
        // state was saved.
        transaction.commitAllowingStateLoss();
        // The bar hides when no tab value was recognised.
        vgTabs.setVisibility(tabFragments.isEmpty() ? View.GONE : View.VISIBLE);
        if (selected != null) {
            selectTab(selected);
        }
    }

    private static void addDefaultTab(List<TabItem> tabs, String value, String title, boolean hasRows) {
        if (!hasRows) return;
        TabItem item = new TabItem();
        item.t = title;
        item.v = value;
        tabs.add(item);
    }

    private static FragmentNewUserWelfareBaseTab createTabFragment(String value) {
        if (TAB_TRAIN.equals(value)) return new FragmentInnerCourse();
        if (TAB_BIGV.equals(value)) return new FragmentInnerV();
        if (TAB_AI.equals(value)) return new FragmentInnerProduct();
        if (TAB_TEACHING.equals(value)) return new FragmentInnerTeach();
        return null;
    }

    private TextView createTabView(String title) {
        final TextView tvTab = new TextView(this);
        tvTab.setGravity(Gravity.CENTER);
        tvTab.setText(title);
        tvTab.setTextColor(getResources().getColor(R.color.font_main_1));
        tvTab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        tvTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(tvTab);
            }
        });
        return tvTab;
    }

    private void selectTab(TextView tab) {
        // Tapping the tab already shown needs no new transaction.
        if (currentTab == tab) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Map.Entry<TextView, FragmentNewUserWelfareBaseTab> entry : tabFragments.entrySet()) {
            boolean isSelected = entry.getKey() == tab;
            entry.getKey().setSelected(isSelected);
            // The paint is changed directly, which does not redraw the label by itself; the
            // invalidate below does that.
            entry.getKey().getPaint().setFakeBoldText(isSelected);
            entry.getKey().setTextColor(getResources().getColor(isSelected ? R.color.font_red : R.color.font_main_1));
            entry.getKey().invalidate();
            if (isSelected) {
                transaction.show(entry.getValue());
            } else {
                transaction.hide(entry.getValue());
            }
        }
        transaction.commitAllowingStateLoss();
        currentTab = tab;
    }

    @Override
    public String getPVUrl() {
        return "/xrzq";
    }
}
