/*
 * Binds the buy, sell and withdraw entries of a popup view with ButterKnife and wires their clicks
 * to navigation. Buy and sell open their routes with the last code and name passed to setCode.
 * Withdraw opens its route with no parameters.
 */
package com.dalberix.dxw.simulatetrading.wrap;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;

import java.util.HashMap;
import java.util.Map;

public class PopWrap {

    @BindView(R.id.ll_buy)
    ViewGroup llBuy;
    @BindView(R.id.ll_sell)
    ViewGroup llSell;
    @BindView(R.id.ll_withdraw)
    ViewGroup llWithdraw;

    private String code = "";
    private String name = "";

    public PopWrap(View view) {
        ButterKnife.bind(this, view);

        llBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // code and name are read when the click happens, so a setCode call made after
                // construction still applies.
                Map<String, String> params = new HashMap<>();
                params.put("code", code);
                params.put("name", name);
                ActivitySwitchCenter.switchAllActivityByTag("/mocktrading/buy", params);
            }
        });

        llSell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> params = new HashMap<>();
                params.put("code", code);
                params.put("name", name);
                ActivitySwitchCenter.switchAllActivityByTag("/mocktrading/sell", params);
            }
        });

        llWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitchCenter.switchByUrl("/mocktrading/withdraw");
            }
        });
    }

    public void setCode(String code, String name) {
        // Null values are stored as empty strings, so the route parameters are never null.
        this.code = code == null ? "" : code;
        this.name = name == null ? "" : name;
    }
}
