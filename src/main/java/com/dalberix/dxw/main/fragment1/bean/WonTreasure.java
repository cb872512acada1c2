/*
 * Block data whose title and more default to empty and whose status and sur_vote default to 0. Its
 * param map and LotteryStock list start null.
 */
package com.dalberix.dxw.main.fragment1.bean;

import com.dalberix.dxw.homepage.wontreasure.bean.LotteryStock;
import com.dalberix.library.bean.NoProguard;

import java.util.HashMap;
import java.util.List;

public class WonTreasure extends NoProguard {
    public String title = "";
    public int status = 0;
    public String more = "";
    public int sur_vote = 0;
    public HashMap<String, String> param;
    public List<LotteryStock> stock_list;
}
