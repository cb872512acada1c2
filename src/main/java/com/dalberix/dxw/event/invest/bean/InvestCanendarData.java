/*
 * Holds the event calendar response and flattens its per-day groups into one event list for
 * display. process() walks the day groups in list and appends rows to event_list. A day with no
 * events gets one placeholder EventItem. Otherwise each of that day's events is appended, stamped
 * with the day's date, and only the first row of the day gets isShowDate true and the day's tag.
 * event_list is created once and process() only appends to it, so a second call adds every row
 * again. DateItem equality and hash use only year, month and day.
 */
package com.dalberix.dxw.event.invest.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;
import com.dalberix.library.bean.SimpleKeyValue;
import com.dalberix.library.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class InvestCanendarData extends NoProguard {

    public List<DateItem> date_list;
    public List<DayItem> list;

    /**
     * Filled only by process(); it stays empty when list is null or empty.
     */
    public List<EventItem> event_list = new ArrayList<>();

    public void process() {
        if(CollectionUtils.isEmtpy(list)) {
            return;
        }

        // 转成不分日期的list
        for(int i = 0, size = list.size(); i < size; i++) {
            DayItem dayItem = list.get(i);
            // A null inner list counts as zero events, so an empty day still produces a row.
            int listSize = dayItem.list == null ? 0 : dayItem.list.size();
            if(listSize == 0) {
                // The placeholder row keeps an empty day visible: it carries the date and tag, is
                // marked empty and shows the date header.
                EventItem eventItem = new EventItem();
                eventItem.date = dayItem.date;
                eventItem.tag = dayItem.tag;
                eventItem.setEmtpy(true);
                eventItem.setIsShowDate(true);
                event_list.add(eventItem);
            } else {
                for(int index = 0; index < listSize; index++) {
                    // The parsed EventItem objects are mutated and added as they are, not copied.
                    // For example, a day with 3 events yields 3 rows with isShowDate true, false,
                    // false.
                    EventItem eventItem = dayItem.list.get(index);
                    eventItem.date = dayItem.date;
                    eventItem.setIsShowDate(index == 0);
                    if(index == 0) {
                        eventItem.tag = dayItem.tag;
                    }
                    event_list.add(eventItem);
                }
            }
        }
    }

    public static class DayItem extends NoProguard {
        public DateItem date;
        public String tag;
        public List<EventItem> list;
    }

    public static class EventItem extends NoProguard {
        public String title;
        public String tag; // 只在当天第一条上设置
        public List<StockItem> stock_list;
        public List<StockItem> ticai_list;

        public DateItem date;
        public TextStyle tag_text;
        public List<SimpleKeyValue> header_list;


        /**
         * Set to true only on the placeholder rows that process() creates.
         */
        public boolean isEmtpy = false;
        /**
         * True on the first row of each day, so the date is drawn once per day.
         */
        public boolean isShowDate;
        public boolean isShowDate() {
            return isShowDate;
        }

        public void setEmtpy(boolean emtpy) {
            isEmtpy = emtpy;
        }

        public void setIsShowDate(boolean isShowDate) {
            this.isShowDate = isShowDate;
        }
    }

    public static class StockItem extends NoProguard {
        public String text;
        public Param param;
    }

    public static class TextStyle extends NoProguard {
        public String text;
        public String color_text;
        public String color_bg;
    }


    public static class DateItem extends NoProguard {
        public String year;
        public String month;
        public String day;
        public String week;
        /**
         * The value 1 means selected and any other value means not; setIsselect writes back 1 or
         * 0.
         */
        public int is_select;

        public String getDateString() {
            // Joins the raw strings with slashes, so year "Y", month "M", day "D" gives "Y/M/D";
            // there is no padding, and a null part prints as "null".
            return String.format("%s/%s/%s", year, month, day);
        }

        public boolean isSelect() {
            return is_select == 1;
        }

        public void setIsselect(boolean isselect) {
            this.is_select = isselect ? 1 : 0;
        }

        @Override
        public int hashCode() {
            // Uses the same three fields as equals, so week and is_select never affect equality or
            // hashing.
            return Objects.hash(year, month, day);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            DateItem dateItem = (DateItem) o;
            return year.equals(dateItem.year) && month.equals(dateItem.month) && day.equals(dateItem.day);
        }
    }
}
