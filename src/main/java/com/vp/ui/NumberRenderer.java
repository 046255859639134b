/*
 * Draws integers as sprite digits and can animate a displayed total that rolls towards queued
 * amounts. setStyle picks a digit sprite whose frame n shows digit n and anchors the bounds at
 * that sprite's offset. The next sprite holds the comma, and the mark sits after the comma or,
 * without commas, right after the digits. Each frame, update moves the animator's displayValue by
 * whole steps, and drawAnimated draws it. release drops the vectors and the animator, after which
 * the renderer must not be drawn.
 */
package com.vp.ui;

import com.vp.engine.graphics.Color;
import com.vp.engine.graphics.Rect;
import com.vp.engine.graphics.Sprite;
import com.vp.engine.graphics.Vector3;
import com.vp.vslot1.GD;
import com.vp.vslot1.resource.SoundId;
import com.vp.vslot1.spin.ReelPhysics;

import javax.microedition.khronos.opengles.GL11;

public final class NumberRenderer {

	FontType fontType = FontType.E_MYFONT_NORMAL;
	/**
	 * Index of the digit sprite in the screen's sprite table; -1 turns drawing off.
	 */
	int baseIndex = 0;
	Vector3 rotation = null;
	Vector3 position = null;
	Vector3 scale = null;
	Color color = null;
	/**
	 * Bit mask of TextAlign flags.
	 */
	int align = 0;
	public Rect bounds = null;
	/**
	 * Digit count of the last drawn value; -1 until draw runs.
	 */
	int digitCount = -1;
	public float scaleFactor = 1.0F;
	/**
	 * Unscaled width of one digit, taken from the digit sprite.
	 */
	public float baseSize = 0.0F;
	boolean negative = false;
	Vector3 offset = null;
	/**
	 * Extra shift applied only to the left mark.
	 */
	Vector3 leftMarkOffset = null;
	/**
	 * When set, a zero value is drawn without its left mark.
	 */
	boolean hideZero = false;
	/**
	 * Becomes true once setAnimated creates the animator; update, addValue and drawAnimated do
	 * nothing before that.
	 */
	boolean animated = false;
	NumberAnimator animator = null;
	GD game;

	public NumberRenderer(GD game) {
		this.game = game;
		fontType = FontType.E_MYFONT_NORMAL;
		baseIndex = 0;
		rotation = new Vector3(0, 0, 0);
		position = new Vector3(0, 0, 0);
		scale = new Vector3(1, 1, 1);
		color = new Color(1, 1, 1, 1);
		align = 0;
		bounds = new Rect();
		digitCount = -1;
		scaleFactor = 1.0F;
		baseSize = 0;
		negative = false;
		offset = new Vector3(0, 0, 0);
		leftMarkOffset = new Vector3(0, 0, 0);
		hideZero = false;
		animated = false;
	}

	/**
	 * Right alignment sets the right edge, otherwise the left; center spans 100 on each side of x,
	 * so x=50 gives left -50 and right 150. Bottom alignment sets the bottom edge, otherwise the
	 * top; vcenter sets top to y+100 and bottom to y-100.
	 */
	private void setBounds(float x, float y, int align) {
		if ((TextAlign.DT_RIGHT.getValue() & align) != 0) {
			bounds.right = x;
		} else {
			bounds.left = x;
		}
		if ((TextAlign.DT_CENTER.getValue() & align) != 0) {
			bounds.left = x - 100.0F;
			bounds.right = x + 100.0F;
		}
		if ((TextAlign.DT_BOTTOM.getValue() & align) != 0) {
			bounds.bottom = y;
		} else {
			bounds.top = y;
		}
		if ((TextAlign.DT_VCENTER.getValue() & align) != 0) {
			bounds.top = y + 100.0F;
			bounds.bottom = y - 100.0F;
		}
	}

