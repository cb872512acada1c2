/*
 * Carries one settings string in a public field that the constructor sets.
 */
package com.dalberix.dxw.base.event.kline;

/**
 * 设置改变
 */
public class KLineSettingChangeEvent {
    public String configData; //设置数据，传递回去

    public KLineSettingChangeEvent(String configData) {
        this.configData = configData;
    }
}
