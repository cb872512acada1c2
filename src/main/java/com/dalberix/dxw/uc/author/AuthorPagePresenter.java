/*
 * Connects the author page view to a model it creates itself and forwards each request to it.
 */
package com.dalberix.dxw.uc.author;

import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.uc.author.bean.AuthorPageBean;
import com.dalberix.library.bean.ResBean;

import java.util.Map;

public class AuthorPagePresenter implements AuthorPageContract.IPresenter {
    private AuthorPageContract.IModel model;
    private AuthorPageContract.IView view;

    public AuthorPagePresenter(AuthorPageContract.IView view) {
        this.view = view;
        this.model = new AuthorPageModel();
    }


    @Override
    public void getAuthorPageData(final Map<String, String> map) {
        // Only the success callback is overridden; other outcomes are left to the base
        // subscriber's own handling.
        this.model.getAuthorPageData(map,new BaseSubscriber<ResBean<AuthorPageBean>>(view, false) {
            @Override
            public void onSuccess(ResBean<AuthorPageBean> t) {
                // The request map goes back too, so the view sees which parameters produced this
                // result.
                view.sendResultToView(t, map);
            }
        });
    }
}
