/*
 * Shows the first market index from a polled request in a header row, lists the remaining indices
 * in a popup grid, and hosts a list switcher whose selections are only passed on to the listener.
 * params holds just "from", set once in the constructor, and is sent with every request.
 * startIndex cancels a queued poll and requests at once. A success redraws the header and queues
 * refreshRunnable, an error only queues it, and each queued run requests only while the listener
 * reports the foreground; pauseIndex removes the queued poll.
 */
package com.dalberix.dxw.base.wrap;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.listener.CommonTabInterface;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.common.AutoRefreshUtils;
import com.dalberix.dxw.main.fragment3.adapter.ZiXuanIndexAdapter;
import com.dalberix.dxw.main.fragment3.bean.ZSAllBean;
import com.dalberix.dxw.main.fragment4.bean.IndexListBean;
import com.dalberix.dxw.utils.ViewUtils;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.utils.LogUtils;
import com.dalberix.library.utils.TxtUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 类说明：  大盘指数 - 列表筛选组件 封装类
 */
public class IndexAndListFilterWrap {

    @BindView(R.id.vg_stock_pop)
    ViewGroup vgStockPop;
    @BindView(R.id.layout_index_single_stock)
    ViewGroup vgStockIndex;
    @BindView(R.id.txt_index_name)
    TextView tvIndexName;
    @BindView(R.id.txt_index_price)
    TextView tvIndexPrice;
    @BindView(R.id.txt_index_delta)
    TextView tvIndexDelta;
    @BindView(R.id.tv_up)
    TextView tvIndexUp;
    @BindView(R.id.tv_split)
    TextView tvSplit;
    @BindView(R.id.tv_down)
    TextView tvIndexDown;
    @BindView(R.id.img_single_stock_show)
    ImageView ivStockShow;

    private GridView gridView;
    private PopupWindow popupWindow;
    private BaseActivity activity;
    /**
     * Handler on the constructing thread's Looper; every poll is posted to and removed from it.
     */
    private Handler handler = new Handler();
    private WrapListener listener;
    private final ListPNSwitchCommonWrapper switchWrapper;
    private HashMap<String, String> params = new HashMap<>();

