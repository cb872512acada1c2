// Stand-in for the live-video SDK (com.pelvador), not in this tree and served by no registry: the live room's chat connection (no chat server is reachable here).
package com.pelvador.business;

public final class ChatServer {

    private ChatServer() {
    }

    public interface Callback {
        void onChatServerConnected();

        void onChatMessageReceived(ChatInfo chatInfo);

        void onConnectFailed();

        void onChatServerClosed();
    }

    /** One chat message (never received here). */
    public static class ChatInfo {
    }

    /** Result of a chat history request. */
    public interface ChatRecordCallback {
        void onFailed(int errorCode, String reason);
    }
}
