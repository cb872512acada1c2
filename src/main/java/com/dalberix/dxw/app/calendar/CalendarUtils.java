/*
 * Both add methods go through addEvent. addEvent checks the two calendar permissions, looks up the
 * app's calendar by account name and local account type, creating it if absent, and then inserts
 * the event and its alert reminder. It returns null on success or the Status of the first step
 * that failed. addCalendarEventRemind hands that result to an optional listener, while
 * addCalenderEventList runs addEvent once per start time. deleteCalendarEvent uses the same lookup
 * but never creates the calendar.
 */
package com.dalberix.dxw.app.calendar;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import androidx.core.content.ContextCompat;

import java.util.List;
import java.util.TimeZone;

/**
 * Reminders in the system calendar (live appointments, ReserveWrap). Events go into a local
 * calendar of the app's own account, created on first use, so they can be found and removed by
 * title. Needs READ_CALENDAR and WRITE_CALENDAR.
 */
public class CalendarUtils {
    private static final String CALENDAR_NAME = "dxw";
    /**
     * findCalendarId searches for this account name; changing it leaves calendars and events made
     * under the old name unreachable from here.
     */
    private static final String CALENDAR_ACCOUNT_NAME = "dxw@local";
    private static final String CALENDAR_DISPLAY_NAME = "直播提醒";

    public interface onCalendarRemindListener {
        /**
         * Each status names the step that failed: the permission check, finding or creating the
         * calendar, the event insert, or the reminder insert.
         */
        enum Status {
            PERMISSION_DENIED,
            ACCOUNT_FAILED,
            EVENT_FAILED,
            REMIND_FAILED
        }

        void onSuccess();

        void onFailed(Status status);
    }

    /**
     * Adds one event from begin to end (ms) with an alert remindMinutes before it starts.
     */
    public static void addCalendarEventRemind(Context context, String title, String description, long begin, long end,
                                              int remindMinutes, onCalendarRemindListener listener) {
        onCalendarRemindListener.Status status = addEvent(context, title, description, begin, end, remindMinutes);
        // Without a listener the event is still added; only the outcome is dropped.
        if (listener == null) return;
        if (status == null) {
            listener.onSuccess();
        } else {
            listener.onFailed(status);
        }
    }

    /**
     * Adds one event per start time (ms), each with an alert remindMinutes before it.
     */
    public static void addCalenderEventList(Context context, String title, String description, List<Long> beginTimes,
                                            int remindMinutes) {
        if (beginTimes == null) return;
        for (Long begin : beginTimes) {
            if (begin == null) continue;
            // Each start time doubles as its end, so every event in the list has zero length.
            addEvent(context, title, description, begin, begin, remindMinutes);
        }
    }

    /**
     * Removes every event with this title from the app's calendar.
     */
    public static void deleteCalendarEvent(Context context, String title) {
        if (!hasPermission(context) || title == null) return;
        long calendarId = findCalendarId(context);
        // Without a calendar of the app's own there are no events of its own to remove.
        if (calendarId < 0) return;
        // Matches the exact title within this calendar only, so every reminder with that title is
        // removed together.
        context.getContentResolver().delete(CalendarContract.Events.CONTENT_URI,
                CalendarContract.Events.CALENDAR_ID + "=? AND " + CalendarContract.Events.TITLE + "=?",
                new String[]{String.valueOf(calendarId), title});
    }

    private static onCalendarRemindListener.Status addEvent(Context context, String title, String description,
                                                            long begin, long end, int remindMinutes) {
        if (!hasPermission(context)) return onCalendarRemindListener.Status.PERMISSION_DENIED;
        long calendarId = findCalendarId(context);
        // The calendar is created only when the lookup finds none.
        if (calendarId < 0) calendarId = createCalendar(context);
        if (calendarId < 0) return onCalendarRemindListener.Status.ACCOUNT_FAILED;

        ContentResolver resolver = context.getContentResolver();
        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        event.put(CalendarContract.Events.TITLE, title);
        event.put(CalendarContract.Events.DESCRIPTION, description);
        event.put(CalendarContract.Events.DTSTART, begin);
        // An end before the start gives a zero-length event; begin 1000 with end 500 stores DTEND
        // 1000.
        event.put(CalendarContract.Events.DTEND, Math.max(begin, end));
        event.put(CalendarContract.Events.HAS_ALARM, 1);
        // The provider needs a time zone when a one-off event is inserted.
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        Uri eventUri = resolver.insert(CalendarContract.Events.CONTENT_URI, event);
        if (eventUri == null) return onCalendarRemindListener.Status.EVENT_FAILED;

        ContentValues reminder = new ContentValues();
        // The new event's id is the last path segment of the URI that the insert returned.
        reminder.put(CalendarContract.Reminders.EVENT_ID, Long.parseLong(eventUri.getLastPathSegment()));
        // Negative minutes are clamped, so -5 gives an alert at the start time.
        reminder.put(CalendarContract.Reminders.MINUTES, Math.max(0, remindMinutes));
        reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        Uri reminderUri = resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder);
        // A failed reminder leaves the already inserted event in the calendar.
        if (reminderUri == null) return onCalendarRemindListener.Status.REMIND_FAILED;
        return null;
    }

    private static boolean hasPermission(Context context) {
        // Both permissions are needed, because the lookup reads and the inserts and deletes write.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED;
    }

    private static long findCalendarId(Context context) {
        Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID},
                CalendarContract.Calendars.ACCOUNT_NAME + "=? AND " + CalendarContract.Calendars.ACCOUNT_TYPE + "=?",
                new String[]{CALENDAR_ACCOUNT_NAME, CalendarContract.ACCOUNT_TYPE_LOCAL}, null);
        if (cursor == null) return -1;
        try {
            // The first matching row wins; -1 means no calendar was found.
            return cursor.moveToFirst() ? cursor.getLong(0) : -1;
        } finally {
            // The finally block closes the cursor on both the found and not-found paths.
            cursor.close();
        }
    }

    private static long createCalendar(Context context) {
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.NAME, CALENDAR_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, CALENDAR_ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDAR_DISPLAY_NAME);
        values.put(CalendarContract.Calendars.VISIBLE, 1);
        values.put(CalendarContract.Calendars.CALENDAR_COLOR, 0xFF2765B9);
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, CALENDAR_ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);
        // The Calendars table accepts inserts only from a sync adapter, which is why the caller
        // flag and the account name and type are added as query parameters.
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, CALENDAR_ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();
        Uri result = context.getContentResolver().insert(uri, values);
        if (result == null) return -1;
        try {
            // A segment that is not a number gives -1, which addEvent reports as ACCOUNT_FAILED.
            return Long.parseLong(result.getLastPathSegment());
        } catch (Exception e) {
            return -1;
        }
    }
}
