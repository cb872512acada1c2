/*
 * Carries a QR code's enable and text values and can travel inside an Android Parcel.
 * writeToParcel writes enable, then text, and the Parcel constructor reads them back in that same
 * order, so the two methods must change together.
 */
package com.dalberix.dxw.main.fragment1.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalberix.library.bean.NoProguard;

public class QrCodeBean extends NoProguard implements Parcelable {
    public static final String SHOW_QR_CODE = "1";
    public String enable;
    public String text;

    public QrCodeBean() {
    }

    public static final Creator<QrCodeBean> CREATOR = new Creator<QrCodeBean>() {
        @Override
        public QrCodeBean createFromParcel(Parcel in) {
            return new QrCodeBean(in);
        }

        @Override
        public QrCodeBean[] newArray(int size) {
            return new QrCodeBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(enable);
        dest.writeString(text);
    }

    protected QrCodeBean(Parcel in) {
        enable = in.readString();
        text = in.readString();
    }
}
