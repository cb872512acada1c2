/*
 * One news entry whose title, date, text and url each default to an empty string.
 */
package com.dalberix.dxw.main.fragment1.bean;

import com.dalberix.library.bean.NoProguard;

public class News extends NoProguard {
    public String title = "";
    public String date = "";
    public String text = "";
    public String url = "";
}
