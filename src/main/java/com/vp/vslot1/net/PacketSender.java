package com.vp.vslot1.net;

import com.vp.vslot1.GD;

import java.io.IOException;

public final class PacketSender extends Thread {
	public volatile boolean stopped;

	GD activity;
	
	public int channel;

	private void sendBytes( byte[] buffer, int writeOffset )
	{
		NetworkConnection conn = ( channel == 0 ) ? this.activity.mConnection : this.activity.gConnection;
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
				if( ( channel == 0 && ( (this.activity.mConnection.connected == false || this.activity.mConnection.output == null
						|| this.activity.mConnection.socket == null ) ) )
						|| ( channel == 1 && ( this.activity.gConnection.connected == false || this.activity.gConnection.output == null
						|| this.activity.gConnection.socket == null ) ) ) {
					continue;
				}

				switch( channel ){
				case 0:
					// send buffer 확인
					if( this.activity.mConnection.pendingPacket != null ){
						PacketBuffer buffer = this.activity.mConnection.pendingPacket;
						if( buffer != null ) {
							// The sequence is incremented before each send and cut to a short, so
							// it wraps after 32767.
							this.activity.mConnection.sequence++;
							buffer.header.sequence = (short)this.activity.mConnection.sequence;
							buffer.header.serialize();
							buffer.header.copyRaw( buffer.buffer );

							// 헤더 타입이 2가 아닐 경우에만 encode 함
							if( buffer.header.type != 2 ) {
								buffer.encode();
							}				

							if( this.activity.mConnection.mode == 0 ) {
								GD.logInfo();
							}
							else if( this.activity.mConnection.mode == 1 ) {
								GD.logInfo();
							}

							// 전송
							sendBytes( buffer.buffer, buffer.writeOffset );
							// Clearing pendingPacket after sending means one packet is sent per pass;
							// a packet set during the send is lost.
							this.activity.mConnection.pendingPacket = null;
						}
						}

					break;
				case 1:
					// send buffer 확인
					if( this.activity.gConnection.pendingPacket != null ){
						PacketBuffer buffer = this.activity.gConnection.pendingPacket;
						if( buffer != null ) {
							this.activity.gConnection.sequence++;
							buffer.header.sequence = (short)this.activity.gConnection.sequence;
							buffer.header.serialize();
							buffer.header.copyRaw( buffer.buffer );

							// 헤더 타입이 2가 아닐 경우에만 encode 함
							if( buffer.header.type != 2 ) {
								buffer.encode();
							}				

							if( this.activity.gConnection.mode == 0 ) {
								GD.logInfo();
							}
							else if( this.activity.gConnection.mode == 1 ) {
								GD.logInfo();
							}

							// 전송
							sendBytes( buffer.buffer, buffer.writeOffset );
							this.activity.gConnection.pendingPacket = null;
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
