/*
 * Holds a fixed-size array of child nodes and releases each of the first childCount entries in
 * turn.
 */
package com.vp.audio;

import java.util.concurrent.atomic.AtomicBoolean;

public class AudioNode {
	public int capacity=100;
	/**
	 * Field initializers run in order, so size and both arrays take 100 slots; changing capacity
	 * later resizes nothing.
	 */
	private  int size=capacity;
	public boolean ordered=false;
	
	protected AudioNode[] children=new AudioNode[size];
	
	protected AudioNode[] spare=new AudioNode[size];
	
	protected int childCount=0;
	protected int index=0;
	
	AtomicBoolean locked= new AtomicBoolean();
	
	public AudioNode()
	{
	}

	// Releases every child node.
	public void release()
	{
		for (int i = 0; i < childCount; i++)
		{
			children[i].release();
		}
	}
}
