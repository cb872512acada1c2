/*
 * Carries one email string fixed at construction, exposed by a getter with no setter.
 */
package com.dalberix.dxw.base.event.uc;

// 绑定邮箱变更事件
public class EmailModifiedEvent {
    private String email;

    public EmailModifiedEvent(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
