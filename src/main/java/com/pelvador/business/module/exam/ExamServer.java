/*
 * Exposes a webinar's exam features: submitting answers, fetching papers, rankings, scores and
 * answer history, collecting user forms with phone verification, and building exam page URLs.
 * Every request method checks webinarInfo, then forwards to ExamNetworkRequest with the webinar id
 * and the caller's callback wrapped in VhssSimpleCallBack. Without webinarInfo it reports code -1
 * to the callback instead. Instances come only from Builder.build, which validates the webinar
 * info, and construction registers any exam message callback with NewH5ImManager.
 */
package com.pelvador.business.module.exam;

import android.content.Context;

import com.pelvador.business.NewH5ImManager;
import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.RequestDataCallbackV2;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.business.impl.VhssSimpleCallBack;
import com.pelvador.business.utils.ExamInternal;
import com.pelvador.vhss.data.ExamAnswerPaperHistoryData;
import com.pelvador.vhss.data.ExamInfoData;
import com.pelvador.vhss.data.ExamListData;
import com.pelvador.vhss.data.ExamRankListData;
import com.pelvador.vhss.data.ExamScoreInfoData;
import com.pelvador.vhss.data.ExamUserFormCheckData;
import com.pelvador.vhss.data.ExamUserFormData;
import com.pelvador.vhss.network.ExamNetworkRequest;

/**
 * 答题服务
 */
public class ExamServer implements IExam {

    /**
     * Copied from the builder, which rejects null, and never reassigned afterwards; the methods
     * still check it before use.
     */
    private WebinarInfo webinarInfo;
    private Context context;

    private void ExamServer() {
    }

    /**
     * Private, so Builder.build is the only way to create an instance. The message callback is
     * registered under the key "key_exam" only when one was supplied.
     */
    private ExamServer(Builder builder) {
        this.context = builder.context;
        this.webinarInfo = builder.webinarInfo;
        this.examMessageCallBack = builder.examMessageCallBack;
        if (examMessageCallBack != null) {
            NewH5ImManager.getInstance().setMessageCallBackMap("key_exam", examMessageCallBack);
        }
    }
    /**
     * Taken from the builder and may be null.
     */
    private ExamMessageCallBack examMessageCallBack;

    /**
     * 将题目答案提交给后台
     *
     * @param switch_id
     * @param exam_id   答题id
     * @param examData  String
     *                  @param callback
     */
    @Override
    public void examAnswerQuestion(String switch_id, String exam_id, String examData, final RequestCallback callback) {
        // If webinarInfo is null and callback is also null, the call does nothing at all; the same
        // pattern repeats in every request method below.
        if (webinarInfo != null)
            ExamNetworkRequest.examAnswerQuestion(webinarInfo.webinar_id, switch_id, exam_id, examData, new VhssSimpleCallBack<>(callback));
        else if (callback != null)
            callback.onError(-1, "webinarInfo can not be null");
    }

    @Override
    public void examGetPaperInfoForWatch(String paper_id, final RequestDataCallbackV2<ExamInfoData> callback) {
        if (webinarInfo != null)
            ExamNetworkRequest.examGetPaperInfoForWatch(webinarInfo.webinar_id, paper_id, new VhssSimpleCallBack<>(callback));
        else if (callback != null)
            callback.onError(-1, "webinarInfo can not be null");
    }

    @Override
    public void examGetPushedPaperList(final RequestDataCallbackV2<ExamListData> callback) {
        // Unlike examAnswerQuestion, the switch id comes from webinarInfo.switch_id rather than
        // from the caller.
        if (webinarInfo != null)
            ExamNetworkRequest.examGetPushedPaperList(webinarInfo.webinar_id, webinarInfo.switch_id, new VhssSimpleCallBack<>(callback));
        else if (callback != null)
            callback.onError(-1, "webinarInfo can not be null");
    }

    /**
     * Convenience form that asks for a page size of "20".
     */
    public void examGetSimpleRankList(String paper_id, String switchId, final RequestDataCallbackV2<ExamRankListData> callback) {
        examGetSimpleRankList(paper_id, switchId, "20", callback);
    }

    @Override
    public void examGetSimpleRankList(String paper_id, String switchId, String size, final RequestDataCallbackV2<ExamRankListData> callback) {

        // Normalises size before sending: "0" or "-5" become "20". "abc" or null make parseInt
        // throw NumberFormatException and also become "20". "50" passes through unchanged.
        try {
            if (Integer.parseInt(size) < 1) {
                size = "20";
            }
        } catch (Exception e) {
            size = "20";
        }
        if (webinarInfo != null)
            ExamNetworkRequest.examGetSimpleRankList(webinarInfo.webinar_id, paper_id, switchId, size, new VhssSimpleCallBack<>(callback));
        else if (callback != null)
            callback.onError(-1, "webinarInfo can not be null");
    }

