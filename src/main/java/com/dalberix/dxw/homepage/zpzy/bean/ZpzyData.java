/*
 * Describes the zpzy data as an outer list of ListBean entries, each holding a date, header cells
 * and a grid of stock cells. The nested classes are plain getters and setters with no logic. Every
 * field starts null until set, so callers must check before iterating. The sample above list shows
 * the expected shape: head_info entries carry sort and text, and stock_list is a list of rows
 * whose cells carry color, type, text and a param map.
 */
package com.dalberix.dxw.homepage.zpzy.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;
import java.util.Map;

public class ZpzyData extends NoProguard{

    /**
     * date : 02/05
     * head_info : [{"sort":"1","text":"股票名称"},{"sort":"2","text":"股票名称"},{"sort":"3","text":"股票名称"}]
     * stock_list : [[{"color":"yellow","type":"0","text":"装配式建筑","param":{"uid":"1234"}},{"color":"pink","type":"0","text":"博闻科技","param":{"uid":"3456"}},{"color":"pink","type":"0","text":"科远智慧","param":{"uid":"6543"}}]]
     */

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * These nested ListBean and HeadInfoBean types are separate from the same-named classes in
     * com.dalberix.dxw.stock.bean that DemeonItemBean uses.
     */
    public static class ListBean extends NoProguard {
        private String date;
        private List<HeadInfoBean> head_info;
        /**
         * The outer list holds rows and each inner list holds the cells of one row. In the sample,
         * one row holds three cells.
         */
        private List<List<StockListBean>> stock_list;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public List<HeadInfoBean> getHead_info() {
            return head_info;
        }

        public void setHead_info(List<HeadInfoBean> head_info) {
            this.head_info = head_info;
        }

        public List<List<StockListBean>> getStock_list() {
            return stock_list;
        }

        public void setStock_list(List<List<StockListBean>> stock_list) {
            this.stock_list = stock_list;
        }

        /**
         * One header cell. Both fields are strings, and nothing in the class orders the cells by
         * sort.
         */
        public static class HeadInfoBean extends NoProguard {
            /**
             * sort : 1
             * text : 股票名称
             */

            private String sort;
            private String text;

            public String getSort() {
                return sort;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }
        }

        /**
         * One cell of a stock_list row. Values are stored exactly as given, with no parsing or
         * validation.
         */
        public static class StockListBean extends NoProguard {
            /**
             * color : yellow
             * type : 0
             * text : 装配式建筑
             * param : {"uid":"1234"}
             */

            private String color;
            /**
             * Kept as a string, such as "0" in the sample, and never converted to a number here.
             */
            private String type;
            private String text;
            /**
             * A string-to-string map, such as uid mapped to "1234" in the sample. getParam returns
             * this same map reference, so changes made through it are seen by every holder.
             */
            private Map<String,String> param;

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public Map<String,String> getParam() {
                return param;
            }

            public void setParam(Map<String,String> param) {
                this.param = param;
            }
        }
    }
}
