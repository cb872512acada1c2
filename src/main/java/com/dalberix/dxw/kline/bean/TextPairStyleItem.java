/*
 * ContentText with one extra string field, t.
 */
package com.dalberix.dxw.kline.bean;

import com.dalberix.dxw.community.bean.ContentText;

public class TextPairStyleItem extends ContentText {
    public String t;
}
