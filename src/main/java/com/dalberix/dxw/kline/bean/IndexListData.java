/*
 * Index section of a chart response, with a hot flag, up and down counts as text, and the index
 * entries.
 */
package com.dalberix.dxw.kline.bean;

import com.dalberix.dxw.main.fragment4.bean.IndexListBean;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class IndexListData extends NoProguard {
    public int hot;
    public String up_cnt;
    public String down_cnt;
    public List<IndexListBean> index_list;
}
