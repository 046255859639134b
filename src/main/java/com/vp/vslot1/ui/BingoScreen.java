/*
 * Runs a lobby panel holding a strip of five sister-game icons, left and right scroll arrows, and
 * rank and shop buttons, all kept in the shared game.screen.buttons array at fixed ButtonObject
 * indices. init must run before update, onTouch, draw or handleInput, because it registers those
 * buttons and creates the scroller the other methods read. onTouch forwards touches to the
 * buttons, and handleInput then acts on the first released button it finds: it opens the rank
 * page, switches to the shop state, starts a slide, or launches a game or opens its store page.
 * draw positions the icons from the scroller and sets each button's enabled state every frame.
 * loadState, refreshCoins and loadFlags copy values from game.userInfo into this object's fields.
 */
package com.vp.vslot1.ui;

import com.vp.ui.ButtonEvent;
import com.vp.ui.FontType;
import com.vp.ui.NumberRenderer;
import com.vp.ui.TextAlign;
import com.vp.ui.TouchEvent;
import com.vp.vslot1.Button;
import com.vp.vslot1.GD;
import com.vp.vslot1.PlayState;
import com.vp.vslot1.resource.ButtonObject;
import com.vp.vslot1.resource.ImageId;
import com.vp.vslot1.spin.MoveAnimation;

import java.util.Arrays;

import javax.microedition.khronos.opengles.GL11;

public final class BingoScreen {

	GD game = null;
	NumberRenderer coinLabel = null;
	int bingoHitCount = 0;
	public String label = "";
	/**
	 * Snapshot of game.userInfo.coins and the value draw shows; addCoins changes only userInfo, so
	 * this copy stays stale until refreshCoins or loadState runs.
	 */
	int coins = 0;
	int level = 0;
	int jackpot = 0;
	/**
	 * optionA to optionC are set from stats 0 to 2 by loadFlags; the shown code only ever assigns
	 * optionD in the constructor.
	 */
	public boolean optionA = false;
	boolean optionB = false;
	boolean optionC = false;
	boolean optionD = false;
	int spare = 0;
	String fontName = "";
	boolean[] installed = null;
	/**
	 * Drives the horizontal slide of the icon strip. It is created on the first init call, and
	 * later init calls reset and reuse it.
	 */
	public MoveAnimation scroller = null;
	/**
	 * Slot recorded by update once a slide has settled; the icon enable window and both arrows'
	 * enabled state are chosen from it.
	 */
	public int iconPage = 0;
	/**
	 * Target slot for the next slide. A left press decrements it with a floor of 0, and a right
	 * press increments it with a ceiling of 0.
	 */
	public int iconIndex = 0;

	/**
	 * Fields are reset before the context is stored. installed holds one flag per entry of
	 * sisterGamePackages, five in all.
	 */
	public BingoScreen(GD game) {
		super();
		this.game = null;
		this.coinLabel = null;
		this.bingoHitCount = 0;
		this.label = "";
		this.coins = 0;
		this.level = 0;
		this.jackpot = 0;
		this.optionA = false;
		this.optionB = false;
		this.optionC = false;
		this.optionD = false;
		this.spare = 0;
		this.fontName = "";
		this.installed = null;
		this.scroller = null;
		this.iconPage = 0;
		this.iconIndex = 0;
		this.game = game;
		// Created here, but its style and offset are set in init, so coins should not be drawn
		// before init runs.
		this.coinLabel = new NumberRenderer(this.game);
		// installed was just cleared above, so this branch always runs and gives a fresh
		// five-element array.
		if (installed == null) {
			installed = (new boolean[5]);
		}
		Arrays.fill(installed, false);
	}

