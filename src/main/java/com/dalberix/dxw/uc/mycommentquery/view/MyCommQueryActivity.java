/*
 * Shows the user's enquiry entries in a paged list with pull-to-refresh and pull-to-load-more.
 * buildContentView sets up the title bar and list and creates the presenter. It loads the first
 * page only when logged in; otherwise it opens login, and a later LoginSuccEvent starts the load.
 * Refresh resets page to 1 and load-more increments it. Each response is parsed here, replaces or
 * extends the accumulated list, is regrouped by date and pushed to the adapter. Failed responses
 * step page back, so page and the reused params map are shared state across requests.
 */
package com.dalberix.dxw.uc.mycommentquery.view;

import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalberix.dxw.R;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.constant.ResponseCode;
import com.dalberix.dxw.base.event.LoginSuccEvent;
import com.dalberix.dxw.base.interfaces.OnTitleBarClick;
import com.dalberix.dxw.base.view.TitleBarLayout;
import com.dalberix.dxw.base.view.xlistview.XListView;
import com.dalberix.dxw.base.view.xlistview.XViewUtils;
import com.dalberix.dxw.stock.stockcomment.adapter.EnquiryListAdapter;
import com.dalberix.dxw.stock.stockcomment.bean.EnquiryList;
import com.dalberix.dxw.uc.mycommentquery.MyCommentQueryContract;
import com.dalberix.dxw.uc.mycommentquery.bean.MyCommQueryInfo;
import com.dalberix.dxw.uc.mycommentquery.presenter.MyCommQUeryPresenter;
import com.dalberix.library.bean.ResBean;
import com.squareup.otto.Subscribe;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：我的问答
 */
