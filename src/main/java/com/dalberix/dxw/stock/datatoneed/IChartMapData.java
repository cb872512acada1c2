/*
 * Single-method contract through which implementers report a size as an int.
 */
package com.dalberix.dxw.stock.datatoneed;

public interface IChartMapData {
    public int getSize();
}
