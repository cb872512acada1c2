/*
 * Adds topic actions on top of the image-viewer activity: like and unlike, pay prompts, adding and
 * deleting comments and replies, deleting topics and submitting guesses. Each network action posts
 * through HttpHelper with a subscriber, and listeners are called only when the response reports
 * success. Comment and guess failures show the server message as a toast; like and delete failures
 * are silent. The comment dialog collects text and stock mentions, builds the request map and
 * calls addComment, which clears the comment cache on success. Back while the dialog is showing
 * dismisses it before the image viewer sees the key.
 */
package com.dalberix.dxw.community.common;

import android.text.TextUtils;
import android.view.KeyEvent;

import com.google.gson.Gson;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.community.bean.CommentDetailInfo;
import com.dalberix.dxw.community.common.bean.CommentReturnData;
import com.dalberix.dxw.community.common.bean.CommentStockItem;
import com.dalberix.dxw.community.common.bean.GuessReturnData;
import com.dalberix.dxw.community.common.bean.TopicItemCompactData;
import com.dalberix.dxw.community.common.cash.CommentCashManager;
import com.dalberix.dxw.community.common.constant.NetParam;
import com.dalberix.dxw.community.common.dialog.TopicCommentDialog;
import com.dalberix.dxw.homepage.kingregion.wrap.PayWrap;
import com.dalberix.dxw.pay.bean.PaySuccessTips;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.listener.OperateListener;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseTopicCommentActivity extends BaseImageShowActivity {
    /**
     * Holds the most recently opened dialog so back can dismiss it; each openCommentDialog call
     * replaces it.
     */
    private TopicCommentDialog commentDialog;

    /**
     * 点赞
     * */
    protected void topicLike(boolean isLike, final OperateListener callback) {
        // The same subscriber serves like and unlike; the callback gets null and fires only on a
        // non-null, successful response.
        BaseSubscriber baseSubscriber = new BaseSubscriber<ResBean>(this, false) {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResBean data) {
                if(data != null && data.isSuccess()) {
                    if (callback != null) {
                        callback.onSuccess(null);
                    }
                }
            }
        };

        // Sends mPara as it is; deleteComment and deleteTopic also write their ids into this map.
        if(isLike) {
            HttpHelper.getInstance().postTopicLike(mPara, baseSubscriber);
        }else {
            HttpHelper.getInstance().postTopicUnLike(mPara, baseSubscriber);
        }
    }

    /**
     * 处理付费提示
     */
    protected void startPayGuide(String payGuideParam, OperateListener listener) {
        // Same as the three-argument form with no extra params.
        startPayGuide(payGuideParam, null, listener);
    }

    protected void startPayGuide(String payGuideParam, Map<String, String> params, final OperateListener listener) {
        // Both a completed payment and a completed recharge count as success, and the listener
        // gets null either way.
        mContext.showPayOptionDialog(payGuideParam, params, new PayWrap.PayEvent() {
            @Override
            public void paySuccess(PaySuccessTips paySuccessTips) {
                if(listener != null) {
                    listener.onSuccess(null);
                }
            }

            @Override
            public void rechargeSuccess() {
                if(listener != null) {
                    listener.onSuccess(null);
                }
            }
        });
    }

    /*********************************************************************************************/
    /********************************************* 评论相关 ****************************************/
    /**
     * 评论
     * @param operateListener 评论完成后回调
     * */
    protected void addComment(final OperateListener<ResBean<CommentReturnData>> operateListener, Map<String, String> para) {
        HttpHelper.getInstance().postTopicComment(para, new BaseSubscriber<ResBean<CommentReturnData>>(this, false) {
            @Override
            public void onSuccess(ResBean<CommentReturnData> data) {
                if(data == null) {
                    return;
                }

                // On success the cached comment data in CommentCashManager is cleared before the
                // listener runs; on failure only the server message is shown.
                if(data.isSuccess()) {
                    CommentCashManager.getInstance().clearmCach();
                    if(operateListener != null) {
                        operateListener.onSuccess(data);
                    }
                }else {
                    mContext.showBlankToast(data.getMsg());
                }
            }
        });
    }

    /**
     * 删除评论或回复
     * */
    protected void deleteComment(TopicItemCompactData data, CommentDetailInfo commentDetailInfo, boolean isReplay, final OperateListener<ResBean<CommentReturnData>> callback) {
        // Writes the topic id, the comment id and the response flag into mPara before sending; a
        // null commentDetailInfo sends an empty comment id.
        mPara.put(NetParam.KeyTopicId, data.id);
        String commentId = commentDetailInfo == null ? "" : commentDetailInfo.comment_id;
        mPara.put(NetParam.KeyCommentId, commentId);
        // response is "1" when deleting a reply and empty for a top-level comment.
        if (isReplay) {
            mPara.put("response", "1");
        } else {
            mPara.put("response", "");
        }
        HttpHelper.getInstance().deleteTopicComment(mPara, new BaseSubscriber<ResBean<CommentReturnData>>(this, false) {
            @Override
            public void onSuccess(ResBean<CommentReturnData> data) {
                // Null or failed responses end here without telling the callback.
                if (data == null || (!data.isSuccess())) {
                    return;
                }

                if(callback != null) {
                    callback.onSuccess(data);
                }
            }
        });
    }

    /**
     * 删除帖子
     * */
    protected void deleteTopic(TopicItemCompactData data, final OperateListener callback) {
        // Only the topic id is set here; any other keys already in mPara are sent along too.
        mPara.put(NetParam.KeyTopicId, data.id);
        HttpHelper.getInstance().postCommunityTopicDelete(mPara, new BaseSubscriber<ResBean>(this, false) {
            @Override
            public void onSuccess(ResBean data) {
                if (data == null || (!data.isSuccess())) {
                    return;
                }

                if(callback != null) {
                    callback.onSuccess(data);
                }
            }
        });
    }

    /**
     * 添加竞猜
     * */
    protected void addGuess(Map<String, String> params, final OperateListener<ResBean<GuessReturnData>> listener) {
        // Follows the same rules as addComment, with a toast on failure and the listener called on
        // success, but leaves the comment cache alone.
        HttpHelper.getInstance().postTopicGuess(params, new BaseSubscriber<ResBean<GuessReturnData>>(this, false) {
            @Override
            public void onSuccess(ResBean<GuessReturnData> data) {
                if(data == null) {
                    return;
                }

                if(data.isSuccess()) {
                    if(listener != null) {
                        listener.onSuccess(data);
                    }
                }else {
                    mContext.showBlankToast(data.getMsg());
                }
            }
        });
    }

    /**
     * 打开评论界面
     * */
    protected void openCommentDialog(final TopicItemCompactData topicItemCompactData, final CommentDetailInfo oldDetailInfo, boolean isReplay, final OperateListener<ResBean<CommentReturnData>> operateListener) {
        // One map per dialog; the response flag set now travels with the request built later when
        // the user sends.
        final Map<String, String> post = new HashMap<>();
        String tipStr = "";
        if(isReplay) {
            post.put("response", "1");
        }else {
            post.put("response", "");
        }

        // Hint precedence: the topic's own comment_tips, else a default string for free topics,
        // else empty. Replying to a comment whose author is known overrides both, e.g. replying to
        // a user named A shows 回复A.
        if(!TextUtils.isEmpty(topicItemCompactData.comment_tips)) {
            tipStr = topicItemCompactData.comment_tips;
        } else if(topicItemCompactData.isFree()) {
            tipStr = ResUtils.getStringResource(R.string.community_comment_tips);
        }

        if(oldDetailInfo != null && oldDetailInfo.comment != null) {
            tipStr = "回复" + oldDetailInfo.comment.name;
        }
        commentDialog = new TopicCommentDialog(mContext, tipStr, new TopicCommentDialog.CommentListener() {
            @Override
            public void onCommentSend(String content, HashMap<String, CommentStockItem> map) {
                post.put(NetParam.KeyTopicId, topicItemCompactData.id);
                String commentId = oldDetailInfo == null ? "" : oldDetailInfo.comment_id;
                post.put(NetParam.KeyCommentId, commentId);
                post.put("text", content);
                // Stock mentions go to the server as a JSON object built from the dialog's map.
                String textMap = new Gson().toJson(map);
                if(textMap == null) {
                    textMap = "";
                }
                post.put("text_map", textMap);
                addComment(operateListener, post);
            }
        });
        commentDialog.show();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // This check runs before the viewer's handling in super, so with both open the dialog
        // closes first.
        if(event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK && commentDialog != null && commentDialog.isShowing()) {
            commentDialog.dismiss();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