	/**
	 * Each icon shows the installed image when its package is present and the "nothing" image
	 * otherwise, and its entry of installed says which, so an uninstalled game opens its store page.
	 */
	public final void init() {
		for (int i = 0; i < 5; i++) {
			if (game.activity.isInstalled(game.sisterGamePackages[i])) {
				game.screen.addButton(
						ButtonObject.E_BTNOBJ_LOBBY_BINGO.getIndex() + i,
						ImageId.IMG_ICON_BINGO.getIndex() + i,
						ButtonEvent.E_BTNEVENT_MOVE,
						0.0f, 4.0f
						);
				installed[i] = true;
			}
			else {
				game.screen.addButton(
						ButtonObject.E_BTNOBJ_LOBBY_BINGO.getIndex() + i,
						ImageId.IMG_ICON_BINGO_NOTHING.getIndex() + i,
						ButtonEvent.E_BTNEVENT_MOVE,
						0.0f, 4.0f
						);
				installed[i] = false;
			}
			// All five icons share one base position; draw spreads them apart each frame through
			// dragX.
			game.screen.buttons[
					ButtonObject.E_BTNOBJ_LOBBY_BINGO.getIndex() + i
					].setPosition(-268.0f, 202.0f);
			// Disabled icons keep their colours at quarter alpha, so icons outside the enabled
			// window or mid-slide look faded.
			game.screen.buttons[
					ButtonObject.E_BTNOBJ_LOBBY_BINGO.getIndex() + i
					].setDisabledColorRgba(1.0f, 1.0f, 1.0f, 0.25f);
		}

		game.screen.addButton(
				ButtonObject.E_BTNOBJ_ICON_SCROLL_LEFT.getIndex(),
				ImageId.IMG_ICON_SCROLL_LEFT.getIndex(),
				ButtonEvent.E_BTNEVENT_2IMAGE);
		game.screen.addButton(
				ButtonObject.E_BTNOBJ_ICON_SCROLL_RIGHT.getIndex(),
				ImageId.IMG_ICON_SCROLL_RIGHT.getIndex(),
				ButtonEvent.E_BTNEVENT_2IMAGE);

		game.screen.buttons[
				ButtonObject.E_BTNOBJ_ICON_SCROLL_LEFT.getIndex()
				].resetHighlight();
		game.screen.buttons[
				ButtonObject.E_BTNOBJ_ICON_SCROLL_RIGHT.getIndex()
				].resetHighlight();

		game.screen.buttons[
				ButtonObject.E_BTNOBJ_ICON_SCROLL_LEFT.getIndex()
				].setDisabledColorRgba(0.5f, 0.5f, 0.5f, 1.0f);
		game.screen.buttons[
				ButtonObject.E_BTNOBJ_ICON_SCROLL_RIGHT.getIndex()
				].setDisabledColorRgba(0.5f, 0.5f, 0.5f, 1.0f);

		// The arrows play no sound of their own; handleInput calls GD.onButtonClick when one is
		// released.
		game.screen.buttons[
				ButtonObject.E_BTNOBJ_ICON_SCROLL_LEFT.getIndex()
				].playSound = false;
		game.screen.buttons[
				ButtonObject.E_BTNOBJ_ICON_SCROLL_RIGHT.getIndex()
				].playSound = false;

		// The coin label uses the comma font, centred and top-aligned, for both the shop and the
		// channel positions in draw.
		coinLabel.setStyle(
				ImageId.IMG_CHANNEL_NUMBER.getIndex(), 1.04375f,
				TextAlign.DT_CENTER.getValue() | TextAlign.DT_TOP.getValue(),
				FontType.E_MYFONT_COMMA);
		coinLabel.setOffset(0.0f, -1.0f);

		// Reset together with iconPage and iconIndex so that a repeated init returns the strip to
		// its first slot.
		if (scroller == null) {
			scroller = new MoveAnimation(game);
		}
		scroller.reset();
		iconPage = 0;
		iconIndex = 0;

		game.screen.addButton(
				ButtonObject.E_BTNOBJ_LOBBY_RANK.getIndex(),
				ImageId.IMG_BTN_RANK_NORMAL.getIndex(),
				ButtonEvent.E_BTNEVENT_2IMAGE);
		game.screen.addButton(
				ButtonObject.E_BTNOBJ_LOBBY_SHOP.getIndex(),
				ImageId.IMG_BTN_SHOP_NORMAL.getIndex(),
				ButtonEvent.E_BTNEVENT_2IMAGE);

		game.screen.buttons[
				ButtonObject.E_BTNOBJ_LOBBY_RANK.getIndex()
				].setDisabledColorRgba(0.7f, 0.7f, 0.7f, 1.0f);
		game.screen.buttons[
				ButtonObject.E_BTNOBJ_LOBBY_SHOP.getIndex()
				].setDisabledColorRgba(0.7f, 0.7f, 0.7f, 1.0f);
	}

