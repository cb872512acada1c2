/*
 * Adds a full-screen image viewer with image sharing to an activity. showImages checks the list
 * and index, creates the viewer wrapper on first use, then each call re-attaches the viewer's root
 * view to the content area and shows the images. While the viewer is visible, a back press goes to
 * the viewer instead of the activity. After the viewer hides, a global layout listener detaches
 * its root view. Each share button downloads the image now on screen in an AsyncTask, copies it to
 * a cache file and passes the path and decoded bitmap to a share or save call.
 */
package com.dalberix.dxw.community.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.transition.Transition;
import com.github.ielse.imagewatcher.ImageWatcher;
import com.dalberix.dxw.R;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.BaseShareActivity;
import com.dalberix.dxw.base.interfaces.IShowImageScreen;
import com.dalberix.dxw.community.bean.ImageInfo;
import com.dalberix.library.file.FileManager;
import com.dalberix.library.image.GlideImageUtils;
import com.dalberix.library.image.ResourceCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;

public abstract class BaseImageShowActivity extends BaseShareActivity implements IShowImageScreen {
    /**
     * Created on the first valid showImages call and reused afterwards, so the viewer layout is
     * inflated once per activity.
     */
    private ImageWatcherWrap imageWatcherWrap;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Takes the back press only while the viewer is on screen and passes it to the viewer;
        // otherwise the key follows the normal handling.
        if(event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK && imageWatcherWrap != null && imageWatcherWrap.isWatcherShown()) {
            imageWatcherWrap.handleBack();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    public void showImages(List<ImageInfo> imageInfoList, int defaultask, boolean isViewOnly) {
        // Returns quietly for a null list or an index outside the list, e.g. index 3 on a 3-item
        // list; an empty list is always rejected because no index fits.
        if(imageInfoList == null || defaultask < 0 || defaultask >= imageInfoList.size()) {
            return;
        }

        if(imageWatcherWrap == null) {
            imageWatcherWrap = new ImageWatcherWrap();
        }

        imageWatcherWrap.showWatcher(imageInfoList, defaultask, isViewOnly);
    }

    @Override
    public void showImages(List<ImageInfo> imageInfoList, int defaultTask) {
        // This form always shows the share bar.
        showImages(imageInfoList, defaultTask, false);
    }

    /**
     * Owns the viewer's inflated root view, which is added to android.R.id.content on each show
     * and removed again once the watcher is no longer visible.
     */
    class ImageWatcherWrap {
        @BindView(R.id.image_watcher) ImageWatcher iwWatcher; //图片查看
        @BindView(R.id.vg_share) ViewGroup vgShare;

        private View rootView;
        ViewTreeObserver.OnGlobalLayoutListener layoutListener;

        public ImageWatcherWrap () {
            initWatcher();

            // Runs on every layout pass; once the watcher is not VISIBLE it detaches the root view
            // and unregisters itself, so the cleanup runs once per show.
            layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if(iwWatcher.getVisibility() != View.VISIBLE) {
                        removeWatcherView();
                        iwWatcher.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                    }
                }
            };
        }

