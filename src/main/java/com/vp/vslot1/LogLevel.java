/*
 * Ordered log levels, each holding an integer code from 0 to 6.
 */
package com.vp.vslot1;

public enum LogLevel
{

	L_N(0),

 
	L_V(1),


	L_I(2),


	L_D(3),


	L_W(4),


	L_E(5),


	L_MAX(6);

	private final int value;
	
	LogLevel(int code) {
		value = code;
	}
}
