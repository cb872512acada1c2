/*
 * Renders a chat-style call-center conversation in a RecyclerView. Each item's type string picks a
 * layout: "1" gives a right-hand bubble, "2" a left-hand bubble, and anything else, including a
 * null item, a plain trailing text row. Binding goes through bindCommon on the holder. The base
 * fills the time, name, label and avatar, and the left or right subclass adds text with
 * attachments or a scaled image, a quoted reference, refusal markers and, on the left, read
 * status. Styling, link, PDF and image-loading hooks do nothing or return defaults here, and
 * gestures go to an optional Event listener.
 */
package com.dalberix.dxw.uc.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dalberix.dxw.R;
import com.dalberix.dxw.community.adapter.TopicDocumentAdapter;
import com.dalberix.dxw.uc.message.bean.CallCenterList;
import com.dalberix.dxw.uc.message.bean.MsgRefIem;
import com.dalberix.dxw.utils.ColorUtils;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.bean.TopicAttachmentInfo;
import com.dalberix.library.utils.ScreenUtils;

import java.util.List;

import org.sufficientlysecure.htmltextview.HtmlTextView;
import org.sufficientlysecure.htmltextview.OnClickATagListener;

public class CallCenterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * These view type ids are returned by getItemViewType and switched on in onCreateViewHolder
     * and onBindViewHolder.
     */
    public static final int TYPE_LEFT = 0;
    public static final int TYPE_RIGHT = 1;
    public static final int TYPE_LAST = 2;

    private Context context;
    private LayoutInflater inflater;
    /**
     * Every holder shares this list. bindCommon reads the neighbouring items from it to decide
     * time visibility and the last-row margin. refreshList replaces it.
     */
    private List<CallCenterList> items;
    private Event eventListener;
    /**
     * When true, the label under the name turns orange. Left-hand rows also show the sender's
     * nickname there when no confirm text is set. setmIsGroupMode changes it.
     */
    protected boolean mIsGroupMode = false;
    /**
     * When set, the content of the final item gets a 15dp bottom margin.
     */
    private boolean showLastMargin;

    public CallCenterAdapter(Context context, List<CallCenterList> items, boolean showLastMargin) {
        this.items = items;
        this.context = context;
        this.showLastMargin = showLastMargin;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Null items and items with an empty type fall through to the trailing text row. An
        // unknown type such as "3" also gives TYPE_LAST.
        if(items.get(position) == null || TextUtils.isEmpty(items.get(position).type)) {
            return TYPE_LAST;
        }
        if ("1".equals(items.get(position).type)) {
            return TYPE_RIGHT;
        } else if ("2".equals(items.get(position).type)) {
            return TYPE_LEFT;
        } else {
            return TYPE_LAST;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The default RecyclerView implementation forwards to the two-argument onBindViewHolder.
        // Payloads are therefore ignored, and every partial update rebinds the whole row.
        super.onBindViewHolder(holder, position, payloads);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any unknown view type gets the trailing text layout, matching the fallback in
        // getItemViewType.
        switch (viewType) {
            case TYPE_RIGHT:
                return new RightViewHolder(inflater.inflate(R.layout.adapter_call_center_right, parent, false));
            case TYPE_LEFT:
                return new LeftViewHolder(inflater.inflate(R.layout.adapter_call_center_left, parent, false));
            default:
                return new LastViewHolder(inflater.inflate(R.layout.adapter_call_center_last, parent, false));
        }

    }

    /**
     * These are hooks for subclasses: the time-badge background, the custom-service bubble
     * background (0 here), whether that custom background is used, and whether quoted blocks use
     * the dark style.
     */
    protected int getTimeBg() {
        return R.drawable.bg_txt_call_center_time;
    }

    protected int getCustomBg(boolean isLeft) {
        return 0;
    }

    protected boolean isSupportCustom() {
        return false;
    }

    protected boolean isBigVStyle() {
        return true;
    }

    /**
     * Called with the link text when an anchor in a message is tapped; it does nothing here.
     */
    protected void onLinkClick(String link) {

    }

    /**
     * Called with an attachment's url when its row is tapped; it does nothing here.
     */
    protected void openPdf(String link) {

    }

    /**
     * Rebuilds the attachment rows from scratch on every bind, because a recycled holder may still
     * hold the rows of an earlier item. Each row comes from TopicDocumentAdapter.getView without a
     * recycled view. Every row except the last gets an 8dp bottom gap, so three attachments get
     * gaps after the first and second only. An empty or null list hides the container.
     */
    private void showAttachments(LinearLayout layoutContent, List<TopicAttachmentInfo> attachments) {
        layoutContent.removeAllViews();
        if(attachments == null || attachments.size() == 0) {
            layoutContent.setVisibility(View.GONE);
            return;
        }
        layoutContent.setVisibility(View.VISIBLE);
        final TopicDocumentAdapter adapter = new TopicDocumentAdapter(context, attachments);
        LinearLayout.LayoutParams layoutParams;
        int margin = ScreenUtils.dip2px(context, 8);
        for(int i = 0 ; i < attachments.size(); i++) {
            // The loop index is copied so that each click handler opens the url of its own
            // attachment.
            final int index = i;
            View view = adapter.getView(index, null,null);
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if(index != attachments.size() - 1) {
                layoutParams.bottomMargin = margin;
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = attachments.get(index).url;
                    openPdf(url);
                }
            });

            layoutContent.addView(view, layoutParams);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The type is recomputed from the item. RecyclerView hands over a holder that was created
        // for that same type, which is what lets the casts below succeed.
        CallCenterList call = items.get(position);
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_LEFT: {
                LeftViewHolder holder = (LeftViewHolder) viewHolder;
                holder.bindCommon(call, position);
                // Long press is wired on both the text and the image, because the holder may show
                // either one.
                setLongPressEvent(holder.txtContent, call);
                setLongPressEvent(holder.imgContent, call);
            }
            break;
            case TYPE_RIGHT: {
                RightViewHolder holder = (RightViewHolder) viewHolder;
                holder.bindCommon(call, position);
                setLongPressEvent(holder.txtContent, call);
                setLongPressEvent(holder.imgContent, call);
            }
            break;
            case TYPE_LAST:
                LastViewHolder holder = (LastViewHolder) viewHolder;
                // A null item arrives here as TYPE_LAST, so it is checked before its text is read.
                // In that case the row keeps whatever text it showed before.
                if(call != null) {
                    if(!TextUtils.isEmpty(call.text)) {
                        holder.lastText.setVisibility(View.VISIBLE);
                        holder.lastText.setText(call.text);
                    } else {
                        holder.lastText.setVisibility(View.GONE);
                    }
                }
                break;
        }
        // This listener is set on every row type, so the listener may receive a null item for
        // trailing rows. The position passed is the one at bind time.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(eventListener != null) {
                    eventListener.onItemClick(call, position);
                }
            }
        });
    }


    /**
     * Holds the views shared by left and right bubbles. ButterKnife picks the binding for the
     * holder's runtime class, so the same bind call also fills the annotated fields of
     * RightViewHolder.
     */
    class BaseHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_confirm)
        TextView tvConfirm;
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_text_content)
        HtmlTextView txtContent;
        @BindView(R.id.vg_ref)
        ViewGroup vgRef;
        @BindView(R.id.tv_ref)
        HtmlTextView tvRef;
        @BindView(R.id.iv_ref)
        RoundedImageView ivRef;
        @BindView(R.id.iv_ref_play)
        ImageView ivRefPlay;
        @BindView(R.id.iv_play)
        ImageView ivPlay;
        @BindView(R.id.img_content_call_center)
        ImageView imgContent;
        @BindView(R.id.layout_img_content_call_center)
        ViewGroup layoutImgContent;

        public BaseHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Fills the parts common to both sides. Subclasses call this first and then bind their own
         * content.
         */
        public void bindCommon(final CallCenterList item, int position) {
            tvTime.setBackgroundResource(getTimeBg());
            tvTime.setText(item.time);

            // The time badge is shown only when it differs from the previous item's time. Position
            // 0, or a null previous item, always shows it. For example, a previous time of "10:05"
            // and a current "10:05" hides the badge, while "10:06" shows it.
            if(position >= 1 && items.get(position - 1) != null) {
                CallCenterList lastItem = items.get(position - 1);
                // Null times in both items become empty strings so that equals can be called. This
                // writes back into the list items themselves.
                lastItem.time = lastItem.time == null ? "" : lastItem.time;
                item.time = item.time == null ? "" : item.time;
                if(item.time.equals(lastItem.time)){
                    tvTime.setVisibility(View.GONE);
                } else {
                    tvTime.setVisibility(View.VISIBLE);
                }
            } else {
                tvTime.setVisibility(View.VISIBLE);
            }

            // 语音通话图标：右侧消息显示在文字末尾，其余显示在文字开头
            boolean isRight = "1".equals(item.type);
            // Both slots are set on every bind, and 0 clears a slot, so a recycled row never keeps
            // an icon from an earlier voice-call item.
            txtContent.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    item.isVoiceCall() && !isRight ? R.drawable.ic_phone : 0, 0,
                    item.isVoiceCall() && isRight ? R.drawable.ic_phone : 0, 0);

            tvName.setText(item.name);
            tvName.setVisibility(TextUtils.isEmpty(item.name) ? View.GONE : View.VISIBLE);

            // The order of these checks matters. A non-empty confirm text wins. Without one, group
            // mode shows a left-hand sender's nickname, orange for customer service and the assist
            // colour otherwise. Any other case hides the label.
            if(!TextUtils.isEmpty(item.confirm)) {
                tvConfirm.setText(item.confirm);
                tvConfirm.setTextColor(ResUtils.getColorResource(mIsGroupMode ? R.color.color_ff9800 : R.color.white_trans_70));
                tvConfirm.setVisibility(View.VISIBLE);
            } else if(mIsGroupMode && "2".equals(item.type)) {
                tvConfirm.setText(item.nickname);
                if(item.isCustomService()) {
                    tvConfirm.setTextColor(ResUtils.getColorResource(R.color.color_ff9800));
                } else {
                    tvConfirm.setTextColor(ResUtils.getColorResource(R.color.font_assist_2));
                }
                tvConfirm.setVisibility(TextUtils.isEmpty(item.nickname) ? View.GONE : View.VISIBLE);
            } else {
                tvConfirm.setVisibility(View.GONE);
            }
            loadImageByURL(ivHead, item.avatar);

            // The handler closes over this bind's item, so rebinding the row replaces it with the
            // new item.
            ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(eventListener != null) {
                        eventListener.onHeaderClick(item);
                    }
                }
            });
        }

        /**
         * A null reference hides the quote block. Otherwise the block is styled according to
         * isBigVStyle, shows its html text only if that text is non-empty, loads its image, and
         * shows a play mark when it has a video url.
         */
        public void bindRef(MsgRefIem ref) {
            if (ref != null) {
                //设置引用样式
                if(isBigVStyle()) {
                    vgRef.setBackgroundResource(R.drawable.rectangle_6c4916_stroke_a3793c_1_coner_5);
                    tvRef.setTextColor(ResUtils.getColorResource(R.color.white_trans_60));
                } else {
                    vgRef.setBackgroundResource(R.drawable.rectangle_f1f1f1_stroke_cccccc_1_coner_5);
                    tvRef.setTextColor(ResUtils.getColorResource(R.color.color_666666));
                }

                vgRef.setVisibility(View.VISIBLE);
                tvRef.setHtml(ref.content);
                tvRef.setVisibility(TextUtils.isEmpty(ref.content) ? View.GONE : View.VISIBLE);
                loadImageByURL(ivRef, ref.img);
                ivRefPlay.setVisibility(TextUtils.isEmpty(ref.video_url) ? View.GONE : View.VISIBLE);
            } else {
                vgRef.setVisibility(View.GONE);
            }
        }

        /**
         * Requires item.img to be non-null; both callers check its url first. Without a video, an
         * image that fits the view's max bounds keeps its own size. A larger one is divided by the
         * bigger overflow ratio, which keeps its aspect. For example, 1000x500 in a 500x500
         * maximum gives ratios of 2 and 1, so it is divided by 2 to 500x250. A video thumbnail
         * takes the max height and wraps its width instead.
         */
        public void bindImage(final CallCenterList item) {
            if(TextUtils.isEmpty(item.video_url)) {
                float wPercent = item.img.w / (float)imgContent.getMaxWidth();
                float hPercent = item.img.h / (float)imgContent.getMaxHeight();
                int w, h;
                if(wPercent <= 1 && hPercent <= 1) {
                    w = item.img.w;
                    h = item.img.h;
                } else {
                    float percent = Math.max(wPercent, hPercent);
                    w = (int)(item.img.w / percent);
                    h = (int)(item.img.h / percent);
                }
                imgContent.getLayoutParams().width = w;
                imgContent.getLayoutParams().height = h;
            } else {
                imgContent.getLayoutParams().height = imgContent.getMaxHeight();
                imgContent.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            loadImageByURL(imgContent, item.img.url);
            imgContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(eventListener == null) {
                        return;
                    }
                    eventListener.onImageClick(item);
                }
            });

            // The play icon sits over the image, so a tap on it is routed to the image's click
            // handler and reaches onImageClick.
            ivPlay.setVisibility(TextUtils.isEmpty(item.video_url) ? View.GONE : View.VISIBLE);
            ivPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    imgContent.performClick();
                }
            });
        }

        /**
         * No refusal markers are shown here; RightViewHolder overrides this.
         */
        public void bindRefuse(CallCenterList item) {}
    }

    /**
     * The left-hand (type "2") bubble. Its extra views are found by id in the constructor instead
     * of through annotations.
     */
    class LeftViewHolder extends BaseHolder {

        LinearLayout filesLayout;
        ViewGroup textContentLeft;
        LinearLayout contentLayout;
        TextView readStatus;

        public LeftViewHolder(@NonNull View itemView) {
            super(itemView);
            textContentLeft = itemView.findViewById(R.id.vg_text_content_left);
            filesLayout = itemView.findViewById(R.id.ll_files);
            contentLayout = itemView.findViewById(R.id.layout_content_call_center_left);
            readStatus = itemView.findViewById(R.id.tv_read_status);
        }

        @Override
        public void bindCommon(final CallCenterList item, int position) {
            super.bindCommon(item, position);
            tvName.setText(item.name);
            // The custom background is used only when the item is customer service and the
            // subclass also opts in through isSupportCustom.
            if(item.isCustomService() && isSupportCustom()) {
                textContentLeft.setBackgroundResource(getCustomBg(true));
            } else {
                textContentLeft.setBackgroundResource(R.drawable.ic_dialog_blue);
            }
            if(!TextUtils.isEmpty(item.text)) {
                // The bubble spans the full width only when attachments exist, so their rows have
                // room; plain text wraps instead.
                boolean showAttachment = !TextUtils.isEmpty(item.text) && item.attachment != null && item.attachment.size() > 0;
                if(showAttachment) {
                    textContentLeft.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                } else {
                    textContentLeft.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                showAttachments(filesLayout, item.attachment);
                textContentLeft.setVisibility(View.VISIBLE);
                layoutImgContent.setVisibility(View.GONE);
                txtContent.setOnClickATagListener(new OnClickATagListener() {
                    @Override
                    public void onClick(View widget, String spannedText) {
                        onLinkClick(spannedText);
                    }
                });
                txtContent.setHtml(item.text);
            } else if(item.img != null && !TextUtils.isEmpty(item.img.url)) {
                // Image-only messages hide the text bubble and size the image through bindImage.
                textContentLeft.setVisibility(View.GONE);
                layoutImgContent.setVisibility(View.VISIBLE);
                bindImage(item);
            } else {
                // With neither text nor image, an empty text bubble is shown and any stale
                // attachment rows are removed.
                textContentLeft.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                showAttachments(filesLayout, null);
                textContentLeft.setVisibility(View.VISIBLE);
                layoutImgContent.setVisibility(View.GONE);
                txtContent.setText("");
            }

            //如果是最后一条，底部增大间距
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) contentLayout.getLayoutParams();
            // The start and top margins are zeroed and the end margin is kept; only the bottom
            // margin depends on the last-row check.
            if(position == items.size() - 1 && showLastMargin) {
                p.setMargins(0, 0,p.getMarginEnd(), ScreenUtils.dip2px(context, 15));
            } else {
                p.setMargins(0, 0, p.getMarginEnd(), 0);
            }

            bindRef(item.ref);
            bindRefuse(item);

            readStatus.setVisibility(View.VISIBLE);
            // "1" shows the read label and "2" shows the unread label in orange. Any other value
            // makes the label invisible, which keeps its space so the bubble does not shift.
            if("1".equals(item.read_status)) {
                readStatus.setText("已读");
                readStatus.setTextColor(ResUtils.getColorResource(R.color.white_trans_50));
            } else if("2".equals(item.read_status)) {
                readStatus.setText("未读");
                readStatus.setTextColor(ColorUtils.parseColor("#fb8c00"));
            } else {
                readStatus.setVisibility(View.INVISIBLE);
            }
        }

    }

    /**
     * The right-hand (type "1") bubble, whose refusal markers are bound through annotations.
     */
    class RightViewHolder extends BaseHolder {

        LinearLayout filesLayout;
        LinearLayout contentLayout;
        ViewGroup textContentRight;

        @BindView(R.id.vg_text_content_parent)
        ViewGroup vgTextContentParent;
        @BindView(R.id.iv_refuse_text)
        ImageView ivRefuseText;
        @BindView(R.id.iv_refuse_img)
        ImageView ivRefuseImg;
        @BindView(R.id.tv_refuse)
        TextView tvRefuse;

        public RightViewHolder(@NonNull View itemView) {
            super(itemView);
            textContentRight = itemView.findViewById(R.id.vg_text_content_right);
            filesLayout = itemView.findViewById(R.id.ll_files);
            contentLayout = itemView.findViewById(R.id.layout_content_call_center_right);
        }

        @Override
        public void bindCommon(final CallCenterList item, int position) {
            super.bindCommon(item, position);
            // The reference and refusal markers are bound before the content, because the text
            // margin set below reads the visibility of ivRefuseText.
            bindRef(item.ref);
            bindRefuse(item);
            tvName.setText(item.name);
            if(item.isCustomService() && isSupportCustom()) {
                vgTextContentParent.setBackgroundResource(getCustomBg(false));
            } else {
                vgTextContentParent.setBackgroundResource(R.drawable.ic_dialog_white);
            }
            if(!TextUtils.isEmpty(item.text)) {
                boolean showAttachment = !TextUtils.isEmpty(item.text) && item.attachment != null && item.attachment.size() > 0;
                if(showAttachment) {
                    vgTextContentParent.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                } else {
                    vgTextContentParent.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                showAttachments(filesLayout, item.attachment);
                textContentRight.setVisibility(View.VISIBLE);
                // The left margin is 24dp when the refusal icon sits beside the text and 54dp
                // otherwise.
                if(textContentRight.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) textContentRight.getLayoutParams()).leftMargin = ScreenUtils.dip2px(context, ivRefuseText.getVisibility() == View.VISIBLE ? 24 : 54);
                }
                layoutImgContent.setVisibility(View.GONE);
                txtContent.setOnClickATagListener(new OnClickATagListener() {
                    @Override
                    public void onClick(View widget, String spannedText) {
                        onLinkClick(spannedText);
                    }
                });
                txtContent.setHtml(item.text);
            } else if(item.img != null && !TextUtils.isEmpty(item.img.url)) {
                textContentRight.setVisibility(View.GONE);
                layoutImgContent.setVisibility(View.VISIBLE);
                bindImage(item);
            } else {
                vgTextContentParent.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                showAttachments(filesLayout, null);
                textContentRight.setVisibility(View.VISIBLE);
                layoutImgContent.setVisibility(View.GONE);
                txtContent.setText("");
            }

            // Unlike the left side, every margin except the bottom is set to zero here, the end
            // margin included.
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) contentLayout.getLayoutParams();
            //如果是最后一条，底部增大间距
            if(position == items.size() - 1 && showLastMargin) {
                p.setMargins(0, 0,0, ScreenUtils.dip2px(context, 15));
            } else {
                p.setMargins(0, 0,0, 0);
            }
        }


        @Override
        public void bindRefuse(CallCenterList item) {
            super.bindRefuse(item);
            // The markers are hidden for customer-service messages and when is_refuse is 0.
            // Otherwise the icon matches the message kind, image or text, and the refusal text is
            // shown.
            if(item.isCustomService() || item.is_refuse == 0) {
                ivRefuseImg.setVisibility(View.GONE);
                ivRefuseText.setVisibility(View.GONE);
                tvRefuse.setVisibility(View.GONE);
            } else {
                if(item.isImg()) {
                    ivRefuseImg.setVisibility(View.VISIBLE);
                    ivRefuseText.setVisibility(View.GONE);
                } else {
                    ivRefuseImg.setVisibility(View.GONE);
                    ivRefuseText.setVisibility(View.VISIBLE);
                }
                tvRefuse.setText(item.refuse_content);
                tvRefuse.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The trailing row for items with no usable type; it shows the item's text when present.
     */
    class LastViewHolder extends RecyclerView.ViewHolder {

        TextView lastText;
        public LastViewHolder(@NonNull View itemView) {
            super(itemView);
            lastText = itemView.findViewById(R.id.txt_call_center_last);
        }

    }

    /**
     * Swaps in the new list and last-margin flag. With isRefresh false no change is reported, so
     * the caller must notify the adapter before the list is redrawn.
     */
    public void refreshList(List<CallCenterList> items, boolean isShowLastMargin, boolean isRefresh) {
        this.items = items;
        this.showLastMargin = isShowLastMargin;
        if(isRefresh)
            notifyDataSetChanged();
    }

    public void setEventListener(Event event) {
        eventListener = event;
    }

    /**
     * Text is taken only from TextViews, so an image passes an empty string. Returning false
     * leaves the long press unconsumed.
     */
    protected void setLongPressEvent(View target, CallCenterList item) {
        target.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                CharSequence text = "";
                if(v instanceof TextView) {
                    text = ((TextView)v).getText();
                }
                if(eventListener != null) {
                    eventListener.onItemContentLongPress(target, text, item);
                }
                return false;
            }
        });
    }

    /**
     * The image-loading hook for avatars, quoted images and message images. It does nothing here,
     * so a subclass must supply the loading.
     */
    protected void loadImageByURL(ImageView imageView, String url) {

    }

    /**
     * Callbacks for user gestures; every call site checks for a null listener first.
     */
    public interface Event {
        void onItemClick(CallCenterList call, int position);
        void onHeaderClick(CallCenterList call);
        void onImageClick(CallCenterList call);
        void onItemContentLongPress(View target, CharSequence text, CallCenterList call);
    }

    /**
     * The new mode applies to rows bound afterwards; rows already visible keep their labels until
     * they are rebound.
     */
    public void setmIsGroupMode(boolean mIsGroupMode) {
        this.mIsGroupMode = mIsGroupMode;
    }
}
