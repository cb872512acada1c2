/*
 * Shows a paged list of ZhuliData day groups in a RecyclerView inside a SmartRefreshLayout,
 * fetched through LhbModel.getZhuliList with mPara. A reset replaces mData in
 * onGetResetRefreshData, and load-more appends to it in onGetLoadMoreData. The ZhuliAdapter is
 * built on the first non-null result and reused after that. Subscribe taps lead to login, a points
 * payment or a pay-option dialog. Every payment outcome, login and logout triggers a fresh reset.
 */
package com.dalberix.dxw.lhb.zhuli.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.event.LoginSuccEvent;
import com.dalberix.dxw.base.event.LogoutEvent;
import com.dalberix.dxw.base.manage.ActivityStackManager;
import com.dalberix.dxw.base.ui.adapter.BaseLvToRVConvertAdapter;
import com.dalberix.dxw.common.tips.PayTipsWrap;
import com.dalberix.dxw.community.home.FragmentBaseRefreshLoadMore;
import com.dalberix.dxw.homepage.kingregion.wrap.PayWrap;
import com.dalberix.dxw.lhb.net.LhbModel;
import com.dalberix.dxw.lhb.zhuli.bean.JifenSubscribe;
import com.dalberix.dxw.lhb.zhuli.bean.ZhuliData;
import com.dalberix.dxw.lhb.zhuli.bean.ZhuliSubscribeData;
import com.dalberix.dxw.lhb.zhuli.ui.adapter.ZhuliAdapter;
import com.dalberix.dxw.pay.PayResultListener;
import com.dalberix.dxw.pay.bean.PaySuccessTips;
import com.dalberix.library.bean.ResBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.otto.Subscribe;

import io.reactivex.Observable;

import java.util.Map;

public class FragmentZhuliTab  extends FragmentBaseRefreshLoadMore<ZhuliData>{
    @BindView(R.id.sl_parent)
    SmartRefreshLayout slParent;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;


    /**
     * Created once on the first non-null reset; convertAdapter wraps it as the RecyclerView's
     * adapter.
     */
    private ZhuliAdapter adapter;
    private RecyclerView.Adapter convertAdapter;




    /**
     * Fixed count of 5 handed to FragmentBaseRefreshLoadMore, alongside supportPageCount returning
     * true.
     */
    @Override
    protected int getPageCount() {
        return 5;
    }

    @Override
    protected boolean supportPageCount() {
        return true;
    }

    @Override
    public int getHierarchys() {
        return 2;
    }

