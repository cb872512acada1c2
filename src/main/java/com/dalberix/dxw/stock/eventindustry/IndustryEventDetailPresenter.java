/*
 * Connects the industry event detail view to its model: a request from the view goes to the model
 * with a subscriber, and a successful response goes back to the view through sendHangyeInfo.
 */
package com.dalberix.dxw.stock.eventindustry;

import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.stock.eventindustry.bean.IndustryEventDetailBean;
import com.dalberix.dxw.stock.eventindustry.model.IndustryEventDetailModel;
import com.dalberix.library.bean.ResBean;

import java.util.Map;

public class IndustryEventDetailPresenter implements IndustryEventDetailContract.IIndustryEventDetailPresenter {

    private IndustryEventDetailContract.IIndustryEventDetailView view;
    private IndustryEventDetailContract.IIndustryEventDetailModel model;
    public IndustryEventDetailPresenter(IndustryEventDetailContract.IIndustryEventDetailView view) {
        this.view = view;
        // The model is created here rather than passed in, so each presenter has its own
        // IndustryEventDetailModel.
        this.model = new IndustryEventDetailModel();
    }

    @Override
    public void getHangyeInfoFromNet(Map<String, String> param) {
        this.model.getHangyeInfo(param, new BaseSubscriber<ResBean<IndustryEventDetailBean>>(view,false) {
            @Override
            public void onSuccess(ResBean<IndustryEventDetailBean> response) {
                // Exceptions thrown while the view handles the response are printed and swallowed,
                // so they do not escape onSuccess.
                try {
                    IndustryEventDetailPresenter.this.view.sendHangyeInfo(response);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
}
