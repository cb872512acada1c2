/*
 * Shows a list of left messages as RecyclerView rows and hands delete and like taps to an outside
 * MessageListener. Binding fills a row from a LeaveMessageBean, shows the answer only when one
 * exists and draws the like count and icon. A like tap asks the listener to change the state and
 * passes a callback. That callback flips the bean only on success, and it redraws the row only
 * when the row still shows the same bean, which is checked through the view tag.
 */
package com.dalberix.dxw.lhb.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.lhb.message.bean.LeaveMessageBean;
import com.dalberix.dxw.utils.ToastUtils;
import com.dalberix.library.image.ImageLoaderUtil;
import com.dalberix.library.listener.OperateListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class EditMessageListAdapter extends BaseRVAdapter<EditMessageListAdapter.Holder, LeaveMessageBean>{
    public interface MessageListener {
        /**
         * The delete path gets no result callback from the adapter, so any list change after a
         * delete is up to the implementer.
         */
        public void onDelete(View v, LeaveMessageBean bean, int position, OperateListener listener);

        public void onLike(boolean newState, LeaveMessageBean bean, OperateListener listener);
    };

    /**
     * May be null, in which case taps on delete and like do nothing.
     */
    private MessageListener listener;

    public EditMessageListAdapter(Context c, List<LeaveMessageBean> list, MessageListener listener) {
        super(c, list);
        this.listener = listener;
    }

    /**
     * Protected hooks: subclasses override these to hide the delete or like control; both show by
     * default.
     */
    protected boolean showDelete(){
        return true;
    }
    protected boolean showLike(){
        return true;
    }

    public void updateLikeState(Holder holder, LeaveMessageBean bean) {
        // Appending to an empty string turns the count into text, because passing a bare int to
        // setText would be read as a string resource id.
        holder.tvMessageLike.setText(bean.like_num + "");
        if(bean.isLiked()) {
            holder.tvMessageLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.praise_icon2, 0, 0, 0);
        } else {
            holder.tvMessageLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.praise_icon1, 0, 0, 0);
        }
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position, final LeaveMessageBean bean) {
        ImageLoaderUtil.displayImage(holder.ivAvatarAsker, bean.getAsk_avatar());
        holder.tvNameAsker.setText(bean.getAsk_name());
        holder.tvCommentAsker.setText(bean.getComment());
        holder.tvTimeAsker.setText(bean.getComment_time());

        // Visibility is set on every bind because a recycled holder keeps whatever state its last
        // row left.
        if(showDelete()) {
            holder.tvDelete.setVisibility(View.VISIBLE);
        } else {
            holder.tvDelete.setVisibility(View.GONE);
        }
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener == null){
                    return;
                }
                listener.onDelete(holder.itemView, bean, position, null);
            }
        });

        // The answer block needs both a name and a text, though only the text is shown: an answer
        // with an empty name stays hidden.
        if(TextUtils.isEmpty(bean.getAnswer_name()) || TextUtils.isEmpty(bean.getAnswer())) {
            holder.llAuthor.setVisibility(View.GONE);
        } else {
            holder.llAuthor.setVisibility(View.VISIBLE);
            holder.tvCommentAuthor.setText(bean.getAnswer());
        }

        if(showLike()) {
            holder.tvMessageLike.setVisibility(View.VISIBLE);
        } else {
            holder.tvMessageLike.setVisibility(View.GONE);
        }
        updateLikeState(holder, bean);
        // The tag records which bean this row shows now; LikeResultCallback compares it by
        // reference before it redraws.
        holder.tvMessageLike.setTag(bean);
        holder.tvMessageLike.setOnClickListener(new LikeClickListener(this, bean, holder));
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with no parent, so the row has no layout params from the RecyclerView when it
        // is created.
        return new Holder(View.inflate(mContext, R.layout.adapter_edit_message, null));
    }

    /**
     * Holds the adapter, bean and holder from bind time, so a later result updates that same bean,
     * and that holder while it still shows the bean.
     */
    static class LikeClickListener implements View.OnClickListener {
        final EditMessageListAdapter adapter;
        final LeaveMessageBean bean;
        final EditMessageListAdapter.Holder holder;

        LikeClickListener(EditMessageListAdapter adapter, LeaveMessageBean bean, EditMessageListAdapter.Holder holder) {
            this.adapter = adapter;
            this.bean = bean;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            if(adapter.listener == null) {
                return;
            }
            // Requests the opposite of the current state, but the bean changes only when the
            // callback reports success.
            adapter.listener.onLike(!bean.isLiked(), this.bean, new LikeResultCallback(this));
        }
    }

    /**
     * On error it shows errMsg as a toast and leaves the like state as it was. On success it flips
     * the bean and redraws the count and icon if the row still shows that bean.
     */
    static class LikeResultCallback implements OperateListener {
        final LikeClickListener likeClickListener;

        LikeResultCallback(LikeClickListener listener) {
            likeClickListener = listener;
        }

        @Override
        public void onError(String errMsg) {
            ToastUtils.showSingleToast(errMsg);
        }

        @Override
        public void onSuccess(Object obj) {
            // The bean is flipped even if the row has since been rebound, so the next bind of this
            // bean shows the new state.
            likeClickListener.bean.reverseLike();
            if(likeClickListener.holder.tvMessageLike.getTag() != likeClickListener.bean) {
                return;
            }
            likeClickListener.adapter.updateLikeState(likeClickListener.holder, likeClickListener.bean);
        }
    }

    /**
     * Inner, non-static class; ButterKnife fills the annotated fields in the constructor, and none
     * of them may be used before that.
     */
    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_avatar_asker)
        CircleImageView ivAvatarAsker;
        @BindView(R.id.tv_name_asker)
        TextView tvNameAsker;
        @BindView(R.id.tv_comment_asker)
        TextView tvCommentAsker;
        @BindView(R.id.tv_time_asker)
        TextView tvTimeAsker;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.ll_author)
        LinearLayout llAuthor;
        @BindView(R.id.tv_comment_author)
        TextView tvCommentAuthor;
        @BindView(R.id.tv_message_like)
        TextView tvMessageLike;

        public Holder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }
}
