/*
 * Holds one text value; PListXMLHandler also uses it for value elements other than string and
 * real.
 */
package com.dalberix.library.plist.domain;

/**
 * A &lt;string&gt; of a plist.
 */
public class PString extends PListObject {
    private final String value;

    public PString(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
