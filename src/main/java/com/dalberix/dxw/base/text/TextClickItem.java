/*
 * Holds a string key, empty by default, paired with a Param value.
 */
package com.dalberix.dxw.base.text;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

public class TextClickItem extends NoProguard {
    public String key = "";

    public Param value;
}
