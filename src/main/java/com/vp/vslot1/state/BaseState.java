/*
 * Supplies the sequence field that StateBlock reads and writes first.
 */
package com.vp.vslot1.state;

public class BaseState {
	public int sequence;
}
