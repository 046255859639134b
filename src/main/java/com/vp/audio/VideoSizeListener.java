/*
 * Video-size callback tied to a pooled player; it keeps the owner and ignores size changes.
 */
package com.vp.audio;

import android.media.MediaPlayer;

final class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
    final PooledMediaPlayer owner;

    VideoSizeListener(PooledMediaPlayer owner) {
        this.owner = owner;
    }

    @Override
    public final void onVideoSizeChanged(MediaPlayer mediaplayer, int width, int height) {
    }
}
