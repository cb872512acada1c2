/*
 * Screen showing the outcome of a payment or a withdrawal, driven by a string map passed as the
 * MAP_PARAMS extra. buildContentView picks one display in order: a user-cancel flag, then a
 * withdraw result, then the al_success flag, and otherwise polling the server for the order status
 * up to five times. The paySuccess field is shared by these paths: each success display sets it,
 * showPayUnconfirmed checks it before showing failure when polling ends, and finishWithResult
 * returns it to the caller.
 */
package com.dalberix.dxw.uc.payresult.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.bean.ParcelableMap;
import com.dalberix.dxw.base.event.BusProvider;
import com.dalberix.dxw.base.event.pay.RechargeSuccessEvent;
import com.dalberix.dxw.base.interfaces.OnTitleBarClick;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.base.view.TitleBarLayout;
import com.dalberix.dxw.uc.payresult.bean.PayResultData;
import com.dalberix.library.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PayResultActivity extends BaseActivity {

    public static final String Tag = "PayResultActivity.class";
    /**
     * Keys in the params map; for the flag keys only the value "1" counts, while any non-empty
     * WITH_DRAW_RESULT selects the withdraw display and "1" there means success.
     */
    public static final String ORDER_ID = "order_id";
    public static final String WITH_DRAW_RESULT = "with_draw_result";
    public static final String AL_SUCCESS_KEY = "al_success";
    public static final String PAY_USER_CANCEL_KEY = "pay_user_cancel_key";

    private TitleBarLayout titleBar;
    private ImageView resultImg;
    private TextView resultText;
    private TextView resultTitle;
    private TextView resultClick;
    private boolean withDrawResult;
    private String orderId = "";
    private Map<String, String> params;
    /**
     * Stays false unless a success display runs; once true it blocks the end-of-polling failure
     * display and is returned as pay_result.
     */
    private boolean paySuccess;

    /**
     * Kept so onDestroy and a successful poll response can stop the remaining polls.
     */
    private Disposable pollDisposable;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_pay_result;
    }

    @Override
    protected void buildContentView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without this extra params stays null, all flags below read as empty strings, and the
            // screen falls through to polling with an empty order id.
            ParcelableMap paramsMap = (ParcelableMap) bundle.get("MAP_PARAMS");
            if (paramsMap != null){
                params = paramsMap.getMap();
            }
        }
        // Views must be bound before any of the show methods below, which write into them.
        initViews();
        String result = "";
        String aliPayResult = "";
        String isCancel = "";
        if (params != null){
            result = params.get(WITH_DRAW_RESULT);
            orderId = params.get(ORDER_ID);
            aliPayResult = params.get(AL_SUCCESS_KEY);
            isCancel = params.get(PAY_USER_CANCEL_KEY);
        }
        // Checks run in this order, so a cancel flag wins: with pay_user_cancel_key "1" and
        // al_success "1" both present, the failure display is shown.
        if ("1".equals(isCancel)){
            showPayFailure();
        }else if (!TextUtils.isEmpty(result)){
            // Any non-empty value other than "1", such as "0", shows the withdraw failure.
            withDrawResult = "1".equals(result);
            showWithdrawResult();
        }else if ("1".equals(aliPayResult)){
            showBalancePaySuccess();
        }else {
            pollPayResult();
        }
        initTitleBar();
        bindClickListener();
    }

    @Override
    protected void initViewData() {

    }

    private void initViews() {
        titleBar = (TitleBarLayout) findViewById(R.id.title_pay_result);
        resultImg = (ImageView) findViewById(R.id.pay_result_img);
        resultText = (TextView) findViewById(R.id.pay_result_text);
        resultTitle = (TextView) findViewById(R.id.pay_result_title);
        resultClick = (TextView) findViewById(R.id.pay_result_click);
    }

    /**
     * The result code is always RESULT_OK; success or failure is carried only in the pay_result
     * boolean extra.
     */
    private void finishWithResult() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putBoolean("pay_result", paySuccess);
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void initTitleBar() {
        titleBar.setTitleBarListener(new OnTitleBarClick() {
            @Override
            public void onLeftClicked(int location, View content) {
            }

            @Override
            public void onRightClicked(int location, View content) {

            }
        });
    }

    /**
     * Assumes datas.data is non-null. Polling stops after a success, so RechargeSuccessEvent is
     * posted once.
     */
    private void showPayResult(PayResultData datas) {
        // Only "1" counts as success and "0" as still paying; any other status, including null,
        // shows failure.
        if (PayResultData.SUCCESS.equals(datas.data.status)) {
            resultImg.setImageResource(R.drawable.ic_pay_result_success);
            resultText.setText("支付成功");
            paySuccess = true;
            resultClick.setText("继续浏览");
            resultClick.setVisibility(View.VISIBLE);
            BusProvider.getInstance().post(new RechargeSuccessEvent(datas.data.tips, datas.data.coupon, datas.data.wx_param));
        } else if (PayResultData.PAYING.equals(datas.data.status)) {
            resultImg.setImageResource(R.drawable.ic_pay_result_waiting);
            resultText.setText("支付中");
            resultClick.setVisibility(View.GONE);
        } else {
            resultImg.setImageResource(R.drawable.ic_pay_result_fail);
            resultText.setText("支付失败");
            resultClick.setText("重新支付");
            resultClick.setVisibility(View.VISIBLE);
        }
        // The server message fills the title in every branch.
        resultTitle.setText(datas.data.msg);
    }

    private void showPayFailure() {
        resultImg.setImageResource(R.drawable.ic_pay_result_fail);
        resultText.setText("支付失败");
        resultClick.setText("可重新进行支付");
        resultTitle.setText("支付失败，请稍后再试");
        resultClick.setVisibility(View.VISIBLE);
    }

    private void showWithdrawResult() {
        // Only the withdraw display changes the title bar text.
        titleBar.setCenterText("提现结果");
        if (withDrawResult) {
            paySuccess = true;
            resultImg.setImageResource(R.drawable.ic_pay_result_success);
            resultText.setText("提现成功");
            resultTitle.setText("可在微信钱包中查看结果");
            resultClick.setText("返回");
        } else {
            resultImg.setImageResource(R.drawable.ic_pay_result_fail);
            resultText.setText("提现失败");
            resultTitle.setText("可以重新进行提现");
            resultClick.setText("重新提现");
        }
    }

    private void bindClickListener() {
        resultClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button ends the screen the same way for every display, whether its label
                // offers continuing or retrying.
                finishWithResult();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Sets the activity result before the default back handling, so leaving by back reports
        // the same pay_result as the button.
        finishWithResult();
        super.onBackPressed();
    }

    private void showBalancePaySuccess() {
        resultImg.setImageResource(R.drawable.ic_pay_result_success);
        resultText.setText("支付成功");
        resultClick.setText("继续浏览");
        resultTitle.setText("余额支付成功");
        resultClick.setVisibility(View.VISIBLE);
        paySuccess = true;
    }

    private void showPayUnconfirmed() {
        // Keeps an already shown success from being replaced by the failure display.
        if (paySuccess){
            return;
        }
        reportClickEvent("dszz_zfsb");
        resultImg.setImageResource(R.drawable.ic_pay_result_fail);
        resultText.setText("支付失败");
        resultClick.setText("重新支付");
        resultClick.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops pending ticks and keeps late responses from updating views of a
        // destroyed screen.
        if (pollDisposable != null) {
            pollDisposable.dispose();
        }
    }

    /**
     * 轮询支付状态
     */
    private void pollPayResult() {
        // order_id is always sent, even when empty; pay_type only when the launching map holds a
        // non-empty value.
        Map<String, String> query = new HashMap<>(2);
        query.put("order_id", orderId);
        if (params != null && !TextUtils.isEmpty(params.get("pay_type"))) {
            query.put("pay_type", params.get("pay_type"));
        }
        // Built once and resubscribed on every tick by flatMap; each subscription to a Retrofit
        // call observable issues a new request.
        final Observable<ResponseBody> resultObservable = HttpHelper.getInstance().getRetrofitService().postPayResultData(query);

        // First tick after 2 ms, then every 5000 ms, cut to five ticks: requests go out near 0, 5,
        // 10, 15 and 20 seconds unless a success disposes the chain first.
        pollDisposable = Observable.interval(2, 5000, TimeUnit.MILLISECONDS)
            .take(5)
            .flatMap(new Function<Long, Observable<ResponseBody>>() {
                @Override
                public Observable<ResponseBody> apply(Long aLong) throws Exception {
                    return resultObservable;
                }
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnTerminate(new Action() {
                @Override
                public void run() throws Exception {
                    LogUtils.e(Tag, "最后执行");
                    showPayUnconfirmed();
                }
            })
            .subscribe(new Consumer<ResponseBody>() {
                @Override
                public void accept(ResponseBody responseBody) {
                    LogUtils.e(Tag, "解析数据");
                    PayResultData datas = null;
                    try {
                        String json = responseBody.string();
                        JSONObject jo = new JSONObject(json);
                        int code = jo.getInt("code");
                        // Any other code, or a read or parse failure, leaves datas null and the
                        // tick is ignored.
                        if (10000 == code) {
                            Gson gson = new Gson();
                            datas = gson.fromJson(json, PayResultData.class);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if (datas != null) {
                        showPayResult(datas);
                        // A paying or failed status keeps polling, so a later tick may still turn
                        // the display into success.
                        if (paySuccess && pollDisposable != null) {
                            pollDisposable.dispose();
                        }
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    throwable.printStackTrace();
                }
            }, new Action() {
                @Override
                public void run() throws Exception {

                }
            });
    }

    @Override
    protected void onStop() {
        super.onStop();

    }
}
