package com.vp.ui;

// The text-button font; FontType is the number font.
public enum TextFont {
	E_FONT_NORMAL
}
