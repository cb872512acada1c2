/*
 * Shows a paged, sortable and filterable stock list. Every change of sort, filter, page or pull
 * gesture updates the shared request state (sortKey, sortOrder, filterParams, pageIndex) and then
 * calls reqData, which sends all of it to MainSubServer. The single resCallback handles each
 * reply: it stops the list's refresh and load indicators, rebuilds the filter bar and sort header
 * from the response, then replaces or appends rows. buildContentView has to create the listeners
 * and the callback before the first reqData, because that request and every later reply depend on
 * them.
 */
package com.dalberix.dxw.lhb.stocklast;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.adapter.CAdapter;
import com.dalberix.dxw.base.adapter.CAdapterAdapter;
import com.dalberix.dxw.base.bean.FilterOptionBean;
import com.dalberix.dxw.base.bean.KVBean;
import com.dalberix.dxw.base.bean.OrderTitleBean;
import com.dalberix.dxw.base.bean.ParamDataComplexBean;
import com.dalberix.dxw.base.bean.V12IcBean;
import com.dalberix.dxw.base.interfaces.OnTitleBarClick;
import com.dalberix.dxw.base.interfaces.ResCallback;
import com.dalberix.dxw.base.interfaces.iMenuFilter;
import com.dalberix.dxw.base.interfaces.iSorted;
import com.dalberix.dxw.base.net.asynchttp.MainSubServer;
import com.dalberix.dxw.base.view.TitleBarLayout;
import com.dalberix.dxw.base.view.TitleSortView;
import com.dalberix.dxw.base.view.dialog.pickerdialog.FilterListPickerDialog;
import com.dalberix.dxw.base.view.navbarview.MDNavBarItemTitleView;
import com.dalberix.dxw.base.view.navbarview.MDNavBarPopupSortView;
import com.dalberix.dxw.base.view.navbarview.MDNavBarView;
import com.dalberix.dxw.base.view.navbarview.NavBarSortModel;
import com.dalberix.dxw.base.view.navbarview.impl.INavBarItemView;
import com.dalberix.dxw.base.view.navbarview.impl.INavBarPopupView;
import com.dalberix.dxw.base.view.navbarview.impl.NavBarPopupSelectListener;
import com.dalberix.dxw.base.view.xlistview.XListView;
import com.dalberix.dxw.lhb.stocklast.bean.ResSortListBean;
import com.dalberix.dxw.lhb.stockonrank.StockOnRankActivity;
import com.dalberix.dxw.utils.MapUtils;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.utils.LogUtils;
import com.dalberix.library.utils.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StockLastActivity extends BaseActivity {

    private XListView   	    stockListView;
    private LinearLayout		noDataLayout;
    private MDNavBarView        navBarView;
    private LinearLayout        mainLayout;

    /**
     * Shared by every request. It is created in buildContentView, so reqData must not run before
     * that method has set it.
     */
    private ResCallback resCallback = null;
    private iSorted     sortListener = null;
    private iMenuFilter filterListener = null;
    /**
     * Empty until the user taps a sortable header, so the first request carries an empty sort key
     * and order.
     */
    private String      sortKey = "";
    private String      sortOrder = "";
    /**
     * Holds the filter values picked in both the nav bar popups and the picker dialog, keyed by
     * filter key or order key. A new choice for the same key replaces the old value, and entries
     * are never removed, so filters build up across requests.
     */
    private Map<String,String> filterParams = new HashMap<>();
    private TitleSortView   sortTitleView = null;

    /**
     * One-based page number. Every new sort, filter or refresh resets it to 1, so that reply
     * replaces the list instead of appending to it.
     */
    private int pageIndex = 1;
    private int pageSize  = 20;
    CAdapter    listAdapter = null;


    /**
     * Called on every successful reply, so the bar is rebuilt from the response's filter list each
     * time. Each filter gets one title item and one popup at the same index.
     */
    private void buildNavBar(List<FilterOptionBean> filters){
        List<INavBarItemView> navBarItemViews = new ArrayList<>();
        List<INavBarPopupView> popupViews = new ArrayList<>();
        for(int i = 0; i < filters.size(); i++){
            MDNavBarItemTitleView navBarItemTitle = new MDNavBarItemTitleView(this);
            navBarItemTitle.setTitle(filters.get(i).text);
            navBarItemTitle.setSelected(false);
            navBarItemViews.add(navBarItemTitle);
            final MDNavBarPopupSortView navBarPopupView = new MDNavBarPopupSortView(this,filters.get(i));
            navBarPopupView.setBackgroundColor(ResUtils.getColorResource(R.color.white_bg));
            navBarPopupView.setOnNavBarPopupSelectListener(new NavBarPopupSelectListener(){
                @Override
                public void onSelect(View view, int index,Object data) {
                    // Picking an option closes the popup and hides the icon of that bar item. It
                    // then records the chosen key under the option's filter key and reloads from
                    // page 1.
                    navBarView.hide();
                    navBarView.isShowNavBarItemIcon(false, index);
                    NavBarSortModel sortModel = (NavBarSortModel)data;
                    filterParams.put(sortModel.getFilterKey(), sortModel.key);
                    pageIndex = 1;
                    reqData();
                }
            });
            popupViews.add(navBarPopupView);
        }
        navBarView.setNavBarPopupOperateView(popupViews);
        navBarView.setNavBarItemView(navBarItemViews);
    }

    /**
     * The first reply creates the adapter and the click handler. Later replies either replace the
     * rows on page 1, switching between the list and no-data layouts, or append rows to the
     * adapter's existing data.
     */
    private void showList(List<ParamDataComplexBean<V12IcBean>> infos){
        if(listAdapter == null){
            // The empty-state layout is only decided for page 1; an empty later page leaves the
            // current view shown.
            if(pageIndex == 1) {
                if (infos != null && infos.size() != 0) {
                    mainLayout.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                } else {
                    mainLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }
        	listAdapter = CAdapterAdapter.getAdapter(getContext(), infos);
            stockListView.setAdapter(listAdapter);
            stockListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The click position is reduced by one before indexing the adapter, so the
                    // first data row is expected at list position 1. The row's para map becomes
                    // the bundle extras for StockOnRankActivity.
                    Bundle bundle = MapUtils.transMapToBundle(((ParamDataComplexBean) listAdapter.getItem(position-1)).para);
                    activitySwitchWithBundle(StockOnRankActivity.class, bundle);
                }
            });
        }else{
            if(pageIndex == 1){
                listAdapter.refreshListView(infos);
                if (infos != null && infos.size() != 0) {
                    mainLayout.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                } else {
                    mainLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }else {
                // Pages after the first are appended to the adapter's own list and followed by a
                // notify, so earlier pages stay on screen.
                listAdapter.getData().addAll(infos);
                listAdapter.notifyDataSetChanged();
            }
        }
    }

    private void setSortTitles(List<OrderTitleBean> items){
        sortTitleView.setAdapterData(items, sortListener);
    }

    /**
     * Lists the keys of the header's options and preselects its current order. On a pick, it
     * stores the chosen value in filterParams under the header's orderKey (not in sortKey) and
     * reloads page 1.
     */
    private void showOrderPickerDialog(final OrderTitleBean bean){
        ArrayList<String> items = new ArrayList<>();
        for(int i = 0; i < bean.option.size(); i++){
            items.add(bean.option.get(i).key);
        }
        new FilterListPickerDialog.Builder(StockLastActivity.this, new FilterListPickerDialog.OnDatePickedListener() {
            @Override
            public void onDataPickCompleted(String data) {
                filterParams.put(bean.orderKey, data);
                pageIndex = 1;
                reqData();
            }
        }).setData(items)
                .selectItem(bean.currentOrder)
                .setDialogTitle(bean.listTitle)
                .build().showDialog(mContext);
    }

    private void reqData(){
        // Sends the current sort, page and filter state; the reply goes to resCallback.
        MainSubServer.reqStockesLast(sortKey, sortOrder, pageIndex, pageSize, filterParams, this, resCallback);
    }

    @Override
    protected void buildContentView() {
        navBarView = (MDNavBarView)findViewById(R.id.mdnv_bar);
        navBarView.setNavBarViewBGColor(ResUtils.getColorResource(R.color.white_bg));

        noDataLayout = (LinearLayout) findViewById(R.id.ll_no_data); //没有数据时，显示这个布局
        TextView noDataText = (TextView) findViewById(R.id.txt_no_data_common);
        noDataText.setText(mContext.getResources().getString(R.string.txt_no_data));


        mainLayout = (LinearLayout) findViewById(R.id.layout_main_latest);

        ((TitleBarLayout)findViewById(R.id.title_bar)).setTitleBarListener(new OnTitleBarClick() {
            @Override
            public void onLeftClicked(int i, View view) {
                finish();
            }

            @Override
            public void onRightClicked(int i, View view) {

            }
        });

        // A header tap sets the sort column and the direction (currentOrder turned into text) and
        // reloads from page 1. A header that opens a dialog goes through the picker instead.
        sortListener = new iSorted(){
            @Override
            public void doSorted(OrderTitleBean bean) {
                sortKey = bean.orderKey;
                sortOrder = bean.currentOrder+"";
                pageIndex = 1;
                reqData();
            }

            @Override
            public void openDialog(OrderTitleBean bean) {
                showOrderPickerDialog(bean);
            }
        };
        filterListener = new iMenuFilter(){
            @Override
            public void doFilted(KVBean bean) {
                LogUtils.d("filter", bean.key);
            }
        };

        stockListView = (XListView)findViewById(R.id.xlist_stock_last);
        // Pull-to-refresh and load-more are both on, but auto-load is off, so a new page is only
        // requested through onLoadMore.
        stockListView.setPullRefreshEnable(true);
        stockListView.setPullLoadEnable(true);
        stockListView.setAutoLoadEnable(false);
        stockListView.setXListViewListener(new XListView.IXListViewListener(){
            @Override
            public void onLoadMore() {
                // The page is incremented before the request; the failure callback undoes this so
                // the same page can be asked for again.
                pageIndex++;
                reqData();
            }

            @Override
            public void onRefresh() {
                pageIndex = 1;
                reqData();
            }
        });


        resCallback = new ResCallback<ResSortListBean>(this, new ResCallback.ResponseSuccess<ResSortListBean>() {
            @Override
            public void onRender(int i, ResBean<ResSortListBean> resBean) {
                if(resBean.isSuccess()){
                    // The indicators are stopped on success and on failure alike, so neither
                    // gesture stays stuck in its loading state.
                    stockListView.setRefreshTime(TimeUtils.getCurrentTime());
                    stockListView.stopLoadMore();
                    stockListView.stopRefresh();

                    buildNavBar(resBean.getData().filterList);
                    setSortTitles(resBean.getData().headList);
                    showList(resBean.getData().list);
                }

            }
        });
        resCallback.setFailure(new ResCallback.ResponseFailed() {
            @Override
            public void onFailed(int i, String msg, Object o, String url, String sUrl, Throwable t) {
                showBlankToast(msg);
                stockListView.stopLoadMore();
                stockListView.stopRefresh();
                // Rolls back the onLoadMore increment. For example, if loading page 3 fails,
                // pageIndex goes back to 2 and the next load-more asks for page 3 again. Page 1 is
                // never lowered.
                if(pageIndex > 1){
                    pageIndex--;
                }
            }
        });

        // Bound before the first request so that the reply can fill it with the header list.
        sortTitleView = (TitleSortView)findViewById(R.id.sort_title);

        reqData();
    }

    @Override
    public String getPVUrl() {
        return "/lhb/jqgphz";
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_stock_last;
    }

    @Override
    protected void initViewData() {

    }
}
