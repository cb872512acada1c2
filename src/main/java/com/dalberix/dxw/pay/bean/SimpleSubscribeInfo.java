/*
 * A subscription id and channel that can be carried in a Parcel. The CREATOR rebuilds an instance,
 * and writeToParcel writes one. isChannelTougu tests the channel for "1".
 */
package com.dalberix.dxw.pay.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalberix.library.bean.NoProguard;

/**
 * 已订阅信息
 */
public class SimpleSubscribeInfo extends NoProguard implements Parcelable {

  public String subscribe_channel;
  public String id = "";

  protected SimpleSubscribeInfo(Parcel in) {
    // Reads id, then channel, in the same order writeToParcel writes them. Changing one order
    // without the other would swap the two fields.
    id = in.readString();
    subscribe_channel = in.readString();
  }

  public static final Creator<SimpleSubscribeInfo> CREATOR = new Creator<SimpleSubscribeInfo>() {
    @Override
    public SimpleSubscribeInfo createFromParcel(Parcel in) {
      return new SimpleSubscribeInfo(in);
    }

    @Override
    public SimpleSubscribeInfo[] newArray(int size) {
      return new SimpleSubscribeInfo[size];
    }
  };

  public boolean isChannelTougu() {
    // "1".equals gives false for a null channel instead of throwing.
    return "1".equals(subscribe_channel);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id);
    dest.writeString(subscribe_channel);
  }
}
