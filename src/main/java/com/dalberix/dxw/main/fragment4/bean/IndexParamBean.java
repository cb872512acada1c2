/*
 * Holds a single code string that starts empty.
 */
package com.dalberix.dxw.main.fragment4.bean;

import com.dalberix.library.bean.NoProguard;

/**
 * 指数参数
 * code:股票code
 *
 */
public class IndexParamBean  extends NoProguard{
    public String code = "";
}
