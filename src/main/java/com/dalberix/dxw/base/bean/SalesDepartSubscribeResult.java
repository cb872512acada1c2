/*
 * Adds nothing to ResSubscribeData, so the same fields come under a distinct type.
 */
package com.dalberix.dxw.base.bean;

public class SalesDepartSubscribeResult extends ResSubscribeData {

}
