/*
 * Data for an article block: a title and url, a HeadBean header with its own title, text and url,
 * and ListBean entries that each carry a date, text and url.
 */
package com.dalberix.dxw.main.fragment1.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class ArtInfoBean extends NoProguard {
    public String title;
    public String url;
    public HeadBean head;
    public List<ListBean> list;

    public static class HeadBean extends NoProguard {
        public String title;
        public String text;
        public String url;
    }

    public static class ListBean extends NoProguard {
        public String date;
        public String text;
        public String url;
    }
}
