/*
 * Shows welfare items in a RecyclerView: each row inflates the welfare item layout and ButterKnife
 * binds its views, then onBindViewHolder fills the background image, texts, price span and colors,
 * building gradient drawables for the title label and the action button from each item's two
 * colors. The context and inflater come from BaseRVAdapter.
 */
package com.dalberix.dxw.account.welfare.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.account.welfare.bean.WelfareItem;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.utils.ColorUtils;
import com.dalberix.library.bean.TextWithColor2Bean;
import com.dalberix.library.image.GlideImageUtils;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.utils.SpanUtils;

import java.util.List;

public class FuliAdapter extends BaseRVAdapter<FuliAdapter.Holder, WelfareItem> {
    public FuliAdapter(Context context, List<WelfareItem> list) {
        super(context, list);
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_bg)
        ImageView ivBg;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_gift)
        TextView tvGift;
        @BindView(R.id.tv_get)
        TextView tvGet;

        public Holder(@NonNull View itemView) {
            super(itemView);

            // Binding runs the generated FuliAdapter$Holder_ViewBinding, which fills the fields
            // above.
            ButterKnife.bind(this, itemView);
        }
    }

    private Drawable createButtonDrawable(TextWithColor2Bean buttonTitleBean){
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);//设置渐变方向
        int[] colors = new int[]{
                ColorUtils.parseColor(buttonTitleBean.color1),
                ColorUtils.parseColor(buttonTitleBean.color2)
        };
        drawable.setColors(colors);


        // All eight radius values are 15dp, so every corner is rounded equally; dip2px turns the
        // dp value into pixels for the screen density.
        int radius = ScreenUtils.dip2px(mContext, 15);
        float[] radii = new float[]{
                radius, radius, radius, radius, radius, radius, radius, radius
        };
        drawable.setCornerRadii(radii);
        return drawable;
    }

    private Drawable createTitleDrawable(TextWithColor2Bean titleBean){
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        int[] colors = new int[]{
                ColorUtils.parseColor(titleBean.color1),
                ColorUtils.parseColor(titleBean.color2)
        };
        drawable.setColors(colors);


        // Radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left, so the
        // top corners stay square and only the bottom two are rounded by 4.5dp.
        int curView = ScreenUtils.dip2px(mContext, 4.5f);
        float[] radii = new float[]{
                0, 0, 0, 0, curView, curView, curView, curView
        };
        drawable.setCornerRadii(radii);
        return drawable;
    }

    @Override
    public void onBindViewHolder(Holder viewHolder, int position, WelfareItem item) {
        GlideImageUtils.loadImage(mContext, item.background_img, viewHolder.ivBg);
        // item.title and item.button are read without null checks, so both must be present in
        // every item.
        viewHolder.tvName.setBackground(createTitleDrawable(item.title));
        viewHolder.tvName.setText(item.title.text);
        viewHolder.tvDesc.setText(item.text);
        // The price text and unit go to SpanUtils.rightSize with a 0.5 ratio, and the number color
        // comes from item.color.
        viewHolder.tvGift.setText(SpanUtils.rightSize(item.price_desc, item.unit, 0.5f));
        viewHolder.tvGift.setTextColor(ColorUtils.parseColor(item.color));

        viewHolder.tvGet.setBackground(createButtonDrawable(item.button));
        viewHolder.tvGet.setText(item.button.text);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflates with the parent for its layout params but does not attach, since RecyclerView
        // adds the row itself.
        return new Holder(mInflater.inflate(R.layout.adapter_new_user_welfare_item, viewGroup, false));
    }
}
