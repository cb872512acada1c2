/*
 * Ties the comment-query screen together: the presenter starts a fetch with request parameters,
 * the model issues it with a subscriber, and the view gets the raw response body back together
 * with the parameters that were sent.
 */
package com.dalberix.dxw.uc.mycommentquery;

import com.dalberix.dxw.base.BaseModel;
import com.dalberix.dxw.base.BasePresenter;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.IBaseView;

import java.util.Map;

import okhttp3.ResponseBody;

public interface MyCommentQueryContract {
    interface IPresenter extends BasePresenter{
        void getDataFromNet(Map<String,String> params);
    }
    interface IView extends IBaseView{
        void sendResultToView(ResponseBody body,Map<String,String> params);
    }
    interface IModel extends BaseModel{
        void getMyCommentData(Map<String,String> params,BaseSubscriber<ResponseBody> subscriber);
    }
}
