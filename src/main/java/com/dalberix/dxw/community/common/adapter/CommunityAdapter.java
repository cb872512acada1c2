/*
 * Feeds a RecyclerView with a list of topics shown below one header row. Position 0 is always the
 * header, a vertical LinearLayout built once in the constructor. Every later position maps to the
 * topic one index lower and is drawn by a fixed chain of render methods. Image loading,
 * navigation, PDF opening and a final render step are empty protected hooks for subclasses to
 * fill. Taps on likes, follow, stocks and images go to the Event listener, read at click time.
 * Like and follow results come back through OperateListener callbacks that flip the topic's own
 * state and re-render the row.
 */
package com.dalberix.dxw.community.common.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.community.adapter.TopicDocumentAdapter;
import com.dalberix.dxw.community.bean.CommentListData;
import com.dalberix.dxw.community.bean.ImageInfo;
import com.dalberix.dxw.community.bean.TopicBaseData;
import com.dalberix.dxw.community.utils.TopicContentUtils;
import com.dalberix.dxw.community.utils.TopicRenderHelper;
import com.dalberix.dxw.product.wrap.PopularWrap;
import com.dalberix.dxw.stock.bean.StockBase;
import com.dalberix.library.bean.Param;
import com.dalberix.library.bean.TextParam;
import com.dalberix.library.bean.TopicAttachmentInfo;
import com.dalberix.library.listener.OperateListener;
import com.dalberix.library.utils.DrawableUtils;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.utils.SpanUtils;
import com.dalberix.library.widget.CommunityLinkMethod;

import java.util.List;
import java.util.Map;

public class CommunityAdapter extends RecyclerView.Adapter<CommunityAdapter.BaseHolder> {

    private Context context;
    private List<TopicBaseData> topics;
    /**
     * Package-private so FollowClickListener and FollowOperateListener can reach it; while it is
     * null, most click handlers return without doing anything.
     */
    Event eventListener;
    private HeaderHolder headerHolder;

    /**
     * The list is kept by reference, so a later change to it shows up only after a notify call
     * such as refreshData.
     */
    public CommunityAdapter(Context context, List<TopicBaseData> topics) {
        this.context = context;
        this.topics = topics;
        LinearLayout headerLl = new LinearLayout(context);
        headerLl.setOrientation(LinearLayout.VERTICAL);
        headerLl.setBackgroundResource(R.color.white_bg);
        headerHolder = new HeaderHolder(headerLl);
    }

    /**
     * Replaces the whole list and redraws every row, the header included; a null list leaves only
     * the header, because getItemCount treats null as empty.
     */
    public void refreshData(List<TopicBaseData> list){
        topics = list;
        this.notifyDataSetChanged();
    }
    public void setmEventListener(Event event){
        this.eventListener = event;
    }
    /**
     * Empty unless overridden, in which case the author avatar is never loaded.
     */
    protected void loadImageByURL(ImageView iv, String url){
    }
    /**
     * Sized variant used for topic images; also empty unless overridden.
     */
    protected void loadImageByURL(ImageView iv, String url, int w, int h){
    }

    @Override
    public int getItemViewType(int position) {
        if  (position == 0){
            return ITEM_TYPE_HEADER;
        }else{
            return ITEM_TYPE_NORMAL;
        }
    }

