/*
 * Gives each securities constant a fixed string key, which is set in the constructor and read back
 * through getType.
 */
package com.dalberix.dxw.trade.model;

public enum  SecuritiesEnumType {
    hualin("key_hualin"),
    dongguan("key_dongguan"),
    xinshidai("key_xinshidai"),
    huaxi("key_huaxi");

    private String key;

    SecuritiesEnumType(String key){
        this.key = key;
    }

    public String getType(){
        return key;
    }
}
