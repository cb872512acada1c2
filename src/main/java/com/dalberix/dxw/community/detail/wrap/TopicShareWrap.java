/*
 * Drives the bar under a topic detail: read count, a like button with its count, two share
 * buttons, and a collect toggle. setData stores the CommentLike and wires each control. Every
 * click goes to the Event set by setmListener and does nothing when none is set. Like and collect
 * pass an OperateListener, and the wrap redraws only when that listener reports success. The share
 * clicks pass null.
 */
package com.dalberix.dxw.community.detail.wrap;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.community.bean.CommentLike;
import com.dalberix.dxw.community.detail.bean.TopicDetailData;
import com.dalberix.dxw.utils.ToastUtils;
import com.dalberix.library.listener.OperateListener;

public class TopicShareWrap {
    View rootView;

    @BindView(R.id.tv_read_num)
    TextView tvReadNum;
    @BindView(R.id.iv_article_like)
    ImageView   ivArticleLike;
    @BindView(R.id.tv_article_like)
    TextView  tvArticleLike;
    @BindView(R.id.vg_article_like)
    ViewGroup vgArticleLike;
    @BindView(R.id.vg_share)
    ViewGroup vgShare;
    @BindView(R.id.vg_share_pyq)
    ViewGroup vgSharePyq;
    @BindView(R.id.vg_share_wx)
    ViewGroup vgShareWx;
    @BindView(R.id.tv_collect)
    TextView tvCollect;

    /**
     * Taken from data.like in setData and flipped in place through reverseLike after a successful
     * like, so the count and icon are redrawn from this same object.
     */
    private CommentLike commentLike;
    /**
     * Package-private so CollectClickListener can reach it. Null means clicks are ignored.
     */
    Event listener;

    public TopicShareWrap(View rootView) {
        this.rootView = rootView;
        ButterKnife.bind(this, rootView);
    }

    /**
     * Package-private so CollectResultListener can call it. It shows the collect flag as the
     * selected state of the text and skips null data.
     */
    void updateCollectState(TopicDetailData data) {
        if (data == null) {
            return;
        }

        tvCollect.setSelected(data.isCollected());
    }

    private void updateLikeState() {
        // data.like may be null, in which case the count and icon keep whatever they showed
        // before.
        if (commentLike == null) {
            return;
        }

        // Concatenating with an empty string turns num into text, for example 12 becomes "12", so
        // the CharSequence overload of setText is used.
        tvArticleLike.setText(commentLike.num + "");

        if (commentLike.isLiked()) {
            ivArticleLike.setImageResource(R.drawable.ic_praise_circle_select);
        } else {
            ivArticleLike.setImageResource(R.drawable.ic_praise_cricle_default);
        }
    }

    public void setData(final TopicDetailData data) {
        commentLike = data.like;
        tvReadNum.setText(data.read_num);
        updateLikeState();
        final OperateListener likeListener = new OperateListener() {
            @Override
            public void onError(String disc) {
                // Unlike the follow and collect paths, a like error is shown to the user as a
                // toast.
                ToastUtils.showSingleToast(disc);
            }

            @Override
            public void onSuccess(Object result) {
                // Flips the like locally after success instead of reading the result, then redraws
                // the count and icon.
                commentLike.reverseLike();
                updateLikeState();
            }
        };
        vgArticleLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }

                listener.onLike(commentLike, likeListener);
            }
        });

        vgSharePyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }

                // Share clicks pass no callback, so the wrap never reacts to share results.
                listener.onSharePyq(null);
            }
        });
        vgShareWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }

                listener.onShareWx(null);
            }
        });

        // Shows the current collect flag before wiring the click.
        updateCollectState(data);
        // The click listener keeps this data, so a successful collect redraws from the same
        // object.
        tvCollect.setOnClickListener(new CollectClickListener(this, data));
    }

    public void setmListener(Event listener) {
        this.listener = listener;
    }

    public interface Event {
        void onCollect(OperateListener listener);
        void onLike(CommentLike commentLike, OperateListener listener);
        void onSharePyq(OperateListener listener);
        void onShareWx(OperateListener listener);
    }
}
