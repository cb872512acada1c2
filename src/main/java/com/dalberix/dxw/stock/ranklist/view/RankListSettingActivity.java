/*
 * Loads the rank filter items once when the page starts and shows them two per row through
 * RealTimeFilterAdapter. The loaded RankListSetFilterBean is kept in filterBean, and the same list
 * given to the adapter is read again when the right title button is pressed. That press copies the
 * items into mPara, uploads them, posts the bean on the bus for RankListActivity and closes the
 * page, in that order.
 */
package com.dalberix.dxw.stock.ranklist.view;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.Subscriber;
import com.dalberix.dxw.base.event.BusProvider;
import com.dalberix.dxw.base.event.ranklist.FilterListEvent;
import com.dalberix.dxw.base.interfaces.OnTitleBarClick;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.base.view.TitleBarLayout;
import com.dalberix.dxw.lhb.realtimelhb.adapter.RealTimeFilterAdapter;
import com.dalberix.dxw.stock.ranklist.bean.RankListSetFilterBean;
import com.dalberix.dxw.stock.ranklist.bean.RankListSetFilterListBean;
import com.dalberix.library.bean.ResBean;

import okhttp3.ResponseBody;

/**
 * 排行榜筛选设置（/sy/paihangbang/sz）：两列显示筛选项（/dxwapp/rank/filterlist）；
 * 点“完成”把改好的筛选项存到服务器（/dxwapp/rank/settingFilter），发给排行榜页并关闭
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
                // 保存到服务器：每个筛选项的 key/value 各是一个参数（同实时龙虎榜的筛选设置）
                for (RankListSetFilterListBean item : filterBean.list) {
                    // Unlike the rank page, items with an empty value are left out of the upload.
                    if (!TextUtils.isEmpty(item.key) && !TextUtils.isEmpty(item.value)) {
                        mPara.put(item.key, item.value);
                    }
                }
                // The upload's result is not waited for: the event is posted and the page closes
                // right after this call returns.
                HttpHelper.getInstance().uploadFilterListData(mPara, new Subscriber<ResponseBody>() {});
                // The whole bean goes into the event, so RankListActivity reads every item,
                // including those left out of the upload above.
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
                // On failure filterBean keeps its earlier value, which is null on the first load,
                // so the done button does nothing.
                if (!res.isSuccess()) {
                    showBlankToast(res.getMsg());
                    return;
                }
                // A successful response replaces filterBean even when its data is null, which also
                // leaves the done button doing nothing.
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
