/*
 * A horizontally scrolling strip of nine autoplay-count buttons, with a back button and a scroll
 * bar, all registered in the shared game.screen button table. init must run first, because the
 * other methods index the slots it fills. onTouch forwards each touch and turns drags on the
 * scroll area into scrollX. draw lays the items out from scrollX, clips them at the window edges
 * and places the bar. handleInput acts on released buttons, either starting autoplay with the
 * chosen count or just returning to the playing state.
 */
package com.vp.vslot1.ui;

import com.vp.engine.graphics.Color;
import com.vp.engine.graphics.Sprite;
import com.vp.ui.ButtonEvent;
import com.vp.ui.ButtonState;
import com.vp.ui.TouchEvent;
import com.vp.vslot1.Button;
import com.vp.vslot1.GD;
import com.vp.vslot1.PlayState;
import com.vp.vslot1.resource.ButtonObject;
import com.vp.vslot1.resource.ImageId;

import javax.microedition.khronos.opengles.GL11;

public final class AutoSelectBox
{
	GD game = null;
	
	/**
	 * Strip offset, clamped by onTouch to [scrollLimit, 0]; at 0 the first item sits at startX.
	 */
	float scrollX;
	/**
	 * Absolute drag summed while the scroll area is held and zeroed on release; scrolling starts
	 * only once it exceeds dragThreshold.
	 */
	float dragDistance;
	
	final float originX = 0.0f;
	final float originY = 0.0f;
	final Color highlightColor = new Color(0.7f, 0.7f, 0.7f, 1.0f);
	final float buttonWidth = 64.0f;
	final float buttonHeight = 40.0f;
	final float startX = -185.0f;
	final float startY = -12.0f;
	final float itemSpacing = 74.0f;
	final int itemCount = 9;
	/**
	 * minX and maxX bound the visible window that draw clips items against.
	 */
	final float minX = -226.0f;
	final float maxX = 226.0f;
	final float scrollMinX = -326.0f;
	final float scrollMaxX = 326.0f;
	final float scrollTop = 108.0f;
	final float scrollBottom = -132.0f;
	final float dragThreshold = 7.0f;
	/**
	 * The nine items span x -185 to 407 (-185 + 8*74), so -222 brings the last item to 185, and
	 * its right edge (217) lies inside maxX.
	 */
	final float scrollLimit = -222.0f;
	final float zeroOffset = 0.0f;
	final float barStartX = -195.0f;
	final float barY = -40.0f;
	final float barMaxX = 391.0f;
	/**
	 * Each unit of finger drag moves the strip two units.
	 */
	final float dragScale = 2.0f;
	
	public AutoSelectBox(GD game)
	{
		this.game = game;
		
		return;
	}
	
	public final void init()
	{
		game.screen.addButton(ButtonObject.E_BTNOBJ_AUTO_SELECT_BACK.getIndex(), ImageId.IMG_SELECTBOX_BACK.getIndex(), ButtonEvent.E_BTNEVENT_2IMAGE);
		game.screen.buttons[ButtonObject.E_BTNOBJ_AUTO_SELECT_BACK.getIndex()].initialize();
		
		for (int i = 0; i < itemCount; i++)
		{
			game.screen.addButton(ButtonObject.E_BTNOBJ_AUTO_SELECT_1.getIndex() + i, ImageId.IMG_SELECTBOX_AUTOPLAY_1.getIndex() + i, ButtonEvent.E_BTNEVENT_MOVE, zeroOffset, zeroOffset);
			game.screen.buttons[ButtonObject.E_BTNOBJ_AUTO_SELECT_1.getIndex() + i].setEnabledColor(highlightColor);
		}
		
		// The scroll area has no image (-1); its bounds span x -326..326, wider than the clip
		// window, so drags just outside the items still register.
		game.screen.addButton(ButtonObject.E_BTNOBJ_AUTO_SELECT_SCROLL.getIndex(), -1, ButtonEvent.E_BTNEVENT_TOUCH_SCROLL);
		game.screen.buttons[ButtonObject.E_BTNOBJ_AUTO_SELECT_SCROLL.getIndex()].setBounds(scrollMinX, scrollTop, scrollMaxX, scrollBottom);
		game.screen.buttons[ButtonObject.E_BTNOBJ_AUTO_SELECT_SCROLL.getIndex()].allowRetouch = true;
		game.screen.buttons[ButtonObject.E_BTNOBJ_AUTO_SELECT_SCROLL.getIndex()].playSound = false;
		
		this.resetScroll();
		
		return;
	}
	
