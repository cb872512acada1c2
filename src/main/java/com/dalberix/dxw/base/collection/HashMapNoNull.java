/*
 * A HashMap whose put ignores a null key or a null value and returns the current mapping instead,
 * so put never writes null over an existing entry.
 */
package com.dalberix.dxw.base.collection;

import java.util.HashMap;

/**
 * 不保存null键和null值的HashMap：put一个null值时不写入（已有的同名键保持不变），
 * 这样作为请求参数时不会因为空值而出错
 */
public class HashMapNoNull<K, V> extends HashMap<K, V> {

    @Override
    public V put(K key, V value) {
        if (key == null || value == null) {
            // For example, with {a=1}, put(a, null) leaves {a=1} and returns 1.
            return get(key);
        }
        return super.put(key, value);
    }
}