    /**
     * Fills the author row. A shared listener on the avatar and the name routes taps to
     * switchByParam with data.author and ignores topics with no author. A topic that shows the
     * follow button moves its time into the intro line; other topics show the time on its own
     * line.
     */
    private void renderAuthor(@NonNull Holder holder, TopicBaseData data){
        View.OnClickListener headerClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if  (data.author == null){
                    return;
                }
                switchByParam(data.author);
            }
        };

        loadImageByURL(holder.ivTopicAuthorIcon, data.avatar);
        holder.vgTopicAuthorIcon.setOnClickListener(headerClickListener);
        holder.tvTopicAuthorName.setText(data.name);
        holder.tvTopicAuthorName.setOnClickListener(headerClickListener);
        if  (data.isShowVTag()) {
            holder.ivGuestTag.setVisibility(View.VISIBLE);
        } else {
            holder.ivGuestTag.setVisibility(View.GONE);
        }
        if  (data.isShowFollow()) {
            holder.tvTopicTime.setVisibility(View.GONE);

            // A null time becomes "" so the joined text never reads "null"; for time "T" and
            // confirm_info "C" the intro becomes "T · C".
            String authorInfo = data.time != null? data.time : "";
            if (!TextUtils.isEmpty(data.confirm_info)){
                authorInfo = authorInfo + " · " + data.confirm_info;
            }

            holder.tvAuthorIntro.setText(authorInfo);
            bindFollow(holder, data);
        } else {
            holder.tvTopicTime.setVisibility(View.VISIBLE);
            holder.tvFollowDetail.setVisibility(View.GONE);
            holder.tvTopicTime.setText(data.time);
            if (TextUtils.isEmpty(data.confirm_info)){
                holder.tvAuthorIntro.setVisibility(View.GONE);
            }else{
                holder.tvAuthorIntro.setVisibility(View.VISIBLE);
                holder.tvAuthorIntro.setText(data.confirm_info);
            }
        }

        // When fromParam exists, the part of "from" that matches its text is coloured blue and the
        // label links to that param. Without it, the listener is cleared so a recycled row does
        // not keep the previous topic's link.
        if  (TextUtils.isEmpty(data.from)){
            holder.tvTopicFrom.setVisibility(View.GONE);
        } else {
            holder.tvTopicFrom.setVisibility(View.VISIBLE);
            TextParam fromParam = data.fromParam;
            if  (fromParam == null){
                holder.tvTopicFrom.setText(data.from);
                holder.tvTopicFrom.setOnClickListener(null);
            } else{
                holder.tvTopicFrom.setText(SpanUtils.keyColor(data.from, fromParam.text, context.getResources().getColor(R.color.font_blue)));
                holder.tvTopicFrom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switchByParam(data.fromParam.param);
                    }
                });
            }
        }

        // The tag bitmap is built again on every bind from text_tag.
        holder.ivTopicTag.setImageBitmap(DrawableUtils.generateBitmap(context, data.text_tag));
    }

    /**
     * The product card is created once per holder, on the first topic that has a stock_box, and
     * then only re-fed data. Without the null check each rebind would add another card to the
     * frame.
     */
    private void renderAttachProduct(Holder holder, TopicBaseData storeTopic) {
        if (storeTopic.stock_box == null) {
            holder.vgAttachProduct.setVisibility(View.GONE);
        } else {
            holder.vgAttachProduct.setVisibility(View.VISIBLE);
            if (holder.productWrap == null){
                holder.productWrap = new PopularWrap(context);
                holder.vgAttachProduct.addView(holder.productWrap.getView());
            }
            holder.productWrap.setData(storeTopic.stock_box);
        }
    }

    /**
     * Package-private and reused by FollowOperateListener and Holder.notifyFollowChange to redraw
     * the button after the follow state changes. Each call installs a fresh FollowClickListener
     * tied to the current topic and holder, and hides the button once the author is followed.
     */
    final void bindFollow(Holder holder, TopicBaseData data) {
        holder.tvFollowDetail.setOnClickListener(new FollowClickListener(this, data, holder));
        holder.tvFollowDetail.setVisibility(data.isFollowed() ? View.GONE:View.VISIBLE);
    }

    /**
     * Assumes comment and comment.like are non-null; renderBottom checks both before calling. The
     * liked icon is praise_icon2, and the count is turned into text by concatenating it with "".
     */
    private void renderLike(Holder holder, TopicBaseData data) {
        if (data.comment.like.isLiked()){
            holder.tvTopicLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.praise_icon2, 0, 0, 0);
        }else{
            holder.tvTopicLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.praise_icon1, 0, 0, 0);
        }
        holder.tvTopicLike.setText(data.comment.like.num+"");
    }

    /**
     * Hook; a subclass returning false hides both the like bar and the bottom divider for every
     * row.
     */
    protected boolean isShowLikeBottom(){
        return true;
    }

    private void renderAttachment(Holder holder, TopicBaseData data) {
        // Holders are recycled, so old attachment rows are removed before new ones are added.
        holder.llTopicAttachment.removeAllViews();
        List<TopicAttachmentInfo> attachments = data.attachment;
        if  (attachments == null || attachments.size() == 0){
            holder.llTopicAttachment.setVisibility(View.GONE);
            return;
        }

        holder.llTopicAttachment.setVisibility(View.VISIBLE);

        TopicDocumentAdapter adapter = new TopicDocumentAdapter(context, data.attachment);
        int margin = ScreenUtils.dip2px(context, 8);

        // Each row comes from TopicDocumentAdapter.getView with no view to reuse. Every row but
        // the last gets an 8dp bottom margin; for 3 attachments, rows 0 and 1 get the margin and
        // row 2 does not.
        for (int i = 0; i < data.attachment.size(); i++) {
            // Copied into a final local so each click handler opens its own attachment's url.
            final int position = i;
            View view = adapter.getView(i, null, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            if  (i != data.attachment.size() - 1){
                params.bottomMargin = margin;
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openPdf(data.attachment.get(position).url);
                }
            });
            holder.llTopicAttachment.addView(view, params);
        }

    }

    protected void renderBottom(Holder holder, TopicBaseData data) {
        if  (!isShowLikeBottom()){
            holder.vgTopicLike.setVisibility(View.GONE);
            holder.vBottomLine.setVisibility(View.GONE);
            return;
        }


        holder.vgTopicLike.setVisibility(View.VISIBLE);

        // Set before the comment null check, so the consult button works even for topics without
        // comment data; no result listener is passed.
        holder.tvConsultStock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if  (eventListener == null){
                    return;
                }
                eventListener.onConsultStock(data, null);
            }
        });

        // Without comment data the like count and like icon are left as the recycled holder last
        // had them.
        final CommentListData comment = data.comment;
        if  (comment == null){
            return;
        }

        if  (comment.like != null) { // 点赞
            renderLike(holder, data);

            // On success the local like flag is flipped and the row redrawn; on error nothing
            // changes. This matches the target state requested below, which is the opposite of the
            // current one.
            final OperateListener listener = new OperateListener() {
                @Override
                public void onSuccess(Object object) {
                    data.comment.like.reverseLike();
                    renderLike(holder, data);
                }

                @Override
                public void onError(String error) {

                }
            };

            holder.tvTopicLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if  (eventListener == null){
                        return;
                    }
                    eventListener.onLike(data, !data.comment.like.isLiked(), listener);
                }
            });
        }

    }

    protected void renderFinish(Holder holder, TopicBaseData data) {

    }

    protected void switchToStock(List<StockBase> stocks, int index) {
    }


    protected void switchByParam(Param param) {
    }
    protected void switchByParam(String url, String objid, Map<String, String> extras) {
    }
    /**
     * Three tap targets lead to the topic's param. The content area passes it even when null, the
     * whole item ignores a null param, and the fold row appears only for fold-style topics. Links
     * inside the text go through clickEvent to switchByParam or switchToStock.
     */
    protected void renderContent(Holder holder, TopicBaseData data) {
        // 选中item
        holder.vgContentParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchByParam(data.param);
            }
        });

        TopicContentUtils.Event clickEvent = new TopicContentUtils.Event() {
            @Override
            public void onClick(Param param) {
                switchByParam(param);
            }

            @Override
            public void onStockClick(List<StockBase> stocks, int index) {
                switchToStock(stocks, index);
            }
        };
        SpannableStringBuilder builder = TopicContentUtils.getText(context, null, null, null, data.content, clickEvent);
        holder.tvTopicContent.setText(builder);
        // The line limit comes from each topic's max_line, so long content is cut per topic.
        holder.tvTopicContent.setMaxLines(data.max_line);
        holder.tvTopicContent.setMovementMethod(CommunityLinkMethod.getInstance());
        holder.tvTopicContent.setOnTouchListener(CommunityLinkMethod.getInstance());
        // setMovementMethod makes a TextView focusable, clickable and long-clickable. Resetting
        // all three afterwards lets taps outside links fall through to the parent. This order must
        // be kept.
        holder.tvTopicContent.setFocusable(false);
        holder.tvTopicContent.setClickable(false);
        holder.tvTopicContent.setLongClickable(false);
        holder.tvTopicContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        // Adds 4dp of extra spacing between lines, with the spacing multiplier left at 1.
        holder.tvTopicContent.setLineSpacing(ScreenUtils.dip2px(context, 4), 1);

        View.OnClickListener itemClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if  (data.param == null){
                    return;
                }
                switchByParam(data.param);
            }
        };
        holder.itemView.setOnClickListener(itemClick);

        if  (!data.isFoldStyle()){
            holder.vgJoinToView.setVisibility(View.GONE);
        } else {
            holder.vgJoinToView.setVisibility(View.VISIBLE);
            holder.tvJoinToView.setText(SpanUtils.htmlToText(data.more_text));
            holder.tvJoinToView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switchByParam(data.param);
                }
            });
        }
    }

    protected void openPdf(String url){

    }

    protected void renderImages(Holder holder, TopicBaseData data) {
        // The width handed to the image grid is the screen width less 30dp. Actual loading is
        // delegated to the sized loadImageByURL hook, and image taps go to the event listener when
        // one is set.
        int sw = ScreenUtils.getScreenW(context) - ScreenUtils.dip2px(context, 30);
        TopicRenderHelper.renderTopicImage(context, holder.glTopicImages, sw, data.img_list, false, new TopicRenderHelper.ImageListener() {
            @Override
            public void onDisplay(ImageView iv, String url, int targetW, int targetH) {
                loadImageByURL(iv, url, targetW, targetH);
            }

            @Override
            public void onImageClick(List<ImageInfo> imgs, int position) {
                if  (eventListener == null){
                    return;
                }
                eventListener.onImageClick(imgs, position);
            }
        });
    }

    /**
     * Callers add their header views into this layout; it is always shown at position 0.
     */
    public LinearLayout getHeaderContaner() {
        return headerHolder.layout;
    }

    @Override
    public int getItemCount() {
        // One more than the topic count for the header row, so a null or empty list still yields
        // 1.
        int size = topics == null ? 0 : topics.size();
        size++;
        return size;
    }

    @NonNull
    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The same header holder instance is returned every time; only one header position exists.
        if (viewType == ITEM_TYPE_HEADER){
            return headerHolder;
        } else {
            // Inflated with a null parent, so layout parameters on the XML root are not applied
            // here.
            View view = View.inflate(context, R.layout.adapter_community_tougu_item, null);
            return new Holder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder baseHolder, int position) {
        int itemViewType = getItemViewType(position);
        if  (itemViewType == ITEM_TYPE_HEADER){
            return;
        }
        // Normal rows are offset by one for the header, so position 1 shows topics[0].
        TopicBaseData data = topics.get(position - 1);
        Holder holder = (Holder) baseHolder;

        // Render order is fixed; renderFinish runs last so an override can adjust anything set by
        // the earlier steps.
        renderAuthor(holder, data);
        renderAttachProduct(holder, data);
        renderContent(holder, data);
        renderImages(holder, data);
        renderAttachment(holder, data);
        renderBottom(holder, data);
        renderFinish(holder, data);
    }

    public static final int ITEM_TYPE_HEADER = 0;
    public static final int ITEM_TYPE_NORMAL = 1;

    /**
     * Common base type, so one adapter can hand out both the header and the topic holders.
     */
    public class BaseHolder extends RecyclerView.ViewHolder{

        public BaseHolder(View itemView) {
            super(itemView);
        }
    }

    class HeaderHolder extends BaseHolder{
        LinearLayout layout;

        public HeaderHolder(LinearLayout layout) {
            super(layout);
            this.layout = layout;
        }
    }

    /**
     * Fields are filled by the Butter Knife binding in the constructor; productWrap stays null
     * until the first topic with a product card is bound to this holder.
     */
    public class Holder extends BaseHolder{

        @BindView(R.id.vg_topic_author_icon)
        public ViewGroup vgTopicAuthorIcon;
        @BindView(R.id.iv_topic_author_icon)
        public ImageView ivTopicAuthorIcon;
        @BindView(R.id.iv_guest_tag)
        public ImageView ivGuestTag;
        @BindView(R.id.tv_topic_author_name)
        public TextView tvTopicAuthorName;
        @BindView(R.id.tv_topic_from)
        public TextView tvTopicFrom;
        @BindView(R.id.iv_topic_tag)
        public ImageView ivTopicTag;
        @BindView(R.id.tv_author_intro)
        public TextView tvAuthorIntro;
        @BindView(R.id.tv_topic_time)
        public TextView tvTopicTime;
        @BindView(R.id.tv_follow_detail)
        TextView tvFollowDetail;
        @BindView(R.id.vg_attach_product)
        public FrameLayout vgAttachProduct;
        @BindView(R.id.vg_content_parent)
        public ViewGroup vgContentParent;
        @BindView(R.id.tv_topic_content)
        TextView tvTopicContent;
        @BindView(R.id.vg_h5_content_parent)
        public ViewGroup vgH5ContentParent;
        @BindView(R.id.vg_join_to_view)
        public ViewGroup vgJoinToView;
        @BindView(R.id.tv_join_to_view)
        public TextView tvJoinToView;
        @BindView(R.id.gl_topic_imgs)
        GridLayout glTopicImages;
        @BindView(R.id.ll_topic_attachment)
        LinearLayout llTopicAttachment;

        // 点赞与股儿
        @BindView(R.id.vg_topic_like)
        ViewGroup vgTopicLike;
        @BindView(R.id.tv_topic_like)
        public TextView tvTopicLike;
        @BindView(R.id.tv_consult_stock)
        public TextView tvConsultStock;
        @BindView(R.id.v_bottom_line)
        View vBottomLine;

        PopularWrap productWrap;



        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Redraws only the follow button after the topic's follow state has changed elsewhere.
         */
        public void notifyFollowChange(TopicBaseData data) {
            bindFollow(this, data);
        }
    }

    /**
     * Callbacks for user actions. The boolean on the follow and like calls is the requested new
     * state, and the listener passed in reports the result. onFollowStateChange runs after a
     * successful follow toggle.
     */
    public interface Event {
        void onFollowAuthor(Map<String, String> param, boolean operate, OperateListener listener);
        void onLike(TopicBaseData data, boolean operate, OperateListener listener);
        void onConsultStock(TopicBaseData data, OperateListener listener);
        void onFollowStateChange(TopicBaseData data);
        void onImageClick(List<ImageInfo> imageUrlList, int which);
    }

}
