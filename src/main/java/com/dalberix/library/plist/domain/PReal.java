/*
 * Holds one parsed real, which PListXMLHandler makes from the element's trimmed text.
 */
package com.dalberix.library.plist.domain;

/**
 * A &lt;real&gt; of a plist.
 */
public class PReal extends PListObject {
    private final Double value;

    public PReal(Double value) {
        this.value = value;
    }

    public Double getValue() {
        return value;
    }
}
