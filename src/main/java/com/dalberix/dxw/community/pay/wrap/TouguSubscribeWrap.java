/*
 * Fills a subscription box from a PayBoxData: title, description, price, an optional original
 * price, up to two buttons, and links to a text and a video introduction. The constructor binds
 * the views through ButterKnife and installs the single subscribe click handler, which forwards to
 * whatever listener setSubscribeListener stored last. Clicks on the second button go to
 * zixunStock, clicks on the intro links go to switchByParam, and the icon goes to displayImage.
 * All three hooks are empty here, so their effect comes from overrides.
 */
package com.dalberix.dxw.community.pay.wrap;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.pay.bean.PayBoxData;
import com.dalberix.dxw.pay.wrap.BaseSubscribeViewWrap;
import com.dalberix.library.bean.Param;
import com.dalberix.library.utils.SpanUtils;

public class TouguSubscribeWrap extends BaseSubscribeViewWrap {
    /**
     * Optional binding that is null when the layout has no vg_read_desc; setData then skips the
     * read description.
     */
    @Nullable
    @BindView(R.id.vg_read_desc)
    ViewGroup vgReadDesc;
    @Nullable
    @BindView(R.id.tv_read_desc)
    TextView tvReadDesc;
    @BindView(R.id.tv_subscribe_title)
    TextView tvSubscribeTitle;
    @BindView(R.id.tv_subscribe_desc)
    TextView tvSubscribeDesc;

    @BindView(R.id.tv_subscribe)
    TextView tvSubscrie;
    @BindView(R.id.tv_second)
    TextView tvSecond;

    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_unit)
    TextView tvUnit;

    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_origin)
    TextView tvOrigin;

    @BindView(R.id.vg_learn)
    ViewGroup vgLearn;
    @BindView(R.id.tv_learn)
    TextView tvLearn;
    @BindView(R.id.tv_learn_video)
    TextView tvLearnVideo;
    @BindView(R.id.v_learn_split)
    View vLearnSplit;

    @BindView(R.id.tv_product_tips)
    TextView tvProductTips;

    protected Context mContext;
    View rootView;

    /**
     * May stay null; the click handler checks for that, so a click before setSubscribeListener
     * does nothing.
     */
    private View.OnClickListener subscribeListener;

    public TouguSubscribeWrap(Context context, View view) {
        rootView = view;
        ButterKnife.bind(this, rootView);
        mContext = context;
        // Installed once here rather than in setData, so swapping the listener later needs no new
        // click handler.
        tvSubscrie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (subscribeListener != null) {
                    subscribeListener.onClick(v);
                }
            }
        });
    }
    @Override
    public void setSubscribeListener(View.OnClickListener listener) {
        this.subscribeListener = listener;
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public void showView() {
        rootView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideView() {
        rootView.setVisibility(View.GONE);
    }

    @Override
    public void setData(final PayBoxData data) {
        if (vgReadDesc != null) {
            if (TextUtils.isEmpty(data.read_desc)) {
                vgReadDesc.setVisibility(View.GONE);
            } else {
                vgReadDesc.setVisibility(View.VISIBLE);
                tvReadDesc.setText(data.read_desc);
            }
        }
        tvSubscribeTitle.setText(SpanUtils.keyColor(data.title, data.count + subscribeUnit(), ContextCompat.getColor(mContext, R.color.color_f44537)));
        if (TextUtils.isEmpty(data.text)) {
            tvSubscribeDesc.setVisibility(View.GONE);
        } else {
            tvSubscribeDesc.setVisibility(View.VISIBLE);
            tvSubscribeDesc.setText(data.text);
        }
        tvUnit.setText(data.unit);
        tvPrice.setText(data.price);
        // When first_button is null, the button keeps the text it already had, from the layout or
        // an earlier call.
        if (data.first_button != null) {
            tvSubscrie.setText(data.first_button.top_text);
        }
        if (data.second_button == null) {
            tvSecond.setVisibility(View.GONE);
        } else {
            tvSecond.setVisibility(View.VISIBLE);
            tvSecond.setText(data.second_button.text);
            // The listener reads second_button from the data captured in this call, and a later
            // setData replaces it.
            tvSecond.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    zixunStock(data.second_button.param);
                }
            });
        }

        // The learn row is hidden only when both links are missing; otherwise each link is shown
        // or hidden on its own.
        if (data.intro == null && data.video_intro == null) {
            vgLearn.setVisibility(View.GONE);
        } else {
            if (data.intro == null) {
                tvLearn.setVisibility(View.GONE);
            } else {
                tvLearn.setVisibility(View.VISIBLE);
                tvLearn.setText(data.intro.text);
                tvLearn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switchByParam(data.intro.param);
                    }
                });
            }
            if (data.video_intro == null) {
                tvLearnVideo.setVisibility(View.GONE);
            } else {
                tvLearnVideo.setVisibility(View.VISIBLE);
                tvLearnVideo.setText(data.video_intro.text);
                tvLearnVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switchByParam(data.video_intro.param);
                    }
                });
            }
            // The split line appears only between two links. For example, intro present and
            // video_intro null shows tvLearn, hides tvLearnVideo and hides the split.
            if (data.video_intro != null && data.intro != null) {
                vLearnSplit.setVisibility(View.VISIBLE);
            } else {
                vLearnSplit.setVisibility(View.GONE);
            }
        }
        tvProductTips.setText(data.responsibility_server);

        if (ivIcon != null) {
            if (TextUtils.isEmpty(data.icon)) {
                ivIcon.setVisibility(View.GONE);
            } else {
                ivIcon.setVisibility(View.VISIBLE);
                displayImage(ivIcon, data.icon);
            }
        }

        if (tvOrigin != null) {
            if (TextUtils.isEmpty(data.originalPrice)) {
                tvOrigin.setVisibility(View.GONE);
            } else {
                tvOrigin.setVisibility(View.VISIBLE);
                tvOrigin.setText(data.originalPrice);
                // Bitwise OR adds strike-through to the paint's flags without clearing the flags
                // already set.
                tvOrigin.getPaint().setFlags(tvOrigin.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }

    }

    /**
     * Empty hook called by the intro and video link clicks; it does nothing unless overridden.
     */
    protected void switchByParam(Param param) {

    }

    protected void displayImage(ImageView ivIcon, String icon){}

    /**
     * Appended to the count in the highlighted title text, so a count of 3 becomes "3只"; a
     * subclass can return another unit.
     */
    protected String subscribeUnit() {
        return "只";
    }

    protected void zixunStock(Param param){}
}
