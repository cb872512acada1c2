/*
 * Describes a news item with an id, title, publish time, type and redirect fields.
 */
package com.dalberix.dxw.stock.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.HashMap;

/**
 * 个股新闻
 */
public class StockDoc extends NoProguard {
	public long id   = 0;// 内容id
	public long newsid   = 0;// 内容id
	public String code = "";// 代码，带前缀，比如sz000001
	public String title    = "";// 标题
	public int pubdate = 0;// 发布时间
	public int type = 0;
    public String url = "";
    // 跳转时可能会用到的参数
    public HashMap<String, String> param = new HashMap<>(16);
    public String redirect_type = "";
    public String redirect_url = "";


    /**
     * Prefers id when it is positive and otherwise falls back to newsid. For example, id 0 and
     * newsid 42 give 42.
     */
    public long getId() {
        return id > 0 ? id : newsid;
    }
}
