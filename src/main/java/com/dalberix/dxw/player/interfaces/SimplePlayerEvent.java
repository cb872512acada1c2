/*
 * Implements every PlayerEvent method with an empty body, so a listener subclass overrides only
 * the callbacks it cares about, as DialogFragmentPlayer does for onChangeScreenOritenstion. Any
 * callback that is not overridden is silently ignored.
 */
package com.dalberix.dxw.player.interfaces;

public class SimplePlayerEvent implements PlayerEvent{
    @Override
    public void onChangeScreenOritenstion() {

    }

    @Override
    public void onPlayControlVisibleChange(boolean visible) {

    }

    @Override
    public void onStreamStart() {

    }

    @Override
    public void onPlayPrepared() {

    }

    @Override
    public void onPlayStateChange(boolean play) {

    }

    @Override
    public void onPlayPositionChange(int position) {

    }

    @Override
    public void onError(int code, String message) {

    }

    @Override
    public void onRealPlay() {

    }

    @Override
    public void onSmallVideo() {

    }

    @Override
    public void onRetryFinish() {

    }

    @Override
    public void onGetVideoSize(int width, int height) {

    }
}
