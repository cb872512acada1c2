/*
 * Presenter that connects the comment page's view to an EditMessageModel it creates itself. Each
 * action wraps the view in a BaseSubscriber, and in onSuccess reports back to the view with the
 * original map captured by the closure. List responses are passed on as they are, while delete and
 * commit responses are reduced to a boolean.
 */
package com.dalberix.dxw.lhb.message;

import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.lhb.message.bean.EditMessageBean;
import com.dalberix.library.bean.ResBean;

import java.util.Map;

public class EditMessagePresenter implements EditMessageContract.IPresenter{
    private EditMessageContract.IView view;
    private EditMessageContract.IModel model;

    public EditMessagePresenter(EditMessageContract.IView pageView) {
        view = pageView;
        model = new EditMessageModel();
    }

    @Override
    public void getMessageListData(final Map<String, String> map) {
        model.getMessageListData(map, new BaseSubscriber<ResBean<EditMessageBean>>(view, false) {
            @Override
            public void onSuccess(ResBean<EditMessageBean> messageBean) {
                view.sendMessageListToView(messageBean, map);
            }
        });
    }

    @Override
    public void deleteMessage(final Map<String, String> map) {
        model.deleteMessage(map, new BaseSubscriber<ResBean<String>>(view, false) {
            @Override
            public void onSuccess(ResBean<String> stringResBean) {
                // A null response counts as failure, the same as one whose isSuccess is false.
                if (stringResBean != null && stringResBean.isSuccess()) {
                    view.sendDeleteResultToView(true, map);
                } else {
                    view.sendDeleteResultToView(false, map);
                }
            }
        });
    }

    @Override
    public void commitMessageData(final Map<String, String> map) {
        model.commitMessageData(map, new BaseSubscriber<ResBean<String>>(view, false) {
            @Override
            public void onSuccess(ResBean<String> resBean) {
                // Same rule as delete: only a non-null response with isSuccess true reports
                // success.
                if (resBean != null && resBean.isSuccess()) {
                    view.sendCommitResultToView(true, map);
                } else {
                    view.sendCommitResultToView(false, map);
                }
            }
        });
    }
}
