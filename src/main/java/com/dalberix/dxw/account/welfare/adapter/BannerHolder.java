/*
 * Banner page holder: createView inflates a layout with a main image and a corner tag image and
 * keeps both views in fields, then UpdateUI loads the item's image URL and tag URL into them, so
 * createView must run before UpdateUI.
 */
package com.dalberix.dxw.account.welfare.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.dalberix.dxw.R;
import com.dalberix.dxw.account.welfare.bean.BannerItem;
import com.dalberix.library.image.GlideImageUtils;

/**
 * 广告holder
 */
public class BannerHolder implements Holder<BannerItem> {

    private ImageView imageView;
    private ImageView tagView;

    @Override
    public View createView(Context context) {
        // Inflated without a parent; the banner view attaches it when showing the page.
        View view = View.inflate(context, R.layout.layout_image_and_tag, null);
        imageView = view.findViewById(R.id.iv_image);
        tagView = view.findViewById(R.id.iv_tag);
        return view;
    }

    @Override
    public void UpdateUI(Context context, int position, BannerItem data) {
        GlideImageUtils.loadImageNoOption(context, imageView, data.img_url);
        GlideImageUtils.loadImageNoOption(context, tagView, data.tag);
    }
}
