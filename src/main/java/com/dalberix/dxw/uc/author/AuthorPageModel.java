/*
 * Fetches author page data by passing the parameters and subscriber straight to the shared HTTP
 * helper; the subscriber, not this class, receives the response.
 */
package com.dalberix.dxw.uc.author;

import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.uc.author.bean.AuthorPageBean;
import com.dalberix.library.bean.ResBean;

import java.util.Map;

public class AuthorPageModel implements AuthorPageContract.IModel {

    @Override
    public void getAuthorPageData(Map<String, String> map, BaseSubscriber<ResBean<AuthorPageBean>> subscriber) {
        HttpHelper.getInstance().getAuthorPageData(map, subscriber);
    }

}
