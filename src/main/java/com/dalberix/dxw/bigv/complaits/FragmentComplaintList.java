/*
 * Shows the user's complaint history. The list view part supplies the content view, and the list
 * is fetched with the merged page parameters when view data is initialised and again on every
 * refresh. Each successful load is stored, bound to the view and passed to the optional Event
 * listener, while a failed response shows the server message.
 */
package com.dalberix.dxw.bigv.complaits;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.bigv.complaits.bean.ComplaintListData;
import com.dalberix.library.bean.ResBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class FragmentComplaintList extends BaseFragment {
    /**
     * Last list loaded; each successful fetch overwrites it.
     */
    private ComplaintListData data;
    private ComplaintListViewPart listViewPart;
    private Event eventListener;

    @Override
    protected int setContentLayout() {
        return 0;
    }

    @Override
    protected boolean isInitContentViewById() {
        return false;
    }

    @Override
    protected View getInitContentView(ViewGroup container) {
        listViewPart = new ComplaintListViewPart(mContext, getChildFragmentManager(), container);
        return listViewPart.getContentView();
    }

    @Override
    protected void buildContentView(@Nullable View container, @Nullable Bundle savedInstanceState) {
        mergePara();
    }

    @Override
    protected void initViewData() {
        loadComplaintList();
    }

    private void loadComplaintList(){
        // The request runs on an IO thread, and the result is handled on the main thread, where
        // the view part is updated.
        HttpHelper.getInstance().getRetrofitService(false).getComplaintListData(mPara)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResBean<ComplaintListData>>(this, false) {
                    @Override
                    public void onSuccess(ResBean<ComplaintListData> bean) {
                        if(bean.isSuccess()){
                            data = bean.getData();
                            listViewPart.bindData(data);
                            if(eventListener != null){
                                eventListener.onGetData(data);
                            }
                        }else {
                            listViewPart.showMessage(bean.getMsg());
                        }
                    }
                });
    }

    @Override
    public void refreshExistedFragment(Map<String, String> para) {
        super.refreshExistedFragment(para);
        // Unlike the complaint form, the list always refetches on refresh, so newly submitted
        // complaints appear.
        loadComplaintList();
    }

    public interface Event{
        void onGetData(ComplaintListData data);
    }

    public void setmEventListener(Event mEventListener) {
        this.eventListener = mEventListener;
    }
}
