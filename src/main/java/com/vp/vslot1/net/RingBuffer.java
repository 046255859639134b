/*
 * Circular byte buffer over a 40960-byte backing array allocated once. reset sets the usable
 * capacity and empties it, and write appends data, wrapping at that capacity and refusing any
 * write that would exceed it.
 */
package com.vp.vslot1.net;

import com.vp.vslot1.GD;

public final class RingBuffer {

	GD context;
	byte data[] = null;
	int capacity;
	int size;
	int readIndex;
	int writeIndex;

	/**
	 * Starts with capacity 0, so every write fails until reset is called with a positive capacity.
	 */
	public RingBuffer(GD context) { this.context = context; this.reset( 0 ); }

	/*****************************************************************
	* 일반 메소드 */

	/** 링 버퍼 초기화. */
	public final void reset( int _capacity )
	{
		if( this.data == null ) {
			this.data = new byte[40960];
		}

		this.capacity = _capacity;
		this.readIndex = 0;
		this.writeIndex = 0;
		this.size = 0;
	}

	/** 데이터 쓰기 */
	public final boolean write( byte[] _data, int _size )
	{
		if( this.data == null )	return false;

		// An empty input or one that does not fit whole is refused; there are no partial writes.
		if( (_size <= 0) || (this.size + _size > this.capacity) )	return false;

		// With capacity 100, writeIndex 90 and _size 20, 10 bytes go to the end and 10 to the
		// start, and writeIndex becomes 10.
		if( (this.writeIndex + _size) > this.capacity ) {
			int capacityLeft = this.capacity - this.writeIndex;
			int overflowSize = this.writeIndex + _size - this.capacity;			
			// 더 작을 때. ori 버퍼에 넣고, ori 버퍼 처음에 overflow 넣기.
			System.arraycopy( _data, 0, this.data, this.writeIndex, capacityLeft );
			System.arraycopy( _data, capacityLeft, this.data, 0, overflowSize );
		}
		else {
			System.arraycopy( _data, 0, this.data, this.writeIndex, _size );
		}

		this.writeIndex += _size;
		if( this.writeIndex >= this.capacity ) {
			this.writeIndex -= this.capacity;
		}

		this.size += _size;

		return true;
	}
}
