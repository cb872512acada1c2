/*
 * Wraps a string map so it can be written to and read back from a Parcel. The size comes first,
 * then alternating key and value strings, with -1 standing for a null map. The constructor reads
 * back exactly what writeToParcel writes, and CREATOR exposes that constructor to the platform.
 */
package com.dalberix.dxw.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * 页面间传递参数用的可序列化Map，放在Bundle的"MAP_PARAMS"下
 */
public class ParcelableMap implements Parcelable {

    private Map<String, String> map;

    public ParcelableMap() {
    }

    protected ParcelableMap(Parcel in) {
        int size = in.readInt();
        // A size of -1 leaves map null, so a null map round-trips as null while an empty map comes
        // back as an empty HashMap.
        if (size >= 0) {
            map = new HashMap<>();
            // Reads a key and then a value for each entry, matching the write order. The restored
            // map is a HashMap whatever map type was written.
            for (int i = 0; i < size; i++) {
                String key = in.readString();
                String value = in.readString();
                map.put(key, value);
            }
        }
    }

    public Map<String, String> getMap() {
        return map;
    }

    /**
     * Keeps the caller's map itself, so later changes to it show up in what is written.
     */
    public void setMap(Map<String, String> map) {
        this.map = map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // -1 表示map为null
        if (map == null) {
            dest.writeInt(-1);
            return;
        }
        dest.writeInt(map.size());
        for (Map.Entry<String, String> entry : map.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ParcelableMap> CREATOR = new Creator<ParcelableMap>() {
        @Override
        public ParcelableMap createFromParcel(Parcel in) {
            return new ParcelableMap(in);
        }

        @Override
        public ParcelableMap[] newArray(int size) {
            return new ParcelableMap[size];
        }
    };
}
