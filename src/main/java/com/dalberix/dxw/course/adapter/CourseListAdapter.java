/*
 * Feeds a ranked course list into a RecyclerView, with one adapter_course_item row for each
 * CourseListItem. The inner Holder binds everything: cover, hot badge, tag, a ViewFlipper that
 * cycles user tips, price texts, the subscribe button, and a rank badge worked out from the
 * adapter position. Holder is a non-static inner class, so it reads the adapter's mContext,
 * listener and rank arrays directly. Taps on the subscribe button go to the Event set through
 * setmEventListener, but only for items that are not subscribed yet.
 */
package com.dalberix.dxw.course.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.course.bean.CourseListItem;
import com.dalberix.dxw.course.bean.CourseUserItem;
import com.dalberix.dxw.utils.ColorUtils;
import com.dalberix.library.image.ImageLoaderUtil;
import com.dalberix.library.utils.ScreenUtils;

import java.util.List;

public class CourseListAdapter extends BaseRVAdapter<CourseListAdapter.Holder, CourseListItem> {

    /**
     * rankIcons and rankColors share one index: positions 0 to 2 each get their own entry, and
     * every later position uses index 3. Both arrays therefore need at least four entries.
     */
    private int[] rankIcons = new int[]{R.drawable.teach_sort1, R.drawable.teach_sort2, R.drawable.teach_sort3, R.drawable.teach_sort4};
    /**
     * Colours are parsed once when the adapter is built, not on every bind.
     */
    private int[] rankColors = new int[]{ColorUtils.parseColor("#c74600"), ColorUtils.parseColor("#333333"), ColorUtils.parseColor("#b8381d"), ColorUtils.parseColor("#14367b")};
    public CourseListAdapter(Context ctx, List<CourseListItem> models) {
        super(ctx, models);
    }

    /**
     * Callback for taps on subscribe, used only for items whose isSub() is false.
     */
    public interface Event {
        void onSubscribe(CourseListItem item);
    }

    /**
     * May be null; in that case subscribe taps do nothing.
     */
    private Event listener;

