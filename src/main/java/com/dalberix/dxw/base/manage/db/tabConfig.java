/*
 * Names the table and columns that BaseSqlDbHelper creates; its CREATE statement uses every name
 * except colDate.
 */
package com.dalberix.dxw.base.manage.db;

/**
 * 这个类中配置一些公用的配置，比如表名等.
 */
public class tabConfig {
    /**
     * data表
     */
    public static final String TblName = "lhboa";
    public static final String colId = "col_id";
    public static final String colJson= "col_json";
    public static final String colFlag = "col_flag";
    public static final String colDate = "col_date";

}
