/*
 * Routes a tap on a list item by the "event_type" entry of its parameter map. Depending on the
 * type, it opens a detail activity with the map as a Bundle, hands the map to a listener, forwards
 * the click to a given OnClickListener, opens a web page, or shows an update prompt for types it
 * does not know. switchMethod only unwraps ItemHeadList.param and forwards it to activitySwitch. A
 * null context, a null or empty map, or an empty event_type leads to no action.
 */
package com.dalberix.dxw.event.utils;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.constant.Config;
import com.dalberix.dxw.base.interfaces.StockSubChartListener;
import com.dalberix.dxw.base.view.dialog.TextViewDialog;
import com.dalberix.dxw.lhb.stockonrank.StockOnRankActivity;
import com.dalberix.dxw.stock.bean.ItemHeadList;
import com.dalberix.dxw.stock.detail.StockDetailActivity;
import com.dalberix.dxw.stock.eventindustry.view.IndustryEventDetailActivity;
import com.dalberix.dxw.uc.author.AuthorPageActivity;
import com.dalberix.dxw.utils.MapUtils;

import java.util.HashMap;

public class ItemListSwitchUtils {

    /**
     * clickListener and sourceView are used only for type "0", and listener only for type "4".
     * Every other type uses context and the map.
     */
    public static void activitySwitch(final BaseActivity context, HashMap<String, String> itemListParam, StockSubChartListener listener, View.OnClickListener clickListener, View sourceView) {
        if (context == null){
            return;
        }

        if (itemListParam != null && itemListParam.size() > 0){
            String eventType = MapUtils.getValueByKey(itemListParam, "event_type");
            if(!TextUtils.isEmpty(eventType)){
                switch (eventType){
                    // Type "0" never navigates; it just replays the click on sourceView through
                    // clickListener, if one is given.
                    case "0":
                        if (null != clickListener){
                            clickListener.onClick(sourceView);
                        }
                        break;
                    // These types match a case and do nothing, which keeps them out of the default
                    // update dialog.
                    case "1":
                    case "5":
                        break;
                    case "2":
                        context.activitySwitchWithBundle(IndustryEventDetailActivity.class, MapUtils.transMapToBundle(itemListParam));
                        break;
                    // Opens stock detail only when "code" is non-empty, passing the whole map
                    // converted to a Bundle.
                    case "3":
                        if (itemListParam.size() > 0){
                            String stockCode = itemListParam.get("code");
                            String subId = itemListParam.get("sub_id");
                            if (!TextUtils.isEmpty(stockCode)) {
                                Bundle bundle = new Bundle();
                                bundle.putString("stock_code", stockCode);
                                bundle.putString("sub_id", subId);
                                context.activitySwitchWithBundle(StockDetailActivity.class, MapUtils.transMapToBundle(itemListParam));
                            }
                        }
                        break;
                    case "4":
                        // Type "4" hands the raw map to the chart listener and is skipped silently
                        // when no listener is passed.
                        if (itemListParam.size() > 0 && listener != null) {
                            listener.getParam(itemListParam);
                        }
                        break;
                    case "6":
                    case "7":
                        if (itemListParam.size() > 0) {
                            String eventId = MapUtils.getValueByKey(itemListParam, "event_id");
                            String stockCode = MapUtils.getValueByKey(itemListParam, "code");
                            // Types "6" and "7" pass the full map on to ActivitySwitchCenter for
                            // stock detail.
                            ActivitySwitchCenter.switchToStockDetail(itemListParam);
                        }
                        break;
                    case "100"://网页
                        String url = itemListParam.get("url");
                        if (TextUtils.isEmpty(url)) {
                            return;
                        }
                        // Removes escaped slashes, so "a\/b\/c" becomes "a/b/c". The cleaned url
                        // goes into a fresh map under "intent_url" and is opened by the "html"
                        // tag; a missing or empty url ends the method with no action.
                        url = url.replace("\\", "");
                        HashMap<String, String> paramMap = new HashMap<>(16);
                        paramMap.put("intent_url", url);
                        ActivitySwitchCenter.switchAllActivityByTag("html", paramMap);
                        break;
                    case "9"://龙虎榜上榜股票
                        if (itemListParam.size() > 0) {
                            context.activitySwitchWithBundle(StockOnRankActivity.class, MapUtils.transMapToBundle(itemListParam));
                        }
                        break;
                    case "10":
                        if (itemListParam.size() > 0) {
                            context.activitySwitchWithBundle(AuthorPageActivity.class, MapUtils.transMapToBundle(itemListParam));
                        }
                        break;
                    // Any unlisted type, such as "8" or "11", shows a notice dialog. Its OK button
                    // downloads Config.latest_apk_url only when that value is non-empty, and any
                    // exception from the download is printed and swallowed.
                    default:
                        new TextViewDialog.Builder(context)
                                .setTitleStr("温馨提示")
                                .setDescStr1("当前版本较低，不支持该详情内容的查看。请更新到最新版本")
                                .setOkStr("更新")
                                .setOkListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {
                                            if (!TextUtils.isEmpty(Config.latest_apk_url)){
                                                context.downLoadApk(Config.latest_apk_url);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                })
                                .build().showDialog(context);
                        break;
                }
            }
        }
    }

    /**
     * Returns when context or event is null; otherwise the item's param map drives everything, and
     * the same null and empty checks apply downstream.
     */
    public static void switchMethod(BaseActivity context, ItemHeadList event, View.OnClickListener clickListener, View sourceView, StockSubChartListener listener){
        if (context == null ||event == null){
            return;
        }
        activitySwitch(context, event.param, listener, clickListener, sourceView);
    }
}
