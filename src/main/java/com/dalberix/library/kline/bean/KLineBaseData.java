/*
 * Base for K-line chart payloads. The time list t defines how many points a chart has, and every
 * subclass sizes its series against getItemCount. The merge, fill and trim methods here do nothing
 * and are overridden per chart type. copyData pushes this object's shared fields into another
 * instance.
 */
package com.dalberix.library.kline.bean;

import com.dalberix.library.bean.ImageParam;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class KLineBaseData extends NoProguard {
    public List<Long> t; // 分时x轴标识
    public String name; // 名字
    public String view_name; // 显示的名字
    public String display_text; //如果该股票有不是ok的状态，该处显示状态文字
    public int is_empty;                //停牌，未上市的特殊处理,单只股票的已停牌样式,1:已停牌,0:默认值
    public float left_min; // 左边的最小值
    public float left_max; // 左边的最大值
    public long select_time; //选中的时间
    public ImageParam right_icon; //右边的图标
    public ImageParam right_pic; // 右边显示的图片

    public int getItemCount() {
        // A null t counts as zero points, so padding against it adds nothing.
        return t == null ? 0 : t.size();
    }
    public boolean isSelected(int pos) {
        // Comparing a Long with a long unboxes the list entry, so this is a value comparison; it
        // throws if t is null or pos is out of range.
        return t.get(pos) == select_time;
    }

    public boolean isUnSupport() {
        return is_empty == 1;
    }

    public void addNextData(KLineBaseData data) {
    };

    public void addPrevData(KLineBaseData data) {

    };

    public void fillEmptyData() {};

    /**
     * Writes this object's fields into the argument rather than reading from it. display_text and
     * is_empty are not written, so the target keeps its own values.
     */
    public void copyData(KLineBaseData data){
        if (data == null) {
            return;
        }
        data.t = t;
        data.name = name;
        data.view_name = view_name;
        data.right_icon = right_icon;
        data.right_pic = right_pic;
        data.select_time = select_time;
        data.left_min = left_min;
        data.left_max = left_max;
    }

    public void removeLastData(int count) {}
}
