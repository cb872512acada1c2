/*
 * Gives the AI dragon stock list its own type for the generic parameters in WpqlActivity.
 */
package com.dalberix.dxw.homepage.wpql.bean;

import com.dalberix.dxw.homepage.stock.WindTestStockDateListData;

public class AIDragonData extends WindTestStockDateListData {
    // 目前和WindTestStockDateListData一模一样
}
