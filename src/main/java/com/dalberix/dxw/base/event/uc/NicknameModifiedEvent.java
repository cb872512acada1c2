/*
 * Carries one nickname string set once by the constructor and readable through its getter only.
 */
package com.dalberix.dxw.base.event.uc;

// 昵称变更事件
public class NicknameModifiedEvent {
    private String nickname;

    public NicknameModifiedEvent(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }
}