	/**
	 * Nulls each vector and, when animated, releases the animator's queue and clears its physics.
	 */
	public final void release() {
		if (rotation != null) {
			rotation = null;
		}
		if (position != null) {
			position = null;
		}
		if (scale != null) {
			scale = null;
		}
		if (color != null) {
			color = null;
		}
		if (bounds != null) {
			bounds = null;
		}
		if (offset != null) {
			offset = null;
		}
		if (leftMarkOffset != null) {
			leftMarkOffset = null;
		}
		if (animated) {
			if (animator != null) {
				NumberAnimator anim = animator;
				if (anim.queue != null) {
					anim.queue.release();
				}
				anim.queue = null;
				anim.usePhysics = false;
				if (anim.physics != null) {
					anim.physics.clear();
					anim.physics = null;
				}
			}
			animator = null;
			animated = false;
		}
	}

	// Rolls the displayed value towards the queued amounts.
	public final void update(float dt) {
		if (!animated || animator == null)
			return;
		NumberAnimator anim = animator;
		// There is nothing to do once no amount is queued and the current one is used up.
		if (anim.queue.size() == 0 && anim.remaining == 0)
			return;
		// soundTimer spaces out the counting sound.
		anim.soundTimer += dt;
		// With physics, the reel's displacement feeds the accumulator; otherwise velocity grows by
		// acceleration*dt and the accumulator adds velocity*dt.
		if (anim.usePhysics) {
			if (anim.physics != null) {
				anim.physics.step(dt);
				anim.accumulated += anim.physics.getDisplacement();
			}
		} else {
			anim.velocity += anim.acceleration * dt;
			anim.accumulated += anim.velocity * dt;
		}
		// Only the whole part of the accumulator moves the value, and the fraction carries over:
		// 3.7 gives a step of 3 and leaves 0.7.
		int step = (int) anim.accumulated;
		// When the current amount is used up, the next queued amount becomes remaining, its sign
		// sets the direction, and the motion restarts from the stored settings.
		if (anim.remaining == 0) {
			anim.remaining = (Integer) anim.queue.take();
			if (anim.remaining > 0) {
				anim.direction = 1;
			} else if (anim.remaining < 0) {
				anim.direction = -1;
			} else {
				anim.direction = 0;
			}
			anim.setup(anim.rangeStart, anim.rangeEnd, anim.accelRate, anim.duration);
		}
		// When counting up, the step is clipped so the value lands exactly: remaining 2 with step
		// 5 adds 2 and ends at 0. The coin sound plays at most once a second, and only on
		// unclipped steps.
		if (anim.remaining > 0) {
			if (anim.remaining < step) {
				step = anim.remaining;
			} else if (anim.soundTimer > 1.0F) {
				if (anim.soundEnabled) {
					anim.game.screen.playSound(SoundId.SND_COIN_COUNT.getIndex());
				}
				anim.soundTimer = 0.0F;
			}
			anim.remaining -= step;
			anim.displayValue += step;
			anim.accumulated -= step;
		} else {
			if (anim.remaining > -step) {
				step = -anim.remaining;
			} else if (anim.soundTimer > 0.1F) {
				anim.soundTimer = 0.0F;
			}
			anim.remaining += step;
			anim.displayValue -= step;
			anim.accumulated -= step;
		}
		// A finished negative amount ends with the subtraction sound.
		if (anim.remaining == 0 && anim.soundEnabled && anim.direction < 0) {
			anim.game.screen.playSound(SoundId.SND_COIN_SUB.getIndex());
		}
	}

	/**
	 * Re-anchors the bounds using the current alignment, so call setAlign first if the alignment
	 * should change.
	 */
	public final void setPosition(float x, float y) {
		setBounds(x, y, align);
	}

	public final void setAlign(int value) {
		align = value;
	}

	/**
	 * Anchors at the sprite's own offset and resets scale, digit count and hideZero; the digit
	 * width becomes sprite width times factor.
	 */
	public final void setStyle(int spriteID, float factor, int align, FontType fontType) {
		Sprite sprite = game.screen.sprites[spriteID];
		setBounds(sprite.offset.x, sprite.offset.y, align);
		this.fontType = fontType;
		baseIndex = spriteID;
		scale.x = 1.0F;
		scale.y = 1.0F;
		this.align = align;
		digitCount = -1;
		scaleFactor = factor;
		baseSize = sprite.getWidth();
		hideZero = false;
	}

	public final void setFontType(FontType value) {
		fontType = value;
	}

