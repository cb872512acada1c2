/*
 * Holds one entry's display data as strings: stock name, code and icon, je and percent with their
 * own color strings, a type name with its color, a url and a description. It also holds a param
 * map. Every field except param is reached only through plain getters and setters; param is also
 * public, so it can be read or replaced directly.
 */
package com.dalberix.dxw.main.fragment1.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.HashMap;

public class PhxlSubBean extends NoProguard {
    /**
     * No field has a default, so each getter returns null until its setter is called.
     */
    private String je;
    private String percent_color;
    private String stock_name;
    private String je_color;
    private String code;
    private String url;
    private String desc;
    private String percent;
    private String type_color;
    private String type_name;
    private String stock_icon;


    public HashMap<String, String> param;

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getJe() {
        return je;
    }

    public String getJe_color() {
        return je_color;
    }

    /**
     * Returns the bean's own map rather than a copy, so changes made by the caller show up in the
     * bean.
     */
    public HashMap<String, String> getParam() {
        return param;
    }

    public String getPercent() {
        return percent;
    }

    public String getPercent_color() {
        return percent_color;
    }

    public String getStock_icon() {
        return stock_icon;
    }

    public String getStock_name() {
        return stock_name;
    }

    public String getType_color() {
        return type_color;
    }

    public String getType_name() {
        return type_name;
    }

    public String getUrl() {
        return url;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setJe(String je) {
        this.je = je;
    }

    public void setJe_color(String je_color) {
        this.je_color = je_color;
    }

    public void setParam(HashMap<String, String> param) {
        this.param = param;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public void setPercent_color(String percent_color) {
        this.percent_color = percent_color;
    }

    public void setStock_icon(String stock_icon) {
        this.stock_icon = stock_icon;
    }

    public void setStock_name(String stock_name) {
        this.stock_name = stock_name;
    }

    public void setType_color(String type_color) {
        this.type_color = type_color;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
