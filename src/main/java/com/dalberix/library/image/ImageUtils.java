package com.dalberix.library.image;

import android.widget.ImageView;

/**
 * 图片加载 into a view, with the view's own context (see GlideImageUtils.loadImage).
 */
public class ImageUtils {

    public static void loadImageByURL(ImageView imageView, String url) {
        GlideImageUtils.loadImage(imageView.getContext(), url, imageView);
    }

    public static void loadImageByURL(ImageView imageView, String url, int width, int height) {
        GlideImageUtils.loadImage(imageView.getContext(), url, imageView, width, height);
    }
}
