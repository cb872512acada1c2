/*
 * Empty model type with no fields of its own.
 */
package com.dalberix.dxw.simulatetrading.bean;

import com.dalberix.library.bean.NoProguard;

public class StockHoldData extends NoProguard {
}
