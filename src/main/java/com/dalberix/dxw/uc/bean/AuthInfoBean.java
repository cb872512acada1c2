/*
 * Carries a user's authentication status and message, cash and lhb values, and the linked WeChat
 * account and name, and can be passed between Android components as a Parcelable.
 */
package com.dalberix.dxw.uc.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalberix.library.bean.NoProguard;

public class AuthInfoBean extends NoProguard implements Parcelable {
    /**
     * The fields start as empty strings, but a Parcel that carried null gives null back through
     * readString.
     */
    public String status = "";
    public String auth_msg = "";
    public String cash = "";
    public String lhb = "";
    public String wx_account = "";
    public String wx_name = "";

    protected AuthInfoBean(Parcel in) {
        // Fields must be read in the same order writeToParcel writes them; swapping two lines
        // would put each value into the wrong field.
        status = in.readString();
        auth_msg = in.readString();
        cash = in.readString();
        lhb = in.readString();
        wx_account = in.readString();
        wx_name = in.readString();
    }

    /**
     * Android finds this static CREATOR by name to rebuild instances from a Parcel.
     */
    public static final Creator<AuthInfoBean> CREATOR = new Creator<AuthInfoBean>() {
        @Override
        public AuthInfoBean createFromParcel(Parcel in) {
            return new AuthInfoBean(in);
        }

        @Override
        public AuthInfoBean[] newArray(int size) {
            return new AuthInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero, because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeString(auth_msg);
        dest.writeString(cash);
        dest.writeString(lhb);
        dest.writeString(wx_account);
        dest.writeString(wx_name);
    }
}
