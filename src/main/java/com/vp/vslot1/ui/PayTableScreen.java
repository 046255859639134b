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
  public int pageIndex;
  public int halfPageIndex;
  final float pageWidth = 510.0f;
  final float panelHeight = 260.0f;
  final float originX = 0.0f;
  final float originY = 35.0f;
  final float scrollLimit = 510.0f;
  float scrollX;
  final int pageCount = 2;
  final float minScrollSnap = -255.0f;
  final float maxScrollSnap = 255.0f;
  final float minScrollY = -355.0f;
  final float maxScrollY = 355.0f;
  final float scrollTop = 265.0f;
  final float scrollBottom = -195.0f;
  float dragDistance;
  final float dragThreshold = 7.0f;
  final float minScroll = -510.0f;
  final float restX = 0.0f;
  final float clipLeft = -230.0f;
  final float clipY = -105.0f;
  final float panelSpan = 460.0f;
  final float lineWidth = 2.0f;
  final float scrollSpeed = 700.0f;
  GD game = null;

  public PayTableScreen(GD tex) {
    game = tex;
  }

  public final void init() {
    game.screen.addButton(ButtonObject.E_BTNOBJ_PAY_TABLE_BACK.getIndex(),
        ImageId.IMG_PLAY_BACK.getIndex(),
        ButtonEvent.E_BTNEVENT_2IMAGE);
    game.screen.addButton(ButtonObject.E_BTNOBJ_PAY_TABLE_SCROLL.getIndex(), -1,
        ButtonEvent.E_BTNEVENT_TOUCH_SCROLL);
    game.screen.buttons[ButtonObject.E_BTNOBJ_PAY_TABLE_SCROLL.getIndex()].setBounds(
        minScrollY, scrollTop, maxScrollY, scrollBottom);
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
    float x =
        game.screen.buttons[ButtonObject.E_BTNOBJ_PAY_TABLE_SCROLL.getIndex()].dragX;
    if (game.screen.buttons[ButtonObject.E_BTNOBJ_PAY_TABLE_SCROLL.getIndex()]
        .isDown()) {
      dragDistance += Math.abs(x);
    } else {
      dragDistance = 0;
    }
    if (dragDistance > dragThreshold) {
      game.buttonEventRunning = false;
      game.buttonHoldsTouch = false;
      scrollX += 2.0f * x;
    }
    if (scrollX < minScroll) {
      scrollX = minScroll;
    }
    if (scrollX > restX) {
      scrollX = restX;
    }
    game.screen.buttons[ButtonObject.E_BTNOBJ_PAY_TABLE_SCROLL.getIndex()].dragX =
        0.0f;
    pageIndex = (int) (scrollX / pageWidth);
    halfPageIndex = (int) ((scrollX - pageWidth / 2) / pageWidth);
  }

  public final void draw(GL11 paramGL11, float paramFloat) {
    game.screen.drawImage(paramGL11, ImageId.IMG_PAY_TABLE_BG.getIndex());
    game.screen.playController.playScreen.playPanel.draw(paramGL11, paramFloat);
    game.screen.playController.playScreen.reelBoard.drawNumbers(paramGL11);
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
        .getIndex()].draw(paramGL11);
    // when not dragging, slide towards the nearest page
    if (!game.screen.buttons[ButtonObject.E_BTNOBJ_PAY_TABLE_SCROLL.getIndex()]
        .isDown()) {
      float f1 = halfPageIndex * pageWidth;
      if (scrollX < f1) {
        scrollX += scrollSpeed * paramFloat;
        if (scrollX > f1) {
          scrollX = f1;
        }
      } else if (scrollX > f1) {
        scrollX -= scrollSpeed * paramFloat;
        if (scrollX < f1) {
          scrollX = f1;
        }
      }
    }
    for (int i = 0; i < pageCount; i++) {
      Sprite localSprite =
          game.screen.sprites[ImageId.IMG_PAY_TABLE_PAGE_1.getIndex() + i];
      localSprite.setOffset(originX + i * pageWidth + scrollX, originY);
      float f2 = minScrollSnap - (localSprite.offset.x - maxScrollSnap);
      if (f2 >= pageWidth) {
        continue;
      }
      if (f2 <= restX) {
        f2 = restX;
      }
      float f3 =
          localSprite.offset.x + maxScrollSnap - maxScrollSnap;
      if (f3 >= pageWidth) {
        continue;
      }
      if (f3 <= restX) {
        f3 = restX;
      }
      localSprite.setPadding(f2, 0.0F, f3, 0.0F);
      localSprite.draw(paramGL11);
    }
    Sprite localSprite =
        game.screen.sprites[ImageId.IMG_PAY_TABLE_SCROLL.getIndex()];
    localSprite.offset.x = (clipLeft + 0.9019608F * -scrollX);
    localSprite.offset.y = clipY;
    if (localSprite.offset.x < clipLeft) {
      localSprite.offset.x = clipLeft;
    }
    if (localSprite.offset.x > panelSpan + clipLeft) {
      localSprite.offset.x = (clipLeft + panelSpan);
    }
    if (game.screen.buttons[ButtonObject.E_BTNOBJ_PAY_TABLE_SCROLL.getIndex()]
        .isDown()) {
      localSprite.setColor(1.0F, 1.0F, 1.0F, 0.7F);
    } else {
      localSprite.setColor(1.0F, 1.0F, 1.0F, 0.5F);
    }
    game.screen.drawImage(paramGL11, ImageId.IMG_PAY_TABLE_SCROLL.getIndex());
  }

  public final void resetScroll() {
    scrollX = restX;
    dragDistance = 0.0f;
    pageIndex = 0;
    halfPageIndex = 0;
  }

  public final void handleInput() {
    if ((!game.activity.browser.active) && (!game.awaitingReply)) {
      if (game.screen.buttons[ButtonObject.E_BTNOBJ_PAY_TABLE_BACK
          .getIndex()].consumeRelease()) {
        GD.trace();
        returnToPlay();
      }
    }
  }

  public final void returnToPlay() {
    game.screen.playController.setState(PlayState.E_PLAY_PLAYING);
    game.screen.playController.playScreen.playButtons.setButtonsEnabled(true);
  }
}
