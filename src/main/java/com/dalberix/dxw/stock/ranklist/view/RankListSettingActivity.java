package com.dalberix.dxw.stock.ranklist.view;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.event.BusProvider;
import com.dalberix.dxw.base.event.ranklist.FilterListEvent;
import com.dalberix.dxw.base.interfaces.OnTitleBarClick;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.base.view.TitleBarLayout;
import com.dalberix.dxw.lhb.realtimelhb.adapter.RealTimeFilterAdapter;
import com.dalberix.dxw.stock.ranklist.bean.RankListSetFilterBean;
import com.dalberix.library.bean.ResBean;

/**
 * 排行榜筛选设置（/sy/paihangbang/sz）：两列显示筛选项（/dxwapp/rank/filterlist）；
 * 点“完成”把改好的筛选项发给排行榜页并关闭
 */
public class RankListSettingActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBarLayout titleBar;
    @BindView(R.id.rv_rank_list_filter)
    RecyclerView rvFilter;

    private RankListSetFilterBean filterBean;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_rank_list_setting;
    }

    @Override
    protected void buildContentView() {
        rvFilter.setLayoutManager(new GridLayoutManager(mContext, 2));
        titleBar.setTitleBarListener(new OnTitleBarClick() {
            @Override
            public void onLeftClicked(int id, View view) {
                finish();
            }

            @Override
            public void onRightClicked(int id, View view) {
                // Nothing is sent until the filter list has loaded.
                if (filterBean == null || filterBean.list == null) {
                    return;
                }
                BusProvider.getInstance().post(new FilterListEvent(filterBean));
                finish();
            }
        });
    }

    @Override
    protected void initViewData() {
        HttpHelper.getInstance().getRankListFilterData(mPara, new BaseSubscriber<ResBean<RankListSetFilterBean>>(this, true) {
            @Override
            public void onSuccess(ResBean<RankListSetFilterBean> res) {
                if (!res.isSuccess()) {
                    showBlankToast(res.getMsg());
                    return;
                }
                filterBean = res.getData();
                if (filterBean != null && filterBean.list != null) {
                    rvFilter.setAdapter(new RealTimeFilterAdapter(mContext, filterBean.list));
                }
            }
        });
    }

    @Override
    public String getPVUrl() {
        return "/sy/paihangbang/sz";
    }
}
