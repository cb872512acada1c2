/*
 * Runs the reward-an-author screen: it reads request params from the launching intent, asks the
 * presenter for the reward data, and fills the user header, the amount grid and the two payment
 * rows from the reply. Picking an amount sets payAmount and opens a PayMoneyDialog, and the pay
 * button sends type, reward id, amount and the chosen ways to the presenter. An order the server
 * reports as already paid goes straight to the result screen; any other order starts a WeChat pay
 * through PayManager, and onResume then opens PayResultActivity. The payPending flag lets the
 * result screen open once per pay attempt, and a true pay_result coming back closes this screen.
 */
package com.dalberix.dxw.uc.rewardauthor.view;

import android.content.Intent;
import android.os.BaseBundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseChooseMoneyAdapter;
import com.dalberix.dxw.base.bean.ParcelableMap;
import com.dalberix.dxw.base.interfaces.OnTitleBarClick;
import com.dalberix.dxw.base.view.TitleBarLayout;
import com.dalberix.dxw.base.view.UnScrollGridview;
import com.dalberix.dxw.base.view.dialog.PayNumberDialog;
import com.dalberix.dxw.h5.QcgWebViewActivity;
import com.dalberix.dxw.pay.PayManager;
import com.dalberix.dxw.pay.PayMoneyDialog;
import com.dalberix.dxw.pay.PayPlatform;
import com.dalberix.dxw.pay.WxPayBean;
import com.dalberix.dxw.pay.YuanFenTrans;
import com.dalberix.dxw.pay.observer.Observer;
import com.dalberix.dxw.pay.observer.PayEvent;
import com.dalberix.dxw.sns.thirdlogin.LoginResult;
import com.dalberix.dxw.sns.thirdlogin.platform.LoginPlatform;
import com.dalberix.dxw.uc.payresult.view.PayResultActivity;
import com.dalberix.dxw.uc.rewardauthor.RewardAuthorContract;
import com.dalberix.dxw.uc.rewardauthor.adapter.PayNumberTypeAdapter;
import com.dalberix.dxw.uc.rewardauthor.bean.PayOrderData;
import com.dalberix.dxw.uc.rewardauthor.bean.RewardAuthorData;
import com.dalberix.dxw.uc.rewardauthor.presenter.RewardAuthorPresenter;
import com.dalberix.dxw.utils.MapUtils;
import com.dalberix.library.image.ImageUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

/**
 * 打赏作者
 *
 */

