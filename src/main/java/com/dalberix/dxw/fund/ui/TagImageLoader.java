/*
 * Runs on a worker thread and loads each tag URL synchronously into a bitmap. It then posts a
 * TitleBitmapsUpdater through the owner's handler to redraw the title with those bitmaps.
 */
package com.dalberix.dxw.fund.ui;

import android.graphics.Bitmap;
import android.widget.TextView;

import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.library.image.ImageLoaderUtil;
import com.dalberix.library.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

class TagImageLoader implements Runnable {
    final TextView view;
    final List tags;
    final String title;
    final FragmentFundBase owner;
    TagImageLoader(FragmentFundBase owner, List tags, TextView view, String title) {
        this.owner = owner;
        this.tags = tags;
        this.view = view;
        this.title = title;
    }

    public void run() {
        int size = tags.size();
        LogUtils.i(BaseFragment.TAG, "tags size:" + size);
        List bitmaps = new ArrayList();
        for(int i = 0; i < size; i++){
            // The synchronous load blocks this worker thread, and each tag is cast to String.
            Bitmap b = ImageLoaderUtil.getImageLoader(owner.getContext()).loadImageSync((String)tags.get(i));
            // Failed loads are skipped. With 3 tags and one failure, for example, only 2 images
            // are appended, in the order of the tags.
            if(b != null){
                bitmaps.add(b);
            }
        }
        // Posting through the owner's handler moves the title update onto the handler's thread.
        owner.handler.post(new TitleBitmapsUpdater(this, bitmaps));
    }
}
