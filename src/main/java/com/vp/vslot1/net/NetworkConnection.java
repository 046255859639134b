/*
 * Frames packets over a TCP socket for one of two channels, chosen by mode 0 or 1. connect opens a
 * socket to the configured host and port for the mode and starts a PacketSender once, while
 * setMode starts a thread running the matching stream reader. send stamps a sequence number,
 * scrambles the payload through PacketBuffer.encode and writes it out. pollPackets runs
 * processPackets, which takes at most one complete packet from receiveRing into tempBuffer,
 * restores its signal and hands it to the context dispatcher, then raises a one-time network error
 * if a channel is flagged closed. disconnect tears down streams, sender and socket, and empties
 * the ring.
 */
package com.vp.vslot1.net;

import com.vp.ui.Bounds;
import com.vp.vslot1.GD;
import com.vp.vslot1.GameState;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.Arrays;

public final class NetworkConnection {
	GD context;
	public Socket socket = null;
	/**
	 * Per-connection send counter; send increments it before stamping each header, and setMode
	 * resets it to zero.
	 */
	int sequence = 0;
	/**
	 * Holds incoming bytes; processPackets treats it as a 40960-byte circular buffer read from
	 * readIndex toward writeIndex.
	 */
	public RingBuffer receiveRing = null;
	/**
	 * Scratch copy of the candidate frame, sized like the ring so any accepted length fits.
	 */
	byte[] recvBuffer = null;
	/**
	 * Receives the one frame consumed per processPackets call and is what the dispatcher gets; its
	 * 4096 bytes cap the accepted frame size.
	 */
	byte[] tempBuffer = null;

	/**
	 * Selects the host, port and reader thread, and which context connection send and pollPackets
	 * use.
	 */
	public int mode = 0; //0 m  1 g
	public boolean connected = false;
	public Thread mThread = null;
	public Thread gThread = null;
	public MStreamReader mReceiver = null;
	public GStreamReader gReceiver = null;
	public BufferedOutputStream output = null;
	public BufferedInputStream input = null;

	public Bounds throttle = null;

	public PacketBuffer pendingPacket = null;
	public PacketSender sender = null;

	/**
	 * Allocates the ring and scratch buffers up front; connect resets the ring again before each
	 * use.
	 */
	public NetworkConnection(GD ctx) {
		this.context = ctx;
		this.connected = false;
		if (this.receiveRing == null) {
			this.receiveRing = new RingBuffer(this.context);
		}
		this.receiveRing.reset(40960);
		if (this.recvBuffer == null) {
			this.recvBuffer = new byte[40960];
		}
		if (this.tempBuffer == null) {
			this.tempBuffer = new byte[4096];
		}
		if (this.throttle == null) {
			this.throttle = new Bounds();
		}
		this.throttle.setInterval(0.05f);
		this.pendingPacket = null;
	}

