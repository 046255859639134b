package com.vp.vslot1;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.vp.server.GameServer;
import com.vp.vslot1.message.IntArrayMessage;
import com.vp.vslot1.net.MessageType;
import com.vp.vslot1.net.NetworkConnection;
import com.vp.vslot1.net.NetworkDispatcher;
import com.vp.vslot1.net.PacketBuffer;
import com.vp.vslot1.net.PacketHeader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.net.Socket;
import java.util.Arrays;

/** The rules the network rests on: the packet scramble and checksum, the receive ring's framing, the gate XML. */
@RunWith(RobolectricTestRunner.class)
public class NetRulesTest {
	private GD gd;
	private NetworkConnection g;
	private ByteArrayOutputStream wire;

	/** A g connection as the app keeps one, writing to memory instead of a socket. */
	@Before
	public void connection() {
		gd = new GD(null);
		gd.dispatcher = new NetworkDispatcher(gd);
		g = new NetworkConnection(gd);
		gd.gConnection = g;
		g.mode = 1;
		g.connected = true;
		g.socket = new Socket();
		wire = new ByteArrayOutputStream();
		g.output = new BufferedOutputStream(wire);
	}

	/** The bytes the connection sends for a packet of this signal and payload. */
	private byte[] packet(MessageType type, byte[] payload) {
		PacketBuffer p = new PacketBuffer();
		p.init(gd);
		p.signalId = type.getValue();
		p.writeSignal(p.signalId);
		p.writeBytes(payload, payload.length);
		// Reset so the returned bytes are this packet alone.
		wire.reset();
		g.send(p);
		return wire.toByteArray();
	}

	private byte[] antennaCheck() {
		return packet(MessageType.COMM_MSG_ANTENA_CHECK, gd.byteCodec.intToBytes(7));
	}

	/** Whether the next packet in the ring reached the dispatcher whole: an antenna answer sets the retry count. */
	private boolean antennaAnswered() {
		// Both are set before each poll, so a 4 can only come from the packet this poll
		// dispatched.
		gd.pingLevel = 0;
		gd.pingSentMs = System.currentTimeMillis() - 1000;
		g.pollPackets();
		return gd.pingLevel == 4;
	}

	@Test
	public void scrambledPacketRoundTripAndTamperingRefused() {
		byte[] payload = "slot payload 0123456789".getBytes();
		byte[] sent = packet(MessageType.SLOT_MSG_ACTION_SPIN, payload);
		// A 20-byte header, then the payload.
		assertEquals(20 + payload.length, sent.length);
		PacketHeader h = new PacketHeader(gd);
		h.parseFrom(sent);
		assertEquals((short) 0x7777, h.magic);
		assertEquals(2, h.type);
		assertEquals(payload.length, h.payloadLength);
		// The signal field is the signal plus a table byte chosen by the sequence; subtracting
		// that byte gives it back.
		assertEquals(MessageType.SLOT_MSG_ACTION_SPIN.getValue(), h.signal - (GD.lookupTable[h.sequence & 0xFF] & 0xFF));
		// The payload is not sent as plain bytes.
		assertFalse(Arrays.equals(payload, Arrays.copyOfRange(sent, 20, sent.length)));

		PacketBuffer in = new PacketBuffer();
		in.init(gd);
		assertTrue(in.decode(sent, sent.length));
		byte[] back = new byte[payload.length];
		in.readBytes(back, back.length);
		assertArrayEquals(payload, back);

		byte[] badSum = sent.clone();
		// Byte 16 is the header's checksum.
		badSum[16]++;
		assertFalse(in.decode(badSum, badSum.length));
		byte[] badByte = sent.clone();
		// Byte 22 is in the payload; flipping one of its bits must fail the checksum.
		badByte[22] ^= 1;
		assertFalse(in.decode(badByte, badByte.length));
		// A buffer one byte shorter than the header claims is refused.
		assertFalse(in.decode(sent, sent.length - 1));
	}

	@Test
	public void ringFramesPacketsAcrossTheWrapAndSkipsNoise() {
		byte[] one = antennaCheck();
		// a packet in two reads
		assertTrue(g.receiveRing.write(Arrays.copyOf(one, 10), 10));
		// Ten bytes are not a whole header, so nothing is dispatched yet.
		assertFalse(antennaAnswered());
		assertTrue(g.receiveRing.write(Arrays.copyOfRange(one, 10, one.length), one.length - 10));
		assertTrue(antennaAnswered());

		// fill the ring to 10 bytes before its end, so the next header wraps
		int left = 40960 - one.length;
		while (left > 10) {
			int n = Math.min(4000, left - 10 - 20);
			byte[] filler = packet(MessageType.SERVER_MSG_OUT_ROOMUSERINFO, new byte[Math.max(n, 0)]);
			assertTrue(g.receiveRing.write(filler, filler.length));
			// Each filler is polled away, so its space is free before the next write.
			g.pollPackets();
			left -= filler.length;
		}
		assertEquals(10, left);
		// Half of this header sits in the last 10 bytes and the rest wraps to the start.
		assertTrue(g.receiveRing.write(one, one.length));
		assertTrue(antennaAnswered());

		// bytes before the magic are skipped, and the space they took is free again
		byte[] noise = new byte[40000];
		// A single 0x77 is half the magic and must not be taken for a header start.
		noise[5] = 0x77;
		assertTrue(g.receiveRing.write(noise, noise.length));
		assertTrue(g.receiveRing.write(one, one.length));
		assertTrue(antennaAnswered());
		// These writes fit only if the 40000 bytes of noise were given back when they were
		// skipped.
		byte[] big = packet(MessageType.SERVER_MSG_OUT_ROOMUSERINFO, new byte[4000]);
		assertTrue(g.receiveRing.write(big, big.length));
		assertTrue(g.receiveRing.write(one, one.length));
		// This dispatches the big packet, leaving the antenna check next for antennaAnswered.
		g.pollPackets();
		assertTrue(antennaAnswered());
	}

	@Test
	public void gateXmlFillsTheServerConfig() throws Exception {
		GameServer s = new GameServer();
		s.minVersion = "1.2.3";
		s.start();
		try {
			s.useAsProxy();
			gd.dispatcher.loadGateConfig();
			ServerConfig c = gd.serverConfig;
			assertEquals("127.0.0.1", c.mHost);
			assertEquals(s.mPort(), c.mPort);
			assertEquals("127.0.0.1", c.gHost);
			assertEquals(s.gPort(), c.gPort);
			String page = "http://127.0.0.1:" + s.httpPort() + "/page/";
			assertEquals(page + "rank", c.rankUrl);
			assertEquals(page + "board", c.gameCodeBoard);
			assertEquals(page + "free", c.gameCodeFree);
			assertEquals(page + "sponsor", c.gameCodeSponsor);
			assertEquals(page + "coupon", c.gameCodeCoupon);
			assertEquals(page + "notice", c.noticeUrl);
			assertEquals(page + "support", c.supportUrl);
			// "1.2.3" is read as 123.
			assertEquals(123, c.minVersion);
		} finally {
			s.stop();
		}
		// no gate: nothing of the last one is kept
		gd.dispatcher.loadGateConfig();
		assertEquals(null, gd.serverConfig.mHost);
		assertEquals(0, gd.serverConfig.gPort);
	}
}
