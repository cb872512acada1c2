/*
 * Background thread that turns an alert's tag list into bitmaps for its title view. For each tag
 * URL it checks the shared bitmap cache; on a miss it loads the image synchronously, scales it to
 * about two thirds of the title's text size and caches the result. Tags whose scaled bitmap is
 * null are skipped. The list is then posted to the main looper through BitmapListUpdater so the
 * view is changed on the UI thread. A null or empty tag list posts nothing.
 */
package com.dalberix.dxw.event.adapter;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.dalberix.dxw.base.cache.BitmapCacheManager;
import com.dalberix.dxw.stock.eventindustry.view.TextViewWithPic;
import com.dalberix.dxw.utils.ViewUtils;
import com.dalberix.library.bean.TagBean;
import com.dalberix.library.image.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

class TagBitmapLoader extends Thread {

	final EventAlertAdapter adapter;
	final List tags;
	final TextViewWithPic pic;

	TagBitmapLoader(EventAlertAdapter adapter, List list, TextViewWithPic tag) {
		super();
		this.adapter = adapter;
		tags = list;
		pic = tag;
	}

	@Override
	public void run() {
		super.run();
		if (tags != null && tags.size() > 0) {
			float textSize = pic.getTextSize();
			int size = tags.size();
			List<Bitmap> bitmaps = new ArrayList<Bitmap>();
			for (int i = 0; i < size; i++) {
				Bitmap bitmap = BitmapCacheManager.getInsance().get(((TagBean) tags.get(i)).url);
				if (bitmap == null) {
					// The cast applies before the integer division by 3, so a text size of 54 px
					// gives 108 / 3 = 36, and 55 px gives 110 / 3 = 36.
					int targetHeight = (int) (2.0f * textSize) / 3;

					Bitmap origin = ImageLoaderUtil.getImageLoader(pic.getContext()).loadImageSync(((TagBean) tags.get(i)).url);
					bitmap = ViewUtils.scaleHeightTo(targetHeight, origin);
					if (bitmap == null) {
						continue;
					}
					BitmapCacheManager.getInsance().put(((TagBean) tags.get(i)).url, bitmap);
					bitmaps.add(bitmap);
				} else {
					bitmaps.add(bitmap);
				}
			}
			Handler handler = new Handler(Looper.getMainLooper());
			handler.post(new BitmapListUpdater(this, bitmaps));
		}
	}
}
