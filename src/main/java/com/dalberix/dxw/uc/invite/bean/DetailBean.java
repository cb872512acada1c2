/*
 * Plain data holder pairing a link type with its URL.
 */
package com.dalberix.dxw.uc.invite.bean;

import com.dalberix.library.bean.NoProguard;

public class DetailBean extends NoProguard {
    public String   type; // 详情链接类型
    public String   url; // 对应type的url
}
