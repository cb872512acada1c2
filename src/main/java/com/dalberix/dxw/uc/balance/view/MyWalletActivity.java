/*
 * The wallet request goes out from onResume, so it runs on the first show and after each return,
 * e.g. from RechargeActivity. sendResultToView stores the parsed wallet in a field and lays out
 * both coins through showCoin with the same steps; onViewClicked reads that field later to route
 * taps on the detail and question rows. The title bar only closes the screen.
 */
package com.dalberix.dxw.uc.balance.view;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.interfaces.OnTitleBarClick;
import com.dalberix.dxw.base.view.TitleBarLayout;
import com.dalberix.dxw.uc.accountrecharge.view.RechargeActivity;
import com.dalberix.dxw.uc.balance.MyWalletContract;
import com.dalberix.dxw.uc.balance.bean.MyWalletBean;
import com.dalberix.dxw.uc.balance.presenter.MyWalletPresenter;
import com.dalberix.library.bean.ResBean;

import java.util.HashMap;
import java.util.Map;

/**
 * My wallet (route /wd/qb): the 龙币 (dragon) and 虎币 (tiger) balances, each with its detail row
 * (the account flow, MyLHMoneyActivity) and its question row (the intro page), and a recharge
 * button when the server offers one. A coin the server does not send is hidden. The wallet is
 * loaded again whenever the screen comes back, so a recharge shows at once.
 */
public class MyWalletActivity extends BaseActivity implements MyWalletContract.IView {
    // Bound by MyWalletActivity_ViewBinding.
    ViewGroup vgLongbiInfo;
    RelativeLayout rlLongbiDetail;
    RelativeLayout rlLongbiQuestionDetail;
    TextView tvLongbiDetail;
    TextView tvLongbiQuestionDetail;
    ViewGroup vgHubiInfo;
    RelativeLayout rlHubiDetail;
    RelativeLayout rlHubiQuestionDetail;
    TextView tvHubiDetail;
    TextView tvHubiQuestionDetail;

    private TextView tvLongbiBalance;
    private TextView tvLongbiPay;
    private TextView tvHubiBalance;
    private TextView tvHubiPay;

    private MyWalletPresenter presenter;
    /**
     * Last successful wallet answer; null until one arrives, and row clicks are ignored while it
     * is null.
     */
    private MyWalletBean wallet;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void buildContentView() {
        // The intent's parameters go into mPara, the map each onResume request sends.
        mergePara(getTransMapFromIntent());
        TitleBarLayout titleBar = (TitleBarLayout) findViewById(R.id.title_bar);
        titleBar.setTitleBarListener(new OnTitleBarClick() {
            @Override
            public void onLeftClicked(int id, View view) {
                finish();
            }

            @Override
            public void onRightClicked(int id, View view) {
            }
        });
        tvLongbiBalance = (TextView) findViewById(R.id.tv_longbi_balance);
        tvLongbiPay = (TextView) findViewById(R.id.tv_longbi_pay);
        tvHubiBalance = (TextView) findViewById(R.id.tv_hubi_balance);
        tvHubiPay = (TextView) findViewById(R.id.tv_hubi_pay);
        // The recharge buttons open RechargeActivity with the coin's type; showCoin shows them
        // only when the coin has pay text.
        tvLongbiPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RechargeActivity.actionStart(MyWalletActivity.this, RechargeActivity.TYPE_LONGBI);
            }
        });
        tvHubiPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RechargeActivity.actionStart(MyWalletActivity.this, RechargeActivity.TYPE_HUBI);
            }
        });
        // No request is sent here; the first one goes out from onResume.
        presenter = new MyWalletPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.getDataFromNet(mPara);
    }

    @Override
    public void sendResultToView(ResBean<MyWalletBean> data, Map<String, String> params) {
        // A null answer changes nothing; a failed one shows its message and keeps the previous
        // wallet and views.
        if (data == null) return;
        if (!data.isSuccess()) {
            showBlankToast(data.getMsg());
            return;
        }
        wallet = data.getData();
        if (wallet == null) return;
        // Both coins use DragonBean as their type, so one showCoin serves either: the dragon fills
        // the Longbi views and the tiger the Hubi views.
        showCoin(wallet.getDragon(), vgLongbiInfo, rlLongbiDetail, rlLongbiQuestionDetail, tvLongbiBalance,
                tvLongbiPay, tvLongbiDetail, tvLongbiQuestionDetail);
        showCoin(wallet.getTiger(), vgHubiInfo, rlHubiDetail, rlHubiQuestionDetail, tvHubiBalance,
                tvHubiPay, tvHubiDetail, tvHubiQuestionDetail);
    }

    /**
     * A missing coin hides its info block and both rows and returns. Otherwise info and detail row
     * are shown, the pay button only with non-empty pay text, and the question row is hidden again
     * when intro_url is empty, e.g. intro text set but no URL.
     */
    private void showCoin(MyWalletBean.DragonBean coin, ViewGroup info, View detailRow, View questionRow,
                          TextView tvBalance, TextView tvPay, TextView tvDetail, TextView tvQuestion) {
        int visibility = coin == null ? View.GONE : View.VISIBLE;
        info.setVisibility(visibility);
        detailRow.setVisibility(visibility);
        questionRow.setVisibility(visibility);
        if (coin == null) return;
        tvBalance.setText(coin.getBalance());
        if (TextUtils.isEmpty(coin.getPay_text())) {
            tvPay.setVisibility(View.GONE);
        } else {
            tvPay.setVisibility(View.VISIBLE);
            tvPay.setText(coin.getPay_text());
        }
        tvDetail.setText(coin.getDetail_text());
        tvQuestion.setText(coin.getIntro_text());
        // This overrides the VISIBLE set above, so a coin without an intro page shows no question
        // row.
        questionRow.setVisibility(TextUtils.isEmpty(coin.getIntro_url()) ? View.GONE : View.VISIBLE);
    }

    /**
     * Routes taps on the four rows by view id; before any wallet has loaded, taps are dropped.
     */
    public void onViewClicked(View view) {
        if (wallet == null) return;
        int id = view.getId();
        if (id == R.id.rl_longbi_detail) {
            openDetail(RechargeActivity.TYPE_LONGBI);
        } else if (id == R.id.rl_hubi_detail) {
            openDetail(RechargeActivity.TYPE_HUBI);
        } else if (id == R.id.rl_longbi_question_detail) {
            openIntro(wallet.getDragon());
        } else if (id == R.id.rl_hubi_question_detail) {
            openIntro(wallet.getTiger());
        }
    }

    /**
     * Opens the flow screen with the coin's type under PAY_TYPE; MyLHMoneyActivity merges that map
     * into its page requests.
     */
    private void openDetail(String payType) {
        Map<String, String> map = new HashMap<>();
        map.put(RechargeActivity.PAY_TYPE, payType);
        ActivitySwitchCenter.activitySwitchWithMap(MyLHMoneyActivity.class, map);
    }

    /**
     * Opens nothing when the coin or its intro_url is missing.
     */
    private void openIntro(MyWalletBean.DragonBean coin) {
        if (coin != null && !TextUtils.isEmpty(coin.getIntro_url())) {
            ActivitySwitchCenter.switchToWeb(this, coin.getIntro_url());
        }
    }

    @Override
    public String getPVUrl() {
        return "/wd/qb";
    }
}
