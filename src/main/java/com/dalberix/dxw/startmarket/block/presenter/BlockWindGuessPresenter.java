/*
 * Connects a view to the BlockWindGuessModel built in the constructor. getDataFromNet hands the
 * request to the model with a subscriber tied to the view. On success it passes the response and
 * the original para map back to the view; only onSuccess is overridden here.
 */
package com.dalberix.dxw.startmarket.block.presenter;

import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.startmarket.block.bean.BlockWindGuessBean;
import com.dalberix.dxw.startmarket.block.contract.BlockWindGuessContract;
import com.dalberix.dxw.startmarket.block.model.BlockWindGuessModel;
import com.dalberix.library.bean.ResBean;

import java.util.Map;

public class BlockWindGuessPresenter implements BlockWindGuessContract.IPresenter {
    BlockWindGuessContract.IView view;
    BlockWindGuessContract.IModel model;

    public BlockWindGuessPresenter(BlockWindGuessContract.IView view) {
        this.view = view;
        model = new BlockWindGuessModel();
    }

    @Override
    public void getDataFromNet(final Map<String, String> para) {
        model.getBlockWindGuessData(para, new BaseSubscriber<ResBean<BlockWindGuessBean>>(view, false) {
            @Override
            public void onSuccess(ResBean<BlockWindGuessBean> res) {
                // para is captured by reference, so the view receives the same map object,
                // including any changes made to it after the request started.
                BlockWindGuessPresenter.this.view.sendResultToView(res, para);
            }
        });
    }
}
