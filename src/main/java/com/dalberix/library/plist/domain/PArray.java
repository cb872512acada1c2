/*
 * Keeps a plist array's values in the order PListXMLHandler adds them, and reads them back by
 * index.
 */
package com.dalberix.library.plist.domain;

import java.util.ArrayList;
import java.util.List;

/**
 * An &lt;array&gt; of a plist, its values in document order.
 */
public class PArray extends PListObject {
    private final List<PListObject> values = new ArrayList<>();

    public void add(PListObject value) {
        values.add(value);
    }

    /**
     * Throws IndexOutOfBoundsException unless index is in 0..size()-1.
     */
    public PListObject get(int index) {
        return values.get(index);
    }

    public int size() {
        return values.size();
    }

    public boolean isEmpty() {
        return values.isEmpty();
    }
}
