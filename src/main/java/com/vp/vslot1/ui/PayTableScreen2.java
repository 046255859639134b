/*
 * Shows a two-page pay table that the user drags sideways. When released, it snaps to the nearest
 * page and shows a scroll bar and bonus play counts. onTouch builds up drag distance from the
 * scroll button's dragX and moves scrollOffset at twice the finger movement, clamped to [-510, 0].
 * It also works out halfPageIndex, which draw then uses as the snap target. draw clips each page
 * against a 510-wide window, maps scrollOffset onto the scroll bar and draws the play panel and
 * line numbers beneath the table. handleInput closes the table on back, returning to the playing
 * state with the play buttons enabled.
 */
package com.vp.vslot1.ui;

import com.vp.engine.graphics.Sprite;
import com.vp.ui.ButtonEvent;
import com.vp.ui.FontType;
import com.vp.ui.NumberRenderer;
import com.vp.ui.TextAlign;
import com.vp.ui.TouchEvent;
import com.vp.vslot1.GD;
import com.vp.vslot1.PlayState;
import com.vp.vslot1.resource.ButtonObject;
import com.vp.vslot1.resource.ImageId;

import javax.microedition.khronos.opengles.GL11;

public final class PayTableScreen2 {

	final float scrollSpeed = 700.0F;
	final float zeroOffset = 0.0F;
	final float scrollMax = 0.0F;
	/**
	 * Equals -(pageCount - 1) * pageWidth, so the second page is centred when the offset reaches
	 * its minimum.
	 */
	final float scrollMin = -510.0F;
	final float scrollRange = 510.0F;

	final float scrollBarLeft = -230.0F;
	final float scrollBarY = -105.0F;

	final float pageWidth = 510.0F;
	final float pageHeight = 260.0F;
	final float pageY = 35.0F;
	/**
	 * Scroll bar x is scrollBarLeft - scrollOffset * 460 / 510. Offset 0 puts the bar at -230, and
	 * offset -510 puts it at +230.
	 */
	final float scrollBarTravel = 460.0F;

	/**
	 * Total horizontal movement, summed while the scroll button is held, must pass this before the
	 * pages move, so a tap is not read as a scroll.
	 */
	final float dragThreshold = 7.0F;

	final float clipLeft = -255.0F;
	final float clipRight = 255.0F;
	/**
	 * Touch rectangle for the scroll button, wider than the 510-wide clip window so drags near the
	 * edges still register.
	 */
	final float touchRight = 355.0F;
	final float touchLeft = -355.0F;
	final float touchTop = 265.0F;
	final float touchBottom = -195.0F;

	final int pageCount = 2;
	final float lineWidth = 2.0F;

	public int pageIndex = 0;
	public int halfPageIndex = 0;
	float dragDistance;
	GD game = null;
	NumberRenderer scoreLabel = null;
	float scrollOffset;


    // constructors

	public PayTableScreen2(GD game) {
		this.scoreLabel = null;
		this.game = null;
		this.pageIndex = 0;
		this.halfPageIndex = 0;
		
		this.game = game;
	}


	public final void init() {

		this.game.screen.addButton(ButtonObject.E_BTNOBJ_PAY_TABLE_BACK.getIndex(), ImageId.IMG_PLAY_BACK.getIndex(), ButtonEvent.E_BTNEVENT_2IMAGE);
		// Image -1 means this button draws nothing. It only turns touches inside its bounds into
		// drag deltas.
		this.game.screen.addButton(ButtonObject.E_BTNOBJ_PAY_TABLE_SCROLL.getIndex(), -1, ButtonEvent.E_BTNEVENT_TOUCH_SCROLL);
		this.game.screen.buttons[ButtonObject.E_BTNOBJ_PAY_TABLE_SCROLL.getIndex()].setBounds(touchLeft, touchTop, touchRight, touchBottom);
		this.game.screen.buttons[ButtonObject.E_BTNOBJ_PAY_TABLE_SCROLL.getIndex()].allowRetouch = true;
		this.game.screen.buttons[ButtonObject.E_BTNOBJ_PAY_TABLE_SCROLL.getIndex()].playSound = false;

		// The label is built once and kept across later init calls. release nulls it so the next
		// init builds it again.
		if (this.scoreLabel == null) {
			this.scoreLabel = new NumberRenderer(this.game);
			this.scoreLabel.setStyle(ImageId.IMG_NUMBER_MONEY.getIndex(), 1.0F, (TextAlign.DT_CENTER.getValue() | TextAlign.DT_TOP.getValue()), FontType.E_MYFONT_NORMAL);
			this.scoreLabel.setSmallScale();
		}
		this.resetScroll();
	}


