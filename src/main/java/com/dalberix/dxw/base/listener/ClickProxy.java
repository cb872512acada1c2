/*
 * Wraps a click listener, dropping clicks that come within delayMillis (one second by default) of
 * the last accepted one and reporting each dropped click to IAgain if set.
 */
package com.dalberix.dxw.base.listener;

import android.view.View;

public class ClickProxy implements View.OnClickListener {
    private View.OnClickListener clickListener;
    private long lastClickTime = 0;
    private long delayMillis = 1 * 1000;
    private IAgain againListener;

    public  interface IAgain {
        void onAgain();
    }

    public ClickProxy(View.OnClickListener listener)
    {
        this.clickListener = listener;
    }

    public ClickProxy(View.OnClickListener listener, long delaymills, IAgain again)
    {
        this.clickListener = listener;
        this.againListener = again;
        this.delayMillis = delaymills;
    }

    @Override
    public void onClick(View view) {
        // lastClickTime starts at 0, so the first click passes; dropped clicks leave it unchanged,
        // so with 1000 ms a click 400 ms later is dropped and one 1100 ms later passes.
        if (System.currentTimeMillis() - lastClickTime >= delayMillis) {
            clickListener.onClick(view);
            /**记录本次响应点击的时间（全局变量）
             * 若在延时的时间内，共点击3次，那么后两次将不被响应
             **/
            lastClickTime = System.currentTimeMillis();
        } else {
            if (againListener != null) {
                againListener.onAgain();
            }
        }
    }
}
