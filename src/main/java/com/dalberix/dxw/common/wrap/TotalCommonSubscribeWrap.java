/*
 * Picks one of two subscribe views from EventPayBoxData.isEvent. Event data goes to an
 * EventSubscribeWrap, and other data goes to the wrapper returned by getTargetSubscribeWrap. Both
 * wrappers are created on first need and kept. getView returns the one that matches the data
 * passed last, so setData must come before it.
 */
package com.dalberix.dxw.common.wrap;

import android.app.Activity;
import android.view.View;

import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.pay.bean.EventPayBoxData;
import com.dalberix.dxw.pay.wrap.BaseSubscribeViewWrap;

public class TotalCommonSubscribeWrap {
    private Activity activity;
    private EventPayBoxData eventPayBoxData;
    private BaseSubscribeViewWrap baseSubscribeViewWrap;
    private EventSubscribeWrap eventSubscribeWrap;

    public TotalCommonSubscribeWrap(Activity activity) {
        this.activity = activity;
    }

    /**
     * 获取具体的订阅处理类
     */
    protected BaseSubscribeViewWrap getTargetSubscribeWrap(){
        // The base version returns null; it is called only once, when non-event data first
        // arrives, and its result is kept.
        return null;
    }

    public View getView(){
        return eventPayBoxData.isEvent()?eventSubscribeWrap.getView():baseSubscribeViewWrap.getView();
    }

    public void setData(EventPayBoxData eventPayBoxData, View.OnClickListener clickListener){
        this.eventPayBoxData = eventPayBoxData;
        if (eventPayBoxData.isEvent()){
            if (eventSubscribeWrap == null){
                // The stored Activity is cast to BaseActivity here, so event data needs a
                // BaseActivity context.
                eventSubscribeWrap = EventSubscribeWrap.getInstance((BaseActivity) activity);
            }
            eventSubscribeWrap.setData(this.eventPayBoxData);
            eventSubscribeWrap.setSubscribeListener(clickListener);
        }else{
            if (baseSubscribeViewWrap == null){
                baseSubscribeViewWrap = getTargetSubscribeWrap();
            }
            baseSubscribeViewWrap.setData(this.eventPayBoxData);
            baseSubscribeViewWrap.setSubscribeListener(clickListener);
        }
    }
}
