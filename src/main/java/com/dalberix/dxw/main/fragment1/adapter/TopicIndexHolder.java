/*
 * Renders one home-feed topic card: cover or video preview, rich content text with an optional
 * trailing tag image, a two-column stock grid, and either a coloured title or the author's avatar
 * and name. `setData` binds cover, video part, content, stocks, then title or author in that
 * order. The content step measures text width minus the cover area only when `vgPic` is visible,
 * so the cover must be bound first. `topicItem` holds the item currently shown, so asynchronous
 * tag downloads can drop results that arrive after the holder was rebound. `getContentEv` combines
 * that item's `ev` with the index given to `setPosition`.
 */
package com.dalberix.dxw.main.fragment1.adapter;

import android.graphics.Bitmap;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseAdapter;
import com.dalberix.dxw.base.interfaces.NoDoubleClickListener;
import com.dalberix.dxw.base.view.text.TextViewWithListener;
import com.dalberix.dxw.community.bean.ContentText;
import com.dalberix.dxw.community.common.adapter.BaseVideoHolder;
import com.dalberix.dxw.community.common.bean.TopicBottomData;
import com.dalberix.dxw.community.utils.TopicContentUtils;
import com.dalberix.dxw.main.fragment1.bean.AttachVideoInfo;
import com.dalberix.dxw.main.fragment1.bean.HomeTopicItem;
import com.dalberix.dxw.stock.adapter.HomeItemFListAdapter;
import com.dalberix.dxw.stock.bean.HomeFListBean;
import com.dalberix.dxw.stock.bean.StockBase;
import com.dalberix.dxw.utils.ColorUtils;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.bean.Param;
import com.dalberix.library.bean.TagBean;
import com.dalberix.library.bean.TextTagBean;
import com.dalberix.library.image.GlideImageUtils;
import com.dalberix.library.image.ImageLoaderUtil;
import com.dalberix.library.image.ImageUtils;
import com.dalberix.library.image.SimpleImageLoadListener;
import com.dalberix.library.utils.DrawableUtils;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.utils.SpanUtils;
import com.dalberix.library.widget.CommunityLinkMethod;
import com.socks.library.KLog;

import java.util.List;

