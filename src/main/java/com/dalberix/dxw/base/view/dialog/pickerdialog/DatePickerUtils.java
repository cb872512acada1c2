/*
 * Builds and shows a date picker dialog limited by minimum and maximum dates given as "yyyyMMdd"
 * strings. The bounds are checked, split into year, month and day, and passed to the dialog
 * builder with the preselected value, day filter and listener.
 */
package com.dalberix.dxw.base.view.dialog.pickerdialog;

import android.app.Activity;
import android.text.TextUtils;

public class DatePickerUtils {

    // Splits a "yyyyMMdd" string into year, month and day; fields stay 0 if parsing fails
    private static class DateParts {
        public int year;
        public int month;
        public int day;

        public DateParts(String dateStr) {
            try {
                // A string shorter than eight characters throws here and the exception is
                // swallowed; fields parsed before the failure keep their values.
                year = Integer.parseInt(dateStr.substring(0, 4));
                month = Integer.parseInt(dateStr.substring(4, 6));
                day = Integer.parseInt(dateStr.substring(6, 8));
            } catch (Exception e) {

            }
        }
    }

    public static DatePickerDialog showDatePicker(Activity activity, final String minDateStr, final String maxDateStr, final String selectTime, DatePickerDialog.DayFilter dayFilter, DatePickerDialog.OnDatePickedListener _mPickedListener) {
        // Returns null without showing anything when any of the three strings is empty or null, so
        // callers must handle a null dialog.
        if (TextUtils.isEmpty(minDateStr) || TextUtils.isEmpty(maxDateStr) || TextUtils.isEmpty(selectTime)) {
            return null;
        }
        // Plain string comparison orders the bounds because both are fixed-width digit strings; a
        // minimum after the maximum also yields null.
        if (minDateStr.compareTo(maxDateStr) > 0) {
            return null;
        }
        DateParts minDateParts = new DateParts(minDateStr);
        DateParts maxDateParts = new DateParts(maxDateStr);
        DatePickerDialog datePickerDialog = new DatePickerDialog.Builder(activity, _mPickedListener)
                .minYear(minDateParts.year).minMonth(minDateParts.month).minDay(minDateParts.day)
                .maxYear(maxDateParts.year).maxMonth(maxDateParts.month).maxDay(maxDateParts.day)
                .dateChose(selectTime)
                .dayFilter(dayFilter)
                .build();
        datePickerDialog.showDialog(activity);

        return datePickerDialog;
    }
}
