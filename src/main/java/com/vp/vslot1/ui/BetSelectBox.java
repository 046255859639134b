/*
 * A horizontally scrolling strip of 23 bet-value buttons, with a back button and a scroll bar,
 * using the same layout, drag and clipping scheme as AutoSelectBox over a longer range. init
 * registers the buttons in game.screen and must run first. onTouch converts drags into scrollX,
 * and draw lays out and clips the items from it. handleInput acts on a release: choosing a bet
 * updates the play panel and reel board, sends a betting message with a new request id and returns
 * to play, while back returns with nothing changed.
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
import com.vp.vslot1.message.BettingActionMessage;
import com.vp.vslot1.resource.ButtonObject;
import com.vp.vslot1.resource.ImageId;
import com.vp.vslot1.state.QuadIntRecord;

import javax.microedition.khronos.opengles.GL11;

public final class BetSelectBox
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
	final int itemCount = 23;
	final float minX = -226.0f;
	final float maxX = 226.0f;
	final float scrollMinX = -326.0f;
	final float scrollMaxX = 326.0f;
	final float scrollTop = 108.0f;
	final float scrollBottom = -132.0f;
	final float dragThreshold = 7.0f;
	/**
	 * The 23 items span x -185 to 1443 (-185 + 22*74), so -1258 brings the last item to 185, and
	 * its right edge (217) lies inside maxX.
	 */
	final float scrollLimit = -1258.0f;
	final float zeroOffset = 0.0f;
	final float barStartX = -195.0f;
	final float barY = -40.0f;
	final float barMaxX = 391.0f;
	/**
	 * Five units of strip movement per unit of drag, so the longer strip can be crossed quickly.
	 */
	final float dragScale = 5.0f;
	
	public BetSelectBox(GD game)
	{
		this.game = game;
		
		return;
	}
	
	public final void init()
	{
		game.screen.addButton(ButtonObject.E_BTNOBJ_BET_SELECT_BACK.getIndex(), ImageId.IMG_SELECTBOX_BACK.getIndex(), ButtonEvent.E_BTNEVENT_2IMAGE);
		game.screen.buttons[ButtonObject.E_BTNOBJ_BET_SELECT_BACK.getIndex()].initialize();
		
		for (int i = 0; i < itemCount; i++)
		{
			game.screen.addButton(ButtonObject.E_BTNOBJ_BET_SELECT_1.getIndex() + i, ImageId.IMG_SELECTBOX_BET_1.getIndex() + i, ButtonEvent.E_BTNEVENT_MOVE, zeroOffset, zeroOffset);
			game.screen.buttons[ButtonObject.E_BTNOBJ_BET_SELECT_1.getIndex() + i].setEnabledColor(highlightColor);
		}
		
		// The scroll area has no image (-1); its bounds span x -326..326, wider than the clip
		// window.
		game.screen.addButton(ButtonObject.E_BTNOBJ_BET_SELECT_SCROLL.getIndex(), -1, ButtonEvent.E_BTNEVENT_TOUCH_SCROLL);
		game.screen.buttons[ButtonObject.E_BTNOBJ_BET_SELECT_SCROLL.getIndex()].setBounds(scrollMinX, scrollTop, scrollMaxX, scrollBottom);
		game.screen.buttons[ButtonObject.E_BTNOBJ_BET_SELECT_SCROLL.getIndex()].allowRetouch = true;
		game.screen.buttons[ButtonObject.E_BTNOBJ_BET_SELECT_SCROLL.getIndex()].playSound = false;
		
		this.resetScroll();
		
		return;
	}
	
	/**
	 * Every button sees the event before the scroll area's dragX is read; dragX is zeroed at the
	 * end, so each call applies only the drag that arrived since the previous call.
	 */
	public final void onTouch(TouchEvent event, float touchX, float touchY)
	{
		game.screen.buttons[ButtonObject.E_BTNOBJ_BET_SELECT_BACK.getIndex()].onTouch(event, touchX, touchY);
		
		for (int i = 0; i < itemCount; i++)
		{
			game.screen.buttons[ButtonObject.E_BTNOBJ_BET_SELECT_1.getIndex() + i].onTouch(event, touchX, touchY);
		}
		
		game.screen.buttons[ButtonObject.E_BTNOBJ_BET_SELECT_SCROLL.getIndex()].onTouch(event, touchX, touchY);
		
		float scrollDelta = game.screen.buttons[ButtonObject.E_BTNOBJ_BET_SELECT_SCROLL.getIndex()].dragX;
		
		if (game.screen.buttons[ButtonObject.E_BTNOBJ_BET_SELECT_SCROLL.getIndex()].isDown() == true)
		{
			dragDistance += Math.abs(scrollDelta);
		}
		else
		{
			dragDistance = 0.0f;
		}
		
		// Past 7 units of drag, pressed items are reset and the game's button flags are cleared so
		// the drag cannot select a bet. A dragX of -2 on the triggering call moves scrollX by -10.
		if (dragDistance > dragThreshold)
		{
			for (int i = 0; i < itemCount; i++)
			{
				Button button = game.screen.buttons[ButtonObject.E_BTNOBJ_BET_SELECT_1.getIndex() + i];
				if (button.state != ButtonState.E_BTNSTATE_NORMAL)
				{
					button.reset();
				}
			}
			
			game.buttonEventRunning = false;
			game.buttonHoldsTouch = false;
			scrollX += (scrollDelta * dragScale);
		}
		
		// Keeps scrollX within [-1258, 0].
		if (scrollX < scrollLimit)
		{
			scrollX = scrollLimit;
		}
		
		if (scrollX > zeroOffset)
		{
			scrollX = zeroOffset;
		}
		
		game.screen.buttons[ButtonObject.E_BTNOBJ_BET_SELECT_SCROLL.getIndex()].dragX = 0.0f;
		
		return;
	}
	
	/**
	 * Positions are recomputed from scrollX every frame; items wholly beyond minX or maxX are
	 * skipped, and items more than a third hidden are reset.
	 */
	public final void draw(GL11 gl)
	{
		game.screen.drawImage(gl, ImageId.IMG_SELECTBOX_BET_BG.getIndex());
		game.screen.buttons[ButtonObject.E_BTNOBJ_BET_SELECT_BACK.getIndex()].draw(gl);
		
		for (int i = 0; i < itemCount; i++)
		{
			Button button = game.screen.buttons[ButtonObject.E_BTNOBJ_BET_SELECT_1.getIndex() + i];
			// Must run before config.position.x is read for clipping.
			button.setPosition(startX + (i * itemSpacing) + scrollX, startY);
			Sprite sprite = game.screen.sprites[button.getImageId()];
			
			// With scrollX -60, item 0's left edge is at -277, so padLeft is 51: it is still
			// drawn, but since 51 ≥ 64/3 its press is reset.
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
			
			// Trims the clipped part of the item's sprite before the button draws it.
			sprite.setPadding(padLeft, 0.0f, padRight, 0.0f);
			button.draw(gl);
		}
		
		Sprite scrollSprite = game.screen.sprites[ImageId.IMG_SELECTBOX_SCROLL.getIndex()];
		// bar travel (391) divided by the scroll range (1258)
		scrollSprite.offset.x = barStartX - (scrollX * 0.3108108f);
		scrollSprite.offset.y = barY;
		
		// Keeps the bar within x -195..196; at scrollX -1258 the formula gives about 196.
		if (scrollSprite.offset.x < barStartX)
		{
			scrollSprite.offset.x = barStartX;
		}
		
		if (scrollSprite.offset.x > (barMaxX + barStartX))
		{
			scrollSprite.offset.x = (barMaxX + barStartX);
		}
		
		// The bar is drawn opaque while the scroll area is held and half transparent otherwise.
		if (game.screen.buttons[ButtonObject.E_BTNOBJ_BET_SELECT_SCROLL.getIndex()].isDown() == true)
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
	 * Ignored while the web overlay is up or the game is dirty. Back returns to play with the bet
	 * unchanged.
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
		if (game.screen.buttons[ButtonObject.E_BTNOBJ_BET_SELECT_BACK.getIndex()].consumeRelease() == true)
		{
			GD.onButtonClick();
			enterPlaying();
			
			return;
		}
		
		int selectedIndex = -1;
		
		// Only the first released item in index order is taken; the item index becomes the bet
		// index directly.
		for (int i = 0; i < itemCount; i++)
		{
			if (game.screen.buttons[ButtonObject.E_BTNOBJ_BET_SELECT_1.getIndex() + i].consumeRelease() == true)
			{
				GD.onButtonClick();
				selectedIndex = i;
				
				break;
			}
		}
		
		if (selectedIndex != -1)
		{
			game.screen.playController.playScreen.playPanel.betIndex = selectedIndex;
			// totalBet is the per-unit bet times lineCount. For example, betValues[i] = 5 with
			// lineCount 20 gives 100.
			game.screen.playController.playScreen.playPanel.totalBet = GD.betValues[game.screen.playController.playScreen.playPanel.betIndex] * game.screen.playController.playScreen.playPanel.lineCount;
			game.screen.playController.playScreen.reelBoard.setBet(GD.betValues[game.screen.playController.playScreen.playPanel.betIndex], game.screen.playController.playScreen.playPanel.lineCount);
			// The reel board is reconfigured, its autoplay is stopped and its pending entries are
			// cleared before the new bet starts.
			game.screen.playController.playScreen.reelBoard.stopAutoSpin();
			game.screen.playController.playScreen.reelBoard.cancelLineView();
			game.screen.playController.playScreen.reelBoard.resultQueue.clear();
			// The reel board is marked as awaiting a reply before the message is sent.
			game.screen.playController.playScreen.reelBoard.awaitingReply = true;
			
			// The modulo keeps a non-negative id below Integer.MAX_VALUE: from Integer.MAX_VALUE -
			// 1, the increment gives Integer.MAX_VALUE, and the modulo turns that into 0.
			game.screen.playController.playScreen.reelBoard.requestId++;
			game.screen.playController.playScreen.reelBoard.requestId %= Integer.MAX_VALUE;
			
			BettingActionMessage msg = new BettingActionMessage(game);
			
			QuadIntRecord record = new QuadIntRecord(game);
			record.mode = 0;
			// Carries the incremented requestId, so the message matches the counter after this
			// selection.
			record.requestId = game.screen.playController.playScreen.reelBoard.requestId;
			// The message carries the per-unit bet and line count, not the totalBet computed
			// above.
			record.betValue = GD.betValues[game.screen.playController.playScreen.playPanel.betIndex];
			record.lineCount = game.screen.playController.playScreen.playPanel.lineCount;
			
			// The message is filled from the record first and then handed to the connection.
			msg.sendBetting(record);
			game.gConnection.send(msg);
			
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
