package com.dalberix.library.plist.domain;

/**
 * A parsed plist document: the value inside &lt;plist&gt;.
 */
public class PList {
    private PListObject rootElement;

    public PListObject getRootElement() {
        return rootElement;
    }

    public void setRootElement(PListObject rootElement) {
        this.rootElement = rootElement;
    }
}
