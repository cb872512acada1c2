/*
 * Posted to the main looper by TagBitmapLoader, it hands the loaded bitmaps to the title view and
 * tags the view with the tag list's hash code.
 */
package com.dalberix.dxw.event.adapter;

import java.util.List;

class BitmapListUpdater implements Runnable {

	final TagBitmapLoader loader;
	final List bitmaps;

	BitmapListUpdater(TagBitmapLoader loader, List list) {
		this.loader = loader;
		bitmaps = list;
	}

	public void run() {
		loader.pic.setBitmapList(bitmaps);
		loader.pic.setTag(loader.tags.hashCode());
	}
}
