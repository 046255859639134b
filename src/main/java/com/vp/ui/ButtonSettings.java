/*
 * Describes one button: image ids, label, state, position, bounds, scale, offset, tint, type,
 * spacing, font and event. The constructor sets these defaults: all three image ids are -1, the
 * state is normal, and bounds are set to 0, 0, 100, 100. Scale is 1, offset and position are at
 * the origin, the tint is opaque white, the type is image, and there is no event.
 */
package com.vp.ui;

import com.vp.engine.graphics.Color;
import com.vp.engine.graphics.Rect;
import com.vp.engine.graphics.Vector3;

public final class ButtonSettings {
	public int[] imageIds = null;
	public String text;
	public ButtonState state;
	public Vector3 position;
	public Rect bounds = null;
	public Vector3 scale = null;
	public Vector3 offset = null;
	public Color tint;
	public ButtonType type = ButtonType.E_BTNTYPE_IMAGE;
	public float spacingX, spacingY;
	public TextFont font;
	public ButtonEvent event;

	public ButtonSettings() {
		imageIds = new int[3];
		for (int i = 0; i < imageIds.length; i++) {
			imageIds[i] = -1;
		}
		text = "";
		state = ButtonState.E_BTNSTATE_NORMAL;
		position = new Vector3();
		bounds = new Rect();
		scale = new Vector3();
		offset = new Vector3();
		tint = new Color();
		position.set(0, 0, 0);
		bounds.set(0, 0, 100, 100);
		scale.set(1, 1, 1);
		offset.set(0, 0, 0);
		tint.set(1, 1, 1, 1);
		spacingX = 0;
		spacingY = 0;
		font = TextFont.E_FONT_NORMAL;
		event = ButtonEvent.E_BTNEVENT_NONE;
	}
}// public class ButtonSettings
