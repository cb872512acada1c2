package com.dalberix.library.image;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.concurrent.ExecutionException;

/**
 * 图片加载 through Glide. loadImage shows a light grey placeholder while loading and when the load
 * fails; loadImageNoOption shows the picture as it is (animated gifs, tags, local drawables).
 */
public class GlideImageUtils {

    private static final int PLACEHOLDER_COLOR = 0xFFF2F2F2;

    private static RequestOptions defaultOptions() {
        Drawable placeholder = new ColorDrawable(PLACEHOLDER_COLOR);
        return new RequestOptions().placeholder(placeholder).error(placeholder);
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(defaultOptions()).into(imageView);
    }

    public static void loadImage(Context context, File file, ImageView imageView) {
        Glide.with(context).load(file).apply(defaultOptions()).into(imageView);
    }

    /**
     * Crops the picture to the view and rounds its corners by radius px.
     */
    public static void loadImage(Context context, String url, int radius, ImageView imageView) {
        RequestOptions options = defaultOptions();
        if (radius > 0) {
            options = options.transform(new CenterCrop(), new RoundedCorners(radius));
        }
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * Loads the picture at width x height px.
     */
    public static void loadImage(Context context, String url, ImageView imageView, int width, int height) {
        RequestOptions options = defaultOptions();
        if (width > 0 && height > 0) {
            options = options.override(width, height);
        }
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * Hands the picture at uri to callBack.
     */
    public static void loadImage(Context context, Uri uri, ResourceCallBack<Drawable> callBack) {
        Glide.with(context).load(uri).into(callBack);
    }

    public static void loadImageNoOption(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadImageNoOption(Context context, ImageView imageView, int resId) {
        Glide.with(context).load(resId).into(imageView);
    }

    /**
     * Downloads the picture at uri into Glide's disk cache and returns the cached file. Blocks:
     * call it off the main thread.
     */
    public static File downloadImage(Context context, Uri uri) throws ExecutionException, InterruptedException {
        return Glide.with(context).downloadOnly().load(uri).submit().get();
    }
}
