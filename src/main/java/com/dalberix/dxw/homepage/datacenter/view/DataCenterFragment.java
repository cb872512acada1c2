/*
 * Shows the data-center list. When its content is built, the fragment binds its title bar and
 * pull-to-refresh list, creates a DataCenterPresenter with itself as the view, and requests data
 * with an empty parameter map. The result comes back through sendResultToView, which stops the
 * list's refresh indicator and then either fills the list or leaves it as it was. Pulling down
 * repeats the same request, and loading more pages is switched off.
 */
package com.dalberix.dxw.homepage.datacenter.view;

import android.os.Bundle;
import android.view.View;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.interfaces.OnTitleBarClick;
import com.dalberix.dxw.base.view.TitleBarLayout;
import com.dalberix.dxw.base.view.xlistview.XListView;
import com.dalberix.dxw.base.view.xlistview.XViewUtils;
import com.dalberix.dxw.homepage.datacenter.adapter.DataCenterAdapter;
import com.dalberix.dxw.homepage.datacenter.bean.DataCenterBean;
import com.dalberix.dxw.homepage.datacenter.contract.DataCenterContract;
import com.dalberix.dxw.homepage.datacenter.presenter.DataCenterPresenter;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.utils.LogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataCenterFragment extends BaseFragment implements DataCenterContract.IView{
    private Bundle bundle;
    private XListView listView;
    private DataCenterAdapter adapter;
    private Map<String, String> params;
    DataCenterContract.IPresenter presenter;


    @Override
    protected int setContentLayout() {
        return R.layout.fragment_data_center;
    }

    @Override
    protected void initViewData() {

    }

    @Override
    protected void buildContentView(View view, Bundle savedInstanceState) {
        bundle = getArguments();
        initView(view);
        initData();
        loadData();
    }

    /**
     * The adapter is built on the first non-empty result and then reused, and later results
     * replace its contents through refreshListView.
     */
    private void showList(List<DataCenterBean.ListBeanX> beanList) {
        if(adapter == null) {
            adapter = new DataCenterAdapter(mContext,beanList);
            listView.setAdapter(adapter);
        } else {
            adapter.refreshListView(beanList);
        }
    }
    private void loadData() {
        presenter.getDataFromNet(params);
    }

    private void initData() {
        presenter = new DataCenterPresenter(this);
        // The map stays empty and is sent unchanged on every load and refresh.
        params = new HashMap<>();
    }

    private void initView(View view) {
        TitleBarLayout titleBar = view.findViewById(R.id.titleBarLayout_data_center);
        titleBar.setTitleBarListener(titleBarListener);
        listView = view.findViewById(R.id.xlv_data_center);
        // Only pull-to-refresh is enabled, and onLoadMore below is empty, so there is no paging.
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(false);
        listView.setAutoLoadEnable(false);
        listView.setXListViewListener(listViewListener);
    }

    public static DataCenterFragment newInstance(Bundle bundle){
        DataCenterFragment fragment = new DataCenterFragment();
        // With a null bundle no arguments are set, so getArguments in buildContentView returns
        // null.
        if (null != bundle) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public void sendResultToView(ResBean<DataCenterBean> bean, Map<String, String> params) {
        // The indicator is stopped before any check so that a failed or empty response does not
        // leave the pull header spinning; in those cases the list already shown is kept.
        XViewUtils.XListviewStop(listView);
        if (bean == null || !bean.isSuccess()) {
            LogUtils.i("DataCenter don't get any data");
            return;
        } else {
            DataCenterBean data = bean.getData();
            if(data == null || data.getList() == null || data.getList().size() <= 0) {
                LogUtils.i("DataCenter get data.list is none");
                return;
            } else {
                showList(data.getList());
            }
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        XViewUtils.XListviewStop(listView);
        showErrorMessage(msg);
    }

    @Override
    public void showLoadingDialog() {
        showProgressDialog(true);
    }

    @Override
    public void dismissLoadingDialog() {
        // Also stops the list's refresh indicator, as sendResultToView and showErrorMsg do, so
        // hiding the loading dialog does not leave it running.
        XViewUtils.XListviewStop(listView);
        dismissProgressDialog();
    }

    @Override
    public boolean needPV() {
        return false;
    }

    private OnTitleBarClick titleBarListener = new OnTitleBarClick() {
        @Override
        public void onLeftClicked(int titleBarId, View view) {
            // Finishing the host activity closes the screen, and any exception is only printed.
            try {
                mContext.finish();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onRightClicked(int titleBarId, View view) {

        }
    };

    private XListView.IXListViewListener listViewListener = new XListView.IXListViewListener(){

        @Override
        public void onRefresh() {
            loadData();
        }

        @Override
        public void onLoadMore() {

        }


    };
}
