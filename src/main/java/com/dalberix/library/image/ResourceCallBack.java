/*
 * A Glide target that passes load-failed and load-started events on to SimpleTarget and drops the
 * loaded resource. A subclass has to override onResourceReady to do anything with the result.
 */
package com.dalberix.library.image;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * load资源回调
 * @param <T>
 */
public class ResourceCallBack<T> extends SimpleTarget<T> {

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);

    }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {
        super.onLoadStarted(placeholder);

    }
    @Override
    public void onResourceReady(@NonNull T resource, @Nullable Transition<? super T> transition) {

    }
}