    /**
     * The click handler reads this field at the moment of the tap, so a new listener takes effect
     * without rebinding any rows.
     */
    public void setmEventListener(Event listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position, final CourseListItem item) {
        // The position is passed along because the rank badge and number depend on it.
        holder.bind(item, position);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed with attachToRoot false, so the layout root's layout attributes
        // resolve against the RecyclerView and the RecyclerView itself attaches the row.
        return new Holder(mInflater.inflate(R.layout.adapter_course_item, parent, false));
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_course_pic)
        ImageView ivCoursePic;
        @BindView(R.id.tv_course_num)
        TextView tvCourseNum;
        @BindView(R.id.vg_course_hot)
        ViewGroup vgCourseHot;
        @BindView(R.id.iv_hot)
        ImageView ivHot;
        @BindView(R.id.tv_hot)
        TextView tvHot;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.vf_users)
        ViewFlipper vfUser;
        @BindView(R.id.iv_tag)
        ImageView ivTag;
        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.tv_price_type)
        TextView tvPriceType;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_unit)
        TextView tvUnit;
        @BindView(R.id.tv_origin)
        TextView tvOrigin;
        @BindView(R.id.tv_price_tips)
        TextView tvPriceTips;
        @BindView(R.id.tv_subscribe)
        TextView tvSubscribe;
        @BindView(R.id.vg_number)
        ViewGroup vgNumber;
        @BindView(R.id.tv_number)
        TextView tvNumber;

        /**
         * Rebuilds the flipper's children on every bind. CourseUsersAdapter makes each child view
         * with no convertView and no parent, and each child fills the flipper.
         */
        private void bindUsers(List<CourseUserItem> dataList) {
            // Holders are recycled, so the previous item's user views must go first or they would
            // pile up.
            vfUser.removeAllViews();
            BaseHolderAdapter<CourseUserItem, CourseUsersAdapter.Holder> adapter = new CourseUsersAdapter(mContext, dataList);
            for (int i = 0; i < adapter.getCount(); i++) {
                View itemView = adapter.getView(i, null, null);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                vfUser.addView(itemView, lp);
            }

            // With fewer than two children there is nothing to cycle. Auto-start is turned off as
            // well, so reattaching the row does not start flipping again.
            if (adapter.getCount() < 2) { // 只有1个或者0个不需要轮询
                vfUser.setAutoStart(false);
                vfUser.stopFlipping();
            } else {
                vfUser.setAutoStart(true);
                vfUser.startFlipping();
            }
        }

        /**
         * A null or empty text hides the view with GONE, so it takes no space. Any other text
         * shows it again, which matters when a row is reused.
         */
        private void setTextOrHide(TextView tv, String text) {
            tv.setText(text);
            tv.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        }

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final CourseListItem item, int position) {
            // A corner radius of 5dp, converted to pixels for this screen.
            ImageLoaderUtil.displayRoundedImage(ivCoursePic, item.cover, ScreenUtils.dip2px(mContext, 5));
            tvCourseNum.setText(item.class_hour);
            // 热度tag
            vgCourseHot.setVisibility(item.desc != null ? View.VISIBLE : View.GONE);
            // When desc is null the badge is hidden and its old content is left untouched.
            if (item.desc != null) {
                Drawable drawable = vgCourseHot.getBackground();
                // The background colour is only replaced when the background is a
                // GradientDrawable; any other kind keeps its colour from the layout.
                if (drawable instanceof GradientDrawable) {
                    ((GradientDrawable) drawable).setColor(ColorUtils.parseColor(item.desc.color_bg));
                }
                ImageLoaderUtil.displayImage(ivHot, item.desc.icon);
                tvHot.setText(item.desc.text);
                tvHot.setTextColor(ColorUtils.parseColor(item.desc.color_text));
            }

            // tag
            ivTag.setVisibility(item.tag != null ? View.VISIBLE : View.GONE);
            // The icon and text of the tag are shown or hidden together, depending on whether
            // item.tag is null.
            tvTag.setVisibility(item.tag != null ? View.VISIBLE : View.GONE);
            if (item.tag != null) {
                ImageLoaderUtil.displayImage(ivTag, item.tag.icon);
                tvTag.setText(item.tag.text);
                tvTag.setTextColor(ColorUtils.parseColor(item.tag.color_text));
            }

            tvName.setText(item.name);
            bindUsers(item.user_tips);
            setTextOrHide(tvPriceType, item.price_type);
            setTextOrHide(tvPrice, item.price);
            setTextOrHide(tvUnit, item.unit);
            setTextOrHide(tvOrigin, item.origin_price);
            // The strike-through flag is ORed into the existing flags, so binding many times keeps
            // it set without changing the other paint flags.
            tvOrigin.getPaint().setFlags(tvOrigin.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
            setTextOrHide(tvPriceTips, item.price_tips);

            tvSubscribe.setText(item.button_text);
            // Subscribed items are dimmed to 30% opacity, and their taps are ignored below.
            tvSubscribe.setAlpha(item.isSub() ? 0.3f : 1f);
            // Each bind sets a new listener that captures this row's item, replacing the one from
            // the row's previous item.
            tvSubscribe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (item.isSub()) {
                        return;
                    }
                    if (listener != null) {
                        listener.onSubscribe(item);
                    }
                }
            });

            // Clamps the position to an array index: position 1 gives 1, and position 7 gives 3.
            int i = position < 3 ? position : 3;
            vgNumber.setBackgroundResource(rankIcons[i]);
            tvNumber.setTextColor(rankColors[i]);
            // Shows the 1-based rank padded to two digits below 10: position 0 shows "01",
            // position 8 shows "09", position 9 shows "10", and position 120 shows "121".
            tvNumber.setText(position + 1 < 10 ? "0" + (position + 1) : (position + 1) + "");
        }
    }
}
