/*
 * Tags a comment reference with a type code, TypeStock or TypeLhb, and a symbol; both default to
 * empty strings.
 */
package com.dalberix.dxw.community.common.bean;

import com.dalberix.library.bean.NoProguard;

public class CommentStockItem extends NoProguard {

    public static final String TypeStock = "1";
    public static final String TypeLhb = "2";

    public String type = "";
    public String symbol = "";
}
