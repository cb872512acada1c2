/*
 * Turns one ad payload into up to three tiles, one each for the ad, luck_draw and ad_red_packet
 * fields, inside a vertical container. fillData keeps one wrapper per field alive between calls
 * and reuses it while that field stays non-null, so the same View objects come back on each
 * refresh. The views are tagged with their items and sorted by float_sort. They are re-added only
 * when that order differs, by identity, from the container's children. reset drops all three
 * wrappers, so the next fillData creates fresh ones.
 */
package com.dalberix.dxw.bigv.yunying.wrap;

import android.view.View;
import android.widget.LinearLayout;

import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.bigv.yunying.bean.AdvertItem;
import com.dalberix.dxw.bigv.yunying.bean.VLiveAdData;
import com.dalberix.library.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class LiveAdertWrap {
    private BaseActivity activity;
    private CommonAdvertWrap commonAdvertWrap;
    private LinearLayout container;
    private RedPackageWrap redPackageWrap;
    private RewardAdvertWrap rewardAdvertWrap;

    public LiveAdertWrap(BaseActivity baseActivity, LinearLayout linearLayout) {
        this.activity = baseActivity;
        this.container = linearLayout;
    }

    public void fillData(VLiveAdData vLiveAdData) {
        // Collects the tile views for this payload; each is tagged with its item so the comparator
        // can read float_sort back.
        ArrayList list = new ArrayList();
        if (vLiveAdData.ad != null) {
            if (this.commonAdvertWrap == null) {
                this.commonAdvertWrap = new CommonAdvertWrap(this.activity);
            }
            this.commonAdvertWrap.updateData(vLiveAdData.ad);
            View view = this.commonAdvertWrap.getView();
            view.setTag(vLiveAdData.ad);
            list.add(view);
        } else {
            // Dropping the wrapper means a later ad field gets a newly inflated view, which the
            // identity check below sees as a change.
            this.commonAdvertWrap = null;
        }
        if (vLiveAdData.luck_draw != null) {
            if (this.rewardAdvertWrap == null) {
                this.rewardAdvertWrap = new RewardAdvertWrap(this.activity);
            }
            this.rewardAdvertWrap.updateData(vLiveAdData.luck_draw);
            View rewardView = this.rewardAdvertWrap.getView();
            rewardView.setTag(vLiveAdData.luck_draw);
            list.add(rewardView);
        } else {
            this.rewardAdvertWrap = null;
        }
        if (vLiveAdData.ad_red_packet != null) {
            if (this.redPackageWrap == null) {
                this.redPackageWrap = new RedPackageWrap(this.activity);
            }
            this.redPackageWrap.updateData(vLiveAdData.ad_red_packet);
            View redPackageView = this.redPackageWrap.getView();
            redPackageView.setTag(vLiveAdData.ad_red_packet);
            list.add(redPackageView);
        } else {
            // Unlike the other two kinds, the red packet wrapper is cleared before it is dropped,
            // which dismisses its dialogs and stops its countdown.
            if (this.redPackageWrap != null) {
                this.redPackageWrap.clearAll();
            }
            this.redPackageWrap = null;
        }
        // Sorts ascending by float_sort, and Collections.sort is stable, so ties keep the ad,
        // luck_draw, red packet order. Example: an ad at 3 and a red packet at 1 puts the red
        // packet first, then the ad.
        Collections.sort(list, new Comparator<View>() {
            @Override
            public int compare(View first, View second) {
                AdvertItem firstItem = (AdvertItem) first.getTag();
                AdvertItem secondItem = (AdvertItem) second.getTag();
                int sort1 = firstItem.float_sort;
                int sort2 = secondItem.float_sort;
                return sort1 > sort2 ? 1 : sort1 == sort2 ? 0 : -1;
            }
        });
        boolean needRelayout = true;
        // With no tiles the container is emptied and the comparison below is skipped.
        if (list.size() == 0) {
            this.container.removeAllViews();
            return;
        }
        // Rebuild the container only when its children differ from the sorted views
        int childCount = this.container.getChildCount();
        if (childCount == list.size()) {
            int i = 0;
            while (true) {
                if (i >= this.container.getChildCount()) {
                    needRelayout = false;
                    break;
                } else if (list.get(i) != this.container.getChildAt(i)) {
                    break;
                } else {
                    i++;
                }
            }
        }
        if (needRelayout) {
            this.container.removeAllViews();
            for (int i = 0; i < list.size(); i++) {
                // Each item gets a 10dp gap above it.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.topMargin = ScreenUtils.dip2px(this.activity, 10.0f);
                this.container.addView((View) list.get(i), layoutParams);
            }
        }
    }

    public void reset() {
        if (this.commonAdvertWrap != null) {
            this.commonAdvertWrap.clearAll();
        }
        this.commonAdvertWrap = null;
        if (this.rewardAdvertWrap != null) {
            this.rewardAdvertWrap.clearAll();
        }
        this.rewardAdvertWrap = null;
        if (this.redPackageWrap != null) {
            this.redPackageWrap.clearAll();
        }
        this.redPackageWrap = null;
    }
}
