/*
 * Adds topic and comment actions to the paged list fragment: liking, commenting, guessing,
 * deleting and pay prompts. Each is sent through HttpHelper with a BaseSubscriber whose success
 * branch calls the caller's OperateListener. Results that are null or unsuccessful stop there;
 * adding a comment or a guess also shows the server message as a toast. Like, comment deletion and
 * topic deletion send the shared mPara map and first write the topic id and related keys into it,
 * while adding a comment uses its own map. Loaded pages reach the abstract topic hooks only when
 * the payload is not null.
 */
package com.dalberix.dxw.community.home;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.interfaces.IShowImageScreen;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.community.bean.CommentDetailInfo;
import com.dalberix.dxw.community.bean.ImageInfo;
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
import java.util.List;
import java.util.Map;

public abstract class FragmentBaseCommentTopic<T> extends FragmentBaseRefreshLoadMore<T> {
    protected boolean mIsSmallMode;

    /**
     * 添加图片点击监听
     */
    private IShowImageScreen imageShower;
    /**
     * Keeps the dialog built by openCommentDialog referenced; each call replaces it.
     */
    private TopicCommentDialog commentDialog;

    @Override
    protected boolean isStartOnResume() {
        return false;
    }

    @Override
    public boolean isEnableRefreshMode() {
        return false;
    }

    /**
     * Does nothing until setImageShower has been called; the index is passed through unchanged.
     */
    protected void showImages(List<ImageInfo> list, int index) {
        if (imageShower == null) return;
        imageShower.showImages(list, index);
    }

    protected void startPayGuide(String trigger, OperateListener eventListener) {
        startPayGuide(trigger, null, eventListener);
    }

    /**
     * Sends no topic id of its own: the request uses whatever mPara holds at that moment, so the
     * id must be put there beforehand. The listener is called with null only on a successful
     * response; failures are dropped without a message.
     */
    protected void topicLike(boolean isLike, OperateListener eventListener){
        BaseSubscriber subscriber = new BaseSubscriber<ResBean>(null, false) {
            @Override
            public void onStart() {

            }
            @Override
            public void onSuccess(ResBean resBean) {
                if (resBean == null || !resBean.isSuccess()) return;
                if (eventListener != null) {
                    eventListener.onSuccess(null);
                }
            }
        };
        if (isLike) HttpHelper.getInstance().postTopicLike(mPara, subscriber);
        else HttpHelper.getInstance().postTopicUnLike(mPara, subscriber);
    }

    /**
     * A completed payment and a completed recharge both count as success, so the listener sees one
     * onSuccess(null) either way.
     */
    protected void startPayGuide(String trigger, Map<String, String> paramers, OperateListener eventListener) {
        mContext.showPayOptionDialog(trigger, paramers, new PayWrap.PayEvent() {
            @Override
            public void paySuccess(PaySuccessTips tips) {
                if (eventListener != null) {
                    eventListener.onSuccess(null);
                }
            }

            @Override
            public void rechargeSuccess() {
                if (eventListener != null) {
                    eventListener.onSuccess(null);
                }
            }

        });
    }

    protected abstract void onGetTopicData(T it);
    protected abstract void onGetTopicMoreData(T it);

    @Override
    protected void onGetResetRefreshData(T it) {
        if(it == null) return;
        onGetTopicData(it);
    }

    @Override
    protected void onGetLoadMoreData(T it) {
        if(it == null) return;
        onGetTopicMoreData(it);
    }

    /**
     * Writes the topic id, comment id and response flag into mPara, where they remain after the
     * call. A null comment sends an empty comment id. isFakeRequest true sends response as "1";
     * otherwise response is empty.
     */
    protected void deleteComment(TopicItemCompactData topic, CommentDetailInfo comment, boolean isFakeRequest, OperateListener<ResBean<CommentReturnData>> eventListener){
        mPara.put(NetParam.KeyTopicId, topic.id);
        String commentId = "";
        if(comment != null){
            commentId = comment.comment_id;
        }
        mPara.put(NetParam.KeyCommentId, commentId);
        if (isFakeRequest) {
            mPara.put("response", "1");
        }else{
            mPara.put("response", "");
        }
        HttpHelper.getInstance().deleteTopicComment(mPara, new BaseSubscriber<ResBean<CommentReturnData>>(this, false) {
            @Override
            public void onSuccess(ResBean<CommentReturnData> ret) {
                if(ret == null || !ret.isSuccess()) return;

                if(eventListener != null){
                    eventListener.onSuccess(ret);
                }
            }
        });
    }

