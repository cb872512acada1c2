/*
 * A key-value map used for request and response headers. Values are stored as objects; the
 * string accessors read and write them as text, so a map typed with a wildcard value can still
 * be filled through setStr.
 */
package com.obnedor.commbase;

import java.util.LinkedHashMap;
import java.util.Map;

public class obneDorDataMapBase<K, V> {
    /**
     * Insertion order is kept, so headers go out in the order they were added.
     */
    private final Map<K, Object> map = new LinkedHashMap<>();

    /**
     * A null value is stored as null; getStr then returns null for that key.
     */
    public void setStr(K key, String value) {
        map.put(key, value);
    }

    /**
     * Returns null for a missing key. Values that are not strings are returned through
     * String.valueOf.
     */
    public String getStr(K key) {
        Object value = map.get(key);
        return value == null ? null : String.valueOf(value);
    }

    public void removeByKey(K key) {
        map.remove(key);
    }

    public void removeAllObjects() {
        map.clear();
    }
}
