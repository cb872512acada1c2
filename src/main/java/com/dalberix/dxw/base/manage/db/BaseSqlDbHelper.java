/*
 * Creates the version 1 "gaodlc" database with a single table whose name and columns come from
 * tabConfig.
 */
package com.dalberix.dxw.base.manage.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class BaseSqlDbHelper extends SQLiteOpenHelper{
    public BaseSqlDbHelper(Context context) {
        super(context, "gaodlc", null, 1);

    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table " + tabConfig.TblName + " ("
                + tabConfig.colId + " int,"
                + tabConfig.colJson + " text,"
                + tabConfig.colFlag + " long)");
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table and all its rows, then rebuilds it empty through
        // onCreate.
        db.execSQL("drop table if exists " + tabConfig.TblName);
        onCreate(db);
    }
}
