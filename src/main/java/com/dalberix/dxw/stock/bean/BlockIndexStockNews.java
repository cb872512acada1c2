/*
 * News entry tied to a block, with text fields, a parameter map and related stocks. para and
 * stocks default to null, so callers must check them when the JSON omits those keys.
 */
package com.dalberix.dxw.stock.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.HashMap;
import java.util.List;

public class BlockIndexStockNews extends NoProguard {

    // id的名称
    public String code = "";
    // id,数字
    public String id = "";
    public String pubdate = "";
    public String title = "";
    public String content = "";
    public String type = "";
    public HashMap<String,String> para =null;
    public String url = "";
    public List<BlockNewsStockItem> stocks = null;
}
