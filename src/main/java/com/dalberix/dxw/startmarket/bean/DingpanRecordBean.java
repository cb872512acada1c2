/*
 * Plain data record pairing a code string with a time string.
 */
package com.dalberix.dxw.startmarket.bean;

import com.dalberix.library.bean.NoProguard;

public class DingpanRecordBean extends NoProguard{
    public String code;//代码
    public String time;//考虑存的时间
}
