/*
 * Four string fields for one record entry, each defaulting to empty rather than null.
 */
package com.dalberix.dxw.homepage.interactiveplatform.bean;

import com.dalberix.library.bean.NoProguard;

public class RecordDetailInfo extends NoProguard {

    // 名称
    public String name = "";
    // 内容
    public String text = "";
    // 图片
    public String img = "";
    // 时间
    public String time = "";

}
