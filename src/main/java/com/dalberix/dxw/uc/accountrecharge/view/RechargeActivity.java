/*
 * Runs the recharge screen: it loads the amount options, lets the user pick a grid amount or type
 * one, picks WeChat or Alipay, and starts payment through RechargePresenter. The presenter calls
 * back into the view methods, which build the amount grid and link text or hand prepared orders to
 * the payment SDKs. amount holds the chosen value, and selectedIndex holds the grid position or -1
 * for typed input. After payment, PayResultActivity opens with the order id, from onResume for
 * WeChat or from the Alipay worker thread, and a successful result closes this screen.
 */
package com.dalberix.dxw.uc.accountrecharge.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseChooseMoneyAdapter;
import com.dalberix.dxw.base.interfaces.OnTitleBarClick;
import com.dalberix.dxw.base.listener.BaseTextWatcher;
import com.dalberix.dxw.base.view.TitleBarLayout;
import com.dalberix.dxw.base.view.UnScrollGridview;
import com.dalberix.dxw.base.view.dialog.PayNumberDialog;
import com.dalberix.dxw.h5.QcgWebViewActivity;
import com.dalberix.dxw.pay.PayManager;
import com.dalberix.dxw.pay.PayPlatform;
import com.dalberix.dxw.pay.WxPayBean;
import com.dalberix.dxw.pay.observer.Observer;
import com.dalberix.dxw.pay.observer.PayEvent;
import com.dalberix.dxw.sns.thirdlogin.LoginResult;
import com.dalberix.dxw.sns.thirdlogin.platform.LoginPlatform;
import com.dalberix.dxw.uc.accountrecharge.RechargeActiveContract;
import com.dalberix.dxw.uc.accountrecharge.adapter.RechargeAdapter;
import com.dalberix.dxw.uc.accountrecharge.bean.AlipayOrderData;
import com.dalberix.dxw.uc.accountrecharge.bean.PreparePayOrderData;
import com.dalberix.dxw.uc.accountrecharge.bean.RechargePayListData;
import com.dalberix.dxw.uc.accountrecharge.presenter.RechargePresenter;
import com.dalberix.dxw.uc.payresult.view.PayResultActivity;
import com.dalberix.dxw.utils.MapUtils;
import com.dalberix.library.utils.NumberUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 充值
 */
