/*
 * Shows a two-tab dialog for picking a start date and an end date on three non-looping year, month
 * and day wheels, and reports both as yyyyMMdd strings when OK is pressed. The wheel indices
 * yearIndex, monthIndex and dayIndex are the shared state. setSelectedDate turns a date string
 * into these indices relative to the current lower bound, and the update*Items cascade rebuilds
 * the wheel lists from them. computeStartDate or computeEndDate then turns them back into calendar
 * values. Switching tabs changes the bounds, so the start date can never pass the end date or the
 * reverse. Year bounds and the stored end year are kept one above the year shown.
 */
package com.dalberix.dxw.base.view.dialog.pickerdialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.dialog.BaseDialog;
import com.dalberix.dxw.base.view.dialog.pickerdialog.loopview.LoopListener;
import com.dalberix.dxw.base.view.dialog.pickerdialog.loopview.LoopView;
import com.dalberix.library.utils.LogUtils;
import com.dalberix.library.utils.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Builds all of its views in the constructor, so every wheel and label exists before any tab or
 * wheel listener can fire.
 */
public class DateStartEndPickerDialog extends BaseDialog {
    /**
     * Value of selectionState while the start tab is active; the wheels then edit startYear,
     * startMonth and startDay.
     */
    private static int START_SELECTION = 1;//开始时间
    /**
     * Value of selectionState while the end tab is active; the wheels then edit the end fields.
     */
    private static int END_SELECTION = 2;//结束时间
    //startDate、endDate包含时间，年月日三个模块
    private OnDatePickedListener listener;
    private String titleText, cancelText, confirmText;
    /**
     * Current wheel bounds. maxYear is exclusive, so minYear 2019 with maxYear 2021 lists 2019 and
     * 2020. The bounds are rewritten on each tab switch.
     */
    private int maxYear, maxMonth, maxDay, minYear, minMonth, minDay;
    /**
     * endYear is held one above the year it stands for: it is displayed and reported as endYear -
     * 1, and showStartRange uses it directly as the exclusive maxYear.
     */
    private int startYear, startMonth, startDay, endYear, endMonth, endDay;
    /**
     * Number of years on the year wheel, maxYear - minYear; a count of 1 selects the single-year
     * branches when months and days are built.
     */
    private int yearCount;
    private int textSize;

    private int selectionState = START_SELECTION;//开始时间或结束时间

    private View contentView, pickerContainer;//pickerContainer 为picker的容器
    private LoopView yearLoop, monthLoop, dayLoop;//指定年月日类型的滚轮
    private TextView dateRangeText, startDateText, endDateText;//选中的时间范围，开始、结束标签
    private RelativeLayout.LayoutParams loopParams;//动态设置滚轮的大小使之自适应
    private LinearLayout loopParent;
    private int yearIndex = 0, monthIndex = 0, dayIndex = 0, initMinYear, initMaxYear, initMinMonth, initMaxMonth, initMinDay, initMaxDay;
    List<String> yearItems = new ArrayList<>();// 列表
    List<String> monthItems = new ArrayList<>();
    List<String> dayItems = new ArrayList<>();
    private DatePickerMode mode;
    private Context context;

    /**
     * The order matters here. updateYearCount and setSelectedDate need the bounds and mode copied
     * first, and initView then builds the wheels from the indices setSelectedDate produced.
     */
    public DateStartEndPickerDialog(Context context, DateStartEndPickerDialog.Builder builder) {
        super(context);
        this.minYear = builder.minYear;
        this.maxYear = builder.maxYear;
        this.minMonth = builder.minMonth;
        this.maxMonth = builder.maxMonth;
        this.minDay = builder.minDay;
        this.maxDay = builder.maxDay;
        this.initMinYear = builder.minYear;
        this.initMaxYear = builder.maxYear;
        this.initMinMonth = builder.minMonth;
        this.initMaxMonth = builder.maxMonth;
        this.initMinDay = builder.minDay;
        this.initMaxDay = builder.maxDay;
        this.titleText = builder.title;
        this.cancelText = builder.cancelText;
        this.confirmText = builder.confirmText;
        this.context = builder.context;
        this.listener = builder.listener;
        this.textSize = builder.textSize;
        this.mode = builder.mode;
        this.startYear = builder.startYear;
        this.startMonth = builder.startMonth;
        this.startDay = builder.startDay;
        this.endYear = builder.endYear;
        this.endMonth = builder.endMonth;
        this.endDay = builder.endDay;

        updateYearCount();
        setSelectedDate(builder.selectedDate);
        initView();
    }

