/*
 * Pairs a ProductInfoData with its own PayOptionsData, which can nest a further recommendation.
 */
package com.dalberix.dxw.pay.bean;

import com.dalberix.library.bean.NoProguard;

/**
 * 福利推荐
 */
public class RecommendProductData extends NoProguard {

    public ProductInfoData product;
    public PayOptionsData product_pay;
}
