/*
 * Runs transitions between play states and restores the last saved state from preferences.
 * setState records the previous state and resets stateTime. On a real change it stops or switches
 * play effects and music, then runs the entry steps for the new state through the activity's
 * panels and the screen's controllers. loadState reads two saved codes and maps them to a safe
 * pair. It then calls setState twice, previous state first, so the second call sees the intended
 * prevState.
 */
package com.vp.vslot1;

import android.content.SharedPreferences;

import com.vp.vslot1.game.GoldCoinParticles;
import com.vp.vslot1.message.NoticeRequest;
import com.vp.vslot1.resource.BgmType;
import com.vp.vslot1.spin.ReelController;
import com.vp.vslot1.ui.AutoSelectBox;
import com.vp.vslot1.ui.BetSelectBox;
import com.vp.vslot1.ui.BingoScreen;
import com.vp.vslot1.ui.LobbyScreen;
import com.vp.vslot1.ui.LoginScreen;
import com.vp.vslot1.ui.MemberJoinScreen;
import com.vp.vslot1.ui.MoreMenuScreen;
import com.vp.vslot1.ui.PayTableScreen;
import com.vp.vslot1.ui.PayTableScreen2;
import com.vp.vslot1.ui.PlayScreen;
import com.vp.vslot1.ui.ShopScreen;

/**
 * The game state manager.
 * 
 */
public final class PlayStateManager {

	/**
	 * current game state.
	 */
	public PlayState state;

	/**
	 * previous game state.
	 */
	public PlayState prevState;

	/**
	 * Game instance for accessing {@link com.vp.vslot1.GD}.
	 */
	GD game = null;

	/**
	 * 현 state에 진입한 이후의 시간.
	 */
	public long stateTime = 0;

	public BingoScreen sidePanel = null;

	public LoginScreen loginScreen = null;

	public MemberJoinScreen memberJoinScreen = null;

	public LobbyScreen lobbyScreen = null;

	public MoreMenuScreen moreMenuScreen = null;

	public ShopScreen shopScreen = null;

	public PlayScreen playScreen = null;
	/**
	 * The pay table, help, autoplay and bet fields are read directly in setState, so each must be
	 * set before its state is entered.
	 */
	public PayTableScreen2 payTableScreen = null;

	public PayTableScreen helpScreen = null;
	public AutoSelectBox autoSelectBox = null;

	public BetSelectBox betSelectBox = null;

	/**
	 * Constructor for PlayStateManager.
	 * 
	 * @param gc
	 *            for accessing GD
	 */
	public PlayStateManager(GD gc) {
		this.game = gc;
	}

