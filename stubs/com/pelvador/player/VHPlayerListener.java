// Stand-in for the live-video SDK (com.pelvador), not in this tree and served by no registry: player events.
package com.pelvador.player;

public interface VHPlayerListener {
    void onStateChanged(Constants.State state);

    void onEvent(int event, String msg);

    void onError(int errorCode, int innerCode, String msg);
}
