// Stand-in for the live-video SDK (com.pelvador), not in this tree and served by no registry: the playback surface; nothing is decoded here, so it stays black.
package com.pelvador.player.vod;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

public class VodPlayerView extends FrameLayout {

    public VodPlayerView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }
}
