/*
 * Parses a five-day chart response with a main and a sub chart into a StockFiveBean wrapped in a
 * ResBean. Code and msg are copied first, and only code 10000 triggers data parsing. From data it
 * reads is_together, tab_list, main_data and sub_data. Each of the last two yields a chart_type,
 * time_inter as nested integer lists, and day-keyed minute lists filtered and sorted by numeric
 * key, and only main carries pre_close. Any failure is caught, flagged on the ResBean and reported
 * with the raw JSON.
 */
package com.dalberix.dxw.stock.converter;

import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.dalberix.dxw.app.device.ErrorReportManager;
import com.dalberix.dxw.stock.bean.StockFiveBean;
import com.dalberix.dxw.stock.bean.StockFiveDataMinuteInfo;
import com.dalberix.dxw.stock.bean.StockMinuteSummary;
import com.dalberix.dxw.stock.bean.SubChartDetailItem;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.http.converter.BaseConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class NewFiveDayDataConverter extends BaseConverter<ResBean> {
    @Override
    public ResBean convert(int requestCode, JsonObject jsonObject) throws Exception {
        ResBean resBean = new ResBean();
        try {
            // A missing or non-numeric code throws into the catch before anything is set on the
            // ResBean.
            int code = jsonObject.get("code").getAsInt();
            resBean.setCode(code);
            resBean.setMsg(jsonObject.get("msg").getAsString());
            if (code == 10000) {
                JsonObject dataJson = jsonObject.get("data").getAsJsonObject();
                Gson gson = new Gson();
                StockFiveBean stockFKlineBean = new StockFiveBean();
                /*main*/
                StockFiveDataMinuteInfo stockFiveDayMinuteInfo = new StockFiveDataMinuteInfo();
                /* assist*/
                StockFiveDataMinuteInfo assistStockFiveDayMinuteInfo = new StockFiveDataMinuteInfo();
                // Both main_data and sub_data must be present objects. Gson's get returns null for
                // an absent key, so a missing one throws here and the whole response is flagged,
                // with no partial data kept.
                JsonObject mainJson = dataJson.get("main_data").getAsJsonObject();
                JsonObject assistJson = dataJson.get("sub_data").getAsJsonObject();
                // Only the main chart reads pre_close, and the sub info keeps whatever default its
                // class gives it.
                stockFiveDayMinuteInfo.preClose = mainJson.get("pre_close").getAsFloat();
                stockFiveDayMinuteInfo.chart_type = mainJson.get("chart_type").getAsString();
                assistStockFiveDayMinuteInfo.chart_type = assistJson.get("chart_type").getAsString();
                stockFKlineBean.is_together = dataJson.get("is_together").getAsString();

                JsonArray array = dataJson.get("tab_list").getAsJsonArray();
                List<SubChartDetailItem> list = new ArrayList<>();
                for (int i = 0; i < array.size(); i++) {
                    // Each tab_list element is mapped onto a SubChartDetailItem by Gson field
                    // matching, and an element that is not an object throws.
                    SubChartDetailItem item = gson.fromJson(array.get(i), new TypeToken<SubChartDetailItem>() {
                    }.getType());
                    list.add(item);
                }
                // time_inter must be an array of integer arrays, copied as-is. For example,
                // [[1,2],[3,4]] becomes two lists of two Integers each. A non-array element or a
                // non-integer value throws.
                JsonArray time_inter = mainJson.get("time_inter").getAsJsonArray();
                List<List<Integer>> time_interList = new ArrayList<>();
                for (int i = 0; i < time_inter.size(); i++) //遍历jsonArray
                {
                    JsonArray oslist = time_inter.get(i).getAsJsonArray();

                    List<Integer> listInner = new ArrayList<>();
                    for (int j = 0; j < oslist.size(); j++) {
                        listInner.add((oslist.get(j).getAsInt()));
                    }
                    time_interList.add(listInner);
                }
                stockFiveDayMinuteInfo.time_inter = time_interList;

                // The sub chart's intervals go through the same nested copy into their own list,
                // so main and sub intervals may differ in count and values.
                JsonArray time_inter1 = assistJson.get("time_inter").getAsJsonArray();

                List<List<Integer>> time_interList1 = new ArrayList<>();
                for (int i = 0; i < time_inter1.size(); i++) //遍历jsonArray
                {
                    JsonArray oslist = time_inter1.get(i).getAsJsonArray();
                    List<Integer> listInner = new ArrayList<>();
                    for (int j = 0; j < oslist.size(); j++) {
                        listInner.add((oslist.get(j).getAsInt()));
                    }
                    time_interList1.add(listInner);
                }
                assistStockFiveDayMinuteInfo.time_inter = time_interList1;

                /*main list  */
                JsonObject minData = mainJson.get("list").getAsJsonObject();
                ArrayList<Pair<String, ArrayList<StockMinuteSummary> >> dayData = new ArrayList<>();
                for (Map.Entry<String, JsonElement> entry : minData.entrySet()) {
                    String day = entry.getKey();
                    JsonArray minutesData = entry.getValue().getAsJsonArray();
                    ArrayList<StockMinuteSummary> summaryList = new ArrayList<>();
                    for (int i = 0; i < minutesData.size(); i++) {
                        StockMinuteSummary summary = gson.fromJson(minutesData.get(i), new TypeToken<StockMinuteSummary>(){}.getType());
                        if (summary.min != 1130) {
                            summaryList.add(summary);
                        }
                    }
                    dayData.add(new Pair<>(day, summaryList));
                }

                //日期排序
                Collections.sort(dayData, new Comparator<Pair<String, ArrayList<StockMinuteSummary> >>() {
                    @Override
                    public int compare(Pair<String, ArrayList<StockMinuteSummary> > o1, Pair<String, ArrayList<StockMinuteSummary> > o2) {
                        // Keys are compared as integers, so "9" precedes "10", and a non-numeric
                        // key throws and fails the conversion.
                        int key1 = Integer.parseInt(o1.first);
                        int key2 = Integer.parseInt(o2.first);
                        if (key1 < key2) {
                            return -1;
                        } else {
                            return 1;
                        }
                    }
                });

                stockFiveDayMinuteInfo.list = dayData;

                 /*assist list  */
                JsonObject assistMinData = assistJson.get("list").getAsJsonObject();
                ArrayList<Pair<String, ArrayList<StockMinuteSummary> >> assistDayData = new ArrayList<>();
                for (Map.Entry<String, JsonElement> entry : assistMinData.entrySet()) {
                    String day = entry.getKey();
                    JsonArray assistMinutesData = entry.getValue().getAsJsonArray();
                    ArrayList<StockMinuteSummary> summaryList = new ArrayList<>();
                    for (int i = 0; i < assistMinutesData.size(); i++) {
                        StockMinuteSummary summary = gson.fromJson(assistMinutesData.get(i), new TypeToken<StockMinuteSummary>(){}.getType());
                        if (summary.min != 1130) {
                            summaryList.add(summary);
                        }
                    }
                    assistDayData.add(new Pair<>(day, summaryList));
                }

                //日期排序
                Collections.sort(assistDayData, new Comparator<Pair<String, ArrayList<StockMinuteSummary> >>() {
                    @Override
                    public int compare(Pair<String, ArrayList<StockMinuteSummary> > o1, Pair<String, ArrayList<StockMinuteSummary> > o2) {
                        int key1 = Integer.parseInt(o1.first);
                        int key2 = Integer.parseInt(o2.first);
                        if (key1 < key2) {
                            return -1;
                        } else {
                            return 1;
                        }
                    }
                });

                assistStockFiveDayMinuteInfo.list = assistDayData;

                /*total */
                stockFKlineBean.main_data = stockFiveDayMinuteInfo;
                stockFKlineBean.sub_data = assistStockFiveDayMinuteInfo;
                resBean.setData(stockFKlineBean);
            }
        } catch (Exception e) {
            // Any exception from the steps above lands here. The ResBean is marked and the error
            // is reported with the full JSON text, or with a placeholder when the object itself
            // was null.
            resBean.setException();
            ErrorReportManager.reportException(e, jsonObject==null?"null json object":jsonObject.toString());
        }
        return resBean;
    }
}
