/*
 * Extends KLineMiniteData with text labels for the x axis.
 */
package com.dalberix.library.kline.bean;

import java.util.List;

//五日分时图
public class KLineFiveDayData extends KLineMiniteData {
    public List<String> xaxis_labels;
}
