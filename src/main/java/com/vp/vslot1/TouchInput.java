package com.vp.vslot1;

import com.vp.ui.TouchEvent;
import com.vp.ui.Bounds;
import com.vp.engine.graphics.Vec2;

/**
 * The game touch input manager.
 * 
 */
public final class TouchInput {
	/**
	 * Game instance for accessing {@link com.vp.vslot1.GD}.
	 */
	GD game = null;

	/**
	 * Touch timer.
	 */
	public Bounds touchTimer = null;

	/**
	 * Vector to track touch input swipe.
	 */
	public Vec2 swipeTracker = null;

	/**
	 * Vector to track touch input drag.
	 */
	public Vec2 dragTracker = null;

	/**
	 * Vector to track touch input flick.
	 */
	public Vec2 flickTracker = null;

	/**
	 * Vector to track touch input tap.
	 */
	public Vec2 tapTracker = null;

	/**
	 * current touch state.
	 */
	public boolean pressed;

	/**
	 * 현재를 누른 시간.
	 */
	public long pressTime;

	/**
	 * 누름 유지시간.
	 */
	public long holdTime;

	/**
	 * 이전에 눌렀던 touch 시간.
	 */
	public long lastPressTime;

	/**
	 * 현재의 touch 이벤트 상태.
	 */
	public TouchEvent touchState;

	/**
	 * touch 카운트.
	 */
	public int touchCount;

	/**
	 * Constructor for TouchInput.
	 * 
	 * @param gc
	 *            for accessing the GD
	 */
	public TouchInput(GD gc) {
		// reset allocates the mapper and trackers, so every field is non-null after construction.
		this.game = gc;
		reset();
	}

	/**
	 * neutralize the touch center x.
	 * 
	 * @param rawX
	 *            raw touch center x.
	 * @return Neutralized x center
	 */
	public final float toCenteredX(float rawX) {
		// Moves the origin to the screen center; on a 480-wide screen, x 480 becomes 240.
		return rawX - (this.game.screenWidth / 2.0F);
	}

	/**
	 * neutralize the touch center y.
	 * 
	 * @param rawY
	 *            raw touch center y.
	 * @return Neutralized y center
	 */
	public final float toCenteredY(float rawY) {
		// Also flips y so up is positive; on an 800-high screen, y 0 becomes 400 and y 800 becomes
		// -400.
		return -(rawY - (this.game.screenHeight / 2.0F));
	}

	/**
	 * reset the touch input component.
	 */
	public final void reset() {
		// Existing objects are reused and reset, not replaced, so outside references stay valid.
		if (this.touchTimer == null) {
			this.touchTimer = new Bounds();
		}
		this.touchTimer.reset();

		this.pressed = false;
		if (this.swipeTracker == null) {
			this.swipeTracker = new Vec2();
		}
		if (this.dragTracker == null) {
			this.dragTracker = new Vec2();
		}
		if (this.flickTracker == null) {
			this.flickTracker = new Vec2();
		}
		if (this.tapTracker == null) {
			this.tapTracker = new Vec2();
		}
		// All timing, counters and the event state return to their idle values.
		this.pressTime = 0;
		this.holdTime = 0;
		this.lastPressTime = 0;
		this.touchState = TouchEvent.E_TOUCH_NONE;
		this.touchCount = 0;
	}

	/**
	 * Handles a press: the renderer receives it in centered coordinates, as with touch-up.
	 */
	public final void onTouchDown(float rawX, float rawY) {
		if (this.game.screen.state != GameState.E_GAME_LOADING) {
			this.pressed = true;
			this.touchState = TouchEvent.E_TOUCH_DOWN;
			this.game.screen.dispatchTouch(TouchEvent.E_TOUCH_DOWN, toCenteredX(rawX), toCenteredY(rawY));
		}
	}

	/**
	 * Handles a move; only a move that follows a press is dispatched.
	 */
	public final void onTouchMove(float rawX, float rawY) {
		if (this.game.screen.state != GameState.E_GAME_LOADING && this.pressed) {
			this.touchState = TouchEvent.E_TOUCH_MOVE;
			this.game.screen.dispatchTouch(TouchEvent.E_TOUCH_MOVE, toCenteredX(rawX), toCenteredY(rawY));
		}
	}

	/**
	 * 뗄때 발생되는 이벤트 처리.
	 * 
	 * @param rawX
	 *            raw touch x
	 * @param rawY
	 *            raw touch y
	 */
	public final void onTouchUp(float rawX, float rawY) {
		// While the game is loading, touch-up is ignored entirely and pressed stays as it was.
		if (this.game.screen.state != GameState.E_GAME_LOADING) {
			// Only a release that follows a press is dispatched; a stray up still clears pressed
			// and sets the state.
			if (this.pressed) {
				float cx = toCenteredX(rawX);
				float cy = toCenteredY(rawY);
				// The tap and drag trackers both record the release point in centered coordinates.
				this.tapTracker.set(cx, cy);
				this.dragTracker.set(cx, cy);
				// The press time is kept so the next press can compare against it.
				this.lastPressTime = this.pressTime;
				this.touchCount += 1;

				// The renderer receives centered coordinates, not raw ones.
				this.game.screen.dispatchTouch(TouchEvent.E_TOUCH_UP, cx, cy);
			}
			this.pressed = false;
			this.touchState = TouchEvent.E_TOUCH_UP;
		}
	}
}
