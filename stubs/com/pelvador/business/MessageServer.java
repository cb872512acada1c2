// Stand-in for the live-video SDK (com.pelvador), not in this tree and served by no registry: the live room's message connection (no message server is reachable here).
package com.pelvador.business;

public final class MessageServer {

    private MessageServer() {
    }

    public interface Callback {
        void onConnectFailed();

        void onEvent(MsgInfo msgInfo);

        void onMsgServerClosed();

        void onMsgServerConnected();
    }

    /** One room message (never received here). */
    public static class MsgInfo {
    }
}