	/**
	 * Every button sees the event before the scroll area's dragX is read; dragX is zeroed at the
	 * end, so each call applies only the drag that arrived since the previous call.
	 */
	public final void onTouch(TouchEvent event, float touchX, float touchY)
	{
		game.screen.buttons[ButtonObject.E_BTNOBJ_AUTO_SELECT_BACK.getIndex()].onTouch(event, touchX, touchY);
		
		for (int i = 0; i < itemCount; i++)
		{
			game.screen.buttons[ButtonObject.E_BTNOBJ_AUTO_SELECT_1.getIndex() + i].onTouch(event, touchX, touchY);
		}
		
		game.screen.buttons[ButtonObject.E_BTNOBJ_AUTO_SELECT_SCROLL.getIndex()].onTouch(event, touchX, touchY);
		
		float scrollDelta = game.screen.buttons[ButtonObject.E_BTNOBJ_AUTO_SELECT_SCROLL.getIndex()].dragX;
		
		if (game.screen.buttons[ButtonObject.E_BTNOBJ_AUTO_SELECT_SCROLL.getIndex()].isDown() == true)
		{
			dragDistance += Math.abs(scrollDelta);
		}
		else
		{
			dragDistance = 0.0f;
		}
		
		// Once dragging passes 7 units, any pressed item is reset and the game's button flags are
		// cleared so the drag cannot end as a selection. For example, two calls with dragX -5 give
		// dragDistance 5 (no scroll), then 10, and scrollX moves by -10 only on the second call.
		if (dragDistance > dragThreshold)
		{
			for (int i = 0; i < itemCount; i++)
			{
				Button button = game.screen.buttons[ButtonObject.E_BTNOBJ_AUTO_SELECT_1.getIndex() + i];
				if (button.state != ButtonState.E_BTNSTATE_NORMAL)
				{
					button.reset();
				}
			}
			
			game.buttonEventRunning = false;
			game.buttonHoldsTouch = false;
			scrollX += (scrollDelta * dragScale);
		}
		
		// Keeps scrollX within [-222, 0] whatever the drag size.
		if (scrollX < scrollLimit)
		{
			scrollX = scrollLimit;
		}
		
		if (scrollX > zeroOffset)
		{
			scrollX = zeroOffset;
		}
		
		game.screen.buttons[ButtonObject.E_BTNOBJ_AUTO_SELECT_SCROLL.getIndex()].dragX = 0.0f;
		
		return;
	}
	
