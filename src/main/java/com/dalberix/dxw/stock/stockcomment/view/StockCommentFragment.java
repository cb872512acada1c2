/*
 * Shows one stock comment page, cash or lhb depending on its type argument, inside a
 * pull-to-refresh scroll view. The page has a head section (title, status icon, bid table, bid
 * button) and a paged enquiry list. requestData sends page, pagecount, fragment_type and any extra
 * argument parameters through StockCommentPresenter. The answer comes back to sendResultToView,
 * which parses the JSON, binds it through bindInfo, and moves page back when a load fails. The
 * enquiry adapter's subscribe callback asks for an item's description, and sendDescToView writes
 * that text into the matching row. Login and refresh events reload from page 1. Payment callbacks
 * set flags that onResume turns into a PayResultActivity launch.
 */
package com.dalberix.dxw.stock.stockcomment.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalberix.dxw.R;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.bean.ParcelableMap;
import com.dalberix.dxw.base.event.LoginSuccEvent;
import com.dalberix.dxw.base.event.refreshstockcomment.RefreshDataEvent;
import com.dalberix.dxw.base.manage.SubscribeManager;
import com.dalberix.dxw.base.view.xlistview.XScrollView;
import com.dalberix.dxw.base.view.xlistview.XViewUtils;
import com.dalberix.dxw.main.DoSomeFragment;
import com.dalberix.dxw.pay.PayMoneyDialog;
import com.dalberix.dxw.stock.bid.StockBidActivity;
import com.dalberix.dxw.stock.stockcomment.StockCommentContract;
import com.dalberix.dxw.stock.stockcomment.adapter.BidListAdapter;
import com.dalberix.dxw.stock.stockcomment.adapter.EnquiryListAdapter;
import com.dalberix.dxw.stock.stockcomment.bean.EnquiryList;
import com.dalberix.dxw.stock.stockcomment.bean.HeadBean;
import com.dalberix.dxw.stock.stockcomment.bean.LookDescInfo;
import com.dalberix.dxw.stock.stockcomment.bean.StockCommentInfo;
import com.dalberix.dxw.stock.stockcomment.presenter.StockCommentPresenter;
import com.dalberix.dxw.uc.payresult.view.PayResultActivity;
import com.dalberix.dxw.utils.MapUtils;
import com.dalberix.library.bean.ResBean;
import com.squareup.otto.Subscribe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The IView callbacks receive the presenter's responses and loading state, and
 * PayResultStateListener receives payment outcomes.
 */
public class StockCommentFragment extends DoSomeFragment implements StockCommentContract.IView, PayMoneyDialog.PayResultStateListener {
    /**
     * Used both as the argument key read in buildContentView and as the parameter key passed to
     * StockBidActivity.
     */
    public static final String FRAGMENT_TYPE = "fragment_type";
    public static final String FRAGMENT_CASH = "fragment_cash";
    public static final String FRAGMENT_LHB = "fragment_lhb";

    private XScrollView scrollView;
    private TextView titleView;
    private ImageView statusView;
    private LinearLayout headLayout;

    private LinearLayout headTitleLayout;
    private TextView listTitle1;
    private TextView listTitle2;
    private TextView listTitle3;
    private ListView headList;
    private BidListAdapter bidAdapter;
    private Button bidButton;
    private String headTitle;

    private LinearLayout enquiryLayout;
    private ListView enquiryList;
    private EnquiryListAdapter enquiryAdapter;
    /**
     * Holds the rows of every loaded page; bindInfo clears it when page 1 arrives.
     */
    private List<EnquiryList> enquiryItems = new ArrayList<>();

    private Map<String, String> requestParams;
    /**
     * Reused for every description request; only item_id is written, and it is overwritten each
     * time.
     */
    private Map<String, String> descParams = new HashMap<>();
    /**
     * One-based page number; pageCount is the number of rows asked for per page.
     */
    private int page = 1;
    private int pageCount = 10;
    private StockCommentContract.IPresenter presenter;
    private StockCommentInfo commentInfo;
    private int cashAmount;
    private String balance;
    private String fragmentType;
    private Map<String,String> extraParams;
    /**
     * Set only at the end of buildContentView; doSome stays idle until then.
     */
    private boolean initialized = false;

