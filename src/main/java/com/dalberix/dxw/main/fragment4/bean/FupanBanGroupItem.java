/*
 * Groups stock rows under a ban label and keeps fold state, starting foldable and folded.
 */
package com.dalberix.dxw.main.fragment4.bean;

import java.util.List;

public class FupanBanGroupItem {
    public String ban;
    public List<StockFupanItem> list;
    public int is_have_ticai;// 是否有题材数据
    public int is_enable_fold = 1; // 是否能折叠
    public boolean isFold = true;

    /**
     * True only when is_have_ticai is exactly 1, which FupanData.process sets to 0 or 1.
     */
    public boolean isShowTicai() {
        return is_have_ticai == 1 ? true : false;
    }
}
