/*
 * Settings data holding a switch value and a list of named items, each counted as open only when
 * its is_open field equals 1.
 */
package com.dalberix.dxw.startmarket.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class FullViewSettingData extends NoProguard{
    public int is_switch_detail;
    public List<FullViewSettingData.SettingItem> list;

    public static class SettingItem extends NoProguard{
        public String name;
        public int is_open;

        public boolean isOpen() {
            return is_open == 1;
        }
    }
}
