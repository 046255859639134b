package com.vp.vslot1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.vp.vslot1.resource.ImageId;

import org.junit.Test;

public class AntennaTest extends JobBase {
	private int checks() {
		int n = 0;
		for (String s : server.received) {
			if (s.equals("g COMM_MSG_ANTENA_CHECK")) {
				n++;
			}
		}
		return n;
	}

	private int pingFrame() {
		return device.app.screen.sprites[ImageId.IMG_PING.getIndex()].currentFrame;
	}

	/** J17: in a room the antenna check goes to the server every 5 s; the ping icon shows 4 minus the retry count. */
	@Test
	public void antennaCheckEveryFiveSecondsAndPingIcon() {
		play(1);
		int first = checks();
		assertTrue(device.until(() -> checks() > first, 7));
		long t0 = System.currentTimeMillis();
		device.frames(3);
		// pingLevel 0 draws frame 4, so the frame is always 4 minus pingLevel.
		assertEquals(0, device.app.pingLevel);
		assertEquals(4, pingFrame());

		// a slow answer: 700 ms is three 200 ms steps
		server.antennaDelayMs = 700;
		int second = checks();
		assertTrue(device.until(() -> checks() > second, 7));
		long gap = System.currentTimeMillis() - t0;
		// The window of 4 to 6.5 s around the 5 s period allows for frame timing.
		assertTrue("gap " + gap, gap > 4000 && gap < 6500);
		// A 700 ms delay at 200 ms steps gives a pingLevel of at least 3.
		assertTrue(device.until(() -> device.app.pingLevel >= 3, 3));
		device.frames(2);
		assertEquals(4 - device.app.pingLevel, pingFrame());
	}
}
