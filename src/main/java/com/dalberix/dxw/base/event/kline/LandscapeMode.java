/*
 * Plain holder with two public fields, a code string and an Activity, both null until assigned
 * after construction.
 */
package com.dalberix.dxw.base.event.kline;

import android.app.Activity;

/**
 * 竖屏变横屏，join到此activity
 */
public class LandscapeMode {
    public String code; //股票代码
    public Activity context;

    public LandscapeMode() {
    }

}
