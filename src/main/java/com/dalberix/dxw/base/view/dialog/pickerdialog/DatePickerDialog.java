/*
 * Builds a year, month and day wheel picker on top of BaseDialog, handling dates as yyyyMMdd
 * integers so that range checks are plain comparisons. The constructor clamps the requested date
 * into the range and fills the wheels. Choosing a year rebuilds the months, which in turn rebuilds
 * the days, and each rebuild snaps the selection to the nearest allowed value. The three selected
 * fields are what the OK listener reports, and Builder.build rejects a minimum that comes after
 * the maximum.
 */
package com.dalberix.dxw.base.view.dialog.pickerdialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalberix.dxw.base.view.dialog.BaseDialog;
import com.dalberix.dxw.base.view.dialog.pickerdialog.loopview.LoopListener;
import com.dalberix.dxw.base.view.dialog.pickerdialog.loopview.LoopView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 年、月、日三个滚轮的日期选择框。可选范围为最小日期到最大日期（都包含），
 * DayFilter 过滤掉的日子（如非交易日）不出现在日滚轮中。
 * 确定后回调 onDatePickCompleted(年, 月, 日, "yyyyMMdd")。
 */
public class DatePickerDialog extends BaseDialog {

    public interface OnDatePickedListener {
        void onDatePickCompleted(int year, int month, int day, String dateDesc);
    }

    /**
     * 返回true的日子不可选
     */
    public interface DayFilter {
        boolean isFiltered(int year, int month, int day);
    }

    private final Context context;
    private final OnDatePickedListener listener;
    private final DayFilter dayFilter;
    private final String title;
    private final int textSize;
    // 可选范围，用 yyyyMMdd 形式的整数比较
    private final int minDate;
    private final int maxDate;

    /**
     * Each list holds the values behind one wheel, index for index with the displayed labels, so a
     * wheel position maps to a number through get(item).
     */
    private final List<Integer> years = new ArrayList<>();
    private final List<Integer> months = new ArrayList<>();
    private final List<Integer> days = new ArrayList<>();
    /**
     * The current selection, kept valid by updateMonths and updateDays except when no day of the
     * month is allowed.
     */
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;

    private LoopView yearLoop;
    private LoopView monthLoop;
    private LoopView dayLoop;
    /**
     * Built in the constructor and returned to BaseDialog, which attaches it on the first show.
     */
    private View contentView;

