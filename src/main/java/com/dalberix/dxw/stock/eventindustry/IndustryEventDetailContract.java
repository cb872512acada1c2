/*
 * Defines the three roles of the industry event detail screen: the model fetches data for a
 * parameter map and reports through a BaseSubscriber, the presenter starts that fetch, and the
 * view receives the wrapped IndustryEventDetailBean response.
 */
package com.dalberix.dxw.stock.eventindustry;

import com.dalberix.dxw.base.BaseModel;
import com.dalberix.dxw.base.BasePresenter;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.IBaseView;
import com.dalberix.dxw.stock.eventindustry.bean.IndustryEventDetailBean;
import com.dalberix.library.bean.ResBean;

import java.util.Map;

public interface IndustryEventDetailContract {
    interface IIndustryEventDetailModel extends BaseModel{
        void getHangyeInfo(Map<String, String> param, BaseSubscriber<ResBean<IndustryEventDetailBean>> baseSubscriber);
    }
    interface IIndustryEventDetailView extends IBaseView{
        void sendHangyeInfo(ResBean<IndustryEventDetailBean> bean);
    }
    interface IIndustryEventDetailPresenter extends BasePresenter{
        void getHangyeInfoFromNet(Map<String, String> param);
    }
}
