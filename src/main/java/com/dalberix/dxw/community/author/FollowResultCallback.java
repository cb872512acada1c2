/*
 * Receives the result of a follow request started by FollowClickListener. On success it marks the
 * team item as followed and reruns bindFollowButton on the same header, so the button's visibility
 * is recomputed from the updated item. Otherwise it shows the response message in a toast.
 */
package com.dalberix.dxw.community.author;

import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.IBaseView;
import com.dalberix.dxw.utils.ToastUtils;
import com.dalberix.library.bean.ResBean;

class FollowResultCallback extends BaseSubscriber<ResBean> {
    final FollowClickListener clickListener;
    FollowResultCallback(FollowClickListener clickListener, IBaseView baseView, boolean needProcessBar) {
        super(baseView, needProcessBar);
        this.clickListener = clickListener;
    }

    @Override
    public void onSuccess(ResBean bean) {
        if (bean.isSuccess()) {
            clickListener.item.setFollow(true);
            clickListener.headWrap.bindFollowButton(clickListener.item);
        } else {
            ToastUtils.showSingleToast(bean.getMsg());
        }
    }
}
