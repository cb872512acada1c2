/*
 * Static entry points for live, topic, follow, collect and message requests. Most methods build a
 * LiveService proxy, run the request on the RxJava IO scheduler and deliver the result to the
 * given subscriber on the Android main thread. The like, follow and collect helpers choose between
 * paired endpoints by a boolean, wrap the reply and report only the outcome to an OperateListener.
 * A follow that gets code 10001 goes through FollowResponseCallback, ShieldCancelListener and
 * showBlockDialog, and comes back into followTopic with an extra field.
 */
package com.dalberix.dxw.bigv.net;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.dalberix.dxw.account.dialog.DialogCommonTips2;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.IBaseView;
import com.dalberix.dxw.base.Subscriber;
import com.dalberix.dxw.base.manage.AllActivityStack;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.bigv.author.bean.AuthorMainData;
import com.dalberix.dxw.bigv.bean.FollowResultData;
import com.dalberix.dxw.bigv.reserve.bean.AppoinmentResult;
import com.dalberix.dxw.bigv.yunying.bean.RedPackageResult;
import com.dalberix.dxw.bigv.yunying.bean.VLiveAdData;
import com.dalberix.dxw.community.author.bean.AuthorStockPoolDetailData;
import com.dalberix.dxw.community.author.bean.TalkSettingData;
import com.dalberix.dxw.community.common.constant.NetParam;
import com.dalberix.dxw.community.live.bean.DakaLiveData;
import com.dalberix.dxw.community.live.bean.LiveRealTimeData;
import com.dalberix.dxw.community.live.bean.UserLevelData;
import com.dalberix.dxw.community.live.bean.VideoTopicData;
import com.dalberix.dxw.community.live.course.bean.CourseLiveData;
import com.dalberix.dxw.uc.message.bean.CallCenterData;
import com.dalberix.library.bean.ResBaseBean;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.listener.OperateListener;
import com.dalberix.library.listener.SuccessOperateListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class LiveModel {
    /**
     * The request runs on Schedulers.io() and the subscriber's callbacks run on the main thread.
     * Every passthrough method below follows this same pattern.
     */
    public static void getVLiveADData(Map<String, String> maps, Subscriber<ResBean<VLiveAdData>> subscriber) {
        getService().getVLiveADData(maps).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    public static void getDakaLiveData(Map<String, String> maps, Subscriber<ResBean<DakaLiveData>> subscriber) {
        getService().getDakaLiveData(maps).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    public static void getCourseLiveData(Map<String, String> maps, Subscriber<ResBean<CourseLiveData>> subscriber) {
        getService().getCourseLiveData(maps).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    public static void getRedPackgetResult(Map<String, String> maps, Subscriber<ResBean<RedPackageResult>> subscriber) {
        getService().getRedPackgetResult(maps).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);

    }

    public static void getApoinmentResult(Map<String, String> maps, Subscriber<ResBean<AppoinmentResult>> subscriber) {
        getService().getApoinmentResult(maps).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);

    }

    public static void getApoinmentCancelResult(Map<String, String> maps, Subscriber<ResBean<AppoinmentResult>> subscriber) {
        getService().getApoinmentCancelResult(maps).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);

    }
    
    public static void getLiveRealTimeData(Map<String, String> maps, Subscriber<ResBean<LiveRealTimeData>> subscriber) {
        getService().getLiveRealTimeData(maps).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    public static void getVTalkSettingData(Map<String, String> maps, Subscriber<ResBean<TalkSettingData>> subscriber) {
        getService().getVTalkSettingData(maps).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    public static void getVTalkSettingOptionChangeData(Map<String, String> maps, Subscriber<ResBean> subscriber) {
        getService().getVTalkSettingOptionChangeData(maps).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * A null map returns silently, and the listener is never called.
     */
    public static void topicLike(Map<String, String> params, boolean isLiked, final OperateListener operateListener) {
        if (params == null) {
            return;
        }
        BaseSubscriber<ResBean> subscriber = new BaseSubscriber<ResBean>(null, false) {
            @Override
            public void onSuccess(ResBean data) {
                // The listener runs only when a non-null reply reports success. Failures are not
                // passed on to the listener.
                if (data != null && data.isSuccess() && operateListener != null) {
                    operateListener.onSuccess(null);
                }
            }
        };
        // true sends the like request and false sends the unlike request, through HttpHelper
        // rather than LiveService.
        if (isLiked) {
            HttpHelper.getInstance().postTopicLike(params, subscriber);
        } else {
            HttpHelper.getInstance().postTopicUnLike(params, subscriber);
        }

    }

    /**
     * An empty or null id returns without a request. Otherwise the id becomes the only entry in
     * the map, under NetParam.KeyTopicId.
     */
    public static void topicLike(String id, boolean isLiked, final OperateListener operateListener) {
        if (TextUtils.isEmpty(id)) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put(NetParam.KeyTopicId, id);

        topicLike(params, isLiked, operateListener);
    }

    public static void followTopic(Map<String, String> params, boolean isFollow, final OperateListener operateListener) {
        // Passes a null view and false, so the first request and any retry after code 10001 both
        // use these same settings.
        followTopic(params, isFollow, null, false, operateListener);
    }

    public static void followTopic(Map<String, String> params, boolean isFollow, IBaseView baseView, boolean showErrToast, final OperateListener operateListener) {
        if (params == null) {
            return;
        }
        // baseView and showErrToast are passed twice. The first pair goes to BaseSubscriber for
        // this request, and the second pair is kept so that the retry built by
        // ShieldCancelListener gets the same settings.
        Subscriber<ResBean<FollowResultData>> subscriber = new FollowResponseCallback(baseView, showErrToast, operateListener, params, isFollow, baseView, showErrToast);
        // isFollow picks the followAuthor endpoint when true and cancelfollowAuthor when false.
        // ShieldCancelListener reuses the same flag, so a retry keeps the direction.
        if (isFollow) {
            postCommuninityTopicFollow(params, subscriber);
        } else {
            postCommuninityTopicUnFollow(params, subscriber);
        }

    }

    /**
     * Called from FollowResponseCallback. The dialog needs the support fragment manager, so it is
     * shown only when the top activity is a BaseActivity whose state has not been saved yet.
     * Otherwise nothing is shown and the listener never runs, so the follow is dropped.
     */
    static void showBlockDialog(String text, final SuccessOperateListener listener) {
        // The dialog attaches to whichever activity is on top now, which can differ from the one
        // that started the request.
        Activity activity = AllActivityStack.getInstance().getmActivityRealTop();
        if (!(activity instanceof BaseActivity)) {
            return;
        }
        final BaseActivity baseAty = (BaseActivity) activity;
        if (baseAty.getSupportFragmentManager().isStateSaved()) {
            return;
        }
        // A new dialog is made on each call, so repeated 10001 replies can stack several dialogs.
        final DialogCommonTips2 dialog = new DialogCommonTips2();

        dialog.setData(text, "取消屏蔽并关注", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener starts the retry request before the dialog is dismissed. Dismissing
                // allows state loss, so it does not throw if the activity's state was saved after
                // the dialog opened.
                listener.onSuccess(null);
                dialog.dismissAllowingStateLoss();
            }
        });
        // Nothing in this method runs the listener if the dialog is closed another way, so the
        // retry happens only through this button.
        dialog.show(baseAty.getSupportFragmentManager(), "block");
    }

    public static void getLiveLikeResult(Map<String, String> maps, Subscriber<ResBean> subscriber) {
        getService().getLiveLikeResult(maps).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    public static void getUserLevelData(Map<String, String> maps, Subscriber<ResBean<UserLevelData>> subscriber) {
        getService().getUserLevelData(maps).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * An empty or null id returns without a request. The map gets the id under item_id and a fixed
     * type of "1".
     */
    public static void collectArticle(String articleId, boolean isCollected, final OperateListener operateListener) {
        if (TextUtils.isEmpty(articleId)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("item_id", articleId);
        params.put("type", "1");
        collectArticle(params, isCollected, operateListener);
    }

    /**
     * Unlike topicLike, this method reports failure through onError with the server message. A
     * null map returns silently.
     */
    public static void collectArticle(Map<String, String> params, boolean isEventCollected, final OperateListener operateListener) {
        if (params == null) {
            return;
        }
        BaseSubscriber<ResBaseBean> subscriber = new BaseSubscriber<ResBaseBean>(null, false) {
            @Override
            public void onSuccess(ResBaseBean data) {
                if (operateListener == null) {
                    return;
                }
                if (data.isSuccess()) {
                    operateListener.onSuccess(null);
                } else {
                    operateListener.onError(data.getMsg());
                }
            }
        };
        // true calls the collect endpoint and false calls the uncollect endpoint, both through
        // HttpHelper.
        if (isEventCollected) {
            HttpHelper.getInstance().getEventCollectResult(params, subscriber);
        } else {
            HttpHelper.getInstance().getEventUnCollectResult(params, subscriber);
        }
    }

    public static void postCancelCollect(Map<String, String> maps, Subscriber<ResBean> subscriber) {
        getService().postCancelCollect(maps).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    public static void postCommuninityTopicFollow(Map<String, String> maps, Subscriber<ResBean<FollowResultData>> subscriber) {
        getService().postCommunityTopicFollow(maps).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    public static void postCommuninityTopicUnFollow(Map<String, String> maps, Subscriber<ResBean<FollowResultData>> subscriber) {
        getService().postCommunityTopicUnFollow(maps).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Returns the Observable without any schedulers. The caller chooses the threads, and no
     * request is sent until the caller subscribes.
     */
    public static Observable<ResBean<AuthorStockPoolDetailData>> getAuthorStockPoolData(Map<String, String> maps) {
        return getService().getAuthorStockPoolData(maps);
    }

    /**
     * Like getAuthorStockPoolData, this returns an Observable with no schedulers applied, so it
     * does not subscribe on its own.
     */
    public static Observable<ResBean<AuthorMainData>> getAuthorMainDataSync(Map<String, String> maps) {
        return getService().getAuthorMainData(maps);
    }

    public static void getGroupMsgData(Map<String, String> params, Subscriber<ResBean<CallCenterData>> subscriber) {
        getService().getGroupMsgData(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }


    public static void postGroupMsgRevoke(Map<String, String> params, Subscriber<ResBean> subscriber) {
        getService().postGroupMsgRevoke(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    public static void postChatApply(Map<String, String> params, Subscriber<ResBean> subscriber) {
        getService().postChatApply(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    public static void getVideoTopicData(Map<String, String> params, Subscriber<ResBean<VideoTopicData>> subscriber) {
        getService().getVideoTopicData(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }


    /**
     * Calls Retrofit.create on every request, which builds a new proxy of LiveService each time.
     */
    private static LiveService getService() {
        return HttpHelper.getRetrofit().create(LiveService.class);
    }
}
