/*
 * Holds one public static int, starting at zero, shared through the class.
 */
package com.vp.vslot1.net;

public final class Counter {
	public static int counter = 0;
}