	public final void onTouch(TouchEvent event, float touchX, float touchY) {

		float xDelta = 0.0F;
		this.game.screen.buttons[ButtonObject.E_BTNOBJ_PAY_TABLE_BACK.getIndex()].onTouch(event, touchX, touchY);
		this.game.screen.buttons[ButtonObject.E_BTNOBJ_PAY_TABLE_SCROLL.getIndex()].onTouch(event, touchX, touchY);
		// Read before any clamping; dragX is zeroed at the end of this method so the same movement
		// is not applied on a later call.
		xDelta = this.game.screen.buttons[ButtonObject.E_BTNOBJ_PAY_TABLE_SCROLL.getIndex()].dragX;
		
		if (this.game.screen.buttons[ButtonObject.E_BTNOBJ_PAY_TABLE_SCROLL.getIndex()].isDown()) {
			this.dragDistance += Math.abs(xDelta);
		} else {
			this.dragDistance = 0.0F;
		}
		
		if (this.dragDistance > this.dragThreshold) {
			// Once the drag passes the threshold, the game's button-hold flags are cleared, so the
			// touch stops counting as a button press.
			this.game.buttonEventRunning = false;
			this.game.buttonHoldsTouch = false;
			xDelta = (xDelta * 2.0F);
			this.scrollOffset += xDelta;
		}

		if (this.scrollOffset < this.scrollMin) {
			this.scrollOffset = this.scrollMin;
		}

		if (this.scrollOffset > this.scrollMax) {
			this.scrollOffset = this.scrollMax;
		}
		
		this.game.screen.buttons[ButtonObject.E_BTNOBJ_PAY_TABLE_SCROLL.getIndex()].dragX = 0.0F;

		// Java casts truncate toward zero. For offsets in range pageIndex is always 0, while
		// halfPageIndex is 0 above -255 and -1 from -255 down. For example, -300 gives (-300 -
		// 255) / 510 = -1.09, which truncates to -1.
		this.pageIndex = (int) (this.scrollOffset / this.pageWidth);
		this.halfPageIndex = (int) ((this.scrollOffset - (this.pageWidth / 2.0F)) / this.pageWidth);
	}


