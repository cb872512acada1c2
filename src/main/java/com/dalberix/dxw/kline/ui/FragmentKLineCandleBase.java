/*
 * Builds the candlestick main chart for a K-line fragment, fetches its data from one of three
 * endpoints chosen by the security code, and can keep the user's zoom level between fragment
 * instances. getMainDrawPart reads the fields set earlier through setmHotListener and
 * setRegionMark, plus chart settings from mData, to configure a KLineCandleLinePart and its tab.
 * The region mark lives in mData.zhutu.mark_region. It is set when the part is built and again
 * whenever visibility is toggled. fillStockInfoByIndex copies one candle's values into a
 * StockDealInfo and skips fields holding the "no value" sentinel.
 */
package com.dalberix.dxw.kline.ui;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.cache.KLineCacheManager;
import com.dalberix.dxw.base.interfaces.NoDoubleClickListener;
import com.dalberix.dxw.kline.bean.ChartKLineData;
import com.dalberix.dxw.kline.bean.KLineDiejiaData;
import com.dalberix.dxw.kline.bean.KLineMainCandleData;
import com.dalberix.dxw.kline.net.KLineNetHelper;
import com.dalberix.dxw.kline.test.KLineTestUtils;
import com.dalberix.dxw.stock.bean.StockBase;
import com.dalberix.dxw.stock.bean.StockDealInfo;
import com.dalberix.library.bean.Param;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.kline.bean.KLineHotEventData;
import com.dalberix.library.kline.bean.SelectRegionItem;
import com.dalberix.library.kline.constant.Constants;
import com.dalberix.library.kline.draw.KLineBaseDrawPart;
import com.dalberix.library.kline.draw.KLineCandleLinePart;
import com.dalberix.library.kline.interfaces.KLinePartEvent;
import com.dalberix.library.kline.ui.wrap.HotEventWrap;
import com.dalberix.library.kline.widget.KLineTabView;
import com.dalberix.library.utils.ScreenUtils;

import io.reactivex.Observable;

import java.util.Map;

public abstract class FragmentKLineCandleBase extends FragmentKLineBase<ChartKLineData, KLineMainCandleData, KLineDiejiaData> implements HotMarkRegionOperator {
    /**
     * Kept even while hidden, so that turning visibility back on can restore it to
     * mData.zhutu.mark_region.
     */
    private SelectRegionItem mRegionMark;
    private HotEventWrap.Event mHotListener;
    private boolean mRegionMarkVisible;
    private boolean mIsRecordKLineScale;

