/*
 * Shows a one-line subscribe tip with a button, either inflated by getInstance or built around an
 * existing view. fillData shows or hides the banner by its tip text and picks the button image
 * from the join flag, so setIsJoin must come before fillData to have an effect. Button clicks go
 * to the listener from setSubscribeClickListener, which is read at click time.
 */
package com.dalberix.dxw.common.wrap;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;

public class YellowBannerWrap {
    /**
     * fillData reads this flag: true gives the join button image, false the subscribe button
     * image.
     */
    private boolean join = false;
    View.OnClickListener clickListener;
    @BindView(R.id.vg_vip_subscribe)
    ViewGroup vgVipSuscribe;
    @BindView(R.id.tv_vip_subscribe_desc)
    TextView tvVipSubscribeDesc;
    @BindView(R.id.tv_vip_subscribe)
    TextView tvVipSubscribe;
    private View view;

    public static YellowBannerWrap getInstance(Context context) {
        View view = View.inflate(context, R.layout.layout_common_yellow_banner, null);
        return new YellowBannerWrap(view);
    }

    public YellowBannerWrap(View view){
        this.view = view;
        ButterKnife.bind(this, view);
        // Besides forwarding the click, this first listener reports dingyue_vip_top when the
        // view's context is a BaseActivity.
        tvVipSubscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                if (tvVipSubscribe.getContext() instanceof BaseActivity) {
                    BaseActivity activity = (BaseActivity) tvVipSubscribe.getContext();
                    activity.reportClickEvent("dingyue_vip_top");
                }
            }
        });
    }

    public void fillData(String tips){

        // Null or empty tips hide only the vg_vip_subscribe group; the button image and text are
        // left unchanged.
        if (TextUtils.isEmpty(tips)) {
            vgVipSuscribe.setVisibility(ViewGroup.GONE);
        } else {

            if (join){
                tvVipSubscribe.setBackgroundResource(R.drawable.subscribe_button_join);
            }else{
                tvVipSubscribe.setBackgroundResource(R.drawable.subscribe_button_subscribe);
            }
            vgVipSuscribe.setVisibility(ViewGroup.VISIBLE);
            tvVipSubscribeDesc.setText(tips);
            // This replaces the constructor's listener, so after a non-empty fillData clicks are
            // still forwarded but no longer reported as dingyue_vip_top.
            tvVipSubscribe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener == null){
                        return;
                    }
                    clickListener.onClick(v);
                }
            });
        }
    }

    public void showView(){
        vgVipSuscribe.setVisibility(View.VISIBLE);
    }

    public void hideView(){
        vgVipSuscribe.setVisibility(View.GONE);
    }

    public View getItemView(){
        return view;
    }

    public boolean isIsJoin() {
        return join;
    }

    public void setIsJoin(boolean join) {
        this.join = join;
    }

    public void setSubscribeClickListener(View.OnClickListener clickListener){
        this.clickListener = clickListener;
    }

}
