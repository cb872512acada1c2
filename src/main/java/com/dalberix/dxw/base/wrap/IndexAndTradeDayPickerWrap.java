/*
 * Shows the first market index of a server response in a header bar, offers the remaining indices
 * in a popup grid, and ties both to a trade-date picker. One shared params map carries "from",
 * "code" and "current_date" into every getMarketIndexData request. Picking a date, changing the
 * code or changing the date writes to that map and then reloads. Each successful load redraws the
 * header and, when the response gives a positive refresh_time, posts refreshRunnable on the
 * handler. That runnable reloads only while the listener reports the screen as in the foreground.
 * pauseIndex cancels the pending refresh, and startIndex cancels it and then reloads.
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
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.lhb.realtimelhb.DateSwitchWrapper;
import com.dalberix.dxw.lhb.realtimelhb.TradeDatePickerWrapper;
import com.dalberix.dxw.main.fragment3.adapter.ZiXuanIndexAdapter;
import com.dalberix.dxw.main.fragment3.bean.ZSAllBean;
import com.dalberix.dxw.main.fragment4.bean.IndexListBean;
import com.dalberix.dxw.main.fragment4.bean.IndexParamBean;
import com.dalberix.dxw.utils.ViewUtils;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.utils.LogUtils;
import com.dalberix.library.utils.TxtUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 查看大盘指数 + 交易日滑动组件
 */
public class IndexAndTradeDayPickerWrap {
    private BaseActivity activity;
    private PopupWindow popupWindow;
    private GridView gridView;
    private IndexEvent indexEvent;
    /**
     * Last code accepted by refreshByCode; it starts empty, so the first non-empty code always
     * triggers a load.
     */
    private String code="";
    /**
     * Created on the constructing thread's looper; it is used only to delay the periodic reload.
     */
    private Handler handler= new Handler();
    private final TradeDatePickerWrapper datePicker;
    private WrapListener wrapListener;

    /**
     * Request parameters reused by every load; a later put replaces the earlier value stored under
     * the same key.
     */
    private HashMap<String, String> params = new HashMap<>();

    /**
     * Adds isForeground to the date callback, so timed refreshes are skipped while the screen is
     * in the background.
     */
    public interface WrapListener extends DateSwitchWrapper.OnDateSwitchListener {
        boolean isForeground();
    }

    public IndexAndTradeDayPickerWrap(BaseActivity act, View root, String from, WrapListener listener){
        // Binding runs first because the lines that follow already use ivStockShow.
        ButterKnife.bind(this, root);
        activity = act;
        wrapListener = listener;
        ivStockShow.setImageResource(R.drawable.ic_optional_down_arrow);
        // Enlarges the arrow's touch area beyond its drawn bounds by the given margins.
        ViewUtils.setTouchDelegate(activity, ivStockShow, 10f, 30f, 10f, 30f);
        datePicker = new TradeDatePickerWrapper(act, root, new TradeDatePickerWrapper.OnDateSwitchListener() {

            @Override
            public void onDateSelected(String date) {
                // The picked date is stored before loading so the request carries it; the outer
                // listener is told only afterwards.
                params.put("current_date", date);
                loadIndexData();
                if (wrapListener != null)
                    wrapListener.onDateSelected(date);
            }
        });
        params.put("from", from);
    }

