/*
 * Holds objects in a list with an optional capacity and removes them from the front, or from the
 * back when fifo is false. count mirrors the list size after each change, and the busy flag makes
 * take refuse while add is running. release empties the queue and drops the list, after which add
 * returns false and get and take return null.
 */
package com.vp.ui;

import com.vp.vslot1.GD;

import java.util.ArrayList;

public final class BoundedQueue {
	protected int capacity;
	ArrayList items = null;
	boolean fifo = false;
	protected int count;
	protected boolean busy;
	GD game;

	// A negative maxSize makes the queue unbounded.
	public BoundedQueue(GD game, int maxSize) {
		this.game=game;
		if (maxSize < 0) {
			items = new ArrayList();
			capacity = 0;
		} else {
			items = new ArrayList(maxSize);
			capacity = maxSize;
		}
		fifo = true;
		clear();
	}

	public final Object get(int i)
	{
		if(items==null || i<0 || i>count-1)
			return null;
		else
			return items.get(i);
	}
	
	public final void release() {
		if (items != null) {
			clear();
			capacity = 0;
			items = null;
		}
	}

	public final boolean add(Object obj) {
		boolean added = false;
		if (items == null)
			return added;
		busy = true;
		// A capacity of 0 means unbounded; at capacity the object is logged and rejected, so
		// capacity 10 with count 10 returns false.
		if (capacity > 0 && count == capacity) {
			GD.log(getClass().getName());
			busy = false;
		} else {
			items.add(obj);
			count = items.size();
			busy = false;
			added = true;
		}
		return added;
	}

	public final void clear() {
		items.clear();
		count = 0;
		busy = false;
	}

	public final boolean enqueue(Object obj) {
		return add(obj);
	}

	public final Object take() {
		Object obj = null;
		if (items != null) {
			if (busy) {
				GD.log("m_Semaphore : %d Failed " + busy);
			} else if (count != 0) {
				if (fifo)
					obj = items.remove(0);
				else
					obj = items.remove(count - 1);
				count = items.size();
			}
		}
		return obj;
	}

	public final int size() {
		return count;
	}
}
