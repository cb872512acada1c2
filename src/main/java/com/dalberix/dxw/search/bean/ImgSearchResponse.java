/*
 * Carries a status code, a message that the constructor sets to an empty string, and a list of
 * CodeItem entries that stays null until assigned.
 */
package com.dalberix.dxw.search.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

/**
 *  智能识别股票 URL 返回值
 */
public class ImgSearchResponse extends NoProguard {
    public int code;

    public ImgSearchResponse() {
        this.msg = "";
    }

    public String msg;
    public List<CodeItem> data;
}
