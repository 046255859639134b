/*
 * Gives every ButtonObject constant a sequential int id by passing ButtonIdCounter.count++ to the
 * constructor. The JVM creates the constants once, top to bottom, when ButtonObject is first
 * initialized, so each constant receives the counter's value before its increment: with the
 * counter at 0 the first gets 0 and each later one is one higher. Any code that writes the public
 * counter before that moment shifts every id by the same amount, and inserting or removing a
 * constant renumbers all that follow it.
 */
package com.vp.vslot1.resource;

public enum ButtonObject{

    /**
     * First constant, id 0; the seven entries down to E_BTNOBJ_ICON_SCROLL_RIGHT take 0 through 6.
     */
    E_BTNOBJ_LOBBY_BINGO(ButtonIdCounter.count++),
    E_BTNOBJ_LOBBY_BLOODBINGO(ButtonIdCounter.count++),
    E_BTNOBJ_LOBBY_BACCARAT(ButtonIdCounter.count++),
    E_BTNOBJ_LOBBY_BLACKJACK(ButtonIdCounter.count++),
    E_BTNOBJ_LOBBY_BADUGI(ButtonIdCounter.count++),
    E_BTNOBJ_ICON_SCROLL_LEFT(ButtonIdCounter.count++),
    E_BTNOBJ_ICON_SCROLL_RIGHT(ButtonIdCounter.count++),


    /**
     * This group of eight continues at 7 and ends with E_BTNOBJ_LOBBY_SCROLL_RIGHT at 14.
     */
    E_BTNOBJ_LOBBY_RANK(ButtonIdCounter.count++),
    E_BTNOBJ_LOBBY_SHOP(ButtonIdCounter.count++),
    E_BTNOBJ_LOBBY_MYACCOUNT(ButtonIdCounter.count++),
    E_BTNOBJ_LOBBY_MORE(ButtonIdCounter.count++),
    E_BTNOBJ_LOBBY_PLAY1(ButtonIdCounter.count++),
    E_BTNOBJ_LOBBY_PLAY2(ButtonIdCounter.count++),
    E_BTNOBJ_LOBBY_SCROLL_LEFT(ButtonIdCounter.count++),
    E_BTNOBJ_LOBBY_SCROLL_RIGHT(ButtonIdCounter.count++),


    /**
     * Ids 15 through 19; blank lines between groups add nothing to the count.
     */
    E_BTNOBJ_MORE_BACK(ButtonIdCounter.count++),
    E_BTNOBJ_MORE_BOARD(ButtonIdCounter.count++),
    E_BTNOBJ_MORE_FREEMONEY(ButtonIdCounter.count++),
    E_BTNOBJ_MORE_SPONSOR(ButtonIdCounter.count++),
    E_BTNOBJ_MORE_COUPON(ButtonIdCounter.count++),


    /**
     * Ids 20 through 26, ending at E_BTNOBJ_SHOP_SCROLL.
     */
    E_BTNOBJ_SHOP_BACK(ButtonIdCounter.count++),
    E_BTNOBJ_SHOP_RANDOM_COIN(ButtonIdCounter.count++),
    E_BTNOBJ_SHOP_C100K(ButtonIdCounter.count++),
    E_BTNOBJ_SHOP_C50K(ButtonIdCounter.count++),
    E_BTNOBJ_SHOP_C30K(ButtonIdCounter.count++),
    E_BTNOBJ_SHOP_C10K(ButtonIdCounter.count++),
    E_BTNOBJ_SHOP_SCROLL(ButtonIdCounter.count++),


    /**
     * Ids 27 through 29, then the next two entries take 30 and 31.
     */
    E_BTNOBJ_LOGIN_CANCEL(ButtonIdCounter.count++),
    E_BTNOBJ_LOGIN_LOGIN(ButtonIdCounter.count++),
    E_BTNOBJ_LOGIN_MEMBERJOIN(ButtonIdCounter.count++),

    E_BTNOBJ_MEMBERJOIN_CANCEL(ButtonIdCounter.count++),
    E_BTNOBJ_MEMBERJOIN_MEMBERJOIN(ButtonIdCounter.count++),


    /**
     * Ids 32 through 40.
     */
    E_BTNOBJ_LOUNGE_BACK(ButtonIdCounter.count++),
    E_BTNOBJ_LOUNGE_NORMAL(ButtonIdCounter.count++),
    E_BTNOBJ_LOUNGE_EXPERT(ButtonIdCounter.count++),
    E_BTNOBJ_LOUNGE_PREMIER(ButtonIdCounter.count++),
    E_BTNOBJ_LOUNGE_PLAY(ButtonIdCounter.count++),
    E_BTNOBJ_LOUNGE_ROOMLIST_LEFT(ButtonIdCounter.count++),
    E_BTNOBJ_LOUNGE_ROOMLIST_RIGHT(ButtonIdCounter.count++),
    E_BTNOBJ_LOUNGE_SHOP(ButtonIdCounter.count++),
    E_BTNOBJ_LOUNGE_CHANNEL(ButtonIdCounter.count++),

