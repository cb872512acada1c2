/*
 * Starts the contract list request. It builds ContractService from the shared Retrofit instance,
 * runs the call on the io scheduler and delivers the result to the given subscriber on the Android
 * main thread.
 */
package com.dalberix.dxw.contract.net;

import com.dalberix.dxw.base.Subscriber;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.contract.bean.ContractListData;
import com.dalberix.library.bean.ResBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ContractModel {
    private static ContractService createContractService() {
        return HttpHelper.getRetrofit().create(ContractService.class);
    }

    public static void getMyContractListData(Map<String, String> para, Subscriber<ResBean<ContractListData>> subscriber) {
        // A new service proxy is created on each call rather than kept.
        ContractService service = ContractModel.createContractService();
        service.getMyContractListData(para).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }
}
