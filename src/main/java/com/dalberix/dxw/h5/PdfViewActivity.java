/*
 * Shows a PDF from an address passed in the intent. buildContentView reads the address; when it is
 * not empty, it shows a progress dialog and downloads the file on a background thread into the
 * cache area. showPdf then posts to the main-thread handler to load the file into PDFView, with
 * this activity as the page, load and draw listener. loadComplete closes the dialog; on a failed
 * download or a non-200 response, the thread posts dismissLoadingDialog itself.
 */
package com.dalberix.dxw.h5;

import android.graphics.Canvas;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.dalberix.dxw.R;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.interfaces.OnTitleBarClick;
import com.dalberix.dxw.base.view.TitleBarLayout;
import com.dalberix.library.file.FileManager;
import com.dalberix.library.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class PdfViewActivity extends BaseActivity implements OnPageChangeListener,OnLoadCompleteListener, OnDrawListener {


    private TitleBarLayout titleBar;
    private PDFView pdfView;

    /**
     * Created while the activity is built on the main thread, so posts from the download thread
     * run on the main thread.
     */
    private Handler handler = new Handler();
    private String pdfUrl = "";
    /**
     * Intent extra key holding the PDF address.
     */
    public final static String INTENT_URL_PDF = "intent_url_pdf";
    @Override
    protected int setContentLayout() {
        return R.layout.activity_pdfview;
    }

    private void showPdf(File file){
        // PDFView is a view, so its loading starts on the main thread rather than on the download
        // thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Vertical scrolling from the first page, annotations off and antialiasing on;
                    // errors thrown while starting the load are only printed.
                    pdfView.fromFile(file)
                            .defaultPage(0)
                            .onPageChange(PdfViewActivity.this)
                            .onLoad(PdfViewActivity.this)
                            .onDraw(PdfViewActivity.this)
                            .swipeHorizontal(false)
                            .enableSwipe(true)
                            .enableAnnotationRendering(false)
                            .enableAntialiasing(true)
                            .load();

                }catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
    }
    @Override
    protected void buildContentView() {
        titleBar = (TitleBarLayout)findViewById(R.id.title_bar);
        pdfView = (PDFView)findViewById(R.id.pdfView);
        if (getIntent() != null) {
            // getStringExtra gives null when the extra is missing; TextUtils.isEmpty below treats
            // that like an empty string, so no download starts.
            pdfUrl = getIntent().getStringExtra(INTENT_URL_PDF);
        }

        titleBar.setCenterText("详情");
        titleBar.setTitleBarListener(new OnTitleBarClick() {
            @Override
            public void onLeftClicked(int position, View v) {
               finish();
            }

            @Override
            public void onRightClicked(int position, View v) {

            }
        });

        if (!TextUtils.isEmpty(pdfUrl)) {
            // Shown before the download; loadComplete dismisses it, or the download when it fails.
            showProgressDialog(true);
            new Thread(new Runnable() {
                @Override
                public void run() {


                    try{
                        HttpURLConnection con = (HttpURLConnection) new URL(pdfUrl).openConnection();
                        // Connecting gives up after 10 * 1000 = 10000 ms, which ends in the catch
                        // below.
                        con.setConnectTimeout(10 * 1000);
                        con.setRequestMethod("GET");
                        // Any other status skips the file write.
                        if (con.getResponseCode() == 200) {
                            InputStream is = con.getInputStream();
                            StringBuilder name = new StringBuilder();
                            //存放文件的文件夹
                            File f = FileManager.getCacheDir(DxwApp.instance().getApplicationContext(), "pdffiles-lhb");
                            File f2 = new File("");
                            if (f != null){
                                //文件路径
                                name.append(f.getParent() + "/" + (f.listFiles().length == 0 ? "0" : f.listFiles().length)).append(".pdf");
                                f2 = new File(name.toString());
                                FileOutputStream fos = new FileOutputStream(f2);
                                byte[] buffer = new byte[1024];
                                int len = 0;
                                // The finally closes both streams even when a read or write
                                // throws.
                                try {
                                    while ((len = is.read(buffer)) != -1) {
                                        fos.write(buffer, 0, len);
                                    }
                                } finally {
                                    fos.close();
                                    is.close();
                                }
                                // Logging only; the file is shown either way.
                                if (f2.isFile()) {
                                    LogUtils.e("--------->是文件"+f2.getPath()+" :----: "+f2.getTotalSpace());
                                }else {
                                    LogUtils.e("--------->不是文件");
                                }
                                showPdf(f2);
                                // Returning here skips the dismiss below and leaves the dialog to
                                // loadComplete once PDFView has loaded the pages.
                                return;
                            }



                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // Reached after an exception, a non-200 response or a null folder; the dialog
                    // is closed on the main thread.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoadingDialog();
                        }
                    });

                }
            }).start();
        }



    }

    /**
     * Does nothing; it exists because this activity is registered as the page change listener.
     */
    @Override
    public void onPageChanged(int page, int pageCount) {


    }

    @Override
    public void loadComplete(int nbPages) {
        dismissLoadingDialog();
    }

    @Override
    public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {

    }

    @Override
    protected void initViewData() {

    }

    @Override
    public String getPVUrl() {
        // The PDF address serves as this screen's page-view URL, and it may be null when the extra
        // was missing.
        return pdfUrl;
    }
}
