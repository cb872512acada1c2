/*
 * Carries one popular-products block: a title, a details label, a navigation Param, a stock list,
 * and a type that decides which adapter PopularWrap uses to render that list.
 */
package com.dalberix.dxw.product.bean;

import com.dalberix.dxw.main.fragment1.bean.ProductStockBean;
import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

import java.util.List;

public class PopularData extends NoProguard{
    //标题
    public String title;
    //查看详情
    public String view;
    //1 使用 DragonStockAdapter，其他使用 TradeDemonsAdapter
    public int type;

    public Param param;
    public List<ProductStockBean> list;
}