public class MyCommQueryActivity extends BaseActivity implements MyCommentQueryContract.IView{
    private TitleBarLayout titleBar;
    private XListView listView;
    private MyCommentQueryContract.IPresenter presenter;
    /**
     * One map reused for every request; loadData overwrites its page and pagecount keys each time.
     */
    private Map<String, String> params;
    /**
     * 1-based page number; onLoadMore raises it before the request and failure handling lowers it
     * again.
     */
    private int page = 1;
    private int pageSize = 10;
    private List<EnquiryList> enquiryList = new ArrayList<>();
    private EnquiryListAdapter adapter;
    private String balance;
    private LinearLayout noDataLayout;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_my_comm_query;
    }

    @Override
    public String getPVUrl() {
        return "/wd/wddpwx";
    }

    @Override
    protected void initViewData() {

    }

    @Override
    protected void buildContentView() {
        initTitleBar();
        initListView();
        presenter = new MyCommQUeryPresenter(this);
        params = new HashMap<>();
        // Without login no request is made; loginSuccess performs the first load later.
        if(!DxwApp.instance().isLogin()){
            showBlankToast(getString(R.string.string_login_first));
            ActivitySwitchCenter.switchToLogin();
        }else{
            loadData();
        }
    }

    @Override
    public void dismissLoadingDialog() {
        dismissProgressDialog();
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void showLoadingDialog() {
        showProgressDialog(true);
    }

    /**
     * Runs when a LoginSuccEvent is posted on the Otto bus, and loads whatever page is current.
     */
    @Subscribe
    public void loginSuccess(LoginSuccEvent loginSuccEvent){
        loadData();
    }


    private void initTitleBar() {
        titleBar = (TitleBarLayout) findViewById(R.id.title_bar_my_comment_query);
        titleBar.setTitleBarListener(new OnTitleBarClick() {
            @Override
            public void onLeftClicked(int buttonType, View view) {
                finish();
            }

            @Override
            public void onRightClicked(int buttonType, View view) {

            }
        });
    }

    private void initListView() {
        listView = (XListView) findViewById(R.id.lv_my_comm_query);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        // Automatic loading is off, so more pages are fetched only when the user pulls.
        listView.setAutoLoadEnable(false);
        listView.setXListViewListener(refreshListener);
        noDataLayout = (LinearLayout) findViewById(R.id.ll_no_data);
        noDataLayout.setVisibility(View.GONE);
    }

    /**
     * Sets isFirst on each entry that begins a run of equal adjacent date values, e.g. dates [A,
     * A, B, A] give true, false, true, true. Only neighbours are compared, so a date that returns
     * later starts a new run. The whole accumulated list is rescanned on each call, so earlier
     * flags are recomputed after an append.
     */
    private List<EnquiryList> markFirstItems(List<EnquiryList> list){
        if(list == null) return null;
        if(list.size() > 0){
            list.get(0).isFirst = true;
        }
        for (int i = 0; i < list.size()-1; i++) {
            if(i == 0){
                list.get(i).isFirst = true;
            }
            if(!list.get(i).date.equals(list.get(i+1).date)){
                list.get(i+1).isFirst = true;
            }else{
                list.get(i+1).isFirst = false;
            }
        }
        return list;
    }

    /**
     * The first call builds the adapter around the list without passing balance; later calls set
     * balance and then refresh with the list.
     */
    private void updateAdapter(List<EnquiryList> enquiryList,String balance){
        if(adapter == null){
            adapter = new EnquiryListAdapter(mContext,enquiryList);
            listView.setAdapter(adapter);
        }else{
            adapter.setBalance(balance);
            adapter.refreshListView(enquiryList);

        }

    }



    /**
     * Sends the page as strings, e.g. page 2 becomes "2" with pagecount "10".
     */
    private void loadData() {
        params.put("page",""+page);
        params.put("pagecount",""+pageSize);
        presenter.getDataFromNet(params);
    }

    @Override
    public void sendResultToView(ResponseBody responseBody, Map<String, String> params) {
        // Stops the refresh or load-more indicator before parsing, so it stops whether or not
        // parsing succeeds.
        XViewUtils.XListviewStop(listView);
        try {
            String result = responseBody.string();
            JSONObject obj = new JSONObject(result);
            int code = obj.getInt("code");
            String msg = obj.getString("msg");
            // The status code is read with org.json first; Gson parses the full body only on
            // success.
            if (ResponseCode.SUCCESS == code) {
                Gson gson = new Gson();
                Type type = new TypeToken<ResBean<MyCommQueryInfo>>() {}.getType();
                ResBean<MyCommQueryInfo> bean = gson.fromJson(result, type);
                handleResult(bean);
            } else {
                // Stepping back keeps the next load-more on the same page; page 1 never goes
                // lower.
                if (page > 1) page--;
                showBlankToast(msg);
            }
        } catch (IOException e) {
            // Read and JSON errors are logged and the page number is stepped back, so the same
            // page is requested again. The list keeps its previous contents.
            e.printStackTrace();
            if (page > 1) page--;
        } catch (JSONException e) {
            e.printStackTrace();
            if (page > 1) page--;
        }

    }

    /**
     * A second success check, this time on the Gson bean; a null bean is ignored without a
     * message.
     */
    private void handleResult(ResBean<MyCommQueryInfo> bean) {
        if(bean != null){
            if(bean.isSuccess()) {
                MyCommQueryInfo info = bean.getData();
                handleQueryInfo(info);
            }else{
                showBlankToast(bean.getMsg());
            }
        }
    }

    private void handleQueryInfo(MyCommQueryInfo info){
        if(info != null){
            if(enquiryList == null){
                enquiryList = new ArrayList<>();
            }
            List<EnquiryList> enquiry_list = info.enquiry_list;
            // A null entry list leaves the accumulated list unchanged. Otherwise page 1 replaces
            // the list and later pages append to it.
            if(enquiry_list == null || enquiry_list.size() < 0){
            }else{
                if(page == 1) enquiryList.clear();
                enquiryList.addAll(enquiry_list);
            }
            // With no entries at all, the no-data layout replaces the list.
            if(enquiryList == null || enquiryList.size() == 0){
                setListVisible(false);
            }else{
                setListVisible(true);
            }
            // Load-more turns off once the total falls short of full pages. For example, 17
            // entries on page 2 is below 20, so it turns off. If the last page is exactly full,
            // load-more stays on until a pull returns fewer entries.
            if(enquiryList.size() < page * pageSize){
                listView.setPullLoadEnable(false);
            }else{
                listView.setPullLoadEnable(true);
            }
            enquiryList = markFirstItems(enquiryList);
            updateAdapter(enquiryList,balance);
        }

    }

    private void setListVisible(boolean isVisible){
        if(isVisible){
            listView.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
        }else{
            listView.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Refresh and load-more share loadData and differ only in how page is set first.
     */
    private XListView.IXListViewListener refreshListener = new XListView.IXListViewListener() {
        @Override
        public void onRefresh() {
            page = 1;
            loadData();
        }

        @Override
        public void onLoadMore() {
            page++;
            loadData();
        }
    };
}
