package com.vp.vslot1.ui;

import com.vp.engine.graphics.Color;
import com.vp.engine.graphics.Sprite;
import com.vp.ui.ButtonEvent;
import com.vp.ui.ButtonState;
import com.vp.ui.TouchEvent;
import com.vp.vslot1.Button;
import com.vp.vslot1.GD;
import com.vp.vslot1.PlayState;
import com.vp.vslot1.message.SessionInfoMessage;
import com.vp.vslot1.net.MessageType;
import com.vp.vslot1.resource.ButtonObject;
import com.vp.vslot1.resource.ImageId;
import com.vp.vslot1.state.WideHashRecord;

import javax.microedition.khronos.opengles.GL11;

/**
 * Shop/coin purchase screen for vslot1.
 * 
 * Displays the shop screen with coin purchase packages (random, 10k, 30k, 50k, 100k).
 * Handles scrolling of the purchase options list and button touch events.
 */
public final class ShopScreen {

    // === Scroll state ===
    float scrollX;
    float scrollY;
    float scrollOffset;       // accumulated scroll offset for purchase items
    float scrollDistance;      // drag distance accumulated during touch

    // === Button setup values and colors ===
    final float pressOffsetX = 1.0f;
    final float pressOffsetY = -1.0f;
    Color selectedColor = new Color(0.8f, 0.7f, 0.3f, 1.0f);  // highlighted color (gold)
    Color dimColor = new Color(0.0f, 0.0f, 0.0f, 0.7f);        // dim color

    // === Layout constants ===
    final float itemHeight = 59.0f;       // clipped distance at which an item is no longer drawn
    final float itemX = 3.0f;             // X position for shop item buttons
    final float rowBaseY = 82.0f;         // base Y position for first row
    final float rowSpacing = 70.0f;       // vertical spacing between items

    // === Scroll bounds ===
    final float scrollTopY = 111.5f;      // Y coordinate for scrollable area top
    final float scrollBottomY = -175.0f;  // Y coordinate for scrollable area bottom
    final int dragThreshold = 7;          // pixel threshold for drag detection
    final float scrollMin = -29.5f;       // minimum scroll offset
    final float scrollMax = 150.0f;       // maximum scroll offset

    // === Scroll indicators (one on each side) ===
    final float hScrollXRight = 379.0f;   // X position of right scroll sprite
    final float hScrollXLeft = -374.0f;   // X position of left scroll sprite (mirror)
    final float hScrollYTop = 83.0f;      // Y base for scroll indicator
    final float hScrollRange = 243.0f;    // total range of scroll indicator

    GD game;

    /**
     * Creates a new shop screen controller.
     * @param game the game context
     */
    public ShopScreen(GD game) {
        this.game = game;
    }

