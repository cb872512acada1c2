/*
 * Models the data-center response as two levels: a list of named groups (ListBeanX), each holding
 * entries (ListBeanY) with display text, image and tag URLs, a link, an action name and a string
 * parameter map. Every field is private with a plain getter and setter and no initial value, so
 * anything not set stays null; DataCenterAdapter and DataCenterGridAdapter read groups and entries
 * through these getters.
 */
package com.dalberix.dxw.homepage.datacenter.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.HashMap;
import java.util.List;

public class DataCenterBean extends NoProguard {
    private List<ListBeanX> list;

    public List<ListBeanX> getList() {
        return list;
    }

    public void setList(List<ListBeanX> list) {
        this.list = list;
    }

    /**
     * One group: name becomes the row title and list feeds that row's grid.
     */
    public static class ListBeanX extends NoProguard{

        private String name;
        private List<ListBeanY> list;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ListBeanY> getList() {
            return list;
        }

        public void setList(List<ListBeanY> list) {
            this.list = list;
        }

        /**
         * One grid cell: title is its label, img_url its icon, tag an optional badge image URL,
         * and action with link_url or para decides where a tap leads.
         */
        public static class ListBeanY extends NoProguard{

            private String title;
            private String link_title;
            private String link_url;
            private String action;
            private String img_url;
            private String tag;
            /**
             * Passed unchanged to ActivitySwitchCenter when the tap is not handled by the web-view
             * branch.
             */
            private HashMap<String, String> para;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getLink_title() {
                return link_title;
            }

            public void setLink_title(String link_title) {
                this.link_title = link_title;
            }

            public String getLink_url() {
                return link_url;
            }

            public void setLink_url(String link_url) {
                this.link_url = link_url;
            }

            public String getAction() {
                return action;
            }

            public void setAction(String action) {
                this.action = action;
            }

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public HashMap<String, String> getPara() {
                return para;
            }

            public void setPara(HashMap<String, String> para) {
                this.para = para;
            }
        }
    }
}
