package com.dalberix.dxw.base.view.dialog;

import com.dalberix.library.bean.NoProguard;

/**
 * 社区付费信息（产品与协议）接口的返回数据
 */
public class ProductAndAgrementPayData extends NoProguard {
}
