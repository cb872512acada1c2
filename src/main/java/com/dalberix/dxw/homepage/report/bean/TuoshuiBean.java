/*
 * One report item bound by TuoshuiListAdapter: its texts, stock tags, read count, time and lock
 * flag.
 */
package com.dalberix.dxw.homepage.report.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

import java.util.List;

public class TuoshuiBean extends NoProguard {
    public String title;
    public String content;
    public List<RecommendTuoshuiItem> stocks;
    public int read_count;
    public String time;
    public int is_lock;
    public Param param;

    /**
     * True only when is_lock is exactly 1; 0 or any other value means unlocked.
     */
    public boolean isLock() {
        return (is_lock == 1);
    }
}
