/*
 * Holds a popup's title, description, button text and int delay.
 */
package com.dalberix.dxw.account.account.bean;

import com.dalberix.library.bean.NoProguard;

public class PopDialogData extends NoProguard {
    public String title;
    public String desc;
    public String button;
    public int delay;
}
