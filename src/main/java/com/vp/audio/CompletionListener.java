/*
 * Completion callback tied to a pooled player; it keeps the owner but does nothing when playback
 * completes.
 */
package com.vp.audio;

import android.media.MediaPlayer;

final class CompletionListener implements MediaPlayer.OnCompletionListener {
    final PooledMediaPlayer owner;

    CompletionListener(PooledMediaPlayer owner) {
        this.owner = owner;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaplayer) {
    }
}
