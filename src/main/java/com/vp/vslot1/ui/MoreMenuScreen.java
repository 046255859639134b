/*
 * Runs the "more" menu, which has five image buttons. Back goes to the channel screen, and each of
 * the other four opens the activity's browser on a page URL built from the decoded web cert and
 * the device fields. init registers the buttons in the shared screen.buttons table, onTouch passes
 * touches to them, and handleInput acts on at most one released button per call. Opening a page
 * hides the ad while the state is still E_PLAY_MORE. update later sees the browser's closed flag,
 * clears it and returns to main with the ad shown again.
 */
package com.vp.vslot1.ui;

import com.vp.ui.ButtonEvent;
import com.vp.ui.TouchEvent;
import com.vp.vslot1.GD;
import com.vp.vslot1.PlayState;
import com.vp.vslot1.resource.ButtonObject;
import com.vp.vslot1.resource.ImageId;

import javax.microedition.khronos.opengles.GL11;

/**
 * Holds no state of its own; every button lives in game.screen.buttons at its ButtonObject index.
 */
public final class MoreMenuScreen {
    GD game = null;


    // constructors

	public MoreMenuScreen(GD game) {
	  this.game = game;
	}


	/**
	 * All five buttons use the same two-image event type, so each shows a normal image and a
	 * second image for its pressed state.
	 */
	public final void init() {

        // Button slots are indexed by ButtonObject; these must be added before onTouch or draw
        // index into screen.buttons, or those slots are empty.
        this.game.screen.addButton(ButtonObject.E_BTNOBJ_MORE_BACK.getIndex(), ImageId.IMG_BTN_MORE_BACK_NORMAL.getIndex(), ButtonEvent.E_BTNEVENT_2IMAGE);
        this.game.screen.addButton(ButtonObject.E_BTNOBJ_MORE_BOARD.getIndex(), ImageId.IMG_BTN_BOARD_NORMAL.getIndex(), ButtonEvent.E_BTNEVENT_2IMAGE);
        this.game.screen.addButton(ButtonObject.E_BTNOBJ_MORE_FREEMONEY.getIndex(), ImageId.IMG_BTN_FREE_NORMAL.getIndex(), ButtonEvent.E_BTNEVENT_2IMAGE);
        this.game.screen.addButton(ButtonObject.E_BTNOBJ_MORE_SPONSOR.getIndex(), ImageId.IMG_BTN_SPONSOR_NORMAL.getIndex(), ButtonEvent.E_BTNEVENT_2IMAGE);
        this.game.screen.addButton(ButtonObject.E_BTNOBJ_MORE_COUPON.getIndex(), ImageId.IMG_BTN_COUPON_NORMAL.getIndex(), ButtonEvent.E_BTNEVENT_2IMAGE);
	}


	public final void onTouch(TouchEvent event, float touchX, float touchY) {

        // While the browser is open, touches reach none of the buttons, so none can be pressed
        // behind the page.
        if (this.game.activity.browser.active) {

            // browser is showing
        } else {
            this.game.screen.buttons[ButtonObject.E_BTNOBJ_MORE_BACK.getIndex()].onTouch(event, touchX, touchY);
            this.game.screen.buttons[ButtonObject.E_BTNOBJ_MORE_BOARD.getIndex()].onTouch(event, touchX, touchY);
            this.game.screen.buttons[ButtonObject.E_BTNOBJ_MORE_FREEMONEY.getIndex()].onTouch(event, touchX, touchY);
            this.game.screen.buttons[ButtonObject.E_BTNOBJ_MORE_SPONSOR.getIndex()].onTouch(event, touchX, touchY);
            this.game.screen.buttons[ButtonObject.E_BTNOBJ_MORE_COUPON.getIndex()].onTouch(event, touchX, touchY);
        }
	}


	/**
	 * Drawing does not check the browser, so the buttons are still drawn while a page is open.
	 */
	public final void draw(GL11 gl) {

        this.game.screen.buttons[ButtonObject.E_BTNOBJ_MORE_BACK.getIndex()].draw(gl);
        this.game.screen.buttons[ButtonObject.E_BTNOBJ_MORE_BOARD.getIndex()].draw(gl);
        this.game.screen.buttons[ButtonObject.E_BTNOBJ_MORE_FREEMONEY.getIndex()].draw(gl);
        this.game.screen.buttons[ButtonObject.E_BTNOBJ_MORE_SPONSOR.getIndex()].draw(gl);
        this.game.screen.buttons[ButtonObject.E_BTNOBJ_MORE_COUPON.getIndex()].draw(gl);
	}


	public final void update() {

        // The closed flag is cleared before acting, so one browser close triggers the return to
        // main only once, on the first update that sees it.
        if (this.game.activity.browser.closed == true) {
            
            this.game.activity.browser.closed = false;
            
            // If the state has already left E_PLAY_MORE, the flag is still cleared but nothing
            // else happens.
            if (this.game.screen.playController.state == PlayState.E_PLAY_MORE) {
                
                this.game.activity.returnToMain();

                this.game.activity.setAdVisible(true);
            }
        }
	}


