/*
 * Adds a single top bar series on top of bar-line data. Each operation first runs the full
 * bar-line step through super, then applies the same rule to top_bar. If the other chunk lacks a
 * top bar, top_bar is padded with empty values so it keeps one value per time point.
 */
package com.dalberix.library.kline.bean;

public class KLineBarLineWithTopData extends KLineBarLineData {
    public KLineBaseItem top_bar;

    @Override
    public void addNextData(KLineBaseData data) {
        // Only data of this exact kind merges; any other type leaves this object unchanged.
        if (!(data instanceof KLineBarLineWithTopData)) {
            return;
        }

        KLineBarLineWithTopData other = (KLineBarLineWithTopData) data;
        super.addNextData(other);

        if (top_bar != null) {
            if (other.top_bar != null) {
                top_bar.addNextData(other.top_bar);
            } else {
                // Empty values go in at the current end of t, one for each item in the other
                // chunk.
                top_bar.addEmptyData(getItemCount(), other.getItemCount());
            }
        }
    }

    @Override
    public void addPrevData(KLineBaseData data) {
        if (!(data instanceof KLineBarLineWithTopData)) {
            return;
        }

        KLineBarLineWithTopData other = (KLineBarLineWithTopData) data;
        super.addPrevData(other);

        if (top_bar != null) {
            if (other.top_bar != null) {
                top_bar.addPrevData(other.top_bar);
            } else {
                top_bar.addEmptyData(0, other.getItemCount());
            }
        }
    }

    @Override
    public void copyData(KLineBaseData data) {
        super.copyData(data);
        if (!(data instanceof KLineBarLineWithTopData)) {
            return;
        }

        KLineBarLineWithTopData other = (KLineBarLineWithTopData) data;
        // Hands over the same top_bar reference instead of a duplicate.
        other.top_bar = top_bar;
    }

    /**
     * Parent padding runs first; top_bar is then filled to the length of t only if it has no
     * values.
     */
    public void fillEmptyData() {
        super.fillEmptyData();
        if (top_bar != null) {
            top_bar.fillEmptyData(getItemCount());
        }
    }

    public void removeLastData(int count) {
        super.removeLastData(count);
        if (top_bar != null) {
            top_bar.removeLastData(count);
        }
    }
}
