/*
 * Shows a community topic's article and its paged comment list in a pull-to-refresh recycler view.
 * It runs either in a normal mode that loads live detail data, or in a preview mode that loads a
 * draft and offers publish and cancel buttons. buildContentView copies the intent extras into
 * mPara, wires the views, restores any saved reading offset and starts the first load. Each
 * response passes through showTopicData into updateTopicList (merge pages, build or refresh the
 * adapter, restore scroll), then updateBottomBar, a blocking warning dialog and a rate-limited
 * advert. mPara is the shared request map that carries paging, font size, topic id and a pending
 * scroll position, and many state-changing actions end in resetRefreshData.
 */
package com.dalberix.dxw.community.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.app.fontmanager.dialog.DialogFontSetting;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.event.LoginSuccEvent;
import com.dalberix.dxw.base.event.LogoutEvent;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.base.wrap.CommonPayWrap;
import com.dalberix.dxw.bigv.dialog.DialogFollowPompt;
import com.dalberix.dxw.bigv.net.LiveModel;
import com.dalberix.dxw.common.dialog.WarnTipsDialog;
import com.dalberix.dxw.common.listener.BasePullLoadMoreRecycleViewEventListener;
import com.dalberix.dxw.community.bean.CommentDetailInfo;
import com.dalberix.dxw.community.bean.CommentLike;
import com.dalberix.dxw.community.bean.ImageInfo;
import com.dalberix.dxw.community.common.BaseTopicCommentActivity;
import com.dalberix.dxw.community.common.bean.CommentReturnData;
import com.dalberix.dxw.community.common.bean.TopicItemCompactData;
import com.dalberix.dxw.community.common.constant.NetParam;
import com.dalberix.dxw.community.common.listener.SimpleTopicEventListener;
import com.dalberix.dxw.community.detail.adapter.TopicDetailAdapter;
import com.dalberix.dxw.community.detail.bean.ArticleReadRecordItem;
import com.dalberix.dxw.community.detail.bean.AuthorFloatInfo;
import com.dalberix.dxw.community.detail.bean.CommentBottomData;
import com.dalberix.dxw.community.detail.bean.TopicDetailData;
import com.dalberix.dxw.community.detail.wrap.AuthorFloatHeaderWrap;
import com.dalberix.dxw.community.detail.wrap.TopicShareWrap;
import com.dalberix.dxw.homepage.kingregion.wrap.PayWrap;
import com.dalberix.dxw.pay.PayResultListener;
import com.dalberix.dxw.pay.bean.PaySuccessTips;
import com.dalberix.dxw.pay.bean.SubscribeInfo;
import com.dalberix.dxw.uc.start.DxwEventAdvert;
import com.dalberix.dxw.utils.MapUtils;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.dxw.utils.ToastUtils;
import com.dalberix.library.bean.ResBaseBean;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.listener.OperateListener;
import com.dalberix.library.listener.SuccessOperateListener;
import com.dalberix.library.utils.LogUtils;
import com.dalberix.library.utils.NumberUtils;
import com.dalberix.library.utils.SPUtils;
import com.socks.library.KLog;
import com.squareup.otto.Subscribe;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * mPara, mContext, mergePara, openCommentDialog, deleteTopic, deleteComment, topicLike and the
 * share and toast helpers are not declared here, so they come from the superclass chain.
 */
