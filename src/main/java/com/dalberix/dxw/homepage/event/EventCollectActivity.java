/*
 * Shows collected events as a paged, pull-to-refresh list. Each request goes through HttpHelper
 * with the shared mPara map, which keeps fixed filter entries and gets fresh page and pagecount
 * values from reloadFirstPage or loadNextPage. The raw reply is parsed with Gson and handed to
 * showInfo, which merges pages, decides whether more pages exist and recomputes date dividers
 * before updating the adapter. Login, logout, collect and ZiXuan bus events, as well as successful
 * optional-stock toggles from list rows, all restart from page 1.
 */
package com.dalberix.dxw.homepage.event;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.event.LoginSuccEvent;
import com.dalberix.dxw.base.event.LogoutEvent;
import com.dalberix.dxw.base.event.event.CollectEvent;
import com.dalberix.dxw.base.event.zixuan.ZiXuanAddAndDeleteEvent;
import com.dalberix.dxw.base.interfaces.OnTitleBarClick;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.base.view.TitleBarLayout;
import com.dalberix.dxw.base.view.xlistview.XListView;
import com.dalberix.dxw.base.view.xlistview.XViewUtils;
import com.dalberix.dxw.event.bean.HomePageHomeInfo;
import com.dalberix.dxw.stock.adapter.HomeItemListAdapter;
import com.dalberix.dxw.stock.bean.HomeItemList;
import com.dalberix.dxw.stock.bean.StockBase;
import com.dalberix.dxw.stock.modifyoptional.OperateOptionalHandler;
import com.dalberix.dxw.stock.modifyoptional.OperateOptionalInterface;
import com.dalberix.library.bean.ResBean;
import com.squareup.otto.Subscribe;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

public class EventCollectActivity extends BaseActivity implements OperateOptionalInterface {

    /**
     * loadMode holds one of these two values, and PAGE_COUNT is the page size sent as pagecount;
     * showInfo's checks against 30 depend on that same size.
     */
    private static final int LOAD_NEXT_PAGE = 1;
    private static final int LOAD_FIRST_PAGE = 2;
    private static final int PAGE_COUNT = 30;

    @BindView(R.id.tb_title)
    TitleBarLayout tbTitle;
    @BindView(R.id.lv_collect_events)
    XListView lvCollectEvents;
    @BindView(R.id.vg_no_data)
    ViewGroup vgNoData;