    @Override
    protected KLineBaseDrawPart getMainDrawPart() {
        KLineCandleLinePart<KLineMainCandleData> candleLinePart = new KLineCandleLinePart<>(kvView, null, new Rect(), mItemWidth);
        // Reads the listener stored at this moment, so setmHotListener has to be called before the
        // main part is built or the part gets null.
        candleLinePart.setmHotListener(mHotListener);
        candleLinePart.setEventListener(new KLinePartEvent() {

            @Override
            public void onTopLeftTipsClick(String tipsName, Param bean) {
                ActivitySwitchCenter.switchByParam(bean);
            }
        });

        candleLinePart.setDateFormatString("yyyy/MM/dd");
        // Without settings, the part keeps its own defaults for solid candles, highlighting and
        // gaps.
        if (mData.setting != null) {
            candleLinePart.setCandleSolid(mData.setting.isCancleSold());
            candleLinePart.setCandleZtHighLight(mData.setting.isHighLightZt());
            candleLinePart.setDrawHold(mData.setting.isShowGap());

        }
        // Applied again on every rebuild, so the visibility chosen through setRegionMarkVisible
        // survives a data reload.
        mData.zhutu.mark_region = mRegionMarkVisible ? mRegionMark : null;
        candleLinePart.setData(mData.zhutu);
        KLineTabView candleTab = addTabView(candleLinePart);
        candleTab.setNameClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View view) {
                showMainZhibiaoSelect();

            }
        });

        if (mData.zhutu_zhibiao != null) {
            candleTab.setShowName(true);
            // The arrow appears only when there is at least one selectable main indicator.
            candleTab.setShowDropDownArrow((mData.zhutu_enable_zhibiaos_detail_list != null && mData.zhutu_enable_zhibiaos_detail_list.size() > 0));
            candleTab.setTabName(mData.zhutu_zhibiao.view_name);
            // Shifts the part's tips right by the tab name width plus 5 dp; for example, a 60 px
            // name at density 2 gives 70 px.
            candleLinePart.setTabOffSetX(candleTab.getTabNameWidth() + ScreenUtils.dip2px(getContext(), 5));
        } else {
            candleTab.setShowName(false);
        }

        addRightImage(candleLinePart);

        return candleLinePart;
    }

    @Override
    protected void buildContentView(View view, Bundle savedInstanceState) {
        super.buildContentView(view, savedInstanceState);

        // Added after super.buildContentView, so these flags go into the request parameters along
        // with whatever the base class puts in mPara.
        mPara.put("get_zhutu", "1");
        mPara.put("get_pankou", "1");
    }

    @Override
    protected Observable<ResBean<ChartKLineData>> getRealData(Map<String, String> para) {
        String code = para.get("code");
        // Only the code is used to classify the security: a stock uses the stock endpoint, a GN
        // code uses the sector endpoint, and anything else falls through to the market index
        // endpoint.
        StockBase stock = new StockBase(code, "");
        Observable<ResBean<ChartKLineData>> retObserv = null;
        if (stock.isStock()) {
            retObserv = KLineNetHelper.getStockKLineData(para);
        } else if (stock.isGN()) {
            retObserv = KLineNetHelper.getBankuaiData(para);

        } else {
            retObserv = KLineNetHelper.getDapanKLineData(para);

        }

        return retObserv;
    }

    @Override
    protected boolean verifyData(ChartKLineData chartKLineData) {
        // Validation is delegated to KLineTestUtils, using the data's own count.
        return KLineTestUtils.verifyChartKLineData(chartKLineData, chartKLineData.getCount());
    }

    protected String getRecordScaleKey() {
        // The key joins the chart name with the app instance's hash code, so a saved scale only
        // matches while the same app instance is alive, for example "KLine" followed by that hash.
        return getChartName() + DxwApp.instance().hashCode();
    }

    /**
     * Returns the cached scale when scale recording is enabled, otherwise the default start scale.
     */
    @Override
    protected float getStartScale() {

        if (mIsRecordKLineScale) {
            // A missing cache entry falls back to the base default instead of returning null.
            Float scale = KLineCacheManager.getInstance().get(getRecordScaleKey());
            if (scale != null) {
                return scale;
            }
        }

        return super.getStartScale();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mIsRecordKLineScale) {
            // Runs after super.onDestroy and still reads kvView's current scale, which
            // getStartScale picks up the next time a fragment opens with recording on.
            KLineCacheManager.getInstance().put(getRecordScaleKey(), kvView.getScale());
        }

    }

    @Override
    public void onExitFragment() {
        super.onExitFragment();
    }

    @Override
    protected boolean isKLineSettingMatch(String settingValue) {
        // Any non-empty setting value matches except "F" and "WU".
        return !TextUtils.isEmpty(settingValue) && !"F".equals(settingValue) && !"WU".equals(settingValue);
    }

    @Override
    protected void fillStockInfoByIndex(StockDealInfo stockInfo, int index) {

        // The index must be valid for every candle series, because each list is read at that
        // position without a check.
        stockInfo.open = (float) mData.zhutu.candle.open.get(index);
        stockInfo.price = (float) mData.zhutu.candle.close.get(index);
        stockInfo.high = (float) mData.zhutu.candle.high.get(index);
        stockInfo.low = (float) mData.zhutu.candle.low.get(index);
        stockInfo.pre_close = (float) mData.zhutu.candle.pre_close.get(index);

        // When a value equals Constants.Data.sValueNone, the matching field is left as it was and
        // not overwritten.
        float zdf = (float) mData.zhutu.candle.zdf.get(index);
        if (Constants.Data.sValueNone != zdf) {
            stockInfo.p_change = zdf;
        }

        float zde = (float) mData.zhutu.candle.zde.get(index);
        if (Constants.Data.sValueNone != zde) {
            stockInfo.price_change = zde;
        }

        float amount = (float) mData.zhutu.candle.amount.get(index);
        if (Constants.Data.sValueNone != amount) {
            stockInfo.amount = amount;
        }

        float volume = (float) mData.zhutu.candle.volume.get(index);
        if (Constants.Data.sValueNone != volume) {
            // The cast to long drops any fractional part of the volume.
            stockInfo.volume = (long) volume;
        }

        float hs = (float) mData.zhutu.candle.turnover.get(index);
        if (Constants.Data.sValueNone != hs) {
            stockInfo.turnover = hs;
        }

    }

    @Override
    protected String getChartName() {
        return "KLine";
    }


    @Override
    public void setRegionMarkVisible(boolean visivle) {
        // Without a mark there is nothing to show, so the call is ignored and the visibility flag
        // stays unchanged.
        if (mRegionMark == null) {
            return;
        }

        mRegionMarkVisible = visivle;
        // Before data arrives, only the flag is stored; getMainDrawPart applies it once the part
        // is built.
        if (mData == null) {
            return;
        }

        mData.zhutu.mark_region = visivle ? mRegionMark : null;

        // The view is redrawn so the mark appears or disappears at once.
        kvView.invalidate();
    }

    @Override
    public void setmRegionMark(SelectRegionItem mRegionMark) {
        this.mRegionMark = mRegionMark;
    }

    @Override
    public void setmHotListener(HotEventWrap.Event mHotListener) {
        this.mHotListener = mHotListener;
    }

    public void setmIsRecordKLineScale(boolean mIsRecordKLineScale) {
        this.mIsRecordKLineScale = mIsRecordKLineScale;
    }

    protected boolean onHotRegionClick(KLineHotEventData eventBean) {
        // Returns false by default; subclasses can override it to handle a click on a hot region.
        return false;
    }


}
