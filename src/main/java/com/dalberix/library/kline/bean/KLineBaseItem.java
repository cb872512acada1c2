/*
 * One data series with optional per-point colors and mark series. All of them are kept at the same
 * length, so index i in each refers to the same time point. Merging inserts another series' values
 * at an offset and pads colors and marks with empty entries when the source lacks matching ones.
 * fillEmptyData builds placeholder values when a series arrived empty, and removeLastData trims
 * every part by the same count.
 */
package com.dalberix.library.kline.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.kline.constant.Constants;
import com.dalberix.library.kline.utils.KLineUtils;

import java.util.ArrayList;
import java.util.List;

public class KLineBaseItem extends NoProguard{

    public List<Float> data; // 数据
    public String name; // 名字
    public int format; // 格式化, 1:百分比，2:成交量， 3:2位小数
    public List<String> format_list; // 格式化的文字，如scale“买”
    public String unit; // 单位, 可能为空
    public List<KLineMarkItem> mark_list;   // 标记图
    public int data_type; // 0:x,y类型 , 1:只有x型
    public List<KLineStyleItem> color_config;
    public List<Integer> color_data;
    public String color;

    //隐藏曲线的控制字段
    public int is_draw;
    public int is_not_draw_lable; //是否画标签

    /**
     * Inserts all source values at offset. offset equals getCount() for an append and 0 for a
     * prepend.
     */
    public void addData(KLineBaseItem data, int offset) {
        this.data.addAll(offset, data.data);
        if (color_data != null) {
            List<Integer> data_list = data.color_data;
            if (data_list == null) {
                // A source without colors still adds one empty color per value, so color_data
                // stays as long as data.
                data_list = KLineUtils.getEmtpyColorList(data.getCount());
            }
            color_data.addAll(offset, data_list);
        }

        if (mark_list != null) {
            // Marks merge only when MarkItemUtils judges both mark lists alike; otherwise each
            // existing mark gets data.getCount() empty entries at the same offset.
            if (MarkItemUtils.isSameMarkList(mark_list, data.mark_list)) {
                for (int i=0; i<mark_list.size(); i++) {
                    mark_list.get(i).addData(data.mark_list.get(i), offset);
                }
            } else {
                for (int i=0; i<mark_list.size(); i++) {
                    mark_list.get(i).addEmptyData(offset, data.getCount());
                }
            }
        }
    }

    /**
     * Adds cnt placeholder values at offset in data, colors and each mark. Both data and the
     * source count must line up with the time axis.
     */
    public void addEmptyData(int offset, int cnt) {
        data.addAll(offset, KLineUtils.getEmptyValueList(cnt));

        if (color_data != null) {
            color_data.addAll(offset, KLineUtils.getEmtpyColorList(cnt));
        }

        if (mark_list != null) {
            for (int i=0; i<mark_list.size(); i++) {
                mark_list.get(i).addEmptyData(offset, cnt);
            }
        }
    }

    public void addNextData(KLineBaseItem data) {
        addData(data, getCount());
    }

    public void addPrevData(KLineBaseItem data) {
        addData(data, 0);
    }

    public void fillEmptyData(int cnt) {
        // A missing data list is created, so getCount works afterwards.
        if (data == null) {
            data = new ArrayList<>();
        }
        // Filling happens only when the list is empty; a list that already holds values is left as
        // it is, whatever its length. For example, with cnt 5 an empty list becomes five
        // sValueNone entries.
        if (data.size() == 0) {
            for (int i=0; i<cnt; i++) {
                data.add(Constants.Data.sValueNone);
            }
        }

        // A null color list stays null, which means the series has no per-point colors.
        if (color_data != null) {
            if (color_data.size() == 0) {
                for (int i=0; i<cnt; i++) {
                    color_data.add(Constants.Data.sColorNone);
                }
            }
        }

        if (mark_list != null) {
            for (int i=0; i<mark_list.size(); i++) {
                mark_list.get(i).fillEmpty(cnt);
            }
        }

    }

    public boolean hasColor(int pos) {
        // A null or empty color list means no color at any position; otherwise pos must be a valid
        // index.
        return color_data != null && color_data.size() > 0 && color_data.get(pos) != Constants.Data.sColorNone;
    }

    public int getCount() {
        return data.size();
    }

    public boolean isDraw() {
        return is_draw == 1;
    }

    public boolean isNotDrawLable() {
        return is_not_draw_lable == 1;
    }

    public void removeLastData(int count) {
        // Values and colors are trimmed by the same count so their lengths still match.
        KLineUtils.removeLast(data, count);
        KLineUtils.removeLast(color_data, count);

        if (mark_list != null) {
            for (int i=0; i<mark_list.size(); i++) {
                mark_list.get(i).removeLastData(count);
            }
        }
    }
}
