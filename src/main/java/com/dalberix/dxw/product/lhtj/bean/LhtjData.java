/*
 * Empty subclass that gives the 龙虎淘金 response its own type while reusing every field of
 * WindTestStockDateListData.
 */
package com.dalberix.dxw.product.lhtj.bean;

import com.dalberix.dxw.homepage.stock.WindTestStockDateListData;

public class LhtjData extends WindTestStockDateListData {
}