	public final void addValue(Integer value) {
		if (!animated || animator == null)
			return;
		NumberAnimator anim = animator;
		// Zero amounts are ignored; the queue was created with ten slots in setAnimated.
		if (value.intValue() != 0) {
			// Queue is full: apply the amount directly.
			if (anim.queue.size() == 10) {
				anim.displayValue += value.intValue();
			} else {
				anim.queue.add(value);
			}
		}
	}

	/**
	 * Creates the animator only once, with a ten-slot queue and reel physics; later calls return
	 * early, so the first call fixes the sound flag.
	 */
	public final void setAnimated(boolean playSound) {
		if (animated)
			return;
		animated = true;
		if (animated) {
			if (animator == null) {
				animator = new NumberAnimator(game);
				NumberAnimator anim = animator;
				if (anim.queue == null) {
					anim.queue = new BoundedQueue(anim.game, 10);
					anim.usePhysics = true;
					if (anim.usePhysics) {
						anim.physics = new ReelPhysics(anim.game);
					}
				}
				anim.soundEnabled = false;
				animator.soundEnabled = playSound;
			}
		} else if (animator != null) {
			animator.stop();
		}
	}

	public final void stopAnimation() {
		if (animated && animator != null) {
			animator.stop();
		}
	}

	/**
	 * Draws the comma separators first, then the digits, then the left mark, each placed from
	 * bounds according to align.
	 */
	public final void draw(GL11 gl,int value) {
		Sprite sprite,markSprite;
		if (baseIndex==-1)
			return;
		
		// Only the mark styles draw negative values, as their magnitude; other styles draw
		// nothing.
		if(value<0 )
		{
			negative=true;
			if(fontType!=FontType.E_MYFONT_LEFT_MARK && fontType!=FontType.E_MYFONT_COMMA_LEFT_MARK)
				return;
			value*=-1;
		}
		else
			negative=false;
		String digits = Integer.toString(value);
		digitCount = digits.length();
		if (digitCount <= 0)
			return;
		float advance=0, digitWidth=0;
		// advance is the distance between digits: width 20, factor 1.0 and scale 0.55 give 11.
		digitWidth = baseSize * scaleFactor;
		advance = scale.x * digitWidth;
		if ((fontType==FontType.E_MYFONT_COMMA || fontType==FontType.E_MYFONT_COMMA_LEFT_MARK) && digitCount > 3) {
			sprite = game.screen.sprites[baseIndex+1];
			if (sprite == null)
				return;
			// Draws a separator after every three digits.
			for (int i=0; i < (digitCount-1)/3; i++) {
				// There are (digitCount-1)/3 separators, so 7 digits give 2. Right-aligned with
				// advance 10, separator i=0 sits at right-25, between the third and fourth digits
				// from the right.
				if ((align & TextAlign.DT_RIGHT.getValue()) != 0)
					position.x = bounds.right - (advance * 3.0F * (i + 1) - advance / 2.0F);
				else
					position.x = (bounds.left + digitCount * advance)
					        - (advance * 3.0F * (i + 1) + advance / 2.0F);
				if ((align & TextAlign.DT_BOTTOM.getValue()) != 0)
					position.y = bounds.bottom;
				else
					position.y = bounds.top;
				if ((align & TextAlign.DT_CENTER.getValue()) != 0)
					position.x = (bounds.left + (bounds.right - bounds.left + (digitCount - 1) * advance) / 2.0F)
					        - (advance * 3.0F * (i + 1) - advance / 2.0F);
				if ((align & TextAlign.DT_VCENTER.getValue()) != 0)
					position.y = bounds.top + (bounds.bottom - bounds.top) / 2.0F;
				// Separators take offset, but the digits ignore it.
				position.x += offset.x;
				position.y += offset.y;
				sprite.setColor(color);
				sprite.setRotation(rotation);
				sprite.setOffset(position);
				sprite.setScale(scale);
				sprite.draw(gl);
			}
				
		}
		sprite = game.screen.sprites[baseIndex];
		if (sprite == null)
			return;
		else
		{
			for (int i = 0; i < digitCount; i++) {
				// Subtracting 48, the code of '0', gives the frame index; digits beyond the
				// sprite's frames are skipped.
				int digit = digits.charAt(i) - 48;
				if (digit > sprite.getFrameCount() - 1)
					continue;
				sprite.currentFrame = digit;
				// Right alignment puts the last digit at bounds.right. Center puts the run's
				// middle at the bounds' middle: 3 digits, advance 10, left 0 and right 100 give x
				// 40, 50, 60.
				if ((align & TextAlign.DT_RIGHT.getValue()) != 0)
					position.x = bounds.right - (digitCount - 1 - i) * advance;
				else
					position.x = bounds.left + i * advance;
				if ((align & TextAlign.DT_BOTTOM.getValue()) != 0)
					position.y = bounds.bottom;
				else
					position.y = bounds.top;
				if ((align & TextAlign.DT_CENTER.getValue()) != 0)
					position.x = (bounds.left + (bounds.right - bounds.left - (digitCount - 1) * advance) / 2.0F)
					        + i * advance;
				if ((align & TextAlign.DT_VCENTER.getValue()) != 0)
					position.y = bounds.top + (bounds.bottom - bounds.top) / 2.0F;
				sprite.setColor(color);
				sprite.setRotation(rotation);
				sprite.setOffset(position);
				sprite.setScale(scale);
				sprite.draw(gl);
			}
		}

		// hideZero suppresses only the mark; the zero itself is already drawn.
		if(hideZero && value==0)
			return;
		if(fontType!=FontType.E_MYFONT_LEFT_MARK && fontType!=FontType.E_MYFONT_COMMA_LEFT_MARK)
			return;
		// With commas the mark is two sprites after the digits, because the comma sprite takes the
		// slot right after them.
		if(fontType==FontType.E_MYFONT_COMMA_LEFT_MARK)
			markSprite=game.screen.sprites[baseIndex+2];
		else
			markSprite=game.screen.sprites[baseIndex+1];
		if (markSprite != null)
		{
			// The mark goes one advance before the first digit: at right - digitCount*advance when
			// right-aligned, or at left - advance.
			if ((align & TextAlign.DT_RIGHT.getValue()) != 0)
				position.x = bounds.right - (digitCount - 1+1) * advance;
			else
				position.x = bounds.left + -1.0f * advance;
				if ((align & TextAlign.DT_CENTER.getValue()) != 0)
					position.x = (bounds.left + (bounds.right - bounds.left - (digitCount - 1) * advance) / 2.0F)
					        + -1 * advance;
			
			// The y is the one left by the digit loop, shifted by leftMarkOffset.
			position.x += leftMarkOffset.x;
			position.y += leftMarkOffset.y;
			markSprite.setColor(color);
			markSprite.setRotation(rotation);
			markSprite.setOffset(position);
			markSprite.setScale(scale);
			markSprite.draw(gl);
		}
	}

