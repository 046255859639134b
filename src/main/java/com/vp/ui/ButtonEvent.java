/*
 * Button behaviours with codes 0 to 7, where E_BTNEVENT_MAX marks the end; the code is stored but
 * not exposed.
 */
package com.vp.ui;

public enum ButtonEvent {

	E_BTNEVENT_NONE(0), E_BTNEVENT_2IMAGE(1), E_BTNEVENT_MOVE(2), E_BTNEVENT_TOUCH_W_MOVE(3), E_BTNEVENT_TOUCH_MOVE(4), E_BTNEVENT_TOUCH_SCROLL(5), E_BTNEVENT_SWING(6), E_BTNEVENT_MAX(
	        7);

    private final int code;

    private ButtonEvent(int value) {
        code = value;
    }
}