public class TopicIndexHolder extends BaseVideoHolder {
    @BindView(R.id.vg_content_parent)
    ViewGroup vgContentParent;
    @BindView(R.id.tv_topic_content)
    TextViewWithListener tvTopicContent;
    @BindView(R.id.vg_pic)
    ViewGroup vgPic;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.iv_cover_tag)
    ImageView ivCoverTag;
    @BindView(R.id.iv_video_play)
    ImageView ivVideoPlay;
    @BindView(R.id.tv_video_duration)
    TextView tvVideoDuration;
    @BindView(R.id.vg_video)
    ViewGroup vgVideo;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.iv_topic_author_icon)
    ImageView ivTopicAuthorIcon;
    @BindView(R.id.tv_topic_author_name)
    TextView tvTopicAuthorName;
    @BindView(R.id.tv_read_num)
    TextView tvReadNum;
    @BindView(R.id.tv_topic_time)
    TextView tvTopicTime;
    @BindView(R.id.gl_stocks)
    GridLayout glStocks;
    @BindView(R.id.v_bottom_line)
    View vBottomLine;
    /**
     * Item most recently passed to `setData`; it is compared in download callbacks and read by
     * `getContentEv`, so `setData` must run before `getContentEv`.
     */
    private HomeTopicItem topicItem;


    /**
     * Inflates the card with `vg` as parent but without attaching, so the parent's layout params
     * apply while the caller decides where the view goes.
     */
    public TopicIndexHolder(ViewGroup vg, LayoutInflater inflater) {
        super(inflater.inflate(getLayoutId(), vg, false));
    }

    public TopicIndexHolder(@NonNull View view) {
        super(view);
    }

    /**
     * Static, so the constructor can name the layout before `super` runs.
     */
    public static int getLayoutId() {
        return R.layout.adapter_home_index_topic_item;
    }

    /**
     * Downloads the tag image asynchronously and appends it to the given spannable. `boundItem`
     * snapshots the current item; if `setData` has bound another item before the download
     * completes, the callback returns, so a tag never lands on a different topic's text.
     */
    private void appendTagImage(final TextView tvContent, TagBean tag, final Spannable spannable) {
        final HomeTopicItem boundItem = topicItem;
        ImageLoaderUtil.download(mContext, tag.url, new SimpleImageLoadListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                super.onLoadingComplete(imageUri, view, loadedImage);
                if (topicItem != boundItem) {
                    return;
                }
                Spannable iconStr = SpanUtils.appendImage(spannable, loadedImage, 10);
                tvContent.setText(iconStr);
            }
        });
    }

    /**
     * Builds the text tag as a bitmap and appends it to the spannable at once; when no bitmap is
     * produced, the content keeps the text without a tag.
     */
    private void appendTextTagImage(final TextView tvContent, TextTagBean textTagBean, final Spannable spannable) {
        Bitmap bitmap = DrawableUtils.generateBitmap(mContext, textTagBean);
        if(bitmap != null) {
            Spannable iconStr = SpanUtils.appendImage(spannable, bitmap, 10);
            tvContent.setText(iconStr);
        }


    }

    /**
     * A non-empty title replaces the author block: the title shows and the avatar and name hide.
     * Otherwise the title hides and the avatar and name show, and a tap on either navigates by
     * `item.author` and then notifies `authorClickListener`.
     */
    private void bindTitleOrAuthor(final HomeTopicItem item, final View.OnClickListener authorClickListener) {
        if(!TextUtils.isEmpty(item.title)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(item.title);
            final @ColorInt
            int defaultColor = ResUtils.getColorResource(R.color.blue_2371e9);
            // `title_color` is parsed with the `blue_2371e9` resource as the fallback colour
            // passed to `ColorUtils.parseColor`.
            @ColorInt int color = ColorUtils.parseColor(item.title_color, defaultColor);
            tvTitle.setTextColor(color);
            // Removes any click listener from the title, so tapping it does nothing.
            tvTitle.setOnClickListener(null);

            ivTopicAuthorIcon.setVisibility(View.GONE);
            tvTopicAuthorName.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.GONE);
            ivTopicAuthorIcon.setVisibility(View.VISIBLE);
            tvTopicAuthorName.setVisibility(View.VISIBLE);

            tvTopicAuthorName.setText(item.name);
            ImageUtils.loadImageByURL(ivTopicAuthorIcon, item.avatar);
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivitySwitchCenter.switchByParam(item.author);
                    if(authorClickListener != null) {
                        authorClickListener.onClick(v);
                    }
                }
            };
            ivTopicAuthorIcon.setOnClickListener(listener);
            tvTopicAuthorName.setOnClickListener(listener);

        }

        TopicBottomData bottomList = item.bottom_list;
        if(bottomList != null) {
            tvReadNum.setText(bottomList.read_num);
        }

        tvTopicTime.setText(item.time);
    }

    /**
     * Wires clicks and fills the content text. When a tag must be appended, it measures the text
     * and, if the text reaches the line limit, truncates it to leave room for an ellipsis and the
     * tag.
     */
    private void bindContent(final HomeTopicItem item ,
                             @ColorInt final int fontColor,
                             final View.OnClickListener itemClickListener,
                             final View.OnClickListener eventClickListener) {

        // Callbacks for links inside the content: each navigates first, then notifies
        // `eventClickListener` with a null view.
        TopicContentUtils.Event event = new TopicContentUtils.Event() {
            @Override
            public void onClick(Param param) {
                ActivitySwitchCenter.switchByParam(param);
                if(eventClickListener != null) {
                    eventClickListener.onClick(null);
                }
            }

            @Override
            public void onStockClick(List<StockBase> stocks, int currentIndex) {
                ActivitySwitchCenter.switchToStock(stocks, currentIndex);
                if(eventClickListener != null) {
                    eventClickListener.onClick(null);
                }
            }
        };

        // Notifies `itemClickListener` first, then navigates by `item.param` only when it is
        // non-null, so the callback still runs for items without a target.
        NoDoubleClickListener exclusiveListener = new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                if(itemClickListener != null) {
                    itemClickListener.onClick(v);
                }

                if (item.param == null) {
                    return;
                }
                ActivitySwitchCenter.switchByParam(item.param);
            }
        };

        // 点击处理
        vgContentParent.setOnClickListener(exclusiveListener);
        // The whole card and the content area share one listener instance, so a tap on either
        // takes the same path.
        itemView.setOnClickListener(exclusiveListener);

        // 内容处理
        tvTopicContent.setmEventListener(null);
        // Clears state left by the previous item: listener, tag, text and line limit.
        // `CommunityLinkMethod` then handles both movement and touches, so taps reach link spans
        // while the view itself is neither focusable nor clickable.
        tvTopicContent.setTag(null);
        tvTopicContent.setText("");
        tvTopicContent.setMaxLines(Integer.MAX_VALUE);
        tvTopicContent.setMovementMethod(CommunityLinkMethod.getInstance());
        tvTopicContent.setOnTouchListener(CommunityLinkMethod.getInstance());
        tvTopicContent.setFocusable(false);
        tvTopicContent.setClickable(false);
        tvTopicContent.setLongClickable(false);

        // `font_size` is read in dp, not sp.
        tvTopicContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, item.font_size);
        updateContentColor(fontColor);

        // The text gets three lines normally and two when a stock grid is shown beneath it.
        int maxLines = 3;
        if(item.f_list != null && item.f_list.size() > 0) {
            maxLines = 2;
        }
        tvTopicContent.setMaxLines(maxLines);

        SpannableStringBuilder spannable = TopicContentUtils.getText(mContext, null, null, null, item.content, event);
        tvTopicContent.setText(spannable);
        // Only the first entry of `tags` is used, and only when `text_tag` is null, because
        // `text_tag` wins in both branches below.
        TagBean tagBean = null;
        if (item.tags != null && item.tags.size() != 0) {
            tagBean = item.tags.get(0);
        }

        // 在内容末尾追加标签图片，超出行数时先截断内容
        if(item.text_tag != null || tagBean != null) {

            // The text is measured off-screen because it may not be laid out yet. The width is the
            // screen width minus the card's side paddings and, when the cover is visible, the
            // cover width and its paddings. For example, 1080 − 45 − 45 = 990, then 990 − 300 =
            // 690 with a 300px cover. The height limit of 100000 leaves it effectively unbounded.
            int screenW = ScreenUtils.getScreenW(mContext);
            int txtMaxW = screenW - itemView.getPaddingLeft() - itemView.getPaddingRight();
            if(vgPic.getVisibility() == View.VISIBLE) {
                txtMaxW -= vgPic.getLayoutParams().width + vgPic.getPaddingLeft() + vgPic.getPaddingRight();
            }
            final int measureSpecWidth = View.MeasureSpec.makeMeasureSpec(txtMaxW, View.MeasureSpec.EXACTLY);
            final int measureSpecHeight = View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST);
            tvTopicContent.measure(measureSpecWidth, measureSpecHeight);

            // With no layout after measuring, the tag is not appended and the text stays as set
            // above.
            if(tvTopicContent.getLayout() == null) {
                KLog.e("TopicIndexHolder", "getLayout error");
                return;
            }
            Layout desc = tvTopicContent.getLayout();

            // `word_num` is the free width on the last allowed line divided by the text size in
            // pixels, an estimate of how many characters still fit. At least six must fit for the
            // ellipsis and tag. With width 690, line width 650 and size 42, `word_num` is 40/42 →
            // 0, so six characters are cut from the line end before "..." is appended.
            if(desc.getLineCount() >= maxLines) {
                int lastIndex = maxLines - 1;
                desc.getLineEnd(lastIndex);
                float lineWidth = desc.getLineWidth(lastIndex);
                KLog.i("TopicIndexHolder", "line width:" + lineWidth);
                KLog.i("TopicIndexHolder", "txt width:" + txtMaxW);
                int word_num = (int) ((desc.getWidth() - lineWidth)
                        / tvTopicContent.getTextSize());//计算剩余的宽度可空 出来多少字
                int reduceLength = 0;
                if (word_num < 6) {
                    reduceLength = 6 - word_num;
                }
                // `more` and `text_map` are copied so the shortened text renders its links the
                // same way as the full content.
                ContentText shortContent = new ContentText();
                shortContent.more = item.content.more;
                shortContent.text_map = item.content.text_map;
                shortContent.text = item.content.text.substring(0,
                        desc.getLineEnd(lastIndex)
                                - reduceLength) + "...";
                spannable = TopicContentUtils.getText(mContext, null, null, null,
                        shortContent, event);
                tvTopicContent.setText(spannable);
                if (item.text_tag != null) {
                    appendTextTagImage(tvTopicContent, item.text_tag, spannable);
                } else {
                    appendTagImage(tvTopicContent, tagBean, spannable);
                }

            } else {
                // The text fits within the limit, so the tag is appended to the untruncated
                // content.
                if (item.text_tag != null) {
                    appendTextTagImage(tvTopicContent, item.text_tag, spannable);
                } else {
                    appendTagImage(tvTopicContent, tagBean, spannable);
                }

            }
        }

    }

    /**
     * Hides the cover block when `cover` is empty. Otherwise it loads the cover with 5dp rounded
     * corners and forwards cover taps to `vgContentParent`, so they behave like content taps.
     * Video extras show only when `attach_video_info` is present and are reset otherwise, because
     * views are reused.
     */
    private void bindCover(final HomeTopicItem item) {
        if (TextUtils.isEmpty(item.cover)) {
            vgPic.setVisibility(View.GONE);
        } else {
            vgPic.setVisibility(View.VISIBLE);

            int radius = ScreenUtils.dip2px(mContext, 5);
            GlideImageUtils.loadImage(mContext, item.cover, radius, ivPic);

            vgPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    vgContentParent.performClick();
                }
            });

            AttachVideoInfo attach_video_info = item.attach_video_info;
            if(attach_video_info != null) {
                if (TextUtils.isEmpty(attach_video_info.video_tag)) {
                    ivCoverTag.setVisibility(View.GONE);
                } else {
                    ivCoverTag.setVisibility(View.VISIBLE);
                    GlideImageUtils.loadImage(mContext, attach_video_info.video_tag, ivCoverTag);
                }
                ivVideoPlay.setVisibility(View.VISIBLE);
                tvVideoDuration.setText(attach_video_info.video_duration);
            } else {
                ivCoverTag.setVisibility(View.GONE);
                ivVideoPlay.setVisibility(View.GONE);
                tvVideoDuration.setText("");
            }
        }
    }

    /**
     * Hides the grid when there are no stocks. Otherwise it rebuilds the cells from
     * `HomeItemFListAdapter`, calling `getView` with no recycled view or parent. Each cell is half
     * of the available width: screen width minus two 15dp margins, minus the cover width and its
     * horizontal margins when `cover` is set. For example, (1080 − 90 − 300 − 30) / 2 = 330
     * pixels.
     */
    private void bindStocks(final HomeTopicItem item) {
        if(item.f_list == null || item.f_list.size() == 0) {
            glStocks.setVisibility(View.GONE);
            return;
        }

        glStocks.setVisibility(View.VISIBLE);
        // 清理之前添加的view
        glStocks.removeAllViews();

        BaseAdapter<HomeFListBean> adapter = new HomeItemFListAdapter(mContext, item.f_list);

        int viewWidth = (ScreenUtils.getScreenW(mContext) - ScreenUtils.dip2px(mContext, 15)*2);// 布局边距是15dp
        ViewGroup.LayoutParams layoutParams = vgPic.getLayoutParams();
        if(!TextUtils.isEmpty(item.cover)) {
            viewWidth -= layoutParams.width;
            if(layoutParams instanceof ViewGroup.MarginLayoutParams) {
                viewWidth -= ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin;
                viewWidth -= ((ViewGroup.MarginLayoutParams) layoutParams).rightMargin;
            }
        }

        // 每行两列，宽度各占一半
        if (item.f_list != null && item.f_list.size() > 0) {
            for (int i = 0; i < item.f_list.size(); i++) {
                final HomeFListBean stock = item.f_list.get(i);
                View tmpView = adapter.getView(i, null, null);

                GridLayout.LayoutParams param = new GridLayout.LayoutParams();
                param.width = viewWidth/2;

                if(tmpView instanceof LinearLayout) {
                    LinearLayout tmpV =(LinearLayout)tmpView;
                    // Even indexes align left and odd indexes align right, so the two cells of a
                    // row sit at opposite edges.
                    if(i % 2 == 0) {
                        tmpV.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
                    } else {
                        tmpV.setGravity(Gravity.CENTER_VERTICAL|Gravity.RIGHT);
                    }
                }
                glStocks.addView(tmpView, param);
                tmpView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // `stock` is captured per iteration, so each cell opens its own stock's
                        // detail.
                        ActivitySwitchCenter.switchToStockDetail(stock.param);
                    }
                });
            }
        }
    }



    public void setData(HomeTopicItem item,
                        @ColorInt int fontColor,
                        View.OnClickListener itemClickListener,
                        View.OnClickListener eventClickListener,
                        View.OnClickListener authorClickListener) {
        // Set before any binding so that download callbacks started during this bind compare
        // against the new item.
        topicItem = item;

        bindCover(item);

        renderVideoPart(vgVideo, item.video);

        // 内容
        bindContent(item, fontColor, itemClickListener, eventClickListener);

        // 股票列表
        bindStocks(item);

        // 作者或者标题
        bindTitleOrAuthor(item, authorClickListener);
    }

    /**
     * Recolours the content on its own, without rebinding the rest of the card; `bindContent` also
     * calls it.
     */
    public void updateContentColor(@ColorInt int fontColor) {
        tvTopicContent.setTextColor(fontColor);
    }

    /**
     * Index supplied by the caller through `setPosition`; it is read only by `getContentEv`.
     */
    private int position;

    public void setPosition(int position) {
        this.position = position;
    }

    protected String getContentEv() {
        // For `ev` "topic" and position 3 this returns "topic?no=3".
        return topicItem.ev + "?no=" + position;
    }

}
