/*
 * Carries an optional public string, which stays null when the no-argument constructor is used.
 */
package com.dalberix.dxw.base.event;

public class LoginSuccEvent {
    public String from;
    public LoginSuccEvent() {
    }

    public LoginSuccEvent(String from) {
        this.from = from;
    }
}
