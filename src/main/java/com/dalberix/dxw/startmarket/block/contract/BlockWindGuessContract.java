/*
 * Declares the three roles of the wind-guess screen. The presenter's getDataFromNet passes request
 * params to the model, whose subscriber receives a ResBean of BlockWindGuessBean. The view then
 * gets that result together with the same para map it was requested with.
 */
package com.dalberix.dxw.startmarket.block.contract;

import com.dalberix.dxw.base.BaseModel;
import com.dalberix.dxw.base.BasePresenter;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.IBaseView;
import com.dalberix.dxw.startmarket.block.bean.BlockWindGuessBean;
import com.dalberix.library.bean.ResBean;

import java.util.Map;

public interface BlockWindGuessContract {
    interface IPresenter extends BasePresenter {
        void getDataFromNet(Map<String, String> para);
    }
    interface IView extends IBaseView {
        void sendResultToView(ResBean<BlockWindGuessBean> resBean, Map<String, String> para);
    }
    interface IModel extends BaseModel {
        void getBlockWindGuessData(Map<String, String> para, BaseSubscriber<ResBean<BlockWindGuessBean>> subscriber);
    }
}
