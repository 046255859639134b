/*
 * Shows a two-page pay table that the user drags sideways, plus a back button that returns to
 * play. onTouch turns horizontal drag on a touch-scroll button into scrollX, clamped between -510
 * and 0, and derives page indices from it. When the finger is up, draw slides scrollX toward the
 * nearest page, then pads each page sprite around a 510-wide window and places a scroll indicator.
 * The play panel and the reel line numbers are drawn underneath. init must run first, because it
 * registers both buttons and resets the scroll state.
 */
package com.vp.vslot1.ui;

import com.vp.engine.graphics.Sprite;
import com.vp.ui.ButtonEvent;
import com.vp.ui.TouchEvent;
import com.vp.vslot1.GD;
import com.vp.vslot1.PlayState;
import com.vp.vslot1.resource.ButtonObject;
import com.vp.vslot1.resource.ImageId;

import javax.microedition.khronos.opengles.GL11;

public final class PayTableScreen {
  /**
   * scrollX / 510, truncated toward zero, so it stays 0 for any scrollX above -510 and becomes -1
   * only at -510.
   */
  public int pageIndex;
  /**
   * The page to snap to is (scrollX - 255) / 510, truncated. For example, scrollX -254 gives 0,
   * while -255 or lower gives -1, so the switch happens at the halfway point.
   */
  public int halfPageIndex;
  final float pageWidth = 510.0f;
  final float panelHeight = 260.0f;
  final float originX = 0.0f;
  final float originY = 35.0f;
  final float scrollLimit = 510.0f;
  /**
   * Horizontal page offset, kept within [-510, 0] by onTouch: 0 shows the first page and -510
   * shows the second.
   */
  float scrollX;
  final int pageCount = 2;
  final float clipLeft = -255.0f;
  final float halfPageWidth = 255.0f;
  /**
   * These four bounds of the scroll button's touch area are passed to setBounds in init.
   */
  final float touchLeft = -355.0f;
  final float touchRight = 355.0f;
  final float touchTop = 265.0f;
  final float touchBottom = -195.0f;
  /**
   * Total absolute drag since the scroll button went down; scrolling starts only once it exceeds
   * dragThreshold, so a small jitter on a tap does not move the pages.
   */
  float dragDistance;
  final float dragThreshold = 7.0f;
  final float minScroll = -510.0f;
  final float restX = 0.0f;
  final float scrollBarLeft = -230.0f;
  final float scrollBarY = -105.0f;
  final float scrollBarTravel = 460.0f;
  final float lineWidth = 2.0f;
  final float scrollSpeed = 700.0f;
  GD game = null;

  public PayTableScreen(GD game) {
    this.game = game;
  }

  public final void init() {
    game.screen.addButton(ButtonObject.E_BTNOBJ_PAY_TABLE_BACK.getIndex(),
        ImageId.IMG_PLAY_BACK.getIndex(),
        ButtonEvent.E_BTNEVENT_2IMAGE);
    game.screen.addButton(ButtonObject.E_BTNOBJ_PAY_TABLE_SCROLL.getIndex(), -1,
        ButtonEvent.E_BTNEVENT_TOUCH_SCROLL);
    game.screen.buttons[ButtonObject.E_BTNOBJ_PAY_TABLE_SCROLL.getIndex()].setBounds(
        touchLeft, touchTop, touchRight, touchBottom);
    game.screen.buttons[ButtonObject.E_BTNOBJ_PAY_TABLE_SCROLL.getIndex()].allowRetouch =
        true;
    game.screen.buttons[ButtonObject.E_BTNOBJ_PAY_TABLE_SCROLL.getIndex()].playSound =
        false;
    resetScroll();
  }

  public final void onTouch(TouchEvent event, float xpos, float ypos) {
    game.screen.buttons[ButtonObject.E_BTNOBJ_PAY_TABLE_BACK.getIndex()].onTouch(event,
        xpos, ypos);
    game.screen.buttons[ButtonObject.E_BTNOBJ_PAY_TABLE_SCROLL.getIndex()].onTouch(
        event, xpos, ypos);
    // dragX is read as this event's horizontal movement and cleared at the end of the method, so
    // the next call starts from zero.
    float xDelta =
        game.screen.buttons[ButtonObject.E_BTNOBJ_PAY_TABLE_SCROLL.getIndex()].dragX;
    if (game.screen.buttons[ButtonObject.E_BTNOBJ_PAY_TABLE_SCROLL.getIndex()]
        .isDown()) {
      dragDistance += Math.abs(xDelta);
    } else {
      dragDistance = 0;
    }
    // Past the 7-unit threshold, the drag takes over: the game's button flags are cleared and the
    // pages move by twice the finger movement.
    if (dragDistance > dragThreshold) {
      game.buttonEventRunning = false;
      game.buttonHoldsTouch = false;
      scrollX += 2.0f * xDelta;
    }
    // Clamping after the move keeps scrollX within [-510, 0] even when one large drag overshoots.
    if (scrollX < minScroll) {
      scrollX = minScroll;
    }
    if (scrollX > restX) {
      scrollX = restX;
    }
    game.screen.buttons[ButtonObject.E_BTNOBJ_PAY_TABLE_SCROLL.getIndex()].dragX =
        0.0f;
    // Recomputed on every touch call; draw reads halfPageIndex, so the snap target changes only
    // when touches arrive.
    pageIndex = (int) (scrollX / pageWidth);
    halfPageIndex = (int) ((scrollX - pageWidth / 2) / pageWidth);
  }

