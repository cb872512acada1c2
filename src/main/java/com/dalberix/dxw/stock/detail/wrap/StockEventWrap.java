/*
 * Shows a stock's event block as five tabs (all, important, dragon-tiger list, announcements,
 * reports), each backed by its own child wrap and content container. At any moment at most one
 * content area is visible. Tapping a tab label hides every content area and marks every label
 * unselected, then shows the tapped tab. The tab's data is loaded the first time it is shown. On
 * later visits the listener is only told whether more data can be paged in. refresh picks a tab by
 * simulating a click on its label. loadMore and a repeat refresh act on the tab in selectedTab.
 */
package com.dalberix.dxw.stock.detail.wrap;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseFragment;

public class StockEventWrap{
    /**
     * Tab ids double as indexes into loadedTabs, so they must stay within 0..4 to match that
     * array's five slots.
     */
    public static final int TabEventAll = 0; // 事件：全部 tab
    public static final int TabEventImport = 1; // 事件：重要 tab
    public static final int TabAnnouncement = 2; // 公告
    public static final int TabReport = 3; // 研报
    public static final int TabEventLhb = 4; // 事件：龙虎榜 tab

    private BaseFragment fragment;
    private EventWrapListener listener;
    @BindView(R.id.vg_event_parent) ViewGroup vgEventParent;
    @BindView(R.id.vg_event_tab) ViewGroup vgEeventTab;
    @BindView(R.id.tv_event_all) TextView tvEventAll;  // 全部
    @BindView(R.id.vg_event_content_all) ViewGroup vgEventContentAll;  // 全部 内容区
    @BindView(R.id.tv_event_important) TextView tvEventImportant;  // 重要
    @BindView(R.id.vg_event_content_important) ViewGroup vgEventContentImportant;  // 重要 内容区
    @BindView(R.id.tv_event_lhb) TextView tvEventLhb;  // 龙虎榜
    @BindView(R.id.vg_event_content_lhb) ViewGroup vgEventContentLhb;  // 龙虎榜 内容区
    @BindView(R.id.tv_event_announcement) TextView tvEventAnnouncement; // 公告
    @BindView(R.id.vg_stock_announce) ViewGroup vgStockAnnouce;
    @BindView(R.id.tv_event_report) TextView tvEventReport; // 研报
    @BindView(R.id.vg_stock_report) ViewGroup vgStockReport;
    /**
     * -1 means no tab has been selected yet; in that state loadMore and the reload branch of
     * refresh match no case and do nothing.
     */
    private int selectedTab = -1;
    /**
     * A slot is set when its tab is first clicked, before its data has arrived; isFirstLoad and
     * refresh read these flags to choose between a first selection and a reload.
     */
    private boolean[] loadedTabs = new boolean[]{false, false, false, false, false};
    private boolean[] enabledTabs = new boolean[]{true, true, true, true, true};
    private int selectedTextColor;
    private int unselectedTextColor;
    private Drawable selectedBackground;
    private Drawable unselectedBackground;

    private EventWrap allWrap;
    private EventWrap importantWrap;
    private EventWrap lhbWrap;
    private AnounceWrap announceWrap;
    private ReportWrap reportWrap;

    /**
     * Set only while refresh performs its simulated click, so the click handler skips
     * reportClickEvent; refresh puts it back to false afterwards.
     */
    private boolean silentRefresh;

    public StockEventWrap(BaseFragment fragment, View view, String code, EventWrapListener listener) {
        this.fragment = fragment;
        this.listener = listener;

        // Binding must happen before the child wraps are built, because each one receives a bound
        // content ViewGroup, and before bindTabClicks, which attaches to the bound labels.
        ButterKnife.bind(this, view);
        allWrap = new EventWrap(this.fragment, code, vgEventContentAll, this.listener);
        importantWrap = new EventWrapImportant(this.fragment, code, vgEventContentImportant, this.listener);
        lhbWrap = new EventWrapRaiseFall(this.fragment, code, vgEventContentLhb, this.listener);
        announceWrap = new AnounceWrap(this.fragment, code, vgStockAnnouce, this.listener);
        reportWrap = new ReportWrap(this.fragment,code, vgStockReport, this.listener);

        bindTabClicks();
        // These colours and drawables are shared by all five labels: resetTabs applies the
        // unselected pair, and each click handler applies the selected pair to its own label.
        selectedTextColor = this.fragment.getResources().getColor(R.color.color_tab_select_text);
        unselectedTextColor = this.fragment.getResources().getColor(R.color.tv_stock_event_tab_unselect);
        selectedBackground = this.fragment.getResources().getDrawable(R.drawable.rectangle_fff0f0_stroke_red_1_corner_3);
        unselectedBackground = this.fragment.getResources().getDrawable(R.drawable.bg_stock_event_tab_unselect);
    }

