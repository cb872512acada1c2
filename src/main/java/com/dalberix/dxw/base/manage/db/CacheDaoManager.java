/*
 * Only builds a BaseSqlDbHelper from the context and keeps it in a field.
 */
package com.dalberix.dxw.base.manage.db;

import android.content.Context;

public class CacheDaoManager {
    private BaseSqlDbHelper dbHelper;

    public CacheDaoManager(Context context){
        dbHelper = new BaseSqlDbHelper(context);
    }
}
