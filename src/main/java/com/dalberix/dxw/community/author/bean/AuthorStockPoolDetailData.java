/*
 * Stock pool detail: the inherited dated stock list data plus an ad_book text.
 */
package com.dalberix.dxw.community.author.bean;

import com.dalberix.dxw.homepage.stock.WindTestStockDateListData;
import com.dalberix.library.bean.TextParam;

public class AuthorStockPoolDetailData extends WindTestStockDateListData {
    public TextParam ad_book;
}
