/*
 * Market quote snapshot holding an index list, a hot-industry list and four ranking lists, each
 * read and written through a plain getter and setter pair. Getters return the stored list itself
 * and setters keep the caller's list, so changes made on either side are shared.
 */
package com.dalberix.dxw.stock.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.ArrayList;

/**
 * <行情 -bean>
 */
public class StockQuotInfo extends NoProguard {
    /**
     * These fields have package access and no initializer, so each list is null until a setter or
     * a writer in the same package fills it.
     */
    ArrayList<StockDealInfo> index_list;//大盘指数数据
    ArrayList<IndustryInfo> hot_industry;//热门板块数据
    ArrayList<StockDealInfo> rise_list;//涨幅榜
    ArrayList<StockDealInfo> fall_list;//跌幅榜
    ArrayList<StockDealInfo> turnover_list;//换手榜
    ArrayList<StockDealInfo> zf_list;//振幅榜

    /**
     * Returns null if the fall list was never set.
     */
    public ArrayList<StockDealInfo> getFall_list() {
        return fall_list;
    }

    public ArrayList<IndustryInfo> getHot_industry() {
        return hot_industry;
    }

    public ArrayList<StockDealInfo> getIndex_list() {
        return index_list;
    }

    public ArrayList<StockDealInfo> getRise_list() {
        return rise_list;
    }

    public ArrayList<StockDealInfo> getTurnover_list() {
        return turnover_list;
    }

    public ArrayList<StockDealInfo> getZf_list() {
        return zf_list;
    }

    public void setFall_list(ArrayList<StockDealInfo> fall_list) {
        this.fall_list = fall_list;
    }

    public void setHot_industry(ArrayList<IndustryInfo> hot_industry) {
        this.hot_industry = hot_industry;
    }

    public void setIndex_list(ArrayList<StockDealInfo> index_list) {
        this.index_list = index_list;
    }

    public void setRise_list(ArrayList<StockDealInfo> rise_list) {
        this.rise_list = rise_list;
    }

    public void setTurnover_list(ArrayList<StockDealInfo> turnover_list) {
        this.turnover_list = turnover_list;
    }

    public void setZf_list(ArrayList<StockDealInfo> zf_list) {
        this.zf_list = zf_list;
    }
}
