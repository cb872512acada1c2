/*
 * Fills a subscription box view from a PayBoxData. The constructor binds views from a given item
 * view and wires the main subscribe button, and setData shows, hides and fills each section
 * depending on which fields the data carries. getInstance chooses between two layouts. Fields
 * marked Nullable may be absent from the chosen layout, so setData skips them when they are null.
 * The suffix from subscribeUnit is appended to the count to form the highlighted text in the title
 * and description, and subclasses can override it.
 */
package com.dalberix.dxw.common.wrap;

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
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.pay.bean.PayBoxData;
import com.dalberix.dxw.pay.wrap.BaseSubscribeViewWrap;
import com.dalberix.library.image.ImageLoaderUtil;
import com.dalberix.library.utils.SpanUtils;

public class CommonSubscribeWrap extends BaseSubscribeViewWrap {
    protected Context mContext;
    /**
     * Nullable views may be missing from a layout. ButterKnife then leaves them null, and setData
     * checks them before use.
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
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @Nullable
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @Nullable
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
    @Nullable
    @BindView(R.id.tv_product_tips)
    TextView tvProductTips;
    /**
     * The returned suffix follows data.count to build the key text. For example, a count of 3
     * becomes "3" followed by this suffix, and that text is colored inside the title and
     * description.
     */
    protected String subscribeUnit() {
        return "只";
    }
    private boolean communityType;
    
    public CommonSubscribeWrap(Context context, View itemView) {
        this.communityType = false;
        mItemView = itemView;
        // Binding must run before the listener is attached, since tvSubscrie is null until bound.
        ButterKnife.bind(this, mItemView);
        this.mContext = context;
        tvSubscrie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSubscribeListener != null) {
                    mSubscribeListener.onClick(v);
                }
                ((BaseActivity)mContext).reportClickEvent("dingyue_vip_mid");

            }
        });
    }
    
    /**
     * isTouGuType picks the alternate layout. Either layout is inflated without a parent, so the
     * caller has to attach the view.
     */
    public static CommonSubscribeWrap getInstance(BaseActivity activity, boolean isTouGuType) {
        View itemView;
        if (isTouGuType) {
            itemView = View.inflate(activity, R.layout.layout_common_subscribe_tougu_high, null);
        } else {
            itemView = View.inflate(activity, R.layout.layout_common_subscribe, null);
        }
        
        return new CommonSubscribeWrap(activity, itemView);
    }
    
    @Override
    public void setData(PayBoxData data) {
        // Only the group is null-checked, so a layout that has vg_read_desc must also have
        // tv_read_desc.
        if (vgReadDesc != null) {
            if (TextUtils.isEmpty(data.read_desc)) {
                vgReadDesc.setVisibility(View.GONE);
            } else {
                vgReadDesc.setVisibility(View.VISIBLE);
                tvReadDesc.setText(data.read_desc);
            }
        }

        if (TextUtils.isEmpty(data.title)) {
            tvSubscribeTitle.setVisibility(View.GONE);
        } else {
            tvSubscribeTitle.setVisibility(View.VISIBLE);
            // The title and description are hidden when empty. Otherwise they go to
            // SpanUtils.keyColor with count plus unit as the key text and the color_f44537
            // resource color.
            tvSubscribeTitle.setText(SpanUtils.keyColor(data.title, data.count + subscribeUnit(), ContextCompat.getColor(mContext, R.color.color_f44537)));
        }
        if (TextUtils.isEmpty(data.text)) {
            tvSubscribeDesc.setVisibility(View.GONE);
        } else {
            tvSubscribeDesc.setVisibility(View.VISIBLE);
            tvSubscribeDesc.setText(SpanUtils.keyColor(data.text, data.count + subscribeUnit(), ContextCompat.getColor(mContext, R.color.color_f44537)));
        }
        
        // Unit and price are set unconditionally, and a null value leaves the TextView empty.
        tvUnit.setText(data.unit);
        tvPrice.setText(data.price);
        
        // The learn group is hidden only when both links are absent. Otherwise each link is
        // toggled on its own, and the splitter is shown only when both are present.
        if (data.intro == null && data.video_intro == null) {
            vgLearn.setVisibility(View.GONE);
        } else {
            if (data.intro == null) {
                tvLearn.setVisibility(View.GONE);
            } else {
                tvLearn.setVisibility(View.VISIBLE);
                tvLearn.setText(data.intro.text);
                // Each call replaces the listener, so a click navigates with the param of the most
                // recently set data.
                tvLearn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivitySwitchCenter.switchByParam(data.intro.param);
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
                    public void onClick(View v) {
                        ActivitySwitchCenter.switchByParam(data.video_intro.param);
                    }
                });
            }

            if (data.video_intro != null && data.intro != null) {
                vLearnSplit.setVisibility(View.VISIBLE);
            } else {
                vLearnSplit.setVisibility(View.GONE);
            }
        }

        if (ivIcon != null) {
            if (TextUtils.isEmpty(data.icon)) {
                ivIcon.setVisibility(View.GONE);
            } else {
                ivIcon.setVisibility(View.VISIBLE);
                ImageLoaderUtil.displayImage(ivIcon, data.icon);
            }
        }
        if (tvOrigin != null) {
            if (TextUtils.isEmpty(data.originalPrice)) {
                tvOrigin.setVisibility(View.GONE);
            } else {
                tvOrigin.setVisibility(View.VISIBLE);
                tvOrigin.setText(data.originalPrice);
                // setFlags adds the strike-through flag to the existing paint flags.
                tvOrigin.getPaint().setFlags(tvOrigin.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }

        // When first_button is null, the button keeps whatever text it already had.
        if (data.first_button != null) {
            tvSubscrie.setText(data.first_button.top_text);
        }

        if (data.second_button == null) {
            tvSecond.setVisibility(View.GONE);
        } else {
            tvSecond.setVisibility(View.VISIBLE);
            tvSecond.setText(data.second_button.text);
            tvSecond.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivitySwitchCenter.switchByParam(data.second_button.param);
                }
            });
        }

        if (tvProductTips != null) {
            // Null or empty responsibility_server hides the tips view after setting its text.
            tvProductTips.setText(data.responsibility_server);
            tvProductTips.setVisibility(TextUtils.isEmpty(data.responsibility_server) ? View.GONE : View.VISIBLE);
        }

    }
    
    /**
     * The community flag starts false in the constructor and changes only through the setter.
     */
    public boolean isIsCommunityType() {
        return communityType;
    }
    
    public void setIsCommunityType(boolean isCommunityType) {
        this.communityType = isCommunityType;
    }
}
