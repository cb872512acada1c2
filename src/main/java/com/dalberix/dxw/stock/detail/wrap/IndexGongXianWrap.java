/*
 * Shows an index's contribution stock list through the same stock list wrap as the constituent
 * list. It shares that list's data type and its "index_code" key, but it fetches from
 * getGongXianStockData and has no tab row. The superclass calls buildRequest and fillData, and
 * fillData here adds only the automatic refresh scheduling.
 */
package com.dalberix.dxw.stock.detail.wrap;

import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.newchlayout.NewChLayoutWithDisclaimer;
import com.dalberix.dxw.stock.bean.IndexChengFenStockData;
import com.dalberix.dxw.stock.net.StockModel;
import com.dalberix.library.bean.ResBean;

import io.reactivex.Observable;

/**
 * 大盘贡献
 */
public class IndexGongXianWrap extends StockListWrap<IndexChengFenStockData> {
    @BindView(R.id.ch_gongxian)
    NewChLayoutWithDisclaimer chLayout;

    public IndexGongXianWrap(View view, String id, @NonNull StockGeguWrapContext wrapContext) {
        super(id, null, wrapContext);

        // Binding must come before setupViews, because chLayout stays null until then.
        ButterKnife.bind(this, view);
        setupViews();
    }

    private void setupViews() {
        initChLayout(chLayout);
    }

    @Override
    NewChLayoutWithDisclaimer getChLayout() {
        return chLayout;
    }

    @Override
    Observable<ResBean<IndexChengFenStockData>> buildRequest() {
        return StockModel.getGongXianStockData(mPara);
    }

    @Override
    protected String getCodeKey() {
        return "index_code";
    }


    @Override
    protected void fillData(IndexChengFenStockData data) {
        super.fillData(data);

        // The refresh rule is the same: refresh_time is in seconds, so 3 posts stockRefresh after
        // 3000 ms and replaces any pending refresh.
        if(data.refresh_time > 0) {
            stockRefresh.setAuto(true);
            mHandler.removeCallbacks(stockRefresh);
            mHandler.postDelayed(stockRefresh, data.refresh_time * 1000);
        }
    }

}
