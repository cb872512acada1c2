// Stand-in for the live-video SDK (com.pelvador), not in this tree and served by no registry: the camera capture view; no camera is opened here, so switching camera or flash fails.
package com.pelvador.push;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

public class VHVideoCaptureView extends View {

    public VHVideoCaptureView(Context context) {
        super(context);
    }

    /** The activity this view lives in, or null. */
    public Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** -1: no camera to switch to. */
    public int switchCamera() {
        return -1;
    }

    /** The flash stays off: false whatever was asked. */
    public boolean changeFlash(boolean on) {
        return false;
    }

    /** No camera picture is drawn, so the mode changes nothing. */
    public void setCameraDrawMode(int mode) {
    }
}