    /**
     * Hides all five content areas and restyles all five labels as unselected, so each click
     * handler only has to switch its own tab on afterwards.
     */
    private void resetTabs(){
        vgEventContentAll.setVisibility(View.GONE);
        vgEventContentImportant.setVisibility(View.GONE);
        vgStockAnnouce.setVisibility(View.GONE);
        vgStockReport.setVisibility(View.GONE);
        vgEventContentLhb.setVisibility(View.GONE);

        tvEventAll.setTextColor(unselectedTextColor);
        tvEventAll.setBackground(unselectedBackground);
        tvEventImportant.setTextColor(unselectedTextColor);
        tvEventImportant.setBackground(unselectedBackground);
        tvEventAnnouncement.setTextColor(unselectedTextColor);
        tvEventAnnouncement.setBackground(unselectedBackground);
        tvEventReport.setTextColor(unselectedTextColor);
        tvEventReport.setBackground(unselectedBackground);
        tvEventLhb.setTextColor(unselectedTextColor);
        tvEventLhb.setBackground(unselectedBackground);
    }

    /**
     * All five handlers run the same steps and differ only in the tab id, the analytics key, the
     * child wrap and the views they touch.
     */
    private void bindTabClicks(){
        tvEventAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the tab that is already shown does nothing: no reload, no analytics
                // event and no savaTab.
                if (selectedTab == TabEventAll) {
                    return;
                }
                if (!silentRefresh) {
                    fragment.getContext().reportClickEvent("shijian");
                }

                // On the first visit the tab's data is fetched; on later visits the loaded content
                // is kept and the listener only receives the wrap's hasMoreData.
                if (!loadedTabs[TabEventAll]) {
                    allWrap.onRefreshEvent();
                } else if (listener != null) {
                    listener.onDataLoadState(allWrap.hasMoreData());
                }

                // resetTabs has to run before this tab's content is made visible, otherwise the
                // previously shown area would stay visible as well.
                resetTabs();
                vgEventContentAll.setVisibility(View.VISIBLE);
                loadedTabs[TabEventAll] = true;
                tvEventAll.setTextColor(selectedTextColor);
                tvEventAll.setBackground(selectedBackground);
                selectedTab = TabEventAll;
                // The listener receives the new tab id only after the views and selectedTab have
                // switched.
                if (listener != null) {
                    listener.savaTab(selectedTab);
                }
            }
        });
        tvEventImportant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedTab == TabEventImport) {
                    return;
                }
                if (!silentRefresh) {
                    fragment.getContext().reportClickEvent("zhongyao");
                }

                if (!loadedTabs[TabEventImport]) {
                    importantWrap.onRefreshEvent();
                } else if (listener != null) {
                    listener.onDataLoadState(importantWrap.hasMoreData());
                }

                resetTabs();
                vgEventContentImportant.setVisibility(View.VISIBLE);
                loadedTabs[TabEventImport] = true;
                tvEventImportant.setTextColor(selectedTextColor);
                tvEventImportant.setBackground(selectedBackground);
                selectedTab = TabEventImport;
                if (listener != null) {
                    listener.savaTab(selectedTab);
                }
            }
        });
        tvEventLhb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedTab == TabEventLhb) {
                    return;
                }
                if (!silentRefresh) {
                    fragment.getContext().reportClickEvent("longhubang");
                }

                if (!loadedTabs[TabEventLhb]) {
                    lhbWrap.onRefreshEvent();
                } else if (listener != null) {
                    listener.onDataLoadState(lhbWrap.hasMoreData());
                }

                resetTabs();
                vgEventContentLhb.setVisibility(View.VISIBLE);
                loadedTabs[TabEventLhb] = true;
                tvEventLhb.setTextColor(selectedTextColor);
                tvEventLhb.setBackground(selectedBackground);
                selectedTab = TabEventLhb;
                if (listener != null) {
                    listener.savaTab(selectedTab);
                }
            }
        });
        tvEventAnnouncement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedTab == TabAnnouncement) {
                    return;
                }
                if (!silentRefresh) {
                    fragment.getContext().reportClickEvent("gonggao");
                }

                if (!loadedTabs[TabAnnouncement]) {
                    // The announcement and report wraps are refreshed through onRefresh instead of
                    // onRefreshEvent but are otherwise handled the same way.
                    announceWrap.onRefresh();
                } else if (listener != null) {
                    listener.onDataLoadState(announceWrap.hasMoreData());
                }

                resetTabs();
                vgStockAnnouce.setVisibility(View.VISIBLE);
                loadedTabs[TabAnnouncement] = true;
                tvEventAnnouncement.setTextColor(selectedTextColor);
                tvEventAnnouncement.setBackground(selectedBackground);
                selectedTab = TabAnnouncement;
                if (listener != null) {
                    listener.savaTab(selectedTab);
                }
            }
        });
        tvEventReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedTab == TabReport) {
                    return;
                }
                if (!silentRefresh) {
                    fragment.getContext().reportClickEvent("yanbao");
                }

                if (!loadedTabs[TabReport]) {
                    reportWrap.onRefresh();
                } else if (listener != null) {
                    listener.onDataLoadState(reportWrap.hasMoreData());
                }

                resetTabs();
                vgStockReport.setVisibility(View.VISIBLE);
                loadedTabs[TabReport] = true;
                tvEventReport.setTextColor(selectedTextColor);
                tvEventReport.setBackground(selectedBackground);
                selectedTab = TabReport;
                if (listener != null) {
                    listener.savaTab(selectedTab);
                }
            }
        });
    }

    private boolean isValidTab(int tab) {
        // Valid ids are 0 through 4, tied to the length of loadedTabs; -1 and anything above 4
        // fail.
        return tab >= TabEventAll && tab < loadedTabs.length;
    }

    public int getSelectSubTab() {
        return selectedTab;
    }

    public View getView() {
        return vgEventParent;
    }

    public void hideView() {
        // Hides both the whole event block and its tab bar; showView reverses both.
        vgEventParent.setVisibility(View.GONE);
        vgEeventTab.setVisibility(View.GONE);
    }

    public boolean isEventTabShow() {
        return selectedTab == TabEventAll;
    }

    public boolean isFirstLoad() {
        // Returns true until any tab has been clicked, including the clicks simulated by refresh.
        for (int i=0;i<loadedTabs.length;++i) {
            if (loadedTabs[i]) {
                return false;
            }
        }
        return true;
    }

    public void loadMore() {
        // Pages the tab currently shown; with no tab selected (-1) nothing happens.
        switch (selectedTab) {
            case TabEventAll:
                allWrap.onLoadMoreEvent();
                break;
            case TabEventImport:
                importantWrap.onLoadMoreEvent();
                break;
            case TabEventLhb:
                lhbWrap.onLoadMoreEvent();
                break;
            case TabAnnouncement:
                announceWrap.onLoadMore();
                break;
            case TabReport:
                reportWrap.onLoadMore();
                break;
        }
    }

    /**
     * On first load, or whenever a valid tab is given, this selects that tab through a simulated
     * click; otherwise it reloads the tab already shown. Example: refresh(true, 7) before anything
     * has loaded and with no listener turns 7 into TabEventAll and clicks it silently, so allWrap
     * fetches its data. refresh(false, 2) while tab 2 is shown hits the handler's early return, so
     * nothing reloads.
     */
    public void refresh(boolean silentRefresh, int tab) {
        this.silentRefresh = silentRefresh;
        if (isFirstLoad() || isValidTab(tab)) {
            if (!isValidTab(tab)) {
                // An invalid id falls back to the listener's default tab. A -1 from it becomes
                // TabEventAll below; any other out-of-range value matches no case, so no tab is
                // clicked.
                tab = listener != null ? listener.getDefaultTab() : TabEventAll;
            }
            if (tab == -1) {
                tab = TabEventAll;
            }
            switch (tab) {
                case TabEventAll:
                    // performClick runs the handler synchronously, so silentRefresh is still set
                    // while the handler checks it.
                    tvEventAll.performClick();
                    break;
                case TabEventImport:
                    tvEventImportant.performClick();
                    break;
                case TabEventLhb:
                    tvEventLhb.performClick();
                    break;
                case TabReport:
                    tvEventReport.performClick();
                    break;
                case TabAnnouncement:
                    tvEventAnnouncement.performClick();
                    break;
                default:
                    break;
            }
            // Cleared so that later taps by the user are reported again.
            this.silentRefresh = false;
        } else {
            // Reached only when the tab id is invalid and some tab has already been loaded: the
            // tab currently shown is reloaded in place.
            switch (selectedTab) {
                case TabEventAll:
                    allWrap.onRefreshEvent();
                    break;
                case TabEventImport:
                    importantWrap.onRefreshEvent();
                    break;
                case TabEventLhb:
                    lhbWrap.onRefreshEvent();
                    break;
                case TabAnnouncement:
                    announceWrap.onRefresh();
                    break;
                case TabReport:
                    reportWrap.onRefresh();
                    break;
            }
        }
    }


    public void showView() {
        vgEventParent.setVisibility(View.VISIBLE);
        vgEeventTab.setVisibility(View.VISIBLE);
    }
}
