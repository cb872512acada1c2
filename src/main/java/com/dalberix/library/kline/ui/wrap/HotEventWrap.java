package com.dalberix.library.kline.ui.wrap;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.dalberix.library.R;
import com.dalberix.library.kline.bean.KLineHotEventData;
import com.dalberix.library.kline.utils.KLineUtils;

/**
 * One hot event (大事提醒) on the chart: the candles it covers (cacheRect, set at each draw), the
 * index of its first candle, and a small label view the chart draws beside it (its first event's
 * name, or its date). A tap inside cacheRect goes to the Event.
 */
public class HotEventWrap {

    public interface Event {
        /**
         * @return true when the tap was handled
         */
        boolean onHotRegionClick(KLineHotEventData eventData);
    }

    private final KLineHotEventData mData;
    private final TextView mItemView;
    private Rect mCacheRect = new Rect();
    private int mIndex;
    private Event mListener;

    public HotEventWrap(Context context, KLineHotEventData data) {
        mData = data;
        mItemView = new TextView(context);
        mItemView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        mItemView.setTextColor(KLineUtils.getColorResource(context, R.color.font_main_1));
        int padding = KLineUtils.dip2px(context, 2);
        mItemView.setPadding(padding, padding, padding, padding);
        mItemView.setSingleLine(true);
        mItemView.setText(getLabel(data));
        // the chart draws the view itself, so it is measured and laid out here
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mItemView.measure(spec, spec);
        mItemView.layout(0, 0, mItemView.getMeasuredWidth(), mItemView.getMeasuredHeight());
    }

    private static String getLabel(KLineHotEventData data) {
        if (data.list != null && !data.list.isEmpty() && data.list.get(0) != null
                && !TextUtils.isEmpty(data.list.get(0).name)) {
            return data.list.get(0).name;
        }
        return data.date == null ? "" : data.date;
    }

    public KLineHotEventData getData() {
        return mData;
    }

    public View getItemView() {
        return mItemView;
    }

    public Rect getCacheRect() {
        return mCacheRect;
    }

    public void setCacheRect(Rect cacheRect) {
        mCacheRect = cacheRect;
    }

    public int getmIndex() {
        return mIndex;
    }

    public void setmIndex(int index) {
        mIndex = index;
    }

    public void setmListener(Event listener) {
        mListener = listener;
    }

    /**
     * A tap at (x, y), in the chart's coordinates: true when it falls inside this event's candles
     * and the listener handled it.
     */
    public boolean interceptClick(float x, float y) {
        if (mCacheRect == null || !mCacheRect.contains((int) x, (int) y) || mListener == null) {
            return false;
        }
        return mListener.onHotRegionClick(mData);
    }
}
