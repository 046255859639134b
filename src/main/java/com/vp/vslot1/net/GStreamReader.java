package com.vp.vslot1.net;

import com.vp.vslot1.GD;
import com.vp.vslot1.GameState;
import com.vp.vslot1.PlayState;

import java.io.IOException;
import java.net.Socket;

/**
 * Polls the g connection and copies each chunk it reads into gConnection.receiveRing. The loop
 * runs until stopped is set.
 */
public final class GStreamReader implements Runnable {

	byte[] readBuffer = null;
	private int bytesRead; 
	/**
	 * It is volatile so that a stop set from another thread is seen. It is only checked once per
	 * pass, so a blocked read delays the exit.
	 */
	public volatile boolean stopped = false;
	GD context;

	public GStreamReader(GD context) {
		this.context = context;
		stopped = false;
		bytesRead = 0;
		// A single read moves at most 4096 bytes; anything beyond that waits for later passes.
		readBuffer = new byte[4096];
	}

	@Override
	public final void run()	{

		while( stopped == false ) {

			try {
				try {
					// The 50 ms pause per pass stops the loop from spinning while the channel is
					// disconnected or still being set up.
					Thread.sleep( 50L );
				} catch (InterruptedException e) {
				}

				// While gConnection is null, each pass only sleeps.
				if( context.gConnection!= null ) {

					// 채널이 연결되어 있어야 함.
					if( context.gConnection.connected == false ) {
						// continue inside try still reaches the next sleep, so a waiting pass
						// costs 50 ms, not a busy loop.
						continue;
					}

					// 채널 초기화 진행중일 경우 루프를 타지 않도록 함.
					if( context.gConnection.input == null || context.gConnection.socket == null ) {
						GD.logInfo();
						continue;
					}			

					bytesRead = 0;

					// 받은 데이터를 readBuffer에 저장.
					// The socket is taken before the stream, so a reconnect during the read
					// cannot pass off the old socket's close as the new one's.
					Socket socket = context.gConnection.socket;
					try {
						// This blocks until data arrives. When the peer closes the stream, read
						// returns -1, which takes the failed-read branch below.
						bytesRead = context.gConnection.input.read( readBuffer );
					} catch( IOException e ) {
						// A read that fails on a socket this side has not closed means the peer
						// dropped the connection: it is handled as a failed read.
						if( socket.isClosed() )
							throw e;
						// Setting -1 sends a peer-side failure down the same path as end of
						// stream.
						bytesRead = -1;
					}

					if( bytesRead == 0 ) {
						// 채널에 읽어올 데이터가 없음
						GD.logInfo();

						if( context.gConnection != null ) {					
							if( context.gConnection.input != null ) {
								// Nulling input makes any later pass on a still-connected channel
								// stop at the initialisation check instead of reading a closed
								// stream.
								context.gConnection.input.close();
								context.gConnection.input = null;
							}

							context.gConnection.disconnect();
							// The zero-byte case sets gClosed, unlike the negative case,
							// which clears the play flags instead.
							context.gClosed = true;
						}

					}
					else if( bytesRead < 0 ) {
						// 채널에서 데이터 읽기 실패
						GD.logInfo();

						if( context.gConnection != null ) {
							// 소켓 채널 닫기
							if( context.gConnection.input != null ) {
								context.gConnection.input.close();
								context.gConnection.input = null;
							}

							// 채널의 데이터와 상태 등등을 초기화.
							context.gConnection.disconnect();

							// 게임 플레잉 상태일 경우
							if( context.screen.state == GameState.E_GAME_PLAY ) {
								// 플레잉 상태일 경우 읽기를 실패하면 접속이끊긴 것.
								if( context.screen.playController.state != PlayState.E_PLAY_LOGIN ) {
									// The login screen gets no network-error notice for a failed
									// read.
									context.dispatcher.showNetworkError( 1 );
								}

								// All three awaiting flags are cleared, but only during
								// E_GAME_PLAY; on other screens they are left as they were.
								if( context.awaitingLogin == true )
									context.awaitingLogin = false;
								if( context.awaitingJoin == true )
									context.awaitingJoin = false;

								if( context.awaitingReply == true )
									context.awaitingReply = false;
							}
						}
						}				
					// 데이터를 정상적으로 읽었을 때 버퍼에 넣는다.
					else {
						// 채널 버퍼에 받은 데이터를 write.
						context.gConnection.receiveRing.write( readBuffer, bytesRead );
					}

				}
				}

			catch( IOException e ) {
				// Errors are only logged and the loop keeps going; only stopped ends the thread.
				GD.logError();
			} catch( Exception e ) {
				GD.logError();
			}
		
		}
		return;
	}
}
