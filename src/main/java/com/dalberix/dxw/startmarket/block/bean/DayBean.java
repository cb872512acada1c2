/*
 * Holds a selected day with its selectable days and max/min bounds. day_list starts as an empty
 * list and day as an empty string, so getters return non-null until a setter replaces them, and
 * setters accept null.
 */
package com.dalberix.dxw.startmarket.block.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.ArrayList;
import java.util.List;

public class DayBean extends NoProguard {
    public String max_day;
    public String min_day;
    private List<String> day_list = new ArrayList<>();
    private String day = "";

    public String getDay() {
        return day;
    }

    public List<String> getDay_list() {
        return day_list;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setDay_list(List<String> day_list) {
        this.day_list = day_list;
    }
}
