// Stand-in for the live-video SDK (com.pelvador), not in this tree and served by no registry: the microphone capture; only its enable flag is kept, no audio is recorded.
package com.pelvador.push;

public class VHAudioCapture {

    private boolean mEnable;

    public boolean isEnable() {
        return mEnable;
    }

    /** Stores the flag; true means it was applied. */
    public boolean setEnable(boolean enable) {
        mEnable = enable;
        return true;
    }
}
