package com.dalberix.dxw.base.bean;

/**
 * 自选股
 *
 */
public class ZixuanResult extends ResSubscribeData {
}
