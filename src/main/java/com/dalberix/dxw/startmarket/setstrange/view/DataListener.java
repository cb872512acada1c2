/*
 * Callback that delivers, in one call, a page's title, day, day list, tabs, required grade, usage
 * intro, the ke_fu param and the request params.
 */
package com.dalberix.dxw.startmarket.setstrange.view;

import com.dalberix.dxw.base.bean.TabBean;
import com.dalberix.dxw.base.bean.TeachBean;
import com.dalberix.library.bean.Param;

import java.util.List;
import java.util.Map;

public interface DataListener {
    void onData(String title, String taday, List<String> list, List<TabBean> tabList, int needGrade, TeachBean usageIntro,
                Param keFu, Map<String, String> params);
}
