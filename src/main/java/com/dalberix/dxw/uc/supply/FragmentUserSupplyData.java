/*
 * Hosts the text-and-images submission screen: SupplayViewPart builds the views and forwards back,
 * image-pick and commit events through ViewEventHandler. On commit, submitData sets the submitting
 * flag, then uploadImages uploads pending picked images one at a time, writing each returned URL
 * onto its item. Once all are uploaded, the inherited mPara values plus the text and a JSON list
 * of image URLs are posted by postSupplyData. That post's end callback clears the flag and the
 * loading dialog.
 */
package com.dalberix.dxw.uc.supply;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.gson.GsonHelper;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.uc.supply.wrap.ImageUploadWrap;
import com.dalberix.library.bean.ImageSelectItem;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.listener.OperateListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentUserSupplyData extends BaseFragment {
    /**
     * Blocks a second commit while uploads or the post are running. It is set in submitData and
     * cleared either on an upload error or when the post ends.
     */
    private boolean submitting = false;
    private SupplayViewPart viewPart;

    private class ViewEventHandler implements SupplayViewPart.Event {
        @Override
        public void onBack() {
            getContext().finish();
        }

        @Override
        public void onCommit(String text, List<ImageSelectItem> items, OperateListener listener) {
            submitData(text, items);
        }

        @Override
        public void onSelectImage(OperateListener<Uri> listener) {
            getContext().selectImage(listener);
        }
    }

    @Override
    protected void buildContentView(View contentView, Bundle mSaveBundle) {
        mergePara();
    }

    @Override
    protected int setContentLayout() {
        // No layout resource is given, consistent with isInitContentViewById returning false; the
        // view comes from getInitContentView.
        return 0;
    }

    @Override
    protected boolean isInitContentViewById() {
        return false;
    }

    @Override
    protected View getInitContentView(ViewGroup container) {
        // The view part inflates its own layout against container and keeps the child fragment
        // manager.
        viewPart = new SupplayViewPart(getContext(), container, getChildFragmentManager());
        viewPart.setEventListener(new ViewEventHandler());
        return viewPart.getRootView();
    }

    @Override
    protected void initViewData() {

    }

    private void submitData(final String text, final List<ImageSelectItem> items) {
        if(submitting) {
            viewPart.showToast("正在提交数据，请稍候再试");
            return;
        }

        submitting = true;
        showLoadingDialog();
        uploadImages(items, 0, new OperateListener() {
            @Override
            public void onSuccess(Object result) {
                // Copies mPara so that adding reason and img_list leaves the shared parameters
                // unchanged for later posts.
                Map<String, String> map = new HashMap(mPara);
                map.put("reason", text);
                List<String> urlList = new ArrayList();
                // Items not in image mode are left out, so two uploaded images plus the add slot
                // give img_list as a JSON array of two URLs.
                for(int i = 0; i < items.size(); i++) {
                    ImageSelectItem item = items.get(i);
                    if(item.isImageMode())
                        urlList.add(item.url);
                }
                map.put("img_list", GsonHelper.getGson().toJson(urlList));
                postSupplyData(map);
            }

            @Override
            public void onError(String msg) {
                // The flag must be cleared here because the post, whose onEnd normally clears it,
                // never starts.
                submitting = false;
                dismissLoadingDialog();
                viewPart.showToast(msg);
            }
        });
    }

    private void postSupplyData(Map<String, String> params) {
        HttpHelper.getInstance().getUserRecommendStockData(params, new BaseSubscriber<ResBean>(this, true) {

            @Override
            public void onSuccess(ResBean response) {
                // The form is cleared only on success. On failure the text and images stay, and
                // items already uploaded keep their url and are skipped on the next attempt.
                if(response.isSuccess()) {
                    viewPart.showToast("提交成功");
                    viewPart.reset();
                } else {
                    viewPart.showToast(response.getMsg());
                }

            }

            @Override
            public void onEnd() {
                super.onEnd();
                submitting = false;
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Walks items recursively from index, uploading one image at a time. Each upload's callback
     * starts the next, so uploads run in order and the first failure stops the chain.
     */
    private void uploadImages(final List<ImageSelectItem> items, final int index, final OperateListener callback) {
        // If the fragment is no longer visible, the chain stops with an empty error message, which
        // the caller's onError shows as a toast.
        if(!isVisible()) {
            callback.onError("");
            return;
        }

        if(index >= items.size()) {
            callback.onSuccess(null);
            return;
        }

        final ImageSelectItem item = items.get(index);

        // Skips items not in image mode and images that already hold a url from an earlier
        // attempt.
        if(!item.isImageMode() || !TextUtils.isEmpty(item.url)) {
            uploadImages(items, index + 1, callback);
            return;
        }

        new ImageUploadWrap(mContext).onGetImageOrVideo(item.path, new OperateListener<ResBean>() {
            @Override
            public void onSuccess(ResBean result) {
                // Stores the returned data as the item's url, where the collection step in
                // submitData and any retry read it.
                item.url = result.getData().toString();
                uploadImages(items, index + 1, callback);
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        });
    }
}
