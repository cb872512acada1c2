/*
 * Base fragment for real-time list tabs built on BasePaperChildFragment. buildContentView adds a
 * HeaderWrap header, which calls back into this fragment through HeaderWrap.ContextWrap, and a
 * hidden bottom tips view. Filter changes from the header are written into the mPara request map
 * before a reset refresh. The data hooks here add no rows and report a size of 0. A VIP request
 * from the header is passed on to the Event listener if one is set.
 */
package com.dalberix.dxw.lhb.realtimelhb;

import android.os.Bundle;
import android.view.View;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BasePaperChildFragment;
import com.dalberix.dxw.base.wrap.DxwTipsWrap;
import com.dalberix.dxw.lhb.realtimelhb.bean.RealTimeStockData;
import com.dalberix.dxw.lhb.realtimelhb.wrap.HeaderWrap;
import com.dalberix.dxw.main.fragment3.bean.FilterType;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.bean.TextParam;
import com.dalberix.library.utils.SpanUtils;

public class FragmentRealTimeBaseChild extends BasePaperChildFragment<RealTimeStockData> implements HeaderWrap.ContextWrap {
    protected HeaderWrap mHeaderWrap;
    private Event eventListener;
    protected DxwTipsWrap mTipsWrap;

    @Override
    protected int setContentLayout() {
        return 0;
    }

    @Override
    protected void buildContentView(View contentView, Bundle savedInstanceState) {
        super.buildContentView(contentView, savedInstanceState);
        // The header is inflated without a parent, and mHeaderWrap holds it.
        View header = View.inflate(mContext, R.layout.layout_real_timelhb_header, null);
        mHeaderWrap = new HeaderWrap(header, this);
        mTipsWrap = initBottomTips();
    }

    @Override
    protected void onGetResetRefreshData(RealTimeStockData stockData) {
    }

    @Override
    protected void onGetLoadMoreData(RealTimeStockData stockData) {
    }

    @Override
    protected int getDataListSize(RealTimeStockData stockData) {
        return 0;
    }


    @Override
    public void onFilterChange(FilterType filterType) {
        // Toggles the filter: a current value of 1 is stored as "0" and any other value as "1",
        // then the list reloads from the start.
        int filterNum = filterType.current == 1 ? 0 : 1;
        mPara.put(filterType.key, "" + filterNum);
        resetRefreshData();
    }

    @Override
    public void initFilterParam(FilterType filterType) {
        // Stores the filter's current value as it is, without reloading.
        mPara.put(filterType.key, "" + filterType.current);
    }

    @Override
    public void subscribe(String stockInfo) {
    }

    public void setmEventListener(Event listener) {
        this.eventListener = listener;
    }

    @Override
    public void toVipTab() {
        // With no listener set, a VIP request is dropped.
        if (null != eventListener) {
            eventListener.toVip();
        }
    }

    @Override
    protected String getTabKey() {
        return "filter_type";
    }

    protected DxwTipsWrap initBottomTips() {
        // The tips start hidden until fillBottomTips receives content.
        View ll_tips = View.inflate(getContext(), R.layout.layout_dxw_tips, null);
        DxwTipsWrap wrap = new DxwTipsWrap(ll_tips, ResUtils.getStringResource(R.string.dxw_wpql_tips));
        wrap.hideView();
        return wrap;
    }

    protected void fillBottomTips(DxwTipsWrap wrap, TextParam textParam) {
        // A null parameter hides the tips. Otherwise the text is built by SpanUtils.rightColor
        // from desc and text with the blue font colour, and a tap routes textParam.param through
        // ActivitySwitchCenter.
        if (textParam == null) {
            wrap.hideView();
        } else {
            wrap.updateContent(SpanUtils.rightColor(textParam.desc, textParam.text, getContext().getResources().getColor(R.color.font_blue)), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivitySwitchCenter.switchByParam(textParam.param);
                }
            });
            wrap.showView();
        }
    }


    public interface Event {
        void toVip();
    }

    @Override
    protected boolean isAutoLoadData() {
        return super.isAutoLoadData();
    }
}
