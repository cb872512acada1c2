/*
 * One device row: its name, update time, address, main and current flags, and the parameters sent
 * when it is removed.
 */
package com.dalberix.dxw.account.device.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.Map;

public class DeviceItem extends NoProguard {
    public String device; // 设备
    public String updtime; 
    public String address;
    public int is_main_device; // 是否为主设备
    public int is_current; // 是否为当前设备 1:当前设备
    public Map<String, String> request_param;
}
