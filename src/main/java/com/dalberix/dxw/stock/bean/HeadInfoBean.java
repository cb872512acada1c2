/*
 * Table column header that Gson fills from JSON and that Android can pass in a Parcel or
 * serialize. isSame compares only text, sort, sort_key and sort_val, using isSameText, which
 * treats null and empty as equal. writeToParcel and the Parcel constructor must keep the same
 * field order. page_id is never written, so it comes back null after a Parcel round trip.
 */
package com.dalberix.dxw.stock.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dalberix.library.bean.NoProguard;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HeadInfoBean extends NoProguard implements Parcelable, Serializable {



    //t: 标题文字
    //sort: 是否排序（0/1）
    //sort_key:	排序的key
    //sort_val: 排序类型(desc:降序, asc:升序)
    //filter: 筛选列表（传了才展示筛选图标，非必传）
    //filter_key: 筛选项的key
    //status: 当前激活的筛选项的值（default:默认， desc: 降序，asc: 升序，filter：筛选）
    //width: 列宽度
    public String text;
    public String sort;
    public String sort_key;
    public String sort_val;
    public List<FilterBean> filter;
    public String filter_key;
    /**
     * This starts as "default", matching the default value in the status notes above, when the
     * JSON gives no status.
     */
    public String status = "default";
    public String width;
    public int index;
    public String page_id;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Filter, status, width and index play no part, so two headers that differ only in width count
     * as the same. A null bean throws NullPointerException.
     */
    public boolean isSame(HeadInfoBean bean) {
        return isSameText(text, bean.text)
                && isSameText(sort, bean.sort)
                && isSameText(sort_key, bean.sort_key)
                && isSameText(sort_val, bean.sort_val);
    }

    /**
     * Null and empty match each other: (null, "") gives true, while ("a", null) falls through to
     * equals and gives false.
     */
    public boolean isSameText(String text1, String text2) {
        if (TextUtils.isEmpty(text1)) {
            return TextUtils.isEmpty(text2);
        }
        return text1.equals(text2);
    }

    @Override
    public String toString() {
        return "HeadInfoBean{" +
                "text='" + text + '\'' +
                ", sortKey='" + sort_key + '\'' +
                ", index=" + index +
                "}\n";
    }

    /** Creator 用于序列化，不可或缺 */
    public static final Parcelable.Creator<HeadInfoBean> CREATOR = new Parcelable.Creator<HeadInfoBean>() {
        @Override
        public HeadInfoBean createFromParcel(Parcel in) {
            return new HeadInfoBean(in);
        }

        @Override
        public HeadInfoBean[] newArray(int size) {
            return new HeadInfoBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        dest.writeString(this.sort);
        dest.writeString(this.sort_key);
        dest.writeString(this.sort_val);
        dest.writeList(this.filter);
        dest.writeString(this.filter_key);
        dest.writeString(this.status);
        dest.writeString(this.width);
        // index is read last on both sides, so a new field must go in the same position in this
        // method and in the constructor below.
        dest.writeInt(this.index);
    }

    public HeadInfoBean() {
    }

    /** 注意这里的读出顺序要和上面写入的顺序相同 */
    protected HeadInfoBean(Parcel in) {
        this.text = in.readString();
        this.sort = in.readString();
        this.sort_key = in.readString();
        this.sort_val = in.readString();
        // readList appends into the given list, so the list must exist first. A null filter
        // written by writeToParcel comes back here as an empty list.
        this.filter = new ArrayList<>();
        in.readList(this.filter, FilterBean.class.getClassLoader());
        this.filter_key = in.readString();
        this.status = in.readString();
        this.width = in.readString();
        this.index = in.readInt();
    }


}
