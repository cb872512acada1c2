/*
 * Opens the "dragon_rank" file that CacheDao uses; SQLiteOpenHelper runs onCreate when the file is
 * new and onUpgrade when its stored version is below 2.
 */
package com.dalberix.dxw.base.manage.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Schema for the "dragon_rank" database at version 2. QuDatabaseHelper creates the same three
 * tables in a separate "dalberix" file.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    public DatabaseHelper(Context context) {
        super(context, "dragon_rank", null, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLite derives affinity from the declared type name: float and double get REAL, while
        // long matches none of its keywords and gets NUMERIC.
        db.execSQL("create table " + DB_C.TABLE_STOCK + " ("
                + DB_C.STOCK_ID + " text,"
                + DB_C.STOCK_CODE + " text,"
                + DB_C.STOCK_NAME + " text,"
                + DB_C.STOCK_DATE + " long,"
                + DB_C.STOCK_PRE_CLOSE + " float,"
                + DB_C.STOCK_OPEN + " float,"
                + DB_C.STOCK_PRICE + " float,"
                + DB_C.STOCK_HIGH + " float,"
                + DB_C.STOCK_LOW + " float,"
                + DB_C.STOCK_P_CHANGE + " float,"
                + DB_C.STOCK_PRICE_CHANGE + " float,"
                + DB_C.STOCK_TOTAL_SHARE + " double,"
                + DB_C.STOCK_C_TIME + " long)");

        db.execSQL("create table " + DB_C.TABLE_STOCK_EXTRA +
                " (" + DB_C.STOCK_CODE + " text, " + DB_C.STOCK_NAME + " text)");

        // No primary key or unique index is declared, so the cache can hold several rows with the
        // same key.
        db.execSQL("create table " + DB_C.TABLE_JSON_DATA_CACHE + " ("
                + DB_C.CACHE_KEY + " int,"
                + DB_C.JSON_DATA + " text,"
                + DB_C.FLAG + " long)");

    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every upgrade discards all cached JSON and stock rows before onCreate rebuilds the empty
        // tables; a downgrade falls to SQLiteOpenHelper's default, which throws.
        db.execSQL("drop table if exists " + DB_C.TABLE_STOCK);
        db.execSQL("drop table if exists " + DB_C.TABLE_STOCK_EXTRA);
        db.execSQL("drop table if exists " + DB_C.TABLE_JSON_DATA_CACHE);

        onCreate(db);
    }

}
