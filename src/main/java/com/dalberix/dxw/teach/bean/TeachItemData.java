/*
 * Teaching content that a MenuItem carries in its teach_content field.
 */
package com.dalberix.dxw.teach.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

public class TeachItemData extends NoProguard {
    public String title;
    public String content;
    public String text;
    public Param param;
}
