/*
 * Shows a withdrawal form that is filled from the balance data the presenter loads.
 * sendResultToView parses each answer into balance and updates the account, cash and limit texts.
 * withdraw checks the typed amount against balance in a fixed order, then posts it. The submitting
 * flag blocks a second post until the first one answers. A successful post clears the field and
 * asks the presenter to load again, so the cash and the times left are refreshed.
 */
package com.dalberix.dxw.uc.withdrawmoney.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.interfaces.OnTitleBarClick;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.base.view.TitleBarLayout;
import com.dalberix.dxw.uc.balance.BalanceContract;
import com.dalberix.dxw.uc.balance.bean.BalanceBean;
import com.dalberix.dxw.uc.balance.presenter.BalancePresenter;
import com.dalberix.dxw.uc.view.AuthRealNameActivity;

import org.json.JSONObject;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * Withdraw the cash balance to the user's WeChat (route qb/ye/yetx). It shows the account the money
 * goes to, the withdrawable cash and the limits (times left, minimum amount), all from
 * lhbapp/account/bank. A user without real-name authentication (auth_info.status not "1") is sent
 * to authenticate first. An amount below the minimum, above the cash or with no withdrawals left is
 * refused before asking; the server answer of lhbapp/account/withdraw is shown and the page
 * reloads after a success. The title bar's right text opens the questions page.
 */
public class WithDrawMoneyActivity extends BaseActivity implements BalanceContract.IView {

    private TextView tvAccount;
    private TextView tvCash;
    private TextView tvLimit;
    private EditText etAmount;
    private BalancePresenter presenter;
    /**
     * Null until the first successful parse. While it is null, withdraw and the "all" button do
     * nothing.
     */
    private BalanceBean balance;
    /**
     * True from the moment the request is sent until its success or error callback runs.
     */
    private boolean submitting;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_withdraw_money;
    }

    @Override
    protected void buildContentView() {
        mergePara(getTransMapFromIntent());
        TitleBarLayout titleBar = (TitleBarLayout) findViewById(R.id.title_bar);
        titleBar.setTitleBarListener(new OnTitleBarClick() {
            @Override
            public void onLeftClicked(int id, View view) {
                finish();
            }

            @Override
            public void onRightClicked(int id, View view) {
                // The right text does nothing until a question URL has been loaded.
                if (balance != null && !TextUtils.isEmpty(balance.qaUrl)) {
                    ActivitySwitchCenter.switchToWeb(WithDrawMoneyActivity.this, balance.qaUrl);
                }
            }
        });
        tvAccount = (TextView) findViewById(R.id.tv_account);
        tvCash = (TextView) findViewById(R.id.tv_cash);
        tvLimit = (TextView) findViewById(R.id.tv_limit);
        etAmount = (EditText) findViewById(R.id.et_amount);
        findViewById(R.id.tv_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (balance != null && balance.authInfo != null) {
                    // Fills in the server's cash string exactly; it still goes through every check
                    // in withdraw.
                    etAmount.setText(balance.authInfo.cash);
                }
            }
        });
        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                withdraw();
            }
        });
        presenter = new BalancePresenter(this);
        presenter.getDataFromNet(mPara);
    }

    @Override
    public void sendResultToView(ResponseBody data, Map<String, String> params) {
        try {
            // The body is read once here. A missing "code" makes getInt throw, and that is caught
            // below, so the views stay unchanged.
            String body = data.string();
            JSONObject json = new JSONObject(body);
            if (json.getInt("code") != 10000) {
                showBlankToast(json.optString("msg"));
                return;
            }
            JSONObject dataJson = json.optJSONObject("data");
            if (dataJson == null) return;
            // balance is replaced only when the answer has code 10000 and a data object. On any
            // other answer the previous balance stays.
            balance = new Gson().fromJson(dataJson.toString(), BalanceBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (balance.authInfo != null) {
            // Shows wx_name, falling back to wx_account when the name is empty.
            tvAccount.setText(TextUtils.isEmpty(balance.authInfo.wx_name) ? balance.authInfo.wx_account : balance.authInfo.wx_name);
            tvCash.setText("可提现金额：" + balance.authInfo.cash + "元");
        }
        if (balance.limit != null) {
            tvLimit.setText("今日还可提现" + balance.limit.times + "次，单次最低" + balance.limit.min + "元");
        }
    }

    private void withdraw() {
        // The checks run in this order: authentication, number format, positive amount, times
        // left, minimum, then cash.
        if (balance == null || submitting) return;
        if (balance.authInfo == null || !"1".equals(balance.authInfo.status)) {
            // Uses the server's auth_msg when there is one, and a fixed prompt otherwise.
            showBlankToast(balance.authInfo == null || TextUtils.isEmpty(balance.authInfo.auth_msg)
                    ? "请先完成实名认证" : balance.authInfo.auth_msg);
            activitySwitch(AuthRealNameActivity.class);
            return;
        }
        String amountText = etAmount.getText().toString().trim();
        BigDecimal amount;
        try {
            // An empty or non-numeric field throws here, and the same prompt is shown as for a
            // zero amount.
            amount = new BigDecimal(amountText);
        } catch (Exception e) {
            showBlankToast("请输入提现金额");
            return;
        }
        if (amount.signum() <= 0) {
            showBlankToast("请输入提现金额");
            return;
        }
        if (balance.limit != null) {
            // A missing or unparseable times value skips this check. A times value of "0" gives
            // signum 0, so the withdrawal is refused.
            if (parse(balance.limit.times) != null && parse(balance.limit.times).signum() <= 0) {
                showBlankToast("今日提现次数已用完");
                return;
            }
            // With min "10", an amount of 9.99 compares below it and is refused. compareTo ignores
            // scale, so "10.00" passes.
            if (parse(balance.limit.min) != null && amount.compareTo(parse(balance.limit.min)) < 0) {
                showBlankToast("提现金额不能低于" + balance.limit.min + "元");
                return;
            }
        }
        // With cash "50.00", an amount of 50 compares equal and is allowed, while 50.01 is
        // refused.
        if (parse(balance.authInfo.cash) != null && amount.compareTo(parse(balance.authInfo.cash)) > 0) {
            showBlankToast("提现金额不能超过可提现金额");
            return;
        }

        submitting = true;
        // Works on a copy, so "amount" never enters mPara, which later reloads send.
        Map<String, String> params = new HashMap<>(mPara);
        // Sends the trimmed text as typed, not the parsed BigDecimal.
        params.put("amount", amountText);
        HttpHelper.getInstance().getDrawMoneyResultData(params, new BaseSubscriber<ResponseBody>(this, true) {
            @Override
            public void onSuccess(ResponseBody body) {
                // The flag is cleared before parsing, so a malformed answer still allows a retry.
                submitting = false;
                try {
                    JSONObject json = new JSONObject(body.string());
                    // The server message is shown whatever the code. Only code 10000 clears the
                    // field and reloads.
                    showBlankToast(json.optString("msg"));
                    if (json.getInt("code") == 10000) {
                        etAmount.setText("");
                        presenter.getDataFromNet(mPara);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Clears the flag after the base class has handled the error.
                submitting = false;
            }
        });
    }

    /**
     * Returns null for empty or unparseable text. Callers treat null as "no limit", and that check
     * is skipped.
     */
    private static BigDecimal parse(String text) {
        try {
            return TextUtils.isEmpty(text) ? null : new BigDecimal(text.trim());
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String getPVUrl() {
        return "qb/ye/yetx";
    }
}
