/*
 * Extends DxwEventAdvert with a small_img string and an int interval.
 */
package com.dalberix.dxw.main.fragment3.bean;

import com.dalberix.dxw.uc.start.DxwEventAdvert;

public class ZixuanAdvert extends DxwEventAdvert {
    public String small_img;
    public int interval;        //小图显示微信信息多久隐藏，单位秒
}