    @Override
    public void examGetUserAnswerPaperHistory(String paper_id, final RequestDataCallbackV2<ExamAnswerPaperHistoryData> callback) {
        if (webinarInfo != null)
            ExamNetworkRequest.examGetUserAnswerPaperHistory(webinarInfo.webinar_id, paper_id, new VhssSimpleCallBack<>(callback));
        else if (callback != null)
            callback.onError(-1, "webinarInfo can not be null");
    }

    @Override
    public void examGetUserFormInfo(String paper_id, RequestDataCallbackV2<ExamUserFormData> callback) {
        if (webinarInfo != null)
            ExamNetworkRequest.examGetUserFormInfo(webinarInfo.webinar_id, paper_id, new VhssSimpleCallBack<>(callback));
        else if (callback != null)
            callback.onError(-1, "webinarInfo can not be null");
    }

    @Override
    public void examInitiativeSubmitPaper(String paper_id, final RequestCallback callback) {
        if (webinarInfo != null)
            ExamNetworkRequest.examInitiativeSubmitPaper(webinarInfo.webinar_id, paper_id, new VhssSimpleCallBack<>(callback));
        else if (callback != null)
            callback.onError(-1, "webinarInfo can not be null");
    }

    @Override
    public void examPersonScoreInfo(String paper_id, RequestDataCallbackV2<ExamScoreInfoData> callback) {
        if (webinarInfo != null)
            ExamNetworkRequest.examPersonScoreInfo(webinarInfo.webinar_id, paper_id, new VhssSimpleCallBack<>(callback));
        else if (callback != null)
            callback.onError(-1, "webinarInfo can not be null");
    }

    @Override
    public void examSaveUserForm(String paper_id, String userDetail, String verifyCode, RequestCallback callback) {
        // The request receives the arguments in a different order from this method's parameters:
        // userDetail comes before paper_id.
        if (webinarInfo != null)
            ExamNetworkRequest.examSaveUserForm(webinarInfo.webinar_id, userDetail, paper_id, verifyCode, new VhssSimpleCallBack<>(callback));
        else if (callback != null)
            callback.onError(-1, "webinarInfo can not be null");
    }

    /**
     * Only the webinar id is taken from webinarInfo; this call carries no paper id.
     */
    @Override
    public void examSendVerifyCode(String phone, String countryCode, RequestCallback callback) {
        if (webinarInfo != null)
            ExamNetworkRequest.examSendVerifyCode(webinarInfo.webinar_id, phone, countryCode, new VhssSimpleCallBack<>(callback));
        else if (callback != null)
            callback.onError(-1, "webinarInfo can not be null");
    }

    @Override
    public void examUserFormCheck(String paper_id, String phone, String countryCode, RequestDataCallbackV2<ExamUserFormCheckData> callback) {
        if (webinarInfo != null)
            ExamNetworkRequest.examUserFormCheck(webinarInfo.webinar_id, paper_id, phone, countryCode, new VhssSimpleCallBack<>(callback));
        else if (callback != null)
            callback.onError(-1, "webinarInfo can not be null");
    }

    @Override
    public void examVerifyCode(String paper_id, String phone, String verifyCode, String countryCode, RequestCallback callback) {
        if (webinarInfo != null)
            ExamNetworkRequest.examVerifyCode(webinarInfo.webinar_id, paper_id, phone, verifyCode, countryCode, new VhssSimpleCallBack<>(callback));
        else if (callback != null)
            callback.onError(-1, "webinarInfo can not be null");
    }

    @Override
    public String getExamUrl(String what) {
        // Returns an empty string when there is no webinar info. Otherwise it returns the URL
        // built for the given what with "owner" as the last argument, while getExamRankUrl passes
        // "rank".
        if (webinarInfo != null)
            return ExamInternal.createExamUrl(webinarInfo, what, "owner");
        return "";
    }

    @Override
    public String getExamRankUrl(String what) {
        if (webinarInfo != null)
            return ExamInternal.createExamUrl(webinarInfo, what, "rank");
        return "";
    }

    /**
     * Fields are package-private and read directly by the private ExamServer constructor; each
     * setter returns the builder for chaining.
     */
    public static class Builder {

        WebinarInfo webinarInfo;
        ExamMessageCallBack examMessageCallBack;
        Context context;

        public Builder() {
        }

        public Builder webinarInfo(WebinarInfo webinarInfo) {
            this.webinarInfo = webinarInfo;
            return this;
        }

        public Builder examMessageCallBack(ExamMessageCallBack examMessageCallBack) {
            this.examMessageCallBack = examMessageCallBack;
            return this;
        }

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        /**
         * webinarInfo is required. When its is_new_version is 3, getWebinarInfoData() and its
         * interact field must also be non-null, or the same IllegalArgumentException is thrown.
         * context is never checked, so it may stay null.
         */
        public ExamServer build() {
            if (null == webinarInfo) {
                throw new IllegalArgumentException("webinarInfo can not be null");
            }
            if (webinarInfo.is_new_version == 3 && (webinarInfo.getWebinarInfoData() == null || webinarInfo.getWebinarInfoData().interact == null))
                throw new IllegalArgumentException("webinarInfo can not be null");
            return new ExamServer(this);
        }

    }
}
