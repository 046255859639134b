/*
 * Thread that sends the pending packet of one connection every 50 ms: channel 0 selects
 * mConnection and channel 1 selects gConnection. A pass is skipped while that connection is not
 * connected or lacks an output stream or socket. Otherwise the thread raises the connection's
 * sequence and stamps it into the header. It then serializes the header into the packet buffer and
 * encodes the packet unless the header type is 2. Finally it writes the packet and clears
 * pendingPacket. The loop runs until stopped is set.
 */
package com.vp.vslot1.net;

import com.vp.vslot1.GD;

import java.io.IOException;

public final class PacketSender extends Thread {
	public volatile boolean stopped;

	GD context;
	
	public int channel;

	/**
	 * Writes the first writeOffset bytes, flushes, then wakes any thread waiting on the output
	 * stream's monitor. An IOException is only logged, so the caller still clears pendingPacket.
	 */
	private void sendBytes( byte[] buffer, int writeOffset )
	{
		NetworkConnection conn = ( channel == 0 ) ? this.context.mConnection : this.context.gConnection;
		try {
			conn.output.write( buffer, 0, writeOffset );
			conn.output.flush();
			// notify()는 모니터를 가진 상태에서만 호출 가능
			synchronized( conn.output ) {
				conn.output.notify();
			}
			GD.logInfo();
		} catch( IOException e ) {
			GD.logError();
			GD.logError();
		}
	}

	@Override
	public final void run()
	{
		while( stopped == false )
		{
			try {
				Thread.sleep( 50L );

				// main, fg 모두 정상적으로 세팅이 되어있는지 체크
				if( ( channel == 0 && ( (this.context.mConnection.connected == false || this.context.mConnection.output == null
						|| this.context.mConnection.socket == null ) ) )
						|| ( channel == 1 && ( this.context.gConnection.connected == false || this.context.gConnection.output == null
						|| this.context.gConnection.socket == null ) ) ) {
					continue;
				}

				// Any channel other than 0 or 1 passes the readiness check and falls to default,
				// so that thread only sleeps.
				switch( channel ){
				case 0:
					// send buffer 확인
					if( this.context.mConnection.pendingPacket != null ){
						PacketBuffer buffer = this.context.mConnection.pendingPacket;
						if( buffer != null ) {
							this.context.mConnection.sequence++;
							// The int counter is cast to short, so a sequence of 32768 goes into
							// the header as -32768.
							buffer.header.sequence = (short)this.context.mConnection.sequence;
							buffer.header.serialize();
							buffer.header.copyRaw( buffer.buffer );

							// 헤더 타입이 2가 아닐 경우에만 encode 함
							if( buffer.header.type != 2 ) {
								buffer.encode();
							}				

							if( this.context.mConnection.mode == 0 ) {
								GD.logInfo();
							}
							else if( this.context.mConnection.mode == 1 ) {
								GD.logInfo();
							}

							// 전송
							sendBytes( buffer.buffer, buffer.writeOffset );
							// Clearing pendingPacket after sending means one packet is sent per pass;
							// a packet set during the send is lost.
							this.context.mConnection.pendingPacket = null;
						}
						}

					break;
				case 1:
					// send buffer 확인
					if( this.context.gConnection.pendingPacket != null ){
						PacketBuffer buffer = this.context.gConnection.pendingPacket;
						if( buffer != null ) {
							this.context.gConnection.sequence++;
							buffer.header.sequence = (short)this.context.gConnection.sequence;
							buffer.header.serialize();
							buffer.header.copyRaw( buffer.buffer );

							// 헤더 타입이 2가 아닐 경우에만 encode 함
							if( buffer.header.type != 2 ) {
								buffer.encode();
							}				

							if( this.context.gConnection.mode == 0 ) {
								GD.logInfo();
							}
							else if( this.context.gConnection.mode == 1 ) {
								GD.logInfo();
							}

							// 전송
							sendBytes( buffer.buffer, buffer.writeOffset );
							this.context.gConnection.pendingPacket = null;
						}
						}
					break;		
				default:
					break;
				}
			} 
			catch( Exception e )	{
				GD.logError();
			}
		}
		GD.logInfo();
		return;
	}	
}
