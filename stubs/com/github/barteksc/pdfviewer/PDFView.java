// Stand-in for AndroidPdfViewer (com.github.barteksc:android-pdf-viewer), not served by any registry: no PDF renderer here, so a load shows nothing and reports zero pages.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import java.io.File;

public class PDFView extends View {

    public PDFView(Context context) {
        super(context);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator();
    }

    /** Collects the load options; load() renders nothing and reports a document of 0 pages. */
    public class Configurator {
        private OnLoadCompleteListener onLoadCompleteListener;

        private Configurator() {
        }

        public Configurator defaultPage(int defaultPage) {
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            onLoadCompleteListener = listener;
            return this;
        }

        public Configurator onDraw(OnDrawListener listener) {
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            return this;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            return this;
        }

        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            return this;
        }

        public Configurator enableAntialiasing(boolean antialiasing) {
            return this;
        }

        /**
         * The file and every option above are ignored. loadComplete(0) runs at once on the calling
         * thread and nothing is drawn, and the page-change and draw listeners are never called.
         * The library decodes the file in the background and reports its real page count.
         */
        public void load() {
            if (onLoadCompleteListener != null) {
                onLoadCompleteListener.loadComplete(0);
            }
        }
    }
}
