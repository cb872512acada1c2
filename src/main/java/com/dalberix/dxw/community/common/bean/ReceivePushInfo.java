/*
 * Holds a push-receiving status code and its text, which defaults to empty.
 */
package com.dalberix.dxw.community.common.bean;

import com.dalberix.library.bean.NoProguard;

public class ReceivePushInfo extends NoProguard {

    public int status;
    public String text = "";
}
