/*
 * Stock search item that can be passed in an Android Parcel; its six strings are written and read
 * back in one fixed order.
 */
package com.dalberix.dxw.stock.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalberix.library.bean.NoProguard;

/**
 *    个股item
 */

public class StockholdeSearchBean extends NoProguard implements Parcelable {

    public String code = "";//代码
    public String name = "";//股票名字
    public String color = "";
    public String pinyin = "";
    public String exchange = "";
    public String  data_type = "";

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one order without
     * the other scrambles the fields.
     */
    protected StockholdeSearchBean(Parcel in) {
        code = in.readString();
        name = in.readString();
        color = in.readString();
        pinyin = in.readString();
        exchange = in.readString();
        data_type = in.readString();
    }

    /**
     * Parcelable factory that the platform uses to rebuild single instances and arrays.
     */
    public static final Creator<StockholdeSearchBean> CREATOR = new Creator<StockholdeSearchBean>() {
        @Override
        public StockholdeSearchBean createFromParcel(Parcel in) {
            return new StockholdeSearchBean(in);
        }

        @Override
        public StockholdeSearchBean[] newArray(int size) {
            return new StockholdeSearchBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any added field must also be read in the constructor at the same position.
        dest.writeString(code);
        dest.writeString(name);
        dest.writeString(color);
        dest.writeString(pinyin);
        dest.writeString(exchange);
        dest.writeString(data_type);
    }
}
