/*
 * Binds an IMMessageBean to a chat row and builds the row's styled text. getText adds, in order, a
 * clickable level icon, a name tag bitmap, a clickable nickname, colored content and an optional
 * message-type icon. It picks icons and colors from the static tables by level, user type and
 * message type, and any out-of-range index falls back to entry 0. fillData sets that text, then
 * chooses between the image, plain text and a subscribe area from message type 1 and whether the
 * bean is free or subscribed. Name, image and subscribe clicks go to the Event listener passed to
 * setmEventListener. Subclasses can change the text color through getContentColor.
 */
package com.dalberix.dxw.community.author.adapter.holder;

import android.graphics.Bitmap;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.holder.CommonHolder;
import com.dalberix.dxw.base.view.text.DxwSpanTextView;
import com.dalberix.dxw.sns.im.bean.IMMessageBean;
import com.dalberix.dxw.utils.ColorUtils;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.image.ImageLoaderUtil;
import com.dalberix.library.utils.DrawableUtils;
import com.dalberix.library.utils.SpanUtils;
import com.dalberix.library.widget.ClickableImageSpan;

public class VTalkItemHolder extends CommonHolder<IMMessageBean> {
    /**
     * Indexed by user_type; only types 2 and 4 carry a tag icon, and an out-of-range type reads
     * entry 0, which is null.
     */
    private final static Bitmap[] userTypeIcons = {null, null, ResUtils.getBitmapResource(R.drawable.ic_tag_teacher), null, ResUtils.getBitmapResource(R.drawable.ic_assistant), null};
    private final static int[] levelIcons = {R.drawable.ic_user_level_1, R.drawable.ic_user_level_2, R.drawable.ic_user_level_3, R.drawable.ic_user_level_4, R.drawable.ic_user_level_5, R.drawable.ic_user_level_6, R.drawable.ic_user_level_7, R.drawable.ic_user_level_8, R.drawable.ic_user_level_9, R.drawable.ic_user_level_10};
    /**
     * Indexed by user_type with the same fallback to entry 0; type 5 gets a transparent name
     * color.
     */
    private final static int[] userTypeColors = {ColorUtils.parseColor("#77c4fc"), ColorUtils.parseColor("#77c4fc"), ResUtils.getColorResource(R.color.color_ff9800), ColorUtils.parseColor("#77c4fc"), ColorUtils.parseColor("#77c4fc"), ResUtils.getColorResource(R.color.transparent)};
    /**
     * Indexed by message_type; entry 6 is also the color for every message from user_type 5,
     * whatever its message type.
     */
    private final static int[] messageColors = {ResUtils.getColorResource(R.color.pure_white),
            ResUtils.getColorResource(R.color.pure_white),
            ResUtils.getColorResource(R.color.pure_white),
            ResUtils.getColorResource(R.color.color_9b9b9b),
            ResUtils.getColorResource(R.color.color_9b9b9b),
            ResUtils.getColorResource(R.color.color_9b9b9b),
            ColorUtils.parseColor("#fb8c00"),
            ResUtils.getColorResource(R.color.color_9b9b9b),
            ResUtils.getColorResource(R.color.color_9b9b9b)
    };
    /**
     * Indexed by message_type; only types 4, 5 and 7 append a trailing icon.
     */
    private final static Bitmap[] messageTypeIcons = {null, null, null, null, ResUtils.getBitmapResource(R.drawable.ic_tag_red_packet), ResUtils.getBitmapResource(R.drawable.ic_tag_heart), null, ResUtils.getBitmapResource(R.drawable.ic_tag_gift), null};
    @BindView(R.id.vg_content)
    ViewGroup vgContent;
    @BindView(R.id.tv_talk_content)
    public DxwSpanTextView tvTalkContent;
    @BindView(R.id.iv_talk_image)
    ImageView ivTalkImage;
    @BindView(R.id.iv_tag_v)
    ImageView ivTagV;
    @BindView(R.id.vg_subscribe_vip)
    ViewGroup vgSubscribeVip;
    @BindView(R.id.tv_ref_content)
    TextView tvRefContent;
    /**
     * May stay null; every click handler checks it before calling.
     */
    protected Event mEventListener;

    public static int getLayoutId() {
        return R.layout.adapter_v_talk_item;
    }

    public VTalkItemHolder(@NonNull View itemView) {
        this(itemView, true);
    }

    /**
     * Pass false when a subclass finds its views itself; true binds all annotated fields, which
     * requires the layout to contain each bound id.
     */
    public VTalkItemHolder(@NonNull View itemView, boolean needInjectView) {
        super(itemView);
        if (needInjectView) {
            ButterKnife.bind(this, itemView);
        }
    }

    public interface Event {
        public void onImageClick(IMMessageBean bean);

        public void onNameClick(IMMessageBean bean);

        public void onSubscirbeClick(boolean isVipProduct);
    }

    public static VTalkItemHolder getHolder(final LayoutInflater inflater, final ViewGroup parent) {
        View view = inflater.inflate(getLayoutId(), parent, false);
        return new VTalkItemHolder(view);
    }

