/*
 * Holds one history-minute response: a list of cash-flow entries, header info with its own nested
 * list, two day strings and a url. prepareChartData must run before getMaxV means anything,
 * because maxV stays 0 until that method raises it from entries 4 to 6 of the cash-flow list.
 * getCashFlowList and getCashflow return the same list, so chart code can use the bean through
 * CashFlowInterface.
 */
package com.dalberix.dxw.stock.historyminute.bean;

import com.dalberix.dxw.stock.bean.CashflowInfoBean;
import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.utils.NumberUtils;

import java.util.List;

public class HistoryMinuteBean extends NoProguard implements CashFlowInterface {

    private List<CashflowInfoBean> cashflow;

    private HeaderInfoBean header_info;

    private String next_day;
    private String pre_day;
    /**
     * Starts at 0 and is only ever raised by prepareChartData, so a value from an earlier call
     * persists into later ones; the public field and getMaxV read the same value.
     */
    public float maxV;
    private String url;

    @Override
    public List<CashflowInfoBean> getCashFlowList() {
        return cashflow;
    }

    public List<CashflowInfoBean> getCashflow() {
        return cashflow;
    }

    public HeaderInfoBean getHeader_info() {
        return header_info;
    }

    @Override
    public float getMaxV() {
        return maxV;
    }

    public String getNext_day() {
        return next_day;
    }

    public String getPre_day() {
        return pre_day;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Returns false and leaves maxV untouched when the cash-flow list is null or has fewer than
     * seven entries, since indices 4 to 6 would not exist; entries 0 to 3 never affect the result.
     */
    public boolean prepareChartData() {
        if (cashflow == null || cashflow.size() < 7) {
            return false;
        }

        // largest absolute value among entries 4..6
        for (int i = 4; i < 7; i++) {
        	CashflowInfoBean item = cashflow.get(i);
        	// Each v string is parsed with NumberUtils.getStringFloat and its absolute value is
        	// kept when larger; with v values -3.5, 2 and 1 and maxV starting at 0, maxV ends at
        	// 3.5.
        	this.maxV = this.maxV < Math.abs(NumberUtils.getStringFloat(item.v)) ? Math.abs(NumberUtils.getStringFloat(item.v)) : this.maxV;
        }

        return true;
    }

    public void setCashflow(List<CashflowInfoBean> cashflow) {
        this.cashflow = cashflow;
    }

    public void setHeader_info(HeaderInfoBean header_info) {
        this.header_info = header_info;
    }

    public void setNext_day(String next_day) {
        this.next_day = next_day;
    }

    public void setPre_day(String pre_day) {
        this.pre_day = pre_day;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Nested header data of plain string properties plus a list of FListBean entries, each set and
     * read only through its accessors.
     */
    public static class HeaderInfoBean extends NoProguard {

        private String close;
        private String date;
        private String name;
        private String p;
        private List<FListBean> f_list;

        public String getClose() {
            return close;
        }

        public String getDate() {
            return date;
        }

        public List<FListBean> getF_list() {
            return f_list;
        }

        public String getName() {
            return name;
        }

        public String getP() {
            return p;
        }

        public void setClose(String close) {
            this.close = close;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setF_list(List<FListBean> f_list) {
            this.f_list = f_list;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setP(String p) {
            this.p = p;
        }

        public static class FListBean extends NoProguard{

            private String color;
            private String t;
            private String v;

            public String getColor() {
                return color;
            }

            public String getT() {
                return t;
            }

            public String getV() {
                return v;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public void setT(String t) {
                this.t = t;
            }

            public void setV(String v) {
                this.v = v;
            }
        }
    }
}
