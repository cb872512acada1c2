/*
 * Remembers which alert dialog ids have been handled by keeping them in one comma-separated string
 * in shared preferences under KEY_ALERT_DIALOG_ID. saveId appends an id after checking containsId,
 * which reparses that string through getIdsFromStr on every call. Nothing is held in memory, so
 * every check rereads preferences.
 */
package com.dalberix.dxw.base.manage.db;

import android.text.TextUtils;

import com.dalberix.dxw.app.DxwApp;
import com.dalberix.library.utils.LogUtils;
import com.dalberix.library.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class AlertDialogCache {
    public final static String TAG = "AlertDialogCache";

    public static boolean containsId(String id){
        if (TextUtils.isEmpty(id))
            return  false;
        List<String> ids = getIdsFromStr();
        if (ids == null || ids.size() == 0)
            return false;
        // 是否包含
        return  ids.contains(id);
    }

    public static List<String> getIdsFromStr(){
        List<String> ret = new ArrayList<>();
        if (!TextUtils.isEmpty(getSaveIdStr())){
            // split drops trailing empty pieces and the loop below skips inner ones, so "a,,b,"
            // yields [a, b].
            String[] arr =  getSaveIdStr().split(",");//用,分割
            if (arr == null || arr.length <= 0)
                return  ret;
            for (String s : arr){

                if (!TextUtils.isEmpty(s)){
                    ret.add(s);
                }
            }
        }
        return ret;
    }

    public static String getSaveIdStr(){
        LogUtils.e(TAG, "getSaveIdStr:"+SPUtils.getString(DxwApp.instance(), "KEY_ALERT_DIALOG_ID", ""));
        return SPUtils.getString(DxwApp.instance(), "KEY_ALERT_DIALOG_ID","");
    }

    public static void saveId(String id){
        if (TextUtils.isEmpty(id))
            return;
        // Example: with "a,b" stored, saveId("c") writes "a,b,c", while saveId("b") writes
        // nothing.
        if (!containsId(id)){
            if (!TextUtils.isEmpty(getSaveIdStr())){
                id = getSaveIdStr() + "," + id;
            }
            SPUtils.putString(DxwApp.instance(), "KEY_ALERT_DIALOG_ID", id);
        }
    }
}