    @Override
    protected void buildContentView(View view, Bundle in) {
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rvContent.setHasFixedSize(true);
        // Load-more stays off until a request starts; onStartRequst turns it on and onDataNoMore
        // turns it off.
        slParent.setEnableLoadMore(false);

        // Both gestures end in onFinishRequest, which stops both indicators.
        slParent.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                resetRefreshData();
            }
        });

        slParent.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMoreData();
            }
        });
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_base_rv_list;
    }

    @Override
    public String getPVUrl() {
        return "/lhb/lhbzl/zlcc";
    }

    /**
     * isAutoLoadData returns false, so the first request is issued here after the base setup.
     */
    @Override
    protected void initViewData() {
        super.initViewData();
        resetRefreshData();
    }

    @Override
    protected boolean isAutoLoadData() {
        return false;
    }

    @Override
    protected Observable<ResBean<ZhuliData>> getData() {
        return LhbModel.getZhuliList(mPara);
    }

    /**
     * A null bean or list counts as 0; for example, a response whose list is null reports size 0.
     */
    @Override
    protected int getDataListSize(ZhuliData bean) {
        return bean != null && bean.list != null ? bean.list.size() : 0;
    }

    /**
     * Relies on an earlier reset having set mData with a non-null list and created the adapter. A
     * null page or page list is ignored.
     */
    @Override
    protected void onGetLoadMoreData(ZhuliData newData) {
        if(newData != null && newData.list != null){
            mData.list.addAll(newData.list);
            adapter.refreshData(mData.list,true);
        }
    }

    @Override
    protected void onGetResetRefreshData(ZhuliData newData) {
        // mData is assigned before the null check, so a null response leaves it null and
        // refreshExistedFragment will reload.
        mData = newData;
        if(mData == null){
            return;
        }
        if(adapter == null){
            // Override forwards every change to convertAdapter so the RecyclerView redraws.
            // convertAdapter is assigned just below, before any notify can happen.
            adapter = new ZhuliAdapter(getContext(), mData.list) {

                @Override
                public void notifyDataSetChanged() {
                    super.notifyDataSetChanged();
                    convertAdapter.notifyDataSetChanged();
                }
            };
            adapter.setmZhuliEvent(new ZhuliAdapter.Event() {
                @Override
                public void onSubscribe(ZhuliSubscribeData data, boolean btn_1) {
                    // Without login, the user goes to the login screen; the later LoginSuccEvent
                    // reloads the list.
                    if(!DxwApp.instance().isLogin()){
                        ActivitySwitchCenter.switchToLogin();
                        return;
                    }
                    if(btn_1){
                        payJifen(data.jifen);
                    } else {
                        payByOption(data);
                    }
                }
            });

            convertAdapter = new BaseLvToRVConvertAdapter(adapter);
            rvContent.setAdapter(convertAdapter);
        } else {
            // Later resets keep the existing adapter and swap in the new list.
            adapter.refreshData(newData.list,true);
        }
    }

    /**
     * Otto subscriber: reloads so the list matches the new account state; onLoginOut does the same
     * on logout.
     */
    @Subscribe
    public void onLoginSuccess(LoginSuccEvent loginSuccEvent){
        resetRefreshData();
    }

    @Subscribe
    public void onLoginOut(LogoutEvent logoutEvent){
        resetRefreshData();
    }

    @Override
    protected void onStartRequst() {
        super.onStartRequst();
        slParent.setEnableLoadMore(true);
    }

    @Override
    protected void onDataNoMore() {
        super.onDataNoMore();
        slParent.setEnableLoadMore(false);
    }

    /**
     * Either gesture may be in progress, so both indicators are finished.
     */
    @Override
    public void onFinishRequest() {
        super.onFinishRequest();
        slParent.finishRefresh();
        slParent.finishLoadMore();
    }

    /**
     * Reloads when nothing is loaded yet or non-empty params arrive, merging them into mPara
     * first. For example, with data present an empty map does nothing, while a null map with mData
     * null reloads with the current mPara.
     */
    @Override
    public void refreshExistedFragment(Map<String, String> param) {
        super.refreshExistedFragment(param);
        if(mData == null || (param != null && param.size() > 0)){
            if(param != null){
                mPara.putAll(param);
            }
            resetRefreshData();
        }
    }

    /**
     * Shows PayTipsWrap over the top activity from ActivityStackManager; going to charge and
     * paying successfully both reload after the super calls.
     */
    private void payJifen(JifenSubscribe jifen) {
        PayTipsWrap payTipsWrap=new PayTipsWrap(ActivityStackManager.getInstance().getLast1(),jifen.subscribe_tips,jifen.zx_pay, new PayResultListener() {
            @Override
            public void gotoCharge() {
                super.gotoCharge();
                resetRefreshData();
            }
            @Override
            public void paySuccess(Object type) {
                super.paySuccess(type);
                resetRefreshData();
            }
        });
        payTipsWrap.start();
    }

    /**
     * Payment success and recharge success both reload so the list shows the new subscription
     * state.
     */
    private void payByOption(ZhuliSubscribeData data) {
        PayWrap.PayEvent payEvent=new PayWrap.PayEvent() {
            @Override
            public void paySuccess(PaySuccessTips sucessTip) {
                resetRefreshData();
            }

            @Override
            public void rechargeSuccess() {
                resetRefreshData();
            }
        };
        getContext().showPayOptionDialog(data.id,data.param,payEvent);
    }
}
