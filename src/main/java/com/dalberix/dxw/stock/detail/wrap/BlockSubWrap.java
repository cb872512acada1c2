/*
 * Shows a list of related blocks for one stock code in a NewChLayoutWithDisclaimer, fetched over
 * HTTP with a parameter map that starts with the code and takes in whatever filter values the list
 * reports. The constructor binds the views, registers on the event bus, stores the code and
 * configures the list. The host calls startRefresh to post a fetch and stopRefresh to cancel
 * pending ones. A successful response is shown, and a positive refresh_time schedules
 * refreshRunnable again; that runnable fetches only while the host context reports the sub-block
 * tab as active and valid. The loading flag, set in onStart and cleared in onCompleted, makes
 * fetch calls made in between return without a request.
 */
package com.dalberix.dxw.stock.detail.wrap;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.event.BusProvider;
import com.dalberix.dxw.base.net.asynchttp.BaseNet;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.base.view.newchlayout.NewCHLayout;
import com.dalberix.dxw.base.view.newchlayout.NewChLayoutWithDisclaimer;
import com.dalberix.dxw.base.view.newchlayout.listeners.ItemClickListener;
import com.dalberix.dxw.base.view.newchlayout.listeners.NewCHChangeListener;
import com.dalberix.dxw.base.view.xlistview.XListView;
import com.dalberix.dxw.base.view.xlistview.XScrollViewChildControlScrollState;
import com.dalberix.dxw.stock.bean.BlockSubData;
import com.dalberix.dxw.stock.bean.ListBean;
import com.dalberix.dxw.utils.ViewUtils;
import com.dalberix.library.bean.ResBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BlockSubWrap {

    /**
     * Host callbacks: they supply the activity, the list height and the tab and validity state,
     * and they receive request-end and data-ready notices.
     */
    private StockGeguWrapContext context;

    /**
     * Returned by getXScrollViewScrollControler so an outer scroll container can ask whether the
     * list has scrolled away from its top.
     */
    private ListScrollState scrollControler;

    @BindView(R.id.layout_sub_block)
    LinearLayout layoutSubBlock;
    @BindView(R.id.ch_sub_block)
    NewChLayoutWithDisclaimer chSubBlock;

    /**
     * Sent with every fetch. It holds "code" from the constructor plus entries merged in by the
     * filter listener, and getParam hands out this same map.
     */
    private HashMap<String, String> params = new HashMap<String, String>();
    private BaseActivity activity;

    private String code;
    /**
     * The no-argument Handler binds to the looper of the constructing thread, so refreshRunnable
     * runs on that thread.
     */
    private Handler handler = new Handler();
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            // The check runs when the runnable fires, not when it is posted. A scheduled refresh
            // that fires after the tab has changed or the host has become invalid does nothing,
            // and the cycle stops, because only showData posts it again.
            if(context.isTabSubBlock() && context.isValid()){
                refresh();
            }
        }
    };

    private BlockSubData blockSubData;

    /**
     * The view must contain both bound ids; ButterKnife.bind has to run before initView because
     * setupLayout uses chSubBlock.
     */
    public BlockSubWrap(View view, String code, @NonNull StockGeguWrapContext context){
        ButterKnife.bind(this, view);
        // Paired with the unregister call in destory.
        BusProvider.getInstance().register(this);
        this.context = context;
        activity = context.getContext();
        scrollControler = new ListScrollState();
        this.code = code;
        params.put("code",code);
        initView();
    }

    private boolean loading=false;

    /**
     * 展示数据，若有刷新间隔则定时再次刷新
     */
    private void showData(BlockSubData data){
        // Null data leaves the current list, the schedule and the height untouched.
        if(data == null) return;
        blockSubData = data;
        chSubBlock.notifyDataChange(data.bk_list);
        int refresh_time = data.refresh_time;
        if(refresh_time > 0){
            // Removing before posting leaves a single pending refresh; for example, refresh_time
            // 30 schedules the next fetch 30000 ms later. A zero or negative value posts nothing
            // new but leaves any earlier pending post in place.
            handler.removeCallbacks(refreshRunnable);
            handler.postDelayed(refreshRunnable, refresh_time * 1000);
        }

        // The height is checked on every display, and requestLayout runs only when the height
        // differs, which avoids needless layout passes.
        int maxHeight = context.getMaxHeight();
        if (chSubBlock.getLayoutParams().height != maxHeight) {
            chSubBlock.getLayoutParams().height = maxHeight;
            chSubBlock.requestLayout();
        }
    }

    /**
     * Disables pull gestures and focus on the list, then wires refresh, item taps and filter
     * changes back into this wrapper.
     */
    private void setupLayout(final NewCHLayout maStockView){
        ViewUtils.setNonFoucsable(maStockView);
        maStockView.setTxtRemarkVisible(true);
        maStockView.setNewCHChangeListener(null);
        maStockView.setPullLoadEnable(false);
        maStockView.setPullRefreshEnable(false);
        maStockView.setShowFloatHeader(true);
        maStockView.setRefreshListener(null);
        maStockView.getListView().setEnablePullDownEfect(false);
        maStockView.setRefreshListener(new NewCHLayout.NewCHLayoutReFreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }

            @Override
            public void onLoadMore() {

            }
        });
        maStockView.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(List<List<ListBean>> dataList, int pos) {
                // Opens stock detail with the whole list and the tapped position.
                ActivitySwitchCenter.switchToStockDetail(dataList, pos);
            }
        });
        maStockView.setNewCHChangeListener(new NewCHChangeListener() {
            @Override
            public void onFilterClick(String keyword, Map<String, String> map) {
                // Blank or whitespace-only values become "", so a cleared filter overwrites its
                // earlier value in params instead of being dropped. Every value must be non-null,
                // since trim is called on each one.
                for(Map.Entry<String, String> entry : map.entrySet()){
                    if(TextUtils.isEmpty(entry.getValue().trim())){
                        entry.setValue("");
                    }
                }
                // putAll keeps keys absent from the map, so "code" stays unless the filter map
                // itself carries a "code" entry.
                params.putAll(map);
                refresh();// 过滤条件变化，重新请求
            }
        });
    }
    private void initView() {
        setupLayout(chSubBlock);
    }

    /**
     * 是否可以加载更多
     */
    public boolean canLoadMore() {
        // This list never pages, so the answer is always false.
        return false;
    }

    private void loadData() {
        // 无网络时不请求
        if(BaseNet.netConnectError(activity)) {
            return;
        }
        // 已在请求中.
        if(loading) return;
        HttpHelper.getInstance().getBlockSubData(params,
                new BaseSubscriber<ResBean<BlockSubData>>(activity, false) {
                    @Override
                    public void onCompleted() {
                        // Runs when the subscription completes: it stops the list's refresh
                        // indicator, clears the flag and tells the host the request has ended.
                        loading = false;
                        chSubBlock.stopRefreshAndLoadMore();

                        loading = false;
                        context.onRequstFinish();
                    }

                    @Override
                    public void onStart() {
                        loading = true;
                    }

                    @Override
                    public void onSuccess(ResBean<BlockSubData> result) {
                        // A server-reported failure shows its message as a toast and skips
                        // showData, so no refresh is rescheduled and the host gets no
                        // onDataFinish.
                        if(!result.isSuccess()){
                            activity.showBlankToast(result.getMsg());
                            return;
                        }
                        showData(result.getData());
                        context.onDataFinish(result.getData());
                    }
                }
        );
    }
    /**
     * 刷新数据
     */
    private void refresh(){
        // Duplicates the in-flight check in loadData; refresh is the entry point for the runnable,
        // the pull listener and filter changes.
        if(loading){
            return;
        }
        loadData();
    }
    /**
     * 销毁，取消事件注册。 在页面销毁时调用
     */
    public void destory(){
        // Only unregisters from the bus; any exception is printed and swallowed so teardown
        // continues. Pending refreshes are cancelled through stopRefresh.
        try{
            BusProvider.getInstance().unregister(this);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 获取请求参数
     */
    public Map<String,String > getParam(){
        // Returns the live map, so changes callers make go into the next request.
        return params;
    }
    /**
     * 获取列表对应的view
     */
    public NewCHLayout getStockView(){
        return chSubBlock;
    }
    /**
     * 获取嵌套滚动的控制器
     */
    public XScrollViewChildControlScrollState.ScrollStateControler getXScrollViewScrollControler(){
        return scrollControler;
    }

    private class ListScrollState implements XScrollViewChildControlScrollState.ScrollStateControler{

        @Override
        public boolean needScrollDown() {
            // Returns true while the list is away from its top: the first visible position is not
            // 0, or there is no first child, or that child's top is more than 5 px above the list.
            // A top of -3 still counts as being at the top.
            XListView xListView = chSubBlock.getListView();
            // 第一项不可见
            if(xListView.getFirstVisiblePosition() != 0) {
                return true;
            }
            View v = xListView.getChildAt(0);
            if(v == null || v.getTop() < -5){
                return true;
            }
            // 列表在顶部
            return false;
        }
    }

    public void hide(){
        layoutSubBlock.setVisibility(View.GONE  );
    }

    public void show(){
        layoutSubBlock.setVisibility(View.VISIBLE );
    }

    /**
     * Posting rather than calling refresh directly routes the fetch through the runnable's tab and
     * validity check. Removing first avoids a duplicate pending post.
     */
    public void startRefresh(){
        handler.removeCallbacks(refreshRunnable);
        handler.post(refreshRunnable);
    }

    public void stopRefresh(){
        handler.removeCallbacks(refreshRunnable);
    }

    /**
     * Implemented by the host screen; getMaxHeight sizes the list on every display, and the two
     * finish callbacks report request end and successful data.
     */
    public interface StockGeguWrapContext {
        int getMaxHeight();
        BaseActivity getContext();
        boolean isValid();
        boolean isTabSubBlock();
        void onRequstFinish();
        void onDataFinish(BlockSubData data);
    }
}
