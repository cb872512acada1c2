/*
 * Holds the parsed shareholder reply as two parts, reached through getInfo and getHolder. Every
 * field is a String or a list, kept as sent with no conversion or validation. Each getter returns
 * its field as stored, so it returns null when the field was never set.
 */
package com.dalberix.dxw.stock.stockholder.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

/**
 * 股东信息：股东户数的历史（info）与十大股东（holder）
 */
public class StockHolderBean extends NoProguard {
    /**
     * Either part is null unless set, so reads through getInfo or getHolder must allow for null.
     */
    private InfoBean info;
    private HolderBean holder;

    public InfoBean getInfo() {
        return info;
    }

    public HolderBean getHolder() {
        return holder;
    }

    /**
     * 股东户数：每期的日期、户数与变化
     */
    public static class InfoBean extends NoProguard {
        private List<HistoryBean> history;

        public List<HistoryBean> getHistory() {
            return history;
        }

        /**
         * One period of the holder count; num and change stay text, and change_color is carried as
         * its own string rather than derived from change here.
         */
        public static class HistoryBean extends NoProguard {
            private String date;
            private String num;
            private String change;
            private String change_color;

            public String getDate() {
                return date;
            }

            public String getNum() {
                return num;
            }

            public String getChange() {
                return change;
            }

            public String getChange_color() {
                return change_color;
            }
        }
    }

    /**
     * 十大股东：可选的报告期（date_list）与股东列表，每个股东带各期的持股比例历史
     */
    public static class HolderBean extends NoProguard {
        private List<DateListBean> date_list;
        private List<ListBean> list;

        public List<DateListBean> getDate_list() {
            return date_list;
        }

        public List<ListBean> getList() {
            // list and date_list are independent lists; nothing in this class links a holder entry
            // to a period.
            return list;
        }

        /**
         * 一个报告期：current 为 "1" 表示当前选中
         */
        public static class DateListBean extends NoProguard {
            private String text;
            private String value;
            /**
             * current is compared as a string, so only an exact "1" marks the selection; any other
             * value, including null, does not.
             */
            private String current;

            public String getText() {
                return text;
            }

            public String getValue() {
                return value;
            }

            public String getCurrent() {
                return current;
            }
        }

        /**
         * One holder with its own ratio, change and change_color, plus a history list whose
         * entries carry those same three fields along with a date.
         */
        public static class ListBean extends NoProguard {
            private String name;
            private String ratio;
            private String change;
            private String change_color;
            private List<HistoryBeanX> history;

            public String getName() {
                return name;
            }

            public String getRatio() {
                return ratio;
            }

            public String getChange() {
                return change;
            }

            public String getChange_color() {
                return change_color;
            }

            public List<HistoryBeanX> getHistory() {
                return history;
            }

            /**
             * Same shape as InfoBean.HistoryBean, except that ratio takes the place of num.
             */
            public static class HistoryBeanX extends NoProguard {
                private String date;
                private String ratio;
                private String change;
                private String change_color;

                public String getDate() {
                    return date;
                }

                public String getRatio() {
                    return ratio;
                }

                public String getChange() {
                    return change;
                }

                public String getChange_color() {
                    return change_color;
                }
            }
        }
    }
}