	/**
	 * Only game.userInfo.coins changes; call refreshCoins afterwards for draw to show the new
	 * total.
	 */
	public final void addCoins(int amount) {
		game.userInfo.coins += amount;
	}

	/**
	 * Advances the slide, then checks only while the scroller is at rest. It derives the slot
	 * under position.x, and adding 1.0 before dividing lets a position up to 1.0 short of a
	 * multiple count as that slot. For example, with a spacing of 172, a position of 171.5 gives
	 * 172.5 / 172, which truncates to 1. iconPage takes iconIndex only when that slot matches the
	 * slide's target.
	 */
	public final void update(long time, float delta) {
		scroller.update(time, delta);

		if (!scroller.moving) {
			int expected = (int)((scroller.position.x + 1.0f) / game.iconSpacing.x);
			if (iconIndex == expected) {
				iconPage = iconIndex;
			}
		}
	}

	/**
	 * Touches are dropped while the in-app browser is open or the shop state is active. In the
	 * remaining cases the arrows, rank and shop always receive the event.
	 */
	public final void onTouch(TouchEvent event, float x, float y) {
		if (game.activity.browser.active)
			return;

		PlayState playState = game.screen.playController.state;
		if (playState == PlayState.E_PLAY_SHOP)
			return;

		game.screen.buttons[
				ButtonObject.E_BTNOBJ_ICON_SCROLL_LEFT.getIndex()
				].onTouch(event, x, y);
		game.screen.buttons[
				ButtonObject.E_BTNOBJ_ICON_SCROLL_RIGHT.getIndex()
				].onTouch(event, x, y);

		// The icons get the touch only while the strip is at rest, so no press can begin on an
		// icon that is sliding.
		if (!scroller.moving) {
			for (int i = 0; i < 5; i++) {
				game.screen.buttons[
						ButtonObject.E_BTNOBJ_LOBBY_BINGO.getIndex() + i
						].onTouch(event, x, y);
			}
		}

		game.screen.buttons[
				ButtonObject.E_BTNOBJ_LOBBY_RANK.getIndex()
				].onTouch(event, x, y);
		game.screen.buttons[
				ButtonObject.E_BTNOBJ_LOBBY_SHOP.getIndex()
				].onTouch(event, x, y);
	}

