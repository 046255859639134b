/*
 * Error callback tied to a pooled player; returning false reports the error as unhandled, so
 * MediaPlayer then calls its completion listener.
 */
package com.vp.audio;

import android.media.MediaPlayer;

final class ErrorListener implements MediaPlayer.OnErrorListener {
    final PooledMediaPlayer owner;

    ErrorListener(PooledMediaPlayer owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onError(MediaPlayer mediaplayer, int what, int extra) {
        return false;
    }
}
