/*
 * Carries a stock's code, name, date, three-day flag, tab and a string parameter map, and lets
 * them travel between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * must keep the same order: five strings, then the map as a Serializable. Prefix checks on the
 * code classify the stock. The instance isIndex delegates to the static one, but the two isHY
 * forms differ in how they treat case.
 */
package com.dalberix.dxw.lhb.stockonrank.ranking.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dalberix.dxw.utils.MapUtils;
import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.utils.StrUtils;

import java.util.HashMap;

/** 自定义 股票对象 */
public class MyStockBase extends NoProguard implements Parcelable {
    /** 股票代码 */public String code = "";
    /** 股票名称 */public String name = "";
    /** 日期 */public String date = "";
    /** 当前是否三日数据 */public String isThree = "";
    /** 当前选中tab编号 */public String tab = "";
    /**
     * Extra request parameters; writeToParcel replaces null with an empty map, so a copy read back
     * from a parcel carries a map rather than null.
     */
    public HashMap<String, String> param;

    /**
     * Rebuilds instances through the protected Parcel constructor, so it relies on the same field
     * order that writeToParcel writes.
     */
    public static final Creator<MyStockBase> CREATOR = new Creator<MyStockBase>() {
        @Override
        public MyStockBase createFromParcel(Parcel source) {
            return new MyStockBase(source);
        }

        @Override
        public MyStockBase[] newArray(int size) {
            return new MyStockBase[size];
        }
    };
    @Override
    public int describeContents() {
        return 0;
    }

    public MyStockBase() {
    }

    public MyStockBase(String code, String name) {
        this.code = code;
        this.name = name;
    }
    /** 股票代码 */
    public String getStockCode() {
        return code;
    }
    /** 股票名称 */
    public String getStockName() {
        return name;
    }

    /**
     * Accepts only an all-upper or all-lower GN prefix, so a mixed-case code such as "Gn..." gives
     * false; a null code throws.
     */
    public boolean isGN() {
        return code.startsWith("GN") || code.startsWith("gn");
    }

    public boolean isHY() {
        return code.startsWith("HY") || code.startsWith("hy");
    }

    /**
     * Delegates to the static check, so a null or empty code gives false here instead of throwing.
     */
    public boolean isIndex() {
        return isIndex(code);
    }

    @Override
    public String toString() {
        return "StockBase{" +
                "code='" + code + '\'' +
                ", name='" + name + '\'' +
                ", date='" + date + '\'' +
                ", isThree='" + isThree + '\'' +
                ", tab='" + tab + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Parcelling changes this object's own param field as a side effect: a null map becomes an
        // empty one, and an existing map is passed through MapUtils first.
        if (param == null) {
            param = new HashMap<>();
        }
        else {
            MapUtils.removeNullValue(param);
        }
        // The Parcel constructor reads in exactly this order; a field added or moved on one side
        // only shifts every later read.
        parcel.writeString(this.code);
        parcel.writeString(this.name);
        parcel.writeString(this.date);
        parcel.writeString(this.isThree);
        parcel.writeString(this.tab);
        parcel.writeSerializable(this.param);
    }

    protected MyStockBase(Parcel in) {
        this.code = in.readString();
        this.name = in.readString();
        this.date = in.readString();
        this.isThree = in.readString();
        this.tab = in.readString();
        // Unchecked cast: the parcel holds whatever writeToParcel serialised, which is this
        // HashMap of strings.
        this.param = (HashMap<String, String>) in.readSerializable();
    }

    public static final int STOCK_FIVE_DAY_MINUTE_CHART_NUM_PER_DAY = 60;
    public static final int STOCK_DEAL_MINUTES = 242;

    public static final String STOCK_CODE = "stock_code";
    public static final String STOCK_NAME = "stock_name";
    public static final String STOCK_INDEX = "stock_index";

    /**
     * Matches only the lowercase sh or sz prefixes; a null or empty code gives false.
     */
    public static boolean isIndex(String code) {
        if (TextUtils.isEmpty(code)) {
            return false;
        }
        return code.startsWith("sh") || code.startsWith("sz");
    }

    /**
     * Unlike the instance isHY, this matches only uppercase HY, and it gives false for codes that
     * StrUtils.isBlank rejects.
     */
    public static boolean isHY(String code) {
        if (StrUtils.isBlank(code)) {
            return false;
        }
        return code.startsWith("HY");
    }
}
