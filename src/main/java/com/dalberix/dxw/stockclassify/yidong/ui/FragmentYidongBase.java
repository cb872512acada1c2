/*
 * Base for refreshable list fragments that build a share image from the parent's header and footer
 * bitmaps and report each data load through a single Event listener set by the parent.
 */
package com.dalberix.dxw.stockclassify.yidong.ui;

import android.graphics.Bitmap;

import com.dalberix.dxw.community.home.FragmentBaseRefreshLoadMore;

import java.util.List;

public abstract class FragmentYidongBase<Data> extends FragmentBaseRefreshLoadMore<Data> {
    protected Event<Data> mEventListener;
    public abstract Bitmap getShareBitmap(List<Bitmap> bitmapList, List<Bitmap> footBitmapList);

    public void setmEventListener(Event<Data> mEventListener) {
        this.mEventListener = mEventListener;
    }

    public interface Event<Data> {
        void onGetData(Data data);
    }
}
