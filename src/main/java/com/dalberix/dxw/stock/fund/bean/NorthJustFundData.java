/*
 * Wraps only a NorthFundData, under the field beixiang.
 */
package com.dalberix.dxw.stock.fund.bean;

import com.dalberix.library.bean.NoProguard;

public class NorthJustFundData extends NoProguard {
    public NorthFundData beixiang;
}
