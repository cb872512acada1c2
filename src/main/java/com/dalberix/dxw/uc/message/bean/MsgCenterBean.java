/*
 * Holds a message center summary with private fields and plain getters and setters, unlike the
 * public-field beans beside it. It carries two time strings, a service message value and a list of
 * ListBean entries, each with a title, type, target url and current value. No accessor parses or
 * checks anything; each one stores or returns the field as given, null included.
 */
package com.dalberix.dxw.uc.message.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class MsgCenterBean extends NoProguard {

    private String last_msg_time;
    private String service_msg;
    //最后一条信息时间
    private String last_time;

    /**
     * Static nested class, so entries can be created without an enclosing MsgCenterBean.
     */
    public static class ListBean extends NoProguard{

        private String target_url;
        private String type;
        private String current;
        private String title;

        public String getCurrent() {
            return current;
        }

        public String getTarget_url() {
            return target_url;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public void setCurrent(String current) {
            this.current = current;
        }

        public void setTarget_url(String target_url) {
            this.target_url = target_url;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * An ordinary field of the outer bean despite being declared after the nested class; getList
     * returns it directly, which gives null if it was never set.
     */
    private List<ListBean> list;

    public String getLast_msg_time() {
        return last_msg_time;
    }

    public String getLast_time() {
        return last_time;
    }

    public List<ListBean> getList() {
        return list;
    }

    public String getService_msg() {
        return service_msg;
    }

    public void setLast_msg_time(String last_msg_time) {
        this.last_msg_time = last_msg_time;
    }

    public void setLast_time(String last_time) {
        this.last_time = last_time;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setService_msg(String service_msg) {
        this.service_msg = service_msg;
    }
}