	/**
	 * In the shop state only the shop background and the coin count are drawn. Otherwise this
	 * method draws the channel view and also decides each frame which buttons are enabled, so
	 * enabled state follows the scroller and iconPage without separate bookkeeping.
	 */
	public final void draw(GL11 gl) {
		PlayState playState = game.screen.playController.state;

		if (playState == PlayState.E_PLAY_SHOP) {
			game.screen.drawImage(gl, ImageId.IMG_SHOP_BG.getIndex());
		}
		else {
			game.screen.drawImage(gl, ImageId.IMG_CHANNEL_BG.getIndex());
		}

		if (playState == PlayState.E_PLAY_SHOP) {
			coinLabel.draw(gl, coins, 319.0f, 195.0f);
		}
		else {
			game.screen.fontRenderer.setColor(game.colorWhite);
			game.screen.fontRenderer.beginDraw();

			// The nickname is stored encoded and is decoded through byteCodec on every frame.
			String name = game.byteCodec.decode(game.userInfo.nickname);
			game.screen.fontRenderer.drawText(
					gl, name, -260, 107);
			coinLabel.draw(gl, coins, -222.0f, 95.0f);
		}

		if (playState != PlayState.E_PLAY_SHOP) {

			for (int i = 0; i < 5; i++) {
				int btnIdx = ButtonObject.E_BTNOBJ_LOBBY_BINGO.getIndex() + i;
				Button btn = game.screen.buttons[btnIdx];
				// Each icon is offset by -position.x + i * iconSpacing.x, the same spacing used
				// for the slide targets.
				btn.dragX = -scroller.position.x + i * game.iconSpacing.x;
				btn.draw(gl);
			}

			if (!scroller.moving) {
				for (int i = 0; i < 5; i++) {
					int btnIdx = ButtonObject.E_BTNOBJ_LOBBY_BINGO.getIndex() + i;

					// Enables icons iconPage through iconPage + 4. At iconPage 0 all five are
					// enabled; at iconPage 2 only icons 2 to 4 are.
					if (iconPage - 1 < i && i < iconPage + 5) {
						game.screen.buttons[btnIdx].setEnabled(true);
					}
					else {
						game.screen.buttons[btnIdx].setEnabled(false);
					}
				}
			}
			else {
				// All icons are disabled mid-slide, which matches onTouch withholding touches from
				// them.
				for (int i = 0; i < 5; i++) {
					game.screen.buttons[
							ButtonObject.E_BTNOBJ_LOBBY_BINGO.getIndex() + i
							].setEnabled(false);
				}
			}

			// The left arrow is enabled only for a positive iconPage, and the right arrow below
			// only for a negative one, so at iconPage 0 both are disabled.
			if (iconPage > 0) {
				game.screen.buttons[
						ButtonObject.E_BTNOBJ_ICON_SCROLL_LEFT.getIndex()
						].setEnabled(true);
			}
			else {
				game.screen.buttons[
						ButtonObject.E_BTNOBJ_ICON_SCROLL_LEFT.getIndex()
						].setEnabled(false);
			}
			game.screen.buttons[
					ButtonObject.E_BTNOBJ_ICON_SCROLL_LEFT.getIndex()
					].draw(gl);

			if (iconPage < 0) {
				game.screen.buttons[
						ButtonObject.E_BTNOBJ_ICON_SCROLL_RIGHT.getIndex()
						].setEnabled(true);
			}
			else {
				game.screen.buttons[
						ButtonObject.E_BTNOBJ_ICON_SCROLL_RIGHT.getIndex()
						].setEnabled(false);
			}
			game.screen.buttons[
					ButtonObject.E_BTNOBJ_ICON_SCROLL_RIGHT.getIndex()
					].draw(gl);

			game.screen.buttons[
					ButtonObject.E_BTNOBJ_LOBBY_RANK.getIndex()
					].draw(gl);
			game.screen.buttons[
					ButtonObject.E_BTNOBJ_LOBBY_SHOP.getIndex()
					].draw(gl);
		}
	}

	/**
	 * Sets only the enabled state of the rank and shop buttons; draw still draws both whatever the
	 * flag is.
	 */
	public final void setRankShopVisible(boolean visible) {
		game.screen.buttons[
				ButtonObject.E_BTNOBJ_LOBBY_RANK.getIndex()
				].setEnabled(visible);
		game.screen.buttons[
				ButtonObject.E_BTNOBJ_LOBBY_SHOP.getIndex()
				].setEnabled(visible);
	}

