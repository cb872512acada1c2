/*
 * Declares a single callback that receives a TeachBean.
 */
package com.dalberix.dxw.base.listener;

import com.dalberix.dxw.base.bean.TeachBean;

//新手教学接口
public interface TeachEvent {

    void onReceiveData(TeachBean target);
}
