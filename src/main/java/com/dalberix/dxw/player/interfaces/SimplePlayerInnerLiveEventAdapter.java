/*
 * Empty implementation of every PlayerInnerLiveEvent method, the inherited onVidioSize included;
 * extend it to handle only selected live callbacks.
 */
package com.dalberix.dxw.player.interfaces;

public class SimplePlayerInnerLiveEventAdapter implements PlayerInnerLiveEvent{

    @Override
    public void onError(String message) {

    }

    @Override
    public void onDpi(String code) {

    }

    @Override
    public void onStreamStart() {

    }

    @Override
    public void onPlayPositionChanged(int percent) {

    }

    @Override
    public void onRealPlay() {

    }

    @Override
    public void onVidioSize(int width, int height) {

    }
}
