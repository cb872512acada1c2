/*
 * Sets a ListView's layout height to the sum of its measured rows plus the dividers between them,
 * so that every row shows without internal scrolling.
 */
package com.dalberix.dxw.startmarket.setstrange.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ListView;

public class UtilTools {
    //计算listView条目总高度自适应
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        Adapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) { //listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // A spec of 0 means UNSPECIFIED in both directions, so each row reports its
            // unconstrained size.
            listItem.measure(0, 0);        //计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight();  //统计所有子项的总高度
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // For example, three rows of 50 px with a 2 px divider give 150 + 2×2 = 154. Math.max
        // keeps an empty list at 0.
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));        //listView.getDividerHeight()获取子项间分隔符的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }
}
