package com.dalberix.library.plist.domain;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A &lt;dict&gt; of a plist: its keys and values in document order.
 */
public class Dict extends PListObject {
    private final Map<String, PListObject> configMap = new LinkedHashMap<>();

    public void put(String key, PListObject value) {
        configMap.put(key, value);
    }

    public Map<String, PListObject> getConfigMap() {
        return configMap;
    }
}
