/*
 * Digit styles: plain, comma-grouped, left-marked, or comma-grouped with a mark.
 */
package com.vp.ui;

public enum FontType {
	E_MYFONT_NORMAL(0), E_MYFONT_COMMA(1), E_MYFONT_LEFT_MARK(2), E_MYFONT_COMMA_LEFT_MARK(3);

    private final int value;

    private FontType(int v) {
        value = v;
    }
}
