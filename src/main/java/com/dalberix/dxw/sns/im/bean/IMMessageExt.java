/*
 * Extension payload pairing a numeric message type with identity details.
 */
package com.dalberix.dxw.sns.im.bean;

import com.dalberix.library.bean.NoProguard;

public class IMMessageExt extends NoProguard {
    public int msgType;
    public IMMessageIdentify identity;
}
