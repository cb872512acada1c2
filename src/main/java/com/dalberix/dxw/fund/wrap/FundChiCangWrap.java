/*
 * Loads a fund's holdings table into a given container and keeps it refreshed. refreshData sends
 * the request with the shared params map, which starts with the fund code. On success, initView
 * inflates and binds the layout once, and bindData fills the title and table and may schedule
 * refreshTask on the handler. Timed refreshes and filter clicks both call refreshData again. The
 * Event listener can hold back timed refreshes and is told when each request ends.
 */
package com.dalberix.dxw.fund.wrap;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.IBaseView;
import com.dalberix.dxw.base.view.newchlayout.NewCHLayoutUnScroll;
import com.dalberix.dxw.base.view.newchlayout.listeners.ItemClickListener;
import com.dalberix.dxw.base.view.newchlayout.listeners.NewCHChangeListener;
import com.dalberix.dxw.fund.bean.FundChiCangData;
import com.dalberix.dxw.fund.net.FundModel;
import com.dalberix.dxw.stock.bean.ListBean;
import com.dalberix.dxw.stock.bean.StockListChLayoutBean;
import com.dalberix.dxw.utils.ToastUtils;
import com.dalberix.library.bean.ResBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FundChiCangWrap {

    private ViewGroup container;
    /**
     * Request parameters: "code" is set at construction, and each filter's keys are merged in
     * later, with newer values overwriting older ones.
     */
    private Map<String, String> params = new HashMap<>();
    private IBaseView baseView;
    private Context context;
    private String code;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ch_content)
    NewCHLayoutUnScroll chContent;

	private FundChiCangWrap.Event eventListener;

	public FundChiCangWrap(Context context, IBaseView baseView, String code, ViewGroup container) {
	    this.context = context;
	    this.baseView = baseView;
	    this.code = code;
	    this.container = container;
	    params.put("code", code);
    }

    /**
     * Bound to the looper of the thread that constructs this wrap.
     */
    private Handler handler = new Handler();
	private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            // A timed refresh is dropped while the listener reports it is not active; with no
            // listener set it always runs.
            if (eventListener != null && !eventListener.isActiveState()) {
                return;
            }
            refreshData();
        }
    };


	private void bindData(FundChiCangData data) {
        tvTitle.setText(data.tips);
        StockListChLayoutBean list = data.list;
        // The toast only warns; a null or empty list is still passed to the table below.
        if (list == null || list.getStockCount() == 0) {
            ToastUtils.showSingleToast("该基金暂无持仓股票数据");
        }
        chContent.setNewCHChangeListener(new NewCHChangeListener() {
            @Override
            public void onFilterClick(String fieldName, Map<String, String> params) {
                // Merged into the shared params, so every later request, including timed ones,
                // keeps the chosen filter.
                FundChiCangWrap.this.params.putAll(params);
                refreshData();
            }
        });
        chContent.notifyDataChange(data.list);

        int refreshTime = data.refresh_time;

        // refresh_time is in seconds: 30 posts refreshTask after 30 * 1000 = 30000 ms, while zero
        // or less schedules no timed refresh.
        if (refreshTime > 0) {
            handler.postDelayed(refreshTask, refreshTime * 1000);
        }

    }

    public View getView()
    {
        // Returns the container, not the inflated layout; the container stays empty until the
        // first successful response.
        return container;
    }

    private void initView() {
        // A non-empty container means the layout is already inflated and bound, so repeated
        // successes add no second copy.
        if (container.getChildCount() > 0)
            return;
        View v = View.inflate(context, R.layout.layout_fund_chicang, null);
        ButterKnife.bind(this, v);

        container.addView(v);
        // 成分股 表格跳转
        chContent.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(List<List<ListBean>> listAll, int pos) {
                ActivitySwitchCenter.switchToStockDetail(listAll, pos);
            }
        });

    }


    public void hideView()
    {
        container.setVisibility(View.GONE);
    }

    public void refreshData() {
        // Drops any queued timed refresh; the next one is scheduled only from bindData, after this
        // request succeeds.
        handler.removeCallbacks(refreshTask);
        FundModel.getFundChiCangData(params, new BaseSubscriber<ResBean<FundChiCangData>>(baseView, false) {
            @Override
            public void onSuccess(ResBean<FundChiCangData> data) {
                // On a failed response only the message is shown: nothing is inflated and no new
                // timed refresh is scheduled.
                if (!data.isSuccess()) {
                    ToastUtils.showSingleToast(data.getMsg());
                    return;
                }
                initView();
                FundChiCangWrap.this.bindData(data.getData());
            }

            @Override
            public void onEnd() {
                super.onEnd();
                if (eventListener != null) {
                    eventListener.onFnishRequest();
                }
            }
        });
    }

    public void setEventListener(FundChiCangWrap.Event eventListener) {
        this.eventListener = eventListener;
    }

	/**
	 * Host callbacks: onFnishRequest after each request ends, and isActiveState to hold back timed
	 * refreshes.
	 */
	public interface Event {
	    void onFnishRequest();

        boolean isActiveState();
    }

    public void showView() {
        container.setVisibility(View.VISIBLE);
    }
}
