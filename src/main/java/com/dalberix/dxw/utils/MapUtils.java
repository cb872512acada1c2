package com.dalberix.dxw.utils;

import android.os.Bundle;
import android.text.TextUtils;

import com.dalberix.dxw.base.bean.ParcelableMap;
import com.dalberix.library.http.RequestParams;
import com.dalberix.library.utils.LogUtils;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Map helpers for page parameters: bundles, URL query strings and request params.
 */
public class MapUtils {
    private static final String TAG = "MapUtils";

    /**
     * Puts the map as a ParcelableMap under "MAP_PARAMS", which BaseActivity and BaseFragment read.
     * A null map gives an empty bundle.
     */
    public static Bundle transMapToBundle(Map<String, String> map) {
        Bundle bundle = new Bundle();
        if (map == null) return bundle;
        ParcelableMap parcelableMap = new ParcelableMap();
        parcelableMap.setMap(new HashMap<>(map));
        bundle.putParcelable("MAP_PARAMS", parcelableMap);
        return bundle;
    }

    /**
     * Puts every entry as a plain string extra; BaseFragment.setArguments reads them back with
     * getMapFromBundle.
     */
    public static Bundle getBundleFromMap(Map<String, String> map) {
        Bundle bundle = new Bundle();
        if (map == null) return bundle;
        for (Map.Entry<String, String> entry : map.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        return bundle;
    }

    /**
     * Every non-null value of the bundle as a string; the entries of a MAP_PARAMS map (see
     * transMapToBundle) are taken one by one. A null bundle gives null.
     */
    public static Map<String, String> getMapFromBundle(Bundle bundle) {
        if (bundle == null) return null;
        bundle.setClassLoader(ParcelableMap.class.getClassLoader());
        Map<String, String> map = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof ParcelableMap) {
                addMapToMap(map, ((ParcelableMap) value).getMap());
            } else if (value != null) {
                map.put(key, String.valueOf(value));
            }
        }
        return map;
    }

    public static void logMapParams(Map<String, String> map) {
        if (map == null) {
            LogUtils.i(TAG, "map is null");
            return;
        }
        for (Map.Entry<String, String> entry : map.entrySet()) {
            LogUtils.i(TAG, entry.getKey() + "=" + entry.getValue());
        }
    }

    /**
     * Copies every entry of src into dest; a null map on either side does nothing.
     */
    public static void addMapToMap(Map<String, String> dest, Map<String, String> src) {
        if (dest == null || src == null || dest == src) return;
        dest.putAll(src);
    }

    /**
     * Puts the pair only when key and value are both given.
     */
    public static void addDataToMap(String key, String value, Map<String, String> map) {
        if (map == null || key == null || value == null) return;
        map.put(key, value);
    }

    /**
     * The value under key, or null when the map is null.
     */
    public static String getValueByKey(Map<String, String> map, String key) {
        if (map == null || key == null) return null;
        return map.get(key);
    }

    public static void removeNullValue(Map<String, String> map) {
        if (map == null) return;
        Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            if (entry.getKey() == null || entry.getValue() == null) {
                it.remove();
            }
        }
    }

    public static void addMapParams(RequestParams requestParams, Map<String, String> map) {
        if (requestParams == null || map == null) return;
        for (Map.Entry<String, String> entry : map.entrySet()) {
            requestParams.add(entry.getKey(), entry.getValue());
        }
    }

    /**
     * The query of a URL (the part after '?', or the whole text when there is none) as a map.
     * Values are kept as they are, not decoded. Never null.
     */
    public static Map<String, String> getMapParamsFromUrl(String url) {
        Map<String, String> map = new HashMap<>();
        if (TextUtils.isEmpty(url)) return map;
        String query = url;
        int index = url.indexOf('?');
        if (index >= 0) {
            query = url.substring(index + 1);
        }
        int hash = query.indexOf('#');
        if (hash >= 0) {
            query = query.substring(0, hash);
        }
        for (String pair : query.split("&")) {
            if (TextUtils.isEmpty(pair)) continue;
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(pair.substring(0, eq), pair.substring(eq + 1));
            } else if (eq < 0) {
                map.put(pair, "");
            }
        }
        return map;
    }

    /**
     * Appends the map to url as "k=v" pairs, values as they are (used for page-view and statistics
     * URLs). An empty url gives the bare query.
     */
    public static String getUrlWithParaMap(String url, Map<String, String> map) {
        return appendParams(url, map, false);
    }

    /**
     * Appends the map to url as a query string with URL-encoded values, after '?' or '&'.
     */
    public static String addParamToUrl(String url, Map<String, String> map) {
        return appendParams(url, map, true);
    }

    private static String appendParams(String url, Map<String, String> map, boolean encode) {
        if (url == null) url = "";
        if (map == null || map.isEmpty()) return url;
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (entry.getKey() == null) continue;
            String value = entry.getValue() == null ? "" : entry.getValue();
            if (encode) {
                try {
                    value = URLEncoder.encode(value, "UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (query.length() > 0) query.append('&');
            query.append(entry.getKey()).append('=').append(value);
        }
        if (query.length() == 0) return url;
        if (url.isEmpty()) return query.toString();
        if (url.endsWith("?") || url.endsWith("&")) return url + query;
        return url + (url.contains("?") ? "&" : "?") + query;
    }
}
