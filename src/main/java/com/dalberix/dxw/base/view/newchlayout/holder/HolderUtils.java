/*
 * Helpers shared by the table holders.
 */
package com.dalberix.dxw.base.view.newchlayout.holder;

import android.text.TextUtils;
import android.view.View;

import com.dalberix.dxw.stock.bean.ConfigBean;
import com.dalberix.dxw.utils.ColorUtils;

import java.util.List;

public class HolderUtils {

    /**
     * Gives the view the background colour configured for its column. A column without a
     * configured colour keeps the view's background.
     */
    public static void setViewBgColor(List<ConfigBean> bgConfigs, int column, View view) {
        if (view == null || bgConfigs == null || column < 0 || column >= bgConfigs.size()) {
            return;
        }
        ConfigBean config = bgConfigs.get(column);
        if (config == null || TextUtils.isEmpty(config.bg_color)) {
            return;
        }
        view.setBackgroundColor(ColorUtils.parseColor(config.bg_color));
    }
}
