/*
 * Gift data: a tag icon, a text and a list of ParamTextBean entries.
 */
package com.dalberix.dxw.pay.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.ParamTextBean;
import com.dalberix.library.bean.TagBean;

import java.util.List;

public class ProductGift extends NoProguard {

    public TagBean icon;
    public String text;
    public List<ParamTextBean> list;
}
