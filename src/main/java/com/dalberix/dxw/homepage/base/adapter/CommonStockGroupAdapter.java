/*
 * Renders the subscribe box of a date-grouped stock list and routes the parent adapter's
 * navigation hooks to ActivitySwitchCenter. Each subscribe row is inflated once. Its
 * SubscribeHolder, stored as the view's tag, wraps the layout in a CommonSubscribeWrap and is
 * rebound on every call. A subscribe click hands that row's PayBoxData to mEventListener when one
 * is set.
 */
package com.dalberix.dxw.homepage.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.common.wrap.CommonSubscribeWrap;
import com.dalberix.dxw.pay.bean.PayBoxData;
import com.dalberix.dxw.stock.adapter.StockGroupByDateAdapter;
import com.dalberix.dxw.stock.bean.StockDateListItem;
import com.dalberix.library.bean.Param;
import com.dalberix.library.image.ImageLoaderUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通用的订阅列表实现
 */
public class CommonStockGroupAdapter extends StockGroupByDateAdapter {
    public CommonStockGroupAdapter(Context context, List<StockDateListItem> data) {
        super(context, data);
    }

    @Override
    protected void displayImage(ImageView iv, String imgUrl) {
        ImageLoaderUtil.displayImage(iv, imgUrl);
    }

    /**
     * Subclasses can override this to supply another layout; it is read only when a new row view
     * has to be inflated.
     */
    protected int getSubscribeLayoutId() {
        return R.layout.layout_common_subscribe;
    }

    @Override
    protected View getSubscribeView(View convertView, ViewGroup parent, final StockDateListItem item) {
        // A recycled view keeps its holder in the tag, so only a new view builds one. Both
        // branches call bindData, so a reused row always shows the current item's subscribe data.
        if (convertView == null) {
            convertView = View.inflate(mContext, getSubscribeLayoutId(), null);
            SubscribeHolder holder = new SubscribeHolder(convertView);
            convertView.setTag(holder);
            holder.bindData(item.subscribe);
        } else {
            SubscribeHolder holder = (SubscribeHolder) convertView.getTag();
            holder.bindData(item.subscribe);
        }
        return convertView;
    }

    @Override
    protected void switchByParam(Param param) {
        ActivitySwitchCenter.switchByParam(param);
    }

    @Override
    protected void switchToStock(Map<String, String> params) {
        // A null map skips navigation silently.
        if(params == null) {
            return;
        }

        // The entries are copied into a new HashMap, and that copy, not the caller's map, is what
        // gets passed on.
        HashMap<String, String> stockParams = new HashMap<String, String>();
        stockParams.putAll(params);
        ActivitySwitchCenter.switchToStockDetail(stockParams);
    }

    @Override
    protected void switchToWeb(String tag, String url) {
        ActivitySwitchCenter.switchToWeb(mContext, url);
    }

    @Override
    protected void switchByParam(String tag, Map<String, String> params) {
        ActivitySwitchCenter.switchAllActivityByTag(tag, params);
    }

    /**
     * Holds one wrap for the lifetime of its row view.
     */
    class SubscribeHolder {
        CommonSubscribeWrap  wrap;

        public SubscribeHolder(View contentView) {
            wrap = new CommonSubscribeWrap(mContext, contentView);
        }
        public void bindData(final PayBoxData data) {
            // The listener is registered again on every bind, so the click closure always captures
            // the PayBoxData currently shown.
            wrap.showView();
            wrap.setData(data);
            wrap.setSubscribeListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, the click does nothing.
                    if (mEventListener != null) {
                        mEventListener.onPay(data);
                    }
                }
            });
        }
    }
}
