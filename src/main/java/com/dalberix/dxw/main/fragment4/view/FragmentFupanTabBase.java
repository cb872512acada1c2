/*
 * Adds a share image to the fupan tabs. getShareBitmap asks ScreenShotUtils to render, at screen
 * width on a white background, the adapter, layout manager and optional item decoration that each
 * subclass supplies, with the given header and footer bitmaps around them.
 */
package com.dalberix.dxw.main.fragment4.view;

import android.graphics.Bitmap;

import androidx.recyclerview.widget.RecyclerView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BasePaperChildFragment;
import com.dalberix.dxw.main.fragment4.bean.FupanData;
import com.dalberix.dxw.utils.ScreenShotUtils;
import com.dalberix.library.utils.ScreenUtils;

import java.util.List;

public abstract class FragmentFupanTabBase extends BasePaperChildFragment<FupanData> {

    public static final String PARA_TYPE = "filter_type";

    public Bitmap getShareBitmap(List<Bitmap> headerList, List<Bitmap> footerList) {
        return ScreenShotUtils.shotRecycle(getContext(), headerList, footerList, ScreenUtils.getScreenW(getContext()), R.color.white_bg, getShareRecycleViewAdapter(), getShareRecycleViewLayoutManager(), getShareRecyleViewItemDecoration());
    }

    /**
     * Defaults to no decoration; subclasses may override this to draw dividers into the share
     * image.
     */
    public RecyclerView.ItemDecoration getShareRecyleViewItemDecoration() {
        return null;
    }
    public abstract RecyclerView.Adapter getShareRecycleViewAdapter();
    public abstract RecyclerView.LayoutManager getShareRecycleViewLayoutManager();

    public void changeShowType() {
    }
}