public class RechargeActivity extends BaseActivity implements RechargeActiveContract.IView, View.OnClickListener,
        BaseChooseMoneyAdapter.OnChoseMoneyListener, PayNumberDialog.OnClickListener, Observer {
    /**
     * These pay type values are sent as pay_type. "1" is the default when the intent carries none,
     * and it is the only type that shows the amount box.
     */
    public static final String TYPE_LONGBI = "1";
    /**
     * With this type the pay-method row is hidden and the equal-value text uses another string.
     */
    public static final String TYPE_HUBI = "2";
    public static final String INTENT_TYPE = "INTENT_TYPE";
    public static final String AMOUNT = "amount";
    public static final String PAY_TYPE = "pay_type";

    private TitleBarLayout titleBar;
    private TextView equalValueText; // 等值显示
    private UnScrollGridview gridView;
    private LinearLayout payTypeLayout;
    private TextView rechargeButton;
    private TextView rechargeRightText;

    private RechargeAdapter adapter;
    private RechargePresenter presenter;
    private RechargePayListData payListData;
    private PayNumberDialog payNumberDialog;
    private TextWatcher amountWatcher;

    /**
     * Set after a WeChat order is handed to the SDK; onResume clears it and opens the result
     * screen.
     */
    private boolean pendingPayResult;//标志是否等待支付结果
    /**
     * Set by the PayEvent cancel callback and cleared each time the result screen is opened.
     */
    private boolean payUserCancelled;//标志支付是否被用户取消

    /**
     * Typed input is stored in fen after multiplying by 100, and a value of zero or less blocks
     * payment.
     */
    private int amount;

    private String payType;
    private String orderId;

    /**
     * This is -1 for typed input, and it is passed to reportClickEvent as "cz" plus this value.
     */
    private int selectedIndex = 0;
    private HashMap<String, String> payParams = new HashMap<>();
    /**
     * Starts true, so WeChat is used unless the Alipay row is tapped.
     */
    private boolean isWeixinPay = true; // 是否为微信支付

    @BindView(R.id.et_amount)
    EditText etAmount;

    @BindView(R.id.vg_pay_weixin)
    ViewGroup vgPayWeixin;
    @BindView(R.id.iv_type_weixin)
    ImageView ivTypeWeixin;

    @BindView(R.id.vg_pay_ali)
    ViewGroup vgPayAli;
    @BindView(R.id.iv_type_ali)
    ImageView ivTypeAli;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_recharge_amount;
    }

    @Override
    protected void buildContentView() {
        // Extras are merged into mPara first, so the preset amount can be read from it further
        // down.
        mergePara(getTransMapFromIntent());

        payType = getIntent().getStringExtra(INTENT_TYPE);
        if (TextUtils.isEmpty(payType)) {
            payType = TYPE_LONGBI;
        }

        //初始化数据
        presenter = new RechargePresenter(this);
        // The pay list is requested with only the pay type, and the answer arrives in
        // sendPayListToView.
        payParams.put(PAY_TYPE, payType);
        presenter.getPayListNet(payParams);

        //初始化view
        initViews();

        // Registering lets this activity receive payUserCancel and the other pay callbacks;
        // onDestroy undoes it.
        PayEvent.getDefault().register(this);

        // This needs initViews to have run, because payTypeLayout is assigned there.
        if (TYPE_HUBI.equals(payType)) {
            payTypeLayout.setVisibility(View.GONE);
        } else {
            payTypeLayout.setVisibility(View.VISIBLE);
        }

        etAmount.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The filter below limits typed amounts to whole numbers from 1 to 10000.
        etAmount.setFilters(new InputFilter[]{new NumberRangeFilter(1, 10000)});
        amountWatcher = new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Each edit turns the typed value into the current amount and drops any grid
                // selection.
                int inputAmount = NumberUtils.parsetInteger(s.toString().trim());
                applyAmount(inputAmount);
            }
        };
        etAmount.addTextChangedListener(amountWatcher);

        // The preset amount is removed from mPara and set after the watcher is attached, so it
        // goes through applyAmount like typed input.
        String extraAmount = mPara.remove("KeyPayAoumnt");
        if (!TextUtils.isEmpty(extraAmount)) {
            etAmount.setText("" + NumberUtils.parsetInteger(extraAmount));
        }

        if (payType.equals(TYPE_LONGBI)) {
            etAmount.setVisibility(View.VISIBLE);
        } else {
            etAmount.setVisibility(View.GONE);
        }

        // Tapping a row only switches the selected method and its radio icon; payment starts from
        // the recharge button.
        vgPayWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPayTypeSelected(true);
            }
        });

        vgPayAli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPayTypeSelected(false);
            }
        });
    }

    @Override
    protected void initViewData() {

    }

    @Override
    public void onClick(View v) {
        // The request carries amount and pay_type, and isWeixinPay picks which prepare call runs.
        // An invalid amount only shows a toast.
        if (v.getId() == R.id.recharge_pay) {
            if (isAmountValid()) {
                HashMap<String, String> map = new HashMap<String, String>(2);
                map.put(AMOUNT, amount + "");
                map.put(PAY_TYPE, payType);

                if (isWeixinPay) { // 微信支付
                    presenter.getWeiXinPayPrepareNet(map);
                } else {
                    presenter.getAliPayPrepareNet(map);
                }
            }
        }

    }

    /**
     * 判断充值金额是否有效
     *
     * @return 有效则返回真
     */
    private boolean isAmountValid() {

        // Zero or a negative value means nothing usable has been chosen, so payment is not
        // requested.
        if (amount <= 0) {
            showErrorMsg("请选择充值金额");
            return false;
        }
        return true;
    }

    /**
     * Finds the title bar, text, grid, pay-method row and recharge button. It wires back to finish
     * and the recharge button to onClick, and sets the equal-value text by pay type.
     */
    private void initViews() {
        titleBar = findViewById(R.id.title_bar_recharge);
        titleBar.setTitleBarListener(new OnTitleBarClick() {
            @Override
            public void onLeftClicked(int id, View view) {
                finish();
            }

            @Override
            public void onRightClicked(int id, View view) {

            }
        });
        equalValueText = findViewById(R.id.tv_equal_value);
        gridView = findViewById(R.id.grid_view);

        payTypeLayout = findViewById(R.id.ll_pay_type);
        rechargeButton = findViewById(R.id.recharge_pay);
        rechargeButton.setOnClickListener(this);
        rechargeRightText = findViewById(R.id.recharge_apy_right_text);

        if (TYPE_HUBI.equals(payType)) {
            equalValueText.setText(getString(R.string.string_hubi_value));
        } else {
            equalValueText.setText(getString(R.string.string_longbi_value));
        }
    }

    @Override
    public void choseMoney(int position, int moneyAmount) {
        amount = moneyAmount;
        selectedIndex = position;

        // The watcher is detached while the box is cleared, otherwise applyAmount would run and
        // overwrite the chosen amount and index.
        etAmount.removeTextChangedListener(amountWatcher);
        etAmount.setText("");
        etAmount.addTextChangedListener(amountWatcher);
    }

    /**
     * 选中或者输入金额
     *
     * @param moneyAmount 金额，单位：元
     */
    private void applyAmount(int moneyAmount) {
        // For example, an input of 50 gives amount 5000.
        amount = moneyAmount * 100; // 单位：分
        // -1 marks typed input, so the grid selection is cleared to match.
        selectedIndex = -1;

        if (adapter != null) {
            adapter.clearSelectState();
        }
    }

    private void startAliPay(AlipayOrderData data) {
        // An empty order string stops here without calling the SDK.
        if (TextUtils.isEmpty(data.order_info)) {
            return;
        }
        final AlipayOrderData fdata = data;
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until Alipay returns, so startPayResult runs on this worker thread
                // only after the payment screen closes.
                PayTask alipay = new PayTask(getContext());
                alipay.payV2(fdata.order_info, true);
                startPayResult();
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void startWxPay(PreparePayOrderData data) {

        // Copies each field of the server's WeChat prepay data into a WxPayBean and hands it to
        // PayManager; the result screen opens later from onResume.
        PreparePayOrderData.DataBean.PayDataBean payBean = data.data.payData;
        WxPayBean wxPayBean = new WxPayBean();
        wxPayBean.setAppId(payBean.appid);
        wxPayBean.setNoncestr(payBean.noncestr);
        wxPayBean.setPartnerId(payBean.partnerid);
        wxPayBean.setPrepayId(payBean.prepayid);
        wxPayBean.setPackageValue(payBean.packageX);
        wxPayBean.setTimestamp(payBean.timestamp);
        wxPayBean.setSign(payBean.sign);

        PayManager.with(this).wxPay(wxPayBean);
    }

    @Override
    public void successClick() {
        try {
            // Selects the last money-list entry. An exception from missing data is printed, and
            // selectedIndex stays as it was.
            selectedIndex = payListData.data.moneyList.size() - 1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (payNumberDialog.isShowing()) {
            payNumberDialog.dismiss();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void cancelClick() {
        if (payNumberDialog.isShowing()) {
            payNumberDialog.dismiss();
        }
    }

    /**
     * 过滤非法输入【非数字和超出范围】
     */
    private class NumberRangeFilter implements InputFilter {
        private int min;
        private int max;

        public NumberRangeFilter(int min, int max) {
            this.min = min;
            this.max = max;
        }

        /**
         * Accepts a value between the two bounds in either order, ends included, so (1, 10000) and
         * (10000, 1) behave alike.
         */
        private boolean isInRange(int first, int second, int value) {
            return second > first ? value >= first && value <= second : value >= second && value <= first;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            try {
                // Deletions are kept as before.
                if (start == end)
                    return null;
                String destString = dest.toString();
                String sourceString = source.subSequence(start, end).toString();
                // The candidate value is the text as it would read after the edit, e.g. "12" with
                // "3" appended gives 123. Non-digits fail to parse, and a result of 0 is outside
                // 1..10000. Both are rejected.
                int newVal = Integer.parseInt(destString.substring(0, dstart) + sourceString
                        + destString.substring(dend));
                // Returning null keeps the edit, while falling through to the empty string drops
                // the inserted text; for example, 10001 is rejected.
                if (isInRange(min, max, newVal))
                    return null;
            } catch (NumberFormatException nfe) {
            }
            return "";
        }
    }

    @Override
    public void showLoadingDialog() {
        showProgressDialog(true);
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
    public void sendWeiXinPayPrepareToView(PreparePayOrderData data) {
        startWxPay(data);
        // Setting the flag after launching WeChat lets onResume open the result screen when the
        // user comes back.
        pendingPayResult = true;
        reportClickEvent("cz" + selectedIndex);

        // startPayResult reads orderId when the result screen opens.
        orderId = data.data.orderId;
    }

    @Override
    public void sendPayListToView(RechargePayListData data) {
        payListData = data;

        // Each pay-list answer replaces the adapter with one built from the money list for the
        // current pay type.
        adapter = new RechargeAdapter(this, payType, payListData.data.moneyList);
        adapter.setOnChoseMoneyListener(this);
        gridView.setAdapter(adapter);

        setupLinkText(data);
    }

    private void setupLinkText(RechargePayListData data) {
        StringBuffer sb = new StringBuffer();
        List<ClickableSpan> clickableSpans = new ArrayList<>();
        List<int[]> ranges = new ArrayList<>();
        // Joins every segment's text into one string and records start and end offsets only for
        // segments with a url. For segments "Call " without url and "us" with one, the span covers
        // 5 to 7.
        for (final RechargePayListData.DataBean.TlistBean tlist : data.data.t_list) {
            int offset[] = new int[2];
            offset[0] = sb.toString().length();
            sb.append(tlist.t);
            if (!TextUtils.isEmpty(tlist.url)) {
                ClickableSpan clickSpan=new ClickableSpan()
                {
                    @Override
                    public void onClick(View widget) {
                        // http links open in QcgWebViewActivity, tel links open the dialer, and
                        // any other url does nothing.
                        if (tlist.url.startsWith("http")) {
                            Intent intent = new Intent(RechargeActivity.this, QcgWebViewActivity.class);
                            intent.putExtra("title", "");
                            intent.putExtra("intent_url", tlist.url);
                            startActivity(intent);
                        } else if (tlist.url.startsWith("tel")) {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse(tlist.url);
                            intent.setData(data);
                            startActivity(intent);
                        }

                    }
                };
                offset[1] = sb.toString().length();
                ranges.add(offset);
                clickableSpans.add(clickSpan);
            }
        }

        SpannableString sp=new SpannableString(sb.toString());
        for (int i = 0; i < clickableSpans.size(); i++) {
            // Spans and ranges share indexes because both lists gain an item together.
            sp.setSpan(clickableSpans.get(i), ranges.get(i)[0], ranges.get(i)[1],Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        rechargeRightText.setText(sp);
        // LinkMovementMethod is needed for the spans to receive taps.
        rechargeRightText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PayResultActivity reports pay_result. True sends the success event and closes this
        // screen, and false only sends the failure event.
        if (resultCode == RESULT_OK) {
            boolean payResult = data.getExtras().getBoolean("pay_result");
            if (payResult) { // 支付成功
                reportClickEvent("cz_czcg");
                finish();
            } else {
                reportClickEvent("cz_czsb");
            }
        }
    }

    @Override
    public void sendAliPayPrepareToView(AlipayOrderData data) {
        startAliPay(data);
        reportClickEvent("cz" + selectedIndex);

        orderId = data.order_id;
    }

    /**
     * Opens this screen for a given pay type; an empty type later falls back to TYPE_LONGBI.
     */
    public static void actionStart(Context context, @NonNull String payType) {
        Intent intent = new Intent(context, RechargeActivity.class);
        intent.putExtra(INTENT_TYPE, payType);
        context.startActivity(intent);
    }

    @Override
    public void payUserCancel(PayPlatform payPlatform) {
        // This is only recorded here; startPayResult passes it on as pay_user_cancel_key "1".
        payUserCancelled = true;
    }

    @Override
    public void payFailed(PayPlatform payPlatform) {

    }

    @Override
    public void paySuccess(PayPlatform payPlatform) {

    }

    @Override
    public void thirdLoginSuccess(Object o, LoginPlatform loginPlatform, LoginResult result) {

    }

    @Override
    public void thirdLoginFailed(Object o, LoginPlatform loginPlatform) {

    }

    @Override
    public void thirdLoginCancel(LoginPlatform loginPlatform) {

    }

    @Override
    public String getPVUrl() {
        // The page path depends on pay type, with a separate path for TYPE_HUBI.
        if (TYPE_HUBI.equals(payType)) { // 虎币
            return "/qb/lhb/cz";
        }
        return "qb/ye/cz";
    }

    private void startPayResult() {
        // Sends the order id, pay type and cancel flag to PayResultActivity as a bundle, and its
        // answer comes back in onActivityResult.
        HashMap<String, String> map = new HashMap<>(3);
        map.put("order_id", orderId);
        map.put("pay_type", payType);
        if (payUserCancelled) {
            map.put("pay_user_cancel_key", "1");
        }
        // The flag is reset each time, so a cancel is reported only once.
        payUserCancelled = false;

        Intent i = new Intent(this, PayResultActivity.class);
        i.putExtras(MapUtils.transMapToBundle(map));
        startActivityForResult(i, 0);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PayEvent.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // WeChat returns to this screen through onResume. The flag is cleared first so later
        // resumes do not open the result screen again.
        if(pendingPayResult) {
            pendingPayResult = false;
            startPayResult();
        }
    }

    /**
     * Keeps isWeixinPay and the two radio icons in step, so exactly one icon shows as selected
     * afterwards.
     */
    private void setPayTypeSelected(boolean isWeixin) {
        if (isWeixin) {
            isWeixinPay = true;
            ivTypeWeixin.setImageResource(R.drawable.ic_radio_button_selected);
            ivTypeAli.setImageResource(R.drawable.ic_radio_button_normal);
        } else {
            isWeixinPay = false;
            ivTypeAli.setImageResource(R.drawable.ic_radio_button_selected);
            ivTypeWeixin.setImageResource(R.drawable.ic_radio_button_normal);
        }
    }
}
