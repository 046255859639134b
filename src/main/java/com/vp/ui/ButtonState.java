/*
 * Button states with codes 0 to 5, where E_BTNSTATE_MAX marks the end.
 */
package com.vp.ui;

public enum ButtonState {
	E_BTNSTATE_NORMAL(0), E_BTNSTATE_FOCUS(1), E_BTNSTATE_DOWN(2), E_BTNSTATE_UP(3), E_BTNSTATE_EVENT(4), E_BTNSTATE_MAX(
	        5);

    private final int value;

    private ButtonState(int s) {
        value = s;
    }
}
