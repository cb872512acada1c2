/*
 * Wraps a code and a message around a data block holding a flush flag and a list of index quotes,
 * each with a param carrying a code.
 */
package com.dalberix.dxw.main.fragment3.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class ZhiShuBean extends NoProguard {

    public DataBean data;
    public int code;
    public String msg;

    public static class DataBean extends NoProguard{

        /**
         * This field is private with only a getter, so other classes can read the flag but cannot
         * assign it.
         */
        private String is_flush;

        public String getIs_flush() {
            return is_flush;
        }


        public List<ZsListBean> zs_list;

        /**
         * Unlike the classes around it, this nested class does not extend NoProguard.
         */
        public static class ZsListBean {

            public String name;
            public String price;
            public String price_change;
            public String p_change;
            public ParamBean param;

            public static class ParamBean extends NoProguard{

                public String code;
            }
        }
    }
}
