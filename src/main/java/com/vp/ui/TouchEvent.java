/*
 * Touch phases: none, then down, move and up.
 */
package com.vp.ui;

public enum TouchEvent {
	E_TOUCH_NONE, E_TOUCH_DOWN, E_TOUCH_MOVE, E_TOUCH_UP
}