	/**
	 * 상태 설정 매니저 함수.
	 * 
	 * @param s
	 *            to set
	 */
	public final void setState(PlayState s) {
		// prevState is overwritten even when s equals the current state. A repeated call then
		// leaves prevState equal to state.
		this.prevState = this.state;
		this.state = s;
		this.stateTime = 0;

		// A repeated state only records prevState and zeroes the timer; none of the steps below
		// run.
		if (this.state != this.prevState) {
			// Any real transition clears buttonHoldsTouch.
			this.game.buttonHoldsTouch = false;
			// The four overlay states open on top of play, so they keep the coin effect and game
			// music going. Any other target counts as leaving play.
			if (this.prevState == PlayState.E_PLAY_PLAYING
					&& this.state != PlayState.E_PLAY_PAY_TABLE
					&& this.state != PlayState.E_PLAY_HELP
					&& this.state != PlayState.E_PLAY_AUTOPLAY_SELECT
					&& this.state != PlayState.E_PLAY_BET_SELECT) {
			
				GoldCoinParticles coinParticles = this.game.screen.playController.playScreen.coinParticles;
				// Stops every running coin particle in the effect list; null entries are skipped.
				for (int i = 0; i < coinParticles.particles.size(); i++) {
					// Entries are cast to ReelController, so the list may hold only that type or
					// nulls.
					ReelController coin = (ReelController) coinParticles.particles.get(i);
					if (coin == null || !coin.running) {
						continue;
					}
					coin.running = false;
				}

				// Both play tracks stop before lobby music starts, so only the lobby track is left
				// playing.
				this.game.screen.stopBgm(BgmType.GAME_IDLE_BGM.getIndex());
				this.game.screen.stopBgm(BgmType.MUSIC_BGM.getIndex());
				this.game.screen.playBgm(BgmType.LOBBY_BGM.getIndex());
			}
			// The ad strip is hidden whenever the more menu is left, for any target state.
			if (this.prevState == PlayState.E_PLAY_MORE) {
				this.game.activity.setAdVisible(false);
			}

			switch (this.state) {
			case E_PLAY_LOGIN:
				GD.log();
				this.game.activity.loginPanel.show();
				this.game.activity.memberJoinPanel.hide();
				this.game.activity.mainPanel.show();
				this.game.screen.playController.sidePanel
						.setRankShopVisible(false);
				break;
			case E_PLAY_MEMBERJOIN:
				GD.log();
				this.game.activity.memberJoinPanel.show();
				this.game.activity.loginPanel.hide();
				this.game.activity.mainPanel.show();
				this.game.screen.playController.sidePanel
						.setRankShopVisible(false);
				break;
			case E_PLAY_CHANNEL:
				GD.log();
				this.game.activity.loginPanel.hide();
				this.game.activity.memberJoinPanel.hide();
				this.game.screen.playController.sidePanel.loadState();
				this.game.screen.playController.sidePanel.loadFlags();
				this.game.screen.playController.sidePanel
						.setRankShopVisible(true);
				// A first entry with no previous state counts as coming from login. That way the
				// notice banner and lobby music still start.
				if (this.prevState == PlayState.E_PLAY_NULL)
					this.prevState = PlayState.E_PLAY_LOGIN;
				// Only the arrival from login shows the banner and starts lobby music. Returning
				// from MORE or SHOP does not restart the music.
				if (this.prevState == PlayState.E_PLAY_LOGIN) {
					this.game.activity.showNoticeBanner();
					this.game.screen.playBgm(BgmType.LOBBY_BGM.getIndex());
				}

				// Once noticeTimer exceeds 60 it is reset to 0, and a notice is requested only if
				// the coin count is over 104.
				if (this.game.noticeTimer > 60) {
					this.game.noticeTimer = 0;
					// A coin count of 105 or more queues a request, while 104 does not. The timer
					// is reset either way.
					if (this.game.activity.getCoinCount() > 104) {
						NoticeRequest notice = new NoticeRequest(this.game);
						notice.requestNotice();
						// The notice request is queued on gConnection after requestNotice prepares
						// it.
						this.game.gConnection.pendingPacket = notice;
					}
				}

				break;
			case E_PLAY_MORE:
				GD.log();
				this.game.activity.loginPanel.hide();
				this.game.activity.memberJoinPanel.hide();
				this.game.activity.mainPanel.show();
				this.game.screen.playController.sidePanel
						.setRankShopVisible(true);
				// The ad banner is created (once) before the strip is shown.
				this.game.activity.createAdBanner();
				this.game.activity.setAdVisible(true);
				break;
			case E_PLAY_SHOP:
				GD.log();
				this.game.activity.loginPanel.hide();
				this.game.activity.memberJoinPanel.hide();
				this.game.activity.mainPanel.show();
				this.game.screen.playController.sidePanel
						.setRankShopVisible(true);
				this.game.screen.playController.shopScreen.resetScroll();
				break;
			case E_PLAY_GAME_TYPE_LOADING:
				GD.log();
				this.game.activity.mainPanel.show();
				// Loading and playing both stop lobby music. Entering PLAYING straight from
				// loading stops it a second time.
				this.game.screen.stopBgm(BgmType.LOBBY_BGM.getIndex());
				break;
			case E_PLAY_PLAYING:
				GD.log();
				this.game.activity.mainPanel.show();
				this.game.screen.stopBgm(BgmType.LOBBY_BGM.getIndex());
				break;
			case E_PLAY_PAY_TABLE:
				GD.log();
				// Each overlay resets its scroll and disables the play buttons while open.
				this.payTableScreen.resetScroll();
				this.game.screen.playController.playScreen.playButtons
						.setButtonsEnabled(false);
				break;
			case E_PLAY_HELP:
				GD.log();
				this.helpScreen.resetScroll();
				this.game.screen.playController.playScreen.playButtons
						.setButtonsEnabled(false);
				break;
			case E_PLAY_AUTOPLAY_SELECT:
				GD.log();
				this.autoSelectBox.resetScroll();
				this.game.screen.playController.playScreen.playButtons
						.setButtonsEnabled(false);
				break;
			case E_PLAY_BET_SELECT:
				GD.log();
				this.betSelectBox.resetScroll();
				this.game.screen.playController.playScreen.playButtons
						.setButtonsEnabled(false);
				break;
			// NULL gets only the shared steps above: the previous state is recorded and the touch
			// hold flag is cleared.
			case E_PLAY_NULL:
			default:
				break;
			}
		}
	}

