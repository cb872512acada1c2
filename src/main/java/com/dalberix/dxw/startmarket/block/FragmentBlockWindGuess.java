/*
 * Shows a paged list of wind-guess block entries, an optional intro banner and a no-data view,
 * loading pages through BlockWindGuessPresenter. Every request sends one shared requestParams map
 * holding page, pagecount and any keys merged from the fragment arguments, refresh maps or day
 * events, and each new query resets currentPage to 1 first. Results come back through
 * sendResultToView, which posts the day data as an UpdateDayEvent tagged "2", replaces or appends
 * listItems, and works out from the item count whether more pages exist. buildContentView must run
 * before any listener, refresh or event path, since it creates requestParams and the presenter.
 */
package com.dalberix.dxw.startmarket.block;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.event.BusProvider;
import com.dalberix.dxw.base.event.block.RequestByDayEvent;
import com.dalberix.dxw.base.event.block.UpdateDayEvent;
import com.dalberix.dxw.base.view.xlistview.XListView;
import com.dalberix.dxw.base.view.xlistview.XViewUtils;
import com.dalberix.dxw.base.wrap.DxwTipsWrap;
import com.dalberix.dxw.startmarket.block.adapter.BlockWindGuessAdapter;
import com.dalberix.dxw.startmarket.block.bean.BlockWindGuessBean;
import com.dalberix.dxw.startmarket.block.bean.BlockWindGuessListBean;
import com.dalberix.dxw.startmarket.block.bean.DayBean;
import com.dalberix.dxw.startmarket.block.contract.BlockWindGuessContract;
import com.dalberix.dxw.startmarket.block.presenter.BlockWindGuessPresenter;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.utils.TimeUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentBlockWindGuess extends BaseFragment implements BlockWindGuessContract.IView{

    @BindView(R.id.xlv_block_wind_guess) XListView xListView;
    @BindView(R.id.tv_dict) TextView tvDict;
    @BindView(R.id.iv_close) ImageView ivClose;
    @BindView(R.id.ll_dict) LinearLayout llDict;
    @BindView(R.id.ll_no_data) LinearLayout llNoData;

    private BlockWindGuessPresenter presenter;
    private DxwTipsWrap tipsWrap;

    /**
     * 1-based number of the next page to ask for; it moves forward only after a full page arrives.
     */
    private int currentPage = 1;
    /**
     * Items per page, sent as pagecount and used to tell whether the last page came back full.
     */
    private int pageSize = 10;

    private Map<String,String> requestParams;
    private BlockWindGuessAdapter adapter;

    /**
     * Rows collected across pages; created on the first response and handed to the adapter.
     */
    List<BlockWindGuessListBean> listItems;

    private XListView.IXListViewListener pageListener = new XListView.IXListViewListener() {
        @Override
        public void onRefresh() {
            // Pull-down starts again at page 1, so the response clears the old rows instead of
            // adding to them.
            currentPage = 1;
            requestParams.put("page",String.valueOf(currentPage));
            presenter.getDataFromNet(requestParams);
        }

        @Override
        public void onLoadMore() {
            // Resends requestParams as they stand; the page it asks for is whichever value was
            // last written into it.
            presenter.getDataFromNet(requestParams);
        }
    };

    /**
     * The first call creates the adapter over listItems; later calls pass the same list to
     * refreshListView.
     */
    private void updateListView() {
        if(adapter == null) {
            adapter = new BlockWindGuessAdapter(mContext,listItems);
            xListView.setAdapter(adapter);
        }else {
            adapter.refreshListView(listItems);
        }
    }


    /**
     * Shows the banner when the response carries an intro and hides it otherwise; a banner the
     * user closed comes back with the next response that has an intro.
     */
    private void showIntro(final BlockWindGuessBean bean) {
        if(bean.getIntro() != null){
            llDict.setVisibility(View.VISIBLE);
            tvDict.setText(bean.getIntro().getText());
            tvDict.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap does nothing unless both type and url are non-empty. Intro params are
                    // copied first; for type "html" the url is added as intent_url and "html" is
                    // the switch tag, while any other type uses the url itself as the tag.
                    if(!TextUtils.isEmpty(bean.getIntro().getType()) && !TextUtils.isEmpty(bean.getIntro().getUrl())){
                        HashMap temMap = new HashMap(16);
                        if(bean.getIntro().getParam() != null && bean.getIntro().getParam().size()>0){
                            temMap.putAll(bean.getIntro().getParam());
                        }
                        if("html".equals(bean.getIntro().getType())){
                            temMap.put("intent_url",bean.getIntro().getUrl());
                            ActivitySwitchCenter.switchAllActivityByTag(bean.getIntro().getType(),temMap);
                        }else{
                            ActivitySwitchCenter.switchAllActivityByTag(bean.getIntro().getUrl(),temMap);
                        }
                    }
                }
            });

            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    llDict.setVisibility(View.GONE);
                }
            });
        }else {
            llDict.setVisibility(View.GONE);
        }
    }

    /**
     * Switches between the list and the no-data view; exactly one of them is visible.
     */
    private void setListVisible(boolean isShow){
        xListView.setVisibility(isShow ? View.VISIBLE: View.GONE);
        llNoData.setVisibility(isShow ? View.GONE: View.VISIBLE);
    }

    public static FragmentBlockWindGuess newInstance(Bundle bundle){
        FragmentBlockWindGuess fragment = new FragmentBlockWindGuess();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void buildContentView(View mContentView, Bundle savedInstanceState) {
        xListView.setPullRefreshEnable(true);
        xListView.setPullLoadEnable(true);
        xListView.setAutoLoadEnable(false);
        xListView.setXListViewListener(pageListener);

        //需注入底部View
        View footerView = View.inflate(getContext(), R.layout.layout_dxw_tips, null);
        // The footer holds the end-of-list tips and stays hidden until the last page is reached.
        tipsWrap = new DxwTipsWrap(footerView,ResUtils.getStringResource(R.string.dxw_fkcx_tips));
        xListView.addFooterView(footerView);
        xListView.setEnablePullDownEfect(false);
        tipsWrap.hideView();

        llDict.setVisibility(View.GONE);

        // Page and page size are set before the argument keys are merged, so arguments that carry
        // page or pagecount override them.
        requestParams = new HashMap<>(16);
        requestParams.put("page", String.valueOf(currentPage));
        requestParams.put("pagecount", String.valueOf(pageSize));
        presenter = new BlockWindGuessPresenter(this);

        Map<String,String> map = getTransMapFromArgument(getArguments());
        if(map != null){
            requestParams.putAll(map);
        }

        presenter.getDataFromNet(requestParams);

    }

    @Override
    protected void initViewData() {

    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_block_wind_guess;
    }

    @Override
    public void refreshExistedFragment(Map<String,String> map) {
        super.refreshExistedFragment(map);
        if(map != null && map.size() > 0){
            map.remove("tab");
            if(map.size() > 0){
                currentPage = 1;
                requestParams.put("page", String.valueOf(currentPage));
                requestParams.putAll(map);
                presenter.getDataFromNet(requestParams);
            }
        }else {
            currentPage = 1;
            requestParams.put("page", String.valueOf(currentPage));
            presenter.getDataFromNet(requestParams);
        }
    }

    @Subscribe
    public void requestDataByDay(RequestByDayEvent event){
        // Only events tagged "2" apply, the same tag this fragment puts on its UpdateDayEvent; the
        // day is stored in requestParams, so later pages keep it.
        if(event != null && "2".equals(event.getTag())){
            currentPage = 1;
            requestParams.put("page", String.valueOf(currentPage));
            requestParams.put("day", event.getDay());
            presenter.getDataFromNet(requestParams);
        }
    }

    @Override
    public void sendResultToView(ResBean<BlockWindGuessBean> resBeans, Map<String,String> map) {
        // Loading indicators stop and the tips footer is hidden on every response, including the
        // ones that return early below.
        XViewUtils.XListviewStop(xListView);
        xListView.setRefreshTime(TimeUtils.getCurrentTime());
        tipsWrap.hideView();

        if (resBeans == null) {
            return;
        }
        final BlockWindGuessBean entityBeans = resBeans.getData();
        if (entityBeans == null) {
            return;
        }else {
            // The day and day list from each response are passed on so the day selector can
            // update.
            DayBean bean = new DayBean();
            bean.setDay(entityBeans.getDay());
            bean.setDay_list(entityBeans.getDay_list());
            BusProvider.getInstance().post(new UpdateDayEvent("2",bean));

        }
        //添加显示文本标题

        showIntro(entityBeans);

        if(listItems == null) {
            listItems = new ArrayList<>();
        }

        List<BlockWindGuessListBean> newList = entityBeans.getList();
        // A non-null list replaces the rows on page 1 and is appended on later pages; a null list
        // leaves the rows unchanged.
        if(newList != null && newList.size()>=0) {
            if (currentPage == 1) { //仅限于首页统一处理
                listItems.clear();
            }
            listItems.addAll(newList);
        }

        if(listItems == null || listItems.size() == 0){
            setListVisible(false);
        }else {
            setListVisible(true);
        }

        // A short page means the end of the data. Example: on page 2 with pageSize 10, 17 rows is
        // less than 20, so loading more is turned off and the tips show; 20 rows keeps it on and
        // moves currentPage to 3.
        if (listItems.size() < currentPage * pageSize) {
            xListView.setPullLoadEnable(false);
            tipsWrap.showView();
        } else {
            xListView.setPullLoadEnable(true);
            currentPage++;
            // The next page number is written into the map handed back with the result.
            map.put("page", String.valueOf(currentPage));
        }

        updateListView();
    }

    @Override
    public String getPVUrl() {
        // Page-view path reported for this screen.
        return "/bankuai/2";
    }
}