    private DatePickerDialog(Builder builder) {
        super(builder.context);
        this.context = builder.context;
        this.listener = builder.listener;
        this.dayFilter = builder.dayFilter;
        this.title = builder.title;
        this.textSize = builder.textSize;
        // For example, 1900-01-01 becomes 19000101.
        this.minDate = toInt(builder.minYear, builder.minMonth, builder.minDay);
        this.maxDate = toInt(builder.maxYear, builder.maxMonth, builder.maxDay);

        // 选中日期不在范围内时取最近的一端
        int chosen = parseDate(builder.selectedDate);
        if (chosen < minDate) {
            chosen = minDate;
        }
        if (chosen > maxDate) {
            chosen = maxDate;
        }
        // Splits the integer back into parts: 20160305 gives 2016, 3 and 5 through /10000,
        // /100%100 and %100.
        selectedYear = chosen / 10000;
        selectedMonth = chosen / 100 % 100;
        selectedDay = chosen % 100;
        // Must run before the dialog is shown, because BaseDialog reads contentView when it builds
        // its frame.
        initView();
        setOkStr(builder.confirmText);
        setCancelStr(builder.cancelText);
        setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 当月没有可选的日子时不回调
                if (listener != null && !days.isEmpty()) {
                    // dateDesc is the packed integer as text, so month and day are always two
                    // digits, e.g. 2016, 3, 5 gives "20160305".
                    listener.onDatePickCompleted(selectedYear, selectedMonth, selectedDay,
                            String.valueOf(toInt(selectedYear, selectedMonth, selectedDay)));
                }
            }
        });
    }

    /**
     * Packs a date so that numeric order matches calendar order, as long as the month is 1 to 12
     * and the day is 1 to 31.
     */
    private static int toInt(int year, int month, int day) {
        return year * 10000 + month * 100 + day;
    }

    /**
     * 只取日期中的数字，"20160305"、"2016.03.05"、"2016-03-05" 都按年月日解析；无法解析时为今天
     */
    private static int parseDate(String date) {
        // For example, "2016-03-05 10:00" becomes "201603051000", and its first eight digits read
        // as 20160305; null or fewer than eight digits falls through to today.
        String digits = date == null ? "" : date.replaceAll("[^0-9]", "");
        if (digits.length() >= 8) {
            try {
                return Integer.parseInt(digits.substring(0, 8));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        Calendar calendar = Calendar.getInstance();
        // Calendar months are 0-based, so 1 is added.
        return toInt(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    private void initView() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        yearLoop = createLoop(layout);
        monthLoop = createLoop(layout);
        dayLoop = createLoop(layout);
        contentView = layout;

        yearLoop.setListener(new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                // Changing the year cascades: the months are rebuilt for the new year, and that
                // rebuilds the days.
                selectedYear = years.get(item);
                updateMonths();
            }
        });
        monthLoop.setListener(new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                selectedMonth = months.get(item);
                updateDays();
            }
        });
        dayLoop.setListener(new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                // Changing the day affects nothing else.
                selectedDay = days.get(item);
            }
        });

        ArrayList<String> yearItems = new ArrayList<>();
        // Years run from the minimum year to the maximum year, both included.
        for (int year = minDate / 10000; year <= maxDate / 10000; year++) {
            years.add(year);
            yearItems.add(year + "年");
        }
        yearLoop.setArrayList(yearItems);
        yearLoop.setTotalScrollY(0);
        // indexOf gives -1 when the value is absent, and max with 0 then falls back to the first
        // entry.
        yearLoop.setInitPosition(Math.max(0, years.indexOf(selectedYear)));
        updateMonths();
    }

    private LoopView createLoop(LinearLayout parent) {
        LoopView loopView = new LoopView(context);
        loopView.setNotLoop();
        loopView.setTextSize(textSize);
        // Zero width with weight 1 gives the three wheels equal shares of the row.
        parent.addView(loopView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return loopView;
    }

    /**
     * 选中年份的可选月份；原选中月份不可选时取最近的月份
     */
    private void updateMonths() {
        months.clear();
        ArrayList<String> items = new ArrayList<>();
        for (int month = 1; month <= 12; month++) {
            // A month is kept if it can overlap the range, using day 31 as its end and day 1 as
            // its start. With a minimum of 20160315, March 2016 stays because 20160331 is not
            // below the minimum, while February goes because 20160231 is.
            if (toInt(selectedYear, month, 31) < minDate || toInt(selectedYear, month, 1) > maxDate) {
                continue;
            }
            months.add(month);
            items.add(format2Len(month) + "月");
        }
        // Keeps the month if it is allowed, otherwise the closest one, e.g. a selected 1 with
        // months 3 to 12 becomes 3.
        selectedMonth = nearest(months, selectedMonth);
        monthLoop.setArrayList(items);
        monthLoop.setTotalScrollY(0);
        monthLoop.setInitPosition(Math.max(0, months.indexOf(selectedMonth)));
        updateDays();
    }

    /**
     * 选中年月的可选日子：在范围内且未被过滤；原选中日子不可选时取最近的日子
     */
    private void updateDays() {
        days.clear();
        ArrayList<String> items = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time fields, so only the year, month and day set next drive
        // getActualMaximum.
        calendar.clear();
        calendar.set(selectedYear, selectedMonth - 1, 1);
        // The real length of the month, e.g. 29 for February 2016 and 28 for February 2015.
        int daysOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int day = 1; day <= daysOfMonth; day++) {
            int date = toInt(selectedYear, selectedMonth, day);
            if (date < minDate || date > maxDate) {
                continue;
            }
            // The filter is asked only about days already inside the range.
            if (dayFilter != null && dayFilter.isFiltered(selectedYear, selectedMonth, day)) {
                continue;
            }
            days.add(day);
            items.add(format2Len(day) + "日");
        }
        // If every day is out of range or filtered, days is empty, selectedDay keeps its old
        // value, and OK reports nothing.
        selectedDay = nearest(days, selectedDay);
        dayLoop.setArrayList(items);
        dayLoop.setTotalScrollY(0);
        dayLoop.setInitPosition(Math.max(0, days.indexOf(selectedDay)));
    }

    /**
     * Returns the value closest by absolute distance; a tie keeps the earlier list entry because
     * the comparison is strict, e.g. target 5 in [3, 7] gives 3. An empty list returns the target
     * unchanged.
     */
    private static int nearest(List<Integer> values, int target) {
        if (values.isEmpty()) {
            return target;
        }
        int best = values.get(0);
        for (int value : values) {
            if (Math.abs(value - target) < Math.abs(best - target)) {
                best = value;
            }
        }
        return best;
    }

    /**
     * Pads labels to two digits, e.g. 3 becomes "03".
     */
    private static String format2Len(int num) {
        return num < 10 ? "0" + num : String.valueOf(num);
    }

    @Override
    public View setContentView() {
        return contentView;
    }

    @Override
    public CharSequence setTitle() {
        return title;
    }

    public static class Builder {
        private final Context context;
        private final OnDatePickedListener listener;
        private DayFilter dayFilter;
        private int minYear = 1900, minMonth = 1, minDay = 1;
        /**
         * The default range runs from 1900-01-01 to 1 January of next year.
         */
        private int maxYear = Calendar.getInstance().get(Calendar.YEAR) + 1, maxMonth = 1, maxDay = 1;
        // 默认选中今天，按"yyyyMMdd"解析
        private String selectedDate;
        private String title = "选择日期";
        private String cancelText = "取消";
        private String confirmText = "确定";
        private int textSize = 16;

        public Builder(Context context, OnDatePickedListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /**
         * Month and day values are not validated; they are only packed into the yyyyMMdd integer.
         */
        public Builder minYear(int minYear) {
            this.minYear = minYear;
            return this;
        }

        public Builder minMonth(int minMonth) {
            this.minMonth = minMonth;
            return this;
        }

        public Builder minDay(int minDay) {
            this.minDay = minDay;
            return this;
        }

        public Builder maxYear(int maxYear) {
            this.maxYear = maxYear;
            return this;
        }

        public Builder maxMonth(int maxMonth) {
            this.maxMonth = maxMonth;
            return this;
        }

        public Builder maxDay(int maxDay) {
            this.maxDay = maxDay;
            return this;
        }

        /**
         * Any string whose digits begin with yyyyMMdd; parseDate falls back to today otherwise.
         */
        public Builder dateChose(String date) {
            this.selectedDate = date;
            return this;
        }

        public Builder dayFilter(DayFilter dayFilter) {
            this.dayFilter = dayFilter;
            return this;
        }

        public DatePickerDialog build() {
            // The range is checked here, so a reversed range fails at build time instead of
            // producing empty wheels.
            if (toInt(minYear, minMonth, minDay) > toInt(maxYear, maxMonth, maxDay)) {
                throw new IllegalArgumentException("min date after max date");
            }
            return new DatePickerDialog(this);
        }
    }
}
