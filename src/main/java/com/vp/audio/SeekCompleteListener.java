/*
 * Seek-complete callback tied to a pooled player; it stores the owner and takes no action on the
 * event.
 */
package com.vp.audio;

import android.media.MediaPlayer;

final class SeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {
    final PooledMediaPlayer owner;

    SeekCompleteListener(PooledMediaPlayer owner) {
        this.owner = owner;
    }

    @Override
    public final void onSeekComplete(MediaPlayer mediaplayer) {
    }
}
