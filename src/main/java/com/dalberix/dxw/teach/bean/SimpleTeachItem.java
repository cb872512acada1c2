/*
 * Data for one row of the simple teaching list; read_num is held as text and shown as is.
 */
package com.dalberix.dxw.teach.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

public class SimpleTeachItem extends NoProguard {
    public String name;
    public String text;
    public String tag;
    public Param param;
    public String read_num;
}