    private HomePageHomeInfo homeInfo;
    private HomeItemListAdapter eventAdapter;
    private OperateOptionalHandler optionalHandler;
    /**
     * Holds the page number that the next loadNextPage will request, and showInfo moves it forward
     * only after a full or appended page arrives.
     */
    private int page = 1;
    private int loadMode = LOAD_FIRST_PAGE;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_event_collect;
    }

    @Override
    protected void initViewData() {

    }

    @Override
    protected void buildContentView() {
        tbTitle.setTitleBarListener(new OnTitleBarClick() {
            @Override
            public void onLeftClicked(int titleBarId, View view) {
                finish();
            }

            @Override
            public void onRightClicked(int titleBarId, View view) {

            }
        });

        optionalHandler = new OperateOptionalHandler(this, this);
        lvCollectEvents.setPullRefreshEnable(true);
        lvCollectEvents.setPullLoadEnable(true);
        lvCollectEvents.setAutoLoadEnable(false);
        lvCollectEvents.setXListViewListener(new PullRefreshListener());

        // These filter entries are put once and stay in mPara for every later request, while only
        // page and pagecount are rewritten.
        mPara.put("filter_type", "newest");
        mPara.put("filter_classify", "收藏");
        reloadFirstPage();
    }

    @Subscribe
    public void login(LoginSuccEvent event) {
        reloadFirstPage();
    }

    @Subscribe
    public void collectEvent(CollectEvent event) {
        reloadFirstPage();
    }


    /**
     * Events without a bean or a stock code are ignored, and any other add or delete reloads the
     * first page.
     */
    @Subscribe
    public void zixuanAddAndDelete(ZiXuanAddAndDeleteEvent event) {
        if (event == null || event.getBean() == null || TextUtils.isEmpty(event.getBean().code)) {
            return;
        }

        reloadFirstPage();
    }

    @Subscribe
    public void zixuanChangedLogout(LogoutEvent event) {
        reloadFirstPage();
    }

    /**
     * Resets to page 1 and marks the load as a first-page load, so that showInfo replaces the list
     * instead of appending to it.
     */
    private void reloadFirstPage() {
        loadMode = LOAD_FIRST_PAGE;
        page = 1;
        mPara.put("pagecount", PAGE_COUNT + "");
        mPara.put("page", page + "");
        requestEvents();
    }

    private void loadNextPage() {
        loadMode = LOAD_NEXT_PAGE;
        mPara.put("page", page + "");
        mPara.put("pagecount", "30");
        requestEvents();
    }

    private void requestEvents() {
        // The mode is captured when the request is sent. If a load of the other kind starts before
        // this reply arrives, the reply is dropped, so a stale first page cannot overwrite
        // appended data, nor the reverse.
        final int mode = loadMode;
        HttpHelper.getInstance().getCollectEventData(mPara, new BaseSubscriber<ResponseBody>(this, false){

            @Override
            public void onSuccess(ResponseBody responseBody) {
                try {
                    String json = responseBody.string();
                    Gson gson = new Gson();
                    ResBean<HomePageHomeInfo> resBean = gson.fromJson(json, new TypeToken<ResBean<HomePageHomeInfo>>(){}.getType());
                    // A null parse result, a failed response or an IOException while reading the
                    // body each ends in a toast and leaves the list unchanged.
                    if (resBean == null) {
                        showBlankToast("请求失败");
                        return;
                    }
                    if (!resBean.isSuccess()) {
                        showBlankToast(resBean.getMsg());
                        return;
                    }
                    if (mode != loadMode) {
                        return;
                    }
                    showInfo(resBean.getData());
                } catch (IOException e) {
                    e.printStackTrace();
                    showBlankToast("解析错误");
                }
            }

            // onCompleted and onError both stop the refresh and load-more indicators, so these end
            // whether the request succeeds or fails.
            @Override
            public void onCompleted() {
                super.onCompleted();

                XViewUtils.XListviewStop(lvCollectEvents);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                XViewUtils.XListviewStop(lvCollectEvents);
            }
        });
    }

    private void showInfo(HomePageHomeInfo homePageHomeInfo) {
        // Load-more is first re-enabled and then switched off again below when the data shows no
        // further page, so a refresh after reaching the end makes paging available again.
        lvCollectEvents.setPullLoadEnable(true);

        if (loadMode == LOAD_NEXT_PAGE) {
            if (homePageHomeInfo.item_list == null || homePageHomeInfo.item_list.size() <= 0) {
                showBlankToast("没有更多了");
                lvCollectEvents.setPullLoadEnable(false);
                return;
            }
            // The earlier pages are inserted in front of the new page, so homeInfo holds every
            // page loaded so far, in order.
            if (homeInfo != null && homeInfo.item_list != null) {
                homePageHomeInfo.item_list.addAll(0, homeInfo.item_list);
            }
            homeInfo = homePageHomeInfo;
            page ++;

            // A combined size that is not a multiple of 30 means the last page was short. For
            // example, 30 items plus a page of 12 gives 42, and 42 % 30 = 12, so load-more is
            // turned off.
            if (homePageHomeInfo.item_list.size() % 30 != 0) {
                lvCollectEvents.setPullLoadEnable(false);
            }
        } else {
            homeInfo = homePageHomeInfo;
            if (homeInfo.item_list == null || homeInfo.item_list.size() <= 0) {
                showBlankToast("暂无数据");
            } else {
                // For a first page of exactly 30 items, extra is 1 and page becomes 2, ready for
                // loadNextPage. A short page such as 17 leaves page at 1 and disables load-more.
                int extra = homePageHomeInfo.item_list.size() / 30;
                if (homePageHomeInfo.item_list.size() % 30 == 0) {
                    page = extra + 1;
                } else {
                    lvCollectEvents.setPullLoadEnable(false);
                }
            }
        }

        // Dividers are recomputed over the whole merged list each time, because a newly appended
        // page can continue the last date of the previous one.
        if (homeInfo.item_list != null)
            homeInfo.item_list = updateDividers(homeInfo.item_list);

        if (eventAdapter == null) {
            // 9: list type used by the collection page
            eventAdapter = new HomeItemListAdapter(mContext, homeInfo.item_list, new OptionalToggleListener(), null, 9);
            lvCollectEvents.setAdapter(eventAdapter);
        } else {
            eventAdapter.refreshListView(homeInfo.item_list);
        }

        if (homeInfo.item_list != null && homeInfo.item_list.size() > 0) {
            vgNoData.setVisibility(View.GONE);
            lvCollectEvents.setVisibility(View.VISIBLE);
        } else {
            vgNoData.setVisibility(View.VISIBLE);
            lvCollectEvents.setVisibility(View.GONE);
        }
    }

    /**
     * The first pass hides the date on each item whose date equals the previous item's date; it
     * only ever clears showDate. The second pass gives each date-showing item a top line and
     * clears the previous item's bottom line, except for item 0, which keeps both lines. Items
     * without a date get only a bottom line. For example, with dates A, A, B all starting with
     * showDate set, item 0 gets top and bottom lines and item 1 gets a bottom line only. Item 2
     * then gets a top line and clears item 1's bottom line.
     */
    private List<HomeItemList> updateDividers(List<HomeItemList> item_list) {
        for (int i = 0; i < item_list.size() -1; i++) {
            if (item_list.get(i).date.equals(item_list.get(i+1).date))
                item_list.get(i+1).showDate = false;
        }
        for (int i = 0; i < item_list.size(); i++) {
            if (item_list.get(i).showDate) {
                item_list.get(i).showTopLine = true;
                if (i == 0) {//第一条显示头尾
                    item_list.get(i).showBottomLine = true;
                } else {
                    item_list.get(i-1).showBottomLine = false;
                }
            } else {
                item_list.get(i).showTopLine = false;
                item_list.get(i).showBottomLine = true;
            }
        }
        return item_list;
    }

    private class PullRefreshListener implements XListView.IXListViewListener {
        @Override
        public void onRefresh() {
            reloadFirstPage();
        }

        @Override
        public void onLoadMore() {
            loadNextPage();
        }
    }

    private class OptionalToggleListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            try {
                // Each clicked row view carries its StockBase as a tag. A stock already marked
                // isOptionAdded is deleted and any other stock is added; any exception, such as a
                // tag of the wrong type, is only printed.
                StockBase stock = (StockBase) v.getTag();
                if (stock == null || TextUtils.isEmpty(stock.code)) return;
                if (stock.isOptionAdded) {//删除自选股
                    optionalHandler.deleteOptional(stock.code, "");
                } else {//添加自选股
                    optionalHandler.addOptional(stock.code);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void optionAdded(boolean added) {

    }

    @Override
    public void addOptionalSuccess(Map<String, String> params) {
        // Both success callbacks reload page 1, so the rows are rebuilt after the change.
        mContext.reportClickEvent("jiaru_zixuan");
        reloadFirstPage();
    }

    @Override
    public void deleteOptionalSuccess(Map<String, String> params) {
        reloadFirstPage();
    }

    @Override
    public String getPVUrl() {
        return "/wd/shijian";
    }
}
