/*
 * Empty bean type with no fields, extending NoProguard like the other beans.
 */
package com.dalberix.dxw.app.date;

import com.dalberix.library.bean.NoProguard;

public class TradeYearItem extends NoProguard{
}
