/*
 * A callback that receives a list of ImageInfo along with an int position.
 */
package com.dalberix.dxw.base.interfaces;

import com.dalberix.dxw.community.bean.ImageInfo;

import java.util.List;

public interface IShowImageScreen {
    void showImages(List<ImageInfo> images, int pos);
}
