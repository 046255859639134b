/*
 * Prepared callback tied to a pooled player; it keeps the owner but ignores the event.
 */
package com.vp.audio;

import android.media.MediaPlayer;

final class PreparedListener implements MediaPlayer.OnPreparedListener {
    final PooledMediaPlayer owner;

    PreparedListener(PooledMediaPlayer owner) {
        this.owner = owner;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaplayer) {
        
    }
}
