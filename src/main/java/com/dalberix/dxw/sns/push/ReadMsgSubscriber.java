/*
 * Subscriber for the read-message upload: onNext takes sur_msg from the response data and posts it
 * in an UpdateMsgCount event on the BusProvider bus. onSuccess, onCompleted and onError have empty
 * bodies, so other outcomes produce no event.
 */
package com.dalberix.dxw.sns.push;

import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.IBaseView;
import com.dalberix.dxw.base.event.BusProvider;
import com.dalberix.dxw.base.event.message.UpdateMsgCount;
import com.dalberix.dxw.sns.push.bean.ReadMsgUploadResult;
import com.dalberix.library.bean.ResBean;

public class ReadMsgSubscriber extends BaseSubscriber<ResBean<ReadMsgUploadResult>> {
    /**
     * iBaseView may be null with showProgress false, as handleClick passes.
     */
    public ReadMsgSubscriber(IBaseView iBaseView, boolean showProgress) {
        super(iBaseView, showProgress);
    }

    @Override
    public void onSuccess( ResBean<ReadMsgUploadResult> t) {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onNext(ResBean<ReadMsgUploadResult> t) {
        // A null response or null data posts nothing; any exception is printed and caught here
        // instead of propagating.
        try{
            if( t != null && t.getData() != null ){
                int sur_msg = t.getData().sur_msg;
                BusProvider.getInstance().post(new UpdateMsgCount(sur_msg));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {

    }
}
