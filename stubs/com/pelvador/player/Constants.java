// Stand-in for the live-video SDK (com.pelvador), not in this tree and served by no registry: player constants.
package com.pelvador.player;

public final class Constants {

    private Constants() {
    }

    public enum State {
        START, PAUSE, END
    }
}
