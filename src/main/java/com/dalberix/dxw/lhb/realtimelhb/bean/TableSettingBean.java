/*
 * Carries a header-setting page's title, save key and column list between screens as a Parcelable.
 * The outer bean and each ListBean write their strings in a fixed order, and their Parcel
 * constructors read them back in that same order. The column list goes through the parcel as a
 * typed list and is rebuilt with ListBean.CREATOR. Among the shown methods, setStatus is the only
 * one that changes state after creation.
 */
package com.dalberix.dxw.lhb.realtimelhb.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalberix.library.bean.NoProguard;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义表头配置：页面标题、保存时使用的 key，以及各列的显示状态；随 intent 传给表头设置页
 */
public class TableSettingBean extends NoProguard implements Parcelable {
    private String title;
    private String save_key;
    private List<ListBean> list;

    public String getTitle() {
        return title;
    }

    public String getSave_key() {
        return save_key;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * 一列：name 为列名，status "1" 为显示、"0" 为隐藏；key 标识这一列，保存时原样带回服务端
     */
    public static class ListBean extends NoProguard implements Parcelable {
        private String name;
        private String key;
        private String status;

        public String getName() {
            return name;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Reads name, key and status in the order writeToParcel writes them; reordering either
         * side would silently swap field values.
         */
        protected ListBean(Parcel in) {
            name = in.readString();
            key = in.readString();
            status = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(key);
            dest.writeString(status);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Parcel needs this CREATOR to rebuild ListBean, both on its own and inside the outer
         * bean's typed list.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };
    }

    protected TableSettingBean(Parcel in) {
        title = in.readString();
        save_key = in.readString();
        // Pairs with writeTypedList below. A null list is written as an empty one, so after a
        // round trip list is an empty ArrayList, not null.
        list = in.createTypedArrayList(ListBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(save_key);
        dest.writeTypedList(list == null ? new ArrayList<ListBean>() : list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TableSettingBean> CREATOR = new Creator<TableSettingBean>() {
        @Override
        public TableSettingBean createFromParcel(Parcel in) {
            return new TableSettingBean(in);
        }

        @Override
        public TableSettingBean[] newArray(int size) {
            return new TableSettingBean[size];
        }
    };
}
