/*
 * The title bar of the plain screens: a back button on the left, the title in the middle, and an
 * optional text or image button on the right. The bar builds its own children; a layout gives the
 * texts and images with the titleBar* attributes (values/attrs.xml). Clicks on the left and right
 * buttons go to the OnTitleBarClick listener with the clicked view and its id.
 */
package com.dalberix.dxw.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.interfaces.OnTitleBarClick;
import com.dalberix.library.utils.ScreenUtils;

/**
 * Builds three children in init, the left image, a horizontal group holding the right text and
 * right image, and the title, and places them with RelativeLayout rules; onMeasure then fixes the
 * bar's height. Both click listeners read the current OnTitleBarClick at click time, so a listener
 * set after construction is still used. The right text and right image share one listener, so the
 * receiver tells them apart by the id passed along.
 */
public class TitleBarLayout extends RelativeLayout {

    private ImageView mLeftImage;
    private TextView mCenterText;
    private TextView mRightText;
    private ImageView mRightImage;
    private OnTitleBarClick mTitleBarListener;

    /**
     * With no listener set a click does nothing.
     */
    private final OnClickListener mLeftClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mTitleBarListener != null) {
                mTitleBarListener.onLeftClicked(v.getId(), v);
            }
        }
    };

    /**
     * Used by both right buttons; compare the id with getRightTextView().getId() or
     * getRightImageBtn().getId() to know which was tapped.
     */
    private final OnClickListener mRightClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mTitleBarListener != null) {
                mTitleBarListener.onRightClicked(v.getId(), v);
            }
        }
    };

    public TitleBarLayout(Context context) {
        super(context);
        // Without attributes every text and image stays null: empty title, both right buttons
        // gone, and the drawn chevron on the left.
        init(context, null);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TitleBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        CharSequence centerText = null;
        CharSequence rightText = null;
        Drawable rightImage = null;
        Drawable leftImage = null;
        if (attrs != null) {
            // The array is recycled right after the four reads; any value needed later must be
            // read before recycle.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBarLayout);
            centerText = a.getText(R.styleable.TitleBarLayout_titleBarCenterText);
            rightText = a.getText(R.styleable.TitleBarLayout_titleBarRightText);
            rightImage = a.getDrawable(R.styleable.TitleBarLayout_titleBarRightImage);
            leftImage = a.getDrawable(R.styleable.TitleBarLayout_titleBarLeftImage);
            a.recycle();
        }
        // Defaults apply only when the layout gave none: a white background and a 44dp minimum
        // height, which onMeasure then uses as the bar's height.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        if (getMinimumHeight() == 0) {
            setMinimumHeight(ScreenUtils.dip2px(context, 44));
        }

        int sidePadding = ScreenUtils.dip2px(context, 12);

        mLeftImage = new ImageView(context);
        // Generated ids are unique among views, so the id reported to the listener identifies the
        // tapped child.
        mLeftImage.setId(View.generateViewId());
        mLeftImage.setScaleType(ImageView.ScaleType.CENTER);
        mLeftImage.setPadding(sidePadding, 0, sidePadding, 0);
        // A titleBarLeftImage replaces the built-in chevron, which is 10dp wide, 18dp tall with a
        // 2dp stroke.
        mLeftImage.setImageDrawable(leftImage != null ? leftImage
                : new BackArrowDrawable(ScreenUtils.dip2px(context, 10), ScreenUtils.dip2px(context, 18),
                ScreenUtils.dip2px(context, 2)));
        mLeftImage.setOnClickListener(mLeftClick);
        // Full bar height plus 12dp padding on each side gives the back button a tap area larger
        // than its image.
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        addView(mLeftImage, leftParams);

        // Grouping the right buttons keeps them side by side against the right edge; with both
        // shown the text sits left of the image.
        LinearLayout rightGroup = new LinearLayout(context);
        rightGroup.setId(View.generateViewId());
        rightGroup.setOrientation(LinearLayout.HORIZONTAL);
        rightGroup.setGravity(Gravity.CENTER_VERTICAL);

        mRightText = new TextView(context);
        mRightText.setId(View.generateViewId());
        mRightText.setGravity(Gravity.CENTER);
        mRightText.setPadding(sidePadding, 0, sidePadding, 0);
        mRightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mRightText.setTextColor(Color.parseColor("#333333"));
        mRightText.setText(rightText);
        // A right button whose attribute is missing or empty is GONE, so it takes no room in the
        // group.
        mRightText.setVisibility(TextUtils.isEmpty(rightText) ? GONE : VISIBLE);
        mRightText.setOnClickListener(mRightClick);
        rightGroup.addView(mRightText, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        mRightImage = new ImageView(context);
        mRightImage.setId(View.generateViewId());
        mRightImage.setScaleType(ImageView.ScaleType.CENTER);
        mRightImage.setPadding(sidePadding, 0, sidePadding, 0);
        mRightImage.setImageDrawable(rightImage);
        mRightImage.setVisibility(rightImage == null ? GONE : VISIBLE);
        mRightImage.setOnClickListener(mRightClick);
        rightGroup.addView(mRightImage, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(CENTER_VERTICAL);
        addView(rightGroup, rightParams);

        // Added last, so where the title overlaps a side button it is drawn on top.
        mCenterText = new TextView(context);
        mCenterText.setId(View.generateViewId());
        mCenterText.setGravity(Gravity.CENTER);
        mCenterText.setSingleLine(true);
        mCenterText.setEllipsize(TextUtils.TruncateAt.END);
        mCenterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mCenterText.setTextColor(Color.parseColor("#333333"));
        mCenterText.getPaint().setFakeBoldText(true);
        mCenterText.setText(centerText);
        // Centred in the bar, and kept clear of both buttons by the same margin on each side.
        int titleMargin = ScreenUtils.dip2px(context, 60);
        LayoutParams centerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        centerParams.addRule(CENTER_IN_PARENT);
        // With 60dp on each side the title gets at most the bar width minus 120dp, e.g. 240dp on a
        // 360dp bar, and longer text is cut with an ellipsis at the end.
        centerParams.leftMargin = titleMargin;
        centerParams.rightMargin = titleMargin;
        addView(mCenterText, centerParams);
    }

    /**
     * The children fill the bar's height, so a bar without a fixed height (wrap_content) is as tall
     * as its minimum height rather than as tall as the room it is offered.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Any AT_MOST or UNSPECIFIED height becomes exactly the minimum height, e.g. 44dp at
        // density 3 gives 132px.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(getMinimumHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setTitleBarListener(OnTitleBarClick listener) {
        this.mTitleBarListener = listener;
    }

    /**
     * Replaces the title from the layout; null clears it.
     */
    public void setCenterText(String text) {
        mCenterText.setText(text);
    }

    /**
     * The right image button. It shows only when the layout gave an image; callers may set their own
     * image and visibility.
     */
    public ImageView getRightImageBtn() {
        return mRightImage;
    }

    /**
     * The right text button. It shows only when the layout gave a text; callers may change it.
     */
    public TextView getRightTextView() {
        return mRightText;
    }

    /**
     * The default back button: a left-pointing chevron in the title colour.
     */
    private static class BackArrowDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final int width;
        private final int height;

        /**
         * Reports 10 by 18dp as its intrinsic size, so the ImageView with CENTER scale type draws
         * it at that size in the middle of the padded button.
         */
        BackArrowDrawable(int width, int height, int stroke) {
            this.width = width;
            this.height = height;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setColor(Color.parseColor("#333333"));
        }

        @Override
        public void draw(Canvas canvas) {
            // Insetting by the full stroke width keeps the round caps inside the bounds; e.g. a
            // 6px stroke on 30 by 54px bounds at the origin draws from (24,6) to (6,27) to
            // (24,48).
            float inset = paint.getStrokeWidth();
            android.graphics.Rect b = getBounds();
            // The path is rebuilt on every draw because the bounds can change between draws.
            path.reset();
            path.moveTo(b.right - inset, b.top + inset);
            path.lineTo(b.left + inset, b.exactCenterY());
            path.lineTo(b.right - inset, b.bottom - inset);
            canvas.drawPath(path, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            return width;
        }

        @Override
        public int getIntrinsicHeight() {
            return height;
        }

        @Override
        public void setAlpha(int alpha) {
            // Alpha and colour filter go to the paint, so an ImageView alpha or tint reaches the
            // chevron.
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // TRANSLUCENT because only the stroke is painted and the rest of the bounds shows what
            // is behind.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
