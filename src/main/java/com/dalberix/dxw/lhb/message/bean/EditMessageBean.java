/*
 * Groups an article id and title with a list of LeaveMessageBean entries. It has plain getters and
 * setters and no checks, so the list stays null unless it is set.
 */
package com.dalberix.dxw.lhb.message.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class EditMessageBean  extends NoProguard {
    private int article_id;
    private List<LeaveMessageBean> mycomment;
    private String title;

    public int getArticle_id() {
        return article_id;
    }

    public List<LeaveMessageBean> getMycomment() {
        return mycomment;
    }

    public String getTitle() {
        return title;
    }

    public void setArticle_id(int articleId) {
        this.article_id = articleId;
    }

    public void setMycomment(List<LeaveMessageBean> myComemnt) {
        this.mycomment = myComemnt;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
