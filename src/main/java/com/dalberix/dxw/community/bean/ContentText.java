/*
 * Carries the display text, the extra text and a map from linked text segments to their jump
 * params.
 */
package com.dalberix.dxw.community.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

import java.util.HashMap;

public class ContentText extends NoProguard {
    public String text = "";// 显示的文本：有more
    public String more = "";// 收起的文本
    public HashMap<String, Param> text_map;// 含跳转链接的文本

    /**
     * Adds the lengths of text and more, counting a null part as zero; e.g. 10 and 4 characters
     * give 14.
     */
    public int getTextLenth() {
        int textLength = 0;
        if(text != null){
            textLength += text.length();
        }
        if(more != null){
            textLength += more.length();
        }
        return textLength;
    }
}
