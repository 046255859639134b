/*
 * Lists the game's play states, each with a fixed int code. PlayStateManager.loadState maps saved
 * preference ints back to these constants through getValue.
 */
package com.vp.vslot1;

/**
 * The play states of the game.
 * 
 */
public enum PlayState {
	/**
	 * loadState treats a stored code of 0 as no saved state.
	 */
	E_PLAY_NULL(0),
    E_PLAY_LOGIN(1),
    E_PLAY_MEMBERJOIN(2),
    E_PLAY_CHANNEL(3),
    E_PLAY_MORE(4),
    E_PLAY_SHOP(5),
    E_PLAY_GAME_TYPE_LOADING(6),
    E_PLAY_PLAYING(7),
    E_PLAY_PAY_TABLE(8),
    E_PLAY_HELP(9),
    E_PLAY_AUTOPLAY_SELECT(10),
    E_PLAY_BET_SELECT(11);

	private final int value;

	PlayState(int value) {
		this.value = value;
	}

	public final int getValue() {
		return this.value;
	}
}