	/**
	 * Returns without doing anything while the browser is open, a server reply is pending, or the
	 * shop state is active. Otherwise it checks releases in order: rank, shop, left arrow, right
	 * arrow, then the icons. It returns after the first one found, so later buttons keep their
	 * release for a later call.
	 */
	public final void handleInput() {

		if (game.activity.browser.active)
			return;

		if (game.awaitingReply) {
			return;
		}

		if (game.screen.playController.state == PlayState.E_PLAY_SHOP) {
			return;
		}

		if (game.screen.buttons[
				ButtonObject.E_BTNOBJ_LOBBY_RANK.getIndex()
				].consumeRelease()) {
			GD.onButtonClick();

			// The URL is built from the controller's sidePanel rather than this instance, with a
			// fixed gamecode of 600. webCert is decoded into a string before it goes into the
			// query.
			BingoScreen bingo = game.screen.playController.sidePanel;
			String webCert = bingo.game.byteCodec.decode(
					bingo.game.userInfo.webCert);
			String url = String.format(
					"%s?gamecode=%d&web_cert=%s&seq=%d&cc=%s&android_id=%s&phonenumber=%s",
					bingo.game.serverConfig.rankUrl,
					600,
					webCert,
					bingo.game.userInfo.sequence,
					bingo.game.countryCode,
					bingo.game.androidId,
					bingo.game.phoneNumber
					);
			bingo.game.activity.browser.open(url);

			// The ad is hidden only when the controller is in E_PLAY_MORE; in other states it is
			// left as it is.
			if (bingo.game.screen.playController.state == PlayState.E_PLAY_MORE) {
				bingo.game.activity.setAdVisible(false);
			}
			return;
		}

		if (game.screen.buttons[
				ButtonObject.E_BTNOBJ_LOBBY_SHOP.getIndex()
				].consumeRelease()) {
			GD.onButtonClick();
			game.screen.playController.setState(PlayState.E_PLAY_SHOP);
			return;
		}

		if (game.screen.buttons[
				ButtonObject.E_BTNOBJ_ICON_SCROLL_LEFT.getIndex()
				].consumeRelease()) {
			GD.onButtonClick();
			// A left press at iconPage 0 still plays the click but does not move the strip.
			if (iconPage > 0) {
				iconIndex--;
				if (iconIndex < 0) {
					iconIndex = 0;
				}
				scroller.moveTo(
						iconIndex * game.iconSpacing.x, game.iconSpacing.y);
				scroller.moveSpeed = 700.0f;
			}
			return;
		}

		if (game.screen.buttons[
				ButtonObject.E_BTNOBJ_ICON_SCROLL_RIGHT.getIndex()
				].consumeRelease()) {
			GD.onButtonClick();
			// A right press is acted on only while iconPage is negative; otherwise only the click
			// sounds.
			if (iconPage < 0) {
				iconIndex++;
				if (iconIndex > 0) {
					iconIndex = 0;
				}
				scroller.moveTo(
						iconIndex * game.iconSpacing.x, game.iconSpacing.y);
				scroller.moveSpeed = 700.0f;
			}
			return;
		}

		// Icon releases are ignored mid-slide and stay unconsumed until the strip stops.
		if (scroller.moving) {
			return;
		}

		for (int i = 0; i < 5; i++) {
			if (game.screen.buttons[
					ButtonObject.E_BTNOBJ_LOBBY_BINGO.getIndex() + i
					].consumeRelease()) {

				if (installed[i]) {
					game.activity.launchApp(game.sisterGamePackages[i]);
				}
				else {
					// A game that is not installed opens its store listing through a market URI
					// built from its package id.
					String url = "market://details?id="
							+ game.sisterGamePackages[i];
					game.activity.openUrl(url);
				}
				return;
			}
		}
	}

	/**
	 * Copies the profile values from userInfo. jackpot is level * 10 plus a random 0 to 29; for
	 * example, level 3 gives 30 to 59.
	 */
	public final void loadState() {
		bingoHitCount = game.userInfo.stats[5];
		label = game.byteCodec.decode(game.userInfo.label);
		coins = game.userInfo.coins;
		level = game.userInfo.stats[6];
		jackpot = level * 10 + (int)(Math.random() * 30.0);
	}

	/**
	 * Re-syncs only the displayed coins, unlike loadState, which also draws a new random jackpot.
	 */
	public final void refreshCoins() {
		coins = game.userInfo.coins;
	}

	/**
	 * Any nonzero stat counts as true.
	 */
	public final void loadFlags() {
		if (game.userInfo.stats[0] == 0) {
			this.optionA = false;
		}
		else {
			this.optionA = true;
		}
		if (game.userInfo.stats[1] == 0) {
			this.optionB = false;
		}
		else {
			this.optionB = true;
		}
		if (game.userInfo.stats[2] == 0) {
			this.optionC = false;
		}
		else {
			this.optionC = true;
		}
	}
}
