/*
 * Extends KLineLineData with two public float fields, pre_close and pre_close_diejia.
 */
package com.dalberix.library.kline.bean;

public class KLineMiniteData extends KLineLineData{
	public float pre_close;
	public float pre_close_diejia;
}
