/*
 * Hosts the order tabs. getData fetches OrderListData through HttpHelper, and the base class uses
 * getTabList to build the TabLayout and ViewPager with one FragmentOrderList per tab, then calls
 * setOtherPart to fill the rest of the page. The title comes from the fetched data, and the back
 * arrow finishes the host activity.
 */
package com.dalberix.dxw.pay.order;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BasePaperFragment;
import com.dalberix.dxw.base.listener.CommonTabInterface;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.pay.order.bean.OrderListData;
import com.dalberix.library.bean.ResBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class FragmentOrderListParent extends BasePaperFragment<OrderListData, FragmentOrderList> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tl_layout)
    TabLayout tlLayout;
    @BindView(R.id.vp_paper)
    ViewPager vpPaper;

    @Override
    protected void buildContentView(View view, Bundle savedInstanceState) {
        super.buildContentView(view, savedInstanceState);
    }

    @Override
    public boolean needPV() {
        return false;
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_order_list_parent;
    }

    @Override
    protected String getTabKey() {
        return "tab";
    }

    @Override
    protected FragmentOrderList getChildFragmentInstence(CommonTabInterface tab) {
        return new FragmentOrderList();
    }

    @Override
    protected TabLayout getTabLayout() {
        return tlLayout;
    }

    @Override
    protected ViewPager getViewPaper() {
        return vpPaper;
    }


    @Override
    protected Observable<ResBean<OrderListData>> getData(Map<String, String> paramMap) {
        return HttpHelper.getInstance().getOrderListDataSync(paramMap);
    }

    @Override
    protected List<? extends CommonTabInterface> getTabList(OrderListData mData) {
        return mData.tab_list;
    }

    @Override
    protected void setOtherPart(OrderListData mData) {
        super.setOtherPart(mData);
        this.tvTitle.setText(mData.title);
    }

    @OnClick(R.id.iv_back)
    public void onBack() {
        getActivity().finish();
    }
}
