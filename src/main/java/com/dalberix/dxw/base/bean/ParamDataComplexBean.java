/*
 * Extends ParamDataBean with a column height, a show flag and a nested ParamSubDataBean of the
 * same type, so levels can nest recursively.
 */
package com.dalberix.dxw.base.bean;

public class ParamDataComplexBean<T> extends ParamDataBean<T>{

	 public float columnHeight = 0;
	 public ParamSubDataBean<T> sub_items = null;
	 public boolean isShow = false;
}
