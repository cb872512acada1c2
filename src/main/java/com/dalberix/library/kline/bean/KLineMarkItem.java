/*
 * Holds one row of chart annotations as parallel per-position lists: data values, tip texts and
 * tip jump params. It also keeps a position-keyed map of hot-event data. The lists stay
 * index-aligned as the row is padded, trimmed or merged. fillEmpty pads empty lists to a target
 * length and makes sure data and hot_event exist. addPrevData and addNextData splice another
 * item's lists in at the front or the end, and addEmptyData inserts placeholders. getItemCount
 * uses the size of data, so data must be non-null before the merge and count methods run.
 */
package com.dalberix.library.kline.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;
import com.dalberix.library.kline.constant.Constants;
import com.dalberix.library.kline.utils.KLineUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KLineMarkItem extends NoProguard {
    public static final String TypeTopWord = "top_nojoin_word"; // 顶部无连线文字
    public static final String TypeBottomWord = "bottom_nojoin_word"; // 底部无连线文字
    public static final String TypeWord = "mid_nojoin_word";
    public static final String TypeLineJoinWord = "mid_join_word";
    public static final String TypeHotEvent = "hot_event";
    public static final String TypeTopBottomArrow = "top_bottom_arrow";
    public String type; // mark类型 top_nojoin_word mid_nojoin_word mid_join_word hot_event
    public List<Integer> data; // 标注内容,如选项 配置表value_config中value
    public List<String> tip_data; // 标注提示信息,如提示文字
    public List<Param> tip_param; // 标注提示跳转信息
    public List<KLineMarkConfigItem> value_config; // 文字颜色、标注线
    public Map<Integer, KLineHotEventData> hot_event; // 大事提醒 key=index

    /**
     * 数据为空时补充targetPos个空数据
     * @param targetPos
     */
    public void fillEmpty(int targetPos) {
        if (data == null) {
            data = new ArrayList<>();
        }

        // Padding happens only when a list is empty. A list that already has entries keeps its
        // length, even if it is shorter than targetPos.
        if (data.size() == 0) {
            for (int i = 0; i < targetPos; i++) {
                data.add(Constants.Data.sFeatureNone);
            }
        }

        if (tip_data != null && tip_data.size() == 0) {
            for (int i = 0; i < targetPos; i++) {
                tip_data.add("");
            }
        }

        if (tip_param != null && tip_param.size() == 0) {
            for (int i = 0; i < targetPos; i++) {
                tip_param.add(null);
            }
        }

        if (hot_event == null) {
            hot_event = new HashMap<>();
        }
    }

    /**
     * 移除后面多余count个数据
     * @param count 要移除的数量
     */
    public void removeLastData(int count) {
        KLineUtils.removeLast(data, count);
        KLineUtils.removeLast(tip_data, count);
        KLineUtils.removeLast(tip_param, count);
    }

    public void addNextData(KLineMarkItem nextD) {
        // Appending at getItemCount() puts target's entries after the current last position; e.g.
        // with 5 entries, target's first value lands at index 5.
        addData(nextD, getItemCount());
    }

    public void addPrevData(KLineMarkItem prevD) {
        addData(prevD, 0);
    }

    public void addData(KLineMarkItem target, int position) {
        // data与target保持一致
        data.addAll(position, target.data);
        if (tip_data != null) {
            // When target has no tip texts, a placeholder list the size of target's item count is
            // spliced in instead, so tip_data stays index-aligned with data.
            List<String> tip_data2 = target.tip_data == null ? KLineUtils.getEmptyStringList(target.getItemCount()) : target.tip_data;
            tip_data.addAll(position, tip_data2);
        }
        if (tip_param != null) {
            List<Param> tip_param2 = target.tip_param == null ? KLineUtils.getEmtpyParamList(target.getItemCount()) : target.tip_param;
            tip_param.addAll(position, tip_param2);
        }
        // putAll overwrites keys that already exist. hot_event must be non-null on both items, as
        // it is after fillEmpty.
        hot_event.putAll(target.hot_event);
    }

    public void addEmptyData(int position, int count) {
        data.addAll(position, KLineUtils.getEmptyFeatureDataList(count));
        if (tip_data != null) {
            tip_data.addAll(position, KLineUtils.getEmptyStringList(count));
        }
        if (tip_param != null) {
            tip_param.addAll(position, KLineUtils.getEmtpyParamList(count));
        }
    }

    public int getItemCount() {
        return data.size();
    }
}
