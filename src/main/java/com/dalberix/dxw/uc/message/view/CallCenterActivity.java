/*
 * Hosts a customer-service chat fragment and supplies the network and media actions it needs
 * through an inner presenter. buildContentView picks one of two fragment variants from a value in
 * mPara, wires a presenter to it and loads it. List and send requests start from a copy of mPara
 * with per-call values laid over it. Camera results travel from onActivityResult through the
 * presenter to the pending CameraPickFile. On destroy, an UpdateConsultMsgTime event is posted on
 * the bus.
 */
package com.dalberix.dxw.uc.message.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.app.file.CameraPickFile;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.constant.Config;
import com.dalberix.dxw.base.event.BusProvider;
import com.dalberix.dxw.base.event.message.UpdateConsultMsgTime;
import com.dalberix.dxw.base.net.asynchttp.MainServerBusiness;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.bigv.net.LiveModel;
import com.dalberix.dxw.community.bean.ImageInfo;
import com.dalberix.dxw.community.common.BaseImageShowActivity;
import com.dalberix.dxw.uc.message.bean.CallCenterData;
import com.dalberix.dxw.uc.message.bean.CallCenterList;
import com.dalberix.dxw.uc.message.bean.SendMsgResult;
import com.dalberix.dxw.uc.message.net.MessageService;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.http.QuRequestListener;
import com.dalberix.library.image.ImageLoaderUtil;
import com.dalberix.library.listener.OperateListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CallCenterActivity extends BaseImageShowActivity {

    private FragmentCallCenter fragment;
    private CallCenterPresenter presenter;

    /**
     * Default fragment variant: isSupportCustom returns true and isBigVStyle returns false, it
     * uses a white background, and it picks one of two bubble drawables by isSelf.
     */
    public static class InnnerFragmentCallCenter extends FragmentCallCenter{

        @Override
        protected boolean isSupportCustom() {
            return true;
        }

        @Override
        protected void setData(CallCenterData data) {
            super.setData(data);
        }

        @Override
        protected int getBackgroundResource() {
            return R.color.white_bg;
        }

        @Override
        protected boolean isBigVStyle() {
            return false;
        }

        @Override
        protected int getCustomBg(boolean isSelf) {
            return isSelf ? R.drawable.bg_msg_jin_2 : R.drawable.bg_msg_right_jin_2;
        }

        @Override
        public String getPVUrl() {
            // Path returned by getPVUrl for this variant; buildContentView compares a different
            // path to select the other variant.
            return "/sy/xxzx/kfzx";
        }
    }

    @Override
    protected void buildContentView() {
        Bundle b = getTransBundle();
        Map<String,String> para = getTransMapFromIntent();
        mergePara(para);
        // mPara is read after mergePara(para). A KEY_ACTIVITY_TAB_PV of exactly
        // "/sy/xxzx/zhizun_kfzx" selects TouguFragmentCallCenter. Any other value, or a missing
        // key (equals on null is false), selects InnnerFragmentCallCenter.
        boolean isBigV = "/sy/xxzx/zhizun_kfzx".equals(mPara.get("KEY_ACTIVITY_TAB_PV"));
        if(isBigV){
            fragment = new TouguFragmentCallCenter();
        }else{
            fragment = new InnnerFragmentCallCenter();
        }
        // The fragment serves as the presenter's view. setPresenter runs before loadFragment, so
        // the presenter is already set when the fragment is attached.
        presenter = new CallCenterPresenter(fragment);
        fragment.setPresenter(presenter);
        loadFragment(fragment, b, R.id.vg_container);
    }

    @Override
    public boolean needPV() {
        return false;
    }

    @Override
    public void clearStatisPara() {

    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_call_center;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // presenter is assigned only in buildContentView, hence the null check; the presenter
        // hands the result to a pending camera capture.
        super.onActivityResult(requestCode, resultCode, data);
        if(presenter != null) {
            presenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().post(new UpdateConsultMsgTime());
    }

    /**
     * Uploads the image at uri, showing a progress dialog from onStart and dismissing it on
     * failure, success or cancel. Failure shows the message s as a toast and never calls callback.
     * Success passes the ResBean to callback when it is non-null.
     */
    public void uploadImageFile(Uri uri, final OperateListener<ResBean> callback) {
        QuRequestListener requestListener = new QuRequestListener<ResBean>() {
            @Override
            public void onFailed(int i, String s, Object o, String s1, String s2, Throwable throwable) {
                dismissProgressDialog();
                showToast(s);
            }

            @Override
            public void onSuccess(int i, ResBean resBean) {
                dismissProgressDialog();
                if(callback != null){
                    callback.onSuccess(resBean);
                }
            }

            @Override
            public void onStart(int i) {
                showProgressDialog(Config.progress_dlg_cancelable);
            }

            @Override
            public void onCancel(int i) {
                dismissProgressDialog();
            }
        };
        MainServerBusiness.uploadImageFile1(mContext,uri, 0, requestListener);
    }

     /**
      * Non-static inner class, so it reads the activity's mPara and calls its dialog, media and
      * viewer helpers directly.
      */
     public class CallCenterPresenter implements CallCenterContract.IPresenter {

        CallCenterContract.IView view;

        public CallCenterPresenter(CallCenterContract.IView view) {
            this.view = view;
        }

        @Override
        public void getCommitDataFromNet(final Map<String, String> newPara, String text, String videoFile, String coverImage) {
            // The map is a copy, so mPara itself is not changed. newPara keys override mPara, then
            // non-empty text, videoFile and coverImage override under "text", "pics" and "ref_id".
            // Example: mPara {text: a}, newPara {} and text "b" send text=b; with text empty,
            // text=a is sent.
            final Map<String, String> newMap = new HashMap<>(CallCenterActivity.this.mPara);
            newMap.putAll(newPara);
            if(!TextUtils.isEmpty(text)) {
                newMap.put("text", text);
            }
            if(!TextUtils.isEmpty(videoFile)){
                newMap.put("pics", videoFile);
            }
            if(!TextUtils.isEmpty(coverImage)){
                newMap.put("ref_id", coverImage);
            }
            HttpHelper.getInstance().postCallCenterCommitData(newMap, new BaseSubscriber<ResBean<SendMsgResult>>(CallCenterActivity.this, false) {

                @Override
                public void onSuccess(ResBean<SendMsgResult> resBean) {
                    // The view receives the caller's original newPara, not the merged newMap.
                    view.sendCommitResultToView(resBean, newPara);
                }

            });
        }

        @Override
        public void getNextMsgDataFromNet(final Map<String, String> newPara) {
            // Unlike getPrevMsgDataFromNet, this sets its flag without checking it first, so a
            // second call starts another request. The flag is cleared in onEnd, not onSuccess.
            nextListRequesting = true;
            final Map<String, String> newMap = new HashMap<>(CallCenterActivity.this.mPara);
            newMap.putAll(newPara);
            HttpHelper.getInstance().getCallCenterListData(newMap, new BaseSubscriber<ResBean<CallCenterData>>(CallCenterActivity.this, false) {

                @Override
                public void onEnd() {
                    super.onEnd();
                    nextListRequesting = false;
                }

                @Override
                public void onSuccess(ResBean<CallCenterData> resBean) {
                    view.sendNextListResultToView(resBean, newPara);
                }

            });
        }

        /**
         * Each flag is true from the start of its list request until that request's onEnd. Only
         * nextListRequesting is exposed, through isRequeingListData.
         */
        private boolean nextListRequesting = false, prevListRequesting = false;
        @Override
        public boolean isRequeingListData() {
            return nextListRequesting;
        }

        @Override
        public void getPrevMsgDataFromNet(final Map<String, String> newPara) {
            // A previous-page call made while one is pending is dropped, and the view gets no
            // callback for it.
            if(prevListRequesting) {
                return;
            }
            prevListRequesting = true;
            final Map<String, String> newMap = new HashMap<>(CallCenterActivity.this.mPara);
            newMap.putAll(newPara);
            HttpHelper.getInstance().getCallCenterListData(newMap, new BaseSubscriber<ResBean<CallCenterData>>(CallCenterActivity.this, false) {

                @Override
                public void onEnd() {
                    super.onEnd();
                    prevListRequesting = false;
                }

                @Override
                public void onSuccess(ResBean<CallCenterData> resBean) {
                    view.sendPrevListResultToView(resBean, newPara);
                }
            });
        }

        @Override
        public void followAuthor(Map<String, String> newPara, boolean checked, final OperateListener<String> listener) {
            LiveModel.followTopic(newPara, checked, listener);
        }

        @Override
        public void selectImageOrVideoFromSystem(OperateListener<Uri> listener) {
            selectVideoAndImageFromSystem(listener);
        }

        @Override
        public void selectImageOrVideoFromGallery(OperateListener<Uri> listener){
            selectVideoAndImage(listener);
        }

        @Override
        public void showImages(List<ImageInfo> arrayList, int pos){
            CallCenterActivity.this.showImages(arrayList, pos, true);
        }

        @Override
        public void loadImageByURL(ImageView iv,String url){
            ImageLoaderUtil.displayImage(iv, url);
        }

        @Override
        public void onWithdraw(CallCenterList msg, final OperateListener operateListener){
            // Only the message id is sent; mPara is not merged. A response whose isSuccess is
            // false goes to onError with the server message, otherwise to onSuccess(null).
            // operateListener is used without a null check, so it must be non-null.
            Map<String, String> para = new HashMap<>();
            para.put("msg_id", msg.id);
            HttpHelper.getInstance().postDeleteMsg(para, new BaseSubscriber<ResBean>(getContext(), false) {
                @Override
                public void onSuccess(ResBean m) {
                    if(!m.isSuccess()){
                        operateListener.onError(m.getMsg());
                        return;
                    }
                    operateListener.onSuccess(null);
                }

            });
        }

        @Override
        public void applyTalk(String type) {
        }

        @Override
        public void onNeedSubForTalk() {

        }

        @Override
        public void getImageFromCamera(final OperateListener<Uri> callback) {
            // Each call replaces any earlier CameraPickFile, so only the latest capture receives
            // the next activity result. A null callback simply discards the Uri.
            BaseImageShowActivity act = CallCenterActivity.this;
            cameraPickFile = new CameraPickFile(act);
            cameraPickFile.setmEventListener(new CameraPickFile.Event(){
                @Override
                public void onResult(Uri uri){
                    if(callback != null){
                        callback.onSuccess(uri);
                    }
                }
            });
            cameraPickFile.start();

        }

        @Override
        public void voiceNotice(String userId){
            // A null or empty userId sends nothing. The response is ignored.
            if(TextUtils.isEmpty(userId)){
                return;
            }
            Map<String,String> para = new HashMap<>();
            para.put("to_user_id", userId);
            HttpHelper.getInstance().postVoiceMsgNotice(para, new BaseSubscriber<ResBean>(null, false) {
                @Override
                public void onSuccess(ResBean resBean) {

                }
            });
        }

        /**
         * The customer-service id from mPara serves as author_id for complaints and refusals and
         * as the id passed to the report screen.
         */
        public String getAuthorId(){
            return mPara.get("customer_service_id");
        }

        @Override
        public void onReport(){
            // Unlike onComplaint and onRefuseChange, there is no empty check here, so a null or
            // empty id is passed on as is.
            String authorId = getAuthorId();
            ActivitySwitchCenter.toReport(authorId);
        }

        @Override
        public void onComplaint(){
            String authorId = getAuthorId();
            if(TextUtils.isEmpty(authorId)) {
                return;
            }
            Map<String, String> para = new HashMap<>();
            para.put("author_id", authorId);
            ActivitySwitchCenter.switchByParam("native", "/complaint/wyts", para);
        }

        @Override
        public void onRefuseChange(boolean isToBlack, final OperateListener operateListener) {
            // An empty author id returns without calling operateListener.
            String authorId = getAuthorId();
            if(TextUtils.isEmpty(authorId)){
                return;
            }
            Map<String,String> para = new HashMap<>();
            para.put("author_id", authorId);
            MessageService messageService = HttpHelper.getRetrofit().create(MessageService.class);
            BaseSubscriber<ResBean> net = new BaseSubscriber<ResBean>(null, false) {
                @Override
                public void onSuccess(ResBean resBean) {
                    if (!resBean.isSuccess()) {
                        if(operateListener != null) {
                            operateListener.onError(resBean.getMsg());
                        }
                        return;
                    }
                    if(operateListener != null) {
                        operateListener.onSuccess(null);
                    }
                }
            };
            // isToBlack true posts setRefuse and false posts cancelRefuse, both with author_id.
            // The call runs on an io thread and is observed on the main thread, where a non-null
            // listener gets onError with the server message or onSuccess(null).
            Observable<ResBean> ob = isToBlack ? messageService.postSetRefuse(para) : messageService.postCancelRefuse(para);
            ob.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(net);
        }

        private CameraPickFile cameraPickFile;
        /**
         * Hands the next result of any request code to the pending picker, then clears it. Later
         * results are ignored until getImageFromCamera runs again.
         */
        protected void onActivityResult(int requestCode, int resultCode, Intent data){
            if(cameraPickFile != null){
                cameraPickFile.onActivityResult(requestCode, resultCode, data);
                cameraPickFile = null;
            }
        }
    }


}
