/*
 * Enumerates the top-level game states, each carrying an integer code that matches its declaration
 * order, from 0 to 4.
 */
package com.vp.vslot1;

public enum GameState {
    E_GAME_NULL (0),
    E_GAME_LOADING (1),
    E_GAME_ONEINIT (2),
    E_GAME_PLAY (3),
    E_GAME_EXIT (4);
    
    private final int code;
    
    private GameState(int code)
    {
        this.code = code;
    }
}
