/*
 * Carries one message count, kept as a String rather than a number.
 */
package com.dalberix.dxw.uc.message.bean;

import com.dalberix.library.bean.NoProguard;

public class ReadNumData extends NoProguard {

    public String msg_count;
}
