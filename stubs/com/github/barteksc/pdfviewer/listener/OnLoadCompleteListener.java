// Stand-in for AndroidPdfViewer (com.github.barteksc:android-pdf-viewer), not served by any registry: told when loading ends and how many pages there are.
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
