/*
 * Holds one push setting as an id, a description and a value.
 */
package com.dalberix.dxw.uc.bean;

import com.dalberix.library.bean.NoProguard;

public class PushConfigBean extends NoProguard {
    public String id = "";
    public String desc = "";
    public String value = "";
}
