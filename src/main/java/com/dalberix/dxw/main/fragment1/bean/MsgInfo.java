/*
 * Carries has_new_msg as a string rather than a boolean or number.
 */
package com.dalberix.dxw.main.fragment1.bean;

import com.dalberix.library.bean.NoProguard;

public class MsgInfo extends NoProguard {
    public String has_new_msg;
}
