/*
 * Wind-guess response payload: the selected day, the selectable days, an intro and the rows of the
 * type BlockWindGuessAdapter binds. All members are plain getters and setters with no checks or
 * defaults, so each may be null.
 */
package com.dalberix.dxw.startmarket.block.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class BlockWindGuessBean extends NoProguard {
    private String day;
    private List<String> day_list;
    private IntroBean intro;
    private List<BlockWindGuessListBean> list;

    public String getDay() {
        return day;
    }

    public List<String> getDay_list() {
        return day_list;
    }

    public IntroBean getIntro() {
        return intro;
    }

    public List<BlockWindGuessListBean> getList() {
        return list;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setDay_list(List<String> day_list) {
        this.day_list = day_list;
    }

    public void setIntro(IntroBean intro) {
        this.intro = intro;
    }

    public void setList(List<BlockWindGuessListBean> list) {
        this.list = list;
    }
}
