package com.dalberix.library.kline.bean;

import android.text.TextUtils;

import java.util.List;

/**
 * 标记列表工具
 */
public class MarkItemUtils {

    /**
     * Whether two mark lists hold the same marks in the same order (same count, and the same type
     * at each position), so their data can be merged index by index.
     */
    public static boolean isSameMarkList(List<KLineMarkItem> list1, List<KLineMarkItem> list2) {
        if (list1 == null || list2 == null || list1.size() != list2.size()) {
            return false;
        }
        for (int i = 0; i < list1.size(); i++) {
            KLineMarkItem item1 = list1.get(i);
            KLineMarkItem item2 = list2.get(i);
            if (item1 == null || item2 == null || !TextUtils.equals(item1.type, item2.type)) {
                return false;
            }
        }
        return true;
    }
}
