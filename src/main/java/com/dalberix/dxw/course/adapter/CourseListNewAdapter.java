/*
 * Binds CourseItemNewBean rows (adapter_course_item_new) into a RecyclerView and is generic, so
 * subclasses can narrow both the holder and the item type. Each bind sets the cover, class hours,
 * title with an optional trailing icon, subscribe badge, left tag image and price texts. It then
 * shows either a train block or a row of tag chips built on the spot. Subclasses can override
 * getUnitColor to restyle the price unit. onCreateViewHolder only ever creates a plain Holder, so
 * a subclass whose H is narrower than Holder needs its own onCreateViewHolder.
 */
package com.dalberix.dxw.course.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.course.bean.CourseItemNewBean;
import com.dalberix.dxw.course.bean.CourseTrainInfo;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.image.GlideImageUtils;
import com.dalberix.library.image.ImageLoaderUtil;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.utils.SpanUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CourseListNewAdapter<H extends CourseListNewAdapter.Holder, M extends CourseItemNewBean> extends BaseRVAdapter<H, M> {

    public CourseListNewAdapter(Context ctx, List<M> models) {
        super(ctx, models);
    }

    @Override
    public void onBindViewHolder(H holder, int position, M item) {
        // A corner radius of 4.5dp, converted to pixels.
        ImageLoaderUtil.displayRoundedImage(holder.ivCoursePic, item.cover_url, ScreenUtils.dip2px(mContext, 4.5F));
        holder.tvCourseNum.setText(item.class_hour);
        // Hidden when class_hour is null or empty, and shown again otherwise, since the row may be
        // reused.
        holder.tvCourseNum.setVisibility(TextUtils.isEmpty(item.class_hour) ? View.GONE : View.VISIBLE);

        holder.tvCourseTitle.setText(item.book_name);
        holder.ivTagSubscribe.setVisibility(item.isSubscribe() ? View.VISIBLE : View.GONE);
        GlideImageUtils.loadImageNoOption(mContext, holder.ivTagLeft, item.tag_img);
        // The title goes to loadTailSpanIcon only when an icon URL is present; otherwise the plain
        // book_name set above stays.
        if (!TextUtils.isEmpty(item.icon)) {
            ImageLoaderUtil.loadTailSpanIcon(mContext, holder.tvCourseTitle, item.book_name, item.icon, 16);
        }

        holder.tvPriceType.setText(item.price_type);
        holder.tvPriceType.setVisibility(TextUtils.isEmpty(item.price_type) ? View.GONE : View.VISIBLE);

        // 原价
        holder.tvPriceOrign.setVisibility(TextUtils.isEmpty(item.origin_price) ? View.GONE : View.VISIBLE);
        holder.tvPriceOrign.setText(item.origin_price);
        // ORing the strike-through flag keeps it set across rebinds and leaves the other paint
        // flags alone.
        holder.tvPriceOrign.getPaint().setFlags(holder.tvPriceOrign.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间横线

        holder.tvPriceTips.setText(item.price_tips);
        holder.tvPriceTips.setVisibility(TextUtils.isEmpty(item.price_tips) ? View.GONE : View.VISIBLE);

        // The train block and the tag chips exclude each other, and both visibilities are set on
        // every bind so a reused row shows only one of them.
        if (item.isTrain()) {
            CourseTrainInfo train = item.train;
            holder.llCourseTags.setVisibility(View.GONE);
            holder.vgTrain.setVisibility(View.VISIBLE);
            // Train description and time are HTML strings, turned into displayable text by
            // SpanUtils.htmlToText.
            holder.tvTrainDesc.setText(SpanUtils.htmlToText(train.train_desc));
            holder.tvTrainTime.setText(SpanUtils.htmlToText(train.train_time));
        } else {
            holder.vgTrain.setVisibility(View.GONE);// label要在正常课时显示
            holder.llCourseTags.setVisibility(View.VISIBLE);
            // Removes the chips from the row's previous item before adding the new ones.
            holder.llCourseTags.removeAllViews();

            // A null tags list counts as zero tags, which leaves the row visible but empty.
            int size = item.tags == null ? 0 : item.tags.size();
            // Padding values are computed once and then shared by every chip.
            int paddingH = ScreenUtils.dip2px(mContext, 3);
            int paddingV = ScreenUtils.dip2px(mContext, 1);
            for (int k = 0; k < size; k++) {
                TextView tvLabel = new TextView(mContext);
                tvLabel.setText(item.tags.get(k));
                tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                tvLabel.setTextColor(ResUtils.getColorResource(R.color.color_f2233b));
                tvLabel.setBackgroundResource(R.drawable.rectangle_transparent_stroke_f2233b_1_conor_3);
                tvLabel.setPadding(paddingH, paddingV, paddingH, paddingV);
                tvLabel.setIncludeFontPadding(false);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // A 5dp right margin on every chip, the last one included.
                params.rightMargin = ScreenUtils.dip2px(mContext, 5);
                holder.llCourseTags.addView(tvLabel, params);
            }
        }

        // Amount and unit are combined by SpanUtils.rightColorSize with the colour from
        // getUnitColor and the factor 0.6, so subclasses change the unit's colour by overriding
        // that method.
        holder.tvCoursePrice.setText(SpanUtils.rightColorSize(item.amount, item.unit, getUnitColor(), 0.6f));
        holder.tvCourseAuthor.setText(item.author_name);
    }

    @NonNull
    @NotNull
    @Override
    public H onCreateViewHolder(@NonNull @NotNull ViewGroup viewGroup, int viewType) {
        // Inflated with no parent, so the attributes on the layout root that depend on a parent
        // are not applied. The unchecked cast to H always yields a base Holder.
        return (H) new Holder(View.inflate(mContext, R.layout.adapter_course_item_new, null));
    }

    /**
     * Hook that subclasses override; by default it returns the font_assist_2 colour resource.
     */
    protected int getUnitColor() {
        return ResUtils.getColorResource(R.color.font_assist_2);
    }

    /**
     * Static with public fields so that subclasses and code outside this package can reach the
     * bound views.
     */
    public static class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_course_pic)
        public ImageView ivCoursePic;
        @BindView(R.id.iv_tag_left)
        public ImageView ivTagLeft;
        @BindView(R.id.tv_course_num)
        public TextView tvCourseNum;
        @BindView(R.id.tv_course_title)
        public TextView tvCourseTitle;
        @BindView(R.id.ll_course_tags)
        public LinearLayout llCourseTags;
        @BindView(R.id.vg_train)
        public ViewGroup vgTrain;
        @BindView(R.id.tv_train_desc)
        public TextView tvTrainDesc;
        @BindView(R.id.tv_train_time)
        public TextView tvTrainTime;
        @BindView(R.id.tv_price_type)
        public TextView tvPriceType;
        @BindView(R.id.tv_course_price)
        public TextView tvCoursePrice;
        @BindView(R.id.tv_price_origin)
        public TextView tvPriceOrign;
        @BindView(R.id.tv_price_tips)
        public TextView tvPriceTips;
        @BindView(R.id.tv_course_author)
        public TextView tvCourseAuthor;
        @BindView(R.id.iv_tag_subscribe)
        public ImageView ivTagSubscribe;

        public Holder(@NonNull @NotNull View itemView) {
            super(itemView);
            // Fills the BindView fields through the matching ViewBinding class; every field is
            // null before this call.
            ButterKnife.bind(this, itemView);
        }
    }

}
