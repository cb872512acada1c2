/*
 * Holds the recommended-stock section: the stock rows, their title strings and a summary of
 * yesterday.
 */
package com.dalberix.dxw.homepage.wpql.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class RecommandData extends NoProguard {
    public List<RecommandStock> list;
    public List<String> title;
    public RecommandYesterdayData yesterday;
}
