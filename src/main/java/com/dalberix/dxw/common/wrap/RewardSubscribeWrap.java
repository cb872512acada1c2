/*
 * Fills a subscribe card from a PayBoxData, with the count and its unit drawn in a resource colour
 * inside the description text. Clicks on the subscribe button go to a listener that may be set
 * after construction. The intro link, when present, opens through ActivitySwitchCenter. The two
 * date views may be missing from the layout and are then skipped.
 */
package com.dalberix.dxw.common.wrap;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.pay.bean.PayBoxData;
import com.dalberix.library.utils.SpanUtils;

public class RewardSubscribeWrap {
    /**
     * These two bindings are optional: a layout without these ids leaves the fields null, and
     * setData checks for that.
     */
    @BindView(R.id.tv_date_top)
    @Nullable
    TextView tvDateTop;
    @BindView(R.id.tv_date_bottom)
    @Nullable
    TextView tvDateBottom;
    @BindView(R.id.tv_subscribe_desc)
    TextView tvSubscribeDesc;
    @BindView(R.id.tv_subscribe_title)
    TextView tvSubscrieTitle;
    @BindView(R.id.tv_subscribe)
    TextView tvSubscrie;
    @BindView(R.id.tv_learn)
    TextView tvLearn;
    protected BaseActivity mContext;
    View view;

    private View.OnClickListener subscribeListener;
    public RewardSubscribeWrap(BaseActivity activity, View view){
        this.view = view;
        ButterKnife.bind(this,view);
        mContext = activity;
        // subscribeListener is read at click time, so it can be set after construction; while it
        // is null, clicks do nothing.
        tvSubscrie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (subscribeListener != null){
                    subscribeListener.onClick(v);
                }
            }
        });
    }
    public View getView() {
        return view;
    }

    /**
     * 数量后的单位，子类可覆盖
     */
    protected String  subscribeUnit() {
        return "只";
    }

    public void hideView() {
        view.setVisibility(View.GONE);
    }

    public void setData(final PayBoxData data, String dateTop, String dateBottom) {
        // Every setData call reports this click event, including repeated calls on the same card.
        mContext.reportClickEvent("need_big_guanggao");

        // The highlighted key is the count followed by subscribeUnit, so a count of 3 with the
        // default unit gives "3只"; subclasses change only the unit.
        tvSubscribeDesc.setText(SpanUtils.keyColor(data.text, data.count + subscribeUnit(), ContextCompat.getColor(mContext, R.color.color_f44537)));
        tvSubscrieTitle.setText(data.price_desc);
        // Without an intro the learn link is hidden. Otherwise its text and click target both come
        // from intro.
        if (data.intro == null) {
            tvLearn.setVisibility(View.GONE);
        } else {
            tvLearn.setVisibility(View.VISIBLE);
            tvLearn.setText(data.intro.text);
            tvLearn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivitySwitchCenter.switchByParam(data.intro.param);
                }
            });
        }
        // An empty date hides its view; a non-empty date shows it again.
        if (tvDateTop != null) {
            tvDateTop.setText(dateTop);
            if (TextUtils.isEmpty(dateTop)) {
                tvDateTop.setVisibility(View.GONE);
            } else {
                tvDateTop.setVisibility(View.VISIBLE);
            }
        }
        if (tvDateBottom != null) {
            tvDateBottom.setText(dateBottom);
            if (TextUtils.isEmpty(dateBottom)) {
                tvDateBottom.setVisibility(View.GONE);
            } else {
                tvDateBottom.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setSubscribeListener(View.OnClickListener subscribeListener) {
        this.subscribeListener = subscribeListener;
    }

    public void showView() {
        view.setVisibility(View.VISIBLE);
    }
}
