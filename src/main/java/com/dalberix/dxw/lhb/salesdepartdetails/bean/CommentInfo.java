/*
 * Holds a title and description, both empty rather than null by default.
 */
package com.dalberix.dxw.lhb.salesdepartdetails.bean;

import com.dalberix.library.bean.NoProguard;

/**
 * 席位简评
 */
public class CommentInfo extends NoProguard {
	public String title = "";
	public String desc = "";

}
