package com.dalberix.library.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.utils.SpanUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 图片加载 through Universal Image Loader: every picture is kept in the memory and the disk cache,
 * so a downloaded picture can be read back from getImageLoader(...).getDiskCache().
 */
public class ImageLoaderUtil {

    /** gap between a span icon and its text, in dp */
    private static final int SPAN_ICON_GAP_DP = 4;

    private static final DisplayImageOptions sDefaultOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .build();

    /** the latest span icon load of each text view */
    private static final Map<TextView, Object> sSpanLoads = new WeakHashMap<>();

    /**
     * The shared loader, set up with the application context on the first call.
     */
    public static ImageLoader getImageLoader(Context context) {
        ImageLoader loader = ImageLoader.getInstance();
        if (!loader.isInited()) {
            synchronized (ImageLoaderUtil.class) {
                if (!loader.isInited()) {
                    ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context.getApplicationContext())
                            .defaultDisplayImageOptions(sDefaultOptions)
                            .diskCacheSize(50 * 1024 * 1024)
                            .build();
                    loader.init(config);
                }
            }
        }
        return loader;
    }

    public static void displayImage(ImageView imageView, String url) {
        getImageLoader(imageView.getContext()).displayImage(url, imageView, sDefaultOptions);
    }

    /**
     * Shows placeholderRes while loading, and also when the url is empty or fails.
     */
    public static void displayImage(ImageView imageView, String url, int placeholderRes) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cloneFrom(sDefaultOptions)
                .showImageOnLoading(placeholderRes)
                .showImageForEmptyUri(placeholderRes)
                .showImageOnFail(placeholderRes)
                .build();
        getImageLoader(imageView.getContext()).displayImage(url, imageView, options);
    }

    /**
     * Shows the picture with its corners rounded by radius px.
     */
    public static void displayRoundedImage(ImageView imageView, String url, int radius) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cloneFrom(sDefaultOptions)
                .displayer(new RoundedBitmapDisplayer(radius))
                .build();
        getImageLoader(imageView.getContext()).displayImage(url, imageView, options);
    }

    /**
     * Loads the picture into the caches and hands the bitmap to listener.
     */
    public static void download(Context context, String url, ImageLoadingListener listener) {
        getImageLoader(context).loadImage(url, sDefaultOptions, listener);
    }

    /**
     * Shows text with the icon at url after it; the icon is heightDp high.
     */
    public static void loadTailSpanIcon(Context context, TextView textView, CharSequence text, String url, int heightDp) {
        loadSpanIcon(context, textView, text, url, heightDp, SPAN_ICON_GAP_DP, false);
    }

    /**
     * Shows text with the icon at url before it; the icon is heightDp high and moved right by
     * paddingDp.
     */
    public static void loadHeadSpanIcon(Context context, TextView textView, CharSequence text, String url, int heightDp, int paddingDp) {
        loadSpanIcon(context, textView, text, url, heightDp, paddingDp, true);
    }

    /**
     * The text is shown at once and again with the icon once it is loaded, unless the view has
     * been given another text and icon meanwhile (views are reused in lists).
     */
    private static void loadSpanIcon(final Context context, final TextView textView, final CharSequence text,
                                     final String url, final int heightDp, final int paddingDp, final boolean head) {
        final CharSequence content = text == null ? "" : text;
        textView.setText(content);
        final Object key = new Object();
        sSpanLoads.put(textView, key);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        download(context, url, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                if (loadedImage == null || sSpanLoads.get(textView) != key) {
                    return;
                }
                int height = ScreenUtils.dip2px(context, heightDp);
                int padding = ScreenUtils.dip2px(context, paddingDp);
                textView.setText(head
                        ? SpanUtils.insertImageFirst(content, loadedImage, height, padding)
                        : SpanUtils.appendImage(content, loadedImage, height, padding));
            }
        });
    }
}