	/**
	 * 설정데이타로거서 상태로드.
	 * 
	 * @return true if successfully loaded the state.
	 */
	public final boolean loadState() {
		// Mode 0 opens the preference file as private to the app.
		SharedPreferences prefs = this.game.activity
				.getSharedPreferences("VSLOT1.PLAYSTATE_INFO", 0);
		int savedState = prefs.getInt("PlayState", 0);
		int savedPrevState = prefs.getInt("PrevPlayState", 0);

		GD.log();

		// A missing key reads back as 0, so an absent or NULL entry for either state returns false
		// and leaves the current state unchanged.
		if ((savedState == 0) || (savedPrevState == 0)) 
			return false;

		// MORE and SHOP are restored with CHANNEL before them, and CHANNEL with LOGIN before it.
		// Every other code, unknown ones included, becomes CHANNEL after LOGIN. For example, a
		// saved PLAYING (7) becomes previous 1 and state 3. After this mapping, savedState is
		// always CHANNEL, MORE or SHOP.
		if ((savedState == PlayState.E_PLAY_MORE.getValue())
				|| (savedState == PlayState.E_PLAY_SHOP.getValue())) {
			savedPrevState = PlayState.E_PLAY_CHANNEL.getValue();
		} else if ((savedState == PlayState.E_PLAY_CHANNEL.getValue())) {
			savedPrevState = PlayState.E_PLAY_LOGIN.getValue();
		} else if ((savedState == PlayState.E_PLAY_LOGIN.getValue())
				|| (savedState == PlayState.E_PLAY_MEMBERJOIN.getValue())) {
			savedPrevState = PlayState.E_PLAY_LOGIN.getValue();
			savedState = PlayState.E_PLAY_CHANNEL.getValue();
		} else if ((savedState == PlayState.E_PLAY_PLAYING.getValue())
				|| (savedState == PlayState.E_PLAY_GAME_TYPE_LOADING.getValue())
				|| (savedState == PlayState.E_PLAY_PAY_TABLE.getValue())
				|| (savedState == PlayState.E_PLAY_HELP.getValue())
				|| (savedState == PlayState.E_PLAY_AUTOPLAY_SELECT.getValue())
				|| (savedState == PlayState.E_PLAY_BET_SELECT.getValue())) {
			savedPrevState = PlayState.E_PLAY_LOGIN.getValue();
			savedState = PlayState.E_PLAY_CHANNEL.getValue();
		} else {
			savedPrevState = PlayState.E_PLAY_LOGIN.getValue();
			savedState = PlayState.E_PLAY_CHANNEL.getValue();
		}
		GD.log();

		// The previous state is entered first, so its entry steps run and the next call sees it as
		// prevState. A saved SHOP runs the CHANNEL steps, then the SHOP steps.
		PlayState[] states = PlayState.values();
		for (PlayState playState : states) {
			if (playState.getValue() == savedPrevState) {
				setState(playState);
				break;
			}
		}

		// For a restored CHANNEL, the preceding LOGIN call shows the login panel. This call then
		// hides it, and because prevState is LOGIN, it shows the notice banner.
		states = PlayState.values();
		for (PlayState playState : states) {
			if (playState.getValue() == savedState) {
				setState(playState);
				return true;
			}
		}
		return false;
	}
}
