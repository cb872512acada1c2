/*
 * Reads a channel tracking id for a package from the AppGallery content provider, passing the
 * package name as the only selection argument. The id is column 4 of the first row. The result is
 * null when the provider returns no cursor, has fewer than five columns, or the query throws; the
 * cursor is closed in finally.
 */
package com.dalberix.dxw.sns.huawei;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

/**
 * TrackId用于渠道追踪, 从AppGallery的数据提供者中读取.
 */
public class TrackUtils {

    public static String getTrackId(Context context, String packageName){
        String trackId = null;
        Uri uri = Uri.parse("content://com.huawei.appmarket.commondata/item/5");
        ContentResolver contentResolver = context.getContentResolver();
        String[] args = { packageName };
        Cursor cursor = null;
        try{
            cursor = contentResolver.query(uri, null, null, args, null);
            if (cursor != null){
                cursor.moveToFirst();
                // Fewer than five columns means this AppGallery does not expose the id, so null is
                // returned after logging.
                if(cursor.getColumnCount() > 4){
                    trackId = cursor.getString(4);
                }else{
                    Log.e("TrackUtils", "AppGallery not support");
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        } finally{
            if (cursor != null){
                cursor.close();
            }
        }
        return trackId;
    }
}
