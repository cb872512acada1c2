/*
 * Inflates the simulated-trade popup layout, binds its buy, sell, market and detail text views
 * with ButterKnife, and lets the caller attach one click listener to each. The caller shows the
 * view returned by getView.
 */
package com.dalberix.dxw.simulatetrading.wrap;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;

public class TradePopWrap {

    private Context context;
    private LayoutInflater inflater;
    private View view;

    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_sell)
    TextView tvSell;
    @BindView(R.id.tv_hangqiang)
    TextView tvHangqing;
    @BindView(R.id.tv_detail)
    TextView tvDetail;

    public TradePopWrap(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Inflated without a parent, so the root's layout params are not applied until the caller
        // adds the view somewhere.
        this.view = inflater.inflate(R.layout.pop_simulate_trade, null);
        ButterKnife.bind(this, view);
    }

    public View getView() {
        return view;
    }

    public void setListener(View.OnClickListener buyListener, View.OnClickListener sellListener,
                            View.OnClickListener hangqengClickListener, View.OnClickListener detailClickListener) {
        tvBuy.setOnClickListener(buyListener);
        tvSell.setOnClickListener(sellListener);
        tvHangqing.setOnClickListener(hangqengClickListener);
        tvDetail.setOnClickListener(detailClickListener);
    }
}
