/*
 * Trading limits and fee settings for an order screen. They cover step sizes for price and
 * quantity, optional lower and upper price limits with their texts, fee rates defaulting to 0, and
 * the policy groups a trade can be assigned to. The has_* ints use the same rule as the other
 * models: only 1 means true.
 */
package com.dalberix.dxw.simulatetrading.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class TradeConfitionData extends NoProguard {
    public float price_change_unit;
    public long num_change_unit;
    public int has_lower_limit;
    public float upper_limit;
    public String upper_text;
    public int has_upper_limit;
    public float lower_limit;
    public String lower_text;
    public String price_tip;
    //佣金比例
    public float yongjin = 0;
    //最低佣金
    public float min_yongjin = 0;
    //过户费比例
    public float guohufei = 0;

    public List<StrategyItem> policy_group_list;
    public int policy_group_max_num;
    public String policy_group_max_tips;

    /**
     * 是否能新建更多策略
     * @return
     */
    public boolean canCreateMorePolicy() {
        // Example: 3 groups with a max of 5 gives true, and 5 of 5 gives false; policy_group_list
        // must be non-null here.
        return policy_group_list.size() < policy_group_max_num;
    }

    /**
     * 是否有价格下限
     * @return
     */
    public boolean hasLowerLimit() {
        return has_lower_limit == 1;
    }

    /**
     * 是否有价格上限
     * @return
     */
    public boolean hasUpperLimit() {
        return has_upper_limit == 1;
    }
}