    /**
     * Clears payPending before launching, so each pending payment opens the result screen once.
     * The order id is always sent, and the cancel key only when payCancelled was set.
     */
    private void showPayResult() {
        if (payPending) {
            payPending = false;
            HashMap<String, String> params = new HashMap<>();
            params.put("order_id", orderId);
            if (payCancelled) {
                params.put("pay_user_cancel_key", "1");
            }
            Intent intent = new Intent(getActivity(), PayResultActivity.class);
            intent.putExtras(MapUtils.transMapToBundle(params));
            startActivityForResult(intent, 0);
        }
    }
    private boolean payPending;
    private String orderId;
    private boolean payCancelled;
    private PayMoneyDialog payDialog;

    /**
     * A logged-out user gets a toast and the login screen. Otherwise a per-type click event is
     * reported and StockBidActivity opens with this fragment's type as a parameter.
     */
    private View.OnClickListener bidClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!DxwApp.instance().isLogin()) {
                showBlankToast(getString(R.string.string_login_first));
                ActivitySwitchCenter.switchToLogin();
            }else {
                switch (fragmentType) {
                    case FRAGMENT_CASH:
                        mContext.reportClickEvent("/sy/ggdp/xjb/wyjb");
                        break;
                    case FRAGMENT_LHB:
                        mContext.reportClickEvent("wyjb_qdjb");
                        break;
                }

                Map<String, String> params = new HashMap<>();
                switch (fragmentType) {
                    case FRAGMENT_CASH:
                        params.put(FRAGMENT_TYPE, FRAGMENT_CASH);
                        break;
                    case FRAGMENT_LHB:
                        params.put(FRAGMENT_TYPE, FRAGMENT_LHB);
                        break;
                }
                activitySwitchWithBundle(StockBidActivity.class, MapUtils.transMapToBundle(params));
            }
        }
    };

    /**
     * Refresh restarts at page 1. Load-more increments page before requesting, and
     * sendResultToView moves it back if that page fails.
     */
    private XScrollView.IXScrollViewListener scrollListener = new XScrollView.IXScrollViewListener() {
        @Override
        public void onRefresh() {
            page = 1;
            requestData();
        }

        @Override
        public void onLoadMore() {
            page++;
            requestData();
        }
    };

    /**
     * The click event is reported even for a blank id, but a request is made only when the id is
     * non-empty.
     */
    private SubscribeManager.CommentActionListener commentActionListener = new SubscribeManager.CommentActionListener(){

        @Override
        public void subscribe(String goodsId) {
            mContext.reportClickEvent("ggdp_lhbzf");
            if(!TextUtils.isEmpty(goodsId)) {
                descParams.put("item_id", goodsId);
                presenter.getDescDataFromNet(descParams);
            }
        }
    };


    private void initEnquiryViews(View view) {
        enquiryLayout = (LinearLayout)view.findViewById(R.id.layout_enquery_list);
        enquiryList = (ListView)view.findViewById(R.id.lv_enquery_list);
        enquiryList.setFocusable(false);
    }

    private void initHeadViews(View view) {
        titleView = (TextView)view.findViewById(R.id.txt_title_stock_comment);
        statusView = (ImageView)view.findViewById(R.id.img_status_stock_comment);
        headLayout = (LinearLayout)view.findViewById(R.id.layout_head_list);
        headTitleLayout = (LinearLayout)view.findViewById(R.id.layout_head_list_title);
        listTitle1 = (TextView)view.findViewById(R.id.txt_list_title1);
        listTitle2 = (TextView)view.findViewById(R.id.txt_list_title2);
        listTitle3 = (TextView)view.findViewById(R.id.txt_list_title3);
        headList = (ListView) view.findViewById(R.id.lv_head);
        bidButton = (Button) view.findViewById(R.id.btn_jingbiao);
        // Stays hidden until bindHead receives a status it recognises.
        bidButton.setVisibility(View.GONE);
    }

    /**
     * Pull refresh and pull load are on, and auto-load is off, so further pages load only when the
     * user pulls. The inflated layout becomes the scroll view's content.
     */
    private void initScrollView(View view) {
        scrollView = (XScrollView)view.findViewById(R.id.xsv_stock_comment);
        scrollView.setPullLoadEnable(true);
        scrollView.setPullRefreshEnable(true);
        scrollView.setAutoLoadEnable(false);
        LinearLayout mainLayout = (LinearLayout) mContext.getLayoutInflater().inflate(R.layout.layout_stock_comment, null);
        scrollView.setContentView(mainLayout);
        scrollView.setIXScrollViewListener(scrollListener);
    }

    /**
     * Flags a row as first when its date differs from the row before it, and the first row is
     * always flagged. For example, dates A, A, B give true, false, true. An empty list is returned
     * unchanged.
     */
    private List<EnquiryList> markFirstItems(List<EnquiryList> items) {
        if (items == null) {
            return null;
        }
        if (items.size() > 0) {
            items.get(0).isFirst = true;
        }
        for (int i = 0; i < items.size() - 1; i++) {
            if (i == 0) {
                items.get(i).isFirst = true;
            }
            items.get(i + 1).isFirst = !items.get(i).date.equals(items.get(i + 1).date);
        }
        return items;
    }

    /**
     * The adapter is created on the first call with the listener and balance; later calls pass the
     * new balance and rows to the same adapter.
     */
    private void showEnquiryList(List<EnquiryList> items, String balace) {
        if (enquiryAdapter == null) {
            enquiryAdapter = new EnquiryListAdapter(mContext, fragmentType, items, commentActionListener, balace);
            enquiryList.setAdapter(enquiryAdapter);
        } else {
            enquiryAdapter.setBalance(balace);
            enquiryAdapter.refreshListView(items);
        }
        ViewTreeObserver viewTreeObserver = enquiryList.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                enquiryList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Same create-once-then-refresh pattern as showEnquiryList, for the head's bid table.
     */
    private void showBidList(List<List<String>> items) {
        if (bidAdapter == null) {
            bidAdapter = new BidListAdapter(mContext, items, fragmentType);
            headList.setAdapter(bidAdapter);
        } else {
            bidAdapter.refreshListView(items);
        }
    }

    /**
     * Writes the paging keys into the shared requestParams map, which also carries the extra
     * parameters. buildContentView must have created the map and the presenter first.
     */
    private void requestData() {
        requestParams.put("page",page + "");
        requestParams.put("pagecount",pageCount + "");
        requestParams.put("fragment_type", fragmentType);
        presenter.getDataFromNet(requestParams);
    }

    /**
     * A refresh event reloads from the first page.
     */
    @Subscribe
    public void reFreshData(RefreshDataEvent event){
        page = 1;
        requestData();
    }

    /**
     * After login, data is reloaded from page 1.
     */
    @Subscribe
    public void login(LoginSuccEvent event){
        page = 1;
        requestData();
    }

    /**
     * Results that failed or have no data are dropped with no message. cash is stored after
     * binding.
     */
    private void handleResult(ResBean<StockCommentInfo> result) {
        if (result != null && result.isSuccess() && result.getData() != null) {
            bindInfo(result.getData());
            cashAmount = result.getData().cash;
        }
    }

    /**
     * Nothing happens for a null result, a missing item_id, or an empty list. Otherwise the first
     * row whose item_id matches gets pay set to "0" and the returned desc, and the list is
     * redrawn. A failed result shows its message.
     */
    private void handleDescResult(ResBean<LookDescInfo> result, Map<String, String> params) {
        if (result != null) {
            if (result.isSuccess()) {
                LookDescInfo descInfo = result.getData();
                String itemId = params.get("item_id");
                if (TextUtils.isEmpty(itemId)) {
                    return;
                }
                if (enquiryItems == null || enquiryItems.size() <= 0) {
                    return;
                }
                for (int i = 0; i < enquiryItems.size(); i++) {
                    if (itemId.equals(enquiryItems.get(i).item_id)) {
                        enquiryItems.get(i).pay = "0";
                        enquiryItems.get(i).desc = descInfo.desc;
                        showEnquiryList(enquiryItems, balance);
                        break;
                    }
                }
            } else {
                showBlankToast(result.getMsg());
            }
        }
    }

    /**
     * Head and title are bound first, then the page's rows are merged: page 1 replaces the list
     * and later pages append. markFirstItems runs over the whole merged list, so date flags are
     * correct across page boundaries.
     */
    private void bindInfo(StockCommentInfo info) {
        commentInfo = info;
        syncTitle(info);
        bindHead(info.head);
        if (enquiryItems == null) {
            enquiryItems = new ArrayList<>();
        }
        List<EnquiryList> items = info.enquiry_list;
        if (items != null && items.size() >= 0) {
            if (page == 1) {
                enquiryItems.clear();
            }
            enquiryItems.addAll(items);
        }
        // Load-more stays enabled only while every page has come back full. For example, page 2
        // with 10 per page and 17 rows gives 17 < 20, so pulling for more is turned off.
        if (enquiryItems.size() < page * pageCount) {
            scrollView.setPullLoadEnable(false);
        } else {
            scrollView.setPullLoadEnable(true);
        }
        balance = info.balance;
        enquiryItems = markFirstItems(enquiryItems);
        showEnquiryList(enquiryItems, balance);
    }

    /**
     * A null head leaves the views untouched. Status "1" marks the page ongoing, and its button
     * opens the bid screen. Status "0" marks it ended, and its button opens the activity's web
     * page. Any other status, or an empty one, hides both the icon and the button. Up to three
     * column titles are filled, and any beyond that are ignored.
     */
    private void bindHead(HeadBean head) {
        if (head != null) {
            headTitle = head.title;
            titleView.setText(headTitle);
            if (!TextUtils.isEmpty(head.status)) {
                statusView.setVisibility(View.VISIBLE);
                bidButton.setVisibility(View.VISIBLE);
                if ("1".equals(head.status)) {
                    statusView.setBackgroundResource(R.drawable.ic_action_ongoing);
                    bidButton.setVisibility(View.VISIBLE);
                    bidButton.setText("我要竞标");
                    bidButton.setOnClickListener(bidClickListener);
                } else if ("0".equals(head.status)){
                    statusView.setBackgroundResource(R.drawable.ic_action_ended);
                    bidButton.setVisibility(View.VISIBLE);
                    bidButton.setText("竞标规则");
                    bidButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ((StockCommentActivity)mContext).switchToH5();
                        }
                    });
                }else {
                    statusView.setVisibility(View.GONE);
                    bidButton.setVisibility(View.GONE);
                }
            } else {
                statusView.setVisibility(View.GONE);
                bidButton.setVisibility(View.GONE);
            }
            if (head.title_list != null && head.title_list.size() > 0) {
                headTitleLayout.setVisibility(View.VISIBLE);
                if (head.title_list.size() > 0) {
                    listTitle1.setText(head.title_list.get(0));
                }
                if (head.title_list.size() > 1) {
                    listTitle2.setText(head.title_list.get(1));
                }
                if (head.title_list.size() > 2) {
                    listTitle3.setText(head.title_list.get(2));
                }
            } else {
                headTitleLayout.setVisibility(View.GONE);
            }
            showBidList(head.bid_list);
        }
    }

    /**
     * The type and MAP_PARAMS come from the arguments. A missing type shows a toast and falls back
     * to cash. The views and the presenter must exist before requestData, because the response
     * binds into them.
     */
    @Override
    protected void buildContentView(View view, Bundle savedInstanceState) {

        if (getArguments() != null) {
            fragmentType = getArguments().getString(FRAGMENT_TYPE);
            Bundle bundle = getArguments();
            if (bundle != null) {
                ParcelableMap paparcelableMap = (ParcelableMap) bundle.get("MAP_PARAMS");
                if (paparcelableMap != null) {
                    extraParams = paparcelableMap.getMap();
                }
            }
        }
        if (TextUtils.isEmpty(fragmentType)) {
            showBlankToast("页面参数错误");
            fragmentType = FRAGMENT_CASH;
        }

        initScrollView(view);
        initHeadViews(view);
        initEnquiryViews(view);
        presenter = new StockCommentPresenter(this);
        requestParams = new HashMap<>();
        MapUtils.addMapToMap(this.requestParams, extraParams);
        requestData();
        initialized = true;
    }

    @Override
    public String getPVUrl() {
        return "个股点评";
    }

    @Override
    protected void initViewData() {

    }

    /**
     * Casts the host to StockCommentActivity, so this fragment must be hosted there. A null info
     * clears the activity's web URL.
     */
    private void syncTitle(StockCommentInfo info) {
        ((StockCommentActivity)mContext).setTitleData(info);
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_stock_comment;
    }

    @Override
    public boolean needPV() {
        return false;
    }

    /**
     * On RESULT_OK this reads pay_result from the returned extras and, if it is true, dismisses
     * the payment dialog when one is held.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            boolean b = data.getExtras().getBoolean("pay_result");
            if (b && payDialog != null) {
                payDialog.dismiss();
            }
        }
    }

    /**
     * A payment reported while the fragment was away turns into the result screen when it returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (payPending) {
            showPayResult();
        }
    }

    /**
     * Only records the order; the result screen opens from onResume.
     */
    @Override
    public void payResultOrder(String orderId) {
        this.orderId = orderId;
        payPending = true;
    }

    /**
     * Sets payCancelled, which showPayResult then sends as pay_user_cancel_key.
     */
    @Override
    public void payUserCancel(boolean payUserCancel) {
        payCancelled = true;
    }

    /**
     * XScrollviewStop runs before parsing, so it runs on success and on each handled failure. Code
     * 10000 is parsed as a ResBean; any other code shows msg. On failure, page is moved back only
     * when it is above 1 and equals the page of the failed request. For example, a failed page 3
     * load sets page to 2, so the next pull asks for 3 again.
     */
    @Override
    public void sendResultToView(ResponseBody response, Map<String, String> params) {
        XViewUtils.XScrollviewStop(scrollView);
        try {
            String result = response.string();
            JSONObject json = new JSONObject(result);
            int code = json.getInt("code");
            String msg = json.getString("msg");
            if (10000 == code) {
                Gson gson = new Gson();
                ResBean<StockCommentInfo> quotationResBean = gson.fromJson(
                        result, new TypeToken<ResBean<StockCommentInfo>>() {
                        }.getType());
                handleResult(quotationResBean);
            } else {
                if (page > 1 && String.valueOf(page).equals(params.get("page"))) {
                    page--;
                }
                showBlankToast(msg);
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (page > 1 && String.valueOf(page).equals(params.get("page"))) {
                page--;
            }
            showBlankToast("数据加载失败");
        } catch (JSONException e) {
            e.printStackTrace();
            if (page > 1 && String.valueOf(page).equals(params.get("page"))) {
                page--;
            }
            showBlankToast("数据加载失败");
        }
    }

    /**
     * Same parsing as sendResultToView, but with no paging state to undo.
     */
    @Override
    public void sendDescToView(ResponseBody response, Map<String, String> params) {
        try {
            String result = response.string();
            JSONObject json = new JSONObject(result);
            int code = json.getInt("code");
            String msg = json.getString("msg");
            if (10000 == code) {
                Gson gson = new Gson();
                ResBean<LookDescInfo> quotationResBean = gson.fromJson(
                        result, new TypeToken<ResBean<LookDescInfo>>() {
                        }.getType());
                handleDescResult(quotationResBean, params);
            } else {
                showBlankToast(msg);
            }
        } catch (IOException e) {
            e.printStackTrace();
            showBlankToast("数据加载失败");
        } catch (JSONException e) {
            e.printStackTrace();
            showBlankToast("数据加载失败");
        }
    }

    @Override
    public void showLoadingDialog() {
        showProgressDialog(true);
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void dismissLoadingDialog() {
        dismissProgressDialog();
    }

    /**
     * Does nothing before buildContentView has finished. After that it resends the last info,
     * possibly null, to the activity's title data.
     */
    @Override
    public void doSome() {
        if (initialized) {
            syncTitle(commentInfo);
        }
    }

}