	/**
	 * Waits when fewer than 20 header bytes or less than the full frame has arrived, drops one
	 * byte at a time when the magic or length is bad, and dispatches at most one good frame per
	 * call.
	 */
	private void processPackets() {
		try {
			if (this.connected && this.output != null && this.socket != null) {
				// Single-slot holder for the decoded signal; it stays 0 when the frame's type is
				// not 2.
				int[] signal = new int[1];
				Arrays.fill(this.tempBuffer, 0, 4096, (byte) 0);

				while (true) {
					PacketState state;
					byte[] buffer = this.receiveRing.data;
					int head = this.receiveRing.writeIndex;
					int tail = this.receiveRing.readIndex;
					int available;
					// Equal indices are read as an empty ring.
					if (head == tail) {
						state = PacketState.E_PACKET_HEAD_TAIL_MATCH;
						available = 0;
					} else {
						if (head > tail) {
							available = head - tail;
						} else {
							// Wrapped data: for example tail 40950 and head 100 give 40960 - 40950
							// + 100 = 110 bytes.
							available = 40960 - tail + head;
						}
						// Fewer bytes than one 20-byte header means nothing can be parsed yet.
						if (available < 20) {
							state = PacketState.E_PACKET_NOT_RECEIVE;
							available = 0;
						} else {
							PacketHeader header = new PacketHeader(context);
							byte[] headerBuf = new byte[64];
							// The header may wrap around the end of the ring
							if (40960 - tail < 20) {
								Arrays.fill(headerBuf, (byte) 0);
								// With tail 40950, the first 10 header bytes come from the end of
								// the ring and the remaining 10 from index 0.
								System.arraycopy(buffer, tail, headerBuf, 0, 40960 - tail);
								System.arraycopy(buffer, 0, headerBuf, 40960 - tail, 20 - (40960 - tail));
								header.parseFrom(headerBuf);
								if (header.magic != 0x7777) {
									context.log("E_PACKET_NOISE_RETURN h " + header.magic + " " + 0x7777);
								}
							} else {
								header.parseAt(buffer, tail);
								if (header.magic != 0x7777) {
									context.log("E_PACKET_NOISE_RETURN h " + header.magic + " " + 0x7777);
								}
							}
							if (header.magic != 0x7777) {
								context.log("E_PACKET_NOISE_RETURN h " + header.magic + " " + 0x7777);
								state = PacketState.E_PACKET_NOISE_RETURN;
							} else {
								// A negative or ring-sized payload length cannot describe a real
								// frame, so it is handled like noise.
								if (header.payloadLength < 0 || header.payloadLength >= 40960) {
									context.log("E_PACKET_DETECT_HACKING " + (header.payloadLength - 40960));
									state = PacketState.E_PACKET_DETECT_HACKING;
								} else if ((header.payloadLength + 20) > available) {
									context.log("E_PACKET_NOT_RECEIVE " + (header.payloadLength + 20 - available));
									state = PacketState.E_PACKET_NOT_RECEIVE;
								} else if ((header.payloadLength + 20) >= 40960 || (header.payloadLength + 20) > this.tempBuffer.length) {
									context.log("E_PACKET_DETECT_HACKING over " + (header.payloadLength + 20 - 40960));
									state = PacketState.E_PACKET_DETECT_HACKING;
								} else {
									int copyLen = header.payloadLength + 20;
									// head > tail means the bytes are contiguous; otherwise the
									// copy is split only when the frame crosses the end of the
									// ring.
									if (head > tail) {
										Arrays.fill(this.recvBuffer, (byte) 0);
										System.arraycopy(buffer, tail, this.recvBuffer, 0, copyLen);
									} else {
										if ((40960 - tail) > copyLen) {
											Arrays.fill(this.recvBuffer, (byte) 0);
											System.arraycopy(buffer, tail, this.recvBuffer, 0, copyLen);
										} else {
											Arrays.fill(this.recvBuffer, (byte) 0);
											System.arraycopy(buffer, tail, this.recvBuffer, 0, 40960 - tail);
											System.arraycopy(buffer, 0, this.recvBuffer, 40960 - tail, copyLen - (40960 - tail));
										}
									}
									state = PacketState.E_PACKET_ALL_RECEIVE;
								}
							}
						}
					}

					switch (state) {
						case E_PACKET_ALL_RECEIVE:
							// Re-reads the length from the copy, then consumes exactly that many
							// bytes from the ring into tempBuffer, wrapping readIndex past
							// capacity.
							PacketHeader h = new PacketHeader(this.context);
							h.parseFrom(this.recvBuffer);
							available = h.payloadLength + 20;
							if (this.receiveRing.size >= available) {
								if (this.receiveRing.readIndex + available > this.receiveRing.capacity) {
									int firstChunk = this.receiveRing.capacity - this.receiveRing.readIndex;
									System.arraycopy(this.receiveRing.data, this.receiveRing.readIndex, this.tempBuffer, 0, firstChunk);
									System.arraycopy(this.receiveRing.data, 0, this.tempBuffer, firstChunk, available - firstChunk);
								} else {
									System.arraycopy(this.receiveRing.data, this.receiveRing.readIndex, this.tempBuffer, 0, available);
								}
								this.receiveRing.readIndex += available;
								if (this.receiveRing.readIndex >= this.receiveRing.capacity) {
									this.receiveRing.readIndex -= this.receiveRing.capacity;
								}
								this.receiveRing.size -= available;
							}
							h = new PacketHeader(this.context);
							// Parsing tempBuffer checks the consumed frame again; only type 2
							// frames get their signal restored.
							h.parseFrom(this.tempBuffer);
							if (h.magic != 0x7777) {
								this.context.log();
							} else {
								if (h.type != 2) {
									this.context.log();
								} else {
									// Subtracts the same table-derived offset that
									// PacketBuffer.encode added, indexed by the low byte of the
									// sequence.
									short c = (short) (this.context.lookupTable[h.sequence & 0x00FF] & 0x00FF);
									signal[0] = h.signal - c;
								}
							}
							break;
						case E_PACKET_NOISE_RETURN:
						case E_PACKET_DETECT_HACKING:
							// Skip one byte and look for the next packet start
							this.receiveRing.readIndex++;
							// Wraps the read position back to 0 at the end of the ring; continue
							// rescans without dispatching.
							this.receiveRing.readIndex %= 40960;
							this.receiveRing.size--;
							this.context.log();
							continue;
						case E_PACKET_NOT_RECEIVE:
						case E_PACKET_HEAD_TAIL_MATCH:
							// Nothing complete yet, so the ring is left untouched and the loop
							// ends.
							available = 0;
							break;
						default:
							this.context.log();
							available = 0;
					}
					if (available <= 0) {
						break;
					}
					if (this.mode == 0) {
						context.log(" m recv SIG " + signal[0] + "  size " + available);
					} else if (this.mode == 1) {
						context.log(" g recv SIG " + signal[0] + "  size " + available);
					}
					// The dispatcher receives the signal, the full frame length including the
					// 20-byte header, and tempBuffer with the header still at offset 0.
					this.context.dispatcher.dispatchMessage(signal[0], available, this.tempBuffer);
					// Ends the loop so only one frame is handled per poll; remaining frames wait
					// for the next call.
					break;
				}
			}

			// An mClosed flag shows error 1, and a gClosed flag shows error 2 only while the
			// screen state is E_GAME_PLAY; networkErrorShown lets only the first of them appear.
			if (!this.context.networkErrorShown && this.context.mClosed == true) {
				this.context.dispatcher.showNetworkError(1);
				this.context.networkErrorShown = true;
				this.context.log();
			}
			if (!this.context.networkErrorShown && this.context.gClosed && this.context.screen.state == GameState.E_GAME_PLAY) {
				this.context.dispatcher.showNetworkError(2);
				this.context.networkErrorShown = true;
				this.context.log();
			}

		} catch (Exception e) {
			// Any exception from the scan or dispatch is logged and swallowed.
			this.context.logError();
		}
	}

