/*
 * Holds max_zdf, day_list, fire_list and live_list, a list of lists, all typed with the nested
 * FupanItem. That nested class differs from the top-level FupanItem class.
 */
package com.dalberix.dxw.main.fragment4.bean;

import android.text.TextUtils;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

import java.util.List;

public class FupanMultiData extends NoProguard {

    public float max_zdf;
    public List<String> day_list;
    public List<FupanItem> fire_list;
    public List<List<FupanItem>> live_list;

    public static class FupanItem extends NoProguard {
        public String name; // 名称
        public int box_width; // 盒子宽度
        public int box_height;
        public float zf;
        public String num;
        public String bg_color;
        public String desc;
        public String content;
        public Param param;


        /**
         * An item whose name is null or empty counts as empty, whatever its other fields hold.
         */
        public boolean isEmpty() {
            return TextUtils.isEmpty(name);
        }
    }



}
