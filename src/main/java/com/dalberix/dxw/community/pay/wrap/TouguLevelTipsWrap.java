/*
 * Fills an always-visible tips box from a PayBoxData: the title with its highlighted count, an
 * optional description, and a button whose click is passed to switchByParam. The constructor binds
 * the view fields through ButterKnife, so setData can run only after construction. Every setData
 * call hides the price, learn and product-tip parts.
 */
package com.dalberix.dxw.community.pay.wrap;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.pay.bean.PayBoxData;
import com.dalberix.library.bean.Param;
import com.dalberix.library.utils.SpanUtils;

public class TouguLevelTipsWrap {
    protected Context mContext;
    @BindView(R.id.tv_subscribe_title)
    TextView tvSubscribeTitle;
    @BindView(R.id.tv_subscribe_desc)
    TextView tvSubscribeDesc;

    @BindView(R.id.vg_price)
    ViewGroup vgPrice;//单个产品价格

    @BindView(R.id.tv_subscribe)
    TextView tvSubscrie;

    @BindView(R.id.vg_learn)
    ViewGroup vgLearn;
    @BindView(R.id.tv_product_tips)
    TextView tvProductTips;


    View rootView;
    public TouguLevelTipsWrap(Context context, View view) {
        rootView = view;
        ButterKnife.bind(this, rootView);
        mContext = context;
    }

    public View getView() {
        return rootView;
    }
    public void showView() {
        rootView.setVisibility(View.VISIBLE);
    }

    public void hideView() {
        rootView.setVisibility(View.GONE);
    }

    public void setData(final PayBoxData data) {
        // The key text is the count joined with subscribeUnit(), so a count of 3 gives "3只".
        // keyColor gets that text and the color resolved from mContext, which the constructor has
        // already set.
        tvSubscribeTitle.setText(SpanUtils.keyColor(data.title, data.count + subscribeUnit(), ContextCompat.getColor(mContext, R.color.color_f44537)));
        if (TextUtils.isEmpty(data.text)) {
            tvSubscribeDesc.setVisibility(View.GONE);
        } else {
            tvSubscribeDesc.setVisibility(View.VISIBLE);
            tvSubscribeDesc.setText(data.text);
        }
        vgPrice.setVisibility(View.GONE);
        tvSubscrie.setText(data.button_text);
        // Each setData call replaces the earlier listener, so a click uses the zi_xun of the data
        // from the latest call.
        tvSubscrie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchByParam(data.zi_xun);
            }
        });


        vgLearn.setVisibility(View.GONE);
        tvProductTips.setVisibility(View.GONE);
    }

    /**
     * Empty hook, so the button does nothing unless a subclass overrides this method.
     */
    protected void switchByParam(Param param) {

    }

    protected String subscribeUnit() {
        return "只";
    }
}
