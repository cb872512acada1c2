/*
 * Wraps zs_list of IndexListBean rows and an is_flush string that starts empty.
 */
package com.dalberix.dxw.main.fragment4.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

/**
 * 指数
 * list:指数列表
 *
 */
public class IndexBean extends NoProguard {
    public List<IndexListBean> zs_list = null;
    public String is_flush = "";
}
