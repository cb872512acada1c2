/*
 * Holds a page of consult conversations with a number and a flag for the person consulted;
 * isTeacher is true only when is_author equals 1.
 */
package com.dalberix.dxw.uc.message.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class ConsultListData extends NoProguard {

    public String number;

    public int is_author;// 被咨询者是否作者，0否，1是

    public List<ConsultMessageBean> list;

    public boolean isTeacher(){
        return is_author == 1;
    }
}
