/*
 * A RecyclerView adapter that shows LiveInfoItem entries as cards. Each card has a cover image, an
 * optional tag image, a video duration, and a title with an optional text tag drawn inside a
 * tinted box. It also shows the author's avatar and name and a play text converted from HTML.
 * onCreateViewHolder builds holders through the static Holder.getHolder. onBindViewHolder hands
 * each bean to holder.setData, and fillData reads the inherited mBean and mContext.
 */
package com.dalberix.dxw.course.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.base.holder.ButterCommonHolder;
import com.dalberix.dxw.main.fragment1.bean.LiveInfoItem;
import com.dalberix.dxw.utils.ColorUtils;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.image.GlideImageUtils;
import com.dalberix.library.utils.DrawableUtils;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.utils.SpanUtils;
import com.dalberix.library.widget.span.ImageSpanSupportCenter;

import java.util.List;

public class HomeTeachAdapter extends BaseRVAdapter<HomeTeachAdapter.Holder, LiveInfoItem> {

    public HomeTeachAdapter(Context context, List<LiveInfoItem> list) {
        super(context, list);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position, LiveInfoItem bean) {
        holder.setData(bean);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder( @NonNull ViewGroup parent, int viewType) {
        // mInflater is inherited from the base adapter.
        return Holder.getHolder(mInflater, parent);
    }

    public static class Holder extends ButterCommonHolder<LiveInfoItem>{
        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.tv_cover_title)
        TextView tvCoverTitle;
        @BindView(R.id.iv_tag)
        ImageView ivTag;
        @BindView(R.id.tv_video_duration)
        TextView tvVideoDuration;
        @BindView(R.id.tv_title)
        TextView tvTtitle;
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.tv_author_name)
        TextView tvAuthorName;
        @BindView(R.id.tv_read)
        TextView tvRead;

        public Holder(@NonNull View itemView) {
            super(itemView);
        }

        public static Holder getHolder( LayoutInflater inflater, ViewGroup viewGroup ){
            // Passing false for attachToRoot means the parent only supplies layout params;
            // RecyclerView attaches the view itself.
            View view = inflater.inflate(getLayoutId(), viewGroup, false);
            return new Holder(view);
        }
        public static int getLayoutId(){
            return R.layout.adapter_teach_home_item;
        }

        @Override
        protected void fillData() {
            super.fillData();

            // The cover is loaded with 4.5dp, converted to pixels, as an extra argument.
            GlideImageUtils.loadImage(mContext, mBean.cover_img, ScreenUtils.dip2px(mContext, 4.5f), ivCover);

            // A null or empty tag hides the tag image; otherwise the tag string is passed as the
            // image source.
            if( TextUtils.isEmpty(mBean.tag) ){
                ivTag.setVisibility(View.GONE);

            } else {
                ivTag.setVisibility(View.VISIBLE);
                GlideImageUtils.loadImageNoOption(mContext, ivTag, mBean.tag);
            }


            // The duration is hidden for non-video items but its text is still set. The 4dp
            // drawable padding applies only when play_time is non-empty.
            tvVideoDuration.setVisibility(mBean.isTypeVideo() ? View.VISIBLE : View.GONE);
            tvVideoDuration.setText(mBean.play_time);
            tvVideoDuration.setCompoundDrawablePadding(TextUtils.isEmpty(mBean.play_time) ? 0 : ScreenUtils.dip2px(mContext, 4));
            // When is_cover_split_title is not 1, the cover title is cleared rather than left
            // alone, so a recycled card shows no stale text.
            tvCoverTitle.setText( mBean.is_cover_split_title == 1 ? mBean.cover_title : "" );

            if( TextUtils.isEmpty(mBean.title) ){
                tvTtitle.setVisibility(View.GONE);
            } else {
                tvTtitle.setVisibility(View.VISIBLE);
                if( TextUtils.isEmpty(mBean.title_tag)){
                    tvTtitle.setText(mBean.title);
                } else {

                    SpannableStringBuilder builder  = new SpannableStringBuilder ();

                    builder.append(mBean.title);

                    // The tag background is a rectangle drawable in the colour parsed from that
                    // ARGB string.
                    Drawable td = DrawableUtils.getRectangleDrawable(mContext, ColorUtils.parseColor("#40f23031"), 2.5f);
                    // 以12dp字号测量标签文字宽度
                    tvTtitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                    // The measurement is taken while the text size is temporarily 12dp, so the
                    // width matches the 12dp size tagPaint uses when drawing.
                    Rect bounds = new Rect();
                    Paint paint = tvTtitle.getPaint();
                    paint.getTextBounds(mBean.title_tag, 0, mBean.title_tag.length(), bounds);
                    int tagPadding = ScreenUtils.dip2px(mContext, 8);
                    // Example: a tag text 30 px wide at density 2 gives a box from 6 to 46 px,
                    // 17dp tall. Since the text is drawn from 5dp, it sits 2dp inside the box's
                    // left edge and leaves 3dp on the right.
                    td.setBounds(ScreenUtils.dip2px(mContext, 3), 0, bounds.width() + tagPadding, ScreenUtils.dip2px(mContext, 17));
                    // The span draws the background drawable through super, then paints title_tag
                    // on top at the line's baseline y. One tagPaint is created per span.
                    ImageSpanSupportCenter imageSpanSupportCenter = new ImageSpanSupportCenter(td, 2) {
                        private Paint tagPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                        @Override
                        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
                            super.draw(canvas, text, start, end, x, top, y, bottom, paint);
                            // The text size and colour are set on every draw call.
                            tagPaint.setTextSize(ScreenUtils.dip2px(mContext, 12));
                            tagPaint.setColor(ResUtils.getColorResource(R.color.color_main_text_red));
                            canvas.drawText(
                                    mBean.title_tag,
                                    x + ScreenUtils.dip2px(mContext, 5),
                                    y,
                                    tagPaint
                            );
                        }
                    };

                    SpannableString tpGifLogo = new SpannableString(" ");
                    // Because the flag is EXCLUSIVE_INCLUSIVE, text typed at the span's end would
                    // join the span; nothing is appended after it here.
                    tpGifLogo.setSpan(imageSpanSupportCenter, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                    builder.append(tpGifLogo);

                    // Restores the 15dp title size only after the tag has been measured at 12dp;
                    // reversing this order would give a wrong box width.
                    tvTtitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                    tvTtitle.setText(builder);
                }
            }



            GlideImageUtils.loadImage(mContext, mBean.avatar, ivAvatar);
            tvAuthorName.setText(mBean.name);
            // play_text is converted from HTML into styled text before it is shown.
            tvRead.setText(SpanUtils.htmlToText(mBean.play_text));
        }

        /**
         * Gives callers direct access to the title view.
         */
        public TextView getTitleView() {
            return tvTtitle;
        }
    }
}
