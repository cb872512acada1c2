/*
 * Device-management response: page texts, whether a mobile is bound, whether this device is the
 * main one, the device list and the mobile number. process replaces mobile with its decoded form,
 * so it must run before the number is used.
 */
package com.dalberix.dxw.account.device.bean;

import android.text.TextUtils;

import com.dalberix.dxw.account.utils.PhoneDecodeUtils;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class DeviceData extends NoProguard {
    public String text;
    public int is_bind_mobile; // 是否绑定手机, 1:绑定
    public String bind_mobile_tips;
    public String remove_tips;
    public int device_type; // 设备类型 1:主设备
    public List<DeviceItem> list;
    public String mobile;
    public String tips;

    public boolean isBindMobile() {
        return is_bind_mobile == 1;
    }
    
    public boolean isMainDevice() {
        return device_type == 1;
    }

    public void process() {
        // A null or empty number is left untouched and is not decoded.
        if (TextUtils.isEmpty(mobile)) {
            return;
        }

        mobile = PhoneDecodeUtils.decode(mobile);
    }
}