    /**
     * Sets up shop screen buttons: back button, 5 purchase buttons (random + 4 packages)
     * and the scroll area.
     * Configures colors and the click sound, and hides all purchase buttons initially.
     */
    public final void init() {
        // Back button (2-image: normal/pressed)
        game.screen.addButton(
                ButtonObject.E_BTNOBJ_SHOP_BACK.getIndex(),
                ImageId.IMG_BTN_SHOP_BACK_NORMAL.getIndex(),
                ButtonEvent.E_BTNEVENT_2IMAGE);

        // Purchase buttons (move buttons)
        game.screen.addButton(
                ButtonObject.E_BTNOBJ_SHOP_RANDOM_COIN.getIndex(),
                ImageId.IMG_BTN_RANDOM_NORMAL.getIndex(),
                ButtonEvent.E_BTNEVENT_MOVE, pressOffsetX, pressOffsetY);
        game.screen.addButton(
                ButtonObject.E_BTNOBJ_SHOP_C100K.getIndex(),
                ImageId.IMG_BTN_100000_NORMAL.getIndex(),
                ButtonEvent.E_BTNEVENT_MOVE, pressOffsetX, pressOffsetY);
        game.screen.addButton(
                ButtonObject.E_BTNOBJ_SHOP_C50K.getIndex(),
                ImageId.IMG_BTN_50000_NORMAL.getIndex(),
                ButtonEvent.E_BTNEVENT_MOVE, pressOffsetX, pressOffsetY);
        game.screen.addButton(
                ButtonObject.E_BTNOBJ_SHOP_C30K.getIndex(),
                ImageId.IMG_BTN_30000_NORMAL.getIndex(),
                ButtonEvent.E_BTNEVENT_MOVE, pressOffsetX, pressOffsetY);
        game.screen.addButton(
                ButtonObject.E_BTNOBJ_SHOP_C10K.getIndex(),
                ImageId.IMG_BTN_10000_NORMAL.getIndex(),
                ButtonEvent.E_BTNEVENT_MOVE, pressOffsetX, pressOffsetY);

        // Set highlight colors for all purchase buttons
        game.screen.buttons[ButtonObject.E_BTNOBJ_SHOP_RANDOM_COIN.getIndex()].setEnabledColor(selectedColor);
        game.screen.buttons[ButtonObject.E_BTNOBJ_SHOP_C100K.getIndex()].setEnabledColor(selectedColor);
        game.screen.buttons[ButtonObject.E_BTNOBJ_SHOP_C50K.getIndex()].setEnabledColor(selectedColor);
        game.screen.buttons[ButtonObject.E_BTNOBJ_SHOP_C30K.getIndex()].setEnabledColor(selectedColor);
        game.screen.buttons[ButtonObject.E_BTNOBJ_SHOP_C10K.getIndex()].setEnabledColor(selectedColor);

        // Set dimmed colors
        game.screen.buttons[ButtonObject.E_BTNOBJ_SHOP_RANDOM_COIN.getIndex()].setDisabledColor(dimColor);
        game.screen.buttons[ButtonObject.E_BTNOBJ_SHOP_C100K.getIndex()].setDisabledColor(dimColor);
        game.screen.buttons[ButtonObject.E_BTNOBJ_SHOP_C50K.getIndex()].setDisabledColor(dimColor);
        game.screen.buttons[ButtonObject.E_BTNOBJ_SHOP_C30K.getIndex()].setDisabledColor(dimColor);
        game.screen.buttons[ButtonObject.E_BTNOBJ_SHOP_C10K.getIndex()].setDisabledColor(dimColor);

        // Hide all purchase buttons initially
        game.screen.buttons[ButtonObject.E_BTNOBJ_SHOP_C10K.getIndex()].setEnabled(false);
        game.screen.buttons[ButtonObject.E_BTNOBJ_SHOP_C30K.getIndex()].setEnabled(false);
        game.screen.buttons[ButtonObject.E_BTNOBJ_SHOP_C50K.getIndex()].setEnabled(false);
        game.screen.buttons[ButtonObject.E_BTNOBJ_SHOP_C100K.getIndex()].setEnabled(false);
        game.screen.buttons[ButtonObject.E_BTNOBJ_SHOP_RANDOM_COIN.getIndex()].setEnabled(false);

        // Scroll area (touch scroll button, no image)
        game.screen.addButton(
                ButtonObject.E_BTNOBJ_SHOP_SCROLL.getIndex(),
                -1, ButtonEvent.E_BTNEVENT_TOUCH_SCROLL);
        game.screen.buttons[ButtonObject.E_BTNOBJ_SHOP_SCROLL.getIndex()]
                .setBounds(-400.0f, scrollTopY, 400.0f, scrollBottomY);
        // Retouch is allowed so a drag can be picked up again, and the sound is muted because
        // scrolling is not a click.
        game.screen.buttons[ButtonObject.E_BTNOBJ_SHOP_SCROLL.getIndex()].allowRetouch = true;
        game.screen.buttons[ButtonObject.E_BTNOBJ_SHOP_SCROLL.getIndex()].playSound = false;

        // Scroll state is cleared on every setup, so reopening the shop starts with the list at
        // the top.
        resetScroll();
    }

