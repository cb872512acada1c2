/*
 * Plain entry with title, score and description strings that default to empty.
 */
package com.dalberix.dxw.stock.detail.bean;

import com.dalberix.library.bean.NoProguard;

public class AIItemIntructions extends NoProguard {
    public String title = "";
    public String score = "";
    public String desc = "";
}
