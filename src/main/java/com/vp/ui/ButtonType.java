/*
 * Button kinds: none, image or text, with codes 0 to 2.
 */
package com.vp.ui;

public enum ButtonType {
	E_BTNTYPE_NONE(0), E_BTNTYPE_IMAGE(1), E_BTNTYPE_TEXT(2);

    private final int value;

    private ButtonType(int s) {
        value = s;
    }
}
