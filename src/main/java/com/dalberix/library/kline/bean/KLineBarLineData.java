/*
 * Extends line data with one optional bar series and a list of bar series, and keeps them aligned
 * with the time axis when another chunk is appended or prepended. Each merge runs the parent line
 * merge first. Each bar series then takes either the matching series from the other chunk or the
 * same number of empty values. copyData, fillEmptyData and removeLastData also pass through to the
 * parent first and then apply the same step to every bar series.
 */
package com.dalberix.library.kline.bean;

import java.util.List;

public class KLineBarLineData extends KLineLineData{
    public KLineBaseItem bar;
    public List<KLineBaseItem> bar_list;

    @Override
    public void addNextData(KLineBaseData data) {
        // Anything that is not bar-line data is ignored completely, so not even the parent line
        // lists are merged.
        if (!(data instanceof KLineBarLineData)) {
            return;
        }

        KLineBarLineData other = (KLineBarLineData) data;
        super.addNextData(other);

        if (bar != null) {
            if (other.bar != null) {
                bar.addNextData(other.bar);
            } else {
                // The other chunk has no bar, so placeholders pad it at the end. For example, with
                // 100 times in t and 20 in the other chunk, 20 empty values go in at index 100.
                bar.addEmptyData(getItemCount(), other.getItemCount());
            }
        }

        if (bar_list != null) {
            if (other.bar_list != null) {
                // Series are paired by index, not by name, so other.bar_list needs at least as
                // many entries as this list.
                for (int i=0; i<bar_list.size(); i++) {
                    bar_list.get(i).addNextData(other.bar_list.get(i));
                }
            } else {
                for (int i=0; i<bar_list.size(); i++) {
                    bar_list.get(i).addEmptyData(getItemCount(), other.getItemCount());
                }
            }
        }
    }

    @Override
    public void addPrevData(KLineBaseData data) {
        if (!(data instanceof KLineBarLineData)) {
            return;
        }

        KLineBarLineData other = (KLineBarLineData) data;
        super.addPrevData(other);

        if (bar != null) {
            if (other.bar != null) {
                bar.addPrevData(other.bar);
            } else {
                // When prepending, the padding goes in at index 0 so the existing values shift
                // right by the other chunk's count.
                bar.addEmptyData(0, other.getItemCount());
            }
        }

        if (bar_list != null) {
            if (other.bar_list != null) {
                for (int i=0; i<bar_list.size(); i++) {
                    bar_list.get(i).addPrevData(other.bar_list.get(i));
                }
            } else {
                for (int i=0; i<bar_list.size(); i++) {
                    bar_list.get(i).addEmptyData(0, other.getItemCount());
                }
            }
        }
    }

    @Override
    public void copyData(KLineBaseData data) {
        super.copyData(data);
        // The parent copy runs before the type check, so the base and line fields reach any
        // KLineLineData target even when it is not bar-line data.
        if (!(data instanceof KLineBarLineData)) {
            return;
        }

        KLineBarLineData other = (KLineBarLineData) data;
        // The copy goes into the argument and hands over the same list references, so later
        // changes through either object show in both.
        other.bar = bar;
        other.bar_list = bar_list;
    }

    /**
     * Pads each bar series to the length of t, after the parent has padded the line series.
     */
    public void fillEmptyData() {
        super.fillEmptyData();
        if (bar != null) {
            bar.fillEmptyData(getItemCount());
        }

        if (bar_list != null) {
            for (int i=0; i<bar_list.size(); i++) {
                bar_list.get(i).fillEmptyData(getItemCount());
            }
        }
    }

    /**
     * Trims the same count from every bar series so they stay as long as the trimmed line series.
     */
    public void removeLastData(int count) {
        super.removeLastData(count);

        if (bar != null) {
            bar.removeLastData(count);
        }

        if (bar_list != null) {
            for (int i=0; i<bar_list.size(); i++) {
                bar_list.get(i).removeLastData(count);
            }
        }
    }
}
