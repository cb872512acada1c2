/*
 * String names and values for sort and filter parameters: the sort key and field, the ascending
 * and descending markers, the position, the default order and the filter, so every request builder
 * spells them the same way.
 */
package com.dalberix.dxw.stock;

public class NewCHLayoutConstant {
    public static final  String ORDER_KEY_TEXT = "orderKeyText"; //排序tag唯一标识
    public static final  String PARA_ORDER_KEY = "orderKey"; //排序字段标识
    public static final  String PARA_ORDER_VALUE = "orderValue"; //排序字段
    public static final  String PARA_FILTER = "filter"; //筛选条件
    public static final  String PARA_SORT = "sort"; //升序降序标识
    public static final  String PARA_SORT_ASC = "asc"; //升序
    public static final  String PARA_SORT_DESC = "desc"; //降序
    public static final String PARA_SORT_POSITION = "position"; //排序位置
    public static final String PARA_SORT_DEFAULT = "default"; //默认排序

}
