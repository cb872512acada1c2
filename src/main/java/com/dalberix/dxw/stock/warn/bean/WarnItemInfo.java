/*
 * Describes one warn setting item: its id, intro, value type, value and unit, an allowed numeric
 * range, status, enable and VIP flags, and option lists.
 */
package com.dalberix.dxw.stock.warn.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class WarnItemInfo extends NoProguard {
    public String id = "";
    public String intro = "";            // 描述
    public String value_type = "";      // 单选（single）、多选（multi）、键盘输入（input）
    public String value = "";
    public String unit = "";

    /**
     * The defaults span the whole float range, so the range is open until min and max are set;
     * -Float.MAX_VALUE is used because Float.MIN_VALUE is the smallest positive float, not the
     * most negative one.
     */
    public float min = -Float.MAX_VALUE;
    public float max = Float.MAX_VALUE;

    public int status;      // 1-开关开启，0-开关关闭

    public int enable;      // 0- 禁用， 1- 可以修改
    public int is_vip;  // 是否是VIP选项

    public boolean isOk = true;
    public String valueNew = "";
    public boolean checked;

    public List<String> option;
    public List<String> value_option;
    public String recommend = "";
}
