/*
 * Declares the view, presenter and model roles for loading an author page: the view asks the
 * presenter with a parameter map, and the result returns to the view together with that same map.
 */
package com.dalberix.dxw.uc.author;

import com.dalberix.dxw.base.BaseModel;
import com.dalberix.dxw.base.BasePresenter;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.IBaseView;
import com.dalberix.dxw.uc.author.bean.AuthorPageBean;
import com.dalberix.library.bean.ResBean;

import java.util.Map;

public interface AuthorPageContract {

    interface IView extends IBaseView {
        void sendResultToView(ResBean<AuthorPageBean> bean, Map<String, String> map);
    }

    //p->m
    interface IModel extends BaseModel {
        void getAuthorPageData(Map<String, String> map, BaseSubscriber<ResBean<AuthorPageBean>> subscriber);
    }


    //v->p
    interface IPresenter extends BasePresenter {
        void getAuthorPageData(Map<String, String> map);
    }

}
