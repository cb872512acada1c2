/*
 * Plain data holder for three payloads: live-home data, a rank wrapper around lists of banner
 * items, and a block list of live-info items, all as public fields.
 */
package com.dalberix.dxw.main.fragment4.bean;

import com.dalberix.dxw.main.fragment1.bean.BannerItem;
import com.dalberix.dxw.main.fragment1.bean.BlockListData;
import com.dalberix.dxw.main.fragment1.bean.LiveHomeData;
import com.dalberix.dxw.main.fragment1.bean.LiveInfoItem;
import com.dalberix.dxw.main.fragment1.bean.RankData;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class CompanionHeaderData extends NoProguard {
    public LiveHomeData live_data;
    public RankData<List<BannerItem>> lunbo_data;
    public BlockListData<LiveInfoItem> course_data;
}