public class TopicDetailActivity extends BaseTopicCommentActivity{
    /**
     * The code below treats adapter position 0 as the article, and scrolls to comment index i at
     * position i + 2.
     */
    @BindView(R.id.rv_topic_detail)
    PullLoadMoreRecyclerView rvTopicDetail;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_font_seting)
    ImageView ivFontSetting;

    /**
     * Bottom comment bar. It is hidden in preview mode and whenever the response disables
     * comments.
     */
    @BindView(R.id.vg_bottom)
    ViewGroup vgBottom;
    @BindView(R.id.vg_bottom_right)
    ViewGroup vgBottomRight;
    @BindView(R.id.tv_comment_promt)
    TextView tvCommmentPromt;
    @BindView(R.id.vg_comment_promt)
    ViewGroup vgCommentPromt;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_comment_count)
    TextView tvCommmentCount;

    /**
     * Host for the floating author header, which replaces the title text once the in-list author
     * header scrolls under the title bar.
     */
    @BindView(R.id.vg_float_header)
    ViewGroup vgFloatHeader;
    private AuthorFloatHeaderWrap authorFloatHeader;

    /**
     * Publish and cancel bar, shown only in preview mode in place of the comment bar.
     */
    @BindView(R.id.vg_topic_publish)
    ViewGroup vgTopicPublish;
    @BindView(R.id.tv_topic_publish)
    TextView tvTopicPublish;
    @BindView(R.id.tv_topic_cancle)
    TextView tvTopicCancle;

    /**
     * Null until the first successful response, which is why the share, back and follow-prompt
     * paths check it. A refresh replaces it, and a load-more replaces it with the new response
     * after the old comments are prepended to that response's list.
     */
    private TopicDetailData topicData;
    /**
     * Created on the first response only; later responses go through refreshData.
     */
    private TopicDetailAdapter topicAdapter;
    // 文章内容阅读记录缓存
    private ArticleReadRecordItem readRecord;

    private static final String TAG = TopicDetailActivity.class.getSimpleName();

    @BindView(R.id.vg_title)
    ViewGroup vgTitle;
    /**
     * Looked up lazily because the header lives inside an adapter row and may not be inflated yet.
     */
    private View authorHeaderView;
    /**
     * Start of this visit, compared with show_follow_read_duration to decide whether the follow
     * prompt may appear on exit.
     */
    private long enterTime;

    // 预览态
    private boolean isReviewMode = false;
    /**
     * A page holding exactly pageSize rows is taken to mean more may follow; pageNo is the next
     * page to request.
     */
    private static int pageSize = 20;
    private int pageNo = 1;
    // 1:加载更多
    // 2:刷新
    private int loadMode = 2;
    // 评论后刷新时滚动到评论
    private boolean scrollToComment = false;
    /**
     * Set once the adapter reports the article finished rendering. Both recording and restoring
     * the reading offset wait for it, so heights are not taken from a half-laid-out article.
     */
    private boolean contentRendered = false;
    @Override
    protected int setContentLayout() {
        return R.layout.activity_topic_detail;
    }

    @Override
    protected void buildContentView() {
        // Must run first, because the mode flag, topic_id and comment_id are all read back from
        // mPara.
        mergePara(getTransMapFromIntent());
        enterTime = System.currentTimeMillis();

        // Falls back to 17 when the user never chose a size. It is sent as font_size with every
        // detail request so the server renders at the saved size.
        int fontSize = SPUtils.getInt(mContext, "KeyContentFontSize", 17);
        mPara.put("font_size", ""+fontSize);


        // Only the exact mode value written by actionPreviewStartForResult enables preview; any
        // other or missing value means normal mode.
        if( "ModeTopicReview".equals(mPara.get("KeyTopicDetailMode"))) {
            isReviewMode = true;
        } else {
            isReviewMode = false;
        }

        // When a follow prompt is shown, finishing is left to the prompt's callback instead.
        ivBack.setOnClickListener((v)->{
            if (!shouldShowFollowDialog()) {
                finish();
            }

        });
        ivShare.setOnClickListener((v)->{
            // Share is ignored until the first load has set topicData.
            if( topicData == null) {
                return;
            }

            showShareDialog(topicData.share_info);
        });
        ivFontSetting.setOnClickListener((v)->{
            startChangeFont();
            getContext().reportClickEvent("click_font_size");
        });

        authorFloatHeader = new AuthorFloatHeaderWrap(vgFloatHeader);
        authorFloatHeader.setVisible(false);
        // The float header's follow toggle is pushed back into the adapter's own author row so
        // both stay in sync. The request sends the inverse of the current follow state.
        authorFloatHeader.setmEventListener(new AuthorFloatHeaderWrap.Event() {
            @Override
            public void onFollowStateChanged(AuthorFloatInfo authorInfo) {
                topicAdapter.notifyDetailFollowStateChange();
            }

            @Override
            public void onFollowRequestChange(AuthorFloatInfo authorInfo, OperateListener listener) {
                LiveModel.followTopic(authorInfo.getFollowParam(), !authorInfo.isFollow(), listener);
            }
        });

        // The result codes tell the caller of actionPreviewStartForResult whether the draft was
        // published (RESULT_OK) or dropped (RESULT_CANCELED).
        tvTopicCancle.setOnClickListener(v->{
            setResult(RESULT_CANCELED);
            finish();
        });
        tvTopicPublish.setOnClickListener((v)->{
            publishTopic();
        });
        // Reading position is tracked only for published topics that carry a topic_id. A cached
        // record keeps the last offset for restoring; a new record starts at the default pos.
        if( !isReviewMode) {
            if (mPara.containsKey("topic_id")) {
                String id = mPara.get("topic_id");
                readRecord = ArticleReadCacheManager.getInstance().getReadRecord(id);
                if (readRecord == null) {
                    readRecord = new ArticleReadRecordItem();
                    readRecord.id = id;
                    KLog.i("pos:" + readRecord.pos);
                }
            }
        }
        rvTopicDetail.setPushRefreshEnable(true);
        rvTopicDetail.setLinearLayout();
        // Pull-down reloads page one; push-up asks for page pageNo.
        rvTopicDetail.setOnPullLoadMoreListener(new BasePullLoadMoreRecycleViewEventListener(){
            @Override
            public void onLoadMore() {
                super.onLoadMore();

                loadNextPage();
            }

            @Override
            public void onRefresh() {
                super.onRefresh();

                resetRefreshData();
            }
        });
        rvTopicDetail.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The offset is recorded only when the article row is the first visible child and
                // has finished rendering; otherwise getTop would not describe the article.
                if (readRecord == null ) {
                    return;
                }
                if( articleView == null || !contentRendered) {
                    return;
                }
                if( recyclerView.getChildAt(0)!= articleView) {
                    return;
                }

                // topY is how far the article's top has moved above the list, clamped to article
                // height minus viewport height. Example: article 3000, list 1800, top at -2000
                // gives topY 2000, cap 1200, so pos becomes 1200. An article shorter than the list
                // always stores 0.
                int topY = -articleView.getTop();
                int articleHeight = articleView.getHeight();
                int height = recyclerView.getHeight();
                KLog.i(String.format("article height:%s,parent height:%s", articleHeight, height));
                readRecord.pos = Math.min(
                        articleHeight - height > 0 ? articleHeight - height : 0, topY);
                KLog.i("update pos:" + readRecord.pos);


                // Runs on every qualifying scroll so the float header follows the in-list header
                // position.
                updateTitleVisibility();

                // 播放音视频
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(articleView);
                if( holder instanceof TopicDetailAdapter.TopicHolder) {
                    WebView webView = ((TopicDetailAdapter.TopicHolder) holder).getContentWebView();
                    if (webView == null) {
                        return;
                    }
                    // Makes the offset relative to the web view's own top inside the holder before
                    // handing it to the page script, together with the screen density.
                    topY = topY - ((TopicDetailAdapter.TopicHolder) holder).getWebViewTopOffset();

                    webView.evaluateJavascript("videoPlay(" + topY + "," + mContext.getResources().getDisplayMetrics().density + ")", null);
                }


            }

        });
        // Preview shows the publish bar and loads the draft, while normal mode shows the comment
        // bar and loads page one.
        if( isReviewMode) {
            // 预览
            vgBottom.setVisibility(View.GONE);
            vgTopicPublish.setVisibility(View.VISIBLE);
            loadPreviewData();
        } else {
            vgBottom.setVisibility(View.VISIBLE);
            vgTopicPublish.setVisibility(View.GONE);

            resetRefreshData();
        }
    }

    /**
     * Persists both sizes and writes font_size into mPara so later reloads request the same size.
     * The live article holder is updated only if articleView is known and bound to a TopicHolder;
     * otherwise the change shows on the next render.
     */
    protected void changeContentFontSize(int fontSize, int titleFontSize) {
        SPUtils.putInt(getContext(), "KeyContentFontSize", fontSize);
        SPUtils.putInt(getContext(), "KeyTitleFontSize", titleFontSize);
        mPara.put("font_size", ""+fontSize);
        RecyclerView.ViewHolder holder = articleView == null ? null : rvTopicDetail.getRecyclerView().getChildViewHolder(articleView);
        if (holder instanceof TopicDetailAdapter.TopicHolder) {
            ((TopicDetailAdapter.TopicHolder) holder).changeFontSize(fontSize);
        }
    }

    @Override
    protected void initViewData() {
        
    }

    @Override
    public String getPVUrl() {
        return "/quanzi/detail";
    }


    /**
     * loadMode 2 makes updateTopicList replace the list instead of appending, and paging restarts
     * at page 1 with pageSize rows.
     */
    public void resetRefreshData() {
        loadMode = 2;
        pageNo = 1;
        int num = pageSize;
        mPara.put("pagecount", "" + num);
        mPara.put("page", "" + pageNo);
        LogUtils.i(TAG, "refresh page:" + pageNo);

        getData();
    }

    /**
     * Serves both refresh and load-more; loadMode, set by the caller, decides how the result is
     * merged. onCompleted stops the pull or push spinner in either case.
     */
    private void getData() {
        HttpHelper.getInstance().getTopicDetailInfo(mPara, new BaseSubscriber<ResBean<TopicDetailData>>(this, false) {
            @Override
            public void onCompleted() {
                super.onCompleted();

                rvTopicDetail.setPullLoadMoreCompleted();
            }

            // Overridden empty so nothing runs when the request starts.
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResBean<TopicDetailData> response) {
                // On a null or failed response only a toast is shown, and the list already on
                // screen is kept.
                if (response == null) {
                    showBlankToast("请求失败");
                    return;
                }
                if (!response.isSuccess()) {
                    String msg = response.getMsg();
                    showBlankToast(msg);
                    return;
                }
                showTopicData(response.getData());
            }


        });
    }

    // 发布
    private void publishTopic() {
        // Posts the preview parameters held in mPara. On success the activity closes with
        // RESULT_OK; a null response is ignored with no message.
        HttpHelper.getInstance().postTopic(mPara, new BaseSubscriber<ResBean>(this, false) {

            @Override
            public void onSuccess(ResBean response) {
                if( response == null) {
                    return;
                }
                if( !response.isSuccess()) {
                    showBlankToast(response.getMsg());
                    return;
                }

                setResult(RESULT_OK);
                finish();
            }
        });
    }

    // 收藏后修改数据
    private void toggleCollect(OperateListener listener) {
        // Needs topicData to be loaded. The fixed type "1" is sent with the topic id, and the
        // endpoint is chosen by the current state, so a collected topic is uncollected.
        Map<String, String> p = new HashMap<>();

        p.put("item_id", topicData.id);
        p.put("type", "1");
        // The target state is captured before the request. On success the local flag is flipped
        // only if it still differs from the target, so a change made meanwhile is not flipped
        // twice.
        final boolean collect = !topicData.isCollected();

        BaseSubscriber subscriber = new BaseSubscriber<ResBaseBean>(this, false) {
            @Override
            public void onSuccess(ResBaseBean response) {
                if( !response.isSuccess()) {
                    if( listener != null) {
                        listener.onError(response.getMsg());
                    }
                    return;
                }
                // 更新话题数据的收藏状态
                if( topicData.isCollected() != collect) {
                    topicData.reverseCollect();
                }
                if( listener == null) {
                    return;
                }

                listener.onSuccess(null);

            }
        };
        if( topicData.isCollected()) {
            HttpHelper.getInstance().getEventUnCollectResult(p,  subscriber);
        } else {
            HttpHelper.getInstance().getEventCollectResult(p, subscriber);
        }
    }

    /**
     * Comments disabled or preview mode hide the whole bar. The comment label is replaced only for
     * free topics, and the count badge is hidden when the count is 0 or less.
     */
    private void updateBottomBar(TopicDetailData detailData) {
        if( !detailData.isShowComment() || isReviewMode) {
            vgBottom.setVisibility(View.GONE);
            return;
        }
        vgBottom.setVisibility(View.VISIBLE);

        tvComment.setVisibility(View.VISIBLE);
        vgBottomRight.setVisibility(View.VISIBLE);

        if( detailData.isFree() ) {
            tvComment.setText(ResUtils.getStringResource(R.string.community_comment_tips));
        }
        tvComment.setOnClickListener((v)->{
            startComment(detailData);

        });
        vgCommentPromt.setOnClickListener((v)->{
            // Toggles between article and comments. If the first visible item is past the article
            // (position 1 or more), it jumps back to the article at the saved offset; otherwise it
            // jumps to position 1. Example: first visible 3 leads to scrollToPositionWithOffset(0,
            // -pos).
            if( readRecord == null) {
                return;
            }
            LinearLayoutManager linearLayoutManager  = (LinearLayoutManager)rvTopicDetail.getRecyclerView().getLayoutManager();
            if(linearLayoutManager.findFirstVisibleItemPosition()>=1) {
                linearLayoutManager.scrollToPositionWithOffset(0, -readRecord.pos);
            } else {
                linearLayoutManager.scrollToPositionWithOffset(1, 0);
            }
        });
        if( detailData.num > 0) {
            tvCommmentCount.setVisibility(View.VISIBLE);
            tvCommmentCount.setText("" + detailData.num);
        } else {
            tvCommmentCount.setVisibility(View.GONE);
        }
    }

    // 更新列表数据，并恢复文章阅读位置或滚动到评论
    private void updateTopicList(TopicDetailData data) {


        // An empty title keeps the previous title text.
        if( !TextUtils.isEmpty(data.title)) {
            tvCenter.setText(data.title);
        }

        // Both directions are re-enabled here, and the paging rules below may then turn
        // push-to-load off again.
        rvTopicDetail.setPullRefreshEnable(true);
        rvTopicDetail.setPushRefreshEnable(true);
        boolean isRefresh = false;
        // Load-more path. An empty page turns push-to-load off and returns before the adapter is
        // touched, leaving topicData as it was. Otherwise the old comments are put in front of the
        // new page, and the new response object becomes topicData.
        if( loadMode == 1) {
            List<CommentDetailInfo> listFromResp = data.list;

            if(listFromResp == null || listFromResp == null || listFromResp.size() <= 0) {
                rvTopicDetail.setPushRefreshEnable(false);
                return;
            } else {
                data.list.addAll(0, topicData.list);
                topicData = data;
                // The check uses the merged total. Example: 20 + 20 = 40 advances pageNo, while 20
                // + 7 = 27 stops further loads.
                if (topicData.list.size() % pageSize != 0) {
                    rvTopicDetail.setPushRefreshEnable(false);
                } else {
                    pageNo++;
                }
                isRefresh = false;
            }
        } else {
            // Refresh path. Exactly 20 rows moves pageNo to 2, and 0 or 13 rows turns push-to-load
            // off. Audio players from the previous content are released before new data is shown.
            isRefresh = true;
            topicData = data;
            if( topicData.list == null || topicData.list.size() <= 0) {
                rvTopicDetail.setPushRefreshEnable(false);
            } else if (topicData.list.size() % pageSize == 0) {
                // 有下一页
                pageNo++;
            } else {
                rvTopicDetail.setPushRefreshEnable(false);
            }
            if( topicAdapter!= null)
                topicAdapter.releaseAudios();
        }


        // The adapter and its listeners are set up once. The closures read the topicData field at
        // call time, so they act on whatever data is current.
        if( topicAdapter == null) {
            topicAdapter = new TopicDetailAdapter(this, topicData);
            rvTopicDetail.setAdapter(topicAdapter);

            topicAdapter.setmShareListener(new TopicShareWrap.Event() {
                @Override
                public void onCollect(OperateListener listener) {
                    // Collecting requires login; otherwise the user is sent to the login screen.
                    if (!DxwApp.instance().isLogin()) {
                        ActivitySwitchCenter.switchToLogin();
                        return;
                    }

                    toggleCollect(listener);
                }

                @Override
                public void onLike(CommentLike item, OperateListener listener) {


                    // topicLike takes no topic argument, so the target id is placed into the
                    // shared mPara first.
                    mPara.put(NetParam.KeyTopicId, topicData.id);
                    topicLike(!item.isLiked(), listener);
                }

                @Override
                public void onShareWx(OperateListener addWxResultListener) {
                    // The same share info is passed, with true from onShareWx and false from
                    // onSharePyq.
                    wxShare(topicData.share_info, true);
                }

                @Override
                public void onSharePyq(OperateListener addPyqResultListener) {
                    wxShare(topicData.share_info, false);
                }
            });
            topicAdapter.setTopicListener(new SimpleTopicEventListener(){
                @Override
                public void onContentRenderFinish() {
                    super.onContentRenderFinish();
                    contentRendered = true;
                }

                @Override
                public void onStartComment(TopicItemCompactData topic, CommentDetailInfo commentInfo, int position, OperateListener listener) {
                    // After a successful comment, the flag and the tapped row position are stored
                    // so the following refresh scrolls back to that row.
                    OperateListener subListener = new OperateListener<ResBean<CommentReturnData>>() {
                        @Override
                        public void onSuccess(ResBean<CommentReturnData> result) {
                            if(result  == null) {
                                return;
                            }
                            if( result.isSuccess()) {
                                scrollToComment = true;
                                mPara.put("KeyCommentScrollPositon", "" + position);
                                resetRefreshData();
                            }
                        }

                        @Override
                        public void onError(String message) {

                        }
                    };
                    openCommentDialog(topic, commentInfo, false, subListener);
                }
                @Override
                public void onTopicLike(TopicItemCompactData data, boolean like, int position, OperateListener listener) {
                    mPara.put(NetParam.KeyTopicId, data.id);
                    topicLike(like, listener);
                }

                @Override
                public void onDeleteTopic(TopicItemCompactData topic, int position, OperateListener listener) {

                    // Deleting the topic itself closes the screen, since nothing is left to show.
                    deleteTopic(topic, new OperateListener() {
                        @Override
                        public void onSuccess(Object result) {
                            showBlankToast("删除成功");
                            finish();
                        }

                        @Override
                        public void onError(String message) {

                        }
                    });
                }

                @Override
                public void onDeleteComment(TopicItemCompactData topic, CommentDetailInfo commentInfo, int position, OperateListener listener) {

                    // The list is reloaded only when the server reports success.
                    OperateListener subListenr = new OperateListener<ResBean<CommentReturnData>>() {
                        @Override
                        public void onSuccess(ResBean<CommentReturnData> result) {
                            if(  result!= null && result.isSuccess() ) {
                                resetRefreshData();
                            }
                            showBlankToast("删除成功");
                        }

                        @Override
                        public void onError(String message) {

                        }
                    };
                    deleteComment(topic, commentInfo, false, subListenr);
                }

                // 图片点击
                @Override
                public void onImageClick(List<ImageInfo> imgs, int position) {
                    showImages(imgs, position);
                }

                @Override
                public void onFollow(Map<String, String> param, boolean isFollow, OperateListener listener) {
                    super.onFollow(param, isFollow, listener);
                    // Following requires login. The result is passed on to the adapter's listener,
                    // and the float header is told to refresh.
                    if (!DxwApp.instance().isLogin()) {
                        ActivitySwitchCenter.switchToLogin();
                        return;
                    }
                    LiveModel.followTopic(param, isFollow, new OperateListener() {
                        @Override
                        public void onSuccess(Object result) {
                            if( listener != null) {
                                listener.onSuccess(result);
                            }
                            authorFloatHeader.notifyFollowChange();
                        }

                        @Override
                        public void onError(String message) {
                            if( listener != null) {
                                listener.onError(message);
                            }
                        }
                    });
                }
            });
        } else {
            // Later responses reuse the same adapter.
            topicAdapter.refreshData(topicData);
        }

        // 切换到评论内容
        if( topicData != null && topicData.list != null && topicData.list.size() >= 1
            && scrollToComment) {
            // Posted so it runs after the adapter lays out the new rows. The stored position is
            // removed, so it applies once; it defaults to 1 and falls back to 0 when out of range.
            // Example: stored "5" with 4 items scrolls to 0.
            rvTopicDetail.post(new Runnable() {
                @Override
                public void run() {
                    if( rvTopicDetail == null ) {
                        return;
                    }
                    int num = 1;
                    String key = mPara.remove("KeyCommentScrollPositon");
                    if( !TextUtils.isEmpty(key)) {
                        num = NumberUtils.parsetInteger(key);
                    }

                    RecyclerView recyclerView = rvTopicDetail.getRecyclerView();
                    LinearLayoutManager linearLayoutManager  = (LinearLayoutManager)recyclerView.getLayoutManager();
                    if( num >= recyclerView.getAdapter().getItemCount()) {
                        num =0;
                    }
                    linearLayoutManager.scrollToPositionWithOffset(num, 0);

                }
            });
            // Cleared here and again below, so one scroll request never carries over to a later
            // load.
            scrollToComment = false;
        } else if (topicData != null) {
            // Runs only for refreshes, not for appended pages. A comment_id match is scrolled into
            // view first; failing that, the saved reading offset is restored.
            final boolean refreshed = isRefresh;
            rvTopicDetail.post(new Runnable() {
                @Override
                public void run() {
                    if( !refreshed) {
                        return;
                    }
                    int pos = findCommentPosition();
                    if( pos >=0 && rvTopicDetail != null) {
                        ((LinearLayoutManager)rvTopicDetail.getRecyclerView().getLayoutManager()).scrollToPositionWithOffset(pos+2, 0);
                        return;
                    }
                    if (rvTopicDetail == null ||getContext().isDestroyed() || readRecord == null) {
                        return;
                    }
                    // The article is taken to be item 0. Scroll tracking and font changes
                    // also use this reference.
                    LinearLayoutManager layoutManager = (LinearLayoutManager) rvTopicDetail.getRecyclerView().getLayoutManager();
                    // Until the article row is bound and rendered, the same runnable re-posts
                    // itself each time, scrolling to 0 if the row is not bound yet. It stops when
                    // the view is destroyed, readRecord is null, or rendering finishes, and in
                    // that last case the offset scroll is posted after the article's own layout.
                    articleView = layoutManager.findViewByPosition(0);
                    if( contentRendered && articleView!= null ) {
                        articleView.post(new Runnable() {
                            @Override
                            public void run() {
                                KLog.i("init pos:" + readRecord.pos);
                                layoutManager.scrollToPositionWithOffset(0, -readRecord.pos);
                            }
                        });
                    } else {
                        if( articleView == null) {
                            layoutManager.scrollToPosition(0);
                        }
                        rvTopicDetail.post(this);
                    }
                }
            });
        }

        scrollToComment = false;

        // Replaced on every response. Subscribing by id opens the pay option dialog, while
        // subscribing with full info starts payment directly.
        topicAdapter.setmEventListener(new TopicDetailAdapter.Event() {
            @Override
            public void onSubscribe(String id, OperateListener listener) {
                showPayOption(id);
            }

            @Override
            public void onSubscribe(SubscribeInfo subscribeInfo, OperateListener listener) {
                paySubscribe(subscribeInfo);
            }
        });

    }

    /**
     * Set by the refresh-restore runnable. While null, offset tracking and the live font change
     * are skipped.
     */
    private View articleView;
    /**
     * The float header gets the data before the list is rebuilt. A non-empty view_not_allow_tips
     * opens a dialog that cannot be cancelled, and its button closes the activity.
     */
    private void showTopicData(TopicDetailData data) {
        this.authorFloatHeader.setData(data);
        updateTopicList(data);
        updateBottomBar(data);
        if (! TextUtils.isEmpty(data.view_not_allow_tips)) {
            WarnTipsDialog warnTipsDialog = new WarnTipsDialog();
            warnTipsDialog.setCancelable(false);
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    warnTipsDialog.dismissAllowingStateLoss();
                    finish();
                }
            };
            warnTipsDialog.setData(data.view_not_allow_tips, listener);
            warnTipsDialog.show(getSupportFragmentManager(), "warn");
        }

        showAdvertIfNeeded(data.ad, data.author_id);
    }

    /**
     * 找到评论的位置
     * @return
     */
    private int findCommentPosition() {
        // Searches top-level comments and then each comment's replies. A reply match returns its
        // parent's index. It returns -1 when comment_id is empty, the list is empty, or nothing
        // matches. Example: a match in the replies of list[2] returns 2, and the caller scrolls to
        // 4.
        String commentId = mPara.get("comment_id");

        // 找到评论的位置
        if(!TextUtils.isEmpty( commentId) && topicData !=null && topicData.list != null && topicData.list.size()!=0) {
            for (int i = 0; i < topicData.list.size(); i++) {
                CommentDetailInfo comment = topicData.list.get(i);
                if (commentId.equals(comment.comment_id)) {
                    return i;
                }
                for (int j = 0; j < comment.reply_list.size(); j++) {
                    CommentDetailInfo reply = comment.reply_list.get(j);
                    if( commentId.equals(reply.comment_id)) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }


    private void updateTitleVisibility() {
        // If the header row is not found, the float header is shown and the title text hidden.
        if( authorHeaderView == null) {
            authorHeaderView = findViewById(R.id.vg_author_header);
        }
        if( authorHeaderView == null) {
            authorFloatHeader.setVisible(true);
            tvCenter.setVisibility(View.GONE);

            return;
        }

        // Compares the screen bottoms of the title bar and the in-list author header. Example:
        // title bottom 200 and header bottom 150 means the header is hidden under the bar, so the
        // float header shows.
        int[] arr = new int[2];
        vgTitle.getLocationOnScreen(arr);
        int floatBottom = arr[1] + vgTitle.getHeight();
        arr = new int[2];
        authorHeaderView.getLocationOnScreen(arr);
        int headerBottom = arr[1] + authorHeaderView.getHeight();
        if( floatBottom > headerBottom) {
            authorFloatHeader.setVisible(true);
            tvCenter.setVisibility(View.GONE);

        } else {
            authorFloatHeader.setVisible(false);
            tvCenter.setVisibility(View.VISIBLE);
        }
    }

    // 预览数据
    private void loadPreviewData() {
        // Handled like getData, but both pull and push are turned off after showTopicData. The
        // order matters, because updateTopicList re-enables them.
        HttpHelper.getInstance().getTopicPreviewData(mPara, new BaseSubscriber<ResBean<TopicDetailData>>(this, false) {
            @Override
            public void onCompleted() {
                super.onCompleted();

                rvTopicDetail.setPullLoadMoreCompleted();
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResBean<TopicDetailData> response) {
                if (response == null) {
                    showBlankToast("请求失败");
                    return;
                }
                if (!response.isSuccess()) {
                    String msg = response.getMsg();
                    showBlankToast(msg);
                    return;
                }
                showTopicData(response.getData());
                rvTopicDetail.setPushRefreshEnable(false);
                rvTopicDetail.setPullRefreshEnable(false);
            }

        });
    }
    private void loadNextPage() {
        // pageNo was already advanced by updateTopicList after the last full page, so it names the
        // page that has not been fetched yet.
        loadMode = 1;
        mPara.put("page", ""+pageNo);
        int num = pageSize;
        mPara.put("pagecount", ""+num);
        LogUtils.i(TAG, "load more page:"+pageNo);
        getData();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        // Stops audio when the screen leaves the foreground.
        super.onPause();
        if( topicAdapter != null) {
            topicAdapter.pauseAudios();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases players, then caches the reading record and writes it to disk so the next visit
        // can restore the offset.
        super.onDestroy();
        if( topicAdapter != null) {
            topicAdapter.releaseAudios();
            topicAdapter.onContextDestory();
        }
        if( readRecord!= null) {
            ArticleReadCacheManager.getInstance().cache(readRecord);
            ArticleReadCacheManager.getInstance().flushToDisk();
        }
    }

    /**
     * Login or logout reloads page one so the content reflects the new account state.
     */
    @Subscribe
    public void loginSuccess(LoginSuccEvent event) {
        resetRefreshData();
    }

    @Subscribe
    public void logoutSuccess(LogoutEvent event) {
        resetRefreshData();
    }

    // 点击返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed when the follow prompt takes over the exit.
        if( keyCode == KeyEvent.KEYCODE_BACK && shouldShowFollowDialog()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNeedRefreshData() {
        super.onNeedRefreshData();

        resetRefreshData();
    }

    // 显示了关注弹框时返回 true
    private boolean shouldShowFollowDialog() {
        // Returns true only when the prompt was shown. Nothing is shown if the user already
        // follows the author or is the author.
        if( topicData == null ) {
            return false;
        }

        // 已经关注,是自己
        if( topicData.isFollow() || topicData.isAuthorSelf()) {
            return false;
        }
        // 小于设置时间不再提示
        String authorId = topicData.author_id == null?"":topicData.author_id;
        long timeNow = System.currentTimeMillis();
        String key = "KEY_FOLLOW_DIALOG_SHOW_TIME-" + authorId;
        long lastTime = SPUtils.getLong(getContext(), key, 0);
        if( timeNow - lastTime < topicData.show_follow_interval * 1000) {
            return false;
        }

        long duration = timeNow - enterTime;
        SuccessOperateListener  listener = new SuccessOperateListener() {
            @Override
            public void onSuccess(Object result) {
                finish();
            }
        };
        // Unless is_show_follow_tips is 1, the prompt also requires a visit longer than
        // show_follow_read_duration seconds. The timestamp is saved only when the prompt is
        // actually shown.
        if( topicData.is_show_follow_tips != 1) {
            if( duration <= topicData.show_follow_read_duration*1000 ) {
                return false;
            }
            showFollowPrompt(listener);
        } else {
            showFollowPrompt(listener);
        }

        SPUtils.putLong(getContext(), key, timeNow);
        return true;
    }

    /**
     * Tapping follow sends the inverse of the current follow state, and its result is not tracked.
     * Either button then runs the listener, which finishes the activity.
     */
    private void showFollowPrompt(@NonNull SuccessOperateListener listener) {
        DialogFollowPompt dialog = new DialogFollowPompt(topicData, new DialogFollowPompt.Event() {
            @Override
            public void onBack(boolean isFollowClick) {
                if( isFollowClick ){
                    LiveModel.followTopic(topicData.getFollowParam(), !topicData.isFollow(), null);
                    // follow
                    getContext().reportClickEvent("tanchuang_guanzhu_btn");
                }
                listener.onSuccess(null);
            }
        });
        dialog.setCancelable(false);
        dialog.show(getSupportFragmentManager(), "follow");
    }

    /**
     * 评论弹框
     */
    private void startComment(TopicDetailData data) {
        // Requires login. When commenting is not allowed, a subscribe_id leads to the pay options;
        // otherwise comment_prompt is shown as a toast.
        if (!DxwApp.instance().isLogin()) {
            ActivitySwitchCenter.switchToLogin();
            return;
        }
        // 订阅
        if( !data.canComment()) {
            CommentBottomData commentBottomData = data.bottom_data;
            if( commentBottomData!= null && !TextUtils.isEmpty(commentBottomData.subscribe_id) ) {
                showPayOption(data.bottom_data.subscribe_id);
            } else {
                ToastUtils.showSingleToast(data.comment_prompt);
            }
            return;
        }
        // No row position is stored here, so the scroll after refresh uses its default position of
        // 1.
        OperateListener subListener = new OperateListener<ResBean<CommentReturnData>>() {
            @Override
            public void onSuccess(ResBean<CommentReturnData> result) {
                if( result == null) {
                    return;
                }
                if( result.isSuccess()) {
                    scrollToComment = true;
                    resetRefreshData();
                }
            }

            @Override
            public void onError(String message) {

            }
        };
        openCommentDialog(topicData, null, false, subListener);
    }

    /**
     * 支付
     */
    private void paySubscribe(SubscribeInfo subscribeInfo) {
        // Requires login, and reloads the page after both a charge and a successful payment so
        // unlocked content appears.
        if (!DxwApp.instance().isLogin()) {
            ActivitySwitchCenter.switchToLogin();
            return;
        }
        CommonPayWrap commonPayWrap = new CommonPayWrap(subscribeInfo, new PayResultListener() {
            @Override
            public void gotoCharge() {
                super.gotoCharge();
                resetRefreshData();
            }

            @Override
            public void paySuccess(Object data) {
                super.paySuccess(data);
                resetRefreshData();
            }
        });
        commonPayWrap.startSubscrie();
    }

    /**
     * 显示充值选项
     */
    private void showPayOption(String subscribeId) {
        // Either a payment or a recharge reloads page one.
        PayWrap.PayEvent mPayListener = new PayWrap.PayEvent() {
            @Override
            public void paySuccess(PaySuccessTips payTips) {
                resetRefreshData();
            }
            @Override
            public void rechargeSuccess() {
                resetRefreshData();
            }
        };
        mContext.showPayOptionDialog(subscribeId, mPayListener);
    }

    /**
     * A null map is replaced with a new one. The mode flag is written into the caller's map,
     * converted to extras, and the activity is started for a result.
     */
    public static void actionPreviewStartForResult(Activity context, int requstCode, Map<String, String> para) {

        if( para == null) {
            para = new HashMap<>();
        }
        para.put("KeyTopicDetailMode", "ModeTopicReview");
        Bundle bundle = MapUtils.transMapToBundle(para);

        Intent intent = new Intent(context, TopicDetailActivity.class);
        intent.putExtras(bundle);
        context.startActivityForResult(intent, requstCode);
    }

    protected void startChangeFont() {
        // Opens the dialog at the saved size (default 17); a choice is applied through
        // changeContentFontSize.
        int size = SPUtils.getInt(getContext(), "KeyContentFontSize", 17);
        DialogFontSetting dialogFragment = new DialogFontSetting(size);
        dialogFragment.setmEventListener(new DialogFontSetting.Event() {
            @Override
            public void onChooseSize(int size, int title) {
                changeContentFontSize(size, title);
            }
        });

        dialogFragment.show(getSupportFragmentManager(), "font");
    }

    // 按间隔显示作者广告
    private void showAdvertIfNeeded(DxwEventAdvert eventAdvert, String authorId) {
        // Elapsed seconds since the last showing for this author are compared with
        // show_interval_time. With no stored time the elapsed value is very large, so the first
        // advert shows. Example: shown 3600 s ago with an interval of 1800 shows it again and
        // stores the new time.
        String key = getAdvertShowTimeKey(authorId);
        if(eventAdvert == null || TextUtils.isEmpty(key))
            return;
        long lastShowTime = SPUtils.getLong(getContext(), key, 0);
        long timeNow = System.currentTimeMillis();
        long duration = timeNow - lastShowTime;
        duration = duration /1000;
        if (duration > eventAdvert.show_interval_time ){
            getContext().showEventAdvert(eventAdvert);
            SPUtils.putLong(getContext(), key, timeNow);
        }
    }

    /**
     * Per-author key with a fixed prefix; a null author id maps to the prefix alone.
     */
    protected String getAdvertShowTimeKey(String authorId) {
        return "Author_Advert_Show_time_" + (authorId == null ? "" : authorId);
    }
}