    /**
     * 添加评论
     */
    protected void addComment(OperateListener<ResBean<CommentReturnData>> eventListener, Map<String, String> para){
        // On failure the server message is shown as a toast. On success the CommentCashManager
        // cache is cleared before the listener is notified.
        HttpHelper.getInstance().postTopicComment(para, new BaseSubscriber<ResBean<CommentReturnData>>(this, false) {
            @Override
            public void onSuccess(ResBean<CommentReturnData> resBean) {
                if (resBean == null) return;
                if(!resBean.isSuccess()){
                    mContext.showBlankToast(resBean.getMsg());
                    return;
                }
                CommentCashManager.getInstance().clearmCach();
                if(eventListener != null){
                    eventListener.onSuccess(resBean);
                }
            }
        });

    }

    /**
     * Follows the same flow as addComment, except that the comment cache is not cleared.
     */
    protected void addGuess(Map<String, String> para, OperateListener<ResBean<GuessReturnData>> eventListener){
        HttpHelper.getInstance().postTopicGuess(para, new BaseSubscriber<ResBean<GuessReturnData>>(this, false) {
            @Override
            public void onSuccess(ResBean<GuessReturnData> resBean) {
                if (resBean == null) return;
                if(!resBean.isSuccess()){
                    mContext.showBlankToast(resBean.getMsg());
                    return;
                }
                if(eventListener != null){
                    eventListener.onSuccess(resBean);
                }
            }
        });
    }

    /**
     * Puts the topic id into mPara, where it stays. An unsuccessful response is ignored and the
     * listener is not called.
     */
    protected void deleteTopic(TopicItemCompactData topic, OperateListener eventListener){
        mPara.put(NetParam.KeyTopicId, topic.id);
        HttpHelper.getInstance().postCommunityTopicDelete(mPara, new BaseSubscriber<ResBean>(this, false) {
            @Override
            public void onSuccess(ResBean resBean) {
                if(resBean == null || !resBean.isSuccess()) return;
                if(eventListener != null){
                    eventListener.onSuccess(resBean);
                }
            }
        });
    }

    /**
     * 打开评论窗口
     */
    protected void openCommentDialog(TopicItemCompactData topic, CommentDetailInfo comment, boolean isFakeRequest, OperateListener<ResBean<CommentReturnData>> eventListener){
        // Uses a fresh map rather than mPara, so the comment request carries only the keys set
        // here and in onCommentSend.
        final Map<String, String> para = new HashMap<>();
        if(isFakeRequest){
            para.put("response", "1");
        }else{
            para.put("response", "");
        }
        // Placeholder precedence: the topic's own comment_tips if not empty, else the default tips
        // string for a free topic, else empty. A reply to a comment that has an author overrides
        // all of these with a reply prefix followed by that author's name.
        String placeHoleder = "";
        if(!TextUtils.isEmpty(topic.comment_tips)){
            placeHoleder = topic.comment_tips;
        }else if(topic.isFree()){
            placeHoleder = ResUtils.getStringResource(R.string.community_comment_tips);
        }
        if(comment != null && comment.comment != null){
            placeHoleder = "\u56de\u590d" + comment.comment.name;
        }
        commentDialog = new TopicCommentDialog(mContext, placeHoleder,
                new TopicCommentDialog.CommentListener() {
                    @Override
                    public void onCommentSend(String text, HashMap<String, CommentStockItem> stockMap) {
                        // The ids and text are written at send time into a map shared by every
                        // send from this dialog, so a later send overwrites the earlier values.
                        para.put(NetParam.KeyTopicId, topic.id);
                        String commentId = "";
                        if(comment != null){
                            commentId = comment.comment_id;
                        }
                        para.put(NetParam.KeyCommentId, commentId);
                        para.put("text", text);
                        // The stock item map is sent as JSON under text_map.
                        String strStockMap = new Gson().toJson(stockMap);
                        if(strStockMap == null) strStockMap = "";
                        para.put("text_map", strStockMap);
                        addComment(eventListener, para);
                    }
                });
        commentDialog.show();
    }

    public IShowImageScreen getImageShower() {
        return imageShower;
    }

    public void setmIsSmallMode(boolean mIsSmallMode) {
        this.mIsSmallMode = mIsSmallMode;
    }

    public void setImageShower(IShowImageScreen imageShower) {
        this.imageShower = imageShower;
    }
}
