/*
 * Turns a JSON response into a ResBean. Code and msg are copied first, and only when code is 10000
 * is data parsed into a StockFiveDataMinuteInfo holding pre_close and per-day minute lists. Each
 * key in min_data becomes a pair of that key and its minute entries, minus any with min 1130, and
 * the pairs are then sorted by numeric key. Any parsing failure is caught, flagged on the ResBean
 * and reported with the raw JSON, so callers receive a ResBean rather than an exception.
 */
package com.dalberix.dxw.stock.converter;

import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.dalberix.dxw.app.device.ErrorReportManager;
import com.dalberix.dxw.stock.bean.StockFiveDataMinuteInfo;
import com.dalberix.dxw.stock.bean.StockMinuteSummary;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.http.converter.BaseConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;

public class FiveDayDataConverter extends BaseConverter<ResBean> {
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
                StockFiveDataMinuteInfo stockFiveDayMinuteInfo = new StockFiveDataMinuteInfo();
                stockFiveDayMinuteInfo.preClose = dataJson.get("pre_close").getAsFloat();

                JsonObject minData = dataJson.get("min_data").getAsJsonObject();

                ArrayList<Pair<String, ArrayList<StockMinuteSummary> >> dayData = new ArrayList<>();
                // Days are collected in the order the JSON object yields them, so the sort below
                // is what puts them in sequence.
                for (Map.Entry<String, JsonElement> entry : minData.entrySet()) {
                    String day = entry.getKey();
                    JsonArray minutesData = entry.getValue().getAsJsonArray();
                    ArrayList<StockMinuteSummary> summaryList = new ArrayList<>();
                    for (int i = 0; i < minutesData.size(); i++) {
                        StockMinuteSummary summary = gson.fromJson(minutesData.get(i), new TypeToken<StockMinuteSummary>(){}.getType());
                        // Entries whose min equals 1130 are dropped. A day with 5 entries, one of
                        // them at 1130, keeps 4.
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
                        // Keys are compared as integers, so "3" sorts before "12", which a string
                        // comparison would reverse. A key that is not an integer throws and fails
                        // the whole conversion.
                        int key1 = Integer.parseInt(o1.first);
                        int key2 = Integer.parseInt(o2.first);
                        if (key1 < key2) {
                            return -1;
                        } else {
                            return 1;
                        }
                    }
                });

                // Data is set only after every day parsed and sorted, so a failure leaves the
                // ResBean without data.
                stockFiveDayMinuteInfo.list = dayData;
                resBean.setData(stockFiveDayMinuteInfo);
            }
        } catch (Exception e) {
            resBean.setException();
            ErrorReportManager.reportException(e, jsonObject==null?"null json object":jsonObject.toString());
        }
        return resBean;
    }
}
