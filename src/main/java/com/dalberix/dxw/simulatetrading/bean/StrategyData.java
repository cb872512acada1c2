/*
 * Model for a strategy list screen, holding header and description texts, a deletion tip, the
 * StrategyItem entries, and the max_num and max_strlen limits.
 */
package com.dalberix.dxw.simulatetrading.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class StrategyData extends NoProguard {
    public String head;
    public String desc;
    public String del_tips;
    public List<StrategyItem> list;
    public int max_num;
    public int max_strlen;
}