    /**
     * Checks isForeground on each run; when false it requests nothing, and with nothing reposted
     * the polling ends until startIndex.
     */
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            if (listener.isForeground()) {
                requestIndexData();
            }
        }
    };

    /**
     * Joins the list selection callback with the foreground query that gates polling.
     */
    public interface WrapListener extends ListPNSwitchCommonWrapper.OnListSwitchListener {
        boolean isForeground();
    }

    public IndexAndListFilterWrap(BaseActivity activity, View root, String from,
                                  WrapListener listener) {
        ButterKnife.bind(this, root);
        this.activity = activity;
        this.listener = listener;
        ivStockShow.setImageResource(R.drawable.ic_optional_down_arrow);
        ViewUtils.setTouchDelegate(activity, ivStockShow, 10, 30, 10, 30);
        // Selections go straight to the outer listener; they change neither params nor the index
        // request.
        switchWrapper = new ListPNSwitchCommonWrapper(activity, root,
                new ListPNSwitchCommonWrapper.OnListSwitchListener() {
                    @Override
                    public void onItemSelected(CommonTabInterface data) {
                        if (IndexAndListFilterWrap.this.listener != null) {
                            IndexAndListFilterWrap.this.listener.onItemSelected(data);
                        }
                    }
                });

        params.put("from", from);
    }

    private void updateIndexView(final ZSAllBean data) {
        // Null or empty data hides the header and returns before queuing the next poll, which ends
        // polling.
        if (data == null || data.zs_list == null || data.zs_list.size() == 0) {
            vgStockPop.setVisibility(View.GONE);
            return;
        }
        vgStockPop.setVisibility(View.VISIBLE);

        // Element 0 is the header index; elements from 1 on belong to the popup.
        final IndexListBean indexBean = data.zs_list.get(0);
        tvIndexName.setText(indexBean.name);
        tvIndexPrice.setText(indexBean.price);
        tvIndexDelta.setText(indexBean.p_change);

        TxtUtils.setTxtColor(activity, tvIndexPrice, indexBean.p_change);
        TxtUtils.setTxtColor(activity, tvIndexDelta, indexBean.p_change);
        tvIndexUp.setText(indexBean.up_cnt);
        tvIndexDown.setText(indexBean.down_cnt);
        tvSplit.setVisibility(View.VISIBLE);


        // 点击指数 进入详情
        vgStockIndex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (indexBean != null && indexBean.param != null &&
                        !TextUtils.isEmpty(indexBean.param.code)) {
                    ActivitySwitchCenter.switchToStockDetail(indexBean.param.code);
                }
            }
        });

        // 点击下拉箭头 显示更多指数
        ivStockShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.reportClickEvent("dapanzhishu0");
                showPopup(data);
            }
        });

        // Schedules the next poll. Unsuccessful responses schedule nothing, so polling
        // stops until startIndex runs again.
        AutoRefreshUtils.postZhishuRequest(activity, handler, refreshRunnable, false, false);
    }

    private void requestIndexData() {
        LogUtils.i("IndexAndListFilterWrap", "getMakretIndexData");

        HttpHelper.getInstance().getMarketIndexData(params, new BaseSubscriber<ResBean<ZSAllBean>>(activity, false) {
            @Override
            public void onStart() {
            }

            @Override
            public void onError(Throwable e) {
                // Errors still queue the next poll, keeping polling alive through failed requests.
                AutoRefreshUtils.postZhishuRequest(activity, handler, refreshRunnable, false, false);
            }

            @Override
            public void onSuccess(final ResBean<ZSAllBean> data) {
                if (data == null) {
                    return;
                }

                // Like a null body, an unsuccessful result leaves the view untouched and queues no
                // poll.
                if (!data.isSuccess()) {
                    return;
                }

                updateIndexView(data.getData());
            }
        });
    }

    /**
     * Called from showPopup only when no popup exists yet, so the window and its gridView are
     * created a single time.
     */
    private void createPopup() {
        View popupView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.layout_popupwindow_zixuan, null);

        popupWindow = new PopupWindow(activity);

        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setContentView(popupView);
        popupWindow.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.white_selector));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        gridView = popupView.findViewById(R.id.gv_zixuan_popup);

        // Restores the down arrow whenever the popup closes, however it was dismissed.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivStockShow.setImageResource(R.drawable.ic_optional_down_arrow);
                activity.reportClickEvent("dapanzhishu1");
            }
        });
    }

    private void showPopup(final ZSAllBean data) {
        if (popupWindow == null) {
            createPopup();
        }
        ivStockShow.setImageResource(R.drawable.ic_optional_up_arrow);

        // The grid content skips the header entry: a list of three gives two grid items, and a
        // list of one gives an empty grid.
        List<IndexListBean> popupList = data.zs_list.subList(1, data.zs_list.size());
        ZiXuanIndexAdapter adapter = new ZiXuanIndexAdapter(activity, popupList);

        gridView.setAdapter(adapter);

        // 显示在 vgStockPop 下方，靠右对齐
        int[] location = new int[2];
        // location[1] is the header's top in window coordinates; adding its height anchors the
        // popup just below it, for example 150 + 60 = 210.
        vgStockPop.getLocationInWindow(location);
        popupWindow.showAtLocation(vgStockPop, Gravity.TOP | Gravity.RIGHT, 0,
                vgStockPop.getHeight() + location[1]);
    }

    /**
     * Passes the tab list and the current choice to the switcher; it triggers no index request.
     */
    public void fillList(List<? extends CommonTabInterface> data, CommonTabInterface selected) {
        switchWrapper.setData(data, selected);
    }

    /**
     * Cancels only the queued runnable; an in-flight request can still succeed and queue a new
     * one.
     */
    public void pauseIndex() {
        AutoRefreshUtils.removeRequst(handler, refreshRunnable);
    }

    public void startIndex() {
        // Removing any queued poll first prevents an old and a new poll cycle from running side by
        // side.
        pauseIndex();

        requestIndexData();
    }
}