    private void showIndex(final ZSAllBean bean){
        // A missing or empty list hides the whole header bar; nothing else is updated and no
        // refresh is scheduled.
        if(bean == null || bean.zs_list == null || bean.zs_list.size() == 0){
            vgStockPop.setVisibility(View.GONE);
            return;
        }
        vgStockPop.setVisibility(View.VISIBLE);

        // Only the first entry appears in the header; the rest are left for the popup.
        final IndexListBean indexItem = bean.zs_list.get(0);
        tvIndexName.setText(indexItem.name);
        tvIndexPrice.setText(indexItem.price);
        tvIndexDelta.setText(indexItem.p_change);
        // TxtUtils picks the price and delta text colours from p_change.
        TxtUtils.setTxtColor(activity, tvIndexPrice, indexItem.p_change);
        TxtUtils.setTxtColor(activity, tvIndexDelta, indexItem.p_change);

        tvIndexUp.setText(indexItem.up_cnt);
        tvIndexUp.setVisibility(TextUtils.isEmpty(indexItem.up_cnt) ? View.GONE : View.VISIBLE);
        tvIndexDown.setText(indexItem.down_cnt);
        tvIndexDown.setVisibility(TextUtils.isEmpty(indexItem.down_cnt) ? View.GONE : View.VISIBLE);

        // The divider shows when at least one count is present: up "12" with down "" shows the up
        // count and the divider and hides the down count.
        if(TextUtils.isEmpty(indexItem.up_cnt) && TextUtils.isEmpty(indexItem.down_cnt)) {
            tvSplit.setVisibility(View.GONE);
        } else {
            tvSplit.setVisibility(View.VISIBLE);
        }
        // A click goes to indexEvent when one is set and otherwise opens the stock detail page; an
        // item without a code ignores the click.
        vgStockIndex.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                if(indexItem != null && indexItem.param != null && !TextUtils.isEmpty(indexItem.param.code)){
                    String indexCode = indexItem.param.code;
                    if(indexEvent != null){
                        indexEvent.onIndexSelect(indexCode);
                    }else {
                        ActivitySwitchCenter.switchToStockDetail(indexItem.param.code);
                    }
                }

            }
        });
        ivStockShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.reportClickEvent("dapanzhishu0");
                // The bean captured here is the one from this render, so the popup lists the
                // indices of the last successful load.
                showPopup(bean);
            }
        });

        // Any pending refresh is removed before a new one may be posted, which keeps a single
        // timer. refresh_time is in seconds: a value of 5 gives a 5000 ms delay.
        handler.removeCallbacks(refreshRunnable);
        if (bean.refresh_time > 0) {
            handler.postDelayed(refreshRunnable, bean.refresh_time*1000);
        }
    }

    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            // A background screen skips the load, and nothing is reposted, so timed refresh stays
            // off until startIndex or another successful load.
            if (wrapListener.isForeground()) {
                loadIndexData();
            }
        }
    };

    private void loadIndexData(){
        LogUtils.i("IndexAndDatePickerWrap", "getMakretIndexData");
        // A null or unsuccessful response leaves the last display as it is, and so does an error,
        // since onError is empty; no new refresh is scheduled in these cases.
        HttpHelper.getInstance().getMarketIndexData(params, new BaseSubscriber<ResBean<ZSAllBean>>(activity, false){

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResBean<ZSAllBean> data) {
                if (data == null)
                    return;
                if(!data.isSuccess()) return;
                showIndex(data.getData());
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @BindView(R.id.txt_index_name)
    TextView tvIndexName;
    @BindView(R.id.txt_index_price)
    TextView tvIndexPrice;
    @BindView(R.id.txt_index_delta)
    TextView tvIndexDelta;
    @BindView(R.id.img_single_stock_show)
    ImageView ivStockShow;
    @BindView(R.id.layout_index_single_stock)
    ViewGroup vgStockIndex;
    @BindView(R.id.vg_stock_pop)
    ViewGroup vgStockPop;
    @BindView(R.id.tv_up) TextView tvIndexUp;
    @BindView(R.id.tv_down) TextView tvIndexDown;
    @BindView(R.id.tv_split) TextView tvSplit;

    /**
     * Builds the popup only once; later calls to showPopup reuse it and only swap the adapter.
     * Focusable together with outside-touchable lets a touch outside close it.
     */
    private void createPopup() {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View menuView = inflater.inflate(R.layout.layout_popupwindow_zixuan, null);

        popupWindow = new PopupWindow(activity);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(menuView);
        popupWindow.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.white_selector));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        gridView = (GridView) menuView.findViewById(R.id.gv_zixuan_popup);
        // However the popup closes, the arrow returns to pointing down and a click event is
        // reported.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivStockShow.setImageResource(R.drawable.ic_optional_down_arrow);
                activity.reportClickEvent("dapanzhishu1");
            }
        });
    }

    private void showPopup(ZSAllBean bean) {
        if (popupWindow == null) {
            createPopup();
        }
        ivStockShow.setImageResource(R.drawable.ic_optional_up_arrow);
        // Skips the first entry, which the header already shows; a one-element list gives an empty
        // grid.
        List<IndexListBean> list = bean.zs_list.subList(1, bean.zs_list.size());

        ZiXuanIndexAdapter adapter = new ZiXuanIndexAdapter(activity, list);
        // Without indexEvent the adapter gets no click listener. With one, a pick that has a code
        // notifies it and closes the popup.
        if(indexEvent != null){
            adapter.setmEventListener(new ZiXuanIndexAdapter.Event() {
                @Override
                public void onItemClick(IndexListBean item) {
                    if(item != null && item.param != null && !TextUtils.isEmpty(item.param.code)){
                        String indexCode = item.param.code;
                        indexEvent.onIndexSelect(indexCode);
                        popupWindow.dismiss();
                    }
                }
            });
        }else {
            adapter.setmEventListener(null);
        }
        gridView.setAdapter(adapter);

        // Right-aligns the popup just below the header bar: y is the bar's top in the window plus
        // its height, so a top of 200 and a height of 48 give 248.
        int[] location = new int[2];
        vgStockPop.getLocationInWindow(location);
        popupWindow.showAtLocation(vgStockPop, Gravity.TOP | Gravity.RIGHT, 0,
                location[1] + vgStockPop.getHeight());

    }

    /**
     * Passes start, seed and end straight to the trade-date picker.
     */
    public void fillDate(String start, String seed, String end) {
        datePicker.setData(start, seed, end);
    }

    public void pauseIndex() {
        handler.removeCallbacks(refreshRunnable);
    }

    /**
     * Empty codes and the current code are ignored; a new code is stored in params and triggers
     * startIndex.
     */
    public void refreshByCode(String newCode) {
        if(!TextUtils.isEmpty(newCode) && !code.equals(newCode)){
            code = newCode;
            params.put("code", newCode);
            startIndex();
        }
    }

    public void refreshIndex(String newDate) {
        String date = params.get("current_date");
        // newDate must not be null. The same date does not reload.
        if (newDate.equals(date))
            return;
        params.put("current_date", newDate);
        startIndex();
    }

    /**
     * GONE also removes the arrow's click target, so the popup can no longer be opened.
     */
    public void setIndexArrowVisible(boolean show) {
        ivStockShow.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setmCodeSelectListener(IndexEvent indexEvent) {
        this.indexEvent = indexEvent;
    }

    /**
     * Cancelling first means a queued timed refresh does not fire on top of this fresh load.
     */
    public void startIndex() {
        pauseIndex();
        loadIndexData();
    }

    public interface IndexEvent {
        void onIndexSelect(String code);
    }

}
