/*
 * Contract between the call-centre fragment, which acts as the view, and its presenter. IView
 * receives the results of sending a message and of loading the next or previous page, each with
 * the parameter map the request started from. IPresenter covers those requests, media picking and
 * viewing, and author actions such as report, complaint and refusal. EventUploadUri describes
 * upload callbacks: start, a progress value, an error message and a success result.
 */
package com.dalberix.dxw.uc.message.view;

import android.net.Uri;
import android.widget.ImageView;

import com.dalberix.dxw.community.bean.ImageInfo;
import com.dalberix.dxw.uc.message.bean.CallCenterData;
import com.dalberix.dxw.uc.message.bean.CallCenterList;
import com.dalberix.dxw.uc.message.bean.SendMsgResult;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.listener.OperateListener;

import java.util.List;
import java.util.Map;

public interface CallCenterContract {
    interface IView {
         void sendCommitResultToView(ResBean<SendMsgResult> o, Map<String, String> newPara);
         void sendNextListResultToView(ResBean<CallCenterData> o, Map<String, String> newPara);
         void sendPrevListResultToView(ResBean<CallCenterData> o, Map<String, String> newPara);
    }
    interface IPresenter {

        void getCommitDataFromNet(Map<String, String> newPara, String text, String videoFile, String coverImage);

        void getNextMsgDataFromNet(Map<String, String> newPara);

        void getPrevMsgDataFromNet(Map<String, String> newPara);

        /**
         * True while a next-page request is in flight; previous-page requests are not reflected.
         */
        boolean isRequeingListData();

        void followAuthor(Map<String, String> newPara, boolean checked, OperateListener<String> listener);
        void selectImageOrVideoFromSystem(OperateListener<Uri> listener);
        void selectImageOrVideoFromGallery(OperateListener<Uri> listener);
        void showImages(List<ImageInfo> arrayList, int pos);

        void loadImageByURL(ImageView iv, String url);

        void onWithdraw(CallCenterList msg,OperateListener operateListener);

        void applyTalk(String type);
        void onNeedSubForTalk();
        void getImageFromCamera(OperateListener<Uri> callback);
        void voiceNotice(String userId);
        void onReport();
        void onComplaint();
        void onRefuseChange(boolean isToBlack, OperateListener operateListener);
    }

    interface EventUploadUri {
        void onStart();
        void onProcess(int process);
        void onError(String msg);
        void onSuccess(ResBean res);
    }
}
