/*
 * Declares a callback interface for play and pause events.
 */
package com.dalberix.fragmework.media;

public class MediaPlayerWrap {


    public interface PlayerEvent {
        void onPlay();

        void onPause();
    }


}