    /**
     * Ids 41 through 49, E_BTNOBJ_PLAY_SPIN being 49.
     */
    E_BTNOBJ_PLAY_EXIT(ButtonIdCounter.count++),
    E_BTNOBJ_PLAY_HELP(ButtonIdCounter.count++),
    E_BTNOBJ_PLAY_PAYTABLE(ButtonIdCounter.count++),
    E_BTNOBJ_PLAY_BET(ButtonIdCounter.count++),
    E_BTNOBJ_PLAY_LINE(ButtonIdCounter.count++),
    E_BTNOBJ_PLAY_AUTOPLAY(ButtonIdCounter.count++),
    E_BTNOBJ_PLAY_AUTOSTOP(ButtonIdCounter.count++),
    E_BTNOBJ_PLAY_MAXBET(ButtonIdCounter.count++),
    E_BTNOBJ_PLAY_SPIN(ButtonIdCounter.count++),

    /**
     * Ids 50 and 51.
     */
    E_BTNOBJ_PAY_TABLE_SCROLL(ButtonIdCounter.count++),
    E_BTNOBJ_PAY_TABLE_BACK(ButtonIdCounter.count++),

    /**
     * E_BTNOBJ_AUTO_SELECT_SCROLL is 52 and BACK 53, so E_BTNOBJ_AUTO_SELECT_n has id 53 + n, e.g.
     * _9 is 62.
     */
    E_BTNOBJ_AUTO_SELECT_SCROLL(ButtonIdCounter.count++),
    E_BTNOBJ_AUTO_SELECT_BACK(ButtonIdCounter.count++),
    E_BTNOBJ_AUTO_SELECT_1(ButtonIdCounter.count++),
    E_BTNOBJ_AUTO_SELECT_2(ButtonIdCounter.count++),
    E_BTNOBJ_AUTO_SELECT_3(ButtonIdCounter.count++),
    E_BTNOBJ_AUTO_SELECT_4(ButtonIdCounter.count++),
    E_BTNOBJ_AUTO_SELECT_5(ButtonIdCounter.count++),
    E_BTNOBJ_AUTO_SELECT_6(ButtonIdCounter.count++),
    E_BTNOBJ_AUTO_SELECT_7(ButtonIdCounter.count++),
    E_BTNOBJ_AUTO_SELECT_8(ButtonIdCounter.count++),
    E_BTNOBJ_AUTO_SELECT_9(ButtonIdCounter.count++),

    /**
     * SCROLL is 63 and BACK 64, so E_BTNOBJ_BET_SELECT_n has id 64 + n, giving 65 for _1 and 87
     * for _23.
     */
    E_BTNOBJ_BET_SELECT_SCROLL(ButtonIdCounter.count++),
    E_BTNOBJ_BET_SELECT_BACK(ButtonIdCounter.count++),
    E_BTNOBJ_BET_SELECT_1(ButtonIdCounter.count++),
    E_BTNOBJ_BET_SELECT_2(ButtonIdCounter.count++),
    E_BTNOBJ_BET_SELECT_3(ButtonIdCounter.count++),
    E_BTNOBJ_BET_SELECT_4(ButtonIdCounter.count++),
    E_BTNOBJ_BET_SELECT_5(ButtonIdCounter.count++),
    E_BTNOBJ_BET_SELECT_6(ButtonIdCounter.count++),
    E_BTNOBJ_BET_SELECT_7(ButtonIdCounter.count++),
    E_BTNOBJ_BET_SELECT_8(ButtonIdCounter.count++),
    E_BTNOBJ_BET_SELECT_9(ButtonIdCounter.count++),
    E_BTNOBJ_BET_SELECT_10(ButtonIdCounter.count++),
    E_BTNOBJ_BET_SELECT_11(ButtonIdCounter.count++),
    E_BTNOBJ_BET_SELECT_12(ButtonIdCounter.count++),
    E_BTNOBJ_BET_SELECT_13(ButtonIdCounter.count++),
    E_BTNOBJ_BET_SELECT_14(ButtonIdCounter.count++),
    E_BTNOBJ_BET_SELECT_15(ButtonIdCounter.count++),
    E_BTNOBJ_BET_SELECT_16(ButtonIdCounter.count++),
    E_BTNOBJ_BET_SELECT_17(ButtonIdCounter.count++),
    E_BTNOBJ_BET_SELECT_18(ButtonIdCounter.count++),
    E_BTNOBJ_BET_SELECT_19(ButtonIdCounter.count++),
    E_BTNOBJ_BET_SELECT_20(ButtonIdCounter.count++),
    E_BTNOBJ_BET_SELECT_21(ButtonIdCounter.count++),
    E_BTNOBJ_BET_SELECT_22(ButtonIdCounter.count++),
    E_BTNOBJ_BET_SELECT_23(ButtonIdCounter.count++),




    /**
     * Last constant: its id, 88, equals the number of buttons declared above it, and once it is
     * created the counter is left at 89.
     */
    E_BTNOBJ_MAX(ButtonIdCounter.count++);
    /**
     * Set once by the constructor; it matches ordinal() only if the counter started at 0.
     */
    private final int index;
    private ButtonObject(int index)
    {
        this.index = index;
    }
    /**
     * Returns the id fixed at initialization; calling it never touches the counter.
     */
    public final int getIndex(){return index;}
}
