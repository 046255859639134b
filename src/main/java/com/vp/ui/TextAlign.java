/*
 * Alignment flags whose values combine as bits; DT_TOP and DT_LEFT are both 0.
 */
package com.vp.ui;

public enum TextAlign {
	DT_TOP(0), DT_LEFT(0), DT_CENTER(1), DT_RIGHT(2), DT_VCENTER(4), DT_BOTTOM(8);

    private final int value;

    private TextAlign(int v) {
        value = v;
    }

    public final int getValue() {
        return value;
    }
}