	/**
	 * Positions must be set every frame from scrollX, because onTouch only changes scrollX. Items
	 * wholly outside the window are skipped, and items more than a third hidden lose their press
	 * state.
	 */
	public final void draw(GL11 gl)
	{
		game.screen.drawImage(gl, ImageId.IMG_SELECTBOX_AUTOPLAY_BG.getIndex());
		game.screen.buttons[ButtonObject.E_BTNOBJ_AUTO_SELECT_BACK.getIndex()].draw(gl);
		
		for (int i = 0; i < itemCount; i++)
		{
			Button button = game.screen.buttons[ButtonObject.E_BTNOBJ_AUTO_SELECT_1.getIndex() + i];
			// Must run before config.position.x is read below, which depends on this position.
			button.setPosition(startX + (i * itemSpacing) + scrollX, startY);
			Sprite sprite = game.screen.sprites[button.getImageId()];
			
			// padLeft is how far the item's left edge lies beyond minX. With scrollX -60, item 0
			// sits at -245 with its left edge at -277, giving padLeft 51: that is under 64, so it
			// is drawn, but above 64/3, so it is reset.
			float padLeft = minX - (button.config.position.x - (buttonWidth / 2));
			if (padLeft >= buttonWidth)
			{
				continue;
			}
			
			if (padLeft <= zeroOffset)
			{
				padLeft = zeroOffset;
			}
			else if (padLeft >= (buttonWidth / 3))
			{
				button.reset();
				game.buttonEventRunning = false;
				game.buttonHoldsTouch = false;
			}
			
			float padRight = (button.config.position.x + (buttonWidth / 2)) - maxX;
			if (padRight >= buttonWidth)
			{
				continue;
			}
			
			if (padRight <= zeroOffset)
			{
				padRight = zeroOffset;
			}
			else if (padRight >= (buttonWidth / 3))
			{
				button.reset();
				game.buttonEventRunning = false;
				game.buttonHoldsTouch = false;
			}
			
			// Padding is applied to the sprite behind the button's image, so the hidden part is
			// trimmed instead of drawn over the frame.
			sprite.setPadding(padLeft, 0.0f, padRight, 0.0f);
			button.draw(gl);
		}
		
		Sprite scrollSprite = game.screen.sprites[ImageId.IMG_SELECTBOX_SCROLL.getIndex()];
		// bar travel (391) divided by the scroll range (222)
		scrollSprite.offset.x = barStartX - (scrollX * 1.7612612f);
		scrollSprite.offset.y = barY;
		
		// Keeps the bar within x -195..196 (barStartX to barStartX + barMaxX); at scrollX -222 the
		// formula gives exactly 196.
		if (scrollSprite.offset.x < barStartX)
		{
			scrollSprite.offset.x = barStartX;
		}
		
		if (scrollSprite.offset.x > (barMaxX + barStartX))
		{
			scrollSprite.offset.x = (barMaxX + barStartX);
		}
		
		// The bar is drawn opaque while the scroll area is held and half transparent otherwise.
		if (game.screen.buttons[ButtonObject.E_BTNOBJ_AUTO_SELECT_SCROLL.getIndex()].isDown() == true)
		{
			scrollSprite.setColor(0.5f, 0.5f, 0.5f, 1.0f);
		}
		else
		{
			scrollSprite.setColor(0.5f, 0.5f, 0.5f, 0.5f);
		}
		
		game.screen.drawImage(gl, ImageId.IMG_SELECTBOX_SCROLL.getIndex());
		
		return;
	}
	
	/**
	 * Shows the first item again and discards any partial drag; init calls it.
	 */
	public final void resetScroll()
	{
		scrollX = 0.0f;
		dragDistance = 0.0f;
		
		return;
	}
	
	/**
	 * Ignored while the web overlay is up or the game is dirty. Back returns to play without
	 * changing anything.
	 */
	public final void handleInput()
	{
		if (game.activity.browser.active == true)
		{
			return;
		}
		
		if (game.awaitingReply == true)
		{
			return;
		}
		
		// The back button is checked first and returns at once, so an item release in the same
		// pass stays unconsumed.
		if (game.screen.buttons[ButtonObject.E_BTNOBJ_AUTO_SELECT_BACK.getIndex()].consumeRelease() == true)
		{
			GD.onButtonClick();
			enterPlaying();
			
			return;
		}
		
		int selectedIndex = -1;
		
		// Only the first released item in index order is taken; later items keep their release for
		// a later call.
		for (int i = 0; i < itemCount; i++)
		{
			if (game.screen.buttons[ButtonObject.E_BTNOBJ_AUTO_SELECT_1.getIndex() + i].consumeRelease() == true)
			{
				GD.onButtonClick();
				selectedIndex = i;
				
				break;
			}
		}
		
		if (selectedIndex != -1)
		{
			// Restarts autoplay with the spin count at zero and the total from the chosen item,
			// and reapplies the current bet and line count to the reel board.
			game.screen.playController.playScreen.reelBoard.autoSpin = true;
			game.screen.playController.playScreen.reelBoard.spinCount = 0;
			// autoSpinCounts is indexed by strip position, so its order must match the images.
			game.screen.playController.playScreen.reelBoard.autoSpinTotal = GD.autoSpinCounts[selectedIndex];
			game.screen.playController.playScreen.reelBoard.setBet(GD.betValues[game.screen.playController.playScreen.playPanel.betIndex], game.screen.playController.playScreen.playPanel.lineCount);
			game.screen.playController.playScreen.reelBoard.cancelLineView();
			enterPlaying();
		}
		
		return;
	}
	
	/**
	 * Shared by the back and selection paths: switches the controller to playing and re-enables
	 * the play buttons.
	 */
	public final void enterPlaying()
	{
		game.screen.playController.setState(PlayState.E_PLAY_PLAYING);
		game.screen.playController.playScreen.playButtons.setButtonsEnabled(true);
		
		return;
	}
}
