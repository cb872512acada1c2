/*
 * A field-only bean; both fields stay null when the response omits them.
 */
package com.dalberix.dxw.event.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

/**
 * 首页看盘标题栏的一项：标题与点击参数
 */
public class HomePageBarBean extends NoProguard {
    public String title;
    public Param param;
}
