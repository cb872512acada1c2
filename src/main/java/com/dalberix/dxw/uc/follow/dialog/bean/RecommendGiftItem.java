/*
 * Data holder for one recommended gift entry, with three int constants for entry types and an int
 * is_choice field that isSelected and setSelect use as a boolean.
 */
package com.dalberix.dxw.uc.follow.dialog.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;
import java.util.Map;

public class RecommendGiftItem extends NoProguard {
    public static final int TypeProduct = 1;
    public static final int TypeCourse = 2;
    public static final int TypeCoupon = 3;
    public String name;
    public String cover_url;// 封面
    public List<String> tags;
    public int type;// 类型
    public String money_over;
    public String price;
    public String icon;
    public int is_choice;// 是否已选
    public String avatar;
    public String use_intro;
    public String unit;
    public String tips;
    public String class_hour;
    public int is_show_v_tag;
    public Map<String, String> request_param;

    /**
     * Only the value 1 counts as selected, so 0, 2 or any other value reads as not selected.
     */
    public boolean isSelected() {
        return is_choice == 1;
    }

    /**
     * Writes 1 for true and 0 for false, so reading back through isSelected gives the same state.
     */
    public void setSelect(boolean checkBox) {
        is_choice = checkBox ? 1 : 0;
    }
}
