package com.vp.vslot1;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.AudioManager;

import org.junit.Test;

public class PhoneTest extends JobBase {
	/** J18: a ringing call mutes the game's music stream; the phone idle again gives the sound back. */
	@Test
	public void callMutesTheSound() {
		AudioManager audio = (AudioManager) device.activity.getSystemService(Context.AUDIO_SERVICE);
		// It starts unmuted, so the mute below comes from the call.
		assertFalse(audio.isStreamMute(AudioManager.STREAM_MUSIC));
		device.call(true);
		assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC));
		device.call(false);
		assertFalse(audio.isStreamMute(AudioManager.STREAM_MUSIC));
	}
}
