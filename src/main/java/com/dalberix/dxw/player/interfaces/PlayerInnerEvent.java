/*
 * Playback callbacks extending PlayerBaseEvent; error codes arrive as strings here, unlike the int
 * code in PlayerEvent.
 */
package com.dalberix.dxw.player.interfaces;

public interface PlayerInnerEvent extends PlayerBaseEvent {

    void onPlayerRealPlay();

    void onCompletion();

    void onPrepared();

    void onPlayerPause();

    void onPlayerError(String code, String message);

    void onPlayPositionChanged(int percent);

    void onRestart();
}
