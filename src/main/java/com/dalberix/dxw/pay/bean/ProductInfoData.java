/*
 * Product display texts, an image URL and a product id. Also holds optional jiagou data and
 * ProductSubBean sub-items, the type ProductSubItemAdapter binds.
 */
package com.dalberix.dxw.pay.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.ParamText;

import java.util.List;

/**
 * 产品信息
 */
public class ProductInfoData extends NoProguard {

    //1 不可关闭
    public int disable_close;
    public String img_url;
    //标头
    public String title;
    public String left;
    public String right;
    public String price_desc;
    public String count_desc;
    public String price;
    public String left_bottom;
    public String right_bottom;
    public String product_id;

    public ProductJiagouData jiagou;
    //跳转文案，可能没有
    public ParamText param;

    public List<ProductSubBean> list;

    public boolean isDiasbleClose() {
        // True only for disable_close 1; the default 0 returns false.
        return disable_close == 1;
    }
}