	/**
	 * Re-anchors at x,y with the current alignment before drawing.
	 */
	public final void draw(GL11 gl, int value,float x,float y) {
		setBounds(x, y, align);
		draw(gl,value);
	}

	/**
	 * While counting, the animator's running value is drawn and value is ignored; otherwise the
	 * animator takes value, so the next count starts from it.
	 */
	public final void drawAnimated(GL11 gl, int value) {
		if (!animated || animator == null)
			return;
		if (animator.isCounting()) {
			draw(gl, animator.displayValue);
		} else {
			animator.displayValue = value;
			draw(gl, animator.displayValue);
		}
	}

	/**
	 * Shifts only the left mark horizontally and clears its vertical shift.
	 */
	public final void setSpacing(float x) {
		leftMarkOffset.x = x;
		leftMarkOffset.y = 0.0f;
	}

	/**
	 * Moves only the comma separators.
	 */
	public final void setOffset(float x, float y) {
		offset.x = x;
		offset.y = y;
	}

	/**
	 * Because advance uses scale.x, the spacing shrinks along with the digits.
	 */
	public final void setSmallScale() {
		scale.x = 0.55f;
		scale.y = 0.55f;
	}

	public final void animate(float time) {
		if (animated && animator != null) {
			animator.setup(0.0f, 100.0f, -0.5f, time);
		}
	}

	public final void setRed() {
		color.set(1.0f, 0.0f, 0.0f, 1.0f);
	}

	/**
	 * Only valid after setAnimated, because animator stays null until then.
	 */
	public final boolean isAnimating() {
		return animator.isCounting();
	}

}//public class NumberRenderer
