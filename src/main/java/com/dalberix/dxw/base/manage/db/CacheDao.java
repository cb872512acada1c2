/*
 * Caches parsed responses as JSON text in the tb_json_cache table of the database that
 * DatabaseHelper opens, one row per integer cache_key: 20 holds SearchHintInfo, 21 holds HomeInfo
 * (also read as HomeData) and 22 holds a HomePageList list. Every method opens the database, does
 * its work and closes it again. Each save or clean first calls the matching load to learn whether
 * the row exists. Failures are caught and printed, so callers get -1 from writes and null from
 * reads instead of an exception.
 */
package com.dalberix.dxw.base.manage.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalberix.dxw.event.bean.HomePageList;
import com.dalberix.dxw.main.fragment1.bean.HomeData;
import com.dalberix.dxw.main.fragment1.bean.HomeInfo;
import com.dalberix.dxw.search.bean.SearchHintInfo;

import java.lang.reflect.Type;
import java.util.List;

public class CacheDao {
    /**
     * One helper per CacheDao; the methods ask it for a database on each call rather than keeping
     * one open.
     */
    private DatabaseHelper dbHelper;

    public CacheDao(Context context) {
        dbHelper = new DatabaseHelper(context);
    }

    /**
     * Returns the number of deleted rows, 0 when no HomeInfo could be loaded for key 21, or -1
     * when an exception was caught.
     */
    public long cleanHomePageData() {
        long result = -1;

        try {
            HomeInfo data = loadHomePageData();
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            if (data != null){
                result = db.delete(DB_C.TABLE_JSON_DATA_CACHE, DB_C.CACHE_KEY + " = ?", new String[]{"21"});
            }
            else{
                result = 0;
            }
            // Closing here ends the helper's shared connection, so each call reopens the database
            // file.
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Unlike cleanHomePageData, this leaves the result at -1 when nothing is cached for key 20, so
     * -1 means either an empty cache or a failure.
     */
    public long cleanSearchHintData() {
        long result = -1;

        try {
            SearchHintInfo data = loadSearchHintData();
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            if (data != null){
                result = db.delete(DB_C.TABLE_JSON_DATA_CACHE, DB_C.CACHE_KEY + " = ?", new String[]{"20"});
            }
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public List<HomePageList> loadHomeMarketData() {
        List<HomePageList> marketData = null;

        try {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            Cursor cursor = db.rawQuery("select * from "
                            + DB_C.TABLE_JSON_DATA_CACHE + " where "
                            + DB_C.CACHE_KEY + " = ?;",
                    new String[]{
                            "22"
                    });

            // cache_key has no unique constraint, so several rows could match; the loop reads only
            // the first and stops at break.
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    int column;
                    column = cursor.getColumnIndex(DB_C.JSON_DATA);
                    String json = cursor.getString(column);
                    Type type = new TypeToken<List<HomePageList>>() {
                    }.getType();
                    // The TypeToken keeps the HomePageList element type; with a plain List.class
                    // Gson would build generic maps instead.
                    marketData = new Gson().fromJson(json, type);
                    break;
                }
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return marketData;
    }

    public HomeInfo loadHomePageData() {
        HomeInfo dataPageData = null;

        try {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            Cursor cursor = db.rawQuery("select * from "
                            + DB_C.TABLE_JSON_DATA_CACHE + " where "
                            + DB_C.CACHE_KEY + " = ?;",
                    new String[]{
                            "21"
                    });

            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    int column;
                    column = cursor.getColumnIndex(DB_C.JSON_DATA);
                    String json = cursor.getString(column);
                    dataPageData = new Gson().fromJson(json, HomeInfo.class);
                    break;
                }
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return dataPageData;
    }

    public SearchHintInfo loadSearchHintData() {
        SearchHintInfo searchHintData = null;

        try {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            Cursor cursor = db.rawQuery("select * from "
                            + DB_C.TABLE_JSON_DATA_CACHE + " where "
                            + DB_C.CACHE_KEY + " = ?;",
                    new String[]{
                            "20"
                    });

            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    int column;
                    column = cursor.getColumnIndex(DB_C.JSON_DATA);
                    String json = cursor.getString(column);
                    searchHintData = new Gson().fromJson(json, SearchHintInfo.class);
                    break;
                }
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return searchHintData;
    }

    /**
     * Reads the same key 21 row that loadHomePageData and saveHomePageData use, but maps its JSON
     * onto HomeData rather than HomeInfo.
     */
    public HomeData loadSubjectHomePageData() {
        HomeData dataPageData = null;

        try {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            Cursor cursor = db.rawQuery("select * from "
                            + DB_C.TABLE_JSON_DATA_CACHE + " where "
                            + DB_C.CACHE_KEY + " = ?;",
                    new String[]{
                            "21"
                    });

            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    int column;
                    column = cursor.getColumnIndex(DB_C.JSON_DATA);
                    String json = cursor.getString(column);
                    dataPageData = new Gson().fromJson(json, HomeData.class);
                    break;
                }
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return dataPageData;
    }

    public long saveHomeMarketData( final List<HomePageList> data) {
        long result = -1;

        try {
            // The existing row is loaded before getWritableDatabase because the load closes its
            // database, and the helper hands back that same instance, so a later load would close
            // the connection this method writes through.
            List<HomePageList> cacheData = loadHomeMarketData();
            Type type = new TypeToken<List<HomePageList>>() {}.getType();
            String json = new Gson().toJson(data, type);
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            // The key is stored as an int to match the int column, while the update's where
            // argument passes "22" as text; the column's integer affinity makes the two compare
            // equal.
            values.put(DB_C.CACHE_KEY, 22);
            values.put(DB_C.JSON_DATA, json);
            values.put(DB_C.FLAG, 0L);

            // update returns the count of changed rows and insert returns the new row id or -1, so
            // the number returned means different things on the two paths.
            if (cacheData != null){
                result = db.update(DB_C.TABLE_JSON_DATA_CACHE, values, DB_C.CACHE_KEY + " = ?", new String[]{"22"});
            }
            else{
                result = db.insert(DB_C.TABLE_JSON_DATA_CACHE, null, values);
            }
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Same update-or-insert flow as saveHomeMarketData for key 21; a null data serializes to the
     * JSON text null and is still written.
     */
    public long saveHomePageData(final HomeInfo data) {
        long result = -1;

        try {
            HomeInfo cacheData = loadHomePageData();
            String json = new Gson().toJson(data, HomeInfo.class);
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(DB_C.CACHE_KEY, 21);
            values.put(DB_C.JSON_DATA, json);
            values.put(DB_C.FLAG, 0L);

            if (cacheData != null){
                result = db.update(DB_C.TABLE_JSON_DATA_CACHE, values, DB_C.CACHE_KEY + " = ?", new String[]{"21"});
            }
            else{
                result = db.insert(DB_C.TABLE_JSON_DATA_CACHE, null, values);
            }
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Same flow for key 20; the result is -1 on any caught exception, including a failed Gson
     * serialization.
     */
    public long saveSearchHintData(final SearchHintInfo data) {
        long result = -1;

        try {
            SearchHintInfo cacheData = loadSearchHintData();
            String json = new Gson().toJson(data, SearchHintInfo.class);
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(DB_C.CACHE_KEY, 20);
            values.put(DB_C.JSON_DATA, json);
            values.put(DB_C.FLAG, 0L);

            if (cacheData != null){
                result = db.update(DB_C.TABLE_JSON_DATA_CACHE, values, DB_C.CACHE_KEY + " = ?", new String[]{"20"});
            }
            else{
                result = db.insert(DB_C.TABLE_JSON_DATA_CACHE, null, values);
            }
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
