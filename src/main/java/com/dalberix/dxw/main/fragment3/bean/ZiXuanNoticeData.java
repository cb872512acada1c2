/*
 * Wraps a code and a message around a list of notices; each notice has a name, date, title, url
 * and a param with a code. ZiXuanNoticeAdapter joins name and title into one row text.
 */
package com.dalberix.dxw.main.fragment3.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

/**
 * 自选-公告
 */

public class ZiXuanNoticeData extends NoProguard {
    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean extends NoProguard{
        public List<ListBean> list;

        public static class ListBean extends NoProguard{
            public String name;
            public String date;
            public String title;
            public String url;
            public ParamBean param;

            public static class ParamBean extends NoProguard{
                public String code;
            }
        }
    }
}
