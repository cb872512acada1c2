/*
 * Adds no members to IndustryInfo and only gives it this type name.
 */
package com.dalberix.dxw.stock.bean;

public class StockBlockBean extends IndustryInfo {
}
