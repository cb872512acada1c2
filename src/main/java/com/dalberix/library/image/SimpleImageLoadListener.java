package com.dalberix.library.image;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Listener of ImageLoaderUtil.download that does nothing until a subclass overrides a callback,
 * usually onLoadingComplete(imageUri, view, loadedImage).
 */
public abstract class SimpleImageLoadListener extends SimpleImageLoadingListener {
}