  public final void draw(GL11 gl, float delta) {
    game.screen.drawImage(gl, ImageId.IMG_PAY_TABLE_BG.getIndex());
    game.screen.playController.playScreen.playPanel.draw(gl, delta);
    game.screen.playController.playScreen.reelBoard.drawLineNumbers(gl);
    // For game type 1 the back button's dragX is set to 10 before drawing; for every other type it
    // is set to 0.
    if (game.gameType == 1) {
      game.screen.buttons[ButtonObject.E_BTNOBJ_PAY_TABLE_BACK.getIndex()].dragX =
          10.0F;
      game.screen.buttons[ButtonObject.E_BTNOBJ_PAY_TABLE_BACK.getIndex()].dragY =
          0.0F;
    } else {
      game.screen.buttons[ButtonObject.E_BTNOBJ_PAY_TABLE_BACK.getIndex()].dragX =
          0.0F;
      game.screen.buttons[ButtonObject.E_BTNOBJ_PAY_TABLE_BACK.getIndex()].dragY =
          0.0F;
    }
    game.screen.buttons[ButtonObject.E_BTNOBJ_PAY_TABLE_BACK
        .getIndex()].draw(gl);
    // when not dragging, slide towards the nearest page
    if (!game.screen.buttons[ButtonObject.E_BTNOBJ_PAY_TABLE_SCROLL.getIndex()]
        .isDown()) {
      // The target is halfPageIndex × 510, so either 0 or -510. scrollX moves 700 × delta toward
      // it on each draw and is clamped on arrival, so it never overshoots.
      float targetOffset = halfPageIndex * pageWidth;
      if (scrollX < targetOffset) {
        scrollX += scrollSpeed * delta;
        if (scrollX > targetOffset) {
          scrollX = targetOffset;
        }
      } else if (scrollX > targetOffset) {
        scrollX -= scrollSpeed * delta;
        if (scrollX < targetOffset) {
          scrollX = targetOffset;
        }
      }
    }
    for (int i = 0; i < pageCount; i++) {
      Sprite pageSprite =
          game.screen.sprites[ImageId.IMG_PAY_TABLE_PAGE_1.getIndex() + i];
      // Page i sits i × 510 to the right of scrollX; for example, at scrollX -200 page 0 is at
      // -200 and page 1 at 310.
      pageSprite.setOffset(originX + i * pageWidth + scrollX, originY);
      // hiddenLeft reduces to -offset.x, which is 200 for page 0 at -200. A page shifted a full
      // width or more is skipped, and negative values clamp to 0.
      float hiddenLeft = clipLeft - (pageSprite.offset.x - halfPageWidth);
      if (hiddenLeft >= pageWidth) {
        continue;
      }
      if (hiddenLeft <= restX) {
        hiddenLeft = restX;
      }
      // hiddenRight reduces to offset.x: page 1 at 310 gets 310 here and 0 on the left, while page
      // 0 at -200 gets 0 here.
      float hiddenRight =
          pageSprite.offset.x + halfPageWidth - halfPageWidth;
      if (hiddenRight >= pageWidth) {
        continue;
      }
      if (hiddenRight <= restX) {
        hiddenRight = restX;
      }
      // The two hidden widths are passed as left and right padding before the page is drawn.
      pageSprite.setPadding(hiddenLeft, 0.0F, hiddenRight, 0.0F);
      pageSprite.draw(gl);
    }
    Sprite scrollSprite =
        game.screen.sprites[ImageId.IMG_PAY_TABLE_SCROLL.getIndex()];
    // 0.9019608 is 460 / 510, which maps the full scroll range onto the bar's travel. scrollX 0
    // puts the indicator at -230 and scrollX -510 puts it at 230, and the clamps below keep it
    // inside that span.
    scrollSprite.offset.x = (scrollBarLeft + 0.9019608F * -scrollX);
    scrollSprite.offset.y = scrollBarY;
    if (scrollSprite.offset.x < scrollBarLeft) {
      scrollSprite.offset.x = scrollBarLeft;
    }
    if (scrollSprite.offset.x > scrollBarTravel + scrollBarLeft) {
      scrollSprite.offset.x = (scrollBarLeft + scrollBarTravel);
    }
    // The indicator is drawn at 0.7 alpha while the scroll button is down and at 0.5 otherwise.
    if (game.screen.buttons[ButtonObject.E_BTNOBJ_PAY_TABLE_SCROLL.getIndex()]
        .isDown()) {
      scrollSprite.setColor(1.0F, 1.0F, 1.0F, 0.7F);
    } else {
      scrollSprite.setColor(1.0F, 1.0F, 1.0F, 0.5F);
    }
    game.screen.drawImage(gl, ImageId.IMG_PAY_TABLE_SCROLL.getIndex());
  }

  /**
   * Returns to the first page with no drag counted; init calls this.
   */
  public final void resetScroll() {
    scrollX = restX;
    dragDistance = 0.0f;
    pageIndex = 0;
    halfPageIndex = 0;
  }

  public final void handleInput() {
    // Back is acted on only when the browser is inactive and no reply is awaited.
    if ((!game.activity.browser.active) && (!game.awaitingReply)) {
      if (game.screen.buttons[ButtonObject.E_BTNOBJ_PAY_TABLE_BACK
          .getIndex()].consumeRelease()) {
        GD.trace();
        returnToPlay();
      }
    }
  }

  /**
   * Switches back to the playing state and re-enables the play buttons.
   */
  public final void returnToPlay() {
    game.screen.playController.setState(PlayState.E_PLAY_PLAYING);
    game.screen.playController.playScreen.playButtons.setButtonsEnabled(true);
  }
}