	/**
	 * Tears down in order: output, input, sender thread, socket, then zeroes the ring and sets its
	 * capacity to 0; each stream close is followed by a 100 ms pause.
	 */
	public final void disconnect() {
		try {
			if (this.output != null) {
				this.output.flush();
				this.output.close();
				try {
					Thread.sleep(100L);
				} catch (Exception ex) {
				}
				this.output = null;
			}
		} catch (IOException e) {
			// a peer that dropped the connection fails the flush; the rest is still closed
			e.printStackTrace();
		}
		try {
			if (this.input != null) {
				this.input.close();
				try {
					Thread.sleep(100L);
				} catch (Exception ex) {
				}
				this.input = null;
			}
			if (this.sender != null) {
				if (this.sender.isAlive()) {
					// The stop flag plus interrupt wakes the sender if it is blocked; the
					// reference is dropped after a 100 ms pause even if the thread is still alive.
					this.sender.stopped = true;
					this.sender.interrupt();
					try {
						Thread.sleep(100L);
					} catch (Exception ex) {
					}
				}
				this.sender = null;
			}
			if (this.socket != null) {
				this.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (this.receiveRing != null) {
			if (this.receiveRing.capacity - 1 > 0) {
				Arrays.fill(this.receiveRing.data, 0, this.receiveRing.capacity - 1, (byte) 0);
			}
			// connect calls reset(40960) before the ring is used again.
			this.receiveRing.capacity = 0;
			this.receiveRing.readIndex = 0;
			this.receiveRing.writeIndex = 0;
			this.receiveRing.size = 0;
		}
	}

	/**
	 * Switches the channel and restarts sequence numbering; the reader for the chosen mode is
	 * created and started only once, since a non-null thread field is never replaced here.
	 */
	public final void setMode(int type) {
		this.context.log();
		try {
			this.sequence = 0;
			this.mode = type;
			if (this.mode == 0) {
				if (this.mThread == null) {
					this.context.log();
					if (this.mReceiver == null) {
						this.mReceiver = new MStreamReader(this.context);
					}
					this.mThread = new Thread(this.mReceiver);
					this.mThread.start();
				}
			} else if (this.mode == 1) {
				if (this.gThread == null) {
					this.context.log();
					if (this.gReceiver == null) {
						this.gReceiver = new GStreamReader(this.context);
					}
					this.gThread = new Thread(this.gReceiver);
					this.gThread.start();
				}
			}

			if (this.sender != null) {
				if (!this.sender.isAlive()) {
					this.context.log();
				} else {
					this.context.log();
				}
			}
		} catch (Exception e) {
			this.context.logError();
		}
	}

	/**
	 * Stamps the next sequence into the header, encodes the payload unless it is already type 2,
	 * and writes writeOffset bytes through the context connection matching this object's mode, not
	 * through this.output; a null packet is ignored.
	 */
	public final void send(PacketBuffer src) {
		if (src == null) return;
		this.sequence++;
		PacketHeader h = src.header;
		// The short cast wraps after 32767; encode only uses the low byte, so sequence 300 selects
		// table entry 44.
		h.sequence = (short) this.sequence;
		// The header must be serialized and copied into the buffer before encode, which re-parses
		// it from there.
		h.serialize();
		h.copyRaw(src.buffer);
		if (h.type != 2) {
			src.encode();
		}
		if (this.mode == 0) {
			context.log(" m send sig " + src.signalId + " size " + src.writeOffset);
		} else if (this.mode == 1) {
			context.log(" g send sig " + src.signalId + " size " + src.writeOffset);
		}
		byte[] data = src.buffer;
		int size = src.writeOffset;
		if (this.mode == 0) {
			try {
				this.context.mConnection.output.write(data, 0, size);
				this.context.mConnection.output.flush();
				this.context.log();
			} catch (IOException e) {
				// Write failures are logged and dropped; the packet is not retried.
				this.context.logError();
				this.context.logError();
			}
		} else if (this.mode == 1) {
			try {
				this.context.gConnection.output.write(data, 0, size);
				this.context.gConnection.output.flush();
			} catch (IOException e) {
				this.context.logError();
				this.context.logError();
			}
		}
	}

	/**
	 * Routes to the context's connection for the current mode, which may be a different object
	 * from this one.
	 */
	public final void pollPackets() {
		try {
			if (this.mode == 0) {
				this.context.mConnection.processPackets();
			} else if (this.mode == 1) {
				this.context.gConnection.processPackets();
			}
		} catch (Exception e) {
			this.context.logError();
		}
	}

	/**
	 * Marks the connection down first, closes the socket if still open and clears the reference;
	 * any failure is only logged.
	 */
	public final void close() {
		this.connected = false;
		try {
			if (this.socket != null) {
				if (!this.socket.isClosed()) {
					this.socket.close();
					if (this.mode == 0) {
						this.context.log();
					} else if (this.mode == 1) {
						this.context.log();
					}
				}
				this.socket = null;
			}
			this.connected = false;
		} catch (Exception ex) {
			this.context.logError();
		}
	}

	/**
	 * Resets the ring, opens a socket to the mode's configured host and port with a 5000 ms
	 * timeout and wraps its streams; returns whether all of that succeeded.
	 */
	public final boolean connect() {
		boolean ok = true;
		try {
			if (this.receiveRing == null) {
				this.receiveRing = new RingBuffer(this.context);
			}
			this.receiveRing.reset(40960);
			InetSocketAddress address = null;
			if (this.mode == 0) {
				address = new InetSocketAddress(this.context.serverConfig.mHost, this.context.serverConfig.mPort);
			} else if (this.mode == 1) {
				address = new InetSocketAddress(this.context.serverConfig.gHost, this.context.serverConfig.gPort);
			}
			if (this.mode == 0) {
				this.context.log();
			} else if (this.mode == 1) {
				this.context.log();
			}
			this.socket = new Socket();
			try {
				// Connect failures set ok to false; the outer catch handles errors from opening
				// the streams.
				this.socket.connect(address, 5000);
				if (this.socket.isConnected()) {
					this.context.log();
				} else {
					ok = false;
				}
			} catch (UnknownHostException e) {
				this.context.logError();
				ok = false;
			} catch (IOException e) {
				this.context.logError();
				ok = false;
			}
			this.output = new BufferedOutputStream(this.socket.getOutputStream());
			this.input = new BufferedInputStream(this.socket.getInputStream());
		} catch (Exception e) {
			this.context.logError();
			this.context.logError();
			ok = false;
		}
		this.connected = ok;
		// The sender thread is created once per object, tagged with the current mode as its
		// channel.
		if (this.connected && this.sender == null) {
			this.sender = new PacketSender();
			this.sender.context = this.context;
			this.sender.channel = this.mode;
			this.sender.start();
		}
		// On failure the context's closed, error-shown and awaiting flags are cleared.
		if (!this.connected) {
			this.context.networkErrorShown = false;
			this.context.mClosed = false;
			this.context.gClosed = false;
			this.context.awaitingLogin = false;
			this.context.awaitingJoin = false;
			this.context.awaitingReply = false;
		}
		return this.connected;
	}
}