    /**
     * Handles touch drag/scroll events for the shop screen.
     * Processes: touch events for back button, all purchase buttons, and scroll area.
     * Implements custom scrolling with drag threshold detection, scroll range clamping,
     * and visual state management.
     * 
     * @param event the touch event to process
     * @param x the x coordinate
     * @param y the y coordinate
     */
    public final void onTouch(TouchEvent event, float x, float y) {
        // While input is busy, the buttons receive no events and the scroll state stays frozen.
        if (game.activity.browser.active) {
            return;
        }

        // Process touch on back button and all purchase buttons
        game.screen.buttons[ButtonObject.E_BTNOBJ_SHOP_BACK.getIndex()].onTouch(event, x, y);
        game.screen.buttons[ButtonObject.E_BTNOBJ_SHOP_C10K.getIndex()].onTouch(event, x, y);
        game.screen.buttons[ButtonObject.E_BTNOBJ_SHOP_C30K.getIndex()].onTouch(event, x, y);
        game.screen.buttons[ButtonObject.E_BTNOBJ_SHOP_C50K.getIndex()].onTouch(event, x, y);
        game.screen.buttons[ButtonObject.E_BTNOBJ_SHOP_C100K.getIndex()].onTouch(event, x, y);
        game.screen.buttons[ButtonObject.E_BTNOBJ_SHOP_RANDOM_COIN.getIndex()].onTouch(event, x, y);

        // Process drag on scroll area
        game.screen.buttons[ButtonObject.E_BTNOBJ_SHOP_SCROLL.getIndex()].onTouch(event, x, y);

        float dragAmount = game.screen.buttons[ButtonObject.E_BTNOBJ_SHOP_SCROLL.getIndex()].dragY;

        // Accumulate drag distance (only while button is down)
        if (game.screen.buttons[ButtonObject.E_BTNOBJ_SHOP_SCROLL.getIndex()].isDown()) {
            // dragY is zeroed at the end of every call, so each event adds only its own movement,
            // and the absolute value makes back-and-forth jitter count toward the threshold too.
            scrollDistance += Math.abs(dragAmount);
        } else {
            // Releasing the scroll area clears the accumulated distance, so the next touch must
            // travel more than dragThreshold again before it scrolls.
            scrollDistance = 0.0f;
        }

        // When scrolling exceeds threshold, apply scroll movement
        if (scrollDistance > dragThreshold) {
            int count = game.shopItemCount;
            for (int i = 0; i < count; i++) {
                // Purchase buttons are assumed to sit at consecutive indices starting at
                // RANDOM_COIN, so game.shopItemCount must not exceed the number of registered
                // purchase buttons or this reads past them.
                Button btn = game.screen.buttons[ButtonObject.E_BTNOBJ_SHOP_RANDOM_COIN.getIndex() + i];
                if (btn.state != ButtonState.E_BTNSTATE_NORMAL) {
                    btn.reset();
                }
            }
            game.buttonEventRunning = false;
            game.buttonHoldsTouch = false;
            // The offset only moves once the threshold is passed; the movement that came before it
            // is not applied retroactively.
            scrollOffset += dragAmount;
        }

        // Clamp scroll offset
        if (scrollOffset < scrollMin) {
            scrollOffset = scrollMin;
        }
        if (scrollOffset > scrollMax) {
            scrollOffset = scrollMax;
        }

        // Consuming dragY here keeps the same delta from being added twice if no new movement
        // arrives before the next event.
        game.screen.buttons[ButtonObject.E_BTNOBJ_SHOP_SCROLL.getIndex()].dragY = 0;
    }

    /**
     * Draws the shop screen: all purchase buttons with scroll offset, the scroll indicators,
     * and back button. Each purchase button is clipped to the scroll bounds.
     * 
     * @param gl the OpenGL context
     */
    public final void draw(GL11 gl) {
        // Draw purchase buttons with scroll offset
        int count = game.shopItemCount;
        for (int i = 0; i < count; i++) {
            Button btn = game.screen.buttons[ButtonObject.E_BTNOBJ_SHOP_RANDOM_COIN.getIndex() + i];
            // Rows step down by 70 from y=82; for example, row 2 with an offset of 40 sits at 82 -
            // 140 + 40 = -18.
            btn.setPosition(itemX, rowBaseY - rowSpacing * i + scrollOffset);
            Sprite sprite = game.screen.sprites[btn.getImageId()];

            // Top edge clipping: skip buttons fully above the scroll top
            float topDist = btn.config.position.y + 29.5f - scrollTopY;
            if (!(topDist >= itemHeight)) {
                if (topDist > 0.0f) {
                    // partially visible
                } else {
                    topDist = 0.0f;
                }
                // A button more than a third clipped is released and the loading and ready flags
                // are cleared, so a press cannot complete on a row that is mostly hidden.
                if (topDist >= 19.666666f) {
                    // release a button scrolled mostly out of view
                    btn.reset();
                    game.buttonEventRunning = false;
                    game.buttonHoldsTouch = false;
                }

                // Bottom edge clipping: skip buttons fully below the scroll bottom
                float bottomDist = -(btn.config.position.y - 29.5f - scrollBottomY);
                if (!(bottomDist >= itemHeight)) {
                    if (bottomDist > 0.0f) {
                        // partially visible
                    } else {
                        bottomDist = 0.0f;
                    }
                    if (bottomDist >= 19.666666f) {
                        // release a button scrolled mostly out of view
                        btn.reset();
                        game.buttonEventRunning = false;
                        game.buttonHoldsTouch = false;
                    }
                    // Clip amounts stay within [0, 59), since rows clipped 59 or more at either
                    // edge are not drawn at all.
                    sprite.setPadding(0.0f, topDist, 0.0f, bottomDist);
                    btn.draw(gl);
                }
            }
        }

        // Draw the scroll indicators (mirrored pair)
        Sprite scrollSprite = game.screen.sprites[ImageId.IMG_SHOP_H_SCROLL.getIndex()];
        scrollSprite.offset.x = hScrollXRight;
        // This maps the 179.5-wide scroll range, from scrollMin to scrollMax, onto 243 units of
        // indicator travel: -29.5 gives 83 and 150 gives 83 - 243 = -160.
        scrollSprite.offset.y = hScrollYTop - (scrollOffset - scrollMin) * (hScrollRange / 179.5f);
        // The indicator is kept between its two ends.
        if (scrollSprite.offset.y > hScrollYTop) {
            scrollSprite.offset.y = hScrollYTop;
        }
        if (scrollSprite.offset.y < -160.0f) {
            scrollSprite.offset.y = -160.0f;
        }

        // The indicator is fully opaque only while the scroll area is held, and half transparent
        // otherwise.
        if (game.screen.buttons[ButtonObject.E_BTNOBJ_SHOP_SCROLL.getIndex()].isDown()) {
            scrollSprite.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        } else {
            scrollSprite.setColor(1.0f, 1.0f, 1.0f, 0.5f);
        }

        // Draw right scroll indicator
        game.screen.drawImage(gl, ImageId.IMG_SHOP_H_SCROLL.getIndex());

        // Draw left scroll indicator at x=-374
        scrollSprite.offset.x = hScrollXLeft;
        game.screen.drawImage(gl, ImageId.IMG_SHOP_H_SCROLL.getIndex());

        // Draw back button
        game.screen.buttons[ButtonObject.E_BTNOBJ_SHOP_BACK.getIndex()].draw(gl);
    }

