/*
 * Carries a List of title strings, which the getter returns as the same reference the constructor
 * received, with no null check.
 */
package com.dalberix.dxw.base.event.subscribe;

import java.util.List;

public class SubscribeTitleListEvent {
    private List<String> title;

    public SubscribeTitleListEvent(List<String> title) {
        this.title = title;
    }

    public List<String> getTitle() {
        return title;
    }
}
