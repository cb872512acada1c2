// Stand-in for JsBridge (com.github.lzyzsd:jsbridge), not served by any registry: one bridge message and its JSON form.
package com.github.lzyzsd.jsbridge;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A call (handlerName, data, callbackId) or the answer to one (responseId, responseData).
 */
public class Message {
    String callbackId;
    String responseId;
    String responseData;
    String data;
    String handlerName;

    String toJson() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("callbackId", callbackId);
            json.putOpt("responseId", responseId);
            json.putOpt("responseData", responseData);
            json.putOpt("data", data);
            json.putOpt("handlerName", handlerName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /** Reads the JSON array the page sends; an unreadable array gives an empty list. */
    static List<Message> toObjectList(String jsonArray) {
        List<Message> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(jsonArray);
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.getJSONObject(i);
                Message m = new Message();
                m.callbackId = optString(json, "callbackId");
                m.responseId = optString(json, "responseId");
                m.responseData = optString(json, "responseData");
                m.data = optString(json, "data");
                m.handlerName = optString(json, "handlerName");
                list.add(m);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    private static String optString(JSONObject json, String key) {
        return json.isNull(key) ? null : json.optString(key);
    }
}
