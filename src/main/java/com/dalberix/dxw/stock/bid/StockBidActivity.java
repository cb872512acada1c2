/*
 * Runs the stock bid screen: the user picks a stock from a grid, enters an amount and submits a
 * bid, in one of two modes chosen by the "fragment_type" intent value. Page data is fetched
 * through StockBidPresenter when the content is built, on pull-to-refresh and after a login event.
 * sendResultToView stores the result in bidData, which the validators and the pay dialog later
 * read. In "fragment_lhb" mode a valid bid is posted directly and the success dialog follows. In
 * "fragment_cash" mode a PayMoneyDialog takes payment, and the order result is checked when the
 * activity resumes.
 */
package com.dalberix.dxw.stock.bid;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalberix.dxw.R;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.event.BusProvider;
import com.dalberix.dxw.base.event.LoginSuccEvent;
import com.dalberix.dxw.base.event.refreshstockcomment.RefreshDataEvent;
import com.dalberix.dxw.base.interfaces.OnTitleBarClick;
import com.dalberix.dxw.base.view.TitleBarLayout;
import com.dalberix.dxw.base.view.dialog.TextViewDialog;
import com.dalberix.dxw.base.view.xlistview.XScrollView;
import com.dalberix.dxw.h5.QcgWebViewActivity;
import com.dalberix.dxw.pay.PayMoneyDialog;
import com.dalberix.dxw.pay.YuanFenTrans;
import com.dalberix.dxw.stock.bid.adapter.BidGvAdapter;
import com.dalberix.dxw.stock.bid.bean.BidStockListBean;
import com.dalberix.dxw.stock.bid.bean.StockBidBean;
import com.dalberix.dxw.stock.bid.utils.SPStockUtils;
import com.dalberix.dxw.uc.payresult.view.PayResultActivity;
import com.dalberix.dxw.utils.MapUtils;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.utils.NumberUtils;
import com.dalberix.library.utils.ScreenUtils;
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

public class StockBidActivity extends BaseActivity implements StockBidConstrct.IView, PayMoneyDialog.PayResultStateListener{

    /**
     * SharedPreferences key under which the last picked stock is saved as "name,code";
     * sendResultToView matches list items against that same format.
     */
    private final static String stockCodeKey = "code";

    private XScrollView scrollView;
    private TextView bidButton = null;
    private TextView titleHeadView;
    private TextView titleTailView;
    private TextView unitView;
    private TextView stockTitleView;
    private TextView stockNameView;
    private TextView stockCodeView;
    private EditText amountEdit;
    private GridView gridView;
    private BidGvAdapter gridAdapter;
    private StockBidPresenter presenter;
    /**
     * Selects the mode for loading, submitting and page-view paths; buildContentView sets it
     * before any request is made.
     */
    private String fragmentType = "";
    private Map<String, String> bidParams;
    private Map<String, String> stockParams;

    private PayMoneyDialog payDialog;
    /**
     * Set by payResultOrder and cleared by checkPayResult, so the pay result screen opens once per
     * reported order.
     */
    private boolean payResultPending;
    private String orderId;
    private String pageTitle = "";

    /**
     * Stays false until buildContentView finishes, so getPVUrl falls back to the base path for
     * anything asked before then.
     */
    private boolean contentBuilt;
    private boolean payUserCancelled;

