/*
 * Callback through which a tab page hands its host the classify list and teach entry it received.
 */
package com.dalberix.dxw.event.view;

import com.dalberix.dxw.base.bean.TeachBean;
import com.dalberix.dxw.event.bean.FilterClassifyBean;

import java.util.List;

public interface DataListener {
    void onData(List<FilterClassifyBean> classifyBeans, TeachBean teach);
}
