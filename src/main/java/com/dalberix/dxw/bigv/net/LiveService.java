/*
 * A Retrofit interface with one method per endpoint. Each method returns an RxJava Observable of
 * ResBean. GET methods send their map as query parameters, and POST methods send it as form
 * fields. LiveModel is the only caller and applies the schedulers. Paths that start with a slash
 * resolve from the host root of the base URL, and the others resolve relative to the base URL's
 * path.
 */
package com.dalberix.dxw.bigv.net;

import com.dalberix.dxw.bigv.author.bean.AuthorMainData;
import com.dalberix.dxw.bigv.bean.FollowResultData;
import com.dalberix.dxw.bigv.reserve.bean.AppoinmentResult;
import com.dalberix.dxw.bigv.yunying.bean.RedPackageResult;
import com.dalberix.dxw.bigv.yunying.bean.VLiveAdData;
import com.dalberix.dxw.community.author.bean.AuthorStockPoolDetailData;
import com.dalberix.dxw.community.author.bean.TalkSettingData;
import com.dalberix.dxw.community.live.bean.DakaLiveData;
import com.dalberix.dxw.community.live.bean.LiveRealTimeData;
import com.dalberix.dxw.community.live.bean.UserLevelData;
import com.dalberix.dxw.community.live.bean.VideoTopicData;
import com.dalberix.dxw.community.live.course.bean.CourseLiveData;
import com.dalberix.dxw.uc.message.bean.CallCenterData;
import com.dalberix.library.bean.ResBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface LiveService {
    @GET("/dxwapp/live/ad")
    Observable<ResBean<VLiveAdData>> getVLiveADData(@QueryMap Map<String, String> params);

    @GET("/dxwapp/live/bookLive")
    Observable<ResBean<CourseLiveData>> getCourseLiveData(@QueryMap Map<String, String> params);

    @GET("/dxwapp/live/bigLive")
    Observable<ResBean<DakaLiveData>> getDakaLiveData(@QueryMap Map<String, String> params);

    @GET("/dxwapp/live/receiveRedPacket")
    Observable<ResBean<RedPackageResult>> getRedPackgetResult(@QueryMap Map<String, String> params);

    @GET("/dxwapp/live/newAddAppoint")
    Observable<ResBean<AppoinmentResult>> getApoinmentResult(@QueryMap Map<String, String> params);
    
    @GET("/dxwapp/live/newDeleteAppoint")
    Observable<ResBean<AppoinmentResult>> getApoinmentCancelResult(@QueryMap Map<String, String> params);

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's path. It
     * reaches the same address as "/dxwapp/..." only when the base URL has no path.
     */
    @GET("dxwapp/live/realTimeLiveInfo")
    Observable<ResBean<LiveRealTimeData>> getLiveRealTimeData(@QueryMap Map<String, String> params);

    @GET("/lhbapp/msg/getChatSetting")
    Observable<ResBean<TalkSettingData>> getVTalkSettingData(@QueryMap Map<String, String> params);

    @GET("/lhbapp/msg/saveChatSetting")
    Observable<ResBean> getVTalkSettingOptionChangeData(@QueryMap Map<String, String> params);

    /**
     * Also lacks a leading slash, so it resolves relative to the base URL like realTimeLiveInfo.
     */
    @GET("dxwapp/live/livelike")
    Observable<ResBean> getLiveLikeResult(@QueryMap Map<String, String> params);

    @GET("/user/center/userLevel")
    Observable<ResBean<UserLevelData>> getUserLevelData(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/User/Collect/cancelCollect")
    Observable<ResBean> postCancelCollect(@FieldMap Map<String, String> fields);

    /**
     * The reply carries FollowResultData, and FollowResponseCallback reads its tips_text when the
     * code is 10001.
     */
    @FormUrlEncoded
    @POST("/community/topic/followAuthor")
    Observable<ResBean<FollowResultData>> postCommunityTopicFollow(@FieldMap Map<String, String> fields);

    /**
     * Shares the response type with followAuthor, so the same 10001 retry path also applies to
     * unfollowing.
     */
    @FormUrlEncoded
    @POST("/community/topic/cancelfollowAuthor")
    Observable<ResBean<FollowResultData>> postCommunityTopicUnFollow(@FieldMap Map<String, String> fields);

    @GET("/Community/Topic/stockPool")
    Observable<ResBean<AuthorStockPoolDetailData>> getAuthorStockPoolData(@QueryMap Map<String, String> params);

    @GET("/community/topic/specialTopic")
    Observable<ResBean<AuthorMainData>> getAuthorMainData(@QueryMap Map<String, String> params);

    /**
     * Feeds LiveModel.getGroupMsgData and returns CallCenterData.
     */
    @GET("/lhbapp/msg/authorHomeRoomMsg")
    Observable<ResBean<CallCenterData>> getGroupMsgData(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/lhbapp/msg/revoke")
    Observable<ResBean> postGroupMsgRevoke(@FieldMap Map<String, String> fields);

    /**
     * Has no leading slash, so Retrofit resolves it relative to the base URL's path.
     */
    @FormUrlEncoded
    @POST("Lhbapp/Msg/chatApply")
    Observable<ResBean> postChatApply(@FieldMap Map<String, String> fields);

    /**
     * Called only through LiveModel.getVideoTopicData.
     */
    @GET("/dxwapp/video/index")
    Observable<ResBean<VideoTopicData>> getVideoTopicData(@QueryMap Map<String, String> params);
}
