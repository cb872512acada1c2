/*
 * Test screen in which each of five buttons calls one HuaxiApiWrap entry point: trade index,
 * account opening, withdrawal, and buy or sell with a fixed code string. The buttons get their
 * handlers from @OnClick bindings, while buildContentView wires the back icon to finish() by hand.
 */
package com.dalberix.dxw.test;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.sns.trade.HuaxiApiWrap;

public class TradeTestActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @Override
    protected void initViewData() {

    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_trade_test;
    }

    @Override
    protected void buildContentView() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @OnClick(R.id.btn_huaxi_trade)
    public void onHuaxiTrade(View v){
        HuaxiApiWrap.openTradeIndex(getContext());
    }

    @OnClick(R.id.btn_huaxi_open)
    public void onHuaxiOpen(View v){
        HuaxiApiWrap.openAccount(getContext());
    }

    @OnClick(R.id.btn_huaxi_withdraw)
    public void onHuaxiWithdraw(View v){
        HuaxiApiWrap.openWithdrawal(getContext());
    }

    @OnClick(R.id.btn_huaxi_buy)
    public void onHuaxiBuy(View v){
        // buy and sell get the activity itself rather than getContext(), and both pass the same
        // fixed string.
        HuaxiApiWrap.buy(this, "300748");
    }

    @OnClick(R.id.btn_huaxi_sell)
    public void onHuaxiSell(View v){
        HuaxiApiWrap.sell(this, "300748");
    }
}