    /**股票名称、涨幅（成交价）赋值*/
    @Override
    public void sendResultToView(ResponseBody resBody) {
        // resBody.string() is read once and the text is reused for both the JSONObject check and
        // the Gson parse, since an OkHttp body can only be consumed once.
        try {
            String response = resBody.string();
            JSONObject jsonObject = new JSONObject(response);
            int code = jsonObject.getInt("code");
            String msg = jsonObject.getString("msg");
            if (10000 == code) {            // 10000:正常
                Gson gson = new Gson();
                Type type = new TypeToken<ResBean<StockBidBean>>(){}.getType();
                ResBean<StockBidBean> resBean = gson.fromJson(response, type);
                if (resBean.isSuccess() && resBean.getData() != null) {
                    bidData = resBean.getData();
                    if (!TextUtils.isEmpty(bidData.pageTitle)) {
                        pageTitle = bidData.pageTitle;
                        TitleBarLayout titleBarLayout = findViewById(R.id.title_bar_stock_bid);
                        titleBarLayout.setCenterText(bidData.pageTitle);
                    }

                    // 股票排列列表
                    if (bidData.stock != null && bidData.stock.list != null && bidData.stock.list.size() > 0) {
                        // Restores the earlier pick: each item is turned into "name,code" and
                        // compared with the saved value, and a match is checked and copied into
                        // the name and code views.
                        String stockCode = SPStockUtils.getString(mContext, stockCodeKey);
                        if (!TextUtils.isEmpty(stockCode)) {
                            for (int i = 0; i < bidData.stock.list.size(); i++) {
                                String s = bidData.stock.list.get(i).name + "," + bidData.stock.list.get(i).code;
                                if (s.equals(stockCode)) {
                                    bidData.stock.list.get(i).isChecked = true;
                                    stockNameView.setText(bidData.stock.list.get(i).name);
                                    stockCodeView.setText(bidData.stock.list.get(i).code);
                                }
                            }
                        }
                        gridAdapter = new BidGvAdapter(mContext, bidData.stock.list);
                        gridView.setAdapter(gridAdapter);
                    }
                    if (bidData.stock != null) {
                        stockTitleView.setText(bidData.stock.title);
                    }

                    // 竞标结构
                    if (bidData != null && bidData.sale != null) {
                        try {
                            // Splits the sale title after its first two characters. For example
                            // "ABCDE" gives "AB" in the head view and " CDE" in the tail view;
                            // titles of two characters or fewer leave both views unchanged.
                            if (!TextUtils.isEmpty(bidData.sale.title)
                                    && bidData.sale.title.length() > 2) {
                                String titleText = bidData.sale.title;
                                titleHeadView.setText(titleText.substring(0, 2));
                                String tailText = " " + titleText.substring(2);
                                titleTailView.setText(tailText);
                            }
                        } catch (Exception e) {
                        }
                        amountEdit.setHint(bidData.sale.hint);
                        unitView.setText(bidData.sale.unit);
                    }
                }
            } else {
                showBlankToast(msg);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Runs after every outcome, including errors, so the pull-to-refresh header is always
        // closed.
        scrollView.stopRefresh();

    }

    /**请求"去竞标"结果*/
    @Override
    public void sendBidResToView(ResponseBody resBody) {
        try {
            String response = resBody.string();
            JSONObject jsonObject = new JSONObject(response);
            int code = jsonObject.getInt("code");
            String msg = jsonObject.getString("msg");
            // A success code opens the success dialog; any other code shows the server's msg.
            if (10000 == code) {	// 10000:正常
                showBidSuccessDialog();
            } else {

                showBlankToast(msg);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**从网络获取数据*/
    private void loadBidData() {
        // The model reads this key to choose the cash endpoint or the default endpoint.
        stockParams.put("fragment_type", fragmentType);

        presenter.getDataFromNet(stockParams);
    }

    /**去竞标*/
    private View.OnClickListener bidClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // After a failed validation, the validator has already stored the message to show in
            // toastMessage.
            switch (fragmentType) {
                case "fragment_cash":
                    if (validateCashBid()) {
                        showPayDialog2();
                    } else {
                        showBlankToast(toastMessage);
                    }
                    // The click event is reported for every cash-mode tap, whether or not
                    // validation passed.
                    reportClickEvent("ggdp_xjb_qdjb");
                    break;
                case "fragment_lhb":
                    if (validateLhbBid()) {
                        // A fresh map is built for each submission, with the stock code and amount
                        // taken from the views at tap time.
                        bidParams = new HashMap<String, String>();
                        bidParams.put("code", stockCodeView.getText().toString().trim());
                        bidParams.put("amount", amountEdit.getText().toString().trim());

                        presenter.getDoBidResFromNet(bidParams);
                    } else {
                        showBlankToast(toastMessage);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public String getPVUrl() {
        // Each mode has its own page-view path; any other type, or a call made before the content
        // is built, uses the base class value.
        if (contentBuilt) {
            switch (fragmentType) {
                case "fragment_cash":
                    return "/sy/ggdp/xjb/wyjb";
                case "fragment_lhb":
                    return "/sy/ggdp/wyjb";
                default:
                    break;
            }
        }

        return super.getPVUrl();
    }

    private void showPayDialog2() {
        // The amount is converted from yuan to fen before it is handed to the dialog; this
        // activity is registered as the listener that receives the order id and any cancel signal.
        payDialog = new PayMoneyDialog(this, pageTitle,
                YuanFenTrans.yuanTofen(amountEdit.getText().toString().trim()),
                bidData.lhb_info.cash,
                "4",
                stockCodeView.getText().toString().trim());
        payDialog.setPayResultStateListener(this);
        payDialog.show();
    }

    /**
     * Written by validateLhbBid and validateCashBid just before they return false, and read by the
     * bid click listener.
     */
    private String toastMessage = "";

    /**
     * Checks run in this order, and the first failure sets toastMessage and returns false: stock
     * chosen, amount present, amount ending in 0, amount at least 100, amount above lastPrice,
     * amount within balance. If parsing fails in the last three, that check is skipped.
     */
    private boolean validateLhbBid() {
        if (TextUtils.isEmpty(stockCodeView.getText().toString())) {
            toastMessage = "请选择竞标股票";
            return false;
        }

        if (TextUtils.isEmpty(amountEdit.getText().toString().trim())) {
            toastMessage = "请填入竞标金额";
            return false;
        }

        // This is a text check only: "150" passes and "155" fails. It runs before any number is
        // parsed.
        if (! amountEdit.getText().toString().trim().endsWith("0")) {
            toastMessage = "竞标金额必须是10的倍数";
            return false;
        }

        try {
            if (Integer.parseInt(amountEdit.getText().toString().trim()) < 100) {
                toastMessage = "竞标金额最少100积分";
                return false;
            }
        } catch (Exception ignored) {

        }

        try {
            // For example, with lastPrice "900", an amount of "900" fails and "910" passes.
            if (Integer.parseInt(amountEdit.getText().toString().trim()) <= Integer.parseInt(bidData.sale.lastPrice)) {
                toastMessage = "竞标金额必须大于" + bidData.sale.lastPrice + "积分";
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (bidData != null
                    && bidData.lhb_info != null
                    && bidData.lhb_info.balance != null) {
                // With balance "800", an amount of "1000" opens the insufficient-points dialog
                // instead of a toast. toastMessage is cleared because the dialog carries the
                // message, and the OK button opens the rules page in QcgWebViewActivity.
                if (Integer.parseInt(amountEdit.getText().toString().trim())
                        > Integer.parseInt(bidData.lhb_info.balance)) {
                    toastMessage = "";
                    SpannableStringBuilder okBuilder = new SpannableStringBuilder("前往");
                    ForegroundColorSpan noticeSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext,
                            R.color.font_main_1));
                    okBuilder.setSpan(noticeSpan, 0, 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                    new TextViewDialog.Builder(mContext)
                            .setTitleStr("您的积分不足")
                            .setDescStr1("如何获取积分？")
                            .setOkStr(okBuilder)
                            .setOkListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // 龙虎比规则说明页
                                    Intent intent = new Intent(mContext, QcgWebViewActivity.class);
                                    intent.putExtra("intent_url", "https://api.bidding.example/lhbapp/index/intro?page=longhubi");
                                    intent.putExtra("SHOW_WEB_TITLE", true);
                                    mContext.startActivity(intent);
                                }
                            })
                            .build()
                            .showDialog(mContext);
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    /**
     * Cash mode compares the amount in fen, as returned by yuanTofen, against lastPrice parsed as
     * an integer. If either conversion throws NumberFormatException, the value not yet assigned
     * stays at 0.
     */
    private boolean validateCashBid() {
        if (TextUtils.isEmpty(stockCodeView.getText().toString())) {
            toastMessage = "请选择竞标股票";
            return false;
        }

        if (TextUtils.isEmpty(amountEdit.getText().toString().trim())) {
            toastMessage = "请填入竞标金额";
            return false;
        }

        int inputCash = 0;
        int oldCash = 0;
        try {
            inputCash = YuanFenTrans.yuanTofen(amountEdit.getText().toString().trim());
            oldCash = Integer.parseInt(bidData.sale.lastPrice);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        if (inputCash < 0) {
            toastMessage = "竞标金额必须输入";
            return false;
        }

        if (inputCash <= oldCash) {
            // The lastPrice text is shown through NumberUtils.getStringDouble.
            toastMessage = "竞标金额必须大于" + NumberUtils.getStringDouble(bidData.sale.lastPrice);
            return false;
        }

        return true;
    }

    /**
     * Combined measured height of the title, stock and amount sections, set in initViewData and
     * used to size the grid container.
     */
    int contentHeight = 0;

    /**页面布局*/
    private void initViews() {
        TitleBarLayout titleBarLayout = findViewById(R.id.title_bar_stock_bid);
        titleBarLayout.setTitleBarListener(new OnTitleBarClick() {
            @Override
            public void onLeftClicked(int id, View view) {
                finish();
            }

            @Override
            public void onRightClicked(int id, View view) {

            }
        });

        initScrollView();

        bidButton = (TextView) findViewById(R.id.bid_btn);
        bidButton.setOnClickListener(bidClickListener);

        titleHeadView = (TextView) findViewById(R.id.bid_cj);
        titleTailView = (TextView) findViewById(R.id.bid_cj_text);
        unitView = (TextView) findViewById(R.id.bid_unit);
        stockTitleView = (TextView) findViewById(R.id.bid_stock);
        stockNameView = (TextView) findViewById(R.id.bid_stock_name);
        stockCodeView = (TextView) findViewById(R.id.bid_stock_code);
        amountEdit = (EditText) findViewById(R.id.bid_et);
        gridView = (GridView) findViewById(R.id.bid_gv);
        //获取屏幕宽度
        if (ScreenUtils.getScreenW(mContext) <= ScreenUtils.dip2px(mContext, 320)) {
            //320的屏幕
            gridView.setNumColumns(3);
        } else {
            //其他的屏幕
            gridView.setNumColumns(4);
        }
        gridView.setFocusable(false);
        gridView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Copies the tapped stock into the name and code views, which both validators and
                // submission read.
                if (bidData != null) {
                    stockNameView.setText(bidData.stock.list.get(position).name);
                    stockCodeView.setText(bidData.stock.list.get(position).code);
                }
                // Clears every checked flag before setting the tapped one, so only one grid cell
                // appears selected.
                for (int i = 0; i < gridAdapter.getData().size(); i++) {
                    gridAdapter.getData().get(i).isChecked = false;
                }
                gridAdapter.getData().get(position).isChecked = true;
                gridAdapter.notifyDataSetChanged();

                // Saves the pick in the same "name,code" form that sendResultToView matches on the
                // next load.
                SPStockUtils.putString(mContext, stockCodeKey, gridAdapter.getData().get(position).name + "," +
                gridAdapter.getData().get(position).code);

            }
        });


    }

    private XScrollView.IXScrollViewListener scrollListener = new XScrollView.IXScrollViewListener() {
        @Override
        public void onRefresh() {
            // Pull-to-refresh re-requests the page data with the current fragment type.
            loadBidData();
        }

        @Override
        public void onLoadMore() {

        }
    };

    /**
     * Only pull-to-refresh is enabled. layout_stock_bid is inflated into the scroll view before
     * its sections are looked up, so those views can only be found after setContentView.
     */
    private void initScrollView() {
        scrollView = (XScrollView) findViewById(R.id.xsv_stock_bid);
        scrollView.setPullLoadEnable(false);
        scrollView.setPullRefreshEnable(true);
        scrollView.setAutoLoadEnable(false);
        View view = getLayoutInflater().inflate(R.layout.layout_stock_bid, null);
        scrollView.setContentView((LinearLayout) view);
        scrollView.setIXScrollViewListener(scrollListener);

        cjLayout = (RelativeLayout) findViewById(R.id.rl_cj);
        stockLayout = (RelativeLayout) findViewById(R.id.rl_stock);
        amountLayout = (LinearLayout) findViewById(R.id.ll_et);
        container = (LinearLayout) findViewById(R.id.ll_gv);
    }

    private List<BidStockListBean> stockList = new ArrayList<>();

    /**加载UI页面*/
    @Override
    protected void buildContentView() {
        fragmentType = "fragment_lhb";
        Map<String, String> params = getTransMapFromIntent();
        if (params != null) {
            fragmentType = params.get("fragment_type");
        }
        initViews();
        presenter = new StockBidPresenter(this);
        stockParams = new HashMap<>();

        if (! DxwApp.instance().isLogin()) {
            showBlankToast(getString(R.string.string_login_first));
            ActivitySwitchCenter.switchToLogin();
        } else {
            loadBidData();
        }

        contentBuilt = true;
    }

    private LinearLayout container;

    private RelativeLayout cjLayout;
    private RelativeLayout stockLayout;
    private LinearLayout amountLayout;

    /**获取布局高度*/
    @Override
    protected void initViewData() {
        // Measures the three fixed sections with UNSPECIFIED specs so that each reports its
        // natural height without a parent constraint.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        cjLayout.measure(w, h);
        stockLayout.measure(w, h);
        amountLayout.measure(w, h);
        contentHeight = cjLayout.getMeasuredHeight() + stockLayout.getMeasuredHeight() +
                amountLayout.getMeasuredHeight();

        // gridview 合适高度
        int gridViewHeight = ScreenUtils.getScreenH(mContext) - contentHeight - ScreenUtils.dip2px(mContext, 146);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, gridViewHeight);
        container.setLayoutParams(params);
    }

    /**
     * Otto bus handler: reloads the page data once login succeeds.
     */
    @Subscribe
    public void loginSuccess(LoginSuccEvent event){
        loadBidData();
    }

    AlertDialog successDialog = null;

    /**提示竞标成功提示框*/
    private void showBidSuccessDialog() {
        // Any success dialog already showing is dismissed first, so two are never stacked.
        if (successDialog != null && successDialog.isShowing()) {
            successDialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.dialog_bid_success, null);
        builder.setView(view);
        TextView okBtn = (TextView) view.findViewById(R.id.btn_ok);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK posts RefreshDataEvent so subscribers can reload, then closes this screen.
                if (successDialog != null && successDialog.isShowing()) {
                    successDialog.dismiss();

                    BusProvider.getInstance().post(new RefreshDataEvent());
                    finish();
                }
            }
        });
        successDialog = builder.create();
        successDialog.show();
        // Back can cancel the dialog, but a touch outside cannot. Cancelling with Back neither
        // posts the refresh nor finishes the activity.
        successDialog.setCancelable(true);
        successDialog.setCanceledOnTouchOutside(false);
    }

    /**商品购买结果*/
    private void checkPayResult() {
        // Clears the pending flag first, then opens PayResultActivity with the order id. When a
        // user cancel was reported, it also passes pay_user_cancel_key "1", with request code 0.
        if (payResultPending) {
            payResultPending = false;

            HashMap<String, String> params = new HashMap<>();
            params.put("order_id", orderId);
            if (payUserCancelled) {
                params.put("pay_user_cancel_key", "1");
            }
            Intent intent = new Intent(this, PayResultActivity.class);
            intent.putExtras(MapUtils.transMapToBundle(params));
            startActivityForResult(intent, 0);
        }
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_bid;
    }

    @Override
    public void showErrorMsg(String msg) {
        showBlankToast(msg);
    }

    @Override
    public void showLoadingDialog() {
        showProgressDialog(true);
    }

    @Override
    public void dismissLoadingDialog() {
        dismissProgressDialog();
    }

    /**
     * Latest page data from sendResultToView. The grid handler, validators and pay dialog all read
     * it.
     */
    StockBidBean bidData = null;

    /**商品购买结果*/
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK return whose extras hold pay_result true closes the pay dialog and
        // shows the success dialog; anything else leaves the screen as it is.
        if (resultCode == RESULT_OK && data.getExtras().getBoolean("pay_result")) {
            payDialog.dismiss();

            showBidSuccessDialog();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The result check waits until the activity is back in front, after the pay dialog's
        // payment step has reported an order.
        if (payResultPending) {
            checkPayResult();
        }
    }

    @Override
    public void payResultOrder(String order) {
        orderId = order;
        payResultPending = true;
    }

    @Override
    public void payUserCancel(boolean isCancel) {
        // Marks the order as user-cancelled so that checkPayResult forwards the cancel key.
        payUserCancelled = true;
    }
}
