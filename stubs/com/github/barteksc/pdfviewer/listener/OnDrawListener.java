// Stand-in for AndroidPdfViewer (com.github.barteksc:android-pdf-viewer), not served by any registry: page layer draw listener (never called: nothing is drawn).
package com.github.barteksc.pdfviewer.listener;

import android.graphics.Canvas;

public interface OnDrawListener {
    void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage);
}
