/*
 * Bundles a list of BlockListItemInfo rows with a checkmore string and an isBottom flag that
 * starts false.
 */
package com.dalberix.dxw.main.fragment4.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

/**
 * 板块股票列表
 */
public class BlockListComplexInfo extends NoProguard {

    public List<BlockListItemInfo> subList = null;
    public String checkmore = "";
    public boolean isBottom = false;
}