public class RewardAuthorActivity extends BaseActivity implements RewardAuthorContract.IView
        , PayNumberDialog.OnClickListener, View.OnClickListener, Observer {

    private TitleBarLayout titleBar;
    private CircleImageView userImage;
    private TextView userName;
    private TextView userTime;
    private TextView digest;
    private UnScrollGridview gridView;
    private TextView remainingMoneyTitle;
    private TextView remainingMoney;
    private TextView weixinMoneyTitle;
    private TextView weixinMoney;
    private TextView payButton;
    private TextView rightText1;
    private TextView rightText2;
    public static final String REWARD_ID = "reward_id";
    public static final String TYPE = "type";
    public static final String AMOUNT = "amount";
    public static final String GET_WAY = "getway";
    /**
     * params holds the map from the intent. extraParams is the copy sent with the data request,
     * and it stays empty when the intent carried none.
     */
    private HashMap<String, String> extraParams;
    private HashMap<String, String> params;
    private PayNumberTypeAdapter moneyAdapter;
    private RewardAuthorPresenter presenter;
    private RewardAuthorData rewardData;
    private PayMoneyDialog payMoneyDialog;
    private PayMoneyDialog successDialog;
    /**
     * cashBalance and payAmount are the integers used by refreshPayText and the pay checks.
     * cashBalance comes from the reply; payAmount comes from the amount grid and stays 0 until an
     * amount is picked.
     */
    private int cashBalance;
    private int payAmount;
    private RelativeLayout remainingMoneyType;
    private RelativeLayout weixinPayType;
    private ImageView remainingTypeImage;
    private ImageView weixinTypeImage;
    /**
     * Payment-way toggles: either, both or neither may be set, and the pay button and
     * refreshPayText branch on them.
     */
    private boolean balancePaySelected;
    private boolean wxPaySelected;
    private String rewardType = "";
    private String clickSuffix;
    // 点击支付后, 是否需要去查支付结果
    private boolean payPending;
    private String orderId; // 支付结果查询
    private String articleUrl;
    /**
     * alipaySuccess marks an order the server reported as already paid and is sent as al_success.
     * payUserCancelled is set by the pay-event cancel callback and cleared after it is sent once.
     */
    private boolean alipaySuccess;
    private boolean payUserCancelled;

    @Override
    protected void buildContentView() {
        // Reads the ParcelableMap under MAP_PARAMS. If any step is missing, params stays null and
        // the data request goes out with an empty map.
        if (null != getIntent()) {
            BaseBundle bundle = getIntent().getExtras();
            if (null != bundle) {
                ParcelableMap map = (ParcelableMap) bundle.get("MAP_PARAMS");
                if (null != map) {
                    params = (HashMap<String, String>) map.getMap();
                }
            }

        }

        presenter = new RewardAuthorPresenter(this);
        extraParams = new HashMap<>();
        if (null != params) {
            MapUtils.addMapToMap(extraParams, params);
        }

        // Registers for pay events so payUserCancel can arrive; onDestroy unregisters.
        PayEvent.getDefault().register(this);
        // The request is issued before bindViews. sendResultToView writes to the bound views, so
        // it relies on the reply arriving after bindViews has run.
        loadData();
        bindViews();
        setupTitleBar();
    }

    /**
     * Rewrites the row titles from payAmount and cashBalance. With both ways on, balance 500 and
     * amount 800 give a balance part of 500, a WeChat part of 300 and a remainder of 0. Balance
     * 800 and amount 500 give a balance part of 500, WeChat 0 and a remainder of 300. An equal
     * balance and amount takes the else branch, so the full balance is spent and the WeChat part
     * is 0. With neither way on, no text changes.
     */
    private void refreshPayText() {
        if (balancePaySelected && wxPaySelected) {
            int amount = cashBalance;
            int subInt = 0;
            int wxAmount = 0;
            if (cashBalance > payAmount) {
                subInt = cashBalance - payAmount;
                amount = payAmount;
            } else {
                wxAmount = payAmount - cashBalance;
            }

            remainingMoney.setText("抵扣后余额:" + YuanFenTrans.fenToYuanString(subInt) + ",请及时充值");
            remainingMoneyTitle.setText("余额支付-￥" + YuanFenTrans.fenToYuanString(amount));
            weixinMoneyTitle.setText("微信支付-￥" + YuanFenTrans.fenToYuanString(wxAmount));
        } else if (balancePaySelected) {
            int amount = cashBalance;
            int subInt = 0;
            if (cashBalance > payAmount) {
                subInt = cashBalance - payAmount;
                amount = payAmount;
            }
            remainingMoneyTitle.setText("余额支付-￥" + YuanFenTrans.fenToYuanString(amount));
            remainingMoney.setText("抵扣后余额:" + YuanFenTrans.fenToYuanString(subInt) + ",请及时充值");
            weixinMoneyTitle.setText("微信支付");
        } else if (wxPaySelected) {
            remainingMoneyTitle.setText("余额支付");
            remainingMoney.setText("抵扣后余额:" + YuanFenTrans.fenToYuanString(cashBalance) + ",请及时充值");
            weixinMoneyTitle.setText("微信支付-￥" + YuanFenTrans.fenToYuanString(payAmount));
        }
    }

    private void bindViews() {
        titleBar = (TitleBarLayout) findViewById(R.id.title_bar_reward_author);
        userImage = (CircleImageView) findViewById(R.id.user_img);
        userName = (TextView) findViewById(R.id.user_name);
        userTime = (TextView) findViewById(R.id.user_time);
        digest = (TextView) findViewById(R.id.digest);
        gridView = (UnScrollGridview) findViewById(R.id.grid_view);
        remainingMoneyTitle = (TextView) findViewById(R.id.remaining_money_title);
        remainingMoney = (TextView) findViewById(R.id.remaining_money);
        weixinMoneyTitle = (TextView) findViewById(R.id.weixin_money_title);
        weixinMoney = (TextView) findViewById(R.id.weixin_money);
        remainingMoneyType = (RelativeLayout) findViewById(R.id.remaining_money_type);
        weixinPayType = (RelativeLayout) findViewById(R.id.weixin_pay_type);
        remainingTypeImage = (ImageView) findViewById(R.id.remaining_type_img);
        weixinTypeImage = (ImageView) findViewById(R.id.weixin_type_img);
        payButton = (TextView) findViewById(R.id.pay);
        rightText1 = (TextView) findViewById(R.id.right_t1);
        rightText2 = (TextView) findViewById(R.id.right_t2);
        payButton.setOnClickListener(this);
    }

    /**
     * Uses result.data.moneyList as the server sent it. The listener reads rewardData and
     * rewardType, which sendResultToView assigns before calling this.
     */
    private void setupMoneyList(RewardAuthorData result) {
        moneyAdapter = new PayNumberTypeAdapter(this, result.data.moneyList);
        gridView.setAdapter(moneyAdapter);
        moneyAdapter.setOnChoseMoneyListener(new BaseChooseMoneyAdapter.OnChoseMoneyListener() {
            @Override
            public void choseMoney(int pos, int money) {
                // Stored so the pay button and refreshPayText see the chosen amount. The dialog is
                // rebuilt on every pick with the current balance.
                payAmount = money;
                payMoneyDialog = new PayMoneyDialog(RewardAuthorActivity.this, "打赏作者", money,
                        cashBalance, rewardType, rewardData.data.rewardId);

                payMoneyDialog.show();
            }
        });
    }

    /**
     * Preselects the balance when it converts to a positive value and WeChat otherwise, so exactly
     * one way is on after loading. The row click listeners are attached only here, so the ways
     * cannot be toggled before the data arrives.
     */
    private void setupBalance(RewardAuthorData result) {
        double fenToYuanDouble = YuanFenTrans.fenToYuanDouble(result.data.cash_balance);
        if (fenToYuanDouble > 0) {
            balancePaySelected = true;
            remainingMoney.setText("抵扣后余额:￥" + YuanFenTrans.fenToYuanString(result.data.cash_balance));
            remainingTypeImage.setImageResource(R.drawable.ic_radio_button_selected);
        } else {
            wxPaySelected = true;
            weixinTypeImage.setImageResource(R.drawable.ic_radio_button_selected);
        }
        remainingMoneyType.setOnClickListener(this);
        weixinPayType.setOnClickListener(this);
    }

    /**
     * a_t2 and a_url are handled together: only when a_t2 is non-empty does the link text become
     * clickable and articleUrl get set, so a right_t2 click opens the a_url from the same reply.
     */
    private void setupRightTexts(RewardAuthorData result) {
        if (null == result) {
            return;
        }

        if (null == result.data) {
            return;
        }

        if (!TextUtils.isEmpty(result.data.a_t1)) {
            rightText1.setText(result.data.a_t1);
        }

        if (!TextUtils.isEmpty(result.data.a_t2)) {
            rightText2.setText(result.data.a_t2);
            rightText2.setOnClickListener(this);
            articleUrl = result.data.a_url;
        }
    }

    /**
     * 设置titlebar 监听
     */
    private void setupTitleBar() {
        titleBar.setTitleBarListener(new OnTitleBarClick() {

            @Override
            public void onLeftClicked(int id, View view) {
                finish();
            }

            @Override
            public void onRightClicked(int id, View view) {
            }
        });
    }

    @Override
    public void showLoadingDialog() {
        showProgressDialog(true);
    }

    @Override public void dismissLoadingDialog() {
        dismissProgressDialog();
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void goLogin() {
        ActivitySwitchCenter.switchToLogin();
        this.finish();
    }

    /**
     * Stores the reply fields before the setup calls, because the amount-grid listener and the pay
     * button read rewardData, cashBalance and rewardType. Needs data to be non-null here, while
     * showUserInfo and setupRightTexts check for null themselves.
     */
    @Override
    public void sendResultToView(RewardAuthorData rewardAuthorData, Map<String, String> params) {

        this.rewardData = rewardAuthorData;
        this.cashBalance = rewardData.data.cash_balance;
        rewardType = rewardData.data.type;
        showUserInfo(rewardAuthorData);
        setupMoneyList(rewardAuthorData);
        setupBalance(rewardAuthorData);
        setupRightTexts(rewardAuthorData);
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_reward_author;
    }

    @Override
    protected void initViewData() {


    }

    /**
     * Each field is set only when non-empty, so the layout defaults stay for missing values, and
     * the balance title is reset to plain text.
     */
    private void showUserInfo(RewardAuthorData rewardAuthorData) {
        if (null == rewardAuthorData || null == rewardAuthorData.data || null == rewardAuthorData.data.userInfo) {
            return;
        }

        RewardAuthorData.userInfo userInfo = rewardAuthorData.data.userInfo;
        if(!TextUtils.isEmpty(userInfo.img)) {
            ImageUtils.loadImageByURL(userImage, userInfo.img);
        }

        if (!TextUtils.isEmpty(userInfo.name)) {
            userName.setText(userInfo.name);
        }

        if (!TextUtils.isEmpty(userInfo.time)) {
            userTime.setText(userInfo.time);
        }

        if (!TextUtils.isEmpty(rewardAuthorData.data.text)) {
            digest.setText(rewardAuthorData.data.text);
        }

        remainingMoneyTitle.setText("余额支付");
    }

    private void loadData() {
        presenter.getDataFromNet(extraParams);
    }

    /**
     * Keeps orderId for the result query. An order already paid sets payPending and calls
     * checkPayResult at once. Otherwise startWxPay sets payPending, and the query waits for
     * onResume.
     */
    @Override
    public void sendPayDataToView(PayOrderData payOrderData, Map<String, String> map) {
        orderId = payOrderData.getData().getOrder_id();
        if (payOrderData.getData().getPaySuccess()) {
            // 已支付成功, 直接查看支付结果
            payPending = true;
            alipaySuccess = true;
            checkPayResult();

        } else {
            // 需要微信支付
            startWxPay(payOrderData);
        }
    }

    @Override
    public void payUserCancel(PayPlatform type) {
        // Only recorded here; checkPayResult sends it with the next result query and then clears
        // it.
        payUserCancelled = true;
    }

    @Override
    public void paySuccess(PayPlatform type) {

    }

    @Override
    public void payFailed(PayPlatform type) {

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
    public void successClick() {
        successDialog.dismiss();
    }

    @Override
    public void cancelClick() {
        successDialog.dismiss();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pay:
                // Checks run in order: an amount must be picked, at least one way must be
                // selected, and an amount above the balance needs WeChat on. For example, with
                // balance 300, amount 500 and balance only, the insufficient toast shows and
                // nothing is sent.
                if (payAmount > 0) {
                    String payWay = "";
                    if (!balancePaySelected && !wxPaySelected) {
                        showToast("请选择支付方式");
                    } else if (payAmount > cashBalance && !wxPaySelected) {
                        showToast("所选支付方式不足");
                    } else if (payAmount > 0) {
                        HashMap<String, String> payHashMap = new HashMap<>();
                        payHashMap.put(TYPE, rewardData.data.type);
                        payHashMap.put(REWARD_ID, rewardData.data.rewardId);
                        payHashMap.put(AMOUNT, payAmount + "");

                        // getway lists the selected ways joined by a comma: balance alone gives
                        // balancepay, WeChat alone gives wxpay, and both give balancepay,wxpay.
                        if (balancePaySelected) {
                            payWay += "balancepay";
                        }

                        if (wxPaySelected) {
                            if (!TextUtils.isEmpty(payWay)) {
                                payWay = payWay + ",wxpay";
                            } else {
                                payWay = payWay + "wxpay";
                            }
                        }

                        payHashMap.put(GET_WAY, payWay);
                        showLoadingDialog();
                        presenter.getPayDataFromNet(payHashMap);
                        reportClickEvent("dszz_" + clickSuffix);
                        reportClickEvent("dszz_ljzf");
                    }

                } else {
                    showToast("请选择支付金额");
                }
                break;

            // Each row toggles its own flag and radio image on its own, then refreshPayText
            // recomputes the split.
            case R.id.remaining_money_type:
                if (balancePaySelected) {
                    balancePaySelected = false;
                    remainingTypeImage.setImageResource(R.drawable.ic_radio_button_normal);
                } else {
                    balancePaySelected = true;
                    remainingTypeImage.setImageResource(R.drawable.ic_radio_button_selected);
                }

                refreshPayText();
                break;

            case R.id.weixin_pay_type:
                if (wxPaySelected) {
                    wxPaySelected = false;
                    weixinTypeImage.setImageResource(R.drawable.ic_radio_button_normal);
                } else {
                    wxPaySelected = true;
                    weixinTypeImage.setImageResource(R.drawable.ic_radio_button_selected);
                }

                refreshPayText();
                break;

            case R.id.right_t2:
                Intent intent = new Intent(this, QcgWebViewActivity.class);
                intent.putExtra("title", "");
                intent.putExtra("intent_url", articleUrl);
                startActivity(intent);
                break;
        }
    }

    /**
     * Copies the server's pay_data fields one to one into WxPayBean and hands it to PayManager.
     * payPending is set afterwards so the next onResume runs the result query.
     */
    private void startWxPay(PayOrderData result) {
        PayOrderData.DataBean.PayDataBean pay_data = result.getData().getPay_data();
        WxPayBean payBean = new WxPayBean();
        payBean.setAppId(pay_data.getAppid());
        payBean.setNoncestr(pay_data.getNoncestr());
        payBean.setPartnerId(pay_data.getPartnerid());
        payBean.setPrepayId(pay_data.getPrepayid());
        payBean.setPackageValue(pay_data.getPackageX());
        payBean.setTimestamp(pay_data.getTimestamp());
        payBean.setSign(pay_data.getSign());

        PayManager.with(this).wxPay(payBean);
        payPending = true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK reply from the result screen is read: a true pay_result closes this
        // screen, and false only reports dszz_zfsb.
        if (resultCode == RESULT_OK) {
            BaseBundle bundle = data.getExtras();
            if (bundle.getBoolean("pay_result")) {
                finish();
            } else {
                reportClickEvent("dszz_zfsb");
            }
        }
    }

    @Override
    protected void onResume() {
        // Clears any loading dialog left from the pay click, then runs checkPayResult, which does
        // nothing unless a payment was started.
        super.onResume();
        dismissLoadingDialog();
        checkPayResult();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PayEvent.getDefault().unregister(this);
    }

    /**
     * Runs at most once per pay attempt, because payPending is cleared first. It sends order_id,
     * adds al_success and pay_user_cancel_key set to 1 when their flags are on, and opens
     * PayResultActivity with request code 0.
     */
    private void checkPayResult() {
        // 点击支付后才去查支付结果
        if (payPending) {
            payPending = false; // 查询后重置
            HashMap<String, String> retParam = new HashMap<>();

            if (alipaySuccess) {
                retParam.put("al_success", "1");
            }

            if (payUserCancelled) {
                retParam.put("pay_user_cancel_key", "1");
                payUserCancelled = false;
            }
            retParam.put("order_id", orderId);

            Intent intent = new Intent(this, PayResultActivity.class);
            intent.putExtras(MapUtils.transMapToBundle(retParam));
            startActivityForResult(intent, 0);
        }
    }

    @Override
    public String getPVUrl() {
        return "/pay/dszz";
    }
}
