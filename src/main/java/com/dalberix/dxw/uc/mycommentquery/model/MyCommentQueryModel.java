/*
 * Issues the comment-query request with the caller's parameter map through the shared HttpHelper
 * instance, which reports the raw response body to the subscriber the presenter supplies.
 */
package com.dalberix.dxw.uc.mycommentquery.model;

import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.uc.mycommentquery.MyCommentQueryContract;

import java.util.Map;

import okhttp3.ResponseBody;

public class MyCommentQueryModel implements MyCommentQueryContract.IModel {
    @Override
    public void getMyCommentData(Map<String, String> params, BaseSubscriber<ResponseBody> commSubscriber) {
        HttpHelper.getInstance().getMyCommentQueryData(params,commSubscriber);
    }
}
