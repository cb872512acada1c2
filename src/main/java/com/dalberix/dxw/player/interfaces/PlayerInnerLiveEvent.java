/*
 * Live-stream callbacks extending PlayerBaseEvent; error reports carry a message only, with no
 * code.
 */
package com.dalberix.dxw.player.interfaces;

public interface PlayerInnerLiveEvent extends PlayerBaseEvent {

    void onError(String message);

    void onDpi(String code);

    void onStreamStart();

    void onPlayPositionChanged(int percent);

    void onRealPlay();
}
