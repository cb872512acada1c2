/*
 * Empty implementation of every PlayerInnerEvent method, including the inherited onVidioSize, so
 * listeners override only what they use and callbacks they leave alone do nothing.
 */
package com.dalberix.dxw.player.interfaces;

public class SimplePlayerInnerEventAdapter implements PlayerInnerEvent{
    @Override
    public void onPlayerRealPlay() {

    }

    @Override
    public void onCompletion() {

    }

    @Override
    public void onPrepared() {

    }

    @Override
    public void onPlayerPause() {

    }

    @Override
    public void onPlayerError(String code, String message) {

    }

    @Override
    public void onPlayPositionChanged(int percent) {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onVidioSize(int width, int height) {

    }
}
