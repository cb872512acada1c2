/*
 * A table in two parts: header strings, and rows as lists of TableItem cells.
 */
package com.dalberix.dxw.stock.detail.gudong.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class GudongTabData extends NoProguard{
	public List<String> headers;
	public List<List<TableItem>> list;
}
