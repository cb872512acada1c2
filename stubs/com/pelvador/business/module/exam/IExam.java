// Stand-in for the live-video SDK (com.pelvador), not in this tree and served by no registry: the exam features of a webinar, implemented by ExamServer.
package com.pelvador.business.module.exam;

import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.RequestDataCallbackV2;
import com.pelvador.vhss.data.ExamAnswerPaperHistoryData;
import com.pelvador.vhss.data.ExamInfoData;
import com.pelvador.vhss.data.ExamListData;
import com.pelvador.vhss.data.ExamRankListData;
import com.pelvador.vhss.data.ExamScoreInfoData;
import com.pelvador.vhss.data.ExamUserFormCheckData;
import com.pelvador.vhss.data.ExamUserFormData;

public interface IExam {
    void examAnswerQuestion(String switch_id, String exam_id, String examData, RequestCallback callback);

    void examGetPaperInfoForWatch(String paper_id, RequestDataCallbackV2<ExamInfoData> callback);

    void examGetPushedPaperList(RequestDataCallbackV2<ExamListData> callback);

    void examGetSimpleRankList(String paper_id, String switchId, String size, RequestDataCallbackV2<ExamRankListData> callback);

    void examGetUserAnswerPaperHistory(String paper_id, RequestDataCallbackV2<ExamAnswerPaperHistoryData> callback);

    void examGetUserFormInfo(String paper_id, RequestDataCallbackV2<ExamUserFormData> callback);

    void examInitiativeSubmitPaper(String paper_id, RequestCallback callback);

    void examPersonScoreInfo(String paper_id, RequestDataCallbackV2<ExamScoreInfoData> callback);

    void examSaveUserForm(String paper_id, String userDetail, String verifyCode, RequestCallback callback);

    void examSendVerifyCode(String phone, String countryCode, RequestCallback callback);

    void examUserFormCheck(String paper_id, String phone, String countryCode, RequestDataCallbackV2<ExamUserFormCheckData> callback);

    void examVerifyCode(String paper_id, String phone, String verifyCode, String countryCode, RequestCallback callback);

    String getExamUrl(String what);

    String getExamRankUrl(String what);
}
