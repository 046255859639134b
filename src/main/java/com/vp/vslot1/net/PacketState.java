/*
 * Result of one scan of the receive ring, each mapped to an integer code from 0 to 5.
 */
package com.vp.vslot1.net;

public enum PacketState {
	E_PACKET_NULL(0),
	E_PACKET_NOT_RECEIVE(1),
	E_PACKET_ALL_RECEIVE(2),
	E_PACKET_NOISE_RETURN(3),
	E_PACKET_HEAD_TAIL_MATCH(4),
	E_PACKET_DETECT_HACKING(5);

	private final int value;

	PacketState(int value) {
		this.value = value;
	}
}
