/*
 * Line chart data made of left and right series lists, one optional overlay series and mark
 * series, all aligned to the time list in the base class. Appending or prepending another chunk
 * merges each list only when the chunk's list matches by size and names in order. Otherwise each
 * existing series is padded with the chunk's number of empty values, so every series keeps one
 * value per time point. copyData, fillEmptyData and removeLastData apply the same per-list rule to
 * each group.
 */
package com.dalberix.library.kline.bean;

import java.util.List;

public class KLineLineData extends KLineBaseData {
    public List<KLineBaseItem> left_line_list; // 左方的直线数据
    public List<KLineBaseItem> right_line_list; // 右方的直线数据
    public KLineBaseItem line_diejia; // 叠加的直线数据（最多1个）
    public List<KLineMarkItem> mark_list;   // 标记图


    public int getLineCount() {
        // Counts the left and right series together; a null list counts as zero.
        return getLineLeftCount() + getLineRightCount();
    }

    public int getLineLeftCount() {
        return left_line_list == null ? 0 : left_line_list.size();
    }

    public int getLineRightCount() {
        return right_line_list == null ? 0 : right_line_list.size();
    }

    @Override
    public void addNextData(KLineBaseData data) {
        if (!(data instanceof KLineLineData)) {
            return;
        }

        KLineLineData lineData = (KLineLineData) data;
        // The count is taken before the merge steps and used as the insert point for padded marks.
        int itemCount = getItemCount();

        super.addNextData(data);

        // The source chunk's time count sets how many placeholders to add when its series list
        // does not match.
        addNextData(left_line_list, lineData.left_line_list, lineData.getItemCount());
        addNextData(right_line_list, lineData.right_line_list, lineData.getItemCount());

        if (line_diejia != null) {
            // An overlay series here must also exist in the incoming chunk, because the item merge
            // reads the source's values.
            line_diejia.addNextData(lineData.line_diejia);
        }

        if (mark_list != null) {
            // When mark lists match, each mark merges with its counterpart; otherwise each mark
            // gets empty entries starting at the old end.
            if (MarkItemUtils.isSameMarkList(mark_list, lineData.mark_list)) {
                for (int i=0; i<mark_list.size(); i++) {
                    mark_list.get(i).addNextData(lineData.mark_list.get(i));
                }
            } else {
                for (int i=0; i<mark_list.size(); i++) {
                    mark_list.get(i).addEmptyData(itemCount, lineData.getItemCount());
                }
            }
        }
    }

    @Override
    public void addPrevData(KLineBaseData data) {
        if (!(data instanceof KLineLineData)) {
            return;
        }

        KLineLineData lineData = (KLineLineData) data;
        int itemCount = getItemCount();
        super.addPrevData(data);

        addPrevData(left_line_list, lineData.left_line_list, lineData.getItemCount());
        addPrevData(right_line_list, lineData.right_line_list, lineData.getItemCount());

        if (line_diejia != null) {
            line_diejia.addPrevData(lineData.line_diejia);
        }

        if (mark_list != null) {
            if (MarkItemUtils.isSameMarkList(mark_list, lineData.mark_list)) {
                for (int i=0; i<mark_list.size(); i++) {
                    mark_list.get(i).addPrevData(lineData.mark_list.get(i));
                }
            } else {
                for (int i=0; i<mark_list.size(); i++) {
                    // When prepending, unmatched marks are padded at index 0.
                    mark_list.get(i).addEmptyData(0, lineData.getItemCount());
                }
            }
        }
    }

    /**
     * Lists match only if they have the same size and the same name at each index. For example,
     * [MA5, MA10] matches [MA5, MA10] but not [MA10, MA5] or [MA5]. A null src never matches; o1
     * and every name in src must be non-null.
     */
    protected boolean isSameLineList(List<KLineBaseItem> o1, List<KLineBaseItem> list) {
        if (list == null) {
            return false;
        }

        if (list.size() != o1.size()) {
            return false;
        }

        for (int i=0; i<list.size(); i++) {
            if (!list.get(i).name.equals(o1.get(i).name)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Merges src into dest item by item at pos, or pads every dest item with dataCnt empty values
     * when the lists do not match. A null dest means this chart has no such series, so nothing
     * happens.
     */
    protected void addData(List<KLineBaseItem> dest, List<KLineBaseItem> src, int pos, int dataCnt) {
        if (dest == null) {
            return;
        }
        if (isSameLineList(dest, src)) {
            for (int i=0; i<dest.size(); i++) {
                dest.get(i).addData(src.get(i), pos);
            }
        } else {
            for (int i=0; i<dest.size(); i++) {
                dest.get(i).addEmptyData(pos, dataCnt);
            }
        }
    }

    protected void addNextData(List<KLineBaseItem> dest, List<KLineBaseItem> src, int dataCnt) {
        // The append position is this chart's time count, not the item's own length.
        addData(dest, src, getItemCount(), dataCnt);
    }

    protected void addPrevData(List<KLineBaseItem> dest, List<KLineBaseItem> src, int dataCnt) {
        addData(dest, src, 0, dataCnt);
    }

    @Override
    public void copyData(KLineBaseData data) {
        // Writes this object's line fields into the argument as shared references, after the base
        // fields.
        super.copyData(data);
        if (!(data instanceof KLineLineData)) {
            return;
        }

        KLineLineData lineData = (KLineLineData) data;
        lineData.left_line_list = left_line_list;
        lineData.right_line_list = right_line_list;
        lineData.line_diejia = line_diejia;
        lineData.mark_list = mark_list;
    }

    /**
     * Pads every series and mark to the length of t, after the base step.
     */
    public void fillEmptyData() {
        super.fillEmptyData();
        fillListItem(left_line_list);
        fillListItem(right_line_list);
        if (line_diejia != null) {
            line_diejia.fillEmptyData(getItemCount());
        }

        if (mark_list != null) {
            for (int i=0; i<mark_list.size(); i++) {
                mark_list.get(i).fillEmpty(getItemCount());
            }
        }
    }

    protected void fillListItem(List<KLineBaseItem> list) {
        if (list == null) {
            return;
        }

        for (int i=0; i<list.size(); i++) {
            // Each item fills only if its data is empty, so series that already have values keep
            // their length.
            list.get(i).fillEmptyData(getItemCount());
        }
    }

    public void removeLastData(int count) {
        // Trims every series by the same count so they stay aligned with each other.
        super.removeLastData(count);
        removeLastData(left_line_list, count);
        removeLastData(right_line_list, count);
        if (line_diejia != null) {
            line_diejia.removeLastData(count);
        }

        if (mark_list != null) {
            for (int i=0; i<mark_list.size(); i++) {
                mark_list.get(i).removeLastData(count);
            }
        }
    }

    protected void removeLastData(List<KLineBaseItem> list, int count) {
        // A missing list and missing items are both skipped, so trimming works on charts that lack
        // some series.
        if (list == null) {
            return;
        }

        for (int i=0; i<list.size(); i++) {
            removeLastData(list.get(i), count);
        }
    }

    protected void removeLastData(KLineBaseItem item, int count) {
        if (item == null) {
            return;
        }

        item.removeLastData(count);
    }
}