        private void initWatcher() {
            // Inflated without a parent; showWatcher attaches it to the content area later.
            rootView = View.inflate(getContext(), R.layout.layout_common_image_watcher, null);
            // Must run before the watcher setup below, since iwWatcher stays null until binding
            // fills it.
            ButterKnife.bind(this, rootView);
            //初始化图片监听控件
            iwWatcher.setTranslucentStatus(0);
            iwWatcher.setErrorImageRes(R.mipmap.error_picture);
            // The loader hands each request to the Glide helper and passes the start, ready and
            // failure callbacks on to the watcher unchanged.
            iwWatcher.setLoader(new ImageWatcher.Loader() {
                @Override
                public void load(Context context, Uri uri, final ImageWatcher.LoadCallback lc) {
                    GlideImageUtils.loadImage(context, uri, new ResourceCallBack<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            lc.onResourceReady(resource);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            lc.onLoadFailed(errorDrawable);
                        }

                        @Override
                        public void onLoadStarted(@Nullable Drawable placeholder) {
                            lc.onLoadStarted(placeholder);
                        }
                    });
                }
            });
        }

        /**
         * The image the share handlers download is the one this returns.
         */
        public Uri currentUri() {
            return iwWatcher.getDisplayingUri();
        }

        public void handleBack() {
            iwWatcher.handleBackPressed();
        }

        /**
         * isShown is also false when the root view is detached or a parent is hidden, not only
         * when the watcher itself is hidden.
         */
        public boolean isWatcherShown() {
            return iwWatcher.isShown();
        }

        /**
         * Scans the direct children of the content area and removes the wrapper's root view if it
         * is there; any exception is printed and ignored.
         */
        void removeWatcherView() {
            try {
                ViewGroup contentViewGroup = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
                // 遍历屏幕中所有控件
                for (int i = 0; i < contentViewGroup.getChildCount(); i++) {
                    View child = contentViewGroup.getChildAt(i);
                    // 判断是否为我们要找到View
                    if (child == rootView) {
                       contentViewGroup.removeView(child);
                    }
                }
            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void showWatcher(List<ImageInfo> imageInfoList, int defaultIndex, boolean isViewOnly) {
            // View-only mode hides the share buttons.
            vgShare.setVisibility(isViewOnly ? View.GONE : View.VISIBLE);

            ViewGroup decorView = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);

            // Removing first keeps a repeat show from adding the root view while it still has a
            // parent, which addView rejects with an exception.
            removeWatcherView();

            decorView.addView(rootView);

            // Builds one placeholder ImageView per image, keyed by position, plus a parallel list
            // of URIs parsed from each original URL; index i in both refers to the same image.
            SparseArray<ImageView> imageSparseArray = new SparseArray<>();
            List<Uri> uriList = new ArrayList<>();
            for(int i = 0 ; i < imageInfoList.size(); i++) {
                ImageView imageView = new SafeImageView(mContext);
                imageView.setImageResource(R.drawable.ai_robot);
                uriList.add(Uri.parse(imageInfoList.get(i).original));
                imageSparseArray.put(i, imageView);
            }

            // The view at defaultIndex is the one the viewer opens on; showImages has already
            // checked that the index is in range.
            iwWatcher.show(imageSparseArray.get(defaultIndex), imageSparseArray, uriList);
            // Registration is posted to a later main-thread turn, after this show call has
            // finished.
            iwWatcher.post(new Runnable() {
                @Override
                public void run() {
                    iwWatcher.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
                }
            });
        }

        /**
         * Each share handler starts a new task for currentUri(); the callback runs on the main
         * thread only if the download and copy succeed, otherwise nothing happens.
         */
        @OnClick(R.id.vg_share_qq) public void onQQShare(View v) {
            new ShareImageTask(getContext(), new ShareImageTask.OnResult() {
                @Override
                public void onGetResource(String localPath,  Bitmap bmp) {
                    doQQSharePicture(getContext(), localPath);
                }
            }).execute(currentUri());
        }

        @OnClick(R.id.vg_share_wx) public void onWxShare(View v) {
            new ShareImageTask(getContext(), new ShareImageTask.OnResult() {
                @Override
                public void onGetResource(String localPath, Bitmap bmp) {
                    wxWebSharePic(true, bmp, localPath);
                }
            }).execute(currentUri());
        }

        @OnClick(R.id.vg_share_pyq) public void onWxPyqShare(View v) {
            new ShareImageTask(getContext(), new ShareImageTask.OnResult() {
                @Override
                public void onGetResource(String localPath, Bitmap bmp) {
                    wxWebSharePic(false, bmp, localPath);
                }
            }).execute(currentUri());
        }

        @OnClick(R.id.vg_share_save) public void onSaveLocal(View v) {
            new ShareImageTask(getContext(), new ShareImageTask.OnResult() {
                @Override
                public void onGetResource(String localPath, Bitmap bmp) {
                    savePictrue(bmp);
                }
            }).execute(currentUri());
        }
    }

    /**
     * Downloads one image off the main thread, copies it into a cache folder as share.png and
     * reports the path and decoded bitmap on the main thread. Every run writes to the same file
     * name, so a later task overwrites an earlier copy.
     */
    private static class ShareImageTask extends AsyncTask<Uri, Void, File> {
        public interface OnResult {
            void onGetResource(String localPath, Bitmap resource);
        }

        private OnResult resultListener;
        private final Context context;

        public ShareImageTask(Context context, OnResult listener) {
            this.context = context;
            this.resultListener = listener;
        }

        @Override
        protected File doInBackground(Uri... uris) {
            // Only the first URI passed to execute is used.
            Uri uri = uris[0];
            try{
                File file = GlideImageUtils.downloadImage(context, uri);
                final File dest = new File(FileManager.getCacheDir(DxwApp.instance().getApplicationContext(), "lhb-screen-shots"), "share.png");
                FileUtils.copyFile(file, dest);
                return dest;
            }catch (Exception e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(File file) {
            if(file ==  null) {
                return;
            }

            // decodeFile returns null when the file cannot be decoded, so the listener can receive
            // a valid path with a null bitmap.
            Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
            if(resultListener != null) {
                resultListener.onGetResource(file.getPath(), bitmap);
            }
        }
    }

    /**
     * Catches exceptions thrown while drawing and prints them, so a failing drawable does not stop
     * the draw pass with an exception.
     */
    private class SafeImageView extends AppCompatImageView {

        public SafeImageView(Context context) {
            super(context);
        }

        @Override
        public void draw(Canvas canvas) {
            try {
                super.draw(canvas);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
