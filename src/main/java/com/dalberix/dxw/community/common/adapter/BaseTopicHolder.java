/*
 * Binds one community topic item of type T to the views of a list row and routes its taps either
 * to navigation or to a host callback. renderTopicItem stores the item in the shared bean field.
 * It then fills these sections in order: header, quoted question, content, video, images, linked
 * course, attachments, bottom bar and replies. Last come the divider and spacing rules. Click
 * listeners read bean and mBaseTopicHolderEvent when they fire, not when they are attached, so a
 * recycled row acts on its latest item, and host-dependent taps stop at a null callback.
 * Subclasses supply list mode, row count and a content event name, and may override the content
 * color and the click hooks.
 */
package com.dalberix.dxw.community.common.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.community.adapter.TopicDocumentAdapter;
import com.dalberix.dxw.community.bean.CommentDetailInfo;
import com.dalberix.dxw.community.bean.CommentLike;
import com.dalberix.dxw.community.bean.ImageInfo;
import com.dalberix.dxw.community.common.bean.TopicItemCompactData;
import com.dalberix.dxw.community.utils.TopicContentUtils;
import com.dalberix.dxw.community.utils.TopicRenderHelper;
import com.dalberix.dxw.h5.PdfViewActivity;
import com.dalberix.dxw.stock.adapter.HomeItemFListAdapter;
import com.dalberix.dxw.stock.bean.HomeFListBean;
import com.dalberix.dxw.stock.bean.StockBase;
import com.dalberix.dxw.utils.ColorUtils;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.dxw.utils.ToastUtils;
import com.dalberix.library.bean.Param;
import com.dalberix.library.bean.TextParam;
import com.dalberix.library.bean.TopicAttachmentInfo;
import com.dalberix.library.image.GlideImageUtils;
import com.dalberix.library.image.ImageLoaderUtil;
import com.dalberix.library.image.ImageUtils;
import com.dalberix.library.listener.OperateListener;
import com.dalberix.library.listener.SuccessOperateListener;
import com.dalberix.library.utils.DrawableUtils;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.utils.SpanUtils;
import com.dalberix.library.widget.CommunityLinkMethod;
import com.socks.library.KLog;

import java.util.List;
import java.util.Map;

/**
 * Subclasses choose list mode, row count and the content event name through the three abstract
 * methods; the rendering of every section is shared here.
 */
public abstract class BaseTopicHolder<T extends TopicItemCompactData> extends BaseVideoHolder {
    /**
     * Host activity, used to create reply TextViews, convert dp values, start activities, report
     * click events and show toasts.
     */
    public BaseActivity mContext;
    /**
     * Item currently shown; renderTopicItem replaces it on every bind, and the click listeners
     * below read it at tap time rather than capturing a copy.
     */
    protected T bean;
    @BindView(R.id.iv_guest_tag)
    public ImageView ivGuestTag;
    @BindView(R.id.iv_topic_tag)
    public ImageView ivTopicTag;
    @BindView(R.id.tv_topic_time)
    public TextView tvTopicTime;
    @BindView(R.id.v_reply_space)
    public View vReplySpace;
    @BindView(R.id.v_bottom_line)
    public View vBottomLine;

    public BaseTopicHolder(View view, BaseActivity mContext) {
        super(view);
        this.mContext = mContext;
    }