    /**
     * Rebuilds the day list for the month at yearIndex/monthIndex and clamps dayIndex to it. Days
     * are trimmed to minDay only in the first month of the first year and to maxDay only in the
     * last month of the last year. Out-of-range limits are pulled into 1..days-in-month.
     */
    private void updateDayItems() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        int maxDaysOfMonth, start, end;
        dayItems = new ArrayList<>();
        if (DatePickerMode.DAY == mode) {// 如果需要同时初始化天数,并且天数可选
            // One year and one month: both limits apply. For example, minDay 10 and maxDay 20 in a
            // 30-day month give 10日..20日. If start passes end, the method returns before the wheel
            // list is set.
            if (yearCount == 1 && maxMonth == minMonth) {//同年同月比较
                maxDaysOfMonth = TimeUtils.getDaysOfMonth(minYear, minMonth);
                start = minDay <= 0 ? 1 : (minDay > maxDaysOfMonth ? maxDaysOfMonth : minDay);
                end = maxDay <= 0 ? 1 : (maxDay > maxDaysOfMonth ? maxDaysOfMonth : maxDay);
                if (start > end) {
                    return;
                }
                for (int i = start; i <= end; i++) {
                    dayItems.add(format2LenStr(i) + "日");
                }
            } else if ((yearCount == 1) && (maxMonth - minMonth == monthIndex)) {//同年末月
                maxDaysOfMonth = TimeUtils.getDaysOfMonth(minYear, maxMonth);
                end = maxDay <= 0 ? 1 : (maxDay > maxDaysOfMonth ? maxDaysOfMonth : maxDay);
                for (int i = 1; i <= end; i++) {
                    dayItems.add(format2LenStr(i) + "日");
                }
            } else if (yearCount == 1) {
                if (monthIndex == 0) {//初始月
                    // The month number is minMonth + monthIndex, because in the first year the
                    // month list starts at minMonth rather than January.
                    maxDaysOfMonth = TimeUtils.getDaysOfMonth(minYear + yearIndex, minMonth + monthIndex);
                    start = minDay <= 0 ? 1 : (minDay > maxDaysOfMonth ? maxDaysOfMonth : minDay);
                    for (int i = start; i <= maxDaysOfMonth; i++) {
                        dayItems.add(format2LenStr(i) + "日");
                    }
                } else {
                    maxDaysOfMonth = TimeUtils.getDaysOfMonth(minYear, minMonth + monthIndex);
                    for (int i = 1; i <= maxDaysOfMonth; i++) {
                        dayItems.add(format2LenStr(i) + "日");
                    }
                }
            } else {
                if (yearIndex == 0) {//初始年
                    if (monthIndex == 0) {//初始月
                        maxDaysOfMonth = TimeUtils.getDaysOfMonth(minYear + yearIndex, minMonth + monthIndex);
                        start = minDay <= 0 ? 1 : (minDay > maxDaysOfMonth ? maxDaysOfMonth : minDay);
                        for (int i = start; i <= maxDaysOfMonth; i++) {
                            dayItems.add(format2LenStr(i) + "日");
                        }
                    } else {
                        maxDaysOfMonth = TimeUtils.getDaysOfMonth(minYear, minMonth + monthIndex);
                        for (int i = 1; i <= maxDaysOfMonth; i++) {
                            dayItems.add(format2LenStr(i) + "日");
                        }
                    }
                } else if (yearCount - 1 == yearIndex && maxMonth - 1 == monthIndex) {//末年末月
                    maxDaysOfMonth = TimeUtils.getDaysOfMonth(minYear + yearIndex, monthIndex + 1);
                    end = maxDay <= 0 ? 1 : (maxDay > maxDaysOfMonth ? maxDaysOfMonth : maxDay);
                    for (int i = 1; i <= end; i++) {
                        dayItems.add(format2LenStr(i) + "日");
                    }
                } else {
                    maxDaysOfMonth = TimeUtils.getDaysOfMonth(minYear + yearIndex, monthIndex + 1);
                    for (int i = 0; i < maxDaysOfMonth; i++) {
                        dayItems.add(format2LenStr(i + 1) + "日");
                    }
                }
            }
        } else if (DatePickerMode.YEAR == mode) {
            maxDaysOfMonth = TimeUtils.getDaysOfMonth(minYear + yearIndex, monthIndex + 1);
            for (int i = 0; i < maxDaysOfMonth; i++) {
                dayItems.add(format2LenStr(i + 1) + "日");
            }
        }
        // The list must be set before the index is clamped and applied. A shorter month, such as
        // going from 31 days to February, would otherwise leave the wheel past its last item.
        dayLoop.setArrayList((ArrayList) dayItems);
        if (dayIndex > dayItems.size() - 1) {
            dayIndex = dayItems.size() - 1;
        }
        dayLoop.setInitPosition(dayIndex);
    }

    /**
     * Rebuilds the month list for the year at yearIndex, clamps monthIndex, then cascades to
     * updateDayItems so the day list always matches the month now shown.
     */
    private void updateMonthItems() {
        int start, end;
        monthItems = new ArrayList<>();
        if (mode == DatePickerMode.DAY) {//月份可选
            if (yearCount == 1) {
                // In DAY mode with a single year, only minMonth..maxMonth is listed, with each
                // limit forced into 1..12. If the limits are reversed, the method returns before
                // the month wheel or the day list is rebuilt.
                start = minMonth <= 0 ? 1 : (minMonth > 12 ? 12 : minMonth);
                end = maxMonth <= 0 ? 1 : (maxMonth > 12 ? 12 : maxMonth);
                if (start > end) {
                    return;
                }
                for (int i = start; i <= end; i++) {
                    monthItems.add(format2LenStr(i) + "月");
                }
            } else if (yearIndex == 0) {
                start = minMonth <= 0 ? 1 : (minMonth > 12 ? 12 : minMonth);
                for (int i = start; i <= 12; i++) {
                    monthItems.add(format2LenStr(i) + "月");
                }
            } else if (yearCount - 1 == yearIndex) {
                end = maxMonth <= 0 ? 1 : (maxMonth > 12 ? 12 : maxMonth);
                for (int i = 1; i <= end; i++) {
                    monthItems.add(format2LenStr(i) + "月");
                }
            } else {
                for (int i = 0; i < 12; i++) {
                    monthItems.add(format2LenStr(i + 1) + "月");
                }
            }
        } else if (mode == DatePickerMode.YEAR) {
            for (int i = 0; i < 12; i++) {
                monthItems.add(format2LenStr(i + 1) + "月");
            }
        }
        monthLoop.setArrayList((ArrayList) monthItems);
        if (monthIndex > monthItems.size() - 1) {
            monthIndex = monthItems.size() - 1;
        }
        monthLoop.setInitPosition(monthIndex);

        updateDayItems();
    }

    /**
     * Lists yearCount years starting at minYear and restores yearIndex, then cascades through
     * months and days. This is the entry point for a full rebuild.
     */
    private void updateYearItems() {
        yearItems = new ArrayList<>();
        for (int i = 0; i < yearCount; i++) {
            yearItems.add(format2LenStr(minYear + i) + "年");
        }
        yearLoop.setArrayList((ArrayList) yearItems);
        yearLoop.setInitPosition(yearIndex);

        updateMonthItems();
    }

    /**
     * Inverse of setSelectedDate's index mapping, storing the year one higher. For example,
     * minYear 2020 with yearIndex 1, monthIndex 3 and dayIndex 9 gives endYear 2022, endMonth 4
     * and endDay 10, shown as 20210410.
     */
    private void computeEndDate() {
        endYear = minYear + yearIndex + 1;
        if (mode == DatePickerMode.DAY) {
            if (yearIndex == 0) {
                endMonth = minMonth + monthIndex;
                if (monthIndex == 0) {
                    endDay = minDay + dayIndex;
                } else {
                    endDay = dayIndex + 1;
                }
            } else {
                endMonth = monthIndex + 1;
                endDay = dayIndex + 1;
            }
        } else {
            endMonth = monthIndex + 1;
            endDay = dayIndex + 1;
        }
    }

    /**
     * Turns wheel indices into a date. With minimum 2020-03-10 and indices 0/0/5 it gives
     * 2020-03-15. Offsets from minMonth and minDay apply only where those lists start late, in the
     * first year and the first month.
     */
    private void computeStartDate() {
        startYear = minYear + yearIndex;
        if (mode == DatePickerMode.DAY) {
            if (yearIndex == 0) {
                startMonth = minMonth + monthIndex;
                if (monthIndex == 0) {
                    startDay = minDay + dayIndex;
                } else {
                    startDay = dayIndex + 1;
                }
            } else {
                startMonth = monthIndex + 1;
                startDay = dayIndex + 1;
            }
        } else {
            startMonth = monthIndex + 1;
            startDay = dayIndex + 1;
        }
    }

    /**
     * For the start tab, the lower bound returns to the builder's and the upper bound becomes the
     * chosen end date, so a new start cannot pass the end.
     */
    private void showStartRange() {
        minYear = initMinYear;
        minMonth = initMinMonth;
        minDay = initMinDay;
        // endYear is already exclusive, so the last listed year is the displayed end year.
        maxYear = endYear;
        maxMonth = endMonth;
        maxDay = endDay;

        updateYearCount();
        // Needs the new minimum in place first, since the indices are computed relative to it.
        // Scroll offsets are reset before the lists are rebuilt so the wheels show the restored
        // positions.
        setSelectedDate(getStrDate(startYear, startMonth, startDay));
        yearLoop.setTotalScrollY(0);
        monthLoop.setTotalScrollY(0);
        dayLoop.setTotalScrollY(0);
        updateYearItems();
    }

    /**
     * For the end tab, the chosen start date becomes the lower bound and the builder's maximum
     * returns as the upper bound.
     */
    private void showEndRange() {
        minYear = startYear;
        minMonth = startMonth;
        minDay = startDay;
        maxYear = initMaxYear;
        maxMonth = initMaxMonth;
        maxDay = initMaxDay;

        updateYearCount();
        // The stored end year is converted back to the real year before it is parsed into indices.
        setSelectedDate(getStrDate(endYear - 1, endMonth, endDay));
        yearLoop.setTotalScrollY(0);
        monthLoop.setTotalScrollY(0);
        dayLoop.setTotalScrollY(0);
        updateYearItems();
    }

    /**
     * Refreshes only the date of the active tab from the wheels, then shows both as "start~end",
     * for example 20200315~20200420.
     */
    private void updateDateText() {
        if (selectionState == START_SELECTION) {
            computeStartDate();
        } else {
            computeEndDate();
        }
        String startDateText = getStrDate(startYear, startMonth, startDay);
        String endDateText = getStrDate(endYear - 1, endMonth, endDay);
        dateRangeText.setText(startDateText + "~" + endDateText);
    }
    /**
     * Highlights the active tab with the yellow rounded background and white text and returns the
     * other tab to transparent with dark text.
     */
    private void updateTabStyle(){
        if (selectionState == START_SELECTION){
            startDateText.setBackgroundResource(R.drawable.bg_retangcle_corner_5_yellow);
            startDateText.setTextColor(ContextCompat.getColor(context,R.color.white_bg));
            endDateText.setBackgroundResource(R.color.transparent);
            endDateText.setTextColor(ContextCompat.getColor(context,R.color.color_37474f));
        }else {
            startDateText.setBackgroundResource(R.color.transparent);
            startDateText.setTextColor(ContextCompat.getColor(context,R.color.color_37474f));
            endDateText.setBackgroundResource(R.drawable.bg_retangcle_corner_5_yellow);
            endDateText.setTextColor(ContextCompat.getColor(context,R.color.white_bg));
        }
    }
    /**
     * Builds the content view and wires the tab clicks and wheel listeners. It then sizes the
     * wheels and installs the OK handler, which reports the two dates.
     */
    private void initView() {
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_date_start_end_picker, null);
        dateRangeText = contentView.findViewById(R.id.tv_select_date);
        startDateText = contentView.findViewById(R.id.tv_start_date_select);
        endDateText = contentView.findViewById(R.id.tv_end_date_select);
        // Runs before the wheels are looked up. That works because computeStartDate only reads the
        // indices set by setSelectedDate, so the label starts at the selected date and the
        // builder's end date.
        updateDateText();
        startDateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click on the tab that is already active does nothing, so the bounds and wheel
                // positions are not reset.
                if (selectionState == START_SELECTION){
                    return;
                }
                selectionState = START_SELECTION;
                updateTabStyle();
                showStartRange();
            }
        });
        endDateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectionState == END_SELECTION){
                    return;
                }
                selectionState = END_SELECTION;
                updateTabStyle();
                showEndRange();
            }
        });

        yearLoop = contentView.findViewById(R.id.picker_year);
        monthLoop = contentView.findViewById(R.id.picker_month);
        dayLoop = contentView.findViewById(R.id.picker_day);
        pickerContainer = contentView.findViewById(R.id.container_picker);
        loopParent = contentView.findViewById(R.id.loopview_parent);

        yearLoop.setNotLoop();
        monthLoop.setNotLoop();
        dayLoop.setNotLoop();
        yearLoop.setTextSize(textSize);
        monthLoop.setTextSize(textSize);
        dayLoop.setTextSize(textSize);

        // A year change resets the month and day scroll positions and rebuilds both lists, because
        // the month range and month lengths depend on the year.
        yearLoop.setListener(new LoopListener() {
            public void onItemSelect(int item) {
                yearIndex = item;
                monthLoop.setTotalScrollY(0);
                dayLoop.setTotalScrollY(0);
                updateMonthItems();
                updateDateText();
            }
        });
        // A month change rebuilds only the day list, and a day change only refreshes the text.
        monthLoop.setListener(new LoopListener() {
            public void onItemSelect(int item) {
                monthIndex = item;
                dayLoop.setTotalScrollY(0);
                updateDayItems();
                updateDateText();
            }
        });
        dayLoop.setListener(new LoopListener() {
            public void onItemSelect(int item) {
                dayIndex = item;
                updateDateText();
            }
        });

        updateYearItems();

        // Eight text rows give the wheel height, applied to the parent and to each wheel so the
        // three columns line up.
        int height = yearLoop.getMaxTextHeight() * 8;
        loopParams = (RelativeLayout.LayoutParams) loopParent.getLayoutParams();
        loopParams.height = height;
        loopParent.setLayoutParams(loopParams);
        LinearLayout.LayoutParams loopParams1 = (LinearLayout.LayoutParams) yearLoop.getLayoutParams();
        loopParams1.height = height;
        yearLoop.setLayoutParams(loopParams1);
        yearLoop.setPadding(0,dip2px(context,7),0,dip2px(context,5));

        loopParams1 = (LinearLayout.LayoutParams) monthLoop.getLayoutParams();
        loopParams1.height = height;
        monthLoop.setLayoutParams(loopParams1);
        monthLoop.setPadding(0,dip2px(context,7),0,dip2px(context,5));
        loopParams1 = (LinearLayout.LayoutParams) dayLoop.getLayoutParams();
        loopParams1.height = height;
        dayLoop.setLayoutParams(loopParams1);
        dayLoop.setPadding(0,dip2px(context,7),0,dip2px(context,5));

        setOkListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The end is reported as endYear - 1 to undo the exclusive storage; with no
                // listener, the click reports nothing.
                if (DateStartEndPickerDialog.this.listener != null) {
                    DateStartEndPickerDialog.this.listener.onDatePickCompleted(
                            getStrDate(startYear, startMonth, startDay),
                            getStrDate(endYear - 1, endMonth, endDay));
                }
            }
        });
        setCancelStr(cancelText);
        setOkStr(confirmText);
    }

    // 格式化为2位长度的时期字符，"3"会被转换为"03",是为了匹配时间数字的长度，如8:3:1会被转为08：03：01
    public static String format2LenStr(int num) {
        return (num < 10) ? "0" + num : String.valueOf(num);
    }

    /**
     * The year is not padded and the month and day are padded to two digits, so (2020, 3, 5) gives
     * "20200305".
     */
    public static String getStrDate(int year, int month, int day) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(String.valueOf(year)).append(format2LenStr(month)).
                append(format2LenStr(day));
        return buffer.toString();
    }

    /**
     * Parses a yyyyMMdd string to epoch milliseconds in the default time zone. It returns -1 when
     * parsing fails, which setSelectedDate checks for.
     */
    public static long getLongFromyyyyMMdd(String yyyyMMdd) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        Date date = null;
        try {
            date = dateFormat.parse(yyyyMMdd);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date != null ? date.getTime() : -1;
    }

    /**
     * If maxYear is below minYear, it logs the problem and keeps the previous yearCount. Equal
     * years give a count of zero and an empty year wheel.
     */
    private void updateYearCount() {
        if (maxYear < minYear) {
            Log.e("DateStartEndPickerDialog", "DatePickerDialog Exception: maxYear < minYear");
            return;
        }
        yearCount = maxYear - minYear;
    }

    public static int getScreenH(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public int getScreenW(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel; at density 2.75, 7dp is 19.25 +
     * 0.5, which gives 19px.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static int spToPx(Context context, int sp) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scale + 0.5f);
    }

    /**
     * Today's date as yyyyMMdd, used as the builder's default selection.
     */
    public static String getStrDate() {
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyyMMdd", Locale.CHINA);
        return dateFormat.format(new Date());
    }

    @Override
    public View setContentView() {
        return contentView;
    }

    @Override
    public CharSequence setTitle() {
        return titleText;
    }

    /**
     * Converts a yyyyMMdd date into wheel indices relative to the current min bounds. For example,
     * with minimum 2020-03-10, the date 20200315 gives year 0, month 2-3+1=0 (Calendar.MONTH is
     * zero-based) and day 15-10=5. An empty string leaves the indices unchanged.
     */
    public void setSelectedDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return;
        }
        LogUtils.i("DateStartEndPickerDialog", "min date:" + DateStartEndPickerDialog.getStrDate(minYear, minMonth, minDay));
        LogUtils.i("DateStartEndPickerDialog", "max date:" + DateStartEndPickerDialog.getStrDate(maxYear, maxMonth, maxDay));
        long dateT = getLongFromyyyyMMdd(date);
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        if (dateT != -1) {
            calendar.setTimeInMillis(dateT);
            // After the first year, month lists start at January, so the zero-based Calendar.MONTH
            // is already the index.
            yearIndex = calendar.get(Calendar.YEAR) - minYear;
            if (mode == DatePickerMode.DAY) {
                if (yearIndex == 0) {
                    monthIndex = calendar.get(Calendar.MONTH) - minMonth + 1;
                    LogUtils.i("DateStartEndPickerDialog", "month cal 1");
                } else {
                    monthIndex = calendar.get(Calendar.MONTH);
                    LogUtils.i("DateStartEndPickerDialog", "month cal 2");
                }
                // Only the first month of the first year starts at minDay; everywhere else the
                // list starts at day 1.
                if (yearIndex == 0 && monthIndex == 0) {
                    dayIndex = calendar.get(Calendar.DATE) - minDay;
                    LogUtils.i("DateStartEndPickerDialog", "day cal 1");
                } else {
                    dayIndex = calendar.get(Calendar.DATE) - 1;
                    LogUtils.i("DateStartEndPickerDialog", "day cal 2");
                }
            }
        }
        // Also runs if parsing failed, in which case the calendar still holds the current time and
        // yearIndex keeps its previous value.
        if (mode == DatePickerMode.YEAR) {
            monthIndex = calendar.get(Calendar.MONTH);
            dayIndex = calendar.get(Calendar.DATE) - 1;
        }

        LogUtils.i("DateStartEndPickerDialog", "date:" + date);
        LogUtils.i("DateStartEndPickerDialog", String.format("year pos:%d,month pos:%d,day pos:%d", yearIndex, monthIndex, dayIndex));
        // Only negatives are clamped here; month and day indices that are too large are cut down
        // when their lists are rebuilt.
        yearIndex = yearIndex < 0 ? 0 : yearIndex;
        monthIndex = monthIndex < 0 ? 0 : monthIndex;
        dayIndex = dayIndex < 0 ? 0 : dayIndex;
    }

    /**
     * YEAR applies only the year bounds and lists every month and day. DAY also enforces the month
     * and day limits at the two ends of the range.
     */
    public enum DatePickerMode {
        YEAR, DAY
    }

    /**
     * Receives both dates as yyyyMMdd strings, with the end already converted back to its real
     * year.
     */
    public interface OnDatePickedListener {
        void onDatePickCompleted(String startDate, String endDate);
    }

    /**
     * Collects the settings for the dialog; build creates the dialog, which copies every field at
     * that moment.
     */
    public static class Builder {
        private Context context;
        private OnDatePickedListener listener;

        /**
         * see {@link DateStartEndPickerDialog.DatePickerMode#YEAR}
         * see {@link DateStartEndPickerDialog.DatePickerMode#DAY}
         */
        private DateStartEndPickerDialog.DatePickerMode mode;
        private int startYear, startMonth, startDay, endYear, endMonth, endDay;
        /**
         * 最大、最小年份
         */
        private int minYear = 1900, maxYear = Calendar.getInstance().get(Calendar.YEAR) + 1;
        /**
         * In DAY mode, maxMonth and maxDay default to 1, which limits the last year to January 1
         * unless they are set.
         */
        private int minMonth = 1, maxMonth = 1, minDay = 1, maxDay = 1;
        /**
         * 标题文字内容
         */
        private String title = "选择日期";
        /**
         * 取消，确定文字内容
         */
        private String cancelText = "取消", confirmText = "确定";
        /**
         * 默认选中项
         * 传递String类型的日期，按“yyyyMMdd”格式解析
         */
        private String selectedDate;
        private int textSize;

        /**
         * Defaults are YEAR mode, text size 16 and today as the selected date.
         */
        public Builder(Context context, OnDatePickedListener listener) {
            this.selectedDate = DateStartEndPickerDialog.getStrDate();
            this.textSize = 16;
            this.mode = DateStartEndPickerDialog.DatePickerMode.YEAR;
            this.context = context;
            this.listener = listener;
        }

        /**
         * Rejects minYear above maxYear with an IllegalArgumentException. Equal years still pass
         * and leave the year wheel empty.
         */
        public DateStartEndPickerDialog build() {
            if (this.minYear > this.maxYear) {
                throw new IllegalArgumentException();
            } else {
                return new DateStartEndPickerDialog(this.context, this);
            }
        }

        public DateStartEndPickerDialog.Builder setMode(DateStartEndPickerDialog.DatePickerMode mode) {
            this.mode = mode;
            return this;
        }

        public DateStartEndPickerDialog.Builder startDate(int startYear, int startMonth, int startDay) {
            this.startYear = startYear;
            this.startMonth = startMonth;
            this.startDay = startDay;
            return this;
        }

        /**
         * The end year is read as one above the displayed year: passing 2021 shows and reports the
         * year 2020.
         */
        public DateStartEndPickerDialog.Builder endDate(int endYear, int endMonth, int endDay) {
            this.endYear = endYear;
            this.endMonth = endMonth;
            this.endDay = endDay;
            return this;
        }

        public DateStartEndPickerDialog.Builder textTitle(String title) {
            this.title = title;
            return this;
        }

        public DateStartEndPickerDialog.Builder textCancel(String cancelStr) {
            this.cancelText = cancelStr;
            return this;
        }

        public DateStartEndPickerDialog.Builder textConfirm(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        public DateStartEndPickerDialog.Builder minYear(int minYear) {
            this.minYear = minYear;
            return this;
        }

        public DateStartEndPickerDialog.Builder maxYear(int maxYear) {
            this.maxYear = maxYear;
            return this;
        }

        public DateStartEndPickerDialog.Builder minMonth(int minMonth) {
            this.minMonth = minMonth;
            return this;
        }

        public DateStartEndPickerDialog.Builder maxMonth(int maxMonth) {
            this.maxMonth = maxMonth;
            return this;
        }

        public DateStartEndPickerDialog.Builder minDay(int minDay) {
            this.minDay = minDay;
            return this;
        }

        public DateStartEndPickerDialog.Builder maxDay(int maxDay) {
            this.maxDay = maxDay;
            return this;
        }

        /**
         * Expects yyyyMMdd. An empty value skips preselection, and a value that cannot be parsed
         * leaves yearIndex at its default of 0.
         */
        public DateStartEndPickerDialog.Builder dateChose(String date) {
            this.selectedDate = date;
            return this;
        }

        public DateStartEndPickerDialog.Builder viewTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }
    }
}