	public final void draw(GL11 gl, float delta) {

		float scoreX = 0.0F;
		int pageIdx = 0;
		float targetOffset = 0.0F;
		this.game.screen.drawImage(gl, ImageId.IMG_PAY_TABLE_BG.getIndex());
		
		this.game.screen.playController.playScreen.playPanel.draw(gl, delta);
		this.game.screen.playController.playScreen.reelBoard.drawLineNumbers(gl);

		// Back button placement depends on gameType: only a value of 1 gives it a drag offset of
		// 10.
		if (this.game.gameType == 1) {
			this.game.screen.buttons[ButtonObject.E_BTNOBJ_PAY_TABLE_BACK.getIndex()].dragX = 10.0F;
			this.game.screen.buttons[ButtonObject.E_BTNOBJ_PAY_TABLE_BACK.getIndex()].dragY = 0.0F;
		} else {
			this.game.screen.buttons[ButtonObject.E_BTNOBJ_PAY_TABLE_BACK.getIndex()].dragX = 0.0F;
			this.game.screen.buttons[ButtonObject.E_BTNOBJ_PAY_TABLE_BACK.getIndex()].dragY = 0.0F;
		}

		this.game.screen.buttons[ButtonObject.E_BTNOBJ_PAY_TABLE_BACK.getIndex()].draw(gl);

		// snap to the nearest page while the list is not being dragged
		if (!this.game.screen.buttons[ButtonObject.E_BTNOBJ_PAY_TABLE_SCROLL.getIndex()].isDown()) {
			
			// The target is 0 or -510. With delta 0.016, each frame moves 700 * 0.016 = 11.2
			// units, and the step is clamped so the offset never passes the target.
			targetOffset = this.halfPageIndex * this.pageWidth;
			
			if (this.scrollOffset < targetOffset) {
				
				this.scrollOffset += (this.scrollSpeed * delta);
				
				if (this.scrollOffset > targetOffset) {
					this.scrollOffset = targetOffset;
				}
			} else if (this.scrollOffset > targetOffset) {
				this.scrollOffset -= (this.scrollSpeed * delta);
				
				if (this.scrollOffset < targetOffset) {
					this.scrollOffset = targetOffset;
				}
			}
		}

		for (pageIdx = 0; pageIdx < this.pageCount; pageIdx++) {
			// The centre of page i is i * 510 plus the scroll offset, so at offset -100 page 0 is
			// at -100 and page 1 is at 410.
			float currentX = ((pageIdx * this.pageWidth) + this.zeroOffset);
			float hiddenLeft = 0.0F;
			float hiddenRight = 0.0F;
			Sprite pageSprite = this.game.screen.sprites[ImageId.IMG_PAY_TABLE_PAGE_1.getIndex() + pageIdx];

			currentX += this.scrollOffset;
			pageSprite.setOffset(currentX, this.pageY);

			// This works out to -x, the width of the page lying left of the clip edge at -255. A
			// full 510 or more means the page is off-screen and is skipped.
			hiddenLeft = this.clipLeft - (pageSprite.offset.x - (this.pageWidth / 2.0F));
			
			if (hiddenLeft >= this.pageWidth) {
				continue;
			}

			if (hiddenLeft <= 0.0F) {
				hiddenLeft = 0.0F;
			}

			// With clipRight at 255, this is the width lying right of the clip edge. At offset
			// -100, page 1 gets 410 trimmed on the right and page 0 gets 100 trimmed on the left.
			hiddenRight = pageSprite.offset.x + (this.pageWidth / 2.0F) - (this.pageWidth / 2.0F);
			if (hiddenRight >= this.pageWidth) {
				continue;
			}

			if (hiddenRight <= 0.0F) {
				hiddenRight = 0.0F;
			}

			pageSprite.setPadding(hiddenLeft, 0.0F, hiddenRight, 0.0F);
			pageSprite.draw(gl);
		}
		
		{
			Sprite scrollSprite = this.game.screen.sprites[ImageId.IMG_PAY_TABLE_SCROLL.getIndex()];
			float alpha = 0.7F;
			scrollSprite.offset.x = (this.scrollBarLeft - (this.scrollOffset * (this.scrollBarTravel / this.scrollRange)));
			scrollSprite.offset.y = this.scrollBarY;
			
			if (scrollSprite.offset.x < this.scrollBarLeft) {
				scrollSprite.offset.x = this.scrollBarLeft;
			}
			// Clamps the bar to the range -230 to +230, which mirrors around zero.
			if (scrollSprite.offset.x > -this.scrollBarLeft) {
				scrollSprite.offset.x = -this.scrollBarLeft;
			}

			if (this.game.screen.buttons[ButtonObject.E_BTNOBJ_PAY_TABLE_SCROLL.getIndex()].isDown()) {
				alpha = 0.7F;
			} else {
				alpha = 0.5F;
			}
			scrollSprite.setColor(1.0F, 1.0F, 1.0F, alpha);
			this.game.screen.drawImage(gl, ImageId.IMG_PAY_TABLE_SCROLL.getIndex());
		}
		
		// The counts ride along with the pages and appear only once scoreX + 10 < 255, which means
		// offset below -414. At -510 they sit at x 149.
		scoreX = this.scrollOffset + 659.0F;
		
		if (scoreX + 10.0F < this.clipRight) {
			this.scoreLabel.draw(gl, this.game.gameSetup.bonusPlayCount[0], scoreX, -46.0F);
			this.scoreLabel.draw(gl, this.game.gameSetup.bonusPlayCount[1], scoreX, -59.0F);
			this.scoreLabel.draw(gl, this.game.gameSetup.bonusPlayCount[2], scoreX, -72.0F);
		}
	}


	public final void release() {

		if (this.scoreLabel != null) {
			this.scoreLabel.release();
		}
		this.scoreLabel = null;
	}


	/**
	 * Called from init, so each opening of the table starts on the first page with no drag carried
	 * over.
	 */
	public final void resetScroll() {

		this.scrollOffset = this.zeroOffset;
		this.dragDistance = 0.0F;
		this.pageIndex = 0;
		this.halfPageIndex = 0;
		if (this.scoreLabel != null) {
			this.scoreLabel.stopAnimation();
		}
	}


	public final void handleInput() {

		if (this.game.activity.browser.active || this.game.awaitingReply) {
			return;
		}
		
		if (this.game.screen.buttons[ButtonObject.E_BTNOBJ_PAY_TABLE_BACK.getIndex()].consumeRelease()) {
			
			GD.onButtonPressed();
			
			this.closePayTable();
		}
	}


	public final void closePayTable() {

		this.game.screen.playController.setState(PlayState.E_PLAY_PLAYING);

		this.game.screen.playController.playScreen.playButtons.setButtonsEnabled(true);
	}

}
