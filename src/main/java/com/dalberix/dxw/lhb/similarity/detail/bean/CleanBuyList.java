/*
 * A titled list of left/right money-detail pairs; the list starts null.
 */
package com.dalberix.dxw.lhb.similarity.detail.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

/**
 * 功能: 资金情况
 */
public class CleanBuyList  extends NoProguard {

    public String title = "";


    public List<CleanBuyItem> data = null;



}
