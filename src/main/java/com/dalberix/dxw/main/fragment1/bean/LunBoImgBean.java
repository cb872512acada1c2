/*
 * One image with link URL, link title and action, each empty by default, plus a param map that
 * starts null.
 */
package com.dalberix.dxw.main.fragment1.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.HashMap;

public class LunBoImgBean extends NoProguard {
    public String img_url = "";
    public String link_url = "";
    public String link_title = "";
    public String action = "";
    public HashMap<String, String> param;
}
