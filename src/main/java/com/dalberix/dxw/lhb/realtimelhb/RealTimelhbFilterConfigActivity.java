/*
 * Lets the user edit the real-time lhb filter and save it to the server. loadFilterData fetches
 * the options using the shared mPara map, and bindFilterData shows them in a two-column grid. The
 * title bar's right button copies each option with a non-empty key and value into that same map
 * and sends it through saveFilterData. On success the screen returns RESULT_OK and closes; the
 * left button closes without saving.
 */
package com.dalberix.dxw.lhb.realtimelhb;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.interfaces.OnTitleBarClick;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.base.view.TitleBarLayout;
import com.dalberix.dxw.lhb.realtimelhb.adapter.RealTimeFilterAdapter;
import com.dalberix.dxw.stock.ranklist.bean.RankListSetFilterBean;
import com.dalberix.dxw.stock.ranklist.bean.RankListSetFilterListBean;
import com.dalberix.library.bean.ResBean;

public class RealTimelhbFilterConfigActivity extends BaseActivity {

    @BindView(R.id.tb_title)
    TitleBarLayout tbTitle;

    @BindView(R.id.rv_filter)
    RecyclerView rvFilter;

    /**
     * Holds whatever the load returned, null included; the save handler checks it before reading
     * list.
     */
    private RankListSetFilterBean filterBean;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_real_timelhb_filter_config;
    }

    @Override
    protected void buildContentView() {
        tbTitle.setTitleBarListener(new OnTitleBarClick() {
            @Override
            public void onLeftClicked(int code, View view) {
                finish();
            }

            @Override
            public void onRightClicked(int code, View view) {
                reportClickEvent("shaixuan_wancheng");
                // With no loaded options nothing is saved and the screen stays open.
                if (filterBean == null || filterBean.list == null || filterBean.list.size() == 0) {
                    return;
                }
                // Example: options a→1 and b→empty put only a=1, so empty values are never sent,
                // and any entries already in mPara from the load travel with the save.
                for (RankListSetFilterListBean item : filterBean.list) {
                    if (!TextUtils.isEmpty(item.key) && !TextUtils.isEmpty(item.value)) {
                        mPara.put(item.key, item.value);
                    }
                }
                saveFilterData();

            }
        });
        loadFilterData();
    }

    private void loadFilterData() {
        HttpHelper.getInstance().getRealtimelhbFilterData(mPara, new BaseSubscriber<ResBean<RankListSetFilterBean>>(this, false) {
            @Override
            public void onSuccess(ResBean<RankListSetFilterBean> rankListSetFilterBeanResBean) {
                if (rankListSetFilterBeanResBean == null) {
                    showBlankToast("请求错误");
                    return;
                }
                if (!rankListSetFilterBeanResBean.isSuccess()) {
                    showBlankToast(rankListSetFilterBeanResBean.getMsg());
                    return;
                }

                // This local shadows the field; bindFilterData is what stores the result.
                RankListSetFilterBean filterBean = rankListSetFilterBeanResBean.getData();
                bindFilterData(filterBean);

            }
        });
    }

    private void bindFilterData(RankListSetFilterBean resData) {
        filterBean = resData;
        // A missing list leaves the grid without a layout manager or adapter.
        if (resData == null || resData.list == null) {
            return;
        }

        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        rvFilter.setLayoutManager(manager);
        // The adapter gets the same list that the save handler later reads, so the values in it at
        // tap time are what gets saved.
        RealTimeFilterAdapter adapter = new RealTimeFilterAdapter(mContext, resData.list);
        rvFilter.setAdapter(adapter);


    }

    private void saveFilterData() {
        HttpHelper.getInstance().saveRealtimelhbFilterData(mPara, new BaseSubscriber<ResBean>(this, false) {
            @Override
            public void onSuccess(ResBean resBean) {
                if (resBean == null) {
                    showBlankToast("保存失败");
                    return;
                }
                if (!resBean.isSuccess()) {
                    showBlankToast(resBean.getMsg());
                    return;
                }
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
    }

    @Override
    protected void initViewData() {

    }

    @Override
    public String getPVUrl() {
        return "/sslhb/shaixuan";
    }
}