    /**
     * Sends a buy coin request to the server.
     * Creates a message holding a record with the two keys,
     * then sends it with the BUY_COIN2 message type.
     * 
     * @param productId the id of the product bought
     * @param payload the purchase's payload
     * @return true
     */
    public final boolean sendBuyCoinRequest(String productId, String payload) {
        SessionInfoMessage msg = new SessionInfoMessage(game);
        WideHashRecord record = new WideHashRecord(game);

        // The copy length comes from the encoded key, so it must not be longer than
        // record.productId or arraycopy throws; shorter keys leave the rest of the array as it was.
        byte[] productIdBytes = game.byteCodec.encode(productId);
        System.arraycopy(productIdBytes, 0, record.productId, 0, productIdBytes.length);
        byte[] payloadBytes = game.byteCodec.encode(payload);
        System.arraycopy(payloadBytes, 0, record.payload, 0, payloadBytes.length);

        // The signal id is written first and the record bytes follow, so the server reads the type
        // before the payload.
        msg.signalId = MessageType.CLIENT_MSG_BUY_COIN2.getValue();
        msg.writeSignal(msg.signalId);
        msg.writeBytes(record.save(), record.getSize());
        game.gConnection.send(msg);

        // Setting awaitingReply blocks handleInput and goBack until something else clears it,
        // which prevents a second purchase while this request is pending.
        game.awaitingReply = true;
        return true;
    }

    /**
     * Resets all scroll values to zero.
     */
    public final void resetScroll() {
        scrollX = 0.0f;
        scrollY = 0.0f;
        scrollOffset = 0.0f;
        scrollDistance = 0.0f;
    }

    /**
     * Processes pending button press events and triggers the corresponding actions.
     * Handles back button and 5 purchase buttons (10k, 30k, 50k, 100k, random).
     * Each action first logs the class name through GD.logDebug.
     */
    public final void handleInput() {
        // Only one release is consumed per call, with the if-else order deciding which one wins;
        // the other releases stay pending for later calls.
        if (game.activity.browser.active || game.awaitingReply) {
            return;
        }

        if (game.screen.buttons[ButtonObject.E_BTNOBJ_SHOP_BACK.getIndex()].consumeRelease()) {
            GD.logDebug(getClass().getName());
            goBack();
        } else if (game.screen.buttons[ButtonObject.E_BTNOBJ_SHOP_C10K.getIndex()].consumeRelease()) {
            GD.logDebug(getClass().getName());
            game.activity.onBuy10k();
        } else if (game.screen.buttons[ButtonObject.E_BTNOBJ_SHOP_C30K.getIndex()].consumeRelease()) {
            GD.logDebug(getClass().getName());
            game.activity.onBuy30k();
        } else if (game.screen.buttons[ButtonObject.E_BTNOBJ_SHOP_C50K.getIndex()].consumeRelease()) {
            GD.logDebug(getClass().getName());
            game.activity.onBuy50k();
        } else if (game.screen.buttons[ButtonObject.E_BTNOBJ_SHOP_C100K.getIndex()].consumeRelease()) {
            GD.logDebug(getClass().getName());
            game.activity.onBuy100k();
        } else if (game.screen.buttons[ButtonObject.E_BTNOBJ_SHOP_RANDOM_COIN.getIndex()].consumeRelease()) {
            GD.logDebug(getClass().getName());
            game.activity.onBuyRandom();
        }
    }

    /**
     * Returns to the home screen.
     */
    public final void goBack() {
        // Leaving is ignored while a purchase request is in progress.
        if (!game.awaitingReply) {
            // Show the home screen
            game.screen.playController.setState(PlayState.E_PLAY_CHANNEL);
        }
    }
}
