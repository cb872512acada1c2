// Stand-in for the live-video SDK (com.pelvador), not in this tree and served by no registry: the exam requests; the exam service is not reachable here, so every request reports ERROR_NOT_AVAILABLE.
package com.pelvador.vhss.network;

import android.os.Handler;
import android.os.Looper;

import com.pelvador.business.PelvadorSDK;
import com.pelvador.business.impl.VhssSimpleCallBack;

public final class ExamNetworkRequest {


    private ExamNetworkRequest() {
    }

    /** Answers on the main thread, as a network reply would. */
    private static void reportNotAvailable(final VhssSimpleCallBack<?> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onError(PelvadorSDK.ERROR_NOT_AVAILABLE, "exam service is not available here");
            }
        });
    }

    public static void examAnswerQuestion(String webinarId, String switchId, String examId, String examData, VhssSimpleCallBack<?> callback) {
        reportNotAvailable(callback);
    }

    public static void examGetPaperInfoForWatch(String webinarId, String paperId, VhssSimpleCallBack<?> callback) {
        reportNotAvailable(callback);
    }

    public static void examGetPushedPaperList(String webinarId, String switchId, VhssSimpleCallBack<?> callback) {
        reportNotAvailable(callback);
    }

    public static void examGetSimpleRankList(String webinarId, String paperId, String switchId, String size, VhssSimpleCallBack<?> callback) {
        reportNotAvailable(callback);
    }

    public static void examGetUserAnswerPaperHistory(String webinarId, String paperId, VhssSimpleCallBack<?> callback) {
        reportNotAvailable(callback);
    }

    public static void examGetUserFormInfo(String webinarId, String paperId, VhssSimpleCallBack<?> callback) {
        reportNotAvailable(callback);
    }

    public static void examInitiativeSubmitPaper(String webinarId, String paperId, VhssSimpleCallBack<?> callback) {
        reportNotAvailable(callback);
    }

    public static void examPersonScoreInfo(String webinarId, String paperId, VhssSimpleCallBack<?> callback) {
        reportNotAvailable(callback);
    }

    public static void examSaveUserForm(String webinarId, String userDetail, String paperId, String verifyCode, VhssSimpleCallBack<?> callback) {
        reportNotAvailable(callback);
    }

    public static void examSendVerifyCode(String webinarId, String phone, String countryCode, VhssSimpleCallBack<?> callback) {
        reportNotAvailable(callback);
    }

    public static void examUserFormCheck(String webinarId, String paperId, String phone, String countryCode, VhssSimpleCallBack<?> callback) {
        reportNotAvailable(callback);
    }

    public static void examVerifyCode(String webinarId, String paperId, String phone, String verifyCode, String countryCode, VhssSimpleCallBack<?> callback) {
        reportNotAvailable(callback);
    }
}
