/*
 * Fills a shopping-cart row from a ShopItem: cover, avatar, tips, title with tag, price, either a
 * struck-through original price or a price note, a remaining-time line and an action button.
 * fillData drives everything and calls updateLastTimeUI, which subclasses override and which can
 * also be called alone to refresh just the time line. Because holders are recycled, each branch
 * sets both the visibility and the content, and the button listener is always replaced, so nothing
 * from a previous item stays visible or clickable.
 */
package com.dalberix.dxw.bigv.yunying.holder;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.holder.ButterCommonHolder;
import com.dalberix.dxw.bigv.yunying.bean.ShopItem;
import com.dalberix.dxw.utils.DateUtils;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.image.GlideImageUtils;
import com.dalberix.library.image.ImageLoaderUtil;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.utils.SpanUtils;

public class ShopItemHolder extends ButterCommonHolder<ShopItem> {
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_last_time)
    TextView tvLastTime;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_origin)
    TextView tvOrigin;
    @BindView(R.id.tv_after)
    TextView tvAfter;
    @BindView(R.id.tv_get)
    TextView tvGet;
    public ShopItemHolder(@NonNull View itemView) {
        super(itemView);
    }

    public static ShopItemHolder getHolder(LayoutInflater inflater, ViewGroup parent) {
        View v = inflater.inflate(getLayoutId(), parent, false);
        return new ShopItemHolder(v);
    }
    public static int getLayoutId() {
        return R.layout.adapter_live_shopping_cart_item;
    }

    @Override
    protected void fillData() {
        super.fillData();
        ImageLoaderUtil.displayRoundedImage(ivCover, mBean.cover, ScreenUtils.dip2px(mContext, 3.5f));
        // Clears the avatar before the load so a recycled row does not show the previous item's
        // picture meanwhile.
        ivAvatar.setImageBitmap(null);
        GlideImageUtils.loadImage(mContext, mBean.avatar, ivAvatar);
        tvTips.setText(mBean.icon);
        updateLastTimeUI();
        tvTitle.setText(mBean.name);
        ImageLoaderUtil.loadTailSpanIcon(mContext,tvTitle, mBean.name, mBean.tag, 12);
        tvPrice.setText(SpanUtils.leftColorSize(mBean.price, ResUtils.getColorResource(R.color.color_f2233b), 1.5f, mBean.unit));
        // An empty or null original price shows price_desc in the after view instead; otherwise
        // the original price is shown and the after view is hidden.
        if(TextUtils.isEmpty(mBean.original_price)){
            tvOrigin.setVisibility(View.GONE);
            tvAfter.setVisibility(View.VISIBLE);
            tvAfter.setText(mBean.price_desc);
        }else{
            tvOrigin.setVisibility(View.VISIBLE);
            tvAfter.setVisibility(View.GONE);
            tvOrigin.setText(mBean.original_price);
            // OR-ing keeps the paint's other flags. The strike flag stays set when the row is
            // reused, but the empty-price branch hides this view anyway.
            tvOrigin.getPaint().setFlags(tvOrigin.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        tvGet.setText(mBean.button_text);
        // A null param dims the button to 40% and removes its listener. Otherwise the button is
        // fully opaque, and a click hands the current bean's param to ActivitySwitchCenter.
        if (mBean.param == null) {
            tvGet.setAlpha(0.4f);
            tvGet.setOnClickListener(null);
        }else {
            tvGet.setAlpha(1f);
            tvGet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivitySwitchCenter.switchByParam(mBean.param);
                }
            });
        }
    }
    /**
     * Type 1 treats last_time as a duration and formats it; a result of 8 characters or fewer gets
     * last_time_desc prefixed, and a longer one is shown alone. Type 2 shows, for example, "X3人"
     * for desc "X" and last_time 3. Any other type hides the line.
     */
    public  void updateLastTimeUI(){
        tvLastTime.setVisibility(View.VISIBLE);
        if(mBean.event_type == 1){
            String lastStr = DateUtils.getTimeFormatDayHourMiniteSecond(mBean.last_time);
            if(lastStr.length() <= 8){
                lastStr = mBean.last_time_desc + lastStr;
            }
            tvLastTime.setText(lastStr);
        }else if(mBean.event_type == 2){
            tvLastTime.setText(String.format("%s%d人", mBean.last_time_desc, mBean.last_time));
        }else{
            tvLastTime.setVisibility(View.GONE);
        }
    }
}