    /**
     * Builds a new text on each call; if nameClickListener is null, taps on the level icon do
     * nothing.
     */
    public static CharSequence getText(final IMMessageBean bean, int contentColor, View.OnClickListener nameClickListener) {
        SpannableStringBuilder sText = new SpannableStringBuilder("");
        // Levels 1 to 10 map to levelIcons[level - 1]; for example, level 3 uses the third icon,
        // while level 0 or 11 adds no icon.
        if (bean.isUser() && bean.user_level > 0 && bean.user_level <= levelIcons.length) {
            ClickableImageSpan levelIconSpan = new ClickableImageSpan(DxwApp.instance(), ResUtils.getBitmapResource(levelIcons[bean.user_level - 1]), 2) {
                @Override
                public void onClick(View widget) {
                    if (nameClickListener != null) {
                        nameClickListener.onClick(null);
                    }
                }
            };
            levelIconSpan.setmIsSimpleMode(true);
            // The image span covers only the first of two spaces, so the second space separates
            // the icon from what follows.
            SpannableString ss = new SpannableString("  ");
            ss.setSpan(levelIconSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sText.append(ss);
        }
        // A non-null product_tag is drawn to a bitmap and replaces the user-type icon.
        Bitmap nameTag = bean.product_tag == null ? userTypeIcons[bean.user_type < 0 || bean.user_type >= userTypeIcons.length ? 0 : bean.user_type] : DrawableUtils.generateBitmap(DxwApp.instance(), bean.product_tag);
        int nameColor = userTypeColors[bean.user_type < 0 || bean.user_type >= userTypeColors.length ? 0 : bean.user_type];
        // A name "abc" becomes " abc: "; an empty or null name adds no nickname span.
        String nickname = TextUtils.isEmpty(bean.name) ? "" : (" " + bean.name + ": ");
        // Priority: user_type 5 always uses messageColors[6]; otherwise a non-zero contentColor
        // wins; otherwise the message_type entry is used, so type 3 picks entry 3.
        int color = bean.user_type == 5 ? messageColors[6] : (contentColor != 0 ? contentColor : messageColors[bean.message_type < 0 || bean.message_type >= messageColors.length ? 0 : bean.message_type]);

        String content = "";
        // Free or subscribed messages show their content and locked ones show a placeholder; type
        // 1 never adds text, because fillData shows it as an image.
        if (bean.isFree() || (!bean.isFree() && bean.isSub())) {
            content = bean.message_type == 1 ? "" : bean.content;
        } else {
            if (bean.message_type != 1) {
                content = "......";
            }
        }

        Bitmap messageTypeIcon = messageTypeIcons[bean.message_type < 0 || bean.message_type >= messageTypeIcons.length ? 0 : bean.message_type];

        if (nameTag != null) {
            sText.append(SpanUtils.appendImage("", nameTag, 0, 5));
        }

        if (!TextUtils.isEmpty(nickname)) {
            sText.append(SpanUtils.clickSpan(nickname, nameColor, nickname, nameClickListener));
        }
        sText.append(SpanUtils.leftColor(content, "", color));
        if (messageTypeIcon != null) {
            // The space keeps the type icon from touching the content text.
            sText.append(" ");
            sText.append(SpanUtils.appendImage("", messageTypeIcon, 0, 0));
        }
        return sText;
    }

    @Override
    protected void fillData() {
        super.fillData();
        final IMMessageBean bean = mBean;
        // fillData may run again on the same views, so earlier click handlers are cleared before
        // new ones are set.
        vgContent.setOnClickListener(null);
        ivTagV.setVisibility(bean.user_type == 2 ? View.VISIBLE : View.GONE);
        tvTalkContent.setText(getText(bean, getContentColor(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEventListener != null) {
                    mEventListener.onNameClick(bean);
                }
            }
        }));
        tvTalkContent.setSpanStyle();
        // Width starts as wrap_content on each bind and is widened to match_parent only in the
        // locked branches below, so a previous locked bean's width does not carry over.
        updateLayout(vgContent, false);
        // Type 1 shows ivTalkImage when unlocked; other types always hide the image.
        if (bean.message_type == 1) {
            if (bean.isFree() || bean.isSub()) {
                vgSubscribeVip.setVisibility(View.GONE);
                ivTalkImage.setVisibility(View.VISIBLE);
                ivTalkImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mEventListener != null) {
                            mEventListener.onImageClick(bean);
                        }
                    }
                });
                ImageLoaderUtil.displayImage(ivTalkImage, bean.image_url);
            } else {
                vgSubscribeVip.setVisibility(View.VISIBLE);
                updateLayout(vgContent, true);
                ivTalkImage.setVisibility(View.GONE);
                vgSubscribeVip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mEventListener != null) {
                            mEventListener.onSubscirbeClick(bean.isVipProduct());
                        }
                    }
                });
            }
        } else {
            ivTalkImage.setVisibility(View.GONE);
            if (bean.isFree() || bean.isSub()) {
                vgSubscribeVip.setVisibility(View.GONE);
            } else {
                vgSubscribeVip.setVisibility(View.VISIBLE);
                updateLayout(vgContent, true);
                vgSubscribeVip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mEventListener != null) {
                            mEventListener.onSubscirbeClick(bean.isVipProduct());
                        }
                    }
                });
            }
        }

        // Cleared on each bind; the reference text is shown only when it is non-empty.
        tvRefContent.setOnClickListener(null);
        if (TextUtils.isEmpty(bean.ref_content)) {
            tvRefContent.setVisibility(View.GONE);
        } else {
            tvRefContent.setVisibility(View.VISIBLE);
            tvRefContent.setText(bean.ref_content);
        }
    }

    /**
     * Returning 0 leaves the color to getText's per-message-type choice; a subclass returns a
     * non-zero color to force one.
     */
    protected int getContentColor() {
        return 0;
    }

    public void setmEventListener(Event listener) {
        this.mEventListener = listener;
    }

    /**
     * Changes only the width field of the existing layout params, so parent must already have
     * layout params.
     */
    public void updateLayout(ViewGroup parent, boolean isFullWidth) {
        parent.getLayoutParams().width = isFullWidth ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
    }
}
