/*
 * Ends the refresh and load-more states of an XListView or XScrollView and stamps the current time
 * as the last refresh time; a null view is ignored.
 */
package com.dalberix.dxw.base.view.xlistview;

import com.dalberix.library.utils.TimeUtils;

public class XViewUtils {

	public static void XListviewStop(XListView listView){
	    if (listView == null) {
        return;
      }
		listView.setRefreshTime(TimeUtils.getCurrentTime());
		listView.stopRefresh();
		listView.stopLoadMore();
	}

	public static void XScrollviewStop(XScrollView listView){
        if (listView == null) {
        return;
      }
        listView.setRefreshTime(TimeUtils.getCurrentTime());
        listView.stopRefresh();
        listView.stopLoadMore();
    }

}
