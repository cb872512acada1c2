/*
 * Width and height pair carried as two public ints.
 */
package com.dalberix.dxw.player.bean;

import com.dalberix.library.bean.NoProguard;

public class VideoSizeBean extends NoProguard {
    public int width;
    public int height;
}
