/*
 * Feeds an AdapterView with recommended-gift rows of three kinds. Each RecommendGiftItem's numeric
 * type picks a view type, and getView inflates or recycles the matching layout. A holder bound by
 * ButterKnife then fills that layout. Holders are stored as the row view's tag and rebound on
 * every call, so each bind must overwrite or clear everything the previous item set. Product and
 * course rows load images through ImageLoaderUtil, and the course row also fetches a title icon
 * asynchronously while checking whether the row has been reused in the meantime.
 */
package com.dalberix.dxw.uc.follow.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.uc.follow.dialog.bean.RecommendGiftItem;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.image.ImageLoaderUtil;
import com.dalberix.library.image.SimpleImageLoadListener;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.utils.SpanUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class RecommendGiftAdapter extends BaseAdapter {
    /**
     * View-type indices must stay within 0..2, because getViewTypeCount reports 3 and the
     * framework uses these values as indices of its recycling pools.
     */
    public static final int TypeProduct = 0;
    public static final int TypeCourse = 1;
    public static final int TypeCoupon = 2;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Kept by reference; null is treated as an empty list by getCount, so getView and
     * getItemViewType are never reached for it.
     */
    private List<RecommendGiftItem> items;

    public RecommendGiftAdapter(Context context, List<RecommendGiftItem> items) {
        this.context = context;
        this.items = items;

        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Maps the item's type field onto view-type indices: 1 becomes TypeProduct (0), 2 becomes
     * TypeCourse (1), and 3 becomes TypeCoupon (2). Any other value, such as 0 or 7, falls through
     * to TypeCourse.
     */
    @Override
    public int getItemViewType(int position) {
        RecommendGiftItem item = items.get(position);
        switch (item.type) {
            case 1:
                return TypeProduct;
            case 2:
                return TypeCourse;
            case 3:
                return TypeCoupon;
        }

        return TypeCourse;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final RecommendGiftItem item = items.get(position);
        int type = getItemViewType(position);

        switch (type) {
            case TypeProduct: {
                ProductHolder holder;
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.adapter_recommend_follow_gift_product_item, parent, false);

                    holder = new ProductHolder(convertView);
                    // The tag carries the holder, so a recycled row reuses its bound views instead
                    // of looking them up again.
                    convertView.setTag(holder);
                }
                else {
                    holder = (ProductHolder) convertView.getTag();
                }

                // Bind runs on every call, new or recycled, because a recycled row still shows the
                // previous item's data.
                holder.bind(item);
                break;
            }
            case TypeCourse: {
                CourseHolder holder;
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.adapter_recommend_follow_gift_course_item, parent, false);

                    holder = new CourseHolder(convertView);
                    convertView.setTag(holder);
                }
                else {
                    holder = (CourseHolder) convertView.getTag();
                }

                holder.bind(item);
                break;
            }
            case TypeCoupon: {
                CouponHolder holder;
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.adapter_recommend_follow_gift_coupon_item, parent, false);

                    holder = new CouponHolder(convertView);
                    convertView.setTag(holder);
                }
                else {
                    holder = (CouponHolder) convertView.getTag();
                }

                holder.bind(item);
                break;
            }
        }

        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType can return.
        return 3;
    }

    class BaseHolder {
        @BindView(R.id.iv_select) ImageView ivSelect;

        public BaseHolder(View view) {
            // ButterKnife resolves the binding for the runtime subclass, whose constructor also
            // binds ivSelect through the base binding.
            ButterKnife.bind(this, view);
        }

        public void bind(RecommendGiftItem item) {
            ivSelect.setImageResource(item.isSelected() ? R.drawable.hook_blue_2 : R.drawable.hook_gray);
            // The icon image still follows isSelected, but the view is hidden for every row.
            ivSelect.setVisibility(View.GONE); // 去掉选择标记
        }
    }

    class ProductHolder extends BaseHolder {
        @BindView(R.id.iv_bg) ImageView ivBg;
        @BindView(R.id.iv_avatar) ImageView ivAvatar;
        @BindView(R.id.iv_tag_v) ImageView ivTagV;
        @BindView(R.id.tv_name) TextView tvName;
        @BindView(R.id.tv_tips) TextView tvTips;
        @BindView(R.id.ll_author_tags) LinearLayout llAuthorTags;
        @BindView(R.id.tv_price) TextView tvPrice;

        public ProductHolder(View view) {
            super(view);
        }

        @Override
        public void bind(RecommendGiftItem item) {
            super.bind(item);

            // 4.5dp is converted to pixels for the corner radius.
            ImageLoaderUtil.displayRoundedImage(ivBg, item.cover_url, ScreenUtils.dip2px(context, 4.5f));
            ImageLoaderUtil.displayImage(ivAvatar, item.avatar);
            // The V tag is shown only when is_show_v_tag is exactly 1.
            ivTagV.setVisibility(item.is_show_v_tag==1? View.VISIBLE : View.GONE);
            tvName.setText(item.name);
            tvTips.setText(item.tips);
            tvTips.setVisibility(!TextUtils.isEmpty(item.tips) ? View.VISIBLE : View.GONE);

            // Without clearing, a recycled row would keep the previous item's tag views and add
            // new ones after them.
            llAuthorTags.removeAllViews();
            // Null tags count as zero, so the container stays empty.
            int tagNum = item.tags == null ? 0 : item.tags.size();
            for (int i = 0; i < tagNum; ++i) {
                TextView tv = (TextView) inflater.inflate(R.layout.textview_v_tag, llAuthorTags, false);
                tv.setText(item.tags.get(i));

                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Every tag, including the last, gets a 5dp right margin.
                lp.rightMargin = ScreenUtils.dip2px(context, 5);
                llAuthorTags.addView(tv, lp);
            }

            // Same price call as the course row: price and unit are combined with the grey colour
            // resource and the 0.6f factor.
            tvPrice.setText(SpanUtils.rightColorSize(item.price, item.unit, ResUtils.getColorResource(R.color.color_666666), 0.6f));
        }
    }

    class CourseHolder extends BaseHolder {
        @BindView(R.id.iv_course_pic) ImageView ivCoursePic;
        @BindView(R.id.tv_course_num) TextView tvCourseNum;
        @BindView(R.id.tv_course_title) TextView tvCourseTitle;
        @BindView(R.id.tv_course_price) TextView tvCoursePrice;
        /**
         * Remembers the most recent item bound to this holder, so an icon download that finishes
         * late can tell whether the row now shows another item.
         */
        private RecommendGiftItem boundItem;

        public CourseHolder(@NonNull @NotNull View view) {
            super(view);
        }

        @Override
        public void bind(RecommendGiftItem item) {
            super.bind(item);

            ImageLoaderUtil.displayRoundedImage(ivCoursePic, item.cover_url, ScreenUtils.dip2px(context, 4.5f));
            // Assigned before the download starts, so the callback compares against the latest
            // bind.
            boundItem = item;
            tvCourseNum.setText(item.class_hour);
            tvCourseNum.setVisibility(TextUtils.isEmpty(item.class_hour)? View.GONE : View.VISIBLE);
            // The plain name is shown first. A reused row therefore never keeps the previous
            // item's icon title while the new icon is loading.
            tvCourseTitle.setText(item.name);
            // With no icon, the title stays plain text and no request is made.
            if (!TextUtils.isEmpty(item.icon)) {
                ImageLoaderUtil.download(context, item.icon, new SimpleImageLoadListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        super.onLoadingComplete(imageUri, view, loadedImage);
                        // Reference comparison. If the row was rebound from item A to item B
                        // before A's icon arrived, boundItem is B and the result is dropped
                        // instead of writing A's title into B's row.
                        if (boundItem != item) {
                            return;
                        }
                        // The icon is drawn 14dp wide, and the 8 is passed straight to
                        // appendImage.
                        int width = ScreenUtils.dip2px(context, 14);
                        // A null name becomes an empty string, so appendImage still receives text
                        // to attach the icon to.
                        String title = item.name == null ? "" : item.name;
                        tvCourseTitle.setText(SpanUtils.appendImage(title, loadedImage, width, 8));
                    }
                });
            }

            tvCoursePrice.setText(SpanUtils.rightColorSize(item.price, item.unit, ResUtils.getColorResource(R.color.color_666666), 0.6f));
        }
    }

    class CouponHolder extends BaseHolder {
        @BindView(R.id.tv_price) TextView tvPrice;
        @BindView(R.id.tv_unit) TextView tvUnit;
        @BindView(R.id.tv_money_over) TextView tvMoneyOver;
        @BindView(R.id.tv_name) TextView tvName;
        @BindView(R.id.tv_use_intro) TextView tvUseIntro;

        public CouponHolder(View view) {
            super(view);
        }

        @Override
        public void bind(RecommendGiftItem item) {
            super.bind(item);

            // Coupon rows set text only and change no visibility, so empty fields leave their
            // views showing blank text.
            tvPrice.setText(item.price);
            tvUnit.setText(item.unit);
            tvMoneyOver.setText(item.money_over);
            tvName.setText(item.name);
            tvUseIntro.setText(item.use_intro);
        }
    }
}
