/*
 * Runs on the owner's handler thread and rebuilds the loader's title in its text view with the
 * loaded bitmaps appended.
 */
package com.dalberix.dxw.fund.ui;

import java.util.List;

class TitleBitmapsUpdater implements Runnable {
    final TagImageLoader loader;
    final List bitmaps;
    TitleBitmapsUpdater(TagImageLoader loader, List bitmaps) {
        this.loader = loader;
        this.bitmaps = bitmaps;
    }
    public void run() {
        loader.owner.setTitleWithBitmaps(loader.view, loader.title, bitmaps);
    }
}
