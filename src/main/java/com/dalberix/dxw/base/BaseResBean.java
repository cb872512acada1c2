package com.dalberix.dxw.base;

import com.dalberix.library.bean.NoProguard;

/**
 * 接口基类
 */

public class BaseResBean extends NoProguard {
}
