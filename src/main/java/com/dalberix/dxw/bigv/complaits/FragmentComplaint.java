/*
 * Shows the complaint form and submits complaints. A view part builds the UI and reports image
 * picks and commits back through ViewPartListener. On commit, an optional image URI is read
 * through the content resolver for its MIME type and size and uploaded as a file; the returned URL
 * is then posted with the account id and the description. The upload handler and the commit
 * subscriber act as in-flight flags, so a second submit is refused until both are cleared.
 * Complaint data is fetched when view data is initialised and again after each successful post,
 * then bound to the view and forwarded to an optional Event listener.
 */
package com.dalberix.dxw.bigv.complaits;

import android.Manifest;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.dalberix.dxw.R;
import com.dalberix.dxw.app.permission.PermissionWrap;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.converter.StringConverter;
import com.dalberix.dxw.base.gson.GsonHelper;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.base.net.okhttp.NetHandler;
import com.dalberix.dxw.base.net.okhttp.OKRequestHelper;
import com.dalberix.dxw.base.net.okhttp.UrlConfig;
import com.dalberix.dxw.bigv.complaits.bean.ComplaintData;
import com.dalberix.dxw.crash.CrashManager;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.http.QuRequestListener;
import com.dalberix.library.http.RequestAttributes;
import com.dalberix.library.http.RequestParams;
import com.dalberix.library.listener.OperateListener;
import com.dalberix.library.listener.SuccessOperateListener;
import com.socks.library.KLog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentComplaint extends BaseFragment {
    /**
     * Last complaint data returned by the server; it stays null until a fetch succeeds, and
     * refreshExistedFragment uses that null to decide whether to fetch again.
     */
    protected ComplaintData mData;
    private Event eventListener;
    protected ComplaintViewPart mViewPart;
    /**
     * Non-null while the complaint post is pending; its onEnd override sets it back to null.
     */
    protected BaseSubscriber<ResBean> mCommitSubscribe;
    /**
     * Non-null while the image upload runs; both upload callbacks reset it to null.
     */
    protected NetHandler mUploadHandler;

    @Override
    protected int setContentLayout() {
        return 0;
    }

    @Override
    protected boolean isInitContentViewById() {
        return false;
    }

    @Override
    protected View getInitContentView(ViewGroup container) {
        mViewPart = new ComplaintViewPart(mContext, getChildFragmentManager(), container);
        mViewPart.setEventListener(new ViewPartListener());
        return mViewPart.getContentView();
    }

    @Override
    protected void buildContentView(@Nullable View container, @Nullable Bundle savedInstanceState) {
        mergePara();
    }

    @Override
    protected void initViewData() {
        loadComplaintData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides any loading dialog left by an unfinished submit before the view part is released.
        dismissLoadingDialog();
        mViewPart.release();
    }

    private class ViewPartListener implements ComplaintViewPart.Event {

        @Override
        public void onSelectImage(final OperateListener<Uri> listener) {
            //申请权限
            String msg = getResources().getStringArray(R.array.permissions)[1];
            // Asks for storage read and write permission, with the second entry of the permissions
            // string array as the explanation; the caller's listener reaches the host's
            // selectImage only on grant.
            PermissionWrap wrap = new PermissionWrap(getContext(),
                    new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE}, msg);
            wrap.setmListener(new SuccessOperateListener() {
                @Override
                public void onSuccess(Object obj) {
                    getContext().selectImage(listener);
                }
            });
            wrap.start();
        }

        @Override
        public void onCommit(String weChatNo, String desc, final Uri uri, final OperateListener listener) {
            submitComplaint(weChatNo, desc, uri, listener);
        }
    }

    /**
     * Refuses while an upload or post is still pending, then shows the loading dialog. With an
     * image it uploads first and posts with the returned URL; without one it posts straight away.
     * On upload failure the dialog is dismissed here, and on the post path the subscriber's onEnd
     * dismisses it.
     */
    private void submitComplaint(final String weChatNo, final String desc, final Uri uri, final OperateListener listener){
        if(mUploadHandler != null || mCommitSubscribe != null){
            mViewPart.showMessage("正在提交，请稍候再试");
            return;
        }
        showLoadingDialog();
        if(uri != null){
            prepareUpload(uri, new OperateListener<ResBean>() {
                @Override
                public void onSuccess(ResBean data) {
                    if(data.isSuccess()){
                        // The response data is taken as the uploaded image's URL string, and the
                        // dialog stays up until the post finishes.
                        String url = (String) data.getData();
                        postComplaint(weChatNo, desc, url, listener);
                    }else {
                        listener.onError(data.getMsg());
                        dismissLoadingDialog();
                    }
                }

                @Override
                public void onError(String msg) {
                    listener.onError(msg);
                    dismissLoadingDialog();
                }
            });
        }else {
            postComplaint(weChatNo, desc, null, listener);
        }
    }

    /**
     * Reads the image's MIME type from its content row, using a fixed fallback when the column is
     * absent, and its byte size. The cursor is closed before the upload starts. A null cursor or
     * an empty result reports an error carrying the URI.
     */
    private void prepareUpload(Uri uri, OperateListener<ResBean> listener){
        if(uri == null){
            return;
        }
        ContentResolver cr = getContext().getContentResolver();
        Cursor cursor = cr.query(uri, null, null, null, null);
        if(cursor == null){
            listener.onError("upload uri error,uri:" + uri.toString());
            return;
        }
        if(cursor.getCount() < 1){
            cursor.close();
            listener.onError("upload uri error,uri:" + uri.toString());
            return;
        }
        cursor.moveToFirst();
        int colindex = cursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE);
        String mine;
        if(colindex == -1){
            mine = "mime/jpg";
        }else {
            mine = cursor.getString(colindex);
        }
        int size = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.SIZE));
        cursor.close();
        KLog.i(mine);
        KLog.i(size + "");
        uploadImage(uri, false, mine, size, listener);
    }

    /**
     * img_list is a one-element JSON array holding the uploaded URL, or an empty string when there
     * is no image. On success the listener is told and the data is reloaded so the form reflects
     * the new complaint; on failure the server message is passed on.
     */
    private void postComplaint(String weChatNo, String desc, String url, final OperateListener listener){
        Map<String, String> para = new HashMap<>();
        para.put("author_id", weChatNo);
        para.put("desc", desc);
        List<String> urls = null;
        if (url != null) {
            urls = new ArrayList<>();
            urls.add(url);
        }
        para.put("img_list", url == null ? "" : GsonHelper.getGson().toJson(urls));
        // Assigned before subscribing, so the guard in submitComplaint sees the post as pending
        // for the whole request.
        mCommitSubscribe = new BaseSubscriber<ResBean>(this, false) {
            @Override
            public void onSuccess(ResBean data) {
                if(data.isSuccess()){
                    if(listener != null) {
                        listener.onSuccess(null);
                    }
                    loadComplaintData();
                }else {
                    if(listener != null) {
                        listener.onError(data.getMsg());
                    }
                }
            }

            @Override
            public void onEnd() {
                super.onEnd();
                mCommitSubscribe = null;
                dismissLoadingDialog();
            }
        };
        HttpHelper.getInstance().getRetrofitService(false).postComplaintData(para)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mCommitSubscribe);
    }

    /**
     * Sends the image as a file to the upload endpoint under the base URL. The extension is the
     * MIME subtype: "image/png" splits into ["image", "png"], giving the file name "1.png". A MIME
     * without exactly one slash leaves the name as "1.".
     */
    private void uploadImage(Uri srcUri, boolean isAlbum, String mine, long size, final OperateListener<ResBean> listener){
        String baseUrl = UrlConfig.Base.getBaseUrl();
        String url = baseUrl + "img/uploadtoaliyun";
        RequestAttributes attributes = new RequestAttributes<>(mContext);
        attributes.setUrl(url);
        attributes.setConverter(new StringConverter());
        RequestParams params = new RequestParams();
        // The only caller passes false, so file_type is sent empty.
        params.put("file_type", isAlbum ? "1" : "");
        attributes.setParams(params);
        String[] mines = mine.split("/");
        String ext = "";
        if(mines != null && mines.length == 2){
            ext = mines[1];
        }

        OKRequestHelper.UriFileInfo info = new OKRequestHelper.UriFileInfo();
        info.key = "1";
        info.urifilename = "1." + ext;
        info.uri = srcUri;
        info.length = size;
        info.mime = mine;

        // Stored before startRequest, so submitComplaint treats the upload as in flight; each
        // callback clears it after notifying the listener.
        mUploadHandler = OKRequestHelper.executePostFileRequest(attributes, info, new QuRequestListener<ResBean>() {
            @Override
            public void onSuccess(int action, ResBean resBean) {
                super.onSuccess(action, resBean);
                listener.onSuccess(resBean);
                mUploadHandler = null;
            }

            @Override
            public void onFailed(int iAction, String errorCode, Object obj, String url, String requestMethod, Throwable throwable) {
                super.onFailed(iAction, errorCode, obj, url, requestMethod, throwable);
                // Shows a message with the size, MIME and URI, reports it to CrashManager wrapped
                // around any cause, and also shows the cause's own message.
                String msg = String.format("upload uri error,size:%d,mime:%s,uri:%s", size, mine, srcUri.toString());
                showBlankToast(msg);
                CrashManager.reportError(throwable != null ? new Throwable(msg, throwable) : new Throwable(msg));
                if (throwable != null) {
                    showBlankToast(throwable.getMessage());
                }
                listener.onError(msg);
                mUploadHandler = null;
            }
        });
        mUploadHandler.startRequest();
    }

    /**
     * Success stores the result in mData, binds it and notifies the Event listener; a failed
     * response shows the server message instead.
     */
    private void loadComplaintData(){
        HttpHelper.getInstance().getRetrofitService(false).getComplaintData(mPara)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResBean<ComplaintData>>(this, false) {
                    @Override
                    public void onSuccess(ResBean<ComplaintData> bean) {
                        if(bean.isSuccess()){
                            mData = bean.getData();
                            mViewPart.bindData(mData);
                            if(eventListener != null){
                                eventListener.onGetData(mData);
                            }
                        }else {
                            mViewPart.showMessage(bean.getMsg());
                        }
                    }
                });
    }

    @Override
    public void refreshExistedFragment(Map<String, String> para) {
        super.refreshExistedFragment(para);
        // Refetches only if nothing has loaded yet; once mData is set, a refresh leaves the form
        // as it is.
        if(mData == null){
            loadComplaintData();
        }
    }

    public interface Event{
        void onGetData(ComplaintData data);
    }

    public void setmEventListener(Event mEventListener) {
        this.eventListener = mEventListener;
    }
}