	/**
	 * The else-if chain handles only the first released button in order: back, board, free money,
	 * sponsor, coupon. Each page button follows the same steps with only its game-code base
	 * changing: decode the cert, format the URL, open the browser, then hide the ad if still in
	 * E_PLAY_MORE.
	 */
	public final void handleInput() {

        String url = null;
        Object[] args = null;
        
        // Returning here leaves the buttons unconsumed while a page is open or a reply is awaited.
        if (this.game.activity.browser.active || this.game.awaitingReply) {
            return;
        }

        if (this.game.screen.buttons[ButtonObject.E_BTNOBJ_MORE_BACK.getIndex()].consumeRelease()) {
            
            GD.onButtonPressed();
            this.goToChannel();
        } else if (this.game.screen.buttons[ButtonObject.E_BTNOBJ_MORE_BOARD.getIndex()].consumeRelease()) {

            GD.onButtonPressed();

            // The cert is decoded again on each click rather than cached, so every URL carries the
            // current cert.
            url = this.game.byteCodec.decode(this.game.userInfo.webCert);

            // Argument order must match the format string below: a string base first, then an
            // integer gamecode (600), then five strings, then the integer seq. android_id takes
            // androidId and phonenumber takes phoneNumber, which is what MainActivity puts in each.
            args = new Object[] { this.game.serverConfig.gameCodeBoard, 600, url, this.game.userInfo.sequence, this.game.countryCode, this.game.androidId, this.game.phoneNumber};
            // The %d fields need integral boxed values, so userInfo.sequence must be an Integer or
            // Long or String.format throws. For example, seq 7 and cc "KR" produce
            // "...&seq=7&cc=KR&...".
            url = String.format("%s?gamecode=%d&web_cert=%s&seq=%d&cc=%s&android_id=%s&phonenumber=%s", args);

            this.game.activity.browser.open(url);
            // The more menu is hidden only while still in E_PLAY_MORE; update shows
            // it again when the browser returns.
            if (this.game.screen.playController.state == PlayState.E_PLAY_MORE) {

                this.game.activity.setAdVisible(false);
            }
        } else if (this.game.screen.buttons[ButtonObject.E_BTNOBJ_MORE_FREEMONEY.getIndex()].consumeRelease()) {

            GD.onButtonPressed();

            url = this.game.byteCodec.decode(this.game.userInfo.webCert);

            // The same format string as the board button, with gameCodeFree as the base.
            args = new Object[] { this.game.serverConfig.gameCodeFree, 600, url, this.game.userInfo.sequence, this.game.countryCode, this.game.androidId, this.game.phoneNumber};
            url = String.format("%s?gamecode=%d&web_cert=%s&seq=%d&cc=%s&android_id=%s&phonenumber=%s", args);
            
            this.game.activity.browser.open(url);
            if (this.game.screen.playController.state == PlayState.E_PLAY_MORE) {
                
                this.game.activity.setAdVisible(false);
            }
        } else if (this.game.screen.buttons[ButtonObject.E_BTNOBJ_MORE_SPONSOR.getIndex()].consumeRelease()) {

            GD.onButtonPressed();

            url = this.game.byteCodec.decode(this.game.userInfo.webCert);

            // The same format string, with gameCodeSponsor as the base.
            args = new Object[] { this.game.serverConfig.gameCodeSponsor, 600, url, this.game.userInfo.sequence, this.game.countryCode, this.game.androidId, this.game.phoneNumber};
            url = String.format("%s?gamecode=%d&web_cert=%s&seq=%d&cc=%s&android_id=%s&phonenumber=%s", args);
            
            this.game.activity.browser.open(url);
            if (this.game.screen.playController.state == PlayState.E_PLAY_MORE) {
                
                this.game.activity.setAdVisible(false);
            }
        } else if (this.game.screen.buttons[ButtonObject.E_BTNOBJ_MORE_COUPON.getIndex()].consumeRelease()) {

            GD.onButtonPressed();

            url = this.game.byteCodec.decode(this.game.userInfo.webCert);

            // The same format string, with gameCodeCoupon as the base.
            args = new Object[] { this.game.serverConfig.gameCodeCoupon, 600, url, this.game.userInfo.sequence, this.game.countryCode, this.game.androidId, this.game.phoneNumber};
            url = String.format("%s?gamecode=%d&web_cert=%s&seq=%d&cc=%s&android_id=%s&phonenumber=%s", args);
            
            this.game.activity.browser.open(url);
            if (this.game.screen.playController.state == PlayState.E_PLAY_MORE) {
                
                this.game.activity.setAdVisible(false);
            }
        }
	}


	/**
	 * When a reply is awaited, a call is dropped rather than queued, so the caller must press back
	 * again after the reply.
	 */
	public final void goToChannel() {

		if (!this.game.awaitingReply) {
            this.game.screen.playController.setState(PlayState.E_PLAY_CHANNEL);
        }
	}
}
