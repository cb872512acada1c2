/*
 * Books or cancels a live-stream reservation through LiveModel and mirrors the outcome in the
 * system calendar. reserve chooses the request, and each request reports the server result to the
 * caller's listener before it touches the calendar. Booking writes calendar events, first showing
 * an explanatory dialog and then the runtime permission prompt if calendar access is missing.
 * Cancelling deletes events only when permission is already held. Calendar writes run on a new
 * background thread each time.
 */
package com.dalberix.dxw.bigv.reserve.wrap;

import android.Manifest;
import android.view.View;

import com.dalberix.dxw.app.calendar.CalendarUtils;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.bigv.net.LiveModel;
import com.dalberix.dxw.bigv.reserve.bean.AppoinmentResult;
import com.dalberix.dxw.common.DialogUtils;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.listener.OperateListener;
import com.dalberix.library.listener.SuccessOperateListener;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;
import java.util.Map;

public class ReserveWrap {
    /**
     * Used as the context for network subscribers, dialogs, permission checks and calendar access.
     */
    private BaseActivity activity;

    public ReserveWrap(BaseActivity context){
        this.activity = context;
    }

    /**
     * A true isOrdered books the reservation and false cancels it; a null options map returns at
     * once, so the listener is never called.
     */
    public void reserve(boolean isOrdered, Map<String, String> options, OperateListener listener) {
        if (options == null){
            return;
        }
        if(isOrdered) {
            requestAppointment(options, listener);
        }else {
            requestCancelAppointment(options, listener);
        }
    }

    private void requestAppointment(Map<String, String> options, OperateListener listener){
        LiveModel.getApoinmentResult(options, new BaseSubscriber<ResBean<AppoinmentResult>>(activity,false) {
            @Override
            public void onSuccess(final ResBean<AppoinmentResult> bean) {
                // The listener hears success before any calendar work starts, so a denied
                // permission or calendar failure never reaches it.
                if (bean.isSuccess()){
                    listener.onSuccess(null);
                    // Only a successful response carries data that is used for the calendar.
                    ensureCalendarEvent(bean.getData());
                }else {
                    listener.onError(bean.getMsg());
                }
            }
        });
    }

    private void requestCancelAppointment(Map<String, String> options, OperateListener listener){
        LiveModel.getApoinmentCancelResult(options, new BaseSubscriber<ResBean<AppoinmentResult>>(activity,false) {
                    @Override
                    public void onSuccess(final ResBean<AppoinmentResult> bean) {
                        if (bean.isSuccess()){
                            listener.onSuccess(null);
                            // Cancelling never prompts for permission, so without it the calendar
                            // event stays.
                            removeCalendarEventWithPermission(bean.getData());
                        }else {
                            listener.onError(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * With permission held, the events are written at once. Otherwise they are written only after
     * the user confirms the dialog and then grants both permissions.
     */
    private void ensureCalendarEvent(final AppoinmentResult appointment){
        if (AndPermission.hasPermissions(activity, Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)){
            replaceCalendarEvent(appointment);
        }else {
            // Despite its name, this callback runs only once permission is granted.
            SuccessOperateListener deniedListener = new SuccessOperateListener() {
                @Override
                public void onSuccess(Object object) {
                    replaceCalendarEvent(appointment);
                }
            };
            // Explain the need first, then ask for the runtime permission
            showCalendarPermissionDialog(new SuccessOperateListener() {
                @Override
                public void onSuccess(Object object) {
                    requestCalendarPermission(deniedListener);
                }
            });
        }
    }

    /**
     * Needs both read and write calendar permission, the same pair checked when booking.
     */
    private void removeCalendarEventWithPermission(final AppoinmentResult appointment){
        if (AndPermission.hasPermissions(activity, Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)){
            removeCalendarEvent(appointment);
        }
    }

    /**
     * Only the confirm button continues; the other button and dismissal leave the calendar
     * unchanged.
     */
    private void showCalendarPermissionDialog(SuccessOperateListener listener){
        DialogUtils.showCommonDialog(activity, "权限申请", "为保证直播预告能及时收到，防止错过讲师精彩直播，需要在系统日历中插入直播事件。\n此功能需要系统日历读写权限","立即开启", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSuccess(null);
            }
        }, "以后再说", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }, true);
    }

    /**
     * Asks for both calendar permissions together; the listener runs only when they are granted.
     */
    private void requestCalendarPermission(SuccessOperateListener listener){
        AndPermission.with(activity)
                .runtime()
                .permission(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {

                    }
                })
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        listener.onSuccess(null);
                    }
                })
                .start();
    }

    /**
     * Runs off the calling thread; any exception is printed and otherwise lost.
     */
    private void replaceCalendarEvent(final AppoinmentResult appointment) {
            new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Deleting by title first keeps a repeated booking from stacking duplicate
                    // events with the same title.
                    CalendarUtils.deleteCalendarEvent(activity, appointment.title);
                    // before_time uses integer division, so 900 becomes 15 and 90 becomes 1.
                    CalendarUtils.addCalenderEventList(activity, appointment.title, appointment.desc, appointment.date_time_list, appointment.before_time/60);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } }).start();
    }

    /**
     * Removes events by title alone, so any calendar event with that title is matched.
     */
    private void removeCalendarEvent(final AppoinmentResult appointment) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    CalendarUtils.deleteCalendarEvent(activity, appointment.title);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } }).start();
    }
}
