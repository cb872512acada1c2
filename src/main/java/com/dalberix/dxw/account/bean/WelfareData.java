/*
 * Wraps a single RecommendGiftData under the welfare field.
 */
package com.dalberix.dxw.account.bean;

import com.dalberix.dxw.uc.follow.dialog.bean.RecommendGiftData;
import com.dalberix.library.bean.NoProguard;

public class WelfareData extends NoProguard {
    public RecommendGiftData welfare;
}
