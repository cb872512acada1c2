/*
 * Displays a minute line chart together with a two-row order panel and a scrolling deals list, on
 * top of the generic chart fragment base. Chart data is fetched through getRealData, checked by
 * verifyData and drawn by the part from getMainDrawPart. fillData also refreshes the order rows
 * from the response's pankou record. The order rows are fixed at construction as sell 1 then buy
 * 1, and updateWeituo fills them by index. The deals list lives in a DealListWrap that is created
 * in buildContentView and reloaded by refreshExistedFragment, so that refresh depends on the view
 * having been built.
 */
package com.dalberix.dxw.stock.detail.panhou;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.base.view.ListLinearLayout;
import com.dalberix.dxw.base.view.recycleview.RecycleViewWithListener;
import com.dalberix.dxw.kline.adapter.WeituoAdapter;
import com.dalberix.dxw.kline.bean.FenshiDealData;
import com.dalberix.dxw.kline.bean.WeituoItem;
import com.dalberix.dxw.kline.net.KLineNetHelper;
import com.dalberix.dxw.kline.test.KLineTestUtils;
import com.dalberix.dxw.kline.ui.FragmentKLineBase;
import com.dalberix.dxw.kline.wrap.DealListWrap;
import com.dalberix.dxw.stock.bean.StockDealInfo;
import com.dalberix.dxw.stock.detail.panhou.bean.PanhouChartMiniteData;
import com.dalberix.dxw.stock.detail.panhou.bean.PanhouMainMiniteData;
import com.dalberix.dxw.stock.detail.panhou.bean.PanhouMiniteDiejiaData;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.kline.draw.KLineBaseDrawPart;
import com.dalberix.library.kline.widget.KLineView;
import com.dalberix.library.utils.ScreenUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 分时k线
 */
public class FragmentKLineMinitePanhou extends FragmentKLineBase<PanhouChartMiniteData, PanhouMainMiniteData, PanhouMiniteDiejiaData>{
    @BindView(R.id.ll_weito)
    ListLinearLayout llWeito;
    @BindView(R.id.rv_deals)
    RecycleViewWithListener rvDeals;

    /**
     * Null until the first non-null deal info arrives, then created once and reused.
     */
    private WeituoAdapter weituoAdapter;
    /**
     * Always holds two entries: index 0 is sell 1 and index 1 is buy 1, as added by the
     * constructor, and updateWeituo writes to them by these indexes.
     */
    private List<WeituoItem> weituoItems = new ArrayList<>();
    private DealListWrap dealListWrap;

    public FragmentKLineMinitePanhou() {
        WeituoItem item = new WeituoItem();
        item.desc = "卖1";
        weituoItems.add(item);

        item = new WeituoItem();
        item.desc = "买1";
        weituoItems.add(item);
    }

    /**
     * Copies the sell 1 (a1) and buy 1 (b1) price and volume into the two fixed rows, recomputes
     * their amounts, then builds or refreshes the adapter; a null item leaves the panel as it was.
     */
    private void updateWeituo(StockDealInfo item){
        if(item == null) return;

        // 卖一，买一
        weituoItems.get(0).price = item.a1_p;
        weituoItems.get(0).volumn = item.a1_v;

        weituoItems.get(1).price = item.b1_p;
        weituoItems.get(1).volumn = item.b1_v;

        calcWeituoAmount(weituoItems);

        // pre_close and isThreeDigit are read only from the first item; later calls refresh the
        // rows without passing them again.
        if(weituoAdapter == null){
            weituoAdapter = new WeituoAdapter(getContext(), weituoItems, item.pre_close, item.isThreeDigit());
            weituoAdapter.setmModeShowVolume(true);
            llWeito.setAdapter(weituoAdapter);
        }else{
            weituoAdapter.refreshListData(weituoItems);
        }
    }

    /**
     * Sets amount to price × volume × 100 for each row; for example, price 10.5 and volume 3 give
     * 3150.0.
     */
    private void calcWeituoAmount(List<WeituoItem> items){
        if(items == null) return;
        WeituoItem item;
        for(int i = 0; i < items.size(); i++){
            item = items.get(i);
            item.amount = item.price * item.volumn * 100.0F;
        }
    }

    @Override
    protected void buildContentView(View rootView, Bundle savedInstanceState){
        super.buildContentView(rootView, savedInstanceState);

        // Uses the stock code from mPara; the callbacks report visibility, let the list ask the
        // scroll parent to stop intercepting touches, and fetch deals through the panhou deals
        // request.
        dealListWrap = new DealListWrap(getContext(), mPara.get("code"), rvDeals, new DealListWrap.ContextEvent() {
            @Override
            public boolean isUIVisible() {
                return true;
            }

            @Override
            public boolean isContextVisible() {
                return isAddedAndVisible();
            }

            @Override
            public void onFirstData() {

            }

            @Override
            public void requestDisallowInterceptTouchEvent() {
                if (mScrollParent != null) {
                    mScrollParent.requestDisallowInterceptTouchEvent(true);
                }
            }

            @Override
            public Observable<ResBean<FenshiDealData>> getDealData(Map<String, String> para) {
                return HttpHelper.getInstance().getPanhouFenshiDeals(para);
            }
        });
        // Starts the first deals load as soon as the wrapper exists.
        dealListWrap.loadDealsAfter();

        kvView.setmListener(new KLineView.EventSimpleAdapter() {
            @Override
            public void onSizeChange(int w, int h) {
                super.onSizeChange(w, h);
                // 按固定的151个点均分宽度
                mItemWidth = w / 151.0F;
                // Example: w = 1510 gives mItemWidth = 10.0, which is pushed to the view so later
                // drawing uses the new width.
                kvView.notifyItemWidthChanged(mItemWidth);
            }
        });
    }

    @Override
    protected String getChartName() {
        return "panhou_minite";
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_kline_minite_panhou;
    }

    @Override
    protected Observable<ResBean<PanhouChartMiniteData>> getRealData(Map<String, String> para) {
        return KLineNetHelper.getStockPanhouMiniteData(para);
    }

    @Override
    protected void fillStockInfoByIndex(StockDealInfo item, int position){
    }

    @Override
    protected KLineBaseDrawPart getMainDrawPart(){
        // Uses an 18 dp date margin and an empty rect that is sized later; it reads mData.zhutu,
        // so chart data must already be loaded. Times are shown with seconds.
        KLinePanhouMainPart part = new KLinePanhouMainPart(kvView, ScreenUtils.dip2px(getContext(), 18.0F), new Rect(), mItemWidth);
        part.setDateFormatString("MM/dd HH:mm:ss");
        part.setData(mData.zhutu);
        addTabView(part);

        // When no tab view was added, the top labels are shifted 5 dp to the right instead.
        if(part.getTabView() == null){
            part.setTabOffSetX(ScreenUtils.dip2px(getContext(), 5));
        }
        addRightImage(part);
        return part;
    }

    @Override
    protected boolean verifyData(PanhouChartMiniteData data){
        return KLineTestUtils.verifyPanhouChartMiniteData(data, data.getCount());
    }
    @Override
    protected void fillData(PanhouChartMiniteData item){
        super.fillData(item);
        kvView.setScaleEnable(false);
        kvView.setScaleEnable(false);
        // The order rows follow the pankou record of the same response; a null pankou leaves them
        // unchanged.
        updateWeituo(item.pankou);
    }

    @Override
    public void refreshExistedFragment(Map<String, String> para) {
        super.refreshExistedFragment(para);
        // dealListWrap is only assigned in buildContentView, so this refresh needs the view to
        // have been built first.
        dealListWrap.loadDealsAfter();
    }
}