    /**
     * Rebuilds the attachment list from scratch. Old children are removed first so a recycled row
     * never keeps the previous item's files, and a null or empty list hides the container.
     */
    private void renderAttachments(BaseTopicHolder holder, int type, int position) {
        holder.llTopicAttachment.removeAllViews();

        List<TopicAttachmentInfo> attachment = bean.attachment;
        if(attachment == null || attachment.size() == 0) {
            holder.llTopicAttachment.setVisibility(View.GONE);
            return;
        } else {
            holder.llTopicAttachment.setVisibility(View.VISIBLE);
        }


        // Add attachments.
        final TopicDocumentAdapter adapter = new TopicDocumentAdapter(mContext, bean.attachment);
        // An 8dp gap goes below every attachment except the last; with three attachments only the
        // first two get the bottom margin.
        int space = ScreenUtils.dip2px(mContext, 8);

        for (int i = 0; i < bean.attachment.size(); i++) {
            View attachView = adapter.getView(i, null, null);

            LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            if (i != bean.attachment.size() - 1) {
                imageParams.bottomMargin = space;
            }
            // Copy of the loop index for the listener; the URL is looked up in bean.attachment at
            // tap time and passed to PdfViewActivity under the intent_url_pdf extra.
            final int index = i;
            attachView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PdfViewActivity.class);
                    intent.putExtra("intent_url_pdf", bean.attachment.get(index).url);
                    mContext.startActivity(intent);
                }
            });

            holder.llTopicAttachment.addView(attachView, imageParams);
        }
    }

    @BindView(R.id.tv_read_num)
    public TextView tvReadNum;
    @BindView(R.id.tv_private_chat)
    public TextView tvPrivateChat;
    @BindView(R.id.tv_topic_like)
    public TextView tvTopicLike;
    @BindView(R.id.tv_topic_comment)
    public TextView tvTopicComment;
    @BindView(R.id.vg_topic_bottom)
    public ViewGroup vgTopicBottom;

    /**
     * Collect control, shown only when setShowCollect(true) was called and the item carries
     * collect_param.
     */
    @BindView(R.id.vg_collect)
    ViewGroup vgCollect;
    /**
     * Read only inside renderBottomBar, so a change takes effect at the next render, not on a row
     * already bound.
     */
    protected boolean isShowCollect = false;

    /**
     * Fills the read count, collect, like, private chat and comment controls from
     * bean.bottom_list. A null bottom_list hides the whole bar and skips all listener setup, and
     * each control is hidden on its own when its entry is null.
     */
    private void renderBottomBar(final BaseTopicHolder holder, final int type, final int position) {
        if (bean.bottom_list == null) {
            holder.vgTopicBottom.setVisibility(View.GONE);
            return;
        } else {
            holder.vgTopicBottom.setVisibility(View.VISIBLE);
        }

        tvReadNum.setText(bean.bottom_list.read_num);


        vgCollect.setVisibility(isShowCollect && bean.collect_param != null ? View.VISIBLE : View.GONE);
        // The listener is attached even when the control is hidden. It passes a null result
        // listener to the host, so the holder itself never changes the collect view.
        vgCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mBaseTopicHolderEvent != null) {
                    mBaseTopicHolderEvent.onCollectChange(bean, position, type, null);
                }
            }
        });


        // The icon follows is_like: 1 selects praise_icon2 and any other value selects
        // praise_icon1.
        if (bean.bottom_list.like != null) {
            holder.tvTopicLike.setVisibility(View.VISIBLE);
            holder.tvTopicLike.setText(bean.bottom_list.like.num + "");

            // Bind like.
            if (bean.bottom_list.like.is_like == 1) {
                holder.tvTopicLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.praise_icon2, 0, 0, 0);
            } else {
                holder.tvTopicLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.praise_icon1, 0, 0, 0);
            }

            // Runs only when the host reports success, and toggles the cached like state locally.
            // A liked item with count 5 becomes unliked with 4 and the plain icon, and an unliked
            // 5 becomes liked 6 with the filled icon. On error neither data nor view changes.
            final OperateListener listener = new OperateListener() {
                @Override
                public void onSuccess(Object obj) {
                    CommentLike like = bean.bottom_list.like;
                    if (like.is_like == 1) {
                        like.is_like = 0;
                        like.num--;
                        holder.tvTopicLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.praise_icon1, 0, 0, 0);
                        holder.tvTopicLike.setText(bean.bottom_list.like.num + "");
                    } else {
                        like.is_like = 1;
                        like.num++;
                        holder.tvTopicLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.praise_icon2, 0, 0, 0);
                        holder.tvTopicLike.setText(bean.bottom_list.like.num + "");
                    }
                }

                @Override
                public void onError(String message) {

                }
            };
            holder.tvTopicLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBaseTopicHolderEvent == null) {
                        return;
                    }
                    // isLike is true when the item is currently not liked, asking the host to like
                    // it, and false to unlike it.
                    mBaseTopicHolderEvent.onTopicLike(bean, bean.bottom_list.like.is_like == 0, type, listener);
                }
            });
        } else {
            holder.tvTopicLike.setVisibility(View.GONE);
        }
        if (bean.bottom_list.private_chat != null) {
            holder.tvPrivateChat.setVisibility(View.VISIBLE);
            holder.tvPrivateChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The private chat entry is a navigation Param handed straight to the switch
                    // center, read from bean at tap time.
                    ActivitySwitchCenter.switchByParam(bean.bottom_list.private_chat);
                }
            });
        } else {
            holder.tvPrivateChat.setVisibility(View.GONE);
        }
        if (bean.bottom_list.comment != null) {
            holder.tvTopicComment.setVisibility(View.VISIBLE);
            holder.tvTopicComment.setText(bean.bottom_list.comment.num);
            // A non-empty more_text marks a folded item; its comment count stays visible but does
            // not respond to taps.
            if(TextUtils.isEmpty(bean.more_text)) {
                holder.tvTopicComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Comment tap order: a logged-out user goes to login, an item closed for
                        // comments opens its own page through bean.param, and only then does the
                        // host open the editor with no reply target.
                        if (!DxwApp.instance().isLogin()) {
                            ActivitySwitchCenter.switchToLogin();
                            return;
                        }
                        if (!bean.canComment()) {
                            ActivitySwitchCenter.switchByParam(bean.param);
                            return;
                        }
                        if (mBaseTopicHolderEvent == null) {
                            return;
                        }
                        mBaseTopicHolderEvent.onStartComment(bean, null, type, null);
                    }
                });
            } else {
                // setOnClickListener makes a view clickable even with a null listener, so
                // clickable is cleared afterwards to stop the count from consuming taps.
                holder.tvTopicComment.setOnClickListener(null);
                holder.tvTopicComment.setClickable(false);
            }
        } else {
            holder.tvTopicComment.setVisibility(View.GONE);
        }

    }

    @BindView(R.id.gl_topic_imgs)
    public GridLayout glTopicImgs;
    @BindView(R.id.iv_topic_course_pic)
    ImageView ivTopicCoursePic;
    @BindView(R.id.tv_topic_course_name)
    TextView tvTopicCourseName;
    @BindView(R.id.vg_topic_course_ref)
    ViewGroup vgTopicCourseRef;

    /**
     * Shows the linked course card, with its cover, title and a tap that opens
     * relation_book.param, only when relation_book is present.
     */
    private void renderCourseRef(BaseTopicHolder holder, int type, int position) {
        if (bean.relation_book == null) {
            holder.vgTopicCourseRef.setVisibility(View.GONE);
        } else {
            holder.vgTopicCourseRef.setVisibility(View.VISIBLE);

            ImageLoaderUtil.displayImage(holder.ivTopicCoursePic, bean.relation_book.img);
            holder.tvTopicCourseName.setText(bean.relation_book.title);

            holder.vgTopicCourseRef.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivitySwitchCenter.switchByParam(bean.relation_book.param);
                }
            });
        }

    }

    @BindView(R.id.ll_topic_attachment)
    public LinearLayout llTopicAttachment;
    @BindView(R.id.ll_topic_replay)
    public LinearLayout llTopicReplay;
    @BindView(R.id.gl_refer_imgs)
    public GridLayout glReferImgs;


    /**
     * The grid is the screen width minus 30dp of padding. TopicRenderHelper lays out bean.img_list
     * in glTopicImgs and asks Glide to load each cell at the size it computed, and image taps go
     * to the host when one is set.
     */
    private void renderTopicImages(BaseTopicHolder holder, int type, int position) {

        final int viewWidth = ScreenUtils.getScreenW(mContext) - ScreenUtils.dip2px(mContext, 30);
        TopicRenderHelper.renderTopicImage(mContext, holder.glTopicImgs, viewWidth, bean.img_list, isIndexMode(), new TopicRenderHelper.ImageListener() {
            @Override
            public void onDisplay(ImageView imageView, String url, int width, int height) {
                GlideImageUtils.loadImage(mContext, url, imageView, width, height);
            }

            @Override
            public void onImageClick(List<ImageInfo> imageList, int index) {
                if(mBaseTopicHolderEvent != null) {
                    mBaseTopicHolderEvent.onImageClick(imageList, index);
                }
            }
        });
    }

    /**
     * True only when the type string is exactly event; together with index mode this switches the
     * header to a colored title.
     */
    private boolean isEventType() {
        if("event".equals(bean.type)) {
            return true;
        }
        return false;
    }

    /**
     * Rebuilds the inline replies: one TextView per comment, plus an optional trailing more link.
     * The container is cleared first and hidden when the comment block is null.
     */
    private void renderReplies(BaseTopicHolder holder, int position, int type) {
        holder.llTopicReplay.removeAllViews();

        if (bean.comment == null) {
            holder.llTopicReplay.setVisibility(View.GONE);
            return;
        } else {
            holder.llTopicReplay.setVisibility(View.VISIBLE);
        }

        List<CommentDetailInfo> commentList = bean.comment.list;
        // A comment block whose list is null or empty also hides the container, overriding the
        // VISIBLE set just above.
        if (commentList == null || commentList.size() == 0) {
            holder.llTopicReplay.setVisibility(View.GONE);
            return;
        }

        TopicContentUtils.Event event = new TopicContentUtils.Event() {
            @Override
            public void onClick(Param param) {
                ActivitySwitchCenter.switchByParam(param);
            }

            @Override
            public void onStockClick(List<StockBase> stocks, int index) {
                ActivitySwitchCenter.switchToStock(stocks, index);
            }
        };
        int size = bean.comment.list.size();
        for (int i = 0; i < size; i++) {
            final CommentDetailInfo detail = bean.comment.list.get(i);
            final TextView tvReply = new TextView(mContext);
            tvReply.setTextSize(14);
            tvReply.setTextColor(ResUtils.getColorResource(R.color.fm1_2_w80));
            SpannableStringBuilder replyText;

            // The full-width colon goes after whichever name comes last. A plain comment reads
            // commenter, colon, content, while a reply reads commenter, 回复, target, colon,
            // content. The extra fields are written on the item's own comment objects on every
            // render, so each branch resets what the other branch may have left there.
            if (detail.reply == null) {
                detail.comment.extra = "：";
                replyText = TopicContentUtils.getText(mContext, detail.comment, null, "", detail.content, event);
            } else {
                detail.comment.extra = "";
                detail.reply.extra = "：";
                replyText = TopicContentUtils.getText(mContext, detail.comment, detail.reply, "回复", detail.content, event);
            }
            tvReply.setText(replyText);
            // LinkMovementMethod lets the spans built by TopicContentUtils respond to taps inside
            // the reply text.
            tvReply.setMovementMethod(LinkMovementMethod.getInstance());
            // Tapping a reply starts a reply to that comment. A logged-out user goes to login
            // instead, and an item closed for comments shows comment_prompt as a toast.
            tvReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!DxwApp.instance().isLogin()) {
                        ActivitySwitchCenter.switchToLogin();
                        return;
                    }
                    if (!bean.canComment()) {
                        ToastUtils.showSingleToast(bean.comment_prompt);
                        return;
                    }
                    if (mBaseTopicHolderEvent == null) {
                        return;
                    }
                    mBaseTopicHolderEvent.onStartComment(bean, detail, position, null);
                }
            });

            // Long press is always consumed; the delete window appears only for comments flagged
            // delete == 1, and only when a host callback is set.
            tvReply.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (detail.delete == 1) {
                        if (mBaseTopicHolderEvent != null) {
                            mBaseTopicHolderEvent.showDeleteWindow(tvReply, bean, detail, false, position, null);
                        }
                    }
                    return true;
                }
            });

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.bottomMargin = ScreenUtils.dip2px(mContext, 3); // 回复与回复之间的间距
            holder.llTopicReplay.addView(tvReply, params);
        }

        // The more link is added without layout params or the 3dp margin, and its tap does nothing
        // when the more entry has no param.
        if (bean.comment.more != null) {
            final TextParam more = bean.comment.more;
            TextView tvReply = new TextView(mContext);
            tvReply.setTextSize(14);
            tvReply.setTextColor(ResUtils.getColorResource(R.color.c_3f51b5_4b63f7));
            tvReply.setText(more.text);
            tvReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (more.param == null) {
                        return;
                    }
                    ActivitySwitchCenter.switchByParam(more.param.type, more.param.url, more.param.param);
                }
            });
            holder.llTopicReplay.addView(tvReply);
        }
    }


    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.vg_topic_author_icon)
    public ViewGroup vgTopicAuthorIcon;
    @BindView(R.id.iv_topic_author_icon)
    public ImageView ivTopicAuthorIcon;
    @BindView(R.id.iv_featured_top)
    public ImageView ivFeatruedTop;
    @BindView(R.id.tv_topic_content)
    public TextView tvTopicContent;
    @BindView(R.id.tv_topic_author_name)
    public TextView tvTopicAuthorName;
    @BindView(R.id.tv_topic_from)
    public TextView tvTopicFrom;


    /**
     * Shows the quoted question block only when bean.include exists. Its text gets the 提问: prefix,
     * and its images use a narrower grid, the screen width minus 53dp, through the
     * renderTopicImage overload without the index-mode flag.
     */
    private void renderReferQuestion(BaseTopicHolder holder, int type, int position) {
        TopicContentUtils.Event event = new TopicContentUtils.Event() {
            @Override
            public void onClick(Param param) {
                ActivitySwitchCenter.switchByParam(param);
            }

            @Override
            public void onStockClick(List<StockBase> stocks, int index) {
                ActivitySwitchCenter.switchToStock(stocks, index);
            }
        };

        if (bean.include == null) {
            holder.vgTopicRefer.setVisibility(View.GONE);
        } else {
            holder.vgTopicRefer.setVisibility(View.VISIBLE);

            // No reply target is given, so the prefix sits between the quoted author and the
            // question body.
            SpannableStringBuilder questionText = TopicContentUtils.getText(mContext, bean.include.comment, null, "提问:", bean.include.content, event);
            holder.tvReferQuestion.setText(questionText);

            // Bind images
            int viewWidth = ScreenUtils.getScreenW(mContext) - ScreenUtils.dip2px(mContext, 53);
            TopicRenderHelper.renderTopicImage(mContext, holder.glReferImgs, viewWidth, bean.include.img_list, new TopicRenderHelper.ImageListener() {
                @Override
                public void onDisplay(ImageView imageView, String url, int width, int height) {
                    GlideImageUtils.loadImage(mContext, url, imageView, width, height);
                }

                @Override
                public void onImageClick(List<ImageInfo> imageList, int index) {
                    if(mBaseTopicHolderEvent != null) {
                        mBaseTopicHolderEvent.onImageClick(imageList, index);
                    }
                }
            });
        }
    }

    @BindView(R.id.vg_join_to_view)
    public ViewGroup vgJoinToView;
    @BindView(R.id.tv_join_to_view)
    public TextView tvJoinToView;

    @BindView(R.id.vg_content_parent)
    public ViewGroup vgContentParent;
    @BindView(R.id.vg_worth_follow)
    ViewGroup vgWorthFollow;
    @BindView(R.id.tv_author_intro)
    public TextView tvAuthorIntro;
    @BindView(R.id.vg_author_follow)
    public ViewGroup vgAuthorFollow;
    @BindView(R.id.tv_author_follow)
    public TextView tvAuthorFollow;
    @BindView(R.id.vg_topic_refer)
    public ViewGroup vgTopicRefer;
    @BindView(R.id.tv_refer_question)
    public TextView tvReferQuestion;
    @BindView(R.id.vg_video)
    public ViewGroup vgVideo;


    /**
     * Hook for subclasses to color the main content per item; updateContentColor applies it on
     * every renderContent.
     */
    protected int getContentColor(T itemData) {
        return ResUtils.getColorResource(R.color.font_main_1);
    }

    /**
     * Called first on every tap of the content area, before event reporting and navigation.
     */
    protected void onContentClick(T itemData) {

    }

    /**
     * Called after a topic or stock span inside the content text has already navigated.
     */
    protected void onContentInnerClick() {
    }

    /**
     * 渲染内容部分
     */
    protected void renderContent(BaseTopicHolder holder, final int position, int type) {
        // Span taps inside the content navigate first and then notify the subclass through
        // onContentInnerClick.
        TopicContentUtils.Event event = new TopicContentUtils.Event() {
            @Override
            public void onClick(Param param) {
                ActivitySwitchCenter.switchByParam(param);// 话题
                onContentInnerClick();
            }

            @Override
            public void onStockClick(List<StockBase> stocks, int index) { // 股票
                ActivitySwitchCenter.switchToStock(stocks, index);
                onContentInnerClick();
            }
        };
        // A tap on the content area runs onContentClick, reports the subclass event name when it
        // is non-empty, and then opens bean.param; a null param stops after the hook and the
        // report.
        holder.vgContentParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onContentClick(bean);

                if (!TextUtils.isEmpty(getContentEv())) {
                    mContext.reportClickEvent(getContentEv());
                }

                if (bean.param == null) {
                    return;
                }

                ActivitySwitchCenter.switchByParam(bean.param);
            }
        });
        // Long press is always consumed; the delete-topic window is offered only when a host is
        // set and the item allows deletion.
        holder.vgContentParent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mBaseTopicHolderEvent == null) {
                    return true;
                }
                if (bean.canDeleteTopic()) {
                    mBaseTopicHolderEvent.showDeleteWindow(v, bean, null, true, position, null);
                }
                return true;
            }
        });

        // The content text carries no author, reply target or prefix, only the body and its spans.
        SpannableStringBuilder contentText = TopicContentUtils.getText(mContext, null, null, null, bean.content, event);
        holder.tvTopicContent.setText(contentText);
        // max_line caps how many lines of content the row shows.
        holder.tvTopicContent.setMaxLines(bean.max_line);
        // CommunityLinkMethod serves as both movement method and touch listener so link spans
        // react to touches. Setting a movement method turns a TextView focusable and clickable, so
        // those flags are switched off again right after.
        holder.tvTopicContent.setMovementMethod(CommunityLinkMethod.getInstance());
        holder.tvTopicContent.setOnTouchListener(CommunityLinkMethod.getInstance());
        holder.tvTopicContent.setFocusable(false);
        holder.tvTopicContent.setClickable(false);
        holder.tvTopicContent.setLongClickable(false);

        // 主题颜色渲染
        updateContentColor();
        // Articles get 16dp text and other items 17dp, both with 4dp extra line spacing; both
        // branches set the size because a recycled row may have shown the other kind.
        if(bean.isArticle()) {
            holder.tvTopicContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
            holder.tvTopicContent.setLineSpacing(ScreenUtils.dip2px(mContext, 4), 1.0f);
        } else {
            holder.tvTopicContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f);
            holder.tvTopicContent.setLineSpacing(ScreenUtils.dip2px(mContext, 4), 1.0f);
        }

        renderStocks(holder, bean);

        // The row itself also opens bean.param on tap, which covers areas outside the content
        // parent.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.param == null) {
                    return;
                }

                ActivitySwitchCenter.switchByParam(bean.param);
            }
        });

        // Folded items show a join bar holding more_text converted from HTML. Its tap reports
        // dingyue_vip_mid before the login check, so the event is logged even for logged-out
        // users.
        if (!bean.isFoldStyle()) {
            holder.vgJoinToView.setVisibility(View.GONE);
        } else {
            holder.vgJoinToView.setVisibility(View.VISIBLE);
            holder.tvJoinToView.setText(SpanUtils.htmlToText(bean.more_text));
            holder.tvJoinToView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.reportClickEvent("dingyue_vip_mid");
                    if (!DxwApp.instance().isLogin()) {
                        ActivitySwitchCenter.switchToLogin();
                        return;
                    }
                    ActivitySwitchCenter.switchByParam(bean.param);
                }
            });
        }
    }

    /**
     * Protected so subclasses can recolor the content after a state change without a full
     * re-render.
     */
    protected void updateContentColor() {
        tvTopicContent.setTextColor(getContentColor(bean));
    }

    /**
     * Fills the author area, source line, tags, time, author intro and follow button, reading the
     * field bean that renderTopicItem has just set.
     */
    @NonNull
    protected void renderHeader(BaseTopicHolder holder) {
        // 显示投资价值
        if (bean.isShowWorth()) {
            vgWorthFollow.setVisibility(View.VISIBLE);
        } else {
            vgWorthFollow.setVisibility(View.GONE);
        }

        // Shared by the title, avatar and name: it opens bean.author and then calls the
        // onHeaderClick hook, and an item without an author does neither.
        View.OnClickListener onHeaderClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.author == null) {
                    return;
                }
                ActivitySwitchCenter.switchByParam(bean.author);

                onHeaderClick(bean.author);
            }
        };
        // Consumes long presses on the row itself so they trigger nothing; content and replies set
        // their own long-press handling.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        // In index mode an event item replaces avatar and name with a colored title. title_color
        // is parsed with blue_2371e9 as the fallback, and one color drives both the text and a 1dp
        // stroke; the stroke is applied only when the background is a GradientDrawable.
        if (isIndexMode() && isEventType()) {
            holder.tvTitle.setVisibility(View.VISIBLE);
            holder.tvTitle.setText(bean.title);
            int defColor = ResUtils.getColorResource(R.color.blue_2371e9);
            int color = ColorUtils.parseColor(bean.title_color, defColor);
            Drawable bg = holder.tvTitle.getBackground();
            if(bg instanceof GradientDrawable) {
                ((GradientDrawable) bg).setStroke(ScreenUtils.dip2px(mContext, 1), color);
            }
            holder.tvTitle.setTextColor(color);
            holder.tvTitle.setOnClickListener(onHeaderClick);


            holder.vgTopicAuthorIcon.setVisibility(View.GONE);
            holder.tvTopicAuthorName.setVisibility(View.GONE);
        } else {
            holder.tvTitle.setVisibility(View.GONE);
            holder.vgTopicAuthorIcon.setVisibility(View.VISIBLE);
            holder.tvTopicAuthorName.setVisibility(View.VISIBLE);

            // Normal header: avatar and name both open the author, and the guest tag follows
            // isShowVTag.
            ImageUtils.loadImageByURL(holder.ivTopicAuthorIcon, bean.avatar);
            holder.vgTopicAuthorIcon.setOnClickListener(onHeaderClick);

            holder.tvTopicAuthorName.setText(bean.name);
            holder.tvTopicAuthorName.setOnClickListener(onHeaderClick);
            if (bean.isShowVTag()) {
                holder.ivGuestTag.setVisibility(View.VISIBLE);
            } else {
                holder.ivGuestTag.setVisibility(View.GONE);
            }
        }

        // The source line is hidden when from is empty. With fromParam, the substring
        // fromParam.text is colored font_blue and the line opens fromParam.param; without it the
        // line is plain text and any earlier listener is removed.
        if (TextUtils.isEmpty(bean.from)) {
            holder.tvTopicFrom.setVisibility(View.GONE);
        } else {
            holder.tvTopicFrom.setVisibility(View.VISIBLE);
            TextParam fromParam = bean.fromParam;
            if(fromParam == null) {
                holder.tvTopicFrom.setText(bean.from);
                holder.tvTopicFrom.setOnClickListener(null);
            } else {
                holder.tvTopicFrom.setText(SpanUtils.keyColor(bean.from, fromParam.text, ResUtils.getColorResource(R.color.font_blue)));
                holder.tvTopicFrom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivitySwitchCenter.switchByParam(bean.fromParam.param);
                    }
                });
            }
        }

        // The tag image is generated again from text_tag as a bitmap on every render.
        ivTopicTag.setImageBitmap(DrawableUtils.generateBitmap(mContext, bean.text_tag));
        if (bean.isTop()) {
            holder.ivFeatruedTop.setVisibility(View.VISIBLE);
        } else {
            holder.ivFeatruedTop.setVisibility(View.GONE);
        }
        holder.tvTopicTime.setText(bean.time);

        // 作者简介
        if (TextUtils.isEmpty(bean.confirm_info)) {
            holder.tvAuthorIntro.setVisibility(View.GONE);
        } else {
            holder.tvAuthorIntro.setVisibility(View.VISIBLE);
            holder.tvAuthorIntro.setText(bean.confirm_info);
        }

        // 显示关注
        if (bean.isShowFollow() && !bean.isFollowed()) {
            // The button appears only for authors not yet followed, so updateFollowButton is
            // called with false and shows 关注.
            tvAuthorFollow.setVisibility(View.VISIBLE);
            updateFollowButton(bean.isFollowed());
            holder.tvAuthorFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBaseTopicHolderEvent == null) {
                        return;
                    }

                    // !bean.isFollowed() asks the host to follow. On success the item's follow
                    // state is flipped with revertFollow and the button is hidden; on failure the
                    // host's message is shown.
                    mBaseTopicHolderEvent.onFollow(bean.follow_param, !bean.isFollowed(), new OperateListener() {
                        @Override
                        public void onSuccess(Object obj) {
                            bean.revertFollow();
                            tvAuthorFollow.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(String message) {
                            mContext.showBlankToast(message);
                        }
                    });
                }
            });
        } else {
            tvAuthorFollow.setVisibility(View.GONE);
        }
    }

    /**
     * 按关注状态更新关注按钮
     *
     * @param bOp true:已关注,false:未关注
     */
    private void updateFollowButton(boolean bOp) {
        // Only the text and its color change; showing or hiding the button is left to the caller.
        if (bOp) {
            tvAuthorFollow.setTextColor(ResUtils.getColorResource(R.color.font_assist_2));
            tvAuthorFollow.setText("已关注");
        } else {
            tvAuthorFollow.setTextColor(ResUtils.getColorResource(R.color.color_f2233b));
            tvAuthorFollow.setText("关注");
        }
    }

    /**
     * 头部 点击
     *
     * @param param 目标Param
     */
    protected void onHeaderClick(Param param) {

    }

    /**
     * Lifecycle-named methods that only log an empty message; subclasses may override them.
     */
    public void onViewAttachedToWindow() {
        KLog.i("");
    }

    public void onViewDetachedFromWindow() {
        KLog.i("");
    }

    public void onViewRecycled() {
        KLog.i("");
    }

    /* Render function */
    public void renderTopicItem(T itemData, int type, int position) {
        // The item is stored before any render step because every step and every listener reads
        // the field.
        bean = itemData;

        // Each step sets the visibility of its own section, so the order only fixes the sequence
        // of binding.
        renderHeader(this);

        renderReferQuestion(this, type, position);
        renderContent(this, type, position);
        // The video block is bound into vgVideo from the item's video data.
        renderVideoPart(vgVideo, bean.video); // 视频

        renderTopicImages(this, type, position);
        renderCourseRef(this, type, position);
        renderAttachments(this, type, position);
        renderBottomBar(this, type, position);
        renderReplies(this, type, position);

        // 分割线
        if (position == getCount() - 1) {
            // The last row keeps its divider's space but hides it with INVISIBLE; with getCount()
            // of 10, position 9 is the last row.
            vBottomLine.setVisibility(View.INVISIBLE);
        } else {
            vBottomLine.setVisibility(View.VISIBLE);
        }

        // 底部区
        if (isIndexMode()) {
            // This runs after the divider rule and overrides it: index mode removes the divider
            // with GONE and also hides the reply spacer.
            vBottomLine.setVisibility(View.GONE);
            vReplySpace.setVisibility(View.GONE);
        } else {
            vReplySpace.setVisibility(View.VISIBLE);
        }
    }

    /**
     * True for the compact index list; it changes the header title display, the image layout and
     * the bottom spacing.
     */
    protected abstract boolean isIndexMode();

    /**
     * Row count of the host list, used only to detect the last row.
     */
    protected abstract int getCount();

    /**
     * Event name reported on content taps; a null or empty value skips the report.
     */
    protected abstract String getContentEv();

    @BindView(R.id.gl_stocks)
    public GridLayout glStocks;

    /**
     * Lays out bean.f_list as a two-column grid. Each cell is half of the screen width minus twice
     * activity_space_15, so a 1080px screen with a 45px dimen gives 990 and cells of 495. The grid
     * is cleared first; the adapter is built even for a null or empty list, but then no cells are
     * added. The bean parameter shadows the field.
     */
    private void renderStocks(BaseTopicHolder holder, TopicItemCompactData bean) {
        holder.glStocks.removeAllViews();

        final HomeItemFListAdapter adapter = new HomeItemFListAdapter(mContext, bean.f_list);
        int gridWidth = ScreenUtils.getScreenW(mContext) - mContext.getResources().getDimensionPixelSize(R.dimen.activity_space_15) * 2;

        if (bean.f_list != null && bean.f_list.size() > 0) {

            // 循环生成item
            for (int i = 0; i < bean.f_list.size(); i++) {
                final HomeFListBean stock = bean.f_list.get(i);

                View view = adapter.getView(i, null, null);

                GridLayout.LayoutParams params = new GridLayout.LayoutParams();
                // 宽度是宫格布局的一半
                params.width = gridWidth / 2;

                // Even indexes align left and odd indexes right, but only when the adapter
                // returned a LinearLayout; other views keep their own gravity.
                if (view instanceof LinearLayout) {
                    LinearLayout child = (LinearLayout) view;
                    if (i % 2 == 0) { // 双数为左布局
                        child.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                    } else { // 奇数为右布局
                        child.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                    }
                }

                holder.glStocks.addView(view, params);

                // stock is captured per cell, so each tap opens that cell's stock detail.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivitySwitchCenter.switchToStockDetail(stock.param);
                    }
                });
            }
        }
    }

    /**
     * Host callback, checked when a listener fires, so it may be set after rendering; while it is
     * null, taps that need the host stop early.
     */
    public BaseTopicHolderEvent<T> mBaseTopicHolderEvent;

    public void setHolderEvent(BaseTopicHolderEvent<T> callback) {
        mBaseTopicHolderEvent = callback;
    }

    /**
     * 设置是否显示收藏，必须在render之前调用
     * @param showCollect
     */
    public void setShowCollect(boolean showCollect) {
        isShowCollect = showCollect;
    }

    /**
     * Callbacks the host implements for actions beyond this row. Where an OperateListener is
     * passed, the holder updates its own views in onSuccess; where null is passed, the holder
     * makes no view change of its own.
     */
    public interface BaseTopicHolderEvent<M extends TopicItemCompactData> {

        /**
         * 点击点赞
         *
         * @param isLike   是否需要进行点赞
         * @param position 位置
         * @param listener 事件结果通知
         */
        void onTopicLike(M bean, boolean isLike, int position, OperateListener listener);

        /**
         * 关注的点击
         *
         * @param follow   关注参数
         * @param isLike   是否关注
         * @param listener 执行结果
         */
        void onFollow(Map<String, String> follow, boolean isLike, OperateListener listener);

        /**
         * 语音播报
         *
         * @param position 语音位置
         * @param listener 执行结果
         */
        void onVoicePlay(M bean, int position, OperateListener listener);

        /**
         * 点击图片时候回调
         *
         * @param imageList 整体图片信息
         * @param index     点击的index
         */
        void onImageClick(List<ImageInfo> imageList, int index);

        /**
         * 删除话题或评论
         *
         * @param view
         * @param detail
         * @param selfTopic true：删除话题本身
         * @param position
         * @param listener
         */
        void showDeleteWindow(View view, M bean, CommentDetailInfo detail, boolean selfTopic, int position, OperateListener
                listener);

        /**
         * 开始评论
         *
         * @param position
         * @param listener
         */
        void onStartComment(M bean, CommentDetailInfo detail, int position, OperateListener listener);

        /**
         * 收藏改变
         *
         * @param bean
         * @param position
         */
        void onCollectChange(M bean, int position, int type, SuccessOperateListener listener);
    }
}
