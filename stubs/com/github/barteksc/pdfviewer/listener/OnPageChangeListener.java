// Stand-in for AndroidPdfViewer (com.github.barteksc:android-pdf-viewer), not served by any registry: page change listener (never called: no pages are shown).
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
